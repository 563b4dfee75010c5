/*
 * Handles the three buttons of the pressure measurement screen: actionId 0 closes the activity, 1
 * opens PressureDescActivity, and any other value starts or stops a manual measurement. The button
 * view's selected state records whether a measurement is running. It is flipped after each toggle,
 * so the two halves of the default branch alternate.
 */
package pressure;

import android.content.Intent;
import android.view.View;

import com.velraro.app.hwear.R;
import com.velraro.watch.ui.home.pressure.PressureActivity;
import com.velraro.watch.ui.home.pressure.PressureDescActivity;

import app.binding.ActivityPressureBinding;
import app.media.MathFunction;

public final /* synthetic */ class PressureClickListener implements View.OnClickListener {
    public final /* synthetic */ int actionId;
    public final /* synthetic */ PressureActivity activity;

    public /* synthetic */ PressureClickListener(PressureActivity pressureActivity, int i) {
        this.actionId = i;
        this.activity = pressureActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                PressureActivity pressureActivity = this.activity;
                MathFunction.requireNonNullParam(pressureActivity, "this$0");
                pressureActivity.finish();
                return;
            case 1:
                PressureActivity pressureActivity2 = this.activity;
                MathFunction.requireNonNullParam(pressureActivity2, "this$0");
                pressureActivity2.startActivity(new Intent(pressureActivity2, PressureDescActivity.class));
                return;
            default:
                PressureActivity pressureActivity3 = this.activity;
                MathFunction.requireNonNullParam(pressureActivity3, "this$0");
                // Selected means a measurement is running. This half sends pushDataA with 0,
                // restores the start label and the rest-time text, and cancels the timer. It hides
                // the countdown with INVISIBLE (4), which keeps its layout space, and asks the
                // day, week and month tabs to reload.
                if (view.isSelected()) {
                    pressureActivity3.healthManager.pushDataA(pressureActivity3.measureType, 0);
                    ((ActivityPressureBinding) pressureActivity3.getBinding()).testButton.setText(pressureActivity3.getString(R.string.start_handle_test));
                    pressureActivity3.countDownTimer.cancel();
                    ((ActivityPressureBinding) pressureActivity3.getBinding()).restTimeText.setText(pressureActivity3.getString(R.string.rest_time));
                    ((ActivityPressureBinding) pressureActivity3.getBinding()).countdownView.setVisibility(4);
                    pressureActivity3.dayTab.requestData();
                    pressureActivity3.weekTab.requestData();
                    pressureActivity3.monthTab.requestData();
                } else {
                    // Not selected starts a run: pushDataA gets 1, the timer starts and the
                    // countdown is shown with VISIBLE (0).
                    pressureActivity3.healthManager.pushDataA(pressureActivity3.measureType, 1);
                    ((ActivityPressureBinding) pressureActivity3.getBinding()).testButton.setText(pressureActivity3.getString(R.string.stop_handle_test));
                    pressureActivity3.countDownTimer.start();
                    ((ActivityPressureBinding) pressureActivity3.getBinding()).countdownView.setVisibility(0);
                }
                // The state is flipped only after the branch has run, so the next tap takes the
                // opposite half.
                view.setSelected(!view.isSelected());
                return;
        }
    }
}
