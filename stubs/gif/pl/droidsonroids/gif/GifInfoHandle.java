/*
 * Stand-in for the native part of android-gif-drawable (GifInfoHandle over its libpl_droidsonroids_gif
 * code), which can't load in the JVM that hosts the tests and the start. This class comes ahead of
 * the library's own on the test class path, so the served library's Java part (GifDrawable, its
 * render task) runs against it; on a phone the served library stays whole. It reads the size from
 * the GIF's header and shows its first frame, still, as android.graphics.BitmapFactory decodes it.
 * Only the members that the app's GifDrawable calls reach are here.
 */
package pl.droidsonroids.gif;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.IOException;
import java.io.InputStream;

final class GifInfoHandle {
    private byte[] gif;

    GifInfoHandle(AssetFileDescriptor afd) throws IOException {
        try (InputStream in = afd.createInputStream()) {
            gif = in.readAllBytes();
        }
        if (gif.length < 10 || gif[0] != 'G' || gif[1] != 'I' || gif[2] != 'F') {
            throw new GifIOException(GifError.NOT_GIF_FILE.getErrorCode(), null);
        }
    }

    // The first frame drawn into the drawable's buffer; -1: no further frame to schedule.
    synchronized long renderFrame(Bitmap frameBuffer) {
        Bitmap frame = BitmapFactory.decodeByteArray(gif, 0, gif.length);
        if (frame != null) {
            new Canvas(frameBuffer).drawBitmap(frame, 0, 0, null);
        }
        return -1;
    }

    // The logical screen size: two little-endian shorts after "GIF89a".
    synchronized int getWidth() {
        return (gif[6] & 0xFF) | (gif[7] & 0xFF) << 8;
    }

    synchronized int getHeight() {
        return (gif[8] & 0xFF) | (gif[9] & 0xFF) << 8;
    }

    synchronized boolean isOpaque() {
        return false;
    }

    synchronized int getNumberOfFrames() {
        return 1;
    }

    synchronized int getCurrentFrameIndex() {
        return 0;
    }

    synchronized int getCurrentLoop() {
        return 0;
    }

    synchronized long restoreRemainder() {
        return 0;
    }

    synchronized void saveRemainder() {
    }

    synchronized void recycle() {
        gif = null;
    }

    synchronized boolean isRecycled() {
        return gif == null;
    }
}
