package app.onboarding;

import android.content.Intent;
import android.view.View;

import com.velraro.watch.ui.login.BirthdaySettingActivity;
import com.velraro.watch.ui.login.UnitPreferenceSettingActivity;

/**
 * Click handler for the unit choice. The spinners already saved the units, so skip (0) and next
 * (1) both go on to the profile screens, which read the saved metric/imperial choice.
 */
public final class UnitPreferenceClickListener implements View.OnClickListener {
    public final int classId;
    public final UnitPreferenceSettingActivity unitPreferenceSettingActivity;

    public UnitPreferenceClickListener(UnitPreferenceSettingActivity unitPreferenceSettingActivity, int i) {
        this.classId = i;
        this.unitPreferenceSettingActivity = unitPreferenceSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        UnitPreferenceSettingActivity activity = this.unitPreferenceSettingActivity;
        activity.startActivity(new Intent(activity, BirthdaySettingActivity.class));
        activity.finish();
    }
}
