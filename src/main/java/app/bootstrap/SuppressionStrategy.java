package app.bootstrap;

/**
 * Strategy for recording that one throwable suppressed another.
 */
public abstract class SuppressionStrategy {
    /**
     * Implementations may record the pair or ignore it.
     */
    public abstract void suppress(Throwable throwable, Throwable suppressed);
}
