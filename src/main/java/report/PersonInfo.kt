package report

/** One cell of the ECG report's person grid: types 0 to 3 are labels, 4 to 7 their values. */
data class PersonInfo(val type: Int, val text: String)
