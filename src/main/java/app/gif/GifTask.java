/*
 * Base Runnable for GIF work on one drawable: run skips step when drawable.g.d() returns true, and
 * any throwable from step is first reported to the default uncaught handler and then rethrown.
 */
package app.gif;

import pl.droidsonroids.gif.GifDrawable;

public abstract class GifTask implements Runnable {
    public final GifDrawable drawable;

    public GifTask(GifDrawable drawable2) {
        drawable = drawable2;
    }

    @Override
    public final void run() {
        try {
            if (!drawable.g.d()) {
                step();
            }
        } catch (Throwable th) {
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
            }
            // Rethrowing after the report lets the failure still propagate to the thread running
            // the task.
            throw th;
        }
    }

    public abstract void step();
}
