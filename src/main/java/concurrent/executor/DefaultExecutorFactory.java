/*
 * Creates executors that each run on a single thread, whatever counts or pool sizes callers pass,
 * and wraps them so callers cannot reconfigure them.
 */
package concurrent.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Implementation of {@link ExecutorFactory} that returns single-thread, non-configurable executors.
 */
public final class DefaultExecutorFactory implements ExecutorFactory {

    public DefaultExecutorFactory() {}

    public DefaultExecutorFactory(Messages unused) {
        this();
    }

    @Override public ScheduledExecutorService newScheduledExecutor(
            int count, ThreadFactory factory, int corePoolSize) {
        // count and corePoolSize are ignored; the pool always has exactly one core thread made by
        // the given factory.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, factory));
    }

    @Override public ExecutorService newExecutor(
            ThreadFactory factory, int maxPoolSize) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), factory);
        // With one core thread and an unbounded queue, extra tasks wait in line; core timeout lets
        // that thread end after 60 idle seconds.
        executor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(executor);
    }
}
