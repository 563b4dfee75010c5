/*
 * Click handler for the HRV screen, where action picks the behaviour: 0 closes the activity, 1
 * opens HRVDescActivity, and any other value toggles a measurement. The toggle treats the view's
 * selected state as the running flag. It tells hrvController to start or stop using the activity's
 * sampleInterval, and updates the button text, countdown timer and measuring view. After a stop it
 * also refreshes the day, week and month tabs.
 */
package app.hrv;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velraro.app.hwear.R;
import com.velraro.watch.ui.home.hrv.HRVActivity;
import com.velraro.watch.ui.home.hrv.HRVDescActivity;

import app.binding.HrvBinding;
import app.media.MathFunction;

public final class HRVClickListener implements View.OnClickListener {
    public final int action;
    public final HRVActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Activity activity2 = activity;
                int page = HRVActivity.DEFAULT_PAGE;
                MathFunction.requireNonNullParam(activity2, "this$0");
                activity2.finish();
                return;
            }
            case 1: {
                Activity activity3 = activity;
                int page2 = HRVActivity.DEFAULT_PAGE;
                MathFunction.requireNonNullParam(activity3, "this$0");
                activity3.startActivity(new Intent(activity3, HRVDescActivity.class));
                return;
            }
            default: {
                HRVActivity hRVActivity = activity;
                int page3 = HRVActivity.DEFAULT_PAGE;
                MathFunction.requireNonNullParam(hRVActivity, "this$0");
                // the selected state marks a running test
                if (view.isSelected()) {
                    // Stop path: 0 is passed where the start path passes 1. Afterwards the day,
                    // week and month tabs refetch their HRV data.
                    hRVActivity.hrvController.pushDataA(hRVActivity.sampleInterval, 0);
                    ((HrvBinding) hRVActivity.getBinding()).testButtonText.setText(hRVActivity.getString(R.string.start_handle_test));
                    // Cancelling the countdown and restoring the rest_time text returns the screen
                    // to idle. Visibility 4 is View.INVISIBLE, which keeps the view's layout
                    // space.
                    hRVActivity.countDownTimer.cancel();
                    ((HrvBinding) hRVActivity.getBinding()).timeText.setText(hRVActivity.getString(R.string.rest_time));
                    ((HrvBinding) hRVActivity.getBinding()).measuringView.setVisibility(4);
                    hRVActivity.dayTab.fetchHrvData();
                    hRVActivity.weekTab.fetchHrvData();
                    hRVActivity.monthTab.fetchHrvData();
                } else {
                    hRVActivity.hrvController.pushDataA(hRVActivity.sampleInterval, 1);
                    ((HrvBinding) hRVActivity.getBinding()).testButtonText.setText(hRVActivity.getString(R.string.stop_handle_test));
                    // The countdown starts together with the measurement. Visibility 0 is
                    // View.VISIBLE.
                    hRVActivity.countDownTimer.start();
                    ((HrvBinding) hRVActivity.getBinding()).measuringView.setVisibility(0);
                }
                // Flipped last, because both branches chose their path from the state before the
                // click.
                view.setSelected(!view.isSelected());
                return;
            }
        }
    }

    /**
     * action is fixed per instance and chooses the branch in onClick. The activity is checked for
     * null at each click.
     */
    public HRVClickListener(HRVActivity hRVActivity, int i) {
        this.action = i;
        this.activity = hRVActivity;
    }
}
