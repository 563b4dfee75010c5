/*
 * Gathers helpers for coroutine scopes and jobs, system property parsing and little-endian byte
 * packing. createScope pairs a new supervisor job with the main dispatcher, and cancelScope finds
 * the Job in a scope's context and cancels it. getSystemInt and getSystemLong both go through
 * parseSystemLong, which reads the value with getSystemProperty and checks it against an inclusive
 * range.
 */
package coroutines

import kotlinx.coroutines.CompletableJob as CompletableCoroutineJob
import kotlinx.coroutines.CoroutineScope as CoroutineScopeBase
import kotlinx.coroutines.CoroutineScope as ContextScopeImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.SupervisorJob as SupervisorCoroutineJob
import java.util.concurrent.CancellationException

object CoroutineUtils {

    @JvmStatic
    fun createScope(): CoroutineScopeBase {
        val job = createJob()
        // With a supervisor job, a failing child does not cancel the scope's other children.
        return ContextScopeImpl(job + Dispatchers.Main)
    }

    @JvmStatic
    fun createJob(parent: CoroutineJob? = null): CompletableCoroutineJob = SupervisorCoroutineJob(parent)

    @JvmStatic
    fun cancelScope(scope: CoroutineScopeBase, cause: CancellationException? = null) {
        val job = scope.coroutineContext.get(CoroutineJob)
            ?: error("Scope cannot be cancelled because it does not have a job: $scope")
        job.cancel(cause)
    }

    @JvmStatic
    inline fun <T> orEmptyList(list: List<T>?): List<T> =
        list ?: emptyList()

    // Reads up to eight bytes as a little-endian value
    @JvmStatic
    fun readLongBytes(bytes: ByteArray, begin: Int, length: Int): Long {
        require(length <= 8) { "Can't read more than eight bytes into a long value" }
        var result = 0L
        for (index in 0 until length) {
            val resultMask = 0xffL shl (8 * index)
            // Each step clears byte slot index and ORs in that byte masked to eight bits, which
            // drops sign extension; bytes 0x34, 0x12 with length 2 give 0x1234.
            result = result and resultMask.inv() or ((bytes[begin + index].toLong() shl (8 * index)) and resultMask)
        }
        return result
    }

    @JvmStatic
    fun parseSystemLong(
        property: String,
        default: Long,
        min: Long,
        max: Long
    ): Long {
        // An unset property, or one blocked by a SecurityException, yields the default with no
        // range check.
        val value = getSystemProperty(property) ?: return default
        return (value.toLongOrNull() ?: error("System property '$property' has unrecognized value '$value'"))
            .apply {
                // An unparseable value or one outside min..max throws IllegalStateException.
                if (this !in min..max)
                    error("System property '$property' should be in range $min..$max, but is '$this'")
            }
    }

    @JvmStatic
    fun getSystemProperty(property: String): String? {
        try {
            return System.getProperty(property)
        } catch (e: SecurityException) {
            return null
        }
    }

    @JvmStatic
    fun getSystemInt(property: String, default: Int, min: Int = 1, max: Int = Int.MAX_VALUE) =
        parseSystemLong(property, default.toLong(), min.toLong(), max.toLong()).toInt()

    @JvmStatic
    fun getSystemLong(property: String, default: Long, min: Long = 1, max: Long = Long.MAX_VALUE) =
        parseSystemLong(property, default, min, max)

    // Writes the lowest bytes of the value in little-endian order
    @JvmStatic
    fun writeLongBytes(bytes: ByteArray, value: Long, begin: Int, length: Int) {
        var index = 0
        var remaining = value
        while (index < length) {
            // For value 0x1234 with length 2, this writes 0x34 and then 0x12.
            bytes[begin + index] = (remaining and 0xff).toByte()
            // The shift is arithmetic, so lengths over eight fill the extra bytes with 0x00, or
            // with 0xff for a negative value.
            remaining = remaining shr 8
            index++
        }
    }
}
