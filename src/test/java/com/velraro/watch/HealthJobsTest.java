/*
 * Robolectric tests that drive the app, either from a fresh launch or from a simulated watch bound
 * through WatchJobsTest, into its health pages and check stored LitePal rows and on-screen text.
 * Each test seeds its data first, as server records through upload or as entries in the fake
 * watch's lists before bound() or bind(), so that the sync that follows can find them. The tests
 * then poll with await until a screen's text, gathered by texts or shown, contains the expected
 * values. The helpers show, next, tap, layout and await come from StartJobsTest and WatchJobsTest.
 */
package com.velraro.watch;

import static com.velraro.watch.StartJobsTest.next;
import static com.velraro.watch.StartJobsTest.show;
import static com.velraro.watch.StartJobsTest.tap;
import static com.velraro.watch.WatchJobsTest.await;
import static com.velraro.watch.WatchJobsTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.period.BeginDatePicker;
import app.period.DurationLastPicker;
import app.period.MenstruationLastPicker;
import app.util.AppPrefs;
import com.haibin.calendarview.CalendarView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.home.HomeFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velraro.app.hwear.R;
import com.velraro.watch.model.HomeDataEntity;
import com.velraro.watch.model.db.BloodOxygenData;
import com.velraro.watch.model.db.SportData;
import com.velraro.watch.ui.home.calories.CaloriesActivity;
import com.velraro.watch.ui.home.sportrecord.DeviceSportRecordActivity;
import com.velraro.watch.ui.home.sportrecord.detail.DeviceSportRecordDetailActivity;
import com.velraro.watch.ui.home.ecg.EcgActivity;
import com.velraro.watch.ui.home.ecg.ecghistory.EcgHistoryActivity;
import com.velraro.watch.ui.home.ecg.ecgreport.EcgReportActivity;
import com.velraro.watch.ui.home.oxygen.OxygenActivity;
import com.velraro.watch.ui.home.temperature.TemperatureActivity;
import sportrecord.SportRecordFragment;
import java.time.Duration;
import com.velraro.watch.model.db.SleepData;
import com.velraro.watch.model.db.StepData;
import com.velraro.watch.ui.MainActivity;
import com.velraro.watch.ui.home.sleep.SleepActivity;
import com.velraro.watch.ui.home.step.StepActivity;
import com.velraro.watch.ui.home.period.PeriodActivity;
import com.velraro.watch.ui.home.period.WomanHealthDataActivity;
import com.velraro.watch.ui.login.HeightSettingActivity;
import com.velraro.watch.ui.login.SexSettingActivity;
import com.velraro.watch.ui.login.WeightSettingActivity;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import stubs.watch.Watch;

/** Health history and the women's health calendar, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HealthJobsTest {

    /** Posts data as the logged-in user's records to the server's upload path. */
    static void upload(String path, String data) throws Exception {
        // The URL uses the port of the test server that StartJobsTest started. The token is read
        // from AppPrefs, so a user must already be logged in before this is called.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StartJobsTest.server.port() + "/" + path).openConnection();
        // Turning on output is what lets getOutputStream be used; HttpURLConnection then sends the
        // request as a POST rather than a GET.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            // The data argument is spliced in as raw text, so callers must pass valid JSON, here
            // an array of records. The token is quoted but not escaped.
            os.write(("{\"token\":\"" + AppPrefs.INSTANCE.getToken() + "\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream sends the request and throws for an error HTTP status. Otherwise the JSON
        // body's own "code" field must be 200 for the upload to count as accepted.
        assertEquals(200, JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("code").getAsInt());
    }

    /**
     * Walks the tree depth-first and records a parent's text before its children's. Visibility is
     * not checked, so hidden TextViews are included as well.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void theServersStepsComeBackOnAFreshStart() throws Exception {
        // The backend and a logged-in tourist are set up first because upload needs both the
        // server's port and the stored token.
        new StartJobsTest().backend();
        StartJobsTest.touristAtBirthday();
        AppPrefs.INSTANCE.setPrivacy(true);
        // Local midnight today. The milliseconds are not cleared, but the division by 1000 drops
        // them.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        long midnight = day.getTimeInMillis() / 1000;
        // Two records, at 01:00 and 02:00 today, whose steps add up to 1000 + 2345 = 3345, the
        // total the day page is expected to show.
        upload("addStepData", "[{\"step\":1000,\"calorie\":40,\"create_time\":" + (midnight + 3600) + "},"
                + "{\"step\":2345,\"calorie\":90,\"create_time\":" + (midnight + 7200) + "}]");

        Activity welcome = show(StartJobsTest.launcher(), "restore-welcome");
        MainActivity main = (MainActivity) show(next(welcome, MainActivity.class), "restore-main");
        // Both uploaded rows must come back to the phone on startup before the step page is
        // opened.
        await("the server's steps are stored on the phone", () -> LitePal.where("step > ?", "0").find(StepData.class).size() == 2);
        tap(main, R.id.home_top_rl);
        Activity steps = show(next(main, StepActivity.class), "restore-steps");
        await("the day page shows the day's steps", () -> {
            layout(steps);
            // contains() matches whole strings, so some TextView's full text must be exactly
            // "3345".
            return texts(steps.getWindow().getDecorView()).contains("3345");
        });
        AppLauncher.screenshot(steps, "test-restore-steps-shown");
    }

    /** The texts that a screen shows once its pages have loaded. */
    static List<String> shown(Activity screen) {
        // await calls this on every poll, so each poll lays the screen out again before reading
        // its text.
        layout(screen);
        return texts(screen.getWindow().getDecorView());
    }

    @Test
    public void theHistoryPagesShowTheWatchsStepsCaloriesSpO2AndWorkouts() throws Exception {
        WatchJobsTest w = new WatchJobsTest();
        w.setUp();
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        long midnight = day.getTimeInMillis() / 1000;
        // The third values add up to 1500 + 2500 = 4000 and the fourth to 60 + 95 = 155, the
        // totals that the step and calorie pages are expected to show.
        w.watch.steps.add(new Watch.Span(midnight + 3600, 1800, 1500, 60));
        w.watch.steps.add(new Watch.Span(midnight + 7200, 1800, 2500, 95));
        // Readings of 95 and 98 give a highest of 98, a lowest of 95 and an average of 96.5, which
        // the page is expected to show as "96".
        w.watch.spo2s.add(new Watch.Sample(midnight + 3600, 95, 0));
        w.watch.spo2s.add(new Watch.Sample(midnight + 4200, 98, 0));
        for (int type = 1; type <= 2; type++) {
            // Types 1 and 2 start at 03:00 and 06:00 (type × 10800 s after midnight), with 1000
            // and 2000 as their third value.
            Watch.Sport sport = new Watch.Sport(type, midnight + type * 10800, 1000 * type);
            sport.entries.add(new int[]{110, 30, 400});
            sport.entries.add(new int[]{120, 40, 500});
            w.watch.sports.add(sport);
        }
        // The watch's lists are filled before bound() so the sync started on binding can read
        // them.
        MainActivity main = w.bound();
        // The bottom navigation's first child holds the tab views, and tab 0 is the home tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(0);
        tap(tabs.getChildAt(0)); // back from the device tab, where the watch was bound, the sync starts
        // The condition uses "at least" for both tables rather than an exact count.
        await("the workouts and SpO2 readings are stored", () -> LitePal.where("step > ?", "0").find(SportData.class).size() >= 2
                && LitePal.where("blood_oxygen > ?", "0").find(BloodOxygenData.class).size() >= 2);
        for (int i = 0; i < 20; i++) AppLauncher.idle(); // the rest of the sync

        tap(main, R.id.home_top_rl);
        Activity steps = show(next(main, StepActivity.class), "history-steps");
        await("the day page shows the day's steps", () -> shown(steps).contains("4000"));
        WatchJobsTest.openTile(main, 0);
        Activity calories = show(next(main, CaloriesActivity.class), "history-calories");
        await("the day page shows the day's calories", () -> shown(calories).contains("155"));
        WatchJobsTest.openTile(main, 2);
        Activity oxygen = show(next(main, OxygenActivity.class), "history-spo2");
        await("the day page shows the highest, lowest and average SpO2",
                () -> shown(oxygen).containsAll(List.of("98%", "95%", "96%")));
        AppLauncher.screenshot(oxygen, "test-history-spo2-shown");

        WatchJobsTest.openTile(main, 7);
        Activity sport = show(next(main, DeviceSportRecordActivity.class), "history-workouts");
        RecyclerView list = null;
        // Takes the RecyclerView of the SportRecordFragment whose dateType is "all". If several
        // match, the last one found wins; if none match, list stays null.
        for (Fragment f : ((DeviceSportRecordActivity) sport).getSupportFragmentManager().getFragments()) {
            if (f instanceof SportRecordFragment && "all".equals(((SportRecordFragment) f).dateType)) list = ((SportRecordFragment) f).getBinding().recyclerView;
        }
        // Copied into a variable that is never reassigned, because the lambda below cannot capture
        // list, which was reassigned in the loop.
        RecyclerView rows = list;
        await("the list shows each workout once", () -> {
            layout(sport);
            int shown = 0;
            for (int i = 0; i < rows.getChildCount(); i++) {
                // Only rows of view type 2 are counted. There must be exactly two, one for each
                // seeded workout.
                if (rows.getChildViewHolder(rows.getChildAt(i)).getItemViewType() == 2) shown++;
            }
            return shown == 2 && texts(rows).contains("2");
        });
        AppLauncher.screenshot(sport, "test-history-workouts-shown");
        // Tapping the second child opens the detail screen for that row.
        tap(rows.getChildAt(1));
        Intent detail = next(sport, DeviceSportRecordDetailActivity.class);
        // getLongExtra returns the default of 0 when the extra is missing, so this needs a real,
        // positive id.
        assertTrue(detail.getLongExtra("id", 0) > 0);
        show(detail, "history-workout-detail");
    }

    @Test
    public void anEcgIsTakenReportedUploadedAndListed() throws Exception {
        WatchJobsTest w = new WatchJobsTest();
        w.setUp();
        for (int sample : new int[]{70, 120, 90, 60}) w.watch.ecg.add(sample);
        MainActivity main = w.bound();
        WatchJobsTest.openTile(main, 3);
        EcgActivity ecg = (EcgActivity) show(next(main, EcgActivity.class), "ecg");
        tap(ecg, R.id.progress);
        await("the watch streams its samples", () -> ecg.ecgData.length() > 0);
        // Checks the setting the fake watch recorded under key 0x12 once the measurement was
        // started.
        assertEquals(1, w.watch.settings.get(0x12)[1]);
        // The activity keeps the streamed samples as comma-separated text, in the order the watch
        // sent them.
        assertEquals("70,120,90,60", ecg.ecgData.toString());
        // Moves the main looper's virtual clock forward 61 seconds and runs every task scheduled
        // in that time, so delayed steps fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Activity report = show(next(ecg, EcgReportActivity.class), "ecg-report");
        String values = String.join(" ", shown(report));
        // The report's TextViews end these numbers with a line break, which is why the checks
        // include "\n". The joined text is used as the failure message.
        assertTrue(values, values.contains("60\n") && values.contains("120\n") && values.contains("85\n"));
        await("the ECG reaches the server", () -> {
            // A failing count call counts as "not yet", so await keeps polling instead of failing
            // the test.
            try {
                return WatchJobsTest.count("getEcgList") == 1;
            } catch (Exception e) {
                return false;
            }
        });

        WatchJobsTest.openTile(main, 3);
        Activity again = show(next(main, EcgActivity.class), "ecg-again");
        // The right-hand icon on the ECG screen opens its history list.
        tap(again, R.id.iv_right);
        Activity history = show(next(again, EcgHistoryActivity.class), "ecg-history");
        await("the history lists the ECG", () -> {
            RecyclerView list = history.findViewById(R.id.recycler_view);
            layout(history);
            // Exactly one row must be listed, and it must show the average of 85.
            return list.getChildCount() == 1 && texts(list).contains("85");
        });
    }

    @Test
    public void aBodyTemperatureMeasurementShowsTheWatchsReading() throws Exception {
        WatchJobsTest w = new WatchJobsTest();
        w.setUp();
        // The raw reading 372 is expected to appear as "37.2", one decimal place.
        w.watch.temperatures.add(new Watch.Sample(WatchJobsTest.now(), 372, 0));
        MainActivity main = w.bound();
        WatchJobsTest.openTile(main, 12);
        Activity temperature = show(next(main, TemperatureActivity.class), "temperature");
        tap(temperature, R.id.btn_start_handle_test);
        TextView reading = temperature.findViewById(R.id.handle_test_result);
        await("the reading shows", () -> "37.2".equals(reading.getText().toString()));
    }

    @Test
    public void theSleepTileShowsTheNightFromTheWatch() throws Exception {
        WatchJobsTest w = new WatchJobsTest();
        w.setUp();
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 7);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        long end = day.getTimeInMillis() / 1000; // from 23:00 to 07:00 this morning
        long start = end - 8 * 3600;
        // One night from 23:00 to 07:00. The two stages below, of four hours each, cover it with
        // no gap.
        w.watch.nights.add(new Watch.Night(start, end, 200, 240, 2));
        w.watch.sleepStages.add(new Watch.Span(start, 4 * 3600, 1));
        w.watch.sleepStages.add(new Watch.Span(start + 4 * 3600, 4 * 3600, 2));
        MainActivity main = w.bound();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(0);
        tap(tabs.getChildAt(0)); // back from the device tab, where the watch was bound, the sync starts
        // Exactly one stored night is expected, so a duplicate from the sync would fail this
        // check.
        await("the night is stored", () -> LitePal.where("total_times > ?", "0").find(SleepData.class).size() == 1);
        tap(tabs.getChildAt(0));
        WatchJobsTest.openTile(main, 6);
        Activity sleep = show(next(main, SleepActivity.class), "sleep");
        // The wake time is formatted in the default time zone as the page is expected to show it,
        // for example "07:00".
        String wake = new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date(end * 1000));
        await("the day page shows the night's wake time", () -> {
            layout(sleep);
            TextView t = sleep.findViewById(R.id.tv_wakeup_time);
            return t != null && t.getText().toString().contains(wake);
        });
        AppLauncher.screenshot(sleep, "test-sleep-shown");
    }

    @Test
    public void thePeriodSettingsMarkTheCalendar() throws Exception {
        WatchJobsTest w = new WatchJobsTest();
        w.setUp();
        // Goes through the profile screens in order: sex, height, weight, then main.
        SexSettingActivity sex = (SexSettingActivity) StartJobsTest.step(StartJobsTest.touristAtBirthday(), SexSettingActivity.class);
        sex.setSelectedPosition(1); // the wheel turned to "female"
        Activity height = StartJobsTest.step(sex, HeightSettingActivity.class);
        Activity weight = StartJobsTest.step(height, WeightSettingActivity.class);
        MainActivity main = (MainActivity) StartJobsTest.step(weight, MainActivity.class);
        WatchJobsTest.bind(main, w.watch);
        WatchJobsTest.openTile(main, 9);
        Intent intent = next(main, PeriodActivity.class);
        ActivityController<PeriodActivity> controller = Robolectric.buildActivity(PeriodActivity.class, intent).setup();
        PeriodActivity calendar = controller.get();
        tap(calendar, R.id.tv_edit);
        Activity settings = show(next(calendar, WomanHealthDataActivity.class), "woman-health");

        tap(settings, R.id.rl_duration_last);
        DurationLastPicker cycle = (DurationLastPicker) ShadowDialog.getLatestDialog();
        // indexOf returns -1 if 30 is not among the options, so the options list must contain it.
        cycle.setSelectedItem(((WomanHealthDataActivity) settings).getCycleOptions().indexOf(30));
        tap(cycle.findViewById(R.id.tv_ok));
        tap(settings, R.id.rl_menstruation_last);
        MenstruationLastPicker period = (MenstruationLastPicker) ShadowDialog.getLatestDialog();
        period.setSelectedItem(((WomanHealthDataActivity) settings).getPeriodOptions().indexOf(7));
        tap(period.findViewById(R.id.tv_ok));
        tap(settings, R.id.rl_end_menstruation_date);
        BeginDatePicker begin = (BeginDatePicker) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        String first = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(today.getTime());
        begin.setBirthday(first); // the wheels turned to today
        tap(begin.findViewById(R.id.tv_ok));
        layout(settings);
        AppLauncher.screenshot(settings, "test-woman-health-set");
        assertEquals(first, ((TextView) settings.findViewById(R.id.tv_end_menstruation_date)).getText().toString());
        assertEquals("30", ((TextView) settings.findViewById(R.id.tv_duration_last)).getText().toString());
        assertEquals("7", ((TextView) settings.findViewById(R.id.tv_menstruation_last)).getText().toString());
        tap(settings, R.id.fl_back);
        // Tapping back must finish the settings screen, returning to the calendar.
        assertTrue(settings.isFinishing());

        // Runs the calendar through onPause and onResume, as coming back from settings would, so
        // anything it loads on resume picks up the new values.
        controller.pause().resume();
        AppLauncher.idle();
        layout(calendar);
        AppLauncher.screenshot(calendar, "test-period-marked");
        TextView title = calendar.findViewById(R.id.tv_title_des);
        // The last period was set to today, so the title for today reads as a period day.
        assertEquals(calendar.getString(R.string.str_woman_period), title.getText().toString());
        Calendar ovulation = (Calendar) today.clone();
        // With a 30-day cycle, the expected ovulation day is 30 − 14 = 16 days after today; for
        // example, the 1st gives the 17th. Calendar months start at 0, so 1 is added to get the
        // month passed to scrollToCalendar.
        ovulation.add(Calendar.DAY_OF_MONTH, 30 - 14);
        ((CalendarView) calendar.findViewById(R.id.calendar)).scrollToCalendar(ovulation.get(Calendar.YEAR),
                ovulation.get(Calendar.MONTH) + 1, ovulation.get(Calendar.DAY_OF_MONTH));
        AppLauncher.idle();
        // Scrolling to that day must change the title to the ovulation text.
        assertEquals(calendar.getString(R.string.str_ovulation), title.getText().toString());
    }
}
