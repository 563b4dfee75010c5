/*
 * Handles the birthday onboarding step. Id 0 skips ahead to the sex setting screen, and any other
 * id saves the date picked from the year, month and day lists through UpdateUserViewModel under
 * the field name "birthday".
 */
package app.onboarding;

import android.content.Intent;
import android.view.View;

import app.util.AppPrefs;

import com.velraro.watch.ui.login.BirthdaySettingActivity;
import com.velraro.watch.ui.login.SexSettingActivity;

public final class BirthdaySettingClickListener implements View.OnClickListener {
    public final int classId;
    public final BirthdaySettingActivity birthdaySettingActivity;

    public BirthdaySettingClickListener(BirthdaySettingActivity birthdaySettingActivity2, int i) {
        this.classId = i;
        this.birthdaySettingActivity = birthdaySettingActivity2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        BirthdaySettingActivity birthdaySettingActivity2 = this.birthdaySettingActivity;
        switch (i) {
            case 0:
                birthdaySettingActivity2.startActivity(new Intent(birthdaySettingActivity2, SexSettingActivity.class));
                // Finishing after starting the next screen keeps this step off the back stack.
                birthdaySettingActivity2.finish();
                return;
            default:
                String token2 = AppPrefs.INSTANCE.getToken2();
                if (token2 == null) {
                    token2 = "";
                }
                // The stored positions index into the year, month and day lists, so each must be
                // in range or get throws. For example, 1990, 3 and 7 become "1990-03-07", and the
                // year is never padded.
                int intValue = ((Number) birthdaySettingActivity2.years.get(birthdaySettingActivity2.yearPosition)).intValue();
                int intValue2 = ((Number) birthdaySettingActivity2.months.get(birthdaySettingActivity2.monthPosition)).intValue();
                int intValue3 = ((Number) birthdaySettingActivity2.days.get(birthdaySettingActivity2.dayPosition)).intValue();
                // Birthday is sent as yyyy-MM-dd with zero-padded month and day
                app.stats.ViewModelProviders.get(birthdaySettingActivity2, UpdateUserViewModel.class).updateUser(token2, "birthday", intValue + "-" + (intValue2 < 10 ? "0" + intValue2 : String.valueOf(intValue2)) + "-" + (intValue3 < 10 ? "0" + intValue3 : String.valueOf(intValue3)));
                return;
        }
    }
}
