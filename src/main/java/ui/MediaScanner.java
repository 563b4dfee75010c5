/*
 * Scans one file path through MediaScannerConnection: the constructor connects at once using the
 * application context, and the connect callback scans path or, if it is empty or null,
 * disconnects. The connection is closed when the scan completes.
 */
package ui;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    public final MediaScannerConnection connection;
    public final String path;


    public MediaScanner(Context context, String filePath) {
        path = filePath;
        connection = new MediaScannerConnection(context.getApplicationContext(), this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        if (!TextUtils.isEmpty(path)) {
            connection.scanFile(path, null);
        } else {
            connection.disconnect();
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
    }
}
