/*
 * Two factory methods, one for scheduled executors and one for plain ones; both receive a
 * ThreadFactory alongside their pool-size arguments.
 */
package concurrent.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Makes the executors the library's clients run on; ExecutorProvider holds the one in use.
 */
public interface ExecutorFactory {

    ScheduledExecutorService newScheduledExecutor(int count, ThreadFactory factory, int corePoolSize);

    ExecutorService newExecutor(ThreadFactory factory, int maxPoolSize);
}
