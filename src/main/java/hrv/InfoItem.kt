package hrv

/**
 * One stat row (max, min or average) of the HRV and pressure charts: a drawable resource id, a
 * label and the value as text.
 */
data class InfoItem(val resId: Int, val name: String?, val value: String)
