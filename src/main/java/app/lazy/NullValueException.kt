/*
 * Defines an open NullPointerException subtype, constructible with or without a message.
 */
package app.lazy

public open class NullValueException : NullPointerException {
    public constructor() : super()
    public constructor(message: String) : super(message)
}
