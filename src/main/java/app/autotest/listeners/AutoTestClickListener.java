/*
 * Routes clicks on the auto-test settings screen to the activity. Mode 0 closes the screen, and
 * every other mode opens one of the activity's interval pickers. Modes come in pairs that open the
 * same picker: 1 and 2 open picker3, 3 and 4 open picker5, 5 and 6 open picker6, 7 and 8 open
 * picker4, 9 and 10 open picker1, and any other value opens picker2. The mode is fixed when the
 * listener is built, so each attached view always triggers the same action.
 */
package app.autotest.listeners;

import android.view.View;

import com.velraro.watch.ui.device.autotest.AutoTestSettingActivity;

public final class AutoTestClickListener implements View.OnClickListener {

    public final AutoTestSettingActivity activity;

    public AutoTestClickListener(
            AutoTestSettingActivity activity, int mode) {
        this.mode = mode;
        // This switch has only a default branch, so the activity is stored for every mode value.
        switch (mode) {
            default:
                this.activity = activity;
        }
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its call, so no branch falls through into the next. A mode
        // of 11 or more, or a negative one, opens picker2.
        switch (mode) {
            case 0: {
                AutoTestSettingActivity this$0 = activity;
                // Mode 0 ends the activity instead of opening a picker.
                this$0.finish();
                return;
            }
            case 1: {
                AutoTestSettingActivity this$0 = activity;
                this$0.showIntervalPicker3();
                return;
            }
            case 2: {
                AutoTestSettingActivity this$0 = activity;
                this$0.showIntervalPicker3();
                return;
            }
            case 3: {
                AutoTestSettingActivity this$0 = activity;
                this$0.showIntervalPicker5();
                return;
            }
            case 4: {
                AutoTestSettingActivity this$0 = activity;
                this$0.showIntervalPicker5();
                return;
            }
            case 5: {
                AutoTestSettingActivity this$0 = activity;
                this$0.showIntervalPicker6();
                return;
            }
            case 6: {
                AutoTestSettingActivity this$0 = activity;
                this$0.showIntervalPicker6();
                return;
            }
            case 7: {
                AutoTestSettingActivity this$0 = activity;
                this$0.showIntervalPicker4();
                return;
            }
            case 8: {
                AutoTestSettingActivity this$0 = activity;
                this$0.showIntervalPicker4();
                return;
            }
            case 9: {
                AutoTestSettingActivity this$0 = activity;
                this$0.showIntervalPicker1();
                return;
            }
            case 10: {
                AutoTestSettingActivity this$0 = activity;
                this$0.showIntervalPicker1();
                return;
            }
            default: {
                AutoTestSettingActivity this$0 = activity;
                this$0.showIntervalPicker2();
                return;
            }
        }
    }

    // Selects which view this listener was attached to
    public final int mode;
}
