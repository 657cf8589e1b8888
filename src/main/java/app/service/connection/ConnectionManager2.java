package app.service.connection;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import javax.annotation.concurrent.GuardedBy;

import app.common.monitor.ConnectionMonitor;
import app.strings.StringDecoder;
import ipc.binder.LooperHandler;

/**
 * Maintains a set of ServiceConnectionTracker objects, mapping from
 * ConnectionConfig to ServiceConnectionTracker. The basic operations are
 * {@link #bindConnection(ConnectionConfig, ServiceConnection, String)} and
 * {@link #unbindConnection(ConnectionConfig, ServiceConnection, String)}; binding
 * will create a new ServiceConnectionTracker if required. <p> Before
 * unbinding (that is, removing) a ServiceConnectionTracker, the ConnectionManager
 * will wait {@link ConnectionManager2#timeoutMs} mSec as a grace
 * period. If a ServiceConnectionTracker is needed again before the grace period
 * expires, this ConnectionManager will maintain the connection. </p> If the
 * ServiceConnectionTracker is not needed again, after the grace period the
 * ConnectionManager removes the tracker and breaks the connection.
 */
public final class ConnectionManager2 extends ConnectionManager {

    public final Context appContext;
    public final Handler handler;
    public final ConnectionMonitor availability;
    /**
     * How long to wait before unbinding from the service binding when all connections to that
     * service binding are removed.
     *
     * In milliseconds.
     */
    public final long timeoutMs;

    /**
     * Delay handed out to trackers through {@link #getRetryDelayMs(ConnectionManager2)}.
     *
     * In milliseconds.
     */
    public final long retryDelayMs;
    /**
     * Holds the ServiceConnectionTracker for each ConnectionConfig.
     */
    @GuardedBy("connectionStatus")
    public final HashMap<ConnectionConfig, ServiceConnectionTracker> connections = new HashMap<>();
    private static String[] decodedTags;

    static {
        String[] obfTags = new String[]{"ScKit-9769aed4d5a58ac1e30b772953fe7e380a2def965a364f6b3bf373543930fac8c4c3b36940162da6eafae11919ea39cb", "ScKit-d700193facbf792f82ef680e21d875307136053dddcdb277ebea5f588cf2bd41c3ce0169885368a3d3fc06bfd4966aa841e4ae447a7d68fe8f63950344abe0c86dcb9e6e15baf5d528459b175ce6b55159c247a7a006326f633755fa596b8aec", "ScKit-83a0a22fd64ae11eac618e9fac00ef3d7348fa038c8bcdc8fce29bd0c6ca7ced151e3a15983fb5dc9044ded43c31906c98250e8fbc6960d64ee03ffebd725a80193bc291b00226be51f5ce009f13dadf", "ScKit-dba8e04b0c42874c077bcf44d9612cfedf5523c827a8d6f9f739b3d4f71d4e2c06a8b6f9373cb6e8adae88c9fcaf001c4af6afc70ddca76afc1200bd7e3ceb17"};
        decodedTags = new String[]{StringDecoder.decode(obfTags[0]), StringDecoder.decode(obfTags[1]), StringDecoder.decode(obfTags[2]), StringDecoder.decode(obfTags[3])};
    }

    /**
     * Creates a new ConnectionManager object.
     *
     * @param context context
     */
    public ConnectionManager2(Context context) {
        // The application context is kept, so the manager never holds the possibly short-lived
        // context it was given.
        this.appContext = context.getApplicationContext();
        // The handler uses the main looper, so the grace-period messages posted by
        // unbindConnection run on the main thread through ConnectionHandler.
        this.handler = new LooperHandler(context.getMainLooper(), new ConnectionHandler(this, null));
        this.availability = ConnectionMonitor.getInstance();
        // Grace period of 5000 ms, that is 5 s, before an empty tracker is unbound.
        this.timeoutMs = 5000;
        // 300000 ms is 5 minutes.
        this.retryDelayMs = 300000;
    }

    /**
     * Returns the live map, not a copy. Callers must synchronize on it, as ConnectionHandler does.
     */
    public static HashMap getConnections(ConnectionManager2 manager) {
        return manager.connections;
    }

    public static Handler getHandler(ConnectionManager2 manager) {
        return manager.handler;
    }

    public static Context getContext(ConnectionManager2 manager) {
        return manager.appContext;
    }

    public static ConnectionMonitor getAvailability(ConnectionManager2 manager) {
        return manager.availability;
    }

    public static long getRetryDelayMs(ConnectionManager2 manager) {
        return manager.retryDelayMs;
    }

    @Override
    public final boolean bindConnection(ConnectionConfig connectionConfig, ServiceConnection serviceConnection,
            String str) {
        boolean bound;
        Preconditions.checkNotNullMessage(serviceConnection, decodedTags[0].toString());
        synchronized (this.connections) {
            //noinspection GuardedBy
            ServiceConnectionTracker connectionState = this.connections.get(connectionConfig);
            // A new tracker gets its first connection and bindService before it is put in the map.
            if (connectionState == null) {
                //noinspection GuardedBy
                connectionState = new ServiceConnectionTracker(this, connectionConfig);
                connectionState.addConnection(serviceConnection, serviceConnection, str);
                connectionState.bindService(str);
                this.connections.put(connectionConfig, connectionState);
            } else {
                // Cancels a pending message 0 so that a tracker reused within the grace period is
                // not unbound. Handler matches obj by reference, so only a message posted with
                // this same config instance is removed.
                this.handler.removeMessages(0, connectionConfig);
                // Each ServiceConnection may be added only once per config, and a duplicate
                // throws.
                if (connectionState.containsConnection(serviceConnection)) {
                    throw new IllegalStateException(decodedTags[1].toString() + connectionConfig);
                }
                connectionState.addConnection(serviceConnection, serviceConnection, str);
                // In state 1 the new connection is told at once with the tracker's component and
                // binder. In state 2 binding is tried again. Other states do nothing here.
                switch (connectionState.getState()) {
                    case 1:
                        ServiceConnection serviceConnection2 = serviceConnection;
                        serviceConnection2.onServiceConnected(connectionState.getComponentName(),
                                connectionState.getBinder());
                        break;
                    case 2:
                        connectionState.bindService(str);
                        break;
                }
            }
            // Reports whether the tracker is bound after this call, not whether a bind was started
            // by it.
            bound = connectionState.isBound();
        }
        return bound;
    }

    @Override
    public final void unbindConnection(ConnectionConfig connectionConfig, ServiceConnection serviceConnection,
            String str) {
        Preconditions.checkNotNullMessage(serviceConnection, decodedTags[0].toString());
        synchronized (this.connections) {
            //noinspection GuardedBy
            ServiceConnectionTracker connectionState = this.connections.get(connectionConfig);
            // Unbinding an unknown config, or a connection never added to it, throws rather than
            // being ignored.
            if (connectionState == null) {
                throw new IllegalStateException(decodedTags[3].toString() + connectionConfig);
            } else if (!connectionState.containsConnection(serviceConnection)) {
                throw new IllegalStateException(decodedTags[2].toString() + connectionConfig);
            } else {
                connectionState.removeConnection(serviceConnection, str);
                // After the last connection is removed, the tracker stays in the map and bound for
                // timeoutMs. ConnectionHandler then removes it unless a bind cancels the message
                // first.
                if (connectionState.isEmpty()) {
                    Message obtainMessage = this.handler.obtainMessage(0, connectionConfig);
                    this.handler.sendMessageDelayed(obtainMessage, this.timeoutMs);
                }
            }
        }
    }
}
