/*
 * Turns each broadcast it receives into a connected or disconnected callback, based on
 * NetworkUtils.isNetworkConnected at the moment the broadcast arrives.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Network receiver for recognizing network state.
 */
public class NetworkReceiver extends BroadcastReceiver {

    private static String[] strings;

    public NetworkListener listener;

    public NetworkReceiver(NetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Exactly one listener method runs per broadcast, and the listener must be non-null or
        // this throws.
        if (NetworkUtils.isNetworkConnected(context))
            listener.onConnected();
        else
            listener.onDisconnected();
    }

    /**
     * Network status listener.
     */
    public interface NetworkListener {

        void onConnected();

        void onDisconnected();
    }
}
