package app.bloodpressure;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormatTextBinder {
    /* Formats date_message with the pattern and shows it in the text view. */
    public static void formatIntoView(Date date, String suffix, String pattern, Date date_message, String message, TextView textView) {
        // Only pattern and date_message shape the text. date, suffix and message are not read.
        String patternText = new SimpleDateFormat(pattern).format(date_message);
        textView.setText(patternText);
    }
}
