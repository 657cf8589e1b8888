package app.analytics.internal;

// Holds a shared ThreadUtils instance
public final class ServiceHolder {
    private static String[] encodedStrings;
    /**
     * Starts as null and, being non-final, can be reassigned at any time.
     */
    public static ThreadUtils service;
}
