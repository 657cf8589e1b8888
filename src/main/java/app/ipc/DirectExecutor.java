package app.ipc;

import java.util.concurrent.Executor;

/**
 * One shared instance; any exception from the task reaches the caller.
 */
public final class DirectExecutor implements Executor {

    public static final Executor INSTANCE;

    static {
        INSTANCE = new DirectExecutor();
    }

    // Runs the task on the calling thread.
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
