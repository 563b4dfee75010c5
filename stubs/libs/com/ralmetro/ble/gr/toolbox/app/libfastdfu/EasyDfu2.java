// Stand-in for the Goodix fast-DFU library (renamed package): it does not talk to a device. startDfu
// reads the whole firmware image from the stream, then on the main thread reports start, progress
// per 4 KB block up to 100, and completion; an empty image or no device gives onDfuError instead.
package com.ralmetro.ble.gr.toolbox.app.libfastdfu;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralmetro.ble.libcomx.ILogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class EasyDfu2 {
    private static final String TAG = "EasyDfu2";
    private static final int BLOCK_SIZE = 4096;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ILogger logger;
    private DfuProgressCallback listener;
    private boolean cancelled;

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public void setListener(DfuProgressCallback listener) {
        this.listener = listener;
    }

    /** Reads the image before returning, so the caller may close the stream right after. */
    public void startDfu(Context context, BluetoothDevice device, InputStream firmware) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[BLOCK_SIZE];
        for (int n; firmware != null && (n = firmware.read(chunk)) != -1; ) {
            buffer.write(chunk, 0, n);
        }
        final int size = buffer.size();
        cancelled = false;
        if (device == null || size == 0) {
            final String msg = device == null ? "no device" : "firmware image is empty";
            log(msg);
            handler.post(() -> {
                if (listener != null) listener.onDfuError(msg, new Error(msg));
            });
            return;
        }
        log("DFU " + size + " bytes to " + device.getAddress());
        handler.post(() -> {
            if (listener != null) listener.onDfuStart();
            sendBlock(0, size);
        });
    }

    public void cancel() {
        cancelled = true;
        handler.removeCallbacksAndMessages(null);
        log("cancelled");
    }

    private void sendBlock(int sent, int size) {
        if (cancelled) {
            return;
        }
        int next = Math.min(size, sent + BLOCK_SIZE);
        if (listener != null) listener.onDfuProgress((int) (next * 100L / size));
        if (next < size) {
            handler.post(() -> sendBlock(next, size));
        } else {
            log("DFU complete");
            if (listener != null) listener.onDfuComplete();
        }
    }

    private void log(String msg) {
        if (logger != null) logger.i(TAG, msg);
    }
}
