/*
 * Pins the default time zone to UTC before each test so the expected epoch-second bounds can be
 * built from Calendar fields. It then checks that a week runs from Monday 00:00:00 to Sunday
 * 23:59:59, that a month ends at its last second, and the formatted labels of both.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.velraro.watch.model.StartEndTimeBean;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The week and month ranges that the day/week/month chart pages query by. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateRangeUtilsTest {

    @Before
    public void utc() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    /**
     * clear() drops every field taken from the current time, milliseconds included, so the instant
     * depends only on the arguments; the time is always minute 30, second 15 of the given hour.
     */
    private static Date at(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, 30, 15);
        return c.getTime();
    }

    private static long seconds(int year, int month, int day) {
        // Epoch seconds of that day's midnight: the 00:30:15 instant in seconds minus 1815 (30 *
        // 60 + 15).
        return at(year, month, day, 0).getTime() / 1000 - 30 * 60 - 15;
    }

    @Test
    public void weekRunsMondayToSundayAndSundayBelongsToTheWeekItEnds() {
        // 2022-12-14 is a Wednesday, 2022-12-18 a Sunday
        StartEndTimeBean wednesday = DateRangeUtils.INSTANCE.getWeekRange(at(2022, Calendar.DECEMBER, 14, 9));
        StartEndTimeBean sunday = DateRangeUtils.INSTANCE.getWeekRange(at(2022, Calendar.DECEMBER, 18, 22));
        long monday = seconds(2022, Calendar.DECEMBER, 12);
        // 86399 is 24 * 3600 - 1, so the range ends on the last second of Sunday, inclusive.
        long sundayEnd = seconds(2022, Calendar.DECEMBER, 18) + 86399;
        assertEquals(new StartEndTimeBean(monday, sundayEnd), wednesday);
        // A query late on the Sunday must give the same range as the Wednesday, so Sunday closes
        // its week rather than opening the next one.
        assertEquals(wednesday, sunday);
        assertEquals("2022.12.12-2022.12.18", DateRangeUtils.INSTANCE.formatWeekRange(at(2022, Calendar.DECEMBER, 18, 22)));
    }

    @Test
    public void monthEndsAtTheLastSecondOfItsLastDay() {
        StartEndTimeBean feb = DateRangeUtils.INSTANCE.getMonthRange(at(2024, Calendar.FEBRUARY, 10, 12));
        // In a leap year February ends on day 29, and the end bound is that day's midnight plus
        // 86399.
        assertEquals(new StartEndTimeBean(seconds(2024, Calendar.FEBRUARY, 1), seconds(2024, Calendar.FEBRUARY, 29) + 86399), feb);
        assertEquals("2024.02", DateRangeUtils.INSTANCE.formatYearMonth(at(2024, Calendar.FEBRUARY, 10, 12)));
    }
}
