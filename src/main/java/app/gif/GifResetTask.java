/*
 * Resets the GIF decoder of drawable2 and, when the native reset succeeds, starts that drawable
 * again.
 */
package app.gif;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifInfoHandle;

public class GifResetTask extends GifTask {
    public final GifDrawable drawable2;

    public GifResetTask(GifDrawable drawable2, GifDrawable other) {
        // The base class checks other, not drawable2, before step runs, so the two drawables may
        // differ.
        super(other);
        this.drawable2 = drawable2;
    }

    @Override
    public void step() {
        GifInfoHandle handle = drawable2.g;
        boolean reset;
        synchronized (handle) {
            reset = GifInfoHandle.reset(handle.a);
        }
        if (reset) {
            drawable2.start();
        }
    }
}
