/*
 * One stored sport record as DeviceSportRecordViewModel maps it for the record list.
 */
package sportrecord

data class DeviceSportRecordItem(
    val id: Long,
    val calorie: Int,
    val duration: Int,
    val kilometers: Int,
    val pace: Int,
    val sport_time: Int,
    val type: Int,
)
