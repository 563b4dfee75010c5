/*
 * Formats pattern with the first count elements of args in the given locale, then passes the
 * result and context to MathFunction.requireNotNullWithMessage before returning it.
 */
package chart;

import java.util.Arrays;
import java.util.Locale;

import app.media.MathFunction;

public final class StringFormatter {
    public static String formatLocalized(Object[] args, int count, Locale locale, String pattern, String context) {
        String result = String.format(locale, pattern, Arrays.copyOf(args, count));
        MathFunction.requireNotNullWithMessage(result, context);
        return result;
    }
}
