package app.onboarding;

import android.view.View;

import app.util.AppPrefs;

import com.velraro.watch.ui.login.SexSettingActivity;

/**
 * Click handler for sex onboarding. classId 0 skips to the height screen, and any other value
 * saves the picked sex (1 male, 2 female).
 */
public final class SexClickListener implements View.OnClickListener {
    public final int classId;
    public final SexSettingActivity sexSettingActivity;

    public SexClickListener(SexSettingActivity sexSettingActivity, int i) {
        this.classId = i;
        this.sexSettingActivity = sexSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        SexSettingActivity activity = this.sexSettingActivity;
        switch (this.classId) {
            case 0:
                activity.navigateToHeightSetting();
                return;
            default:
                String token2 = AppPrefs.INSTANCE.getToken2();
                if (token2 == null) {
                    token2 = "";
                }
                // Wheel position 0 is male and 1 female; the server counts from 1.
                app.stats.ViewModelProviders.get(activity, UpdateUserViewModel.class).updateUser(token2, "sex", String.valueOf(activity.getSelectedPosition() + 1));
                return;
        }
    }
}
