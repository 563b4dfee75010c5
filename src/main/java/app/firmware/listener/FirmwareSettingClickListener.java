/*
 * Handles a click on a firmware system setting entry, where the int given at construction picks
 * the action. Zero closes the activity. Any other value sends sendCommandTen through the
 * activity's BleDeviceConnection, but only while its isConnected flag is set, and otherwise the
 * click does nothing.
 */
package app.firmware.listener;

import android.view.View;

import com.velraro.watch.ui.mine.setting.firmwaresystem.FirmwareSystemSettingActivity;

import app.ble.BleDeviceConnection;

/**
 * 固件系统设置-点击事件
 */
public final class FirmwareSettingClickListener implements View.OnClickListener {
    public final int type;

    public final FirmwareSystemSettingActivity activity;

    /**
     * 固件系统设置-点击事件
     * 0 = finish activity
     * 1..4 = 已连接时发送命令 0..3
     * 其他 = 已连接时发送命令 4
     */
    public FirmwareSettingClickListener(FirmwareSystemSettingActivity activity, int actType) {
        this.type = actType;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FirmwareSystemSettingActivity activity = this.activity;
        // Types 1 to 4 send their own value minus one as the command argument, so type 3 sends 2.
        int typeVal = type;
        if (typeVal == 0)
            activity.finish();
        else {
            // The controller is fetched from the activity on every click instead of being stored
            // in this listener.
            BleDeviceConnection _controller = activity.getSettingsController();
            switch (typeVal) {
                case 1: {
                    if (_controller.isConnected) {
                        _controller.sendCommandTen(0);
                    }
                }
                break;
                case 2: {
                    if (_controller.isConnected) {
                        _controller.sendCommandTen(1);
                    }
                }
                break;
                case 3: {
                    if (_controller.isConnected) {
                        _controller.sendCommandTen(2);
                    }
                }
                break;
                case 4: {
                    if (_controller.isConnected) {
                        _controller.sendCommandTen(3);
                    }
                }
                break;
                // Every value other than 0 to 4 lands here, including negatives and numbers above
                // 4, so each of them sends argument 4 and none of them is ignored.
                default: {
                    if (_controller.isConnected) {
                        _controller.sendCommandTen(4);
                    }
                }
                break;
            }
        }
    }

}
