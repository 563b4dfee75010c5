package app.ble;

import callback.PushDataCallback;
import model.SleepRequest;

/**
 * Forwards the current push progress to the push data callback.
 */
public final class PushDataTask implements Runnable {
    public final int mode;
    public final PushDataCallback callback;
    public final SleepRequest progress;

    @Override
    public final void run() {
        // Both branches pass progress.value to onProgress, so every mode behaves the same. A null
        // callback or progress throws NullPointerException.
        switch (this.mode) {
            case 0: {
                PushDataCallback callback = this.callback;
                SleepRequest progress = this.progress;
                callback.onProgress(progress.value);
                return;
            }
            default: {
                PushDataCallback callback = this.callback;
                SleepRequest progress = this.progress;
                callback.onProgress(progress.value);
                return;
            }
        }
    }

    public PushDataTask(PushDataCallback callback, SleepRequest sleepRequest, int n) {
        this.mode = n;
        this.callback = callback;
        this.progress = sleepRequest;
    }
}
