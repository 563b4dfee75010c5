/*
 * Routes clicks on the temperature screen to one of three actions, chosen by the kind fixed at
 * construction, so one class can serve several views of the same activity. The toggle branch uses
 * the clicked view's selected flag to record whether a measurement is running. It sends the
 * matching mode value through the device controller, swaps the button label and starts or stops
 * the activity's countdown timer and countdown view. It flips the flag last, so the next click
 * takes the other branch.
 */
package app.temperature;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velraro.app.hwear.R;
import com.velraro.watch.ui.home.temperature.TemperatureActivity;
import com.velraro.watch.ui.home.temperature.TemperatureDescActivity;

import app.binding.ActivityTemperatureBinding;

public final class TemperatureActivityClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // 0 closes the screen, 1 opens the description, otherwise toggles the measurement
        switch (this.kind) {
            case 0:
                Activity this$0 = this.activity;
                int i = TemperatureActivity.DEFAULT_TAB;
                this$0.finish();
                return;
            case 1:
                Activity this$02 = this.activity;
                int i2 = TemperatureActivity.DEFAULT_TAB;
                this$02.startActivity(new Intent(this$02, TemperatureDescActivity.class));
                return;
            default:
                final TemperatureActivity this$03 = this.activity;
                int i3 = TemperatureActivity.DEFAULT_TAB;
                // The selected flag is the only record of a running measurement here: selected
                // means the previous click started one, so this click stops it.
                if (view.isSelected()) {
                    // The second argument sent with temperatureMode is 0 when stopping and 1 when
                    // starting.
                    this$03.deviceController.pushDataA(this$03.temperatureMode, 0);
                    ((ActivityTemperatureBinding) this$03.getBinding()).testStateText.setText(this$03.getString(R.string.start_handle_test));
                    this$03.countDownTimer.cancel();
                    ((ActivityTemperatureBinding) this$03.getBinding()).restTimeText.setText(this$03.getString(R.string.rest_time));
                    ((ActivityTemperatureBinding) this$03.getBinding()).countdownView.setVisibility(4);
                    // Once stopped, the day, week and month fragments each reload their stored
                    // records.
                    this$03.dayFragment.requestLocalData();
                    this$03.weekFragment.requestLocalData();
                    this$03.monthFragment.requestLocalData();
                } else {
                    this$03.deviceController.pushDataA(this$03.temperatureMode, 1);
                    ((ActivityTemperatureBinding) this$03.getBinding()).testStateText.setText(this$03.getString(R.string.stop_handle_test));
                    this$03.countDownTimer.start();
                    ((ActivityTemperatureBinding) this$03.getBinding()).countdownView.setVisibility(View.VISIBLE);
                }
                // The flag is flipped only after the branch has read the old value; flipping it
                // earlier would run the opposite branch.
                view.setSelected(!view.isSelected());
                return;
        }
    }

    public TemperatureActivityClickListener(TemperatureActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final int kind;
    public final TemperatureActivity activity;
}
