/*
 * Scans the compiled class directories for view-binding classes and inflates each one's layout
 * with a themed inflater. It collects every failure instead of stopping at the first. A class is
 * tried only if it has a public inflate(LayoutInflater, ViewGroup, boolean), implements
 * ViewBinding and that method is static. Each such class is inflated into a throwaway FrameLayout
 * parent without attaching to it. The test fails if any inflation throws or if no binding was
 * inflated at all.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;
import com.velraro.app.hwear.R;
import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every view binding in the build inflates its layout and finds each view it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflationTest {

    /**
     * Directories under target/classes, written with slashes; the class-name step turns each slash
     * into a dot, so each entry must match its classes' package exactly.
     */
    private static final String[] PACKAGES = {"app/binding", "binding", "databinding", "com/velraro/watch/databinding", "la"};

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Wrapping the application in the app theme makes theme attributes used by the layouts
        // resolve against that theme.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String pkg : PACKAGES) {
            File[] files = new File("target/classes", pkg).listFiles();
            // listFiles gives null for a directory that does not exist in this build, and that
            // package is skipped rather than counted as a failure.
            if (files == null) {
                continue;
            }
            for (File f : files) {
                String name = f.getName();
                // Nested and synthetic classes carry a '$' in their file name and are skipped, so
                // only top-level classes are loaded.
                if (!name.endsWith(".class") || name.contains("$")) {
                    continue;
                }
                Class<?> cls = Class.forName(pkg.replace('/', '.') + "." + name.replace(".class", ""));
                Method inflate;
                try {
                    inflate = cls.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
                } catch (NoSuchMethodException e) {
                    // A class without that exact public inflate signature is not a binding here
                    // and is passed over.
                    continue;
                }
                if (!ViewBinding.class.isAssignableFrom(cls) || !Modifier.isStatic(inflate.getModifiers())) {
                    continue;
                }
                try {
                    ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
                    View root = binding.getRoot();
                    assertTrue(root != null);
                    inflated++;
                } catch (Exception e) {
                    // Method.invoke wraps whatever inflate throws in an InvocationTargetException,
                    // so the cause is reported when there is one.
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    failures.add(cls.getName() + ": " + cause);
                }
            }
        }
        // The assertion message lists every failing class with its exception, one per line.
        assertEquals(String.join("\n", failures), 0, failures.size());
        // Guards against an empty pass, for example when every directory listing came back null
        // and nothing was checked.
        assertTrue(inflated > 0);
    }
}
