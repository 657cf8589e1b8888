/*
 * Provides one shared manager per process for binding and unbinding services described by
 * ConnectionConfig. getInstance creates a ConnectionManager2 lazily under a static lock, and
 * subclasses supply the bind and unbind logic.
 */
package app.service.connection;

import android.content.Context;
import android.content.ServiceConnection;

import androidx.annotation.RecentlyNonNull;

public abstract class ConnectionManager {
    public static final Object lock;
    public static ConnectionManager instance;

    public static int version = 4225;

    public static int getVersion() {
        return version;
    }

    @RecentlyNonNull
    public static ConnectionManager getInstance(@RecentlyNonNull Context context) {
        synchronized(lock) {
            if (instance == null) {
                // Using the application context means the shared instance does not keep a
                // reference to whichever Activity or Service first asked for it.
                instance = new ConnectionManager2(context.getApplicationContext());
            }
        }
        // instance is only assigned under the lock and never reset in this class, so reading it
        // after the block returns the single created object.
        return instance;
    }

    public abstract boolean bindConnection(ConnectionConfig config, ServiceConnection connection, String conName);

    public abstract void unbindConnection(ConnectionConfig config, ServiceConnection connection, String conName);

    /**
     * A new ConnectionConfig built from the same values equals the one used at bind time, because
     * equals compares every field. This lets it identify the same service.
     */
    public final void unbindService(@RecentlyNonNull String action, @RecentlyNonNull String packageName, int baseAction, @RecentlyNonNull ServiceConnection connection, @RecentlyNonNull String conName, boolean bindFromProvider) {
        this.unbindConnection(new ConnectionConfig(action, packageName, baseAction, bindFromProvider), connection, conName);
    }

    static {
        lock = new Object();
    }
}
