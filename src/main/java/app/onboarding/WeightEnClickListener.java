package app.onboarding;

import android.content.Intent;
import android.view.View;

import app.util.AppPrefs;

import com.velraro.watch.ui.MainActivity;
import com.velraro.watch.ui.login.WeightEnSettingActivity;

import java.util.Locale;

/**
 * Click handler for imperial weight onboarding. classId 0 skips to MainActivity, and any other
 * value converts the picked pounds and saves the weight in kilograms.
 */
public final class WeightEnClickListener implements View.OnClickListener {
    public final int classId;
    public final WeightEnSettingActivity weightEnSettingActivity;

    public WeightEnClickListener(WeightEnSettingActivity weightEnSettingActivity, int i) {
        this.classId = i;
        this.weightEnSettingActivity = weightEnSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        WeightEnSettingActivity activity = this.weightEnSettingActivity;
        switch (this.classId) {
            case 0:
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            default:
                String token2 = AppPrefs.INSTANCE.getToken2();
                if (token2 == null) {
                    token2 = "";
                }
                // Pounds plus tenths, e.g. 143 and 3 give 143.3 lb, sent as "65.0" kg.
                double lbWeight = activity.getLeftWeights().get(activity.getLeftSelection()).doubleValue()
                        + activity.getRightDecimals().get(activity.getRightSelection()).doubleValue() * 0.1;
                double kgWeight = lbWeight * 0.4535924;
                app.stats.ViewModelProviders.get(activity, UpdateUserViewModel.class).updateUser(token2, "weight", String.format(Locale.ROOT, "%.1f", kgWeight));
                return;
        }
    }
}
