/*
 * Turns a Date into a Monday-to-Sunday week or a calendar month, as epoch-second start and end
 * values or as dot-separated date text. The range methods zero the time on a fresh Calendar, move
 * to the first day, read the start, then move to the last day and add 86399 seconds for an
 * inclusive end. Calendars use the device's default time zone.
 */
package app.util

import com.velraro.watch.model.StartEndTimeBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 时间范围工具类
 */
object DateRangeUtils {

    /**
     * 获取周的开始和结束时间
     *
     * @param currentDate 当前时间
     * @return StartEndTimeBean 时间范围
     */
    @JvmStatic
    fun getWeekRange(currentDate: Date): StartEndTimeBean {
        // Millisecond is not reset, but the integer division by 1000 below discards it.
        val cal = Calendar.getInstance().apply {
            time = currentDate
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        // 周日算作上一周，先退回一天
        if (Calendar.SUNDAY == cal.get(Calendar.DAY_OF_WEEK)) {
            // Without this, Sunday (DAY_OF_WEEK 1) would give mondayDiff +1 and jump to the next
            // Monday; stepping back to Saturday keeps Sunday as the last day of its week.
            cal.add(Calendar.DATE, -1)
        }

        // 设置一周的第一天（Calendar.MONDAY）
        cal.firstDayOfWeek = Calendar.MONDAY

        // 获取周一的时间戳
        val dayWeek = cal.get(Calendar.DAY_OF_WEEK)
        // After the Sunday shift dayWeek runs from 2 (Monday) to 7 (Saturday), so the difference
        // is 0 to -5; Thursday (5) gives -3 and lands on Monday.
        val mondayDiff = cal.firstDayOfWeek - dayWeek
        cal.add(Calendar.DATE, mondayDiff)
        val mondayTimestamp = cal.timeInMillis / 1000

        // 获取周日的结束时间戳（当天 0 点再加 86399 秒）
        cal.add(Calendar.DATE, 6)
        // Monday plus 6 days is Sunday at 00:00; 86399 seconds is one day minus one second, giving
        // 23:59:59.
        val sundayTimestamp = cal.timeInMillis / 1000 + 86399

        LogUtils.log("getWeekStartEndTime()-->startTime=$mondayTimestamp,endTime=$sundayTimestamp")
        return StartEndTimeBean(mondayTimestamp, sundayTimestamp)
    }


    /**
     * 获取月的开始和结束时间
     *
     * @param currentDate 当前时间
     * @return StartEndTimeBean 时间范围
     */
    @JvmStatic
    fun getMonthRange(currentDate: Date): StartEndTimeBean {
        val cal = Calendar.getInstance().apply {
            time = currentDate
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        // 设置为当月第一天
        cal.set(Calendar.DAY_OF_MONTH, 1)

        // 获取当月第一天 0 点的时间戳
        val formatOneTime = cal.timeInMillis / 1000

        // 获取当月最后一天 23:59:59 的时间戳
        cal.apply {
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
        }
        // getActualMaximum yields the real month length, e.g. 29 for a leap-year February, so the
        // end is that day at 23:59:59.
        val formatTwoTime = cal.timeInMillis / 1000 + 86399

        LogUtils.log("getMonthStartEndTime()-->startTime=$formatOneTime,endTime=$formatTwoTime")
        return StartEndTimeBean(formatOneTime, formatTwoTime)
    }

    /**
     * 格式化周时间范围
     *
     * @param date 要格式化的日期
     * @return 格式化后的周时间范围字符串：如：2022.12.12-2022.12.18
     */
    @JvmStatic
    fun formatWeekRange(date: Date): String {
        // The time of day is left unzeroed because only the date is printed.
        val sdf = SimpleDateFormat("yyyy.MM.dd")
        val calendar = Calendar.getInstance().apply {
            time = date
        }

        // 周日算作上一周，先退回一天
        if (Calendar.SUNDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
            calendar.add(Calendar.DATE, -1)
        }

        // 设置一周的第一天（Calendar.MONDAY）
        calendar.firstDayOfWeek = Calendar.MONDAY

        val dayWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val mondayDiff = calendar.firstDayOfWeek - dayWeek
        calendar.add(Calendar.DATE, mondayDiff)
        val formatOne = sdf.format(calendar.time)

        calendar.add(Calendar.DATE, 6)
        val formatTwo = sdf.format(calendar.time)

        val string = "$formatOne-$formatTwo"
        return string
    }

    /**
     * 格式化年月
     *
     * @param date 要格式化的日期
     * @return 格式化后的月份字符串：例如：2022.12
     */
    @JvmStatic
    fun formatYearMonth(date: Date): String {
        val sdf = SimpleDateFormat("yyyy.MM")
        return sdf.format(date)
    }
}
