/*
 * Handles the two buttons of the clock edit screen, chosen by the mode given to the constructor:
 * mode 0 just closes the screen, and any other mode saves and sends the edited entry. The save
 * path copies the label from the screen's binding into the activity's config and persists it. It
 * then packs the config into a ClockBean, pushes that through the activity's repository,
 * broadcasts an update event and closes the screen.
 */
package app.clock;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import app.binding.ClockEditBinding;
import app.main.UpdateFlags;
import app.media.MathFunction;
import wearable.bean.ClockBean;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velraro.app.hwear.R;
import com.velraro.watch.model.db.config.BravaZoConfig;
import com.velraro.watch.ui.device.clock.edit.ClockEditActivity;

import org.litepal.crud.LitePalSupport;

public final class ClockEditClickListener implements View.OnClickListener {
    public final ClockEditActivity activity;
    /**
     * Selects the behaviour: 0 finishes the activity, and every other value runs the save-and-send
     * path.
     */
    public final int mode;

    public ClockEditClickListener(ClockEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Activity activity = this.activity;
                int defaultFlag = ClockEditActivity.DEFAULT_FLAG;
                MathFunction.requireNonNullParam(activity, "this$0");
                // Closes without touching config, so nothing is saved or sent.
                activity.finish();
                return;
            }
            default: {

                ClockEditActivity activity = this.activity;
                int defaultFlag = ClockEditActivity.DEFAULT_FLAG;
                MathFunction.requireNonNullParam(activity, "this$0");
                // Saving needs both a connected repository and UpdateFlags.flagOne. If either is
                // false, nothing is saved, a toast asks for a connection and the screen stays
                // open.
                if (activity.repository.isConnected && UpdateFlags.flagOne) {
                    BravaZoConfig obj = activity.config;
                    if (obj == null) {
                        // If the helper returns, throw null ends in a NullPointerException, so a
                        // null config never reaches the calls below. The same guard repeats before
                        // every read of config.
                        MathFunction.throwUninitialized("config");
                        throw null;
                    }
                    // Only the label comes from the view; every other value below is read from
                    // config as it stands.
                    obj.setLabel((((ClockEditBinding) activity.getBinding()).labelEdit.getText().toString()));
                    LitePalSupport obj2 = activity.config;
                    if (obj2 == null) {
                        MathFunction.throwUninitialized("config");
                        throw null;
                    }
                    // save() persists the config through LitePal before anything is sent. This is
                    // the only place the label is kept, since the ClockBean built below takes no
                    // label.
                    obj2.save();

                    BravaZoConfig obj3 = activity.config;
                    if (obj3 == null) {
                        MathFunction.throwUninitialized("config");
                        throw null;
                    }
                    int clockId = obj3.getClockId();
                    BravaZoConfig obj4 = activity.config;
                    if (obj4 == null) {
                        MathFunction.throwUninitialized("config");
                        throw null;
                    }
                    boolean checked1 = obj4.isChecked();
                    BravaZoConfig obj5 = activity.config;
                    if (obj5 == null) {
                        MathFunction.throwUninitialized("config");
                        throw null;
                    }
                    // The stored time is split by 60 into quotient and remainder: a value of 450
                    // gives time1 7 and time2 30.
                    int time1 = obj5.getTime() / 60;
                    BravaZoConfig obj6 = activity.config;
                    if (obj6 == null) {
                        MathFunction.throwUninitialized("config");
                        throw null;
                    }
                    int time2 = obj6.getTime() % 60;
                    BravaZoConfig obj7 = activity.config;
                    if (obj7 == null) {
                        MathFunction.throwUninitialized("config");
                        throw null;
                    }
                    boolean isCheckedOnlyOnce = obj7.isCheckedOnlyOnce();
                    BravaZoConfig obj8 = activity.config;
                    if (obj8 == null) {
                        MathFunction.throwUninitialized("config");
                        throw null;
                    }
                    boolean isCheckedDay1 = obj8.isCheckedDay1();
                    BravaZoConfig obj9 = activity.config;
                    if (obj9 == null) {
                        MathFunction.throwUninitialized("config");
                        throw null;
                    }
                    boolean isCheckedDay2 = obj9.isCheckedDay2();
                    BravaZoConfig obj10 = activity.config;
                    if (obj10 == null) {
                        MathFunction.throwUninitialized("config");
                        throw null;
                    }
                    boolean isCheckedDay3 = obj10.isCheckedDay3();
                    BravaZoConfig obj11 = activity.config;
                    if (obj11 == null) {
                        MathFunction.throwUninitialized("config");
                        throw null;
                    }
                    boolean isCheckedDay4 = obj11.isCheckedDay4();
                    BravaZoConfig obj12 = activity.config;
                    if (obj12 == null) {
                        MathFunction.throwUninitialized("config");
                        throw null;
                    }
                    boolean isCheckedDay5 = obj12.isCheckedDay5();
                    BravaZoConfig obj13 = activity.config;
                    if (obj13 == null) {
                        MathFunction.throwUninitialized("config");
                        throw null;
                    }
                    boolean isCheckedDay6 = obj13.isCheckedDay6();
                    BravaZoConfig obj14 = activity.config;
                    if (obj14 == null) {
                        MathFunction.throwUninitialized("config");
                        throw null;
                    }
                    // Each boolean becomes 1 or 0. The argument order is id, checked flag, the two
                    // time parts, only-once flag, then days 1 to 7.
                    ClockBean alarm = new ClockBean(clockId, checked1 ? 1 : 0, time1, time2, isCheckedOnlyOnce ? 1 : 0, isCheckedDay1 ? 1 : 0, isCheckedDay2 ? 1 : 0, isCheckedDay3 ? 1 : 0, isCheckedDay4 ? 1 : 0, isCheckedDay5 ? 1 : 0, isCheckedDay6 ? 1 : 0, obj14.isCheckedDay7() ? 1 : 0);
                    activity.repository.pushSetting(alarm);
                    // Posts "clock" under the action_update_clock key so observers of that key can
                    // refresh.
                    LiveEventBus.get("action_update_clock").post("clock");
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, R.string.set_success, 0).show();
                    // finish runs only after the push, event and toast, so on this branch the
                    // screen closes only once the entry has been sent.
                    activity.finish();
                    return;
                }
                Toast.makeText(activity, R.string.please_connect_device_first, 0).show();
                return;
            }
        }
    }
}
