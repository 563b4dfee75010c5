package app.period

import app.util.AppPrefs
import com.haibin.calendarview.Calendar
import com.velraro.watch.ui.home.period.bean.WomanHealthData
import json.GSON
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Keeps the women's health settings (cycle length in durationLat, period length in
 * menstruationLast, first day of the last period in beginTime as "yyyy-MM-dd") in the app
 * preferences, and marks the days of a month from them.
 */
object PeriodCalendarHelper {

    const val KEY = "woman_health_data"

    @JvmStatic
    fun loadWomanHealthData(): WomanHealthData {
        val json = AppPrefs.prefs.getString(KEY, null)
        val data = if (json.isNullOrEmpty()) null else GSON.fromJson(json, WomanHealthData::class.java)
        return data ?: WomanHealthData().apply {
            durationLat = "28"
            menstruationLast = "5"
        }
    }

    @JvmStatic
    fun saveWomanHealthData(data: WomanHealthData) {
        AppPrefs.prefs.edit().putString(KEY, GSON.toJson(data)).apply()
    }

    /**
     * Schemes for each day of the month (1-12) from the first day of the last period on: "period"
     * for the period days of each cycle, "ovulation" 14 days before the next cycle, and
     * "type_easy_pregnancy" from 5 days before to 4 days after it; the other days are "security".
     * Nothing is marked before beginTime is set.
     */
    fun loadMonthCalendars(year: Int, month: Int): Map<String, Calendar> {
        val map = HashMap<String, Calendar>()
        val data = loadWomanHealthData()
        val begin = data.beginTime ?: return map
        val cycle = data.durationLat?.toIntOrNull() ?: return map
        val period = data.menstruationLast?.toIntOrNull() ?: return map
        val beginDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(begin) ?: return map
        val day = java.util.Calendar.getInstance()
        day.clear()
        day.set(year, month - 1, 1)
        val ovulation = cycle - 14
        while (day.get(java.util.Calendar.MONTH) == month - 1) {
            val days = TimeUnit.MILLISECONDS.toDays(day.timeInMillis - beginDate.time + TimeUnit.HOURS.toMillis(12))
            if (day.timeInMillis >= beginDate.time) {
                val inCycle = (days % cycle).toInt()
                val scheme = when {
                    inCycle < period -> "period"
                    inCycle == ovulation -> "ovulation"
                    inCycle >= ovulation - 5 && inCycle <= ovulation + 4 -> "type_easy_pregnancy"
                    else -> "security"
                }
                val calendar = Calendar()
                calendar.year = year
                calendar.month = month
                calendar.day = day.get(java.util.Calendar.DAY_OF_MONTH)
                calendar.scheme = scheme
                map[String.format(Locale.ENGLISH, "%04d%02d%02d", year, month, calendar.day)] = calendar
            }
            day.add(java.util.Calendar.DAY_OF_MONTH, 1)
        }
        return map
    }
}
