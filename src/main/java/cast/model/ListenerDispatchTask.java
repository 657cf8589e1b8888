/*
 * Reports the outcome of a connection attempt to the channels registered on a CastClientImpl. On
 * success it marks the controller connected, ready and active before calling onConnected. On
 * failure it lowers the state, passes the code to onConnectionFailed and then resets the
 * controller.
 */
package cast.model;

import java.util.Iterator;
import java.util.List;

public final class ListenerDispatchTask implements Runnable {
    private static String[] lookupStrings;
    public final CastDeviceListener owner;
    public final int eventType;

    public ListenerDispatchTask(CastDeviceListener progressListener, int i) {
        this.owner = progressListener;
        this.eventType = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CastDeviceListener progressListener = this.owner;
        int i = this.eventType;
        // 0 means the connection succeeded; any other value is an error code
        if (i == 0) {
            CastClientImpl.setConnectionState(progressListener.controller, Constants.TWO);
            CastClientImpl.setConnectionReady(progressListener.controller, true);
            CastClientImpl.setSessionActive(progressListener.controller, true);
            // Iteration runs inside a lock on the listener list itself, so code synchronizing on
            // the same list cannot change it mid-loop.
            synchronized (CastClientImpl.getListeners(progressListener.controller)) {
                Iterator<CastChannel> it = ((List<CastChannel>) CastClientImpl.getListeners(progressListener.controller)).iterator();
                while (it.hasNext()) {
                    it.next().onConnected();
                }
            }
            return;
        }
        // The state is lowered before listeners are told, so a listener reading it during
        // onConnectionFailed sees the failed state.
        CastClientImpl.setConnectionState(progressListener.controller, Constants.ONE);
        synchronized (CastClientImpl.getListeners(progressListener.controller)) {
            Iterator<CastChannel> it2 = ((List<CastChannel>) CastClientImpl.getListeners(progressListener.controller)).iterator();
            while (it2.hasNext()) {
                it2.next().onConnectionFailed(i);
            }
        }
        // The reset runs only after every channel has received the error code.
        CastClientImpl.resetState(progressListener.controller);
    }
}
