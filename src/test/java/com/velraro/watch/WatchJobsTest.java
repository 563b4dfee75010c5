/*
 * Runs the watch features end to end from the app's start. setUp reuses StartJobsTest.backend,
 * installs a Watch with a fixed name and MAC, grants the Bluetooth and location permissions, and
 * turns location on. Most tests call bound, which takes a tourist through the profile screens to
 * the main screen and binds the watch from the device tab. The tests then act through the UI and,
 * with await, poll the Watch's recorded state (settings, transfers, alarms, reminders, contacts)
 * or the shared BackendServer through StartJobsTest.ask. Because the server outlives each test,
 * the paid-dial test counts orders before acting and compares against that count.
 */
package com.velraro.watch;

import static com.velraro.watch.StartJobsTest.next;
import static com.velraro.watch.StartJobsTest.show;
import static com.velraro.watch.StartJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import org.robolectric.Robolectric;
import com.velraro.watch.ui.device.autotest.AutoTestSettingActivity;
import com.velraro.watch.ui.device.contacts.ContactSettingActivity;
import com.velraro.watch.ui.device.contacts.edit.ContactListActivity;
import android.widget.TextView;
import android.graphics.Bitmap;
import com.velraro.watch.ui.device.dial.custom.DialCustomActivity;
import com.wildma.pictureselector.PictureSelectActivity;
import app.main.FirmwareUpdateDialog;
import com.velraro.watch.ui.device.firmwareupdate.BootFirmwareUpdateActivity;
import com.velraro.watch.ui.device.firmwareupdate.FirmwareUpdateActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.bluetooth.BluetoothAdapter;
import app.ble.BleDeviceConnection;
import com.velraro.watch.service.ForcegroundService;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import com.velraro.watch.service.NotificationService;
import com.velraro.watch.ui.device.notify.AppListActivity;
import app.dial.DialSection;
import com.velraro.watch.network.bean.DialBean;
import com.velraro.watch.ui.device.dial.DialActivity;
import com.velraro.watch.ui.device.dial.detail.DialDetailActivity;
import com.aigestudio.wheelpicker.WheelPicker;
import com.velraro.watch.ui.device.clock.ClockActivity;
import com.velraro.watch.ui.device.clock.edit.ClockEditActivity;
import com.velraro.watch.ui.device.sedentary.SedentaryReminderActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.home.HomeFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velraro.watch.model.HomeDataEntity;
import com.velraro.watch.ui.home.heartrate.HeartRateActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.util.AppPrefs;
import app.util.WatchUtils;
import com.google.gson.JsonObject;
import com.velraro.app.hwear.R;
import com.velraro.watch.ui.MainActivity;
import com.velraro.watch.ui.device.BindDeviceActivity;
import com.velraro.watch.ui.login.SexSettingActivity;
import com.velraro.watch.ui.login.HeightSettingActivity;
import com.velraro.watch.ui.login.WeightSettingActivity;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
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

    /**
     * The binding test expects the server to record exactly this value as the user's mac_address.
     */
    static final String MAC = "AA:BB:CC:DD:EE:01";
    /**
     * A new Watch for each test, made in setUp. bind and the tests read the state it records.
     */
    Watch watch;

    @Before
    public void setUp() throws Exception {
        // The same reset the start tests use: same server, cleared preferences and a new
        // installation id.
        new StartJobsTest().backend();
        watch = new Watch("W1-TEST", MAC).install();
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, because bound reaches scan and connect without tapping any permission
        // screen.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Polls done up to 100 times, idling the app between checks, then asserts it once more. A
     * condition met on the last idle still passes, and the message names what never happened.
     */
    static void await(String what, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            AppLauncher.idle();
        }
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * Like StartJobsTest.layout, but starting from an activity's decor view. It is used after a
     * list fills so its rows have bounds before they are tapped.
     */
    static void layout(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
    }

    static long now() {
        // Current time in seconds, rounded down to the minute. For example, 1700000059123 ms gives
        // 1700000059 s, then 28333334 minutes, then 1700000040 s. The records the tests place at
        // offsets from it therefore sit on minute boundaries.
        return System.currentTimeMillis() / 1000 / 60 * 60;
    }

    /** A new user with a body profile, bound to the watch from the device tab's scan list. */
    MainActivity bound() throws Exception {
        // Birthday, sex, height and weight each move on with their next button; the last step must
        // open the main screen.
        Activity sex = StartJobsTest.step(StartJobsTest.touristAtBirthday(), SexSettingActivity.class);
        Activity height = StartJobsTest.step(sex, HeightSettingActivity.class);
        Activity weight = StartJobsTest.step(height, WeightSettingActivity.class);
        MainActivity main = (MainActivity) StartJobsTest.step(weight, MainActivity.class);
        bind(main, watch);
        return main;
    }

    /** Binds the watch from the device tab's scan list and waits for the setup to reach it; the device tab stays shown. */
    static void bind(MainActivity main, Watch watch) throws Exception {
        // Tab 2 is where an unbound user finds no_bind_rl, which opens the scan screen.
        DeviceJobsTest.tab(main, 2);
        tap(main, R.id.no_bind_rl);
        Activity bind = show(next(main, BindDeviceActivity.class), "bind");
        RecyclerView list = bind.findViewById(R.id.recycler_music);
        // The scan list starts empty; the wait lets results arrive before a row is read.
        await("the scan finds the watch", () -> list.getAdapter().getItemCount() > 0);
        // Rows exist as children only after layout, and child 0 is the first visible scan result.
        layout(bind);
        AppLauncher.screenshot(bind, "test-bind-found");
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        tap(row.findViewById(R.id.tv_connect));
        await("the bind screen closes on connect", bind::isFinishing);
        // Later tests read these settings, 0x18 among them, straight after bind, and they rely on
        // this wait.
        await("time, language and body profile reach the watch",
                () -> watch.settings.containsKey(0x05) && watch.settings.containsKey(0x09) && watch.settings.containsKey(0x18));
    }

    @Test
    public void bindingAWatchSetsItUpAndBindsItOnTheServer() throws Exception {
        bound();
        // The server is asked again on each poll. An exception, such as a missing mac_address
        // turning getAsString into a null dereference, counts as not done yet.
        await("the server records the binding", () -> {
            try {
                return MAC.equals(StartJobsTest.serverUser().get("mac_address").getAsString());
            } catch (Exception e) {
                return false;
            }
        });
        // The model the watch reports must end up as the stored device product model.
        await("the device info is read", () -> watch.model.equals(AppPrefs.INSTANCE.getDeviceProductModel()));
    }

    static int count(String path) throws Exception {
        // The size of the data array in the server's reply to path for the logged-in user.
        return StartJobsTest.ask(path).getAsJsonArray("data").size();
    }

    @Test
    public void theHomeSyncStoresTheWatchRecordsAndUploadsThem() throws Exception {
        long now = now();
        // One step span covers the last hour, and one night runs from 9 hours to 1 hour ago with
        // one stage.
        watch.steps.add(new Watch.Span(now - 3600, 3600, 1234));
        watch.nights.add(new Watch.Night(now - 9 * 3600, now - 3600, 200, 240, 2));
        watch.sleepStages.add(new Watch.Span(now - 9 * 3600, 3600, 1));
        for (int i = 0; i < 3; i++) {
            // Three samples 600 s apart (now, now-600, now-1200), with heart rates 70, 71 and 72.
            watch.heartRates.add(new Watch.Sample(now - i * 600, 70 + i, 0));
            watch.spo2s.add(new Watch.Sample(now - i * 600, 97, 0));
            watch.bloodPressures.add(new Watch.Sample(now - i * 600, 120, 80));
        }
        MainActivity main = bound();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(0)); // back to the home tab from the device tab
        await("steps, sleep, heart rate, SpO2 and blood pressure reach the server", () -> {
            try {
                // Heart rate, SpO2 and blood pressure must match the three samples exactly, so a
                // doubled upload fails. Steps and sleep only need at least one record.
                return count("getStepList") > 0 && count("getSleepList") > 0 && count("getHeartRateList") == 3
                        && count("getBloodOxygenList") == 3 && count("getBloodPressureList") == 3;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void theHomeShowsTheWatchsLastDataAndTheServerKeepsIt() throws Exception {
        watch.steps.add(new Watch.Span(now() - 3600, 3600, 4321));
        watch.heartRates.add(new Watch.Sample(now(), 75, 0));
        MainActivity main = bound();
        // The home's step field must show the watch's 4321. The server's day summary must then
        // hold the same steps and the heart rate 75.
        await("the home shows the watch's steps", () -> "4321".equals(((TextView) main.findViewById(R.id.step)).getText().toString()));
        await("the server keeps the day's figures", () -> {
            try {
                JsonObject day = StartJobsTest.ask("getUserInfo").getAsJsonObject("data");
                return day.get("step").getAsInt() == 4321 && day.get("heart_rate").getAsInt() == 75;
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** Goes to the Home tab and taps the tile of the given kind where it is shown. */
    static void openTile(MainActivity main, int itemType) throws Exception {
        // Finds the HomeFragment among the activity's fragments, then scans the tile adapter for
        // the first entry of the given type. Scrolling to it and laying out makes its view holder
        // exist before the tap. If no tile matches, it fails naming the type.
        DeviceJobsTest.tab(main, 0);
        HomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        RecyclerView tiles = home.requireView().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) tiles.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (((HomeDataEntity) adapter.getItem(i)).getItemType() == itemType) {
                tiles.scrollToPosition(i);
                layout(main);
                StartJobsTest.tap(tiles.findViewHolderForAdapterPosition(i).itemView);
                return;
            }
        }
        throw new AssertionError("no home tile " + itemType);
    }

    @Test
    public void aHeartRateMeasurementShowsTheWatchsReading() throws Exception {
        watch.heartRates.add(new Watch.Sample(now(), 88, 0));
        MainActivity main = bound();
        // The test expects tile type 5 to open the heart rate screen.
        openTile(main, 5);
        Activity heart = show(next(main, HeartRateActivity.class), "heart-rate");
        TextView reading = heart.findViewById(R.id.handle_test_result);
        // With the watch not worn, the start button must end in the not-worn tip, read from the
        // toast's custom view, and the watch's 88 must not be shown.
        watch.worn = false;
        StartJobsTest.tap(heart, R.id.btn_start_handle_test);
        await("the not-worn tip shows", () -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && heart.getString(R.string.no_wear_ring_tip).contentEquals(
                        ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText()));
        assertFalse("a not-worn reading is not shown", "88".equals(reading.getText().toString()));
        // Moves the main looper's clock 61 seconds past the first attempt before the second try.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        watch.worn = true;
        StartJobsTest.tap(heart, R.id.btn_start_handle_test);
        // The watch records each measurement it is asked for, and 0 is the value this test expects
        // from the heart rate button.
        await("the watch measures", () -> watch.measuring.contains(0));
        await("the reading shows", () -> "88".equals(reading.getText().toString()));
        AppLauncher.screenshot(heart, "test-heart-rate-measured");
    }

    @Test
    public void anAlarmSetOnThePhoneReachesTheWatch() throws Exception {
        MainActivity main = bound();
        tap(main, R.id.clock_notify);
        Activity alarms = show(next(main, ClockActivity.class), "alarms");
        tap(alarms, R.id.iv_add_alarm);
        Activity edit = show(next(alarms, ClockEditActivity.class), "alarm-edit");
        // The picker positions at save time are the time the new alarm gets. They are compared as
        // minutes since midnight, e.g. 7:30 is 7 × 60 + 30 = 450.
        int hour = ((WheelPicker) edit.findViewById(R.id.hour_picker)).getSelectedItemPosition();
        int minute = ((WheelPicker) edit.findViewById(R.id.minute_picker)).getSelectedItemPosition();
        tap(edit, R.id.fl_save);
        // Exactly one alarm must arrive, and it must be enabled.
        await("the alarm reaches the watch", () -> watch.alarms.size() == 1);
        Watch.Alarm alarm = watch.alarms.values().iterator().next();
        assertEquals(1, alarm.enabled);
        assertEquals(hour * 60 + minute, alarm.hour * 60 + alarm.minute);
    }

    @Test
    public void theSedentaryReminderReachesTheWatch() throws Exception {
        MainActivity main = bound();
        tap(main, R.id.long_down_notify);
        Activity reminder = show(next(main, SedentaryReminderActivity.class), "sedentary");
        // Turns the reminder on and confirms. The first byte of reminder 0x0C must then be 1.
        tap(reminder, R.id.common_switch);
        tap(reminder, R.id.tv_ok);
        await("the reminder reaches the watch", () -> watch.reminders.containsKey(0x0C));
        assertEquals(1, watch.reminders.get(0x0C)[0]);
    }

    @Test
    public void findWatchRingsAndStopsTheWatch() throws Exception {
        MainActivity main = bound();
        tap(main, R.id.find_watch);
        // The same button toggles: the first tap must set byte 1 of setting 0x0B to 1, the second
        // to 2.
        await("the watch rings", () -> watch.settings.containsKey(0x0B) && watch.settings.get(0x0B)[1] == 1);
        tap(main, R.id.find_watch);
        await("the watch stops", () -> watch.settings.get(0x0B)[1] == 2);
    }

    @Test
    public void anAutomaticMeasurementSwitchReachesTheWatch() throws Exception {
        MainActivity main = bound();
        tap(main, R.id.auto_test_setting);
        Activity settings = show(next(main, AutoTestSettingActivity.class), "auto-test");
        CompoundButton oxygen = settings.findViewById(R.id.switch_blood_oxygen);
        // The expected value is the opposite of the switch's state before the tap, so the test
        // holds whatever default the screen starts with: unchecked expects 1, checked expects 0.
        boolean on = !oxygen.isChecked();
        tap(oxygen);
        await("the setting reaches the watch", () -> watch.autoTests.containsKey(1) && watch.autoTests.get(1)[0] == (on ? 1 : 0));
    }

    /** The phone's address book: one contact with one number. */
    public static class AddressBook extends ContentProvider {
        /**
         * Registered under the contacts authority by aFavouriteContactReachesTheWatch. The
         * contacts URI returns one row with id 7. Any other URI gets an empty cursor with number
         * and name columns; only the phone URI, queried with 7 as the first selection argument,
         * gets the one number.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                c.addRow(new Object[]{"7", "Ann Lee"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME});
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI) && "7".equals(args[0])) {
                // The number carries a dash and a space, and the test expects the watch to receive
                // only the digits, 13800138000.
                c.addRow(new Object[]{"138-0013 8000", null});
            }
            return c;
        }

        /**
         * onCreate returns true so the provider counts as loaded. The write methods change
         * nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aFavouriteContactReachesTheWatch() throws Exception {
        // Installed before bound, so the address book is in place when the contact screens open.
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity main = bound();
        tap(main, R.id.ci_contact);
        Activity favourites = show(next(main, ContactSettingActivity.class), "contacts");
        tap(favourites, R.id.fl_add_contact);
        Activity book = show(next(favourites, ContactListActivity.class), "address-book");
        RecyclerView list = book.findViewById(R.id.recycle_view);
        await("the address book is read", () -> list.getAdapter().getItemCount() == 1);
        layout(book);
        // Checks the only contact's box, then confirms the choice.
        tap(list.getChildAt(0).findViewById(R.id.check_box));
        tap(book, R.id.tv_ok);
        await("the contact reaches the watch", () -> watch.contacts.size() == 1);
        assertEquals("Ann Lee", watch.contacts.get(0).name);
        assertEquals("13800138000", watch.contacts.get(0).phone);
    }

    /** A dial on the server whose bin is a file of random bytes; returns {dial id} and keeps the bytes. */
    static byte[] dialBin(int charge, String price, int[] id) throws Exception {
        // 2000 bytes from a Random seeded with charge, so the same charge always gives the same
        // bytes. They are written to a temp file that is deleted on exit and handed to the server
        // as a file: URI. The server's id for the new dial comes back through id[0], and the
        // returned bytes are what the watch must receive.
        byte[] bin = new byte[2000];
        new java.util.Random(charge).nextBytes(bin);
        File file = File.createTempFile("dial", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), bin);
        int sport = StartJobsTest.server.addDialCategory("Sport");
        id[0] = StartJobsTest.server.addDial(sport, "Runner", charge, price, file.toURI().toString(), "", bin.length);
        return bin;
    }

    /** Opens the dial's detail screen from the market, as "more dials" on the device tab does. */
    static Activity openDial(MainActivity main, int id) throws Exception {
        return openMarketItem(main, id, DialDetailActivity.class);
    }

    /** Clicks the market's entry of dial id (-1: the custom dial) and shows the screen it opens. */
    static Activity openMarketItem(MainActivity main, int id, Class<?> screen) throws Exception {
        // Opens the market from the device tab's more-dials entry. It waits for more than one
        // item, because the list mixes section headers with dials.
        tap(main, R.id.rl_more_biaopan);
        Activity market = show(next(main, DialActivity.class), "dial-market");
        RecyclerView dials = market.findViewById(R.id.recycler_view);
        await("the market offers the dial", () -> dials.getAdapter().getItemCount() > 1);
        layout(market);
        for (int i = 0; i < dials.getAdapter().getItemCount(); i++) {
            DialSection item = (DialSection) ((BaseQuickAdapter<?, ?>) dials.getAdapter()).getItem(i);
            // Every non-header entry with a matching id is tapped, and the custom dial is found by
            // id -1.
            if (!item.isHeader() && ((DialBean) item.getObj()).getD_id() == id) {
                dials.scrollToPosition(i);
                layout(market);
                tap(dials.findViewHolderForAdapterPosition(i).itemView);
            }
        }
        return show(next(market, screen), screen.getSimpleName());
    }

    @Test
    public void aFreeDialFromTheMarketIsInstalledOnTheWatch() throws Exception {
        int[] runner = new int[1];
        byte[] bin = dialBin(1, "0", runner);
        Activity detail = openDial(bound(), runner[0]);
        tap(detail, R.id.btn_install);
        // The dial's bytes must arrive unchanged as the watch's transfer under 0x18.
        await("the dial reaches the watch", () -> Arrays.equals(bin, watch.transfers.get(0x18)));
        AppLauncher.screenshot(detail, "test-dial-installed");
    }

    @Test
    public void aPaidDialReachesTheWatchOnlyOnceTheServerRecordsThePayment() throws Exception {
        int[] runner = new int[1];
        byte[] bin = dialBin(2, "3", runner);
        MainActivity main = bound();
        Activity detail = openDial(main, runner[0]);
        int before = StartJobsTest.server.orderNumbers().size(); // the server is shared by the test classes
        tap(detail, R.id.btn_install);
        AppLauncher.idle(); // the pay choice opens
        // Picks the rl_ali_pay row in the payment dialog that the install button opened.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_ali_pay));
        await("an order is made", () -> StartJobsTest.server.orderNumbers().size() == before + 1);
        // Ten more idle rounds give any push time to start; with the order unpaid, none may
        // arrive.
        for (int i = 0; i < 10; i++) {
            AppLauncher.idle();
        }
        assertTrue("nothing is pushed unpaid", !watch.transfers.containsKey(0x18));

        // The new order sits at index before, just past the earlier count. After it is marked
        // paid, opening the dial again must let the install go through.
        StartJobsTest.server.markPaid(StartJobsTest.server.orderNumbers().get(before));
        Activity again = openDial(main, runner[0]);
        tap(again, R.id.btn_install);
        await("the bought dial reaches the watch", () -> Arrays.equals(bin, watch.transfers.get(0x18)));
    }

    @Test
    public void aNotificationOfAChosenAppReachesTheWatch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A package labelled Chat is installed and made to resolve for MAIN/LAUNCHER, so the app
        // list can offer it.
        PackageInfo chat = new PackageInfo();
        chat.packageName = "org.telegram.messenger";
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = chat.packageName;
        chat.applicationInfo.nonLocalizedLabel = "Chat";
        shadowOf(app.getPackageManager()).installPackage(chat);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = chat.packageName;
        launcher.activityInfo.name = "Main";
        launcher.activityInfo.applicationInfo = chat.applicationInfo;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
        // Lists NotificationService as an enabled notification listener, as if the user had
        // allowed it.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationService.class.getName());
        MainActivity main = bound();
        tap(main, R.id.info_notice);
        Activity apps = show(next(main, AppListActivity.class), "app-list");
        RecyclerView others = apps.findViewById(R.id.bottom_recycler_view);
        await("the chat app is offered", () -> others.getAdapter().getItemCount() > 0);
        layout(apps);
        // Only rows laid out as children are searched. For the Chat row the switch is tapped, then
        // the row itself.
        for (int i = 0; i < others.getChildCount(); i++) {
            View row = others.getChildAt(i);
            if ("Chat".contentEquals(((TextView) row.findViewById(R.id.tv_app_name)).getText())) {
                tap(row.findViewById(R.id.common_switch));
                tap(row);
            }
        }
        await("the choice is kept", () -> String.valueOf(WatchUtils.INSTANCE.getAppList()).contains(chat.packageName));

        // The service is built directly and fed notifications, instead of the system posting them.
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        Notification note = new Notification.Builder(app, "chat").setContentTitle("Ann").setContentText("See you at six").build();
        service.onNotificationPosted(new StatusBarNotification(chat.packageName, chat.packageName, 1, null, 0, 0, note,
                android.os.Process.myUserHandle(), null, System.currentTimeMillis()));
        await("the notification reaches the watch", () -> watch.transfers.containsKey(0x16)
                && new String(watch.transfers.get(0x16), java.nio.charset.StandardCharsets.UTF_8).contains("See you at six"));

        // A notification with no title must still be sent, and the text on the watch must not hold
        // the word null.
        Notification untitled = new Notification.Builder(app, "chat").setContentText("Lunch?").build();
        service.onNotificationPosted(new StatusBarNotification(chat.packageName, chat.packageName, 2, null, 0, 0, untitled,
                android.os.Process.myUserHandle(), null, System.currentTimeMillis()));
        await("an untitled notification reaches the watch", () -> new String(watch.transfers.get(0x16),
                java.nio.charset.StandardCharsets.UTF_8).contains("Lunch?"));
        assertFalse(new String(watch.transfers.get(0x16), java.nio.charset.StandardCharsets.UTF_8).contains("null"));
    }

    @Test
    public void theLinkComesBackWhenBluetoothIsTurnedOnAgain() throws Exception {
        bound();
        Application app = RuntimeEnvironment.getApplication();
        // bound must have started ForcegroundService. It is built from that same intent and given
        // a start command, so it is running when the Bluetooth state broadcasts arrive.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ForcegroundService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(ForcegroundService.class, started).create().startCommand(0, 1);
        BleDeviceConnection link = App.getInstance().getBleConnectHelper();
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        await("the link drops with Bluetooth", () -> !watch.isConnected());
        // Cleared so that setting 0x05 arriving again shows a fresh setup after the reconnect.
        watch.settings.clear();
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        await("the app reconnects and sets the watch up again", () -> link.isConnected && watch.settings.containsKey(0x05));
    }

    @Test
    public void aFirmwareUpdateRunsThroughTheWatchsBootLoader() throws Exception {
        byte[] image = new byte[10000];
        new java.util.Random(2).nextBytes(image);
        File file = File.createTempFile("firmware", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), image);
        StartJobsTest.server.setFirmware(watch.model, "1.0.0.002", file.toURI().toString(), 0);
        MainActivity main = bound();
        await("the update is offered", () -> ShadowDialog.getLatestDialog() instanceof FirmwareUpdateDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        FirmwareUpdateActivity update = (FirmwareUpdateActivity) show(next(main, FirmwareUpdateActivity.class), "firmware");
        tap(update, R.id.text_view);
        await("the watch restarts into its boot loader", () -> watch.bootLoader != null);
        // Up to 20 rounds, each advancing the clock one second and idling. The loop stops early
        // once the update screen finishes, and the screen must finish with the upgrade-complete
        // toast.
        for (int i = 0; i < 20 && !update.isFinishing(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            AppLauncher.idle();
        }
        assertTrue("the update completes", update.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.upgrade_complete), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUpdateLeftInTheBootLoaderWithItsFileGoneSaysItFailed() throws Exception {
        bound();
        // An update that stopped after the watch restarted into its boot loader, whose file is since gone.
        watch.bootLoader = new Watch("HXZ_BOOT", "AA:BB:CC:DD:EE:02").install();
        // The stored boot state names the boot loader's address, the normal address and a bin path
        // that does not exist. A new MainActivity is then built so it starts with that state.
        AppPrefs.INSTANCE.setBoot(true);
        AppPrefs.INSTANCE.setBootMacAddress("AA:BB:CC:DD:EE:02");
        AppPrefs.INSTANCE.setBootMacAddressNormal(MAC);
        AppPrefs.INSTANCE.setBootBinPath(new File("gone.bin").getAbsolutePath());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("the failed update is told", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        show(next(main, BootFirmwareUpdateActivity.class), "boot-firmware");
        await("the update is said to have failed", () ->
                RuntimeEnvironment.getApplication().getString(R.string.upgrade_fail).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLowBatteryKeepsDialsAndFirmwareOffTheWatch() throws Exception {
        // Battery level 20 must block both the firmware update and the dial push. Each must end in
        // its own toast and leave no 0x18 transfer and no boot loader.
        watch.battery = 20;
        int[] runner = new int[1];
        dialBin(1, "0", runner);
        StartJobsTest.server.setFirmware(watch.model, "1.0.0.002", "file:///nonexistent", 0);
        MainActivity main = bound();
        Context app = RuntimeEnvironment.getApplication();

        await("the update is offered", () -> ShadowDialog.getLatestDialog() instanceof FirmwareUpdateDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Activity update = show(next(main, FirmwareUpdateActivity.class), "firmware-low-battery");
        tap(update, R.id.text_view);
        await("the update is refused", () -> app.getString(R.string.dfu_error_low_battery).equals(ShadowToast.getTextOfLatestToast()));

        Activity detail = openDial(main, runner[0]);
        tap(detail, R.id.btn_install);
        await("the push is refused", () -> app.getString(R.string.dial_push_error_low_battery).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!watch.transfers.containsKey(0x18) && watch.bootLoader == null);
    }

    @Test
    public void aCustomPhotoDialReachesTheWatch() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        // A 120 × 140 PNG in one solid colour, written to a temp file, is the photo the user
        // picks.
        Bitmap picture = Bitmap.createBitmap(120, 140, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        watch.dialWidth = 48; // a small dial keeps the transfer short
        watch.dialHeight = 56;
        MainActivity main = bound();
        Activity custom = openMarketItem(main, -1, DialCustomActivity.class);
        tap(custom, R.id.btn_select_pic);
        Intent pick = next(custom, PictureSelectActivity.class);
        Intent chosen = new Intent(pick).setData(Uri.fromFile(photo)); // the user's choice
        Activity picker = Robolectric.buildActivity(PictureSelectActivity.class, chosen).setup().get();
        // The picker runs on the chosen intent, and its result code and data go back to the custom
        // dial screen as the answer to the pick request.
        shadowOf(custom).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        tap(custom, R.id.btn_install);
        // The background must arrive as exactly width × height × 2 bytes, here 48 × 56 × 2 = 5376,
        // along with setting 0x1C.
        await("the background and its settings reach the watch", () -> watch.transfers.containsKey(0x1A)
                && watch.transfers.get(0x1A).length == watch.dialWidth * watch.dialHeight * 2 && watch.settings.containsKey(0x1C));
    }
}
