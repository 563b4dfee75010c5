/*
 * Runs the app under Robolectric as a plain program. main runs the launch test through JUnit,
 * prints each failure's trace and exits with 0 or 1. launch starts a backend, follows the chain of
 * started activities from the launcher intent and saves each screen as a PNG. idle and screenshot
 * are shared with the other tests, for waiting on background work and saving images.
 */
package com.velraro.watch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.server.BackendServer;

/**
 * The start of the app in its host: starts the backend stand-in, lets Robolectric create App and
 * launch the manifest's launcher activity, and saves a PNG of each screen it shows under
 * target/screens (following the screens each one starts). Not named *Test, so surefire skips it:
 * mvn -q test-compile exec:exec@launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // The exit status tells scripts whether the run passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Lets the app's background work post back to the main thread. */
    public static void idle() throws InterruptedException {
        // Fifty rounds of 10 ms of real sleep and 10 ms of looper time. This gives about half a
        // second of each, so work on real threads can post, and the main looper then runs what was
        // posted, with delays up to that time.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Uses the decor's laid-out size; a screen that has not been laid out has a width or
        // height of 0, which createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        // Creates target/screens when it is missing; a file of the same name is overwritten.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    @Test
    public void launch() throws Exception {
        // The server is built with port 0, and its real port is read back through port() when the
        // base URL is built.
        BackendServer server = new BackendServer(0);
        server.start();
        // Publishes the backend's address as the api.base.url system property before any activity
        // is built.
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // At most 10 screens; the loop also stops as soon as a screen starts nothing.
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            // File names are the screen's two-digit order and its class name, so they sort in the
            // order the screens were shown.
            File png = screenshot(activity, String.format("%02d-%s", screen, cls.getSimpleName()));
            System.out.println("showed " + cls.getName() + ", screenshot " + png);
            // The next screen is whichever activity this one started. Robolectric only records
            // that intent, so the loop builds the activity itself.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        server.stop();
    }
}
