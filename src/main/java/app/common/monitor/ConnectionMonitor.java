/*
 * Lazily created singleton that passes bind and unbind straight to the Context and keeps no record
 * of its own. Unlike ConnectionManager, it sends every unbind to the platform.
 */
package app.common.monitor;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Process-wide entry point through which service bindings are made and released.
 */
public final class ConnectionMonitor {

    private static final Object lock = new Object();
    /**
     * volatile, so the unlocked first check in getInstance sees a fully built object. The second
     * check under the lock stops two threads from each creating one.
     */
    private static volatile ConnectionMonitor instance;

    public static ConnectionMonitor getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionMonitor();
                }
            }
        }
        return instance;
    }

    public boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        // Supplies the context's class name as conName, then delegates to the five-argument
        // overload, which does not use it.
        return bindService(context, context.getClass().getName(), intent, connection, flags);
    }

    public boolean bindService(Context context, String conName, Intent intent, ServiceConnection connection, int flags) {
        return context.bindService(intent, connection, flags);
    }

    public void unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
