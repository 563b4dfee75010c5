/*
 * A click listener tied to a WeatherSettingActivity, whose action code picks what happens: 0
 * finishes the activity, and any other value opens the temperature unit settings screen from it.
 */
package app.weather;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velraro.watch.ui.device.weather.WeatherSettingActivity;
import com.velraro.watch.ui.device.weather.WeatherTemperatureUnitSettingActivity;

/**
 * 天气设置页的点击事件监听器
 * 0 关闭页面,其他值打开温度单位设置页
 */
public final class WeatherSettingClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; for example, 2 behaves the same as 1.
     */
    public final int action;
    public final WeatherSettingActivity activity;

    /**
     * 构造函数
     * @param activity 当前 Activity 实例
     * @param action 操作类型(0=返回,其他=打开温度单位设置)
     */
    public WeatherSettingClickListener(WeatherSettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * 处理按钮点击事件
     * @param view 被点击的按钮视图
     */
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                final Activity parent = this.activity;
                parent.finish();
                break;
            default:
                // The unit screen is started from this activity, which is not finished and stays
                // beneath it.
                final Activity parameter = this.activity;
                parameter.startActivity(new Intent(parameter, WeatherTemperatureUnitSettingActivity.class));
        }
    }
}
