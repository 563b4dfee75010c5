/*
 * One click handler type serves both controls of the sport record activity; the mode given at
 * construction picks the branch, and the activity reference is the only other state it holds.
 */
package sportrecord;

import android.app.Activity;
import android.view.View;

import app.media.MathFunction;
import com.velraro.watch.ui.home.sportrecord.DeviceSportRecordActivity;

/**
 * 运动记录页面点击监听
 */
public final class SportRecordClickListener implements View.OnClickListener {
    /**
     * 0 opens the sport type picker; any other value closes the page.
     */
    public final int mode;
    public final DeviceSportRecordActivity activity;

    @Override
    public final void onClick(View view) {
        // 1. 点击更换运动类型
        switch (mode) {
            case 0:
                DeviceSportRecordActivity this$0 = this.activity;
                int i = DeviceSportRecordActivity.DEFAULT_TAB;
                MathFunction.requireNonNullParam(this$0, "this$0");
                // A new picker is built on every tap, so nothing is carried over from an earlier
                // opening.
                SportTypePicker sportTypePicker = new SportTypePicker(this$0);
                sportTypePicker.show();
                // The picker is preselected with the page's current sport type, set after show().
                sportTypePicker.setSelectedItem(this$0.getSportType());
                break;
            default:
                // 2. 关闭运动记录页面
                Activity this$02 = this.activity;
                int i2 = DeviceSportRecordActivity.DEFAULT_TAB;
                MathFunction.requireNonNullParam(this$02, "this$0");
                // Ends the activity directly; nothing is saved here first.
                this$02.finish();
                break;
        }
    }

    /**
     * Arguments come activity first, then mode, the reverse of the field order.
     */
    public SportRecordClickListener(DeviceSportRecordActivity deviceSportRecordActivity, int i) {
        this.mode = i;
        this.activity = deviceSportRecordActivity;
    }
}
