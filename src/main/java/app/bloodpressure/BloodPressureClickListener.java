/*
 * Routes clicks on the blood pressure screen to one of three behaviours, chosen by the action code
 * fixed at construction: closing the activity, opening the description screen, or starting and
 * stopping a measurement. The listener keeps no state of its own. Whether a test is running is
 * held in the clicked view's selected flag, and the toggle branch updates the activity's timer,
 * binding and fragments together to match it.
 */
package app.bloodpressure;

import android.app.Activity;
import android.content.Intent;

import com.velraro.app.hwear.R;
import com.velraro.watch.ui.home.bloodpressure.BloodPressureActivity;
import com.velraro.watch.ui.home.bloodpressure.BloodPressureDescActivity;

import databinding.ActivityBloodPressureBinding;
import app.media.MathFunction;

/** Blood pressure screen clicks: action 0 closes, 1 opens the description, any other toggles the test. */
public final class BloodPressureClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final BloodPressureActivity activity;
    public BloodPressureClickListener(BloodPressureActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0:
                Activity closeHost = activity;
                MathFunction.requireNonNullParam(closeHost, "this$0");
                closeHost.finish();
                    break;
            case 1:
                Activity descHost = activity;
                MathFunction.requireNonNullParam(descHost, "this$0");
                descHost.startActivity(new Intent(descHost, BloodPressureDescActivity.class));
                    break;
            default:
                final BloodPressureActivity testHost = activity;
                MathFunction.requireNonNullParam(testHost, "this$0");
                // A selected view means a test is running: stop it, otherwise start one.
                if (view.isSelected()) {
                    // When stopping, measureType goes to the activity's bleManager with 0; the
                    // start branch below passes 1. The button label, timer and animation are then
                    // switched to match.
                    testHost.bleManager.pushDataA(testHost.measureType, 0);
                    ((ActivityBloodPressureBinding) testHost.getBinding()).btnStartHandleTest.setText(testHost.getString(R.string.start_handle_test));
                    testHost.countDownTimer.cancel();
                    ((ActivityBloodPressureBinding) testHost.getBinding()).countDownTime.setText(testHost.getString(R.string.rest_time));
                    ((ActivityBloodPressureBinding) testHost.getBinding()).ivAnimation.setVisibility(4);
                    // All three period fragments refetch their data after a stop, never after a
                    // start.
                    testHost.dayFragment.fetchBloodPressureData();
                    testHost.weekFragment.fetchBloodPressureData();
                    testHost.monthFragment.fetchBloodPressureData();
                } else {
                    testHost.bleManager.pushDataA(testHost.measureType, 1);
                    ((ActivityBloodPressureBinding) testHost.getBinding()).btnStartHandleTest.setText(testHost.getString(R.string.stop_handle_test));
                    testHost.countDownTimer.start();
                    ((ActivityBloodPressureBinding) testHost.getBinding()).ivAnimation.setVisibility(0);
                }
                // Flipping the flag last sends the next click to the opposite branch; it must
                // follow the checks above, which read the old value.
                view.setSelected(!view.isSelected());
                    break;
        }
    }

}
