/*
 * Steps the sport record fragment's shown period by one day, week or month, chosen by its
 * dateType, or reloads instead. Each step moves the fragment's calendar first, then writes the new
 * label to dateTv and the new range into timeRange through helper binders, and then checks again
 * whether the next button stays on.
 */
package app.sport.ui

import android.view.View
import app.bloodpressure.AltDateValueLiveDataUpdater
import app.bloodpressure.CalendarFromDateFields
import app.bloodpressure.CalendarToDate
import app.bloodpressure.DateTextBinder
import app.bloodpressure.DateValueLiveDataUpdater
import app.bloodpressure.PatternTextBinder
import app.bloodpressure.StartEndTimeLiveDataSetter
import app.bloodpressure.TimeTextBinder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Mode 0 steps the shown period back, mode 1 steps it forward; any other mode (the error and
 * no-data views) only reloads.
 */
class DateNavClickListener(private val fragment: SportRecordFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Reload modes return here, so they never touch the calendar or the next button.
        if (mode > 1) return fragment.loadData()
        val step = if (mode == 0) -1 else 1
        fragment.run {
            // Stepping back always leaves a later period to return to.
            if (mode == 0) binding.next.isEnabled = true
            // Any other dateType leaves the calendar, label and range unchanged, but the
            // next-button check below still runs.
            when (dateType) {
                "day" -> {
                    calendar.add(Calendar.DAY_OF_MONTH, step)
                    val date = CalendarToDate.calendarToDate(calendar, "calendar.time", "date")
                    PatternTextBinder.setFormattedText("yyyy.MM.dd", date, "sdf.format(date)", binding.dateTv)
                    // Hour, minute and second are zeroed so the range starts at local midnight;
                    // the division by 1000 drops any leftover milliseconds.
                    val dayCalendar = CalendarFromDateFields.calendarWithFields(date, Calendar.HOUR_OF_DAY, 0, Calendar.MINUTE, 0)
                    dayCalendar.set(Calendar.SECOND, 0)
                    val startTime = dayCalendar.timeInMillis / 1000
                    // 86399 is one day in seconds minus one, so the range ends at 23:59:59 of the
                    // same day.
                    StartEndTimeLiveDataSetter.setStartEndRange(startTime, 86399 + startTime, timeRange)
                }
                "week" -> {
                    calendar.add(Calendar.DAY_OF_MONTH, 7 * step)
                    TimeTextBinder.setTimeText(calendar, "calendar.time", binding.dateTv)
                    AltDateValueLiveDataUpdater.updateAltDateValue(calendar, "calendar.time", timeRange)
                }
                "month" -> {
                    calendar.add(Calendar.MONTH, step)
                    DateTextBinder.setDateText(calendar, "calendar.time", binding.dateTv)
                    DateValueLiveDataUpdater.updateDateValue(calendar, "calendar.time", timeRange)
                }
            }
            // Next turns off once the calendar's day (its month in month view) reaches today's.
            val sdf = SimpleDateFormat(if (dateType == "month") "yyyyMM" else "yyyyMMdd")
            // Both strings hold digits in year, month, day order, so comparing them as ints orders
            // them the same way as the dates.
            if (mode == 1 && sdf.format(calendar.time).toInt() >= sdf.format(Date()).toInt()) binding.next.isEnabled = false
        }
    }
}
