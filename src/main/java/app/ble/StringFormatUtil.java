/*
 * Returns str followed by value in decimal, so "id=" and 7 give "id=7".
 */
package app.ble;

import kotlin.jvm.internal.Intrinsics;

public final class StringFormatUtil {

    public static String formatChecked(int value, String str, String errorMsg) {
        String str2 = Intrinsics.stringPlus(str, value);
        Intrinsics.checkNotNullParameter(str2, errorMsg);
        return str2;
    }
}
