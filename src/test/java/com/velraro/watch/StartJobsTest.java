package com.velraro.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import app.util.AppPrefs;
import com.velraro.app.hwear.R;
import com.velraro.watch.ui.MainActivity;
import com.velraro.watch.ui.login.BirthdaySettingActivity;
import com.velraro.watch.ui.login.HeightEnSettingActivity;
import com.velraro.watch.ui.login.HeightSettingActivity;
import com.velraro.watch.ui.login.SexSettingActivity;
import com.velraro.watch.ui.login.WeightEnSettingActivity;
import com.velraro.watch.ui.login.WeightSettingActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import com.velraro.watch.ui.login.LoginActivity;
import com.velraro.watch.ui.mine.setting.webview.WebviewActivity;
import com.velraro.watch.ui.welcome.WelcomeActivity;
import com.velraro.watch.ui.welcome.agreement.AskAgreementActivity;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.server.BackendServer;

/** First launch, consent, login and auto-login, driven from the launcher as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartJobsTest {

    static BackendServer server;

    @Before
    public void backend() throws Exception {
        if (server == null) {
            server = new BackendServer(0);
            server.start();
            System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
        }
        server.firmware.clear(); // the server is shared: no update left on offer by an earlier test
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // a screen missing from the manifest fails
        systemApp(new Intent(Intent.ACTION_CHOOSER));
        AppPrefs.INSTANCE.getPrefs().edit().clear().commit();
        app.util.InstallationId.id = null; // a new install: a new tourist
    }

    /** Stands for the phone's own app that answers intent (the share sheet, the gallery). */
    static void systemApp(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "android";
        info.activityInfo.name = intent.getAction();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    static Activity show(Intent intent, String name) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        AppLauncher.idle();
        AppLauncher.screenshot(activity, "test-" + name);
        return activity;
    }

    static Intent next(Activity activity, Class<?> expected) throws Exception {
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                AppLauncher.idle();
            }
        }
        assertNotNull("nothing started after " + activity.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Taps a view as a user would: lays its screen out, scrolls to it, and fails unless it is inside the
     * screen, more than 0 wide and high, and shows a word or an image (a group: something inside it).
     */
    static void tap(View view) {
        String name = view.toString(); // names the view's id where it has a resource one
        layout(view.getRootView());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        layout(view.getRootView());
        assertTrue(name + " is not on the screen", view.isShown() && view.getGlobalVisibleRect(new Rect()));
        assertTrue(name + " shows neither a word nor an image", shows(view));
        view.performClick();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void layout(View screen) {
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
    }

    static boolean shows(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            boolean drawn = text.length() > 0 || (text.getHint() != null && text.getHint().length() > 0)
                    || (view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null)
                    || (view instanceof SwitchCompat && ((SwitchCompat) view).getThumbDrawable() != null)
                    || (view instanceof Switch && ((Switch) view).getThumbDrawable() != null);
            for (Drawable d : text.getCompoundDrawables()) {
                drawn |= d != null;
            }
            return drawn;
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null || view.getBackground() != null;
        }
        return !view.willNotDraw();
    }

    static Intent launcher() {
        Context ctx = RuntimeEnvironment.getApplication();
        return ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
    }

    @Test
    public void firstLaunchAsksForConsentAndAcceptingLeadsToLogin() throws Exception {
        Activity welcome = show(launcher(), "welcome");
        Activity agreement = show(next(welcome, AskAgreementActivity.class), "agreement");

        TextView content = agreement.findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        assertEquals(2, next(agreement, WebviewActivity.class).getIntExtra("KEY_TYPE", -1));

        tap(agreement, R.id.btn_agree);
        assertTrue(AppPrefs.INSTANCE.getPrivacy());
        Activity again = show(next(agreement, WelcomeActivity.class), "welcome-consented");
        show(next(again, LoginActivity.class), "login");
    }

    static Activity loginScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        return show(intent, "login");
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void phoneLoginNeedsAValidNumberAndTheCodeTheServerSent() throws Exception {
        Activity login = loginScreen();
        type(login, R.id.et_phone, "12345");
        assertTrue(!login.findViewById(R.id.code_btn).isEnabled());

        type(login, R.id.et_phone, "13800000042");
        login.findViewById(R.id.code_btn).performClick();
        String code = null;
        for (int i = 0; i < 100 && code == null; i++) {
            AppLauncher.idle();
            code = server.smsCode("13800000042");
        }
        assertNotNull("no code was sent", code);

        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        type(login, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_login).performClick();
        for (int i = 0; i < 20; i++) {
            AppLauncher.idle();
        }
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertNotNull(ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_code, code);
        login.findViewById(R.id.btn_login).performClick();
        show(next(login, BirthdaySettingActivity.class), "birthday");
        assertTrue(!AppPrefs.INSTANCE.getToken().isEmpty());
    }

    @Test
    public void touristLoginNeedsOnlyConsent() throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.btn_tourist_login).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_privacy_tip), ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.btn_tourist_login).performClick();
        next(login, BirthdaySettingActivity.class);
        assertTrue(AppPrefs.INSTANCE.isTourist());
    }

    @Test
    public void aStoredTokenLogsInWithoutAsking() throws Exception {
        Activity login = loginScreen();
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.btn_tourist_login).performClick();
        next(login, BirthdaySettingActivity.class);
        AppPrefs.INSTANCE.setPrivacy(true);

        Activity welcome = show(launcher(), "welcome-token");
        show(next(welcome, MainActivity.class), "main");
    }

    static Activity touristAtBirthday() throws Exception {
        Activity login = loginScreen();
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.btn_tourist_login).performClick();
        return show(next(login, BirthdaySettingActivity.class), "birthday");
    }

    static Activity step(Activity from, Class<?> to) throws Exception {
        from.findViewById(R.id.next).performClick();
        return show(next(from, to), to.getSimpleName());
    }

    static JsonObject serverUser() throws Exception {
        return ask("autoLogin").getAsJsonObject("data").getAsJsonObject("user");
    }

    /** The server's reply to the logged-in user's request to path. */
    static JsonObject ask(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(("{\"token\":\"" + AppPrefs.INSTANCE.getToken() + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void theBodyProfileIsStoredOnTheServerThenMainOpens() throws Exception {
        Activity birthday = touristAtBirthday();
        Activity sex = step(birthday, SexSettingActivity.class);
        Activity height = step(sex, HeightSettingActivity.class);
        Activity weight = step(height, WeightSettingActivity.class);
        step(weight, MainActivity.class);
        JsonObject user = serverUser();
        assertTrue(user.toString(), !user.get("birthday").getAsString().isEmpty());
        assertTrue(user.toString(), user.get("sex").getAsInt() > 0);
        assertTrue(user.toString(), user.get("height").getAsInt() > 0);
        assertTrue(user.toString(), !user.get("weight").getAsString().isEmpty());
    }

    @Test
    public void theImperialUnitChoosesTheImperialScreens() throws Exception {
        AppPrefs.INSTANCE.setMetricEnglishUnit(1);
        Activity sex = step(touristAtBirthday(), SexSettingActivity.class);
        Activity height = step(sex, HeightEnSettingActivity.class);
        step(height, WeightEnSettingActivity.class);
    }
}
