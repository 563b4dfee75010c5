package com.velraro.watch;

import static com.velraro.watch.StartJobsTest.next;
import static com.velraro.watch.StartJobsTest.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.util.AppPrefs;
import com.google.gson.JsonObject;
import com.velraro.app.hwear.R;
import com.velraro.watch.ui.MainActivity;
import com.velraro.watch.ui.device.BindDeviceActivity;
import com.velraro.watch.ui.login.SexSettingActivity;
import com.velraro.watch.ui.login.HeightSettingActivity;
import com.velraro.watch.ui.login.WeightSettingActivity;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.watch.Watch;

/** The watch jobs, from the app's start, against the watch and backend stand-ins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WatchJobsTest {

    static final String MAC = "AA:BB:CC:DD:EE:01";
    Watch watch;

    @Before
    public void setUp() throws Exception {
        new StartJobsTest().backend();
        watch = new Watch("W1-TEST", MAC).install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    static void await(String what, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            AppLauncher.idle();
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** A new user with a body profile, bound to the watch from the device tab's scan list. */
    MainActivity bound() throws Exception {
        Activity sex = StartJobsTest.step(StartJobsTest.touristAtBirthday(), SexSettingActivity.class);
        Activity height = StartJobsTest.step(sex, HeightSettingActivity.class);
        Activity weight = StartJobsTest.step(height, WeightSettingActivity.class);
        MainActivity main = (MainActivity) StartJobsTest.step(weight, MainActivity.class);
        main.findViewById(R.id.no_bind_rl).performClick();
        Activity bind = show(next(main, BindDeviceActivity.class), "bind");
        RecyclerView list = bind.findViewById(R.id.recycler_music);
        await("the scan finds the watch", () -> list.getAdapter().getItemCount() > 0);
        View screen = bind.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        AppLauncher.screenshot(bind, "test-bind-found");
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        row.findViewById(R.id.tv_connect).performClick();
        await("the bind screen closes on connect", bind::isFinishing);
        await("time, language and body profile reach the watch",
                () -> watch.settings.containsKey(0x05) && watch.settings.containsKey(0x09) && watch.settings.containsKey(0x18));
        return main;
    }

    @Test
    public void bindingAWatchSetsItUpAndBindsItOnTheServer() throws Exception {
        bound();
        await("the server records the binding", () -> {
            try {
                return MAC.equals(StartJobsTest.serverUser().get("mac_address").getAsString());
            } catch (Exception e) {
                return false;
            }
        });
        await("the device info is read", () -> watch.model.equals(AppPrefs.INSTANCE.getDeviceProductModel()));
    }

    static int count(String path) throws Exception {
        return StartJobsTest.ask(path).getAsJsonArray("data").size();
    }

    @Test
    public void theHomeSyncStoresTheWatchRecordsAndUploadsThem() throws Exception {
        long now = System.currentTimeMillis() / 1000 / 60 * 60;
        watch.steps.add(new Watch.Span(now - 3600, 3600, 1234));
        watch.nights.add(new Watch.Night(now - 9 * 3600, now - 3600, 200, 240, 2));
        watch.sleepStages.add(new Watch.Span(now - 9 * 3600, 3600, 1));
        for (int i = 0; i < 3; i++) {
            watch.heartRates.add(new Watch.Sample(now - i * 600, 70 + i, 0));
            watch.spo2s.add(new Watch.Sample(now - i * 600, 97, 0));
            watch.bloodPressures.add(new Watch.Sample(now - i * 600, 120, 80));
        }
        MainActivity main = bound();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick(); // the device tab
        await("steps, sleep, heart rate, SpO2 and blood pressure reach the server", () -> {
            try {
                return count("getStepList") > 0 && count("getSleepList") > 0 && count("getHeartRateList") == 3
                        && count("getBloodOxygenList") == 3 && count("getBloodPressureList") == 3;
            } catch (Exception e) {
                return false;
            }
        });
    }
}
