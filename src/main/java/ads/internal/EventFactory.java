package ads.internal;

/** The event logging switches. */
public interface EventFactory {
    boolean isAvailable();

    boolean isDebugEnabled();

    boolean isLoggingEnabled();

    boolean isSampledEnabled();
}
