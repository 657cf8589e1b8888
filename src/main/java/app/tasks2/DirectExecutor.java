/*
 * Runs each Runnable at once on the calling thread, so callbacks finish before execute returns.
 */
package app.tasks2;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    private static String[] strings;

    public DirectExecutor() {}

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
