package app.ble;

import android.os.Handler;

import app.callback.ResultCallback;

public final class BleCallbackPoster {

    public static void postCallbackTask(BleConnection bleConnection, ResultCallback bleCallBack, int i, Handler handler) {
        BleSyncRunnable syncRunnable = new BleSyncRunnable(bleConnection, bleCallBack, i);
        handler.post(syncRunnable);
    }
}
