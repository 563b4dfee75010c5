/*
 * Handles three buttons of the heart-rate screen, each picked by the mode given to the
 * constructor: closing the activity, opening the description activity, or toggling a live
 * measurement.
 */
package ui.heartrate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.binding.HeartRateBinding;
import app.media.MathFunction;

import com.velraro.app.hwear.R;
import com.velraro.watch.ui.home.heartrate.HeartRateActivity;
import com.velraro.watch.ui.home.heartrate.HeartRateDescActivity;

public final class HeartRateClickListener implements View.OnClickListener {
    public final int mode;
    public final HeartRateActivity activity;

    public HeartRateClickListener(HeartRateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 0: close, 1: open the description, otherwise: start or stop the measurement
        switch (this.mode) {
            case 0:
                Activity activity = this.activity;
                MathFunction.requireNonNullParam(activity, "this$0");
                activity.finish();
                return;
            case 1:
                Activity activity2 = this.activity;
                MathFunction.requireNonNullParam(activity2, "this$0");
                activity2.startActivity(new Intent(activity2, HeartRateDescActivity.class));
                return;
            default:
                HeartRateActivity activity3 = this.activity;
                MathFunction.requireNonNullParam(activity3, "this$0");
                // The clicked view's selected state records whether a measurement is running. It
                // is flipped only after the branch, so this read sees the state from before the
                // click.
                if (v.isSelected()) {
                    // This branch stops the measurement; the second argument to pushDataA is 0
                    // here and 1 when starting. The countdown is cancelled and its label reset,
                    // and visibility 4 (INVISIBLE) hides the measuring view while keeping its
                    // layout space.
                    activity3.healthManager.pushDataA(0, 0);
                    ((HeartRateBinding) activity3.getBinding()).measureButton.setText(activity3.getString(R.string.start_handle_test));
                    activity3.countDownTimer.cancel();
                    ((HeartRateBinding) activity3.getBinding()).restTimeText.setText(activity3.getString(R.string.rest_time));
                    ((HeartRateBinding) activity3.getBinding()).measuringView.setVisibility(4);
                    // All three tabs refetch once a measurement stops; starting one does not
                    // refetch.
                    activity3.dayTab.fetchHeartRate();
                    activity3.weekTab.fetchHeartRate();
                    activity3.monthTab.fetchHeartRate();
                } else {
                    activity3.healthManager.pushDataA(0, 1);
                    ((HeartRateBinding) activity3.getBinding()).measureButton.setText(activity3.getString(R.string.stop_handle_test));
                    // The countdown starts, and visibility 0 (VISIBLE) shows the measuring view.
                    activity3.countDownTimer.start();
                    ((HeartRateBinding) activity3.getBinding()).measuringView.setVisibility(0);
                }
                v.setSelected(!v.isSelected());
                return;
        }
    }
}
