/*
 * Posts each Runnable to a Handler bound to the main Looper. Work submitted from any thread
 * therefore runs later on the main thread, not inside execute.
 */
package app.tasks2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

    private static String[] strings;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public MainThreadExecutor() {}

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }

}
