package com.velraro.watch;

import static com.velraro.watch.StartJobsTest.next;
import static com.velraro.watch.StartJobsTest.show;
import static com.velraro.watch.StartJobsTest.tap;
import static com.velraro.watch.WatchJobsTest.await;
import static com.velraro.watch.WatchJobsTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velraro.app.hwear.R;
import com.velraro.watch.ui.MainActivity;
import com.velraro.watch.ui.device.weather.WeatherSettingActivity;
import com.velraro.watch.ui.device.weather.WeatherTemperatureUnitSettingActivity;
import com.velraro.watch.ui.login.HeightSettingActivity;
import com.velraro.watch.ui.login.SexSettingActivity;
import com.velraro.watch.ui.login.WeightSettingActivity;
import com.velraro.watch.ui.mine.setting.SettingActivity;
import com.velraro.watch.ui.mine.setting.firmwaresystem.FirmwareSystemSettingActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velraro.watch.ui.device.nucleic.NucleicAcidCodeActivity;
import com.velraro.watch.ui.device.prayer.PrayerActivity;
import com.velraro.watch.ui.sport.record.DortaNixActivity;
import com.velraro.watch.view.CommonItem;
import android.provider.MediaStore;
import android.content.ContentResolver;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.watch.Watch;

/** Device jobs (weather unit, system commands, QR cards, workout records, prayer times) against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceJobsTest {

    final WatchJobsTest watchJobs = new WatchJobsTest();
    Watch watch;

    @Before
    public void setUp() throws Exception {
        watchJobs.setUp();
        watch = watchJobs.watch;
    }

    MainActivity bound() throws Exception {
        return watchJobs.bound();
    }

    static void tab(MainActivity main, int index) throws Exception {
        ViewGroup items = (ViewGroup) ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getChildAt(0);
        tap(items.getChildAt(index < 0 ? items.getChildCount() + index : index));
        AppLauncher.idle();
    }

    @Test
    public void theTemperatureUnitReachesTheWatch() throws Exception {
        MainActivity main = bound();
        tap(main, R.id.ci_weathercast);
        Activity weather = show(next(main, WeatherSettingActivity.class), "weather");
        tap(weather, R.id.rl_temperature_unit);
        Activity unit = show(next(weather, WeatherTemperatureUnitSettingActivity.class), "temperature-unit");
        tap(unit, R.id.tv_fahrenheit);
        await("Fahrenheit reaches the watch", () -> watch.settings.containsKey(0x14) && watch.settings.get(0x14)[1] == 1);
        tap(unit, R.id.tv_celsius);
        await("Celsius reaches the watch", () -> watch.settings.get(0x14)[1] == 0);
    }

    @Test
    public void aSystemCommandReachesTheWatch() throws Exception {
        MainActivity main = bound();
        tab(main, -1);
        main.findViewById(R.id.rl_setting).performClick();
        Activity settings = show(next(main, SettingActivity.class), "settings");
        settings.findViewById(R.id.rl_firmware_system_setting).performClick();
        Activity system = show(next(settings, FirmwareSystemSettingActivity.class), "system-commands");
        tap(system, R.id.rl_system_reboot);
        await("reboot reaches the watch", () -> watch.settings.containsKey(0x1B) && watch.settings.get(0x1B)[1] == 0);
        tap(system, R.id.rl_delete_pair_info);
        await("deleting the pairing reaches the watch", () -> watch.settings.get(0x1B)[1] == 4);
    }

    /** The picked picture's own pixels (Robolectric's MediaStore shadow answers a blank bitmap). */
    @Implements(MediaStore.Images.Media.class)
    public static class PickedImages {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    @Config(shadows = PickedImages.class)
    public void aHealthCodePictureIsReadAndPushedToTheWatch() throws Exception {
        String code = "HEALTH:GREEN:2026-12-15:Ann Lee";
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri image = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(image, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        StartJobsTest.systemApp(new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"));
        MainActivity main = bound();
        tap(main, R.id.nucleic_code);
        Activity nucleic = show(next(main, NucleicAcidCodeActivity.class), "health-code");
        tap(nucleic, R.id.rl_image);
        Intent pick = shadowOf(nucleic).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(nucleic).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        byte[] sent = new byte[code.length() + 2];
        sent[0] = 12;
        System.arraycopy(code.getBytes(StandardCharsets.UTF_8), 0, sent, 1, code.length());
        await("the code reaches the watch", () -> Arrays.equals(sent, watch.transfers.get(0x1D)));
        assertNotNull("the screen shows the code", ((ImageView) nucleic.findViewById(R.id.iv_qr)).getDrawable());
        layout(nucleic);
        AppLauncher.screenshot(nucleic, "test-health-code-pushed");
    }

    /** Posts body with the logged-in user's token to the server. */
    static void post(String path, JsonObject body) throws Exception {
        body.addProperty("token", app.util.AppPrefs.INSTANCE.getToken());
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StartJobsTest.server.port() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().close();
    }

    static JsonObject record(int type, long time, int meters, int seconds) {
        JsonObject r = new JsonObject();
        r.addProperty("type", type);
        r.addProperty("sport_time", time);
        r.addProperty("kilometers", meters);
        r.addProperty("duration", seconds);
        r.addProperty("calorie", 120);
        r.addProperty("pace", 360);
        return r;
    }

    @Test
    public void theRunRecordsListTheServersRuns() throws Exception {
        Activity sex = StartJobsTest.step(StartJobsTest.touristAtBirthday(), SexSettingActivity.class);
        Activity height = StartJobsTest.step(sex, HeightSettingActivity.class);
        Activity weight = StartJobsTest.step(height, WeightSettingActivity.class);
        MainActivity main = (MainActivity) StartJobsTest.step(weight, MainActivity.class);
        long now = System.currentTimeMillis() / 1000;
        post("reportRecord", record(1, now - 7200, 5000, 1800));
        post("reportRecord", record(2, now - 3600, 2000, 1200));
        tab(main, 1);
        main.findViewById(R.id.tv_jump).performClick();
        DortaNixActivity records = (DortaNixActivity) show(next(main, DortaNixActivity.class), "run-records");
        RecyclerView list = records.getMFragments().get(3).requireView().findViewById(R.id.recyclerView);
        await("the run is listed under a header", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        layout(records);
        AppLauncher.screenshot(records, "test-run-records-listed");
        assertEquals("1", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.count)).getText().toString());
        assertEquals("00:30:00", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.duration)).getText().toString());
    }

    @Test
    public void prayerTimesForThePhonesLocationAreShown() throws Exception {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(21.4225);
        here.setLongitude(39.8262);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        MainActivity main = bound();
        tap(main, R.id.prayer);
        Activity prayer = show(next(main, PrayerActivity.class), "prayer");
        String date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        URL url = new URL("http://127.0.0.1:" + StartJobsTest.server.port() + "/v1/timings/" + date
                + "?latitude=21.4225&longitude=39.8262&method=3");
        JsonObject timings = JsonParser.parseReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("timings");
        CommonItem fajr = prayer.findViewById(R.id.fajr_row);
        CommonItem isha = prayer.findViewById(R.id.isha_row);
        await("the times for the place show", () -> timings.get("Fajr").getAsString().equals(fajr.getRightContent()));
        assertEquals(timings.get("Isha").getAsString(), isha.getRightContent());
        AppLauncher.screenshot(prayer, "test-prayer-times");
    }
}
