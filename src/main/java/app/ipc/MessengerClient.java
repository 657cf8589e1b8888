/*
 * Runs request and reply traffic with one bound service over Messengers, guarding its shared
 * fields with this object's monitor. send queues a request and, on first use, binds the service
 * and schedules a 30-second connect timeout. ConnectTask then marks the client connected and
 * schedules QueueDrainer, which moves requests from pending to inFlight and posts them. Replies
 * reach handleReply through MessageHandler and are matched by request code, RequestTimeoutTask
 * expires unanswered ones, and maybeUnbind releases the binding once both queues are empty.
 */
package app.ipc;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.GuardedBy;

import app.service.connection.Preconditions;
import app.client.android.services.common.connection.ConnectionManager;
import concurrent.executor.LooperHandler;

public final class MessengerClient implements ServiceConnection {

    // Connection states: not yet bound, binding, bound, unbinding after going idle, shut down.
    static final int STATE_INITIALIZED = 0;
    static final int STATE_CONNECTING = 1;
    static final int STATE_CONNECTED = 2;
    static final int STATE_DISCONNECTING = 3;
    static final int STATE_DISCONNECTED = 4;

    private static final String TAG = (String) Strings.strings[0];

    /**
     * Requests that send has accepted but that have not been posted yet, in arrival order;
     * QueueDrainer takes them from the head.
     */
    @GuardedBy("this")
    public final Queue<ServiceRequest<?>> pending = new ArrayDeque<>();

    /**
     * Posted requests awaiting a reply, keyed by request code; a second request with the same code
     * replaces the earlier entry.
     */
    @GuardedBy("this")
    public final SparseArray<ServiceRequest<?>> inFlight = new SparseArray<>();

    /**
     * send moves 0 to 1, ConnectTask sets 2, maybeUnbind moves 2 to 3 and shutdown sets 4; send
     * accepts nothing in 3 or 4.
     */
    @GuardedBy("this")
    public int state = STATE_INITIALIZED;

    public final Messenger messenger;

    public final MessengerIpcClient host;
    public RemoteMessenger remote;

    public MessengerClient(MessengerIpcClient host) {
        this.host = host;
        messenger = new Messenger(new LooperHandler(Looper.getMainLooper(), new MessageHandler(this)));
    }

    /**
     * Each call posts a new QueueDrainer; several may run, but each takes requests only under this
     * monitor, so none is posted twice.
     */
    public final void scheduleDrain() {
        MessengerIpcClient.getScheduler(host).execute(new QueueDrainer(this));
    }


    /**
     * Called by RequestTimeoutTask; if a reply or shutdown already removed the entry it does
     * nothing, otherwise the request fails with code 3.
     */
    public final void expire(int requestId) {
        synchronized (this) {
            ServiceRequest<?> request = inFlight.get(requestId);

            if (request != null) {
                Log.w(TAG, (new StringBuilder(31))
                        .append((String) Strings.strings[1])
                        .append(requestId).toString());

                inFlight.remove(requestId);
                request.fail(new ServiceException(3, (String) Strings.strings[2]));

                maybeUnbind();
            }
        }
    }

    /**
     * In state 1 or 2 it sets state 4 before unbinding and failing every request; in state 3
     * maybeUnbind already unbound, so only the state changes; state 4 does nothing; state 0
     * throws.
     */
    public final void shutdown(int errorCode, String description) {
        synchronized (this) {
            if (Log.isLoggable(TAG, 3)) {
                String prefix = (String) Strings.strings[3];
                String msg = String.valueOf(description);
                Log.d(TAG, msg.length() != 0 ? prefix.concat(msg) : new String(prefix));
            }

            ServiceException exception;
            switch (state) {
                case STATE_INITIALIZED:
                    throw new IllegalStateException();
                case STATE_CONNECTING:
                case STATE_CONNECTED:
                    if (Log.isLoggable(TAG, 2)) {
                        Log.v(TAG, (String) Strings.strings[5]);
                    }

                    state = STATE_DISCONNECTED;
                    ConnectionManager.getInstance().unbindService(MessengerIpcClient.getContext(host), this);

                    exception = new ServiceException(errorCode, description);

                    for (ServiceRequest<?> request : pending) {
                        request.fail(exception);
                    }

                    pending.clear();

                    for (int i = 0; i < inFlight.size(); i++) {
                        inFlight.valueAt(i).fail(exception);
                    }

                    inFlight.clear();
                    break;
                case STATE_DISCONNECTING:
                    state = STATE_DISCONNECTED;
                    break;
                case STATE_DISCONNECTED:
                    break;
                default:
                    int currentState = state;
                    throw new IllegalStateException((new StringBuilder(26))
                            .append((String) Strings.strings[4])
                            .append(currentState).toString());
            }
        }
    }

    /**
     * Always returns true, so every message counts as handled.
     */
    public final boolean handleReply(Message message) {
        int requestId = message.arg1;

        if (Log.isLoggable(TAG, 3)) {
            Log.d(TAG, (new StringBuilder(41))
                    .append((String) Strings.strings[6])
                    .append(requestId).toString());
        }

        ServiceRequest<?> request;

        synchronized (this) {
            request = inFlight.get(requestId);

            if (request == null) {
                Log.w(TAG, (new StringBuilder(50))
                        .append((String) Strings.strings[7])
                        .append(requestId).toString());
                return true;
            }

            // The entry is removed and the binding possibly released under the monitor, but the
            // request's callback runs after the lock is let go.
            inFlight.remove(requestId);
            maybeUnbind();
        }

        Bundle data = message.getData();
        // When the reply bundle sets this flag, the request fails with code 4 instead of receiving
        // the data.
        if (data.getBoolean((String) Strings.strings[8], false)) {
            request.fail(new ServiceException(4, (String) Strings.strings[9]));
        } else {
            request.handle(data);
        }

        return true;
    }

    /**
     * Returns false only in states 3 and 4; true means queued, not delivered, so a failed bind
     * still returns true and reports through the request's fail.
     */
    public final boolean send(ServiceRequest<?> request) {
        synchronized (this) {
            switch (state) {
                case STATE_INITIALIZED:
                    pending.add(request);

                    Preconditions.checkState(state == STATE_INITIALIZED);

                    if (Log.isLoggable(TAG, Log.VERBOSE)) {
                        Log.v(TAG, (String) Strings.strings[10]);
                    }

                    state = STATE_CONNECTING;

                    Intent intent = new Intent((String) Strings.strings[11]);

                    intent.setPackage((String) Strings.strings[12]);

                    boolean connected = ConnectionManager.getInstance().bindService(MessengerIpcClient.getContext(host), intent, this, 1);

                    if (!connected) {
                        // Still in state 1 here, so shutdown fails the request just queued with
                        // code 0.
                        shutdown(0, (String) Strings.strings[13]);
                    } else {
                        // If ConnectTask has not moved the state past 1 within 30 seconds,
                        // onConnectTimeout shuts the client down with code 1.
                        MessengerIpcClient.getScheduler(host).schedule(new TimeoutTask(this), 30, TimeUnit.SECONDS);
                    }

                    return true;
                case STATE_CONNECTING:
                    pending.add(request);
                    return true;
                case STATE_CONNECTED:
                    pending.add(request);
                    scheduleDrain();
                    return true;
                case STATE_DISCONNECTING:
                case STATE_DISCONNECTED:
                    return false;
                default:
                    int currentState = state;
                    throw new IllegalStateException((new StringBuilder(26))
                            .append((String) Strings.strings[4])
                            .append(currentState).toString());
            }
        }
    }

    /**
     * Releases the binding once connected with nothing queued or awaiting a reply; it runs after
     * each reply, each expiry and each drain that empties the queue.
     */
    public final void maybeUnbind() {
        synchronized (this) {
            if (state == STATE_CONNECTED && pending.isEmpty() && inFlight.size() == 0) {
                if (Log.isLoggable(TAG, 2)) {
                    Log.v(TAG, (String) Strings.strings[14]);
                }

                state = STATE_DISCONNECTING;

                ConnectionManager.getInstance().unbindService(MessengerIpcClient.getContext(host), this);
            }
        }
    }

    /**
     * Acts only while still connecting, so a timeout that fires after connection or shutdown does
     * nothing.
     */
    public final void onConnectTimeout() {
        synchronized (this) {
            if (state == STATE_CONNECTING) {
                shutdown(1, (String) Strings.strings[15]);
            }
        }
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, (String) Strings.strings[16]);
        }

        // The binder is handed to ConnectTask on the host's scheduler rather than used in this
        // callback.
        MessengerIpcClient.getScheduler(host).execute(new ConnectTask(this, binder));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, (String) Strings.strings[17]);
        }

        MessengerIpcClient.getScheduler(host).execute(new CompletionTask(this));
    }
}
