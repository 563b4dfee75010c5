/*
 * An immutable row of icon resource id, optional name and value text.
 */
package bloodpressure

data class BloodPressureCommonEntity(val resId: Int, val name: String?, val value: String)
