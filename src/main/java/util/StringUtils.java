package util;

/**
 * The StringBuilder tails that the data classes' toString methods share: append a number, then a suffix,
 * and return the text.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String appendAndBuild(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendInt(StringBuilder sb, int value, String suffix) {
        return appendAndBuild(sb, value, suffix);
    }

    public static String appendWithSuffix(StringBuilder sb, int value, String suffix) {
        return appendAndBuild(sb, value, suffix);
    }

    public static String appendLong(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
