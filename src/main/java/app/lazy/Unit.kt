/*
 * Defines a singleton whose string form is kotlin.Unit.
 */
package app.lazy

public object Unit {
    override fun toString() = "kotlin.Unit"
}
