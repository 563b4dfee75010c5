package dortanix

/**
 * One page of items; the header totals cover only this page's rows.
 */
data class DeviceDortaNixResp(
    val header: DortaNixHeader2,
    val list: MutableList<DeviceDortaNixItem>
)
