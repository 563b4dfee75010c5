/*
 * Appends five strings in order to a new StringBuilder and returns the builder, so callers can
 * keep appending.
 */
package app.media;

public final class TextJoiner {
    public static StringBuilder concat(String first, String middle, String last, String separator, String bracket) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(middle);
        sb.append(last);
        sb.append(separator);
        sb.append(bracket);
        return sb;
    }
}
