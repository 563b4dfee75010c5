/*
 * Replaces a DecimalFormat's symbols with the default locale's set, except that the decimal
 * separator becomes the given character.
 */
package app.care;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class DecimalSeparatorUtil {
    public static void setDecimalSeparator(char c, DecimalFormat decimalFormat) {
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator(c);
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
    }
}
