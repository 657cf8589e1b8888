package cast.model;

import java.util.List;

/**
 * A {@link Runnable} that sets the controller's state to {@link Constants#THREE} and passes the
 * given value to every listener in the controller's listeners list.
 */
public final class ListenerNotifyTask implements Runnable {
    public final CastDeviceListener store;
    public final int tempIndex;

    public ListenerNotifyTask(
            CastDeviceListener handler, int index) {
        this.store = handler;
        this.tempIndex = index;
    }

    @Override
    public final void run() {
        CastDeviceListener controller = store;
        int temp = tempIndex;
        // The state is set before any listener runs, so every listener already sees THREE.
        CastClientImpl.setConnectionState(controller.controller, Constants.THREE);
        // The list's own monitor is held for the whole loop. Listeners run on this thread, and one
        // that blocks or throws holds up or skips the rest.
        synchronized (CastClientImpl.getListeners(controller.controller)) {
            for (CastChannel notifier
                    : (List<CastChannel>) CastClientImpl.getListeners(controller.controller)) {
                notifier.handle(temp);
            }
        }
    }
}
