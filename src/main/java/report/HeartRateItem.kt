package report

/** One cell of the ECG report's heart rate grid: a label and its value. */
data class HeartRateItem(val type: Int, val title: String, val value: String)
