package app.ui.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler bound to a given Looper. The behaviour is inherited from {@link Handler}.
 */
public final class LooperHandler extends Handler {

    /**
     * Messages and runnables posted to this handler run on the given looper's thread.
     */
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
