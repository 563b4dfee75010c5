/*
 * Wraps the connection, callback and job type i in a BleSyncRunnable and queues it on the Handler,
 * which later runs it on that Handler's thread.
 */
package app.ble;

import android.os.Handler;

import callback.ResultCallback;

public final class BleCallbackPoster {

    public static void postCallbackTask(BleDeviceConnection bleConnection, ResultCallback bleCallBack, int i, Handler handler) {
        BleSyncRunnable syncRunnable = new BleSyncRunnable(bleConnection, bleCallBack, i);
        handler.post(syncRunnable);
    }
}
