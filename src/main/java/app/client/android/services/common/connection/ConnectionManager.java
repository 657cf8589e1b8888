/*
 * Routes service binding through one shared instance that records each connection whose bind
 * succeeded. bindService adds the connection only when the platform call returns true.
 * unbindService removes it first and calls the platform only if it was present, so a connection
 * has to be bound through this class before its unbind has any effect. The set is guarded by its
 * own monitor.
 */
package app.client.android.services.common.connection;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.HashSet;
import java.util.Set;

/**
 * Process-wide wrapper around Context.bindService/unbindService that remembers which connections
 * it bound, so that unbinding a connection it never bound does nothing.
 */
public final class ConnectionManager {
    private static final ConnectionManager instance = new ConnectionManager();

    /**
     * Connections bound here and not yet unbound. Being a set, a connection bound twice is stored
     * once, so one unbind clears it.
     */
    private final Set<ServiceConnection> bound = new HashSet<>();

    public static ConnectionManager getInstance() {
        return instance;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        boolean result = context.bindService(intent, connection, flags);
        if (result) {
            synchronized (bound) {
                bound.add(connection);
            }
        }
        return result;
    }

    public final void unbindService(Context context, ServiceConnection connection) {
        synchronized (bound) {
            // The membership test and the removal happen together under the lock, so two
            // concurrent unbinds of one connection reach the platform only once.
            if (!bound.remove(connection)) {
                return;
            }
        }
        context.unbindService(connection);
    }
}
