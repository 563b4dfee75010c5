/*
 * Routes a click to one of three BindDeviceActivity actions, chosen by the kind fixed at
 * construction. Kind 0 closes the activity, kind 1 starts a scan, and every other kind opens scan
 * selection, so one class can serve several buttons that each carry their own ordinal.
 */
package app.adapter2;

import android.view.View;

import com.velraro.watch.ui.device.BindDeviceActivity;

import app.media.MathFunction;

public final class BindDeviceClickListener implements View.OnClickListener {
    public final int kind;
    public final BindDeviceActivity activity;

    @Override
    public final void onClick(View view) {
        // The ordinal from the constructor picks the branch, and an unknown value is not rejected
        // but is treated as scan selection.
        switch (this.kind) {
            case 0: {
                BindDeviceActivity this_apply = this.activity;
                MathFunction.requireNonNullParam(this_apply, "this$0");
                this_apply.finish();
                return;
            }
            case 1: {
                BindDeviceActivity this_apply2 = this.activity;
                MathFunction.requireNonNullParam(this_apply2, "this$0");
                this_apply2.startScan();
                return;
            }
            default: {
                this.activity.toSelectScan();
                return;
            }
        }
    }

    public BindDeviceClickListener(BindDeviceActivity bindDeviceActivity, int ordinal) {
        this.kind = ordinal;
        this.activity = bindDeviceActivity;
    }
}
