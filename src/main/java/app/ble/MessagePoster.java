/*
 * Posts a BleCommandTask built from the connection, value and kind onto the given handler.
 */
package app.ble;

import android.os.Handler;

public final class MessagePoster {
    public static void postMessage(BleDeviceConnection bleDeviceConnection, int value, int kind, Handler handler) {
        handler.post(new BleCommandTask(bleDeviceConnection, value, kind));
    }
}
