package app.ble;

import callback.PushDataCallback;
import kotlin.jvm.internal.Ref;

/**
 * Forwards the current push progress to the push data callback.
 */
public final class PushDataTask implements Runnable {
    public final int mode;
    public final PushDataCallback callback;
    public final Ref.IntRef progress;

    @Override
    public final void run() {
        // Both branches pass progress.element to onProgress, so every mode behaves the same. A null
        // callback or progress throws NullPointerException.
        switch (this.mode) {
            case 0: {
                PushDataCallback callback = this.callback;
                Ref.IntRef progress = this.progress;
                callback.onProgress(progress.element);
                return;
            }
            default: {
                PushDataCallback callback = this.callback;
                Ref.IntRef progress = this.progress;
                callback.onProgress(progress.element);
                return;
            }
        }
    }

    public PushDataTask(PushDataCallback callback, Ref.IntRef progressRef, int n) {
        this.mode = n;
        this.callback = callback;
        this.progress = progressRef;
    }
}
