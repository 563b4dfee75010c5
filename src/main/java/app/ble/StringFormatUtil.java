package app.ble;

import app.media.MathFunction;

public final class StringFormatUtil {

    public static String formatChecked(int value, String str, String errorMsg) {
        String str2 = MathFunction.formatMessage(str, value);
        MathFunction.requireNonNullParam(str2, errorMsg);
        return str2;
    }
}
