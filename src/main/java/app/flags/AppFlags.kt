/*
 * Holds one process-wide mutable boolean flag that starts false.
 */
package app.flags

object AppFlags {
    var enabled = false
}
