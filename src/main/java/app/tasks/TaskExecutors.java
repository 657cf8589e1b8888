/*
 * Holds shared executors: MAIN_THREAD is the default for TaskImpl's listener overloads that take
 * no executor, and Tasks.addListeners uses BACKGROUND.
 */
package app.tasks;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.Executor;

public final class TaskExecutors
{

    @RecentlyNonNull
    public static final Executor MAIN_THREAD = new MainThreadExecutor();

    public static final Executor BACKGROUND = new DirectExecutor();





    private static String[] messages;
}
