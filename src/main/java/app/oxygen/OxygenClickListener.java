/*
 * Handles three kinds of clicks on the oxygen activity, chosen by type: 0 closes it, 1 opens the
 * description screen, and any other value toggles a measurement. The toggle keeps its on/off state
 * in the tapped view's selected flag. It drives the device, the button text, the countdown and the
 * measuring indicator together.
 */
package app.oxygen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velraro.app.hwear.R;
import com.velraro.watch.ui.home.oxygen.OxygenActivity;
import com.velraro.watch.ui.home.oxygen.OxygenDescActivity;

import app.binding.OxygenActivityBinding;

public final class OxygenClickListener implements View.OnClickListener {
    // Selects which view of the activity this listener handles
    public final int type;
    public final OxygenActivity activity;

    public OxygenClickListener(OxygenActivity oxygenActivity, int i) {
        this.type = i;
        this.activity = oxygenActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Activity activity = this.activity;
                activity.finish();
                return;
            }
            case 1: {
                Activity activity = this.activity;
                activity.startActivity(new Intent(activity, OxygenDescActivity.class));
                return;
            }
            default: {
                OxygenActivity activity = this.activity;
                // A selected view means a measurement is running
                if (view.isSelected()) {
                    // Stopping sends 0, cancels the countdown, hides the measuring view and
                    // refetches the day, week and month tabs so each reloads its data once
                    // measuring ends.
                    activity.deviceHelper.pushDataA(activity.channel, 0);
                    ((OxygenActivityBinding) activity.getBinding()).testButton.setText(activity.getString(R.string.start_handle_test));
                    activity.countDownTimer.cancel();
                    ((OxygenActivityBinding) activity.getBinding()).countdownText.setText(activity.getString(R.string.rest_time));
                    ((OxygenActivityBinding) activity.getBinding()).measuringView.setVisibility(4);
                    activity.dayTab.fetchBloodOxygenData();
                    activity.weekTab.fetchBloodOxygenData();
                    activity.monthTab.fetchBloodOxygenData();
                } else {
                    // Starting sends 1 and starts the countdown; the tabs are not refreshed on
                    // this path.
                    activity.deviceHelper.pushDataA(activity.channel, 1);
                    ((OxygenActivityBinding) activity.getBinding()).testButton.setText(activity.getString(R.string.stop_handle_test));
                    activity.countDownTimer.start();
                    ((OxygenActivityBinding) activity.getBinding()).measuringView.setVisibility(0);
                }
                // The flag is flipped after the branch because the branch reads the old state; the
                // next click then takes the other path.
                view.setSelected(!view.isSelected());
                return;
            }
        }
    }
}
