package app.bootstrap;

/**
 * Holds the {@link ThrowableReporter} in use, which defaults to {@link NoOpReporter}.
 */
public final class ReporterProvider {
    public static final ThrowableReporter DEFAULT = new NoOpReporter(null);
    /**
     * Volatile, so a replacement reporter is visible to every thread calling getReporter.
     */
    public static volatile ThrowableReporter reporter = DEFAULT;

    /**
     * Returns the current {@link ThrowableReporter}.
     */
    public static ThrowableReporter getReporter() {
        return reporter;
    }
}
