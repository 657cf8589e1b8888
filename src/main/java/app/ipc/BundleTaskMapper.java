/*
 * Shared stateless continuation that takes a successful task's result, casts it to a Bundle, and
 * returns the task built from it by IpcClient.bundleToTask.
 */
package app.ipc;

import android.os.Bundle;
import app.tasks.SuccessContinuation;
import app.tasks.Task;

public final class BundleTaskMapper implements SuccessContinuation {

    public static final SuccessContinuation INSTANCE;

    static {
        INSTANCE = new BundleTaskMapper();
    }

    @Override
    public final Task then(Object obj) {
        return IpcClient.bundleToTask((Bundle) obj);
    }
}
