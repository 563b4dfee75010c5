/*
 * Drives the account screens end to end in Robolectric against a local HTTP backend that
 * StartJobsTest starts. The tests cover editing the nickname and weight, signing out, sending
 * feedback, listing orders and VIP grades, and linking a family member in the Care tab and
 * exporting that member's data. Shared helpers walk a new user through the body-profile screens to
 * MainActivity, open the Mine tab, post JSON straight to the backend and wait for a list to fill.
 * Each test acts through taps and then polls the server or the screen with await, because the
 * app's network work ends on other threads and posts back later.
 */
package com.velraro.watch;

import static com.velraro.watch.StartJobsTest.next;
import static com.velraro.watch.StartJobsTest.show;
import static com.velraro.watch.WatchJobsTest.await;
import static com.velraro.watch.WatchJobsTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import com.velraro.watch.ui.care.CareDataExportActivity;
import com.velraro.watch.ui.care.CareDetailActivity;
import com.velraro.watch.ui.care.CareAccountActivity;
import com.velraro.watch.ui.login.UnitPreferenceSettingActivity;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import android.widget.Spinner;
import android.widget.CheckBox;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velraro.watch.ui.mine.member.MemberCenterActivity;
import com.velraro.watch.ui.mine.order.MyOrderActivity;
import com.velraro.watch.ui.mine.feedback.FeedBackTypeActivity;
import com.velraro.watch.ui.mine.feedback.FeedBackActivity;
import java.nio.charset.StandardCharsets;
import java.net.URL;
import java.net.HttpURLConnection;
import java.io.File;
import java.io.OutputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import com.google.gson.JsonParser;
import com.google.gson.JsonObject;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.util.AppPrefs;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velraro.app.hwear.R;
import com.velraro.watch.ui.MainActivity;
import com.velraro.watch.ui.login.HeightSettingActivity;
import com.velraro.watch.ui.login.LoginActivity;
import com.velraro.watch.ui.login.SexSettingActivity;
import com.velraro.watch.ui.login.WeightSettingActivity;
import com.velraro.watch.ui.mine.setting.SettingActivity;
import com.velraro.watch.ui.mine.userinfo.UserInfoActivity;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The account jobs from the Mine and Care tabs, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest {

    @Before
    public void setUp() throws Exception {
        // Starts the backend through StartJobsTest's setup; the tests then reach it as
        // StartJobsTest.server. This must run before any screen is built.
        new StartJobsTest().backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, // else MainActivity asks for them
                Manifest.permission.WRITE_EXTERNAL_STORAGE); // and the export screen for this
    }

    /** A new tourist with a body profile, at MainActivity. */
    static MainActivity main() throws Exception {
        // get() hands back the created MainActivity and drops the controller, so callers that must
        // pause or resume it use the other overload.
        return main(StartJobsTest.touristAtBirthday()).get();
    }

    /** From the birthday screen through the body profile to MainActivity. */
    static ActivityController<MainActivity> main(Activity birthday) throws Exception {
        // Each step fills one screen and moves on to the next, in the order sex, height, weight.
        Activity sex = StartJobsTest.step(birthday, SexSettingActivity.class);
        Activity height = StartJobsTest.step(sex, HeightSettingActivity.class);
        Activity weight = StartJobsTest.step(height, WeightSettingActivity.class);
        // Tapping next on the weight screen starts MainActivity. next() picks up that started
        // intent, and setup() runs the activity through create, start and resume.
        StartJobsTest.tap(weight, R.id.next);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next(weight, MainActivity.class)).setup();
        // Gives the main screen's background loads time to post back before the caller inspects
        // it.
        AppLauncher.idle();
        return main;
    }

    /** Clicks the last tab (Mine). */
    static void mineTab(MainActivity main) {
        // The BottomNavigationView's first child is its menu view, whose children are the tab
        // items in order.
        ViewGroup tabs = (ViewGroup) ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getChildAt(0);
        StartJobsTest.tap(tabs.getChildAt(tabs.getChildCount() - 1));
    }

    @Test
    public void aNewNicknameIsStoredOnTheServerAndSigningOutLeadsToLogin() throws Exception {
        MainActivity main = main();
        mineTab(main);
        StartJobsTest.tap(main, R.id.rl_user_info);
        Activity info = show(next(main, UserInfoActivity.class), "user-info");
        StartJobsTest.tap(info, R.id.rl_nickname);
        AppLauncher.idle(); // the dialog's window is laid out
        // The nickname dialog is found as the most recently shown dialog, so nothing else may open
        // one between the tap and this line.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_message)).setText("Runner");
        StartJobsTest.tap(dialog.findViewById(R.id.tv_ok));
        // Polls the server rather than the screen; a request that failed or has not finished reads
        // as false, and the wait goes on.
        await("the server keeps the nickname", () -> {
            try {
                return "Runner".equals(StartJobsTest.serverUser().get("nickname").getAsString());
            } catch (Exception e) {
                return false;
            }
        });
        await("the screen shows it", () -> "Runner".equals(((TextView) info.findViewById(R.id.tv_nickname)).getText().toString()));
        AppLauncher.screenshot(info, "test-user-info-nickname");
        // MainActivity, still open beneath the info screen, must show the new name as well.
        await("the Mine tab shows it", () -> "Runner".equals(((TextView) main.findViewById(R.id.tv_nickname)).getText().toString()));

        // The default locale is swapped only for the weight step and restored in finally, so later
        // code keeps the original even if the wait throws.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // a phone that writes decimals with a comma
        // With imperial units and a comma-decimal locale, the stored weight must still be digits,
        // a point and one digit (as in 70.5). Neither the comma nor a converted unit may leak into
        // the request.
        AppPrefs.INSTANCE.setMetricEnglishUnit(1); // imperial
        try {
            StartJobsTest.tap(info, R.id.rl_weight);
            AppLauncher.idle();
            // Confirms the weight dialog with its preset value; only the format of what reaches
            // the server is checked.
            StartJobsTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
            await("the server keeps the weight in kilograms", () -> {
                try {
                    return StartJobsTest.serverUser().get("weight").getAsString().matches("\\d+\\.\\d");
                } catch (Exception e) {
                    return false;
                }
            });
        } finally {
            Locale.setDefault(locale);
        }

        StartJobsTest.tap(main, R.id.rl_setting);
        Activity setting = show(next(main, SettingActivity.class), "setting");
        StartJobsTest.tap(setting, R.id.sign_out);
        AppLauncher.idle();
        StartJobsTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        next(setting, LoginActivity.class);
        // Signing out empties the locally stored token.
        assertTrue(AppPrefs.INSTANCE.getToken().isEmpty());
        // The server is checked too: autoLogin now answers with code 1004.
        assertEquals(1004, StartJobsTest.ask("autoLogin").get("code").getAsInt());
    }
    /** The server's reply to a JSON request to path. */
    static JsonObject post(String path, String json) throws Exception {
        // Goes around the app: sends the JSON body to the local backend's port and parses the
        // reply as an object. getInputStream throws on an error status, so a rejected request ends
        // the test.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StartJobsTest.server.port() + "/" + path).openConnection();
        // setDoOutput turns the request into a POST once the body is written.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The first row of the list once it holds count items. */
    static View firstRow(Activity activity, int listId, int count) throws Exception {
        // Lays out on each poll so the RecyclerView creates its rows. The count must match
        // exactly, so a list that holds more items never satisfies the wait.
        await("the list fills", () -> {
            layout(activity);
            RecyclerView list = activity.findViewById(listId);
            // Assumes the adapter is a BaseQuickAdapter; getData() is the list the adapter shows.
            return list != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count;
        });
        layout(activity);
        // One more layout after the data settles, so that position 0 has a view holder; otherwise
        // findViewHolderForAdapterPosition can return null.
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void feedbackReachesTheServerAndMyOrderAndTheVipGradesAreShown() throws Exception {
        // Seeds the backend before the app starts, so the first loads already see the grade and
        // the dial.
        StartJobsTest.server.addVipGrade("Gold", "30", "20");
        int dial = StartJobsTest.server.addDial(StartJobsTest.server.addDialCategory("Art"), "Moon", 2, "9.9", "", "", 0);
        MainActivity main = main();
        // Creates an order for the dial directly with the new user's token; it is never paid, so
        // My Order must show it with the pay_status_1 text.
        post("weChatPayCreateOrder", "{\"token\":\"" + AppPrefs.INSTANCE.getToken() + "\",\"dial_id\":" + dial + "}"); // left unpaid
        mineTab(main);

        StartJobsTest.tap(main, R.id.rl_user_feedback);
        Intent feedbackIntent = next(main, FeedBackActivity.class);
        Activity feedback = show(feedbackIntent, "feedback");
        StartJobsTest.tap(feedback, R.id.llType);
        Intent typeIntent = next(feedback, FeedBackTypeActivity.class);
        Activity type = show(typeIntent, "feedback-type");
        // The expected row count is the number of categories the server reports, so the first row
        // is tapped only once the whole list is shown.
        StartJobsTest.tap(firstRow(type, R.id.mRecyclerView, StartJobsTest.ask("v2/feedBackCategory").getAsJsonArray("data").size()));
        // Picking a category finishes the type screen with a result.
        assertTrue(type.isFinishing());
        // The type screen's result code and intent are handed to the feedback screen by hand, as
        // Robolectric leaves that delivery to the test.
        shadowOf(feedback).receiveResult(typeIntent, shadowOf(type).getResultCode(), shadowOf(type).getResultIntent());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("The strap came loose");
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("me@example.com");
        AppLauncher.screenshot(feedback, "test-feedback-filled");
        // Counted before submitting, so the new entry is found by index whatever earlier work left
        // on the server.
        int before = StartJobsTest.server.feedbacks().size();
        StartJobsTest.tap(feedback, R.id.tv_submit);
        await("the server keeps the feedback", () -> StartJobsTest.server.feedbacks().size() == before + 1);
        JsonObject kept = StartJobsTest.server.feedbacks().get(before);
        assertEquals("The strap came loose", kept.get("contents").getAsString());
        assertEquals("me@example.com", kept.get("contact").getAsString());
        assertEquals(1, kept.get("category_id").getAsInt()); // the first category picked
        await("the form closes", feedback::isFinishing);

        StartJobsTest.tap(main, R.id.rl_order);
        Activity orders = show(next(main, MyOrderActivity.class), "orders");
        // Exactly one order is expected, the unpaid one made above.
        View order = firstRow(orders, R.id.recycler_view, 1);
        AppLauncher.screenshot(orders, "test-orders-listed");
        assertEquals("Moon", ((TextView) order.findViewById(R.id.name)).getText().toString());
        assertEquals(orders.getString(R.string.pay_status_1), ((TextView) order.findViewById(R.id.desc)).getText().toString());

        StartJobsTest.tap(main, R.id.rl_member);
        Activity member = show(next(main, MemberCenterActivity.class), "member");
        // The grade list must hold as many rows as the server's getVipGrade data, and its first
        // row is the Gold grade added in setup.
        View grade = firstRow(member, R.id.recyclerView, StartJobsTest.ask("getVipGrade").getAsJsonArray("data").size());
        AppLauncher.screenshot(member, "test-member-grades");
        assertEquals("Gold", ((TextView) grade.findViewById(R.id.name)).getText().toString());
    }
    /** The token of a user who logged in with phone, outside the app. */
    static String phoneUser(String phone) throws Exception {
        // Asks for an SMS code, reads it back from the backend and logs in with it; the reply's
        // data.token is that user's session token.
        post("verify", "{\"phone\":\"" + phone + "\"}");
        String code = StartJobsTest.server.smsCode(phone);
        return post("login", "{\"phone\":\"" + phone + "\",\"verify_code\":\"" + code + "\"}")
                .getAsJsonObject("data").get("token").getAsString();
    }

    @Test
    public void aFamilyMemberLinkedWithTheirCodeIsListedWithTheirFiguresAndExported() throws Exception {
        // The relative is set up as a separate user, before the app's own user exists, with a
        // nickname, a step count and two heart-rate samples.
        String mum = phoneUser("13900000007");
        post("updateUser", "{\"token\":\"" + mum + "\",\"field\":\"nickname\",\"value\":\"Mum\"}");
        post("addOrUpdateIndicators", "{\"token\":\"" + mum + "\",\"step\":5678}");
        // create_time values are epoch seconds, here now minus 60 and now, so the older sample of
        // 71 comes first.
        long now = System.currentTimeMillis() / 1000;
        post("addHeartRateData", "{\"token\":\"" + mum + "\",\"data\":[{\"heart_rate\":71,\"create_time\":" + (now - 60)
                + "},{\"heart_rate\":72,\"create_time\":" + now + "}]}");

        Activity login = StartJobsTest.loginScreen();
        StartJobsTest.type(login, R.id.et_phone, "13800000008");
        StartJobsTest.tap(login, R.id.code_btn);
        await("a login code is sent", () -> StartJobsTest.server.smsCode("13800000008") != null);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        StartJobsTest.type(login, R.id.et_code, StartJobsTest.server.smsCode("13800000008"));
        StartJobsTest.tap(login, R.id.btn_login);
        // The new phone user passes through the units screen, then the birthday and body-profile
        // screens, to MainActivity. The controller is kept so the activity can be paused and
        // resumed later.
        ActivityController<MainActivity> controller = main(StartJobsTest.unitsToBirthday(show(next(login, UnitPreferenceSettingActivity.class), "units")));
        MainActivity main = controller.get();
        ViewGroup tabs = (ViewGroup) ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getChildAt(0);
        StartJobsTest.tap(tabs.getChildAt(3)); // the care tab

        StartJobsTest.tap(main, R.id.imm_add_account);
        Activity account = show(next(main, CareAccountActivity.class), "care-account");
        StartJobsTest.type(account, R.id.et_phone, "13900000007");
        StartJobsTest.tap(account, R.id.code_btn);
        await("the family member's code is sent", () -> StartJobsTest.server.smsCode("13900000007") != null);
        StartJobsTest.type(account, R.id.et_code, StartJobsTest.server.smsCode("13900000007"));
        ((Spinner) account.findViewById(R.id.spinner)).setSelection(1);
        layout(account);
        StartJobsTest.tap(account, R.id.btn_association);
        await("the link is made and the screen closes", account::isFinishing);

        controller.pause().resume(); // back at the care tab
        // After the resume, the care list must hold exactly the one linked member.
        View row = firstRow(main, R.id.recycleView, 1);
        AppLauncher.screenshot(main, "test-care-list");
        assertEquals("Mum", ((TextView) row.findViewById(R.id.iv_user_name)).getText().toString());
        assertEquals("Mother", ((TextView) row.findViewById(R.id.relation)).getText().toString());
        StartJobsTest.tap(row);
        Activity detail = show(next(main, CareDetailActivity.class), "care-detail");
        // The detail screen shows the step count that addOrUpdateIndicators stored for her.
        await("the detail shows her steps", () -> "5678".equals(((TextView) detail.findViewById(R.id.step_text)).getText().toString()));

        StartJobsTest.tap(detail, R.id.care_export);
        Activity export = show(next(detail, CareDataExportActivity.class), "care-export");
        StartJobsTest.tap(export, R.id.export);
        // A one-element array lets the lambda keep the first started intent;
        // getNextStartedActivity removes each intent it returns, so a later poll would otherwise
        // lose it.
        Intent[] shared = {null};
        await("the health sheet is shared", () -> shared[0] != null || (shared[0] = shadowOf(export).getNextStartedActivity()) != null);
        // The started intent wraps the ACTION_SEND intent in EXTRA_INTENT, and that inner intent
        // carries the file as EXTRA_STREAM.
        Intent send = shared[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)).endsWith(".xlsx"));
        // The sheet is found in the app's exportData files directory by its health_ prefix, and
        // the first match is taken.
        File sheet = export.getExternalFilesDir("exportData").listFiles((dir, name) -> name.startsWith("health_"))[0];
        try (XSSFWorkbook book = new XSSFWorkbook(sheet)) {
            // Row 0 is treated as a header; rows 1 and 2 hold the two heart rates as text, in the
            // order they were posted.
            assertEquals("71", book.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
            assertEquals("72", book.getSheetAt(0).getRow(2).getCell(0).getStringCellValue());
        }
    }
}
