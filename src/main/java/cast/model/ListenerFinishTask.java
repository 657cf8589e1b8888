package cast.model;

import java.util.Iterator;
import java.util.List;

/**
 * Runnable that reports a disconnect reason to every channel, then resets the controller.
 */
public final class ListenerFinishTask implements Runnable {
    private static String[] lookupStrings;
    public final ProgressListener owner;
    public final int eventType;

    public ListenerFinishTask(ProgressListener progressListener, int i) {
        this.owner = progressListener;
        this.eventType = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ProgressListener progressListener = this.owner;
        int i = this.eventType;
        // Disconnect begins before the state change and the channel callbacks.
        CastClientImpl.beginDisconnect(progressListener.controller);
        CastClientImpl.setConnectionState(progressListener.controller, ConnectionState.DISCONNECTED);
        synchronized (CastClientImpl.getListeners(progressListener.controller)) {
            Iterator<CastChannel> it = ((List<CastChannel>) CastClientImpl.getListeners(progressListener.controller)).iterator();
            while (it.hasNext()) {
                it.next().onDisconnected(i);
            }
        }
        // The reset follows the notifications. The pending state is applied only after the reset.
        CastClientImpl.resetState(progressListener.controller);
        CastClientImpl castClientImpl = progressListener.controller;
        CastClientImpl.applyPendingState(castClientImpl, castClientImpl.pendingState);
    }
}
