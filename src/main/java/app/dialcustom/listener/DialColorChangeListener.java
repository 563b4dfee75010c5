/*
 * Responds to a radio-button selection by looking up the checked button id in the activity's
 * colorIds, resolving that color resource to a color value, storing it in the activity's
 * dialConfig, and then redrawing the preview so that it shows the new color.
 */
package app.dialcustom.listener;

import android.widget.RadioGroup;

import com.velraro.watch.ui.device.dial.custom.DialCustomActivity;

import app.main.ConcatLogUtils;

/**
 * 自定义表盘-颜色监听器
 */
public final class DialColorChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final DialCustomActivity activity;

    /**
     * 自定义表盘-颜色监听器
     */
    public DialColorChangeListener(DialCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        DialCustomActivity activity = this.activity;
        // The checked id must be a key in colorIds, because a missing entry gives null, and that
        // null fails when it is unboxed for getColor.
        Integer colorRes = activity.colorIds.get(checkedId);
        int color = activity.getResources().getColor(colorRes);
        ConcatLogUtils.logConcat("checkedId=", checkedId, ", color=", color);
        activity.dialConfig.color = color;//颜色编辑
        activity.refreshPreview();//刷新预览
    }
}
