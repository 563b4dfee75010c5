/*
 * Defines an open ClassCastException subtype that carries a message.
 */
package app.lazy

public open class CastFailureException(message: String) : ClassCastException(message)
