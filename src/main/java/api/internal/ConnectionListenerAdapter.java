/*
 * Adapts background-state changes into a message with code 1 and a boxed Boolean, sent to the
 * manager's handler so the change is handled on that handler's thread.
 */
package api.internal;

import com.google.android.gms.common.api.internal.BackgroundDetector;

public final class ConnectionListenerAdapter implements BackgroundDetector.BackgroundStateChangeListener {
    private static String[] strings;
    public final GoogleApiManager manager;

    public ConnectionListenerAdapter(GoogleApiManager apiManager) {
        this.manager = apiManager;
    }

    @Override
    public final void onBackgroundStateChanged(boolean state) {
        // obtainMessage binds the message to the same handler that sends it, so the handler
        // reading code 1 receives the Boolean as the message object.
        GoogleApiManager.getHandler(this.manager).sendMessage(GoogleApiManager.getHandler(this.manager).obtainMessage(1, Boolean.valueOf(state)));
    }
}
