/*
 * Binds a fixed level and enabled and verbose flags to a Logger2, so callers pass only a message
 * and up to three arguments. Unused argument slots are filled with null.
 */
package app.analytics.internal;

public final class LevelLogger {
    public final int level;
    public final boolean enabled;
    public final boolean verbose;
    public final Logger2 logger;

    public LevelLogger(Logger2 logger2, int level, boolean enabled, boolean verbose) {
        this.logger = logger2;
        this.level = level;
        this.enabled = enabled;
        this.verbose = verbose;
    }

    public final void logMessage(String str) {
        this.logger.log(level, enabled, verbose, str, null, null, null);
    }

    public final void logWithArg(String str, Object obj) {
        this.logger.log(level, enabled, verbose, str, obj, null, null);
    }

    public final void logWithTwoArgs(String str, Object obj, Object obj2) {
        this.logger.log(level, enabled, verbose, str, obj, obj2, null);
    }

    public final void logWithThreeArgs(String msg, Object obj, Object obj2, Object obj3) {
        this.logger.log(level, enabled, verbose, msg, obj, obj2, obj3);
    }

    private static String[] levelLoggerKeys;

    // The names some callers use for the log methods above.
    public final void log(String str) {
        logMessage(str);
    }

    /**
     * Takes two arguments, not three, because it maps to logWithTwoArgs.
     */
    public final void log(String str, Object obj, Object obj2) {
        logWithTwoArgs(str, obj, obj2);
    }

    /**
     * logWith and logWithValue both pass one argument and behave the same.
     */
    public final void logWith(String str, Object obj) {
        logWithArg(str, obj);
    }

    public final void logWithValue(String str, Object obj) {
        logWithArg(str, obj);
    }

    public final void log(String str, Object obj, Object obj2, Object obj3) {
        logWithThreeArgs(str, obj, obj2, obj3);
    }
}
