/*
 * Defines an open RuntimeException subtype with no message or cause.
 */
package app.lazy

public open class NoWhenBranchException : RuntimeException()
