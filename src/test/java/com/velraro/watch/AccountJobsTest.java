package com.velraro.watch;

import static com.velraro.watch.StartJobsTest.next;
import static com.velraro.watch.StartJobsTest.show;
import static com.velraro.watch.WatchJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
        new StartJobsTest().backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION); // else MainActivity asks for them
    }

    /** A new tourist with a body profile, at MainActivity. */
    static MainActivity main() throws Exception {
        Activity sex = StartJobsTest.step(StartJobsTest.touristAtBirthday(), SexSettingActivity.class);
        Activity height = StartJobsTest.step(sex, HeightSettingActivity.class);
        Activity weight = StartJobsTest.step(height, WeightSettingActivity.class);
        return (MainActivity) StartJobsTest.step(weight, MainActivity.class);
    }

    /** Clicks the last tab (Mine). */
    static void mineTab(MainActivity main) {
        ViewGroup tabs = (ViewGroup) ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getChildAt(0);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
    }

    @Test
    public void aNewNicknameIsStoredOnTheServerAndSigningOutLeadsToLogin() throws Exception {
        MainActivity main = main();
        mineTab(main);
        main.findViewById(R.id.rl_user_info).performClick();
        Activity info = show(next(main, UserInfoActivity.class), "user-info");
        info.findViewById(R.id.rl_nickname).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_message)).setText("Runner");
        dialog.findViewById(R.id.tv_ok).performClick();
        await("the server keeps the nickname", () -> {
            try {
                return "Runner".equals(StartJobsTest.serverUser().get("nickname").getAsString());
            } catch (Exception e) {
                return false;
            }
        });
        await("the screen shows it", () -> "Runner".equals(((TextView) info.findViewById(R.id.tv_nickname)).getText().toString()));
        AppLauncher.screenshot(info, "test-user-info-nickname");
        await("the Mine tab shows it", () -> "Runner".equals(((TextView) main.findViewById(R.id.tv_nickname)).getText().toString()));

        main.findViewById(R.id.rl_setting).performClick();
        Activity setting = show(next(main, SettingActivity.class), "setting");
        setting.findViewById(R.id.sign_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        next(setting, LoginActivity.class);
        assertTrue(AppPrefs.INSTANCE.getToken().isEmpty());
        assertEquals(1004, StartJobsTest.ask("autoLogin").get("code").getAsInt());
    }
}
