/*
 * Ignores every suppression: suppress records nothing, so no throwable is ever tracked.
 */
package app.bootstrap;

public final class NoOpSuppressionStrategy extends SuppressionStrategy {
    public void suppress(Throwable thrown, Throwable suppressed) {}
}
