/*
 * Registered as a binder death recipient; when the remote process dies, it forwards the event to
 * its ServiceConnector's handleDeath.
 */
package app.integrity.util;

import android.os.IBinder;

public final class BinderDeathListener implements IBinder.DeathRecipient {
    private static String[] constants;
    public final ServiceConnector owner;

    public BinderDeathListener(ServiceConnector connector) {
        this.owner = connector;
    }

    public final void binderDied() {
        this.owner.handleDeath();
    }
}
