package app.ble;

import callback.ResultCallback;
import app.media.MathFunction;

public final class BleResultRunnable implements Runnable {

    public final int type;

    public final BleDeviceConnection device;

    public final String value;

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                MathFunction.requireNonNullParam(device, "");
                MathFunction.requireNonNullParam(value, "$value");
                break;
            }
            case 1: {
                MathFunction.requireNonNullParam(device, "");
                MathFunction.requireNonNullParam(value, "$value");
                break;
            }
            case 2:
                MathFunction.requireNonNullParam(device, "");
                MathFunction.requireNonNullParam(value, "$value");
                break;
            case 3:
                MathFunction.requireNonNullParam(device, "");
                MathFunction.requireNonNullParam(value, "$value");
                break;
            default:
                MathFunction.requireNonNullParam(device, "");
                MathFunction.requireNonNullParam(value, "$content");
                final ResultCallback<String> contentCallback = device.stringCallbackI;
                if (contentCallback != null) {
                    contentCallback.result(value);
                    break;
                }
                break;
        }
    }

    public BleResultRunnable(BleDeviceConnection device,
                             String str, int type) {
        this.type = type;
        switch (type) {
            default:
                this.device = device;
                this.value = str;
                return;
        }
    }
}
