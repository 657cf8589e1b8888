/*
 * Tears down a CastClientImpl connection in a fixed order. It starts the disconnect, lowers the
 * state and calls onDisconnected on each registered channel with the event code. It then resets
 * the controller and finally applies the pending state held in the controller's d field.
 */
package cast.model;

import java.util.Iterator;
import java.util.List;

public final class ListenerFinishTask implements Runnable {
    private static String[] lookupStrings;
    public final CastDeviceListener owner;
    public final int eventType;

    public ListenerFinishTask(CastDeviceListener progressListener, int i) {
        this.owner = progressListener;
        this.eventType = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CastDeviceListener progressListener = this.owner;
        int i = this.eventType;
        CastClientImpl.beginDisconnect(progressListener.controller);
        CastClientImpl.setConnectionState(progressListener.controller, Constants.ONE);
        // Holds the same lock on the shared listener list as the other dispatch paths while
        // iterating it.
        synchronized (CastClientImpl.getListeners(progressListener.controller)) {
            Iterator<CastChannel> it = ((List<CastChannel>) CastClientImpl.getListeners(progressListener.controller)).iterator();
            while (it.hasNext()) {
                it.next().onDisconnected(i);
            }
        }
        CastClientImpl.resetState(progressListener.controller);
        CastClientImpl castClientImpl = progressListener.controller;
        // This runs after resetState, so nothing later in this task resets what it applies.
        CastClientImpl.applyPendingState(castClientImpl, castClientImpl.d);
    }
}
