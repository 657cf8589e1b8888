/*
 * Supplies single-thread executors for ExecutorFactory. createExecutor delegates to
 * newSingleThreadExecutor, which builds a one-thread pool with an unbounded queue and wraps it so
 * callers cannot resize or reconfigure it.
 */
package ads.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorProvider implements ExecutorFactory {
   private static String[] lookupStrings;

   @Override
   public final ExecutorService createExecutor(ThreadFactory threadFactory, int priority) {
      return newSingleThreadExecutor(1, threadFactory, 1);
   }

   public ExecutorProvider(ThreadConfig config) {
   }

   // The int arguments are ignored: always one thread that may time out when idle.
   public static final ExecutorService newSingleThreadExecutor(int threadCount, ThreadFactory threadFactory, int priority) {
      // With an unbounded queue, extra tasks wait instead of being rejected.
      ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
      // The only thread exits after 60 idle seconds, and a new one starts with the next task.
      executor.allowCoreThreadTimeOut(true);
      return Executors.unconfigurableExecutorService(executor);
   }
}
