/*
 * Handles the sleep activity's buttons: mode 0 opens SleepDescActivity and any other mode finishes
 * the activity.
 */
package app.sleep;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.media.MathFunction;

import com.velraro.watch.ui.home.sleep.SleepActivity;
import com.velraro.watch.ui.home.sleep.SleepDescActivity;

public final class SleepNavListener implements View.OnClickListener {
    public final int mode;
    public final SleepActivity activity;

    @Override
    public final void onClick(View view2) {
        switch (this.mode) {
            default: {
                Activity activity = this.activity;
                MathFunction.requireNonNullParam(activity, "this$0");
                // Closes this screen and returns to the one below it in the back stack.
                activity.finish();
                break;
            }
            case 0: {
                Activity activity = this.activity;
                MathFunction.requireNonNullParam(activity, "this$0");
                // An explicit intent with the activity as context, so the description opens on top
                // and the sleep screen stays open.
                activity.startActivity(new Intent(activity, SleepDescActivity.class));
                break;
            }
        }
    }

    public SleepNavListener(SleepActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
