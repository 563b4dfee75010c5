/*
 * Pairs the totals header with the records one query returned.
 */
package sportrecord

data class DeviceSportRecordResp(
    val header: DeviceSportRecordHeader,
    val list: MutableList<DeviceSportRecordItem>
)
