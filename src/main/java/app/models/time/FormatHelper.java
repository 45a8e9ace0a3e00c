package app.models.time;

import java.util.Arrays;

/**
 * The steps that the models' toString, hashCode and the string formatting share.
 */
public final class FormatHelper {

    /** One step of a data class hashCode: (acc + value's hash) * multiplier. */
    public static int hashStep(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    /** Appends the last value and the closing character, and gives the finished text. */
    public static String close(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String format(Object[] args, int count, String format, String message) {
        return String.format(format, Arrays.copyOf(args, count));
    }

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }
}
