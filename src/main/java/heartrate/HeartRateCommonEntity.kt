/*
 * Immutable record pairing a resource id with an optional name and a value.
 */
package heartrate

data class HeartRateCommonEntity(
    val resId: Int,
    val name: String?,
    val value: String,
)
