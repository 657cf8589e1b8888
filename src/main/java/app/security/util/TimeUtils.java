package app.security.util;

/**
 * Utility class for some time related conversions.
 */
public final class TimeUtils {

    private static String[] strings;

    /**
     * Convert milliseconds to seconds.
     *
     * Returns the integer number of seconds, truncated toward zero, with the exception of passing
     * the special value {@code -1}, which is returned as-is.
     */
    public static int millisToSeconds(final int millis) {
        // -1 is passed through because division would turn it into 0. Other values truncate toward
        // zero, so 1999 gives 1 and -1500 gives -1.
        if (millis == -1) {
            return -1;
        }

        return millis / 1000;
    }
}
