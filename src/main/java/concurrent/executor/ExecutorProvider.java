package concurrent.executor;

/**
 * Holds the {@link ExecutorFactory} in use, which defaults to {@link DefaultExecutorFactory}.
 */
public final class ExecutorProvider {
    public static final ExecutorFactory DEFAULT = new DefaultExecutorFactory(null);
    /**
     * Volatile, so a factory set on one thread is seen by every thread that later calls
     * getFactory.
     */
    public static volatile ExecutorFactory factory = DEFAULT;

    /**
     * Returns the current {@link ExecutorFactory}.
     */
    public static ExecutorFactory getFactory() {
        return factory;
    }
}
