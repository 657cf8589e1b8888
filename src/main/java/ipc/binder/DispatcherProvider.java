package ipc.binder;

/**
 * Holds the {@link Dispatcher} in use, which defaults to {@link NoOpDispatcher}.
 */
public final class DispatcherProvider {
    public static final Dispatcher DEFAULT = new NoOpDispatcher(null);
    /**
     * Volatile, so a replacement dispatcher is visible to every thread calling getDispatcher.
     */
    public static volatile Dispatcher dispatcher = DEFAULT;

    /**
     * Returns the current {@link Dispatcher}.
     */
    public static Dispatcher getDispatcher() {
        return dispatcher;
    }

}
