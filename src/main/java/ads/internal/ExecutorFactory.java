/*
 * Implementations take a thread factory and an int priority and return the ExecutorService built
 * from them.
 */
package ads.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/** Makes the executors that the measurement tasks run on. */
public interface ExecutorFactory {
    ExecutorService createExecutor(ThreadFactory threadFactory, int priority);
}
