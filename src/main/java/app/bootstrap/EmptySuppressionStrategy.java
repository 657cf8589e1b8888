/*
 * Discards every suppression report: suppress ignores both throwables and records nothing.
 */
package app.bootstrap;

public final class EmptySuppressionStrategy extends SuppressionStrategy {
    public void suppress(Throwable thrown, Throwable suppressed) {}
}
