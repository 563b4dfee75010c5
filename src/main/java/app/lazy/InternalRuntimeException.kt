/*
 * Defines a final RuntimeException subtype built from a message string.
 */
package app.lazy

public class InternalRuntimeException(msg: String): RuntimeException(msg)
