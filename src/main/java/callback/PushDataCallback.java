package callback;

/**
 * Progress of a chunked push to the watch (dial file, dial background).
 */
public interface PushDataCallback {
    void onStart();

    void onProgress(int progress);

    void onComplete();

    /** The push ended early; msg says why (empty when there is nothing to add). */
    void onStop(String msg);
}
