package concurrent.executor;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler bound to an explicit Looper rather than to the constructing thread's.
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
        super(looper, callback);
    }
}
