/*
 * Turns a switch toggle on the auto-test settings screen into two effects: it stores the new
 * checked state in the shared AppPrefs singleton, then asks the activity to push one setting. The
 * int mode given at construction picks the feature, so one class serves several switches. Mode 0
 * is body temperature, 1 is HRV, 2 is pressure, 3 is heart, 4 is blood oxygen, and any other value
 * is blood pressure.
 */
package app.autotest.listeners;

import android.widget.CompoundButton;

import com.velraro.watch.ui.device.autotest.AutoTestSettingActivity;

import app.util.AppPrefs;

public final class AutoTestCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final AutoTestSettingActivity activity;

    public AutoTestCheckListener(
            AutoTestSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(
            CompoundButton buttonView, boolean isChecked) {
        // The sendSetting index does not follow the mode number. Modes 0, 1 and 2 call
        // sendSetting3, 4 and 5, while modes 3 and 4 call sendSetting0 and 1. A new case must pair
        // its preference and send method by feature, not by position.
        switch (mode) {
            case 0: {
                AutoTestSettingActivity this$0 = activity;

                AppPrefs settings = AppPrefs.INSTANCE;
                // In every branch the preference is written first and the activity's send method
                // is called second.
                settings.setAutoTestBodyTemperatureFeature(isChecked);

                this$0.sendSetting3();
                break;
            }
            case 1: {
                AutoTestSettingActivity this$0 = activity;

                AppPrefs settings = AppPrefs.INSTANCE;
                settings.setAutoTestHrvFeature(isChecked);

                this$0.sendSetting4();
                break;
            }
            case 2: {
                AutoTestSettingActivity this$0 = activity;

                AppPrefs settings = AppPrefs.INSTANCE;
                settings.setAutoTestPressureFeature(isChecked);

                this$0.sendSetting5();
                break;
            }
            case 3: {
                AutoTestSettingActivity this$0 = activity;

                AppPrefs settings = AppPrefs.INSTANCE;
                settings.setAutoTestHeartFeature(isChecked);

                this$0.sendSetting0();
                break;
            }
            case 4: {
                AutoTestSettingActivity this$0 = activity;

                AppPrefs settings = AppPrefs.INSTANCE;
                settings.setAutoTestBloodOxygenFeature(isChecked);

                this$0.sendSetting1();
                break;
            }
            // Any unmatched mode, including negatives or 5 and above, lands here and changes the
            // blood pressure setting.
            default: {
                AutoTestSettingActivity this$0 = activity;

                AppPrefs settings = AppPrefs.INSTANCE;
                settings.setAutoTestBloodPressureFeature(isChecked);

                this$0.sendSetting2();
            }
        }
    }

    // Selects which switch this listener was attached to
    public final int mode;
}
