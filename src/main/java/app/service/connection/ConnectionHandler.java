package app.service.connection;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.strings.StringDecoder;

/**
 * Handler callback for {@link ConnectionManager2}. It understands two messages:
 * message 0 is posted with a delay once the last connection of a
 * {@link ServiceConnectionTracker} was removed; if the tracker is still empty when it
 * arrives, the tracker is unbound (if bound) and removed from the connections map.
 * Message 1 logs an error and reports a disconnect to a tracker in state 3.
 */
public final class ConnectionHandler implements Handler.Callback {

    /**
     * The owning ConnectionManager, from which we can get the connections map.
     */
    public final ConnectionManager2 owner;
    private static String[] decodedTags;

    static {
        String[] obfTags = new String[]{"ScKit-083486b9b61d4aec14c461cdcbb3f648a3df32b3a10c8d644d40705fb1897b30", "ScKit-2fb3389c92ee9e8d5b2a24ca6d6a07bf2a2e7358316245cc8e92ad03a4690d6bf09b956fa494cbb9086c521a6231b24c", "ScKit-07380578c73eff04d8baf6cafb63ff39"};
        decodedTags = new String[]{StringDecoder.decode(obfTags[0]), StringDecoder.decode(obfTags[1]), StringDecoder.decode(obfTags[2])};
    }

    public ConnectionHandler(ConnectionManager2 owner, HandlerMarker marker) {
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int i = message.what;
        if (i != 0) {
            if (i != 1) {
                // Returning false for other what values lets the Handler's own handleMessage run.
                return false;
            }
            // Message 1 is handled under the connections map lock, so the lookup and the
            // disconnect report cannot interleave with bindConnection or unbindConnection.
            synchronized (ConnectionManager2.getConnections(owner)) {
                ConnectionConfig connectionConfig = (ConnectionConfig) message.obj;
                ServiceConnectionTracker ServiceConnectionTracker = (ServiceConnectionTracker) ConnectionManager2.getConnections(owner).get(connectionConfig);
                // Only a tracker in state 3 gets a disconnect report. A missing tracker or any
                // other state does nothing, but the message still counts as handled.
                if (ServiceConnectionTracker != null && ServiceConnectionTracker.getState() == 3) {
                    Log.e(decodedTags[0].toString(), decodedTags[1].toString() + connectionConfig, new Exception());
                    ComponentName componentName = ServiceConnectionTracker.getComponentName();
                    // The component name falls back from the tracker, to the config, to one built
                    // from the config's package name, which must then be non-null.
                    if (componentName == null) {
                        componentName = connectionConfig.getComponentName();
                    }
                    if (componentName == null) {
                        String packageName = connectionConfig.getPackageName();
                        Preconditions.checkNotNull(packageName);
                        componentName = new ComponentName(packageName, decodedTags[2].toString());
                    }
                    ServiceConnectionTracker.onServiceDisconnected(componentName);
                }
            }
            return true;
        }
        // Emptiness is checked again because a bind during the grace period may have added a
        // connection. Only a tracker that is still empty is unbound, if bound, and dropped from
        // the map.
        synchronized (ConnectionManager2.getConnections(owner)) {
            ConnectionConfig connectionConfig2 = (ConnectionConfig) message.obj;
            ServiceConnectionTracker connectionState = (ServiceConnectionTracker) ConnectionManager2.getConnections(owner).get(connectionConfig2);
            if (connectionState != null && connectionState.isEmpty()) {
                if (connectionState.isBound()) {
                    connectionState.unbindService(decodedTags[0].toString());
                }
                ConnectionManager2.getConnections(owner).remove(connectionConfig2);
            }
        }
        return true;
    }
}
