/*
 * Carries a connection and a string for later execution: for types 0 to 3, run() only null-checks
 * both fields, while any other type passes the string to the connection's stringCallbackI if one
 * is set.
 */
package app.ble;

import callback.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class BleResultRunnable implements Runnable {

    public final int type;

    public final BleDeviceConnection device;

    public final String value;

    @Override
    public final void run() {
        // Every branch null-checks device and value first, so a null given to the constructor
        // throws when run() executes, not when the object is built.
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(device, "");
                Intrinsics.checkNotNullParameter(value, "$value");
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(device, "");
                Intrinsics.checkNotNullParameter(value, "$value");
                break;
            }
            case 2:
                Intrinsics.checkNotNullParameter(device, "");
                Intrinsics.checkNotNullParameter(value, "$value");
                break;
            case 3:
                Intrinsics.checkNotNullParameter(device, "");
                Intrinsics.checkNotNullParameter(value, "$value");
                break;
            default:
                Intrinsics.checkNotNullParameter(device, "");
                Intrinsics.checkNotNullParameter(value, "$content");
                // This is the field that BleSyncRunnable type 18 fills, possibly with null; a null
                // field means the value is dropped.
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
        // The switch has only a default branch, so every type stores both arguments unchanged.
        switch (type) {
            default:
                this.device = device;
                this.value = str;
                return;
        }
    }
}
