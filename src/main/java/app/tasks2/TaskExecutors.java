/*
 * Shared executors: one posts callbacks to the main thread, the other runs them at once on the
 * calling thread.
 */
package app.tasks2;

import java.util.concurrent.Executor;

public final class TaskExecutors {

    private static String[] strings;

    public static final Executor mainExecutor = new MainThreadExecutor();
    public static final Executor directExecutor = new DirectExecutor();
}
