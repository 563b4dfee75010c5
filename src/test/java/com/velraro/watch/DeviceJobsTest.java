/*
 * Drives device screens end to end with a bound watch from WatchJobsTest and the local backend.
 * They cover the weather unit, system commands, the firmware log, the NFC card wallet, a
 * health-code picture, run records, prayer times, phone-tracked runs and the remote camera. Each
 * test taps through the UI, then waits with await for what reached the Watch object (its settings
 * map keyed by command, its transfers), for rows on the backend or for text on screen. Helpers
 * hold the ordered steps of a flow: readCard walks the wallet's reader screens, startRun and
 * stopRun bracket a run, and backCamera and bound(CameraActivity) prepare and wait on CameraX.
 */
package com.velraro.watch;

import static com.velraro.watch.StartJobsTest.next;
import static com.velraro.watch.StartJobsTest.show;
import static com.velraro.watch.StartJobsTest.tap;
import static com.velraro.watch.WatchJobsTest.await;
import static com.velraro.watch.WatchJobsTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import com.velraro.watch.model.db.config.NfcCardData;
import com.velraro.watch.ui.device.nfc.CardBagActivity;
import com.velraro.watch.ui.device.nfc.CardBagNoCardActivity;
import com.velraro.watch.ui.device.nfc.CardEditActivity;
import com.velraro.watch.ui.device.nfc.ControlCardActivity;
import com.velraro.watch.ui.device.nfc.SearchCCardActivity;
import com.velraro.watch.ui.mine.setting.aboutus.AboutUsActivity;
import com.velraro.watch.ui.mine.setting.aboutus.FirmwareLogActivity;
import java.util.List;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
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
import com.velraro.watch.ui.sport.record.SportRecordActivity;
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
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.view.View;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.Fragment;
import app.sport.SportFragment;
import com.amap.api.location.AMapLocation;
import com.velraro.watch.ui.device.camera.CameraActivity;
import com.velraro.watch.ui.sport.map.StartSportActivity;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import location.LocationHelper;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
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

    /**
     * Reused for its setup and bound(); its watch is copied into this test after setup, so both
     * refer to the same Watch.
     */
    final WatchJobsTest watchJobs = new WatchJobsTest();
    Watch watch;

    @Before
    public void setUp() throws Exception {
        // Runs first; the watch field is read from it only afterwards.
        watchJobs.setUp();
        watch = watchJobs.watch;
    }

    MainActivity bound() throws Exception {
        return watchJobs.bound();
    }

    static void tab(MainActivity main, int index) throws Exception {
        ViewGroup items = (ViewGroup) ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getChildAt(0);
        // A negative index counts from the end, so -1 is the last tab; idle then lets the newly
        // shown tab load.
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
        // The test reads the byte at index 1 of the watch's 0x14 entry, expecting 1 after
        // Fahrenheit and 0 after Celsius. containsKey guards the first wait because the entry
        // exists only once the app has sent one.
        await("Fahrenheit reaches the watch", () -> watch.settings.containsKey(0x14) && watch.settings.get(0x14)[1] == 1);
        tap(unit, R.id.tv_celsius);
        await("Celsius reaches the watch", () -> watch.settings.get(0x14)[1] == 0);
    }

    /** The Settings screen, from the Mine tab. */
    static Activity settings(MainActivity main) throws Exception {
        tab(main, -1);
        tap(main, R.id.rl_setting);
        return show(next(main, SettingActivity.class), "settings");
    }

    @Test
    public void aSystemCommandReachesTheWatch() throws Exception {
        Activity settings = settings(bound());
        tap(settings, R.id.rl_firmware_system_setting);
        Activity system = show(next(settings, FirmwareSystemSettingActivity.class), "system-commands");
        tap(system, R.id.rl_system_reboot);
        // Reboot leaves 0 at index 1 of entry 0x1B and deleting the pairing leaves 4, so the
        // second wait relies on the newer command replacing the entry.
        await("reboot reaches the watch", () -> watch.settings.containsKey(0x1B) && watch.settings.get(0x1B)[1] == 0);
        tap(system, R.id.rl_delete_pair_info);
        await("deleting the pairing reaches the watch", () -> watch.settings.get(0x1B)[1] == 4);
    }

    @Test
    public void theFirmwareLogIsSwitchedOnFromTheHiddenEntry() throws Exception {
        Activity settings = settings(bound());
        tap(settings, R.id.rl_about_us);
        Activity about = show(next(settings, AboutUsActivity.class), "about-us");
        tap(about, R.id.tv_version);
        assertEquals(null, shadowOf(about).getNextStartedActivity()); // one tap on the version is not enough
        tap(about, R.id.tv_version);
        Activity log = show(next(about, FirmwareLogActivity.class), "firmware-log");
        TextView state = log.findViewById(R.id.tvLogEnable);
        // The log starts off, shown with the close string.
        assertEquals(log.getString(R.string.close), state.getText().toString());
        tap(log, R.id.openLog);
        await("the watch takes the log on", () -> watch.settings.containsKey(0x81) && watch.settings.get(0x81)[1] == 1);
        // Once the watch has the log on, the label changes to the set_location_btn_ok string.
        await("the screen shows the log on", () -> log.getString(R.string.set_location_btn_ok).equals(state.getText().toString()));
    }

    /** From the wallet's add screen to the card reader, which the phone hands the card to. */
    static Activity readCard(Activity noCard, Tag card) throws Exception {
        tap(noCard, R.id.cl1);
        Activity control = show(next(noCard, ControlCardActivity.class), "nfc-control");
        tap(control, R.id.agreement_check_box);
        // The agreement box is ticked before generate is tapped.
        tap(control, R.id.btnGenerate);
        // setup() runs the reader screen through resume, by which point it has handed the NFC
        // adapter a PendingIntent.
        ActivityController<SearchCCardActivity> search =
                Robolectric.buildActivity(SearchCCardActivity.class, next(control, SearchCCardActivity.class)).setup();
        // The PendingIntent the reader registered with the adapter; its saved intent is the one a
        // real tag would arrive in.
        PendingIntent dispatch = shadowOf(NfcAdapter.getDefaultAdapter(search.get())).getIntent();
        // Delivers the tag through onNewIntent, as a copy of that saved intent with EXTRA_TAG
        // added.
        search.newIntent(new Intent(shadowOf(dispatch).getSavedIntent()).putExtra(NfcAdapter.EXTRA_TAG, card));
        return search.get();
    }

    static List<NfcCardData> cards(String uid) {
        // Rows in the app's LitePal database with this card UID. The tests expect the tag id in
        // uppercase hex, so the bytes 4, 0x1A, 0x2B, 0x3C become 041A2B3C.
        return LitePal.where("nfc_card_uid == ?", uid).find(NfcCardData.class);
    }

    @Test
    public void aCardReadIntoTheWalletIsOpenedAndRenamedAndNotAddedTwice() throws Exception {
        // Declares the phone as having NFC, so NfcAdapter.getDefaultAdapter gives readCard an
        // adapter.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        MainActivity main = bound();
        tab(main, 2);
        tap(main, R.id.nfc_card);
        Activity noCard = show(next(main, CardBagNoCardActivity.class), "nfc-no-card");
        // A mock tag with a four-byte id and no technologies.
        Tag card = Tag.createMockTag(new byte[]{4, 0x1A, 0x2B, 0x3C}, new int[0], new Bundle[0], 0);
        Activity bag = show(next(readCard(noCard, card), CardBagActivity.class), "nfc-bag");
        RecyclerView list = bag.findViewById(R.id.rv_card_bag);
        // One read gives exactly one card in the wallet.
        assertEquals(1, list.getAdapter().getItemCount());
        tap(list.getChildAt(0));
        Activity edit = show(next(bag, CardEditActivity.class), "nfc-card");
        tap(edit, R.id.cl_1);
        // The rename screen is started for a result; it is built from that recorded intent, and
        // its result is handed back to the card screen by hand.
        Intent ask = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity name = show(ask, "nfc-card-name");
        StartJobsTest.type(name, R.id.et_name, "Office");
        tap(name, R.id.tv_save);
        shadowOf(edit).receiveResult(ask, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        assertEquals("Office", ((TextView) edit.findViewById(R.id.tv_card_name)).getText().toString());
        // The new name is stored in the database, not only shown.
        assertEquals("Office", cards("041A2B3C").get(0).getCard_name());

        tap(bag, R.id.fl_card_add);
        readCard(show(next(bag, CardBagNoCardActivity.class), "nfc-add"), card);
        // Reading the same tag again is refused with the device_tip_1028 toast, and only one row
        // with that UID remains.
        assertEquals(bag.getString(R.string.device_tip_1028), ShadowToast.getTextOfLatestToast());
        assertEquals(1, cards("041A2B3C").size());
    }

    /** The picked picture's own pixels (Robolectric's MediaStore shadow answers a blank bitmap). */
    @Implements(MediaStore.Images.Media.class)
    public static class PickedImages {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // Decodes the bytes the content resolver supplies for the URI, so the app sees the
            // registered PNG.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    @Config(shadows = PickedImages.class)
    public void aHealthCodePictureIsReadAndPushedToTheWatch() throws Exception {
        String code = "HEALTH:GREEN:2026-12-15:Ann Lee";
        // The QR code is drawn into a 300 by 300 bitmap, one pixel per matrix cell, black where
        // the cell is set. It is then PNG-encoded as the picked picture's content.
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The picked image's URI; the resolver answers each open of it with a fresh stream over
        // the same PNG bytes.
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
        // Answers the pick as a gallery would, with RESULT_OK and the image URI.
        shadowOf(nucleic).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        // The expected transfer is byte 12, then the code's UTF-8 bytes, then one trailing zero
        // byte. Using code.length() as the byte count holds only because the text is ASCII.
        byte[] sent = new byte[code.length() + 2];
        sent[0] = 12;
        System.arraycopy(code.getBytes(StandardCharsets.UTF_8), 0, sent, 1, code.length());
        // Compares against what the watch received as transfer 0x1D.
        await("the code reaches the watch", () -> Arrays.equals(sent, watch.transfers.get(0x1D)));
        assertNotNull("the screen shows the code", ((ImageView) nucleic.findViewById(R.id.iv_qr)).getDrawable());
        // Lays out before the screenshot so the decor has a size.
        layout(nucleic);
        AppLauncher.screenshot(nucleic, "test-health-code-pushed");
    }

    /** Posts body with the logged-in user's token to the server. */
    static void post(String path, JsonObject body) throws Exception {
        // Writes the current token into the caller's body object itself.
        body.addProperty("token", app.util.AppPrefs.INSTANCE.getToken());
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StartJobsTest.server.port() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response sends the request and waits for it; the body is discarded, and an
        // error status throws.
        c.getInputStream().close();
    }

    /**
     * One run record in the shape reportRecord takes: sport_time in epoch seconds, a distance in
     * meters under kilometers, duration in seconds, with fixed calorie and pace.
     */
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
        // Here step() itself moves from the weight screen to MainActivity.
        MainActivity main = (MainActivity) StartJobsTest.step(weight, MainActivity.class);
        long now = System.currentTimeMillis() / 1000;
        // Two runs of types 1 and 2, two hours and one hour ago; the type 1 run covers 5000 m in
        // 1800 s.
        post("reportRecord", record(1, now - 7200, 5000, 1800));
        post("reportRecord", record(2, now - 3600, 2000, 1200));
        tab(main, 1);
        StartJobsTest.tap(main, R.id.tv_jump);
        SportRecordActivity records = (SportRecordActivity) show(next(main, SportRecordActivity.class), "run-records");
        // Page index 3 holds the run list. It must show a header with count 1 and then the 1800 s
        // run as 00:30:00, so the type 2 record is not listed there.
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
        // The phone's last network location, which the prayer screen is expected to read.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(21.4225);
        here.setLongitude(39.8262);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        MainActivity main = bound();
        tap(main, R.id.prayer);
        Activity prayer = show(next(main, PrayerActivity.class), "prayer");
        // Today's date in the dd-MM-yyyy form that the timings path takes.
        String date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        // Asks the backend the same question the screen should ask, with method=3, and compares
        // the screen with that answer rather than with fixed times.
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

    /** Starts a run from the Sport tab's first page and lets its countdown pass. */
    static StartSportActivity startRun(MainActivity main) throws Exception {
        tab(main, 1);
        SportFragment sport = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Keeps the last SportFragment in the manager's list; tab(main, 1) has made it
            // present.
            if (f instanceof SportFragment) sport = (SportFragment) f;
        }
        // The start button on the sport tab's first page.
        StartJobsTest.tap(sport.getFragments().get(0).requireView().findViewById(R.id.iv_start));
        StartSportActivity run = (StartSportActivity) show(next(main, StartSportActivity.class), "run");
        // Four seconds of looper time pass the countdown before the run begins, and idle then lets
        // background work post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        AppLauncher.idle();
        return run;
    }

    /** Ends the run as a user does: pause, then hold the stop button until its ring is full. */
    static void stopRun(StartSportActivity run) throws Exception {
        View pause = run.findViewById(R.id.iv_pause);
        StartJobsTest.tap(pause);
        // Robolectric draws no frames, so the button's animation is run to its end here.
        Animation hiding = pause.getAnimation();
        hiding.getTransformation(AnimationUtils.currentAnimationTimeMillis() + hiding.computeDurationHint(), new Transformation());
        View stop = run.findViewById(R.id.btn_stop);
        layout(run);
        assertTrue("the stop button shows", stop.isShown() && StartJobsTest.shows(stop));
        // Only ACTION_DOWN is sent, so the button stays held; two seconds of looper time let its
        // ring fill and end the run.
        stop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppLauncher.screenshot(run, "test-run-stopping"); // the full ring is seen as it is drawn
    }

    /** A phone fix, as the location client hands it to the app. */
    static void fix(double latitude, double longitude, long time) {
        // The provider is gps, with an accuracy of 5 and the given time, and it is handed to
        // LocationHelper's listener the way the location client would hand it.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(time);
        LocationHelper.getInstance().onLocationChanged(fix);
    }

    @Test
    public void aPhoneRunShowsTheWatchsHeartRateAndIsKeptWithItsTrack() throws Exception {
        // The watch has a heart-rate sample of 96 ready before the run starts.
        watch.heartRates.add(new Watch.Sample(WatchJobsTest.now(), 96, 0));
        MainActivity main = bound();
        StartSportActivity run = startRun(main);
        // Index 1 of entry 0x1A is expected to be 1 once the run starts and 0 once it ends.
        await("the watch is told the run started", () -> watch.settings.containsKey(0x1A) && watch.settings.get(0x1A)[1] == 1);
        TextView heart = run.findViewById(R.id.tvHeart);
        await("the watch's heart rate shows", () -> heart.getText().toString().startsWith("96"));
        long now = System.currentTimeMillis();
        // Four updates 20 s apart, each 0.0005 degrees of latitude further north; the saved track
        // must hold all four.
        for (int i = 0; i < 4; i++) {
            fix(22.5400 + i * 0.0005, 113.9500, now + i * 20000L); // some 55 m a step
        }
        AppLauncher.idle();
        layout(run);
        AppLauncher.screenshot(run, "test-run-going");
        stopRun(run);
        await("the run is kept on the server", () -> {
            try {
                return StartJobsTest.ask("sportData").getAsJsonObject("data").getAsJsonArray("list").size() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        JsonObject kept = StartJobsTest.ask("sportData").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(4, kept.getAsJsonArray("trajectory").size());
        assertEquals(1, kept.get("type").getAsInt());
        // Pace is checked as seconds per kilometer, duration * 1000 / kilometers, so kilometers
        // holds meters. For example, 60 s over 165 m gives about 363.6, with a tolerance of 1 +
        // 364 / 165, about 3.2, for the rounding of both values.
        int kilometers = kept.get("kilometers").getAsInt(), pace = kept.get("pace").getAsInt();
        assertEquals("seconds per kilometer", kept.get("duration").getAsInt() * 1000.0 / kilometers, pace,
                1.0 + pace / (double) kilometers);
        await("the watch is told the run ended", () -> watch.settings.get(0x1A)[1] == 0);
    }

    @Test
    public void aRunTooShortToKeepIsRefused() throws Exception {
        MainActivity main = bound();
        StartSportActivity run = startRun(main);
        stopRun(run);
        await("the run screen closes", run::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sport_time_too_short), ShadowToast.getTextOfLatestToast());
        // A run stopped straight after its countdown leaves the server's sportData list empty.
        assertEquals(0, StartJobsTest.ask("sportData").getAsJsonObject("data").getAsJsonArray("list").size());
    }

    /** A phone with one back camera, as Robolectric's camera shadows hand it to CameraX. */
    static void backCamera() {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics c = Shadow.extract(camera);
        // A back-facing lens with LIMITED hardware level and backward-compatible capability.
        c.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        c.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        c.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        c.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[]{CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        for (int halFormat : new int[]{0x21, 0x22, 0x23}) { // the HAL's JPEG blob, private and YUV 420 formats
            // Two output sizes for each format, the larger first.
            sizes.addOutputSize(halFormat, new Size(1280, 960)).addOutputSize(halFormat, new Size(640, 480));
        }
        c.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // Registered under id 0 with the camera service, where CameraX looks for cameras.
        shadowOf(cameras).addCamera("0", camera);
    }

    /** Waits until the camera screen has bound its preview and capture. */
    static CameraActivity bound(CameraActivity camera) throws Exception {
        // Waits up to 10 seconds for CameraX's provider, then polls until the screen's
        // ImageCapture exists and is bound to it.
        ProcessCameraProvider cameras = ProcessCameraProvider.getInstance(camera).get(10, TimeUnit.SECONDS);
        await("preview and capture are bound", () -> camera.getImageCapture() != null && cameras.isBound(camera.getImageCapture()));
        return camera;
    }

    @Test
    public void theRemoteCameraOpensFromTheWatchAndTheDeviceTabAndTheWatchsShutterTakesThePicture() throws Exception {
        backCamera();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = bound();
        tab(main, 0); // back from the device tab, where the watch was bound, the sync starts
        // The app must have set stringCallbackV before the shutter is sent, or the press would go
        // unheard.
        await("the app listens to the watch's keys", () -> App.getInstance().getBleConnectHelper().stringCallbackV != null);
        // A shutter press from the watch while no camera screen is open makes the app start
        // CameraActivity.
        watch.shutter();
        ActivityController<CameraActivity> opened = Robolectric.buildActivity(CameraActivity.class,
                next(main, CameraActivity.class)).setup();
        CameraActivity camera = bound(opened.get());
        // Index 1 of entry 0x11 is 1 while the camera screen is open and 0 after it is destroyed.
        await("the watch's camera key is on", () -> watch.settings.get(0x11)[1] == 1);
        StartJobsTest.tap(camera, R.id.btn_camera);
        // Taking a picture finishes the camera screen.
        assertTrue(camera.isFinishing());
        opened.pause().stop().destroy(); // as the system ends a finished screen
        await("the watch's camera key is off", () -> watch.settings.get(0x11)[1] == 0);

        // Second way in: the device tab's camera entry.
        tab(main, 2);
        StartJobsTest.tap(main, R.id.ble_take_pic);
        camera = bound((CameraActivity) show(next(main, CameraActivity.class), "camera"));
        watch.shutter();
        // The capture is seen only through CameraX's own log line that the next take-picture
        // request is issued.
        await("the shutter reaches takePicture", () -> ShadowLog.getLogsForTag("TakePictureManagerImpl").stream()
                .anyMatch(l -> l.msg.contains("Issue the next TakePictureRequest")));
    }
}
