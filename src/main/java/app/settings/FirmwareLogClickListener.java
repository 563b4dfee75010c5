/*
 * Dispatches clicks on the firmware log screen by the type given at construction. Type 0 closes
 * the activity; the other types act only while the activity reports a connection, otherwise the
 * click is ignored. Type 1 writes the value 128 through the activity's BleDeviceConnection. Type 2
 * and any higher type post a BleCommandTask to that connection's pushHandler, differing only in
 * the second argument, 1 versus 0.
 */
package app.settings;

import android.view.View;

import com.velraro.watch.ui.mine.setting.aboutus.FirmwareLogActivity;

import app.ble.BleCommandTask;
import app.ble.BleDeviceConnection;
import app.media.MathFunction;

public final class FirmwareLogClickListener implements View.OnClickListener {
    public final int type;
    public final FirmwareLogActivity activity;

    public FirmwareLogClickListener(FirmwareLogActivity firmwareLogActivity, int i) {
        this.type = i;
        this.activity = firmwareLogActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                FirmwareLogActivity firmwareLogActivity = this.activity;
                int i = FirmwareLogActivity.DEFAULT_VALUE;
                MathFunction.requireNonNullParam(firmwareLogActivity, "this$0");
                firmwareLogActivity.finish();
                break;
            case 1:
                FirmwareLogActivity firmwareLogActivity2 = this.activity;
                int i2 = FirmwareLogActivity.DEFAULT_VALUE;
                MathFunction.requireNonNullParam(firmwareLogActivity2, "this$0");
                if (firmwareLogActivity2.isConnected()) {
                    BleDeviceConnection bleDeviceConnection = firmwareLogActivity2.connection;
                    // This write is made directly on the click thread, unlike the other two
                    // commands, which are queued.
                    bleDeviceConnection.writeInt(128);
                }
                break;
            case 2:
                FirmwareLogActivity firmwareLogActivity3 = this.activity;
                int i3 = FirmwareLogActivity.DEFAULT_VALUE;
                MathFunction.requireNonNullParam(firmwareLogActivity3, "this$0");
                if (firmwareLogActivity3.isConnected()) {
                    BleDeviceConnection bleDeviceConnection2 = firmwareLogActivity3.connection;
                    // Handler.post only queues the task, so it runs later on the handler's looper
                    // thread and onClick returns at once; the connected check is not repeated when
                    // the task runs.
                    bleDeviceConnection2.pushHandler.post(new BleCommandTask(bleDeviceConnection2, 1, 11));
                }
                break;
            default:
                FirmwareLogActivity firmwareLogActivity4 = this.activity;
                int i4 = FirmwareLogActivity.DEFAULT_VALUE;
                MathFunction.requireNonNullParam(firmwareLogActivity4, "this$0");
                if (firmwareLogActivity4.isConnected()) {
                    BleDeviceConnection bleDeviceConnection3 = firmwareLogActivity4.connection;
                    bleDeviceConnection3.pushHandler.post(new BleCommandTask(bleDeviceConnection3, 0, 11));
                    break;
                }
                break;
        }
    }
}
