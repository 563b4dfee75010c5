/*
 * Stores int and long values and reads int, long and string values in one private
 * SharedPreferences file, adding a fixed prefix to every key first. Each call goes through
 * getPrefs, which also keeps the fetched preferences in a public static field.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefStore {
    private static final String PREFIX = "wxop_";

    public static void writeInt(Context ctx, String key, int val) {
        // Every method adds the same prefix, so values stored here are found only through these
        // methods.
        key = PREFIX + key;
        SharedPreferences.Editor ed = getPrefs(ctx).edit();
        ed.putInt(key, val);
        ed.commit();
    }

    public static void writeLong(Context ctx, String key, long val) {
        key = PREFIX + key;
        SharedPreferences.Editor ed = getPrefs(ctx).edit();
        ed.putLong(key, val);
        ed.commit();
    }

    public static int readInt(Context ctx, String key, int defaultValue) {
        key = PREFIX + key;

        return getPrefs(ctx).getInt(key, defaultValue);
    }

    public static long readLong(Context ctx, String key, long defaultValue) {
        key = PREFIX + key;
        return getPrefs(ctx).getLong(key, defaultValue);
    }

    public static String readString(Context ctx, String key, String defaultValue) {
        key = PREFIX + key;
        return getPrefs(ctx).getString(key, defaultValue);
    }
    public static SharedPreferences prefs;
    public static synchronized SharedPreferences getPrefs(Context act) {
        // The named file is opened again on every call, and the default preferences are used only
        // if that returns null.
        prefs = act.getSharedPreferences(".mta-wxop", Context.MODE_PRIVATE);
        if(prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(act);
        }
        return prefs;
    }
}
