/*
 * Handles the metric weight screen's buttons, told apart by classId. The skip branch starts
 * MainActivity and closes this screen. The save branch reads the stored token, adds the picked
 * whole and tenth values from the activity's two wheel lists, and passes the result as text to
 * UpdateUserViewModel's updateUser under the field name weight.
 */
package app.onboarding;

import android.content.Intent;
import android.view.View;

import app.util.AppPrefs;

import com.velraro.watch.ui.MainActivity;
import com.velraro.watch.ui.login.WeightSettingActivity;

/**
 * Click handler for metric weight onboarding. classId 0 skips to MainActivity, and any other
 * value saves the picked weight in kilograms.
 */
public final class WeightClickListener implements View.OnClickListener {
    public final int classId;
    public final WeightSettingActivity weightSettingActivity;

    public WeightClickListener(WeightSettingActivity weightSettingActivity, int i) {
        this.classId = i;
        this.weightSettingActivity = weightSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        WeightSettingActivity activity = this.weightSettingActivity;
        switch (this.classId) {
            case 0:
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing removes this screen, so Back from MainActivity does not return here.
                activity.finish();
                return;
            default:
                // A missing token becomes an empty string, so updateUser always gets a non-null
                // value.
                String token2 = AppPrefs.INSTANCE.getToken2();
                if (token2 == null) {
                    token2 = "";
                }
                // Whole kilograms plus tenths, e.g. 65 and 3 give "65.3".
                double weight = activity.getWeightValues().get(activity.getSelectedWeight()).doubleValue()
                        + activity.getDecimalValues().get(activity.getSelectedDecimal()).doubleValue() * 0.1;
                app.stats.ViewModelProviders.get(activity, UpdateUserViewModel.class).updateUser(token2, "weight", String.valueOf(weight));
                return;
        }
    }
}
