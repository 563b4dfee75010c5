package dortanix

/**
 * One page of items; the header totals cover only this page's rows.
 */
data class DeviceDortaNixResp(
    val header: DeviceDortaNixHeader,
    val list: MutableList<DeviceDortaNixItem>
)
