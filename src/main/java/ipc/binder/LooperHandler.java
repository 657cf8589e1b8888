package ipc.binder;

import android.os.Handler;
import android.os.Looper;

/**
 * A {@link Handler} bound to an explicitly given {@link Looper}.
 */
public class LooperHandler extends Handler {

    /**
     * Creates a handler that processes messages on the given {@link Looper}.
     */
    public LooperHandler(Looper looper) {
        super(looper);
    }

    /**
     * Creates a handler that processes messages on the given {@link Looper} and
     * passes them to the given callback.
     *
     * @param callback The callback interface in which to handle messages, or null.
     */
    public LooperHandler(Looper looper, Callback callback) {
        // Each message goes to the callback first. If the callback is null or returns false,
        // handleMessage runs.
        super(looper, callback);
    }
}
