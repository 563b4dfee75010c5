/*
 * Global static slot for a Context; it stays null until some code assigns it.
 */
package app.gif;

import android.annotation.SuppressLint;
import android.content.Context;

public class ContextHolder {
    @SuppressLint({"StaticFieldLeak"})
    public static Context context;
}
