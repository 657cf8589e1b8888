/*
 * Runs on the client's looper and turns connection messages into ApiClient state changes and
 * callbacks. Each message carries in arg1 the connection generation it was sent for. What 4
 * records a failure status and may switch to a retry state, what 5 and 3 report failures through
 * statusCallbacks and onConnectionFailed, and what 6 suspends the connection. What 1, 2 and 7
 * carry a ListenerHolder in obj, which is either invoked or discarded depending on the client's
 * state.
 */
package app.service.connection;

import android.app.PendingIntent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.reflect.Array;

import app.common.ApiStatus;
import ipc.binder.LooperHandler;
import app.strings.StringDecoder;

public final class ConnectionHandler2 extends LooperHandler {
    private static String[] lookupStrings2;

    static {
        String[] encoded = new String[]{"ScKit-51c3315b6c837b7ca08d1159b3ac6707009cd3d1fb511fbc306806d86c7a98314af6afc70ddca76afc1200bd7e3ceb17", "ScKit-0d33781b8813c35c6e2b6bcd582c89b8"};
        lookupStrings2 = new String[2];
        lookupStrings2[0] = StringDecoder.decode(encoded[0]);
        lookupStrings2[1] = StringDecoder.decode(encoded[1]);
    }

    public final ApiClient client;

    public ConnectionHandler2(final ApiClient client, final Looper looper) {
        super(looper);

        this.client = client;
    }

    /**
     * Expects obj to be a ListenerHolder. The holder delivers its notification, then its listener
     * is cleared and it is removed from the client's holder set, so it cannot be invoked later.
     */
    public static final void deliverMessage(final Message message) {
        final ListenerHolder holder = (ListenerHolder) message.obj;

        holder.deliverNotification();
        holder.unregister();
    }

    /**
     * What 1, 2 and 7 are the codes whose obj is treated as a ListenerHolder.
     */
    public static final boolean isConnectionMessage(final Message message) {
        final int what = message.what;

        return what == 2 || what == 1 || what == 7;
    }

    @Override
    public final void handleMessage(final Message message) {
        // Messages from an earlier connection attempt are only cleaned up.
        if (this.client.connectionGeneration.get() != message.arg1) {
            // Only listener messages need cleanup. Other stale messages fall through and have no
            // effect.
            if (isConnectionMessage(message))
                deliverMessage(message);
        } else {
            final int what = message.what;
            stateCheck:
            {
                // The connecting check covers what 1, 7 and 5, and also what 4 when
                // enableLocalFallback returns false. Every other code breaks out and skips the
                // check.
                if (what != 1 && what != 7 && (what != 4 || this.client.enableLocalFallback()) && message.what != 5) {
                    break stateCheck;
                }

                // When the client is not connecting, the message is handed to deliverMessage and
                // handling stops.
                if (!this.client.isConnecting()) {
                    deliverMessage(message);
                    return;
                }
            }

            final int type = message.what;
            ApiStatus status = null;
            if (type != 4) {
                if (type != 5) {
                    if (type != 3) {
                        if (type != 6) {
                            // A what 2 listener message is discarded, not invoked, while the
                            // client is not connected.
                            if (type == 2 && !this.client.isConnected()) {
                                deliverMessage(message);
                                return;
                            }

                            // The remaining listener messages (1, 7, and 2 while connected) invoke
                            // their listener. invokeListener also unregisters the holder.
                            if (isConnectionMessage(message)) {
                                final ListenerHolder holder = (ListenerHolder) message.obj;
                                holder.invokeListener();
                                return;
                            }

                            // Any other code is unexpected. It is logged through Log.wtf with a
                            // stack trace, and the code is appended to the text.
                            final int msgWhat = message.what;
                            final String text = new StringBuilder(45).append(Array.get(lookupStrings2, 0).toString()).append(msgWhat).toString();
                            final Exception ex = new Exception();
                            Log.wtf(Array.get(lookupStrings2, 1).toString(), text, ex);
                        } else {
                            // The state is set to 5 before both suspension callbacks run, each
                            // getting the cause from arg2. replaceState is called with 5 and 1
                            // only after they return.
                            ApiClient.setState(this.client, 5, null);
                            if (ApiClient.getConnectionCallbacks(this.client) != null) {
                                ApiClient.getConnectionCallbacks(this.client).onConnectionSuspended(message.arg2);
                            }

                            this.client.onConnectionSuspended(message.arg2);
                            ApiClient.replaceState(this.client, 5, 1, null);
                        }
                    } else {
                        // arg2 is the status code. obj becomes the status's PendingIntent only
                        // when it is one; otherwise the status has no intent.
                        Object obj = message.obj;
                        final PendingIntent intent = (obj instanceof PendingIntent) ? (PendingIntent) obj : null;
                        status = new ApiStatus(message.arg2, intent);
                        this.client.statusCallbacks.reportStatus(status);
                        this.client.onConnectionFailed(status);
                    }
                } else {
                    // Reports the last stored status, or a new status with code 8 when none is
                    // stored.
                    if (ApiClient.getLastStatus(this.client) != null)
                        status = ApiClient.getLastStatus(this.client);
                    else
                        status = new ApiStatus(8);

                    this.client.statusCallbacks.reportStatus(status);
                    this.client.onConnectionFailed(status);
                }
            } else {
                // arg2 is stored as the last status before the retry decision. If a retry is
                // allowed and has not happened yet, the state becomes 3 and no failure is
                // reported.
                ApiClient.setLastStatus(this.client, new ApiStatus(message.arg2));
                if (ApiClient.shouldRetryConnection(this.client) && !ApiClient.hasRetriedConnection(this.client)) {
                    ApiClient.setState(this.client, 3, null);
                } else {
                    if (ApiClient.getLastStatus(this.client) != null) {
                        status = ApiClient.getLastStatus(this.client);
                    } else {
                        status = new ApiStatus(8);
                    }

                    this.client.statusCallbacks.reportStatus(status);
                    this.client.onConnectionFailed(status);
                }
            }
        }
    }
}
