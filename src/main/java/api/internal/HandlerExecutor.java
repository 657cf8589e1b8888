/*
 * Executor that runs each task by posting it to the wrapped Handler, so tasks run on that
 * handler's looper thread in the order they were submitted.
 */
package api.internal;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    private static String[] strings;
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    public static Executor create(Handler handler) {
        return new HandlerExecutor(handler);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
