package app.bootstrap;

/**
 * The type ReporterProvider holds; it declares no members.
 */
public interface ThrowableReporter {
}
