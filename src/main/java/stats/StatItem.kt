package stats

/** One sleep statistic row: its icon, its name and its length in minutes. */
data class StatItem(val iconRes: Int, val name: String?, val totalMinutes: Int)
