/*
 * Click handling for the environment-temperature screen: type 0 closes the activity, and any other
 * type toggles a measurement. The button's selected state is the only record of whether a
 * measurement runs. Each click sends the matching start or stop value, changes the button text,
 * and starts or cancels the activity's countdown timer and shows or hides its view.
 */
package app.envtemperature.listener;

import android.view.View;

import com.velraro.app.hwear.R;
import com.velraro.watch.ui.home.envtemperature.EnvTemperatureActivity;

import app.binding.EnvTemperatureBinding;

/**
 * 环境温度-点击事件
 */
public final class EnvTemperatureClickListener implements View.OnClickListener {
    public final int type;
    public final EnvTemperatureActivity activity;

    /**
     * 环境温度-点击事件
     * 0 = finish activity
     * 其他 = 开始|结束测量
     */
    public EnvTemperatureClickListener(EnvTemperatureActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EnvTemperatureActivity activity = this.activity;
        switch (type) {
            case 0:
                activity.finish();
                break;
            default: {
                // Selected means a measurement is running, so this click stops it.
                boolean b = view.isSelected();
                if (b) {
                    // Sends 0 with the current measureType; the start branch sends 1 with the same
                    // type.
                    activity.healthManager.pushDataA(activity.measureType, 0);
                    ((EnvTemperatureBinding) activity.getBinding()).testButton.setText(activity.getString(R.string.start_handle_test));
                    activity.countDownTimer.cancel();
                    ((EnvTemperatureBinding) activity.getBinding()).restTimeText.setText(activity.getString(R.string.rest_time));
                    ((EnvTemperatureBinding) activity.getBinding()).countdownView.setVisibility(View.INVISIBLE);
                } else {
                    activity.healthManager.pushDataA(activity.measureType, 1);
                    ((EnvTemperatureBinding) activity.getBinding()).testButton.setText(activity.getString(R.string.stop_handle_test));
                    activity.countDownTimer.start();
                    ((EnvTemperatureBinding) activity.getBinding()).countdownView.setVisibility(View.VISIBLE);
                }
                // Flipped last so the next click takes the other branch.
                view.setSelected(!b);
            }
            break;
        }
    }

}
