/*
 * Creates a DeviceCommandTask for the connection and integer type, and queues it on the given
 * Handler.
 */
package app.ble;

import android.os.Handler;

public final class BleTaskPoster {

    public static void postTask(BleDeviceConnection bleConnection, int i, Handler handler) {
        final DeviceCommandTask task = new DeviceCommandTask(bleConnection ,i);
        handler.post(task);
    }
}
