package ads.internal;

/**
 * Subclasses decide how a second throwable is recorded against the first.
 */
public abstract class SuppressHandler
{
    /**
     * @param existing the existing exception.
     * @param suppressed the new exception.
     */
    public abstract void handleSuppressed(Throwable existing, Throwable suppressed);
}
