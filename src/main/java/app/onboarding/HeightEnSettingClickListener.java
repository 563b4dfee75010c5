/*
 * Handles the imperial height step. Id 0 skips to the imperial weight screen, and any other id
 * turns the chosen feet and inch list entries into whole centimetres and saves them as "height"
 * through UpdateUserViewModel.
 */
package app.onboarding;

import android.content.Intent;
import android.view.View;

import app.util.AppPrefs;
import app.util.LogUtils;

import com.velraro.watch.ui.login.HeightEnSettingActivity;
import com.velraro.watch.ui.login.WeightEnSettingActivity;

public final class HeightEnSettingClickListener implements View.OnClickListener {
    public final int classId;
    public final HeightEnSettingActivity heightEnSettingActivity;

    public HeightEnSettingClickListener(HeightEnSettingActivity heightEnSettingActivity2, int i) {
        this.classId = i;
        this.heightEnSettingActivity = heightEnSettingActivity2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        HeightEnSettingActivity heightEnSettingActivity2 = this.heightEnSettingActivity;
        switch (i) {
            case 0:
                heightEnSettingActivity2.startActivity(new Intent(heightEnSettingActivity2, WeightEnSettingActivity.class));
                heightEnSettingActivity2.finish();
                return;
            default:
                String token2 = AppPrefs.INSTANCE.getToken2();
                if (token2 == null) {
                    token2 = "";
                }
                int feet = ((Number) heightEnSettingActivity2.feetList.get(heightEnSettingActivity2.feetIndex)).intValue();
                // The inch entry is added as tenths of a foot, so feet 5 with inch value 7 give
                // 5.7.
                double heightFt = ((Number) heightEnSettingActivity2.inchList.get(heightEnSettingActivity2.inchIndex)).intValue() * 0.1d + feet;
                // The value is feet times 30.48, truncated toward zero by the int cast, so 5.7 ×
                // 30.48 = 173.736 gives 173.
                int heightCm = (int) (30.48d * heightFt);
                LogUtils.log("heightFt=" + heightFt + ",heightCm=" + heightCm);
                // The server receives the centimetre value as a decimal string.
                app.stats.ViewModelProviders.get(heightEnSettingActivity2, UpdateUserViewModel.class).updateUser(token2, "height", String.valueOf(heightCm));
                return;
        }
    }
}
