/*
 * Formats a date with the given pattern in the default locale and shows the text in the view.
 */
package app.bloodpressure;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class PatternTextBinder {
    public static void setFormattedText(String pattern, Date date, String message, TextView textView) {
        String text = new SimpleDateFormat(pattern).format(date);
        textView.setText(text);
    }
}
