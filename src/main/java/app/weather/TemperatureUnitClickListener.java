package app.weather;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.velraro.app.hwear.R;
import com.velraro.watch.ui.device.weather.WeatherTemperatureUnitSettingActivity;

import app.ble.BleCommandTask;
import app.ble.BleDeviceConnection;

import app.util.AppPrefs;

import app.main.UpdateFlags;

/**
 * 温度单位设置页的点击事件监听器
 * 0 关闭页面,1 选择单位 0,其他值选择单位 1
 */
public final class TemperatureUnitClickListener implements View.OnClickListener {
    public final int action;
    public final WeatherTemperatureUnitSettingActivity activity;

    /**
     * 构造函数
     * @param activity 当前 Activity 实例
     * @param action 操作类型(0=返回,1=单位 0,其他=单位 1)
     */
    public TemperatureUnitClickListener(WeatherTemperatureUnitSettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * 处理按钮点击事件
     * @param view 被点击的按钮视图
     */
    @Override
    public final void onClick(View view) {
        // Action 1 stores unit 0 and every other non-zero action stores unit 1. Both paths require
        // a connected and ready device.
        switch (action) {
            case 0:
                Activity parent = this.activity;
                parent.finish();
                break;
            case 1:
                WeatherTemperatureUnitSettingActivity unit = this.activity;
                // The BLE link must be connected and UpdateFlags.flagOne must be set.
                // Otherwise nothing is saved or sent, and only a toast is shown.
                if (unit.bleManager.isConnected && UpdateFlags.flagOne) {
                    // 保存温度单位并同步到设备
                    // The preference is written before the command is posted, so
                    // refreshUnitButtons below already sees the new unit.
                    AppPrefs.INSTANCE.setWeatherTemperatureUnit(0);
                    BleDeviceConnection bleConnection = unit.bleManager;
                    // The second argument is the unit and must match the value just saved. 14 is
                    // passed unchanged for both units.
                    BleCommandTask task0 = new BleCommandTask(bleConnection, 0, 14);
                    bleConnection.pushHandler.post(task0);
                    unit.refreshUnitButtons();
                } else {
                    Toast.makeText(unit, R.string.please_connect_device_first, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                WeatherTemperatureUnitSettingActivity activity = this.activity;
                WeatherTemperatureUnitSettingActivity deviceTemperature = activity;
                if (deviceTemperature.bleManager.isConnected && UpdateFlags.flagOne) {
                    // 保存温度单位并同步到设备
                    AppPrefs.INSTANCE.setWeatherTemperatureUnit(1);
                    BleDeviceConnection connection = deviceTemperature.bleManager;
                    // Unit 1 here pairs with preference value 1 above. Keep the two in step.
                    BleCommandTask task = new BleCommandTask(connection, 1, 14);
                    connection.pushHandler.post(task);
                    deviceTemperature.refreshUnitButtons();
                } else {
                    Toast.makeText(deviceTemperature, R.string.please_connect_device_first, Toast.LENGTH_SHORT).show();
                }
        }
    }
}
