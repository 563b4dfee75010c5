/*
 * Provides a Failure wrapper around a thrown exception and a static helper that unwraps it. Any
 * value that is not a Failure counts as no failure.
 */
package app.lazy

import java.io.Serializable

public class Result<out T> : Serializable {
    public class Failure(
            @JvmField val exception: Throwable
    ) : Serializable {
        /**
         * Two failures are equal when their exceptions are equal, so equality follows the
         * Throwable's own equals.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
    public companion object {
        /**
         * Returns the wrapped exception if [value] is a [Failure], otherwise `null`.
         */
        @JvmStatic
        public fun exceptionOrNull(value: Any?): Throwable? =
                if (value is Failure) value.exception else null
    }
}
