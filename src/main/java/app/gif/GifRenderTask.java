/*
 * Renders the next GIF frame into the drawable's bitmap and reschedules itself after the delay the
 * native render call returns. On the last frame it posts the current loop number to the drawable's
 * handler m, and while the drawable is visible it keeps one message with code -1 queued there.
 * Each native call holds the GifInfoHandle's lock.
 */
package app.gif;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifInfoHandle;

public class GifRenderTask extends GifTask {
    public GifRenderTask(GifDrawable drawable2) {
        super(drawable2);
    }

    @Override
    public void step() {
        GifInfoHandle gifInfoHandle = drawable.g;
        Bitmap bitmap = drawable.f;
        long renderFrame;
        synchronized (gifInfoHandle) {
            // A non-negative result is the delay in milliseconds until the next frame; a negative
            // one takes the else branch below.
            renderFrame = GifInfoHandle.renderFrame(gifInfoHandle.a, bitmap);
        }
        if (renderFrame >= 0) {
            // For example, a result of 40 stores uptime plus 40 in c and reschedules this task on
            // drawable.a 40 ms from now.
            drawable.c = renderFrame + SystemClock.uptimeMillis();
            if (drawable.isVisible() && drawable.b) {
                GifDrawable gifDrawable = drawable;
                if (!gifDrawable.l) {
                    // Removing this task before scheduling it again keeps only one pending copy;
                    // the new future is stored in p.
                    gifDrawable.a.remove(this);
                    GifDrawable gifDrawable2 = drawable;
                    gifDrawable2.p = gifDrawable2.a.schedule(this, renderFrame, TimeUnit.MILLISECONDS);
                }
            }
            if (!drawable.h.isEmpty()) {
                GifInfoHandle frameHandle = drawable.g;
                int currentFrameIndex;
                synchronized (frameHandle) {
                    currentFrameIndex = GifInfoHandle.getCurrentFrameIndex(frameHandle.a);
                }
                // 渲染到最后一帧时发送当前循环序号
                if (currentFrameIndex == drawable.g.b() - 1) {
                    GifDrawable frame = drawable;
                    Handler handler = frame.m;
                    GifInfoHandle loopHandle = frame.g;
                    int i;
                    synchronized (loopHandle) {
                        i = GifInfoHandle.getCurrentLoop(loopHandle.a);
                    }
                    // Loop 0 is sent as it is; otherwise a loop number that has reached the loop
                    // count is lowered by one, so loop 3 with count 3 sends 2.
                    if (i != 0) {
                        GifInfoHandle countHandle = frame.g;
                        int loopCount;
                        synchronized (countHandle) {
                            loopCount = GifInfoHandle.getLoopCount(countHandle.a);
                        }
                        if (i >= loopCount) {
                            i--;
                        }
                    }
                    // Delivery is timed to c, the moment the next frame is due.
                    handler.sendEmptyMessageAtTime(i, drawable.c);
                }
            }
        } else {
            // Stores Long.MIN_VALUE in c and clears b, which the rescheduling check above requires
            // to be true.
            drawable.c = Long.MIN_VALUE;
            drawable.b = false;
        }
        // Time 0 is already past, so the -1 message is due at once; the hasMessages check keeps at
        // most one queued.
        if (drawable.isVisible() && !drawable.m.hasMessages(-1)) {
            drawable.m.sendEmptyMessageAtTime(-1, 0);
        }
    }
}
