/*
 * Carries an AtomicReference result holder plus an app id, origin and overwrite flag. On run it
 * asks the event manager's message store to fill that holder through fetchValues, passing null in
 * the second position. The constructor discards its third argument.
 */
package app.analytics.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class ValueQueryRunnable implements Runnable {

    private static String[] messages;
    public final EventManager target;
    public final AtomicReference result;
    public final String appId;
    public final String origin;
    public final boolean overwrite;

    public ValueQueryRunnable(EventManager eventManager, AtomicReference atomicReference, String ignored, String appId, String origin, boolean overwrite) {
        this.target = eventManager;
        this.result = atomicReference;
        this.appId = appId;
        this.origin = origin;
        this.overwrite = overwrite;
    }

    @Override
    public final void run() {
        this.target.appComponent.getMessageStore().fetchValues(this.result, null, this.appId, this.origin, this.overwrite);
    }
}
