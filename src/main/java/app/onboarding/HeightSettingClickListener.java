/*
 * Handles the metric height step: id 0 skips to the metric weight screen, and any other id saves
 * the height chosen from the list through UpdateUserViewModel.
 */
package app.onboarding;

import android.content.Intent;
import android.view.View;

import app.util.AppPrefs;

import com.velraro.watch.ui.login.HeightSettingActivity;
import com.velraro.watch.ui.login.WeightSettingActivity;

public final class HeightSettingClickListener implements View.OnClickListener {
    public final int classId;
    public final HeightSettingActivity heightSettingActivity;

    public HeightSettingClickListener(HeightSettingActivity heightSettingActivity2, int i) {
        this.classId = i;
        this.heightSettingActivity = heightSettingActivity2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        HeightSettingActivity heightSettingActivity2 = this.heightSettingActivity;
        switch (i) {
            case 0:
                heightSettingActivity2.startActivity(new Intent(heightSettingActivity2, WeightSettingActivity.class));
                // Finishing right after starting the weight screen keeps this step off the back
                // stack.
                heightSettingActivity2.finish();
                return;
            default:
                String token2 = AppPrefs.INSTANCE.getToken2();
                if (token2 == null) {
                    token2 = "";
                }
                // heightIndex selects from heightList, and the value is sent unchanged as a string
                // under "height"; an out-of-range index makes get throw.
                app.stats.ViewModelProviders.get(heightSettingActivity2, UpdateUserViewModel.class).updateUser(token2, "height", String.valueOf(((Number) heightSettingActivity2.heightList.get(heightSettingActivity2.heightIndex)).intValue()));
                return;
        }
    }
}
