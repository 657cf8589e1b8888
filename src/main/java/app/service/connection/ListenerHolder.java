/*
 * Holds one listener for an ApiClient and hands it a notification, then drops it. invokeListener
 * reads the listener under the holder's own lock, calls notifyListener outside that lock, marks
 * the holder delivered and unregisters it. Unregistering nulls the listener and removes the holder
 * from the client's holder collection, under that collection's lock. Subclasses supply
 * deliverNotification and notifyListener.
 */
package app.service.connection;

import android.util.Log;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public abstract class ListenerHolder<TListener> {
    private static String[] lookupStrings;

    static {
        String[] encoded = new String[]{"ScKit-0d33781b8813c35c6e2b6bcd582c89b8", "ScKit-ec4f1fda055f906afc62ae2d4b5d1ae4", "ScKit-6ce42f6891813afd65fbe72225735139dfd91cbb28bb278c7f08cfcdc35349087cf41b734b71cc317c3a369c286f74df"};
        lookupStrings = new String[3];
        lookupStrings[2] = StringDecoder.decode(encoded[2]);
        lookupStrings[1] = StringDecoder.decode(encoded[1]);
        lookupStrings[0] = StringDecoder.decode(encoded[0]);
    }

    public final ApiClient client;
    public TListener listener;
    public boolean delivered;

    public ListenerHolder(final ApiClient client, final Object listener) {
        this.client = client;
        this.listener = (TListener) listener;
        this.delivered = false;
    }

    public abstract void deliverNotification();

    public abstract void notifyListener(final TListener listener);

    public final void invokeListener() {
        final TListener obj;
        synchronized (this) {
            obj = this.listener;
            // A repeat call only logs a warning that names this holder. Because the first call's
            // unregister nulled the listener, no notification follows unless the listener was set
            // again.
            if (this.delivered) {
                final String tag = Array.get(lookupStrings, 0).toString();
                final String text = String.valueOf(this);
                Log.w(tag, new StringBuilder(text.length() + 47).append(Array.get(lookupStrings, 1).toString()).append(text).append(Array.get(lookupStrings, 2).toString()).toString());
            }
        }

        // The listener is called without holding the holder's lock. A null listener is skipped,
        // but the holder is still marked delivered and unregistered.
        if (obj != null) {
            try {
                this.notifyListener(obj);
            } catch (final RuntimeException e) {
                throw e;
            }
        }

        synchronized (this) {
            this.delivered = true;
        }

        this.unregister();
    }

    public final void unregister() {
        this.clearListener();
        synchronized (ApiClient.getListenerHolders(this.client)) {
            ApiClient.getListenerHolders(this.client).remove(this);
        }
    }

    public final void clearListener() {
        synchronized (this) {
            this.listener = null;
        }
    }
}
