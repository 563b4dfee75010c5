/*
 * Holds a timestamp with a text, and toString returns just the text.
 */
package app.stats;

public class TimedText {
    public long timestamp;
    public String text;

    public TimedText(long timestamp, String text, int totalLength, int length) {
        this.timestamp = timestamp;
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
