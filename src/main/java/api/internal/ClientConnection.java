/*
 * Holds one client with its key, a FIFO of calls waiting for a connection, a tracker of pending
 * results and the registered listeners. execute runs a call at once or enqueues it, onConnected
 * drains the queue, and failWith and deliverResult empty it with a failure; cleanup decides when
 * the client is idle enough to disconnect.
 */
package api.internal;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import api.ApiOptions;
import app.common.ApiStatus;

/**
 * One client's connection: calls made while it is not connected wait in a queue and run once it
 * connects, or fail with the status of a failed connection. Registered listeners are kept by key.
 */
public final class ClientConnection<O extends ApiOptions.Option> {

    public final ApiOptions.VersionRequirement client;
    public final ApiKey<O> apiKey;
    public final PendingResultTracker tracker = new PendingResultTracker();
    /**
     * Calls join at the tail; a call whose service died is put back at the head so it runs first
     * next time.
     */
    public final LinkedList<ApiCallBase> queue = new LinkedList<>();
    public final Map<ListenerHolder.ListenerKey<?>, RegistrationPair> listeners = new HashMap<>();
    /** Calls counted against the per-connection telemetry limit. */
    public int requestCount;

    public ClientConnection(ApiOptions.VersionRequirement client, ApiKey<O> apiKey) {
        this.client = client;
        this.apiKey = apiKey;
    }

    public final ApiOptions.VersionRequirement getClient() {
        return this.client;
    }

    public final Map<ListenerHolder.ListenerKey<?>, RegistrationPair> getListeners() {
        return this.listeners;
    }

    public final PendingResultTracker getTracker() {
        return this.tracker;
    }

    public final int getRequestCount() {
        return this.requestCount;
    }

    public final void incrementRequestCount() {
        // Only increments here; nothing in this class resets it.
        this.requestCount++;
    }

    /** Disconnects an idle client: connected, with no listeners, no queued calls and no pending results. */
    public static void cleanup(ClientConnection<?> connection) {
        // All four conditions must hold; a client that is already disconnected is left alone.
        if (connection.client.isConnected() && connection.listeners.isEmpty() && connection.queue.isEmpty() && !connection.tracker.hasPending()) {
            connection.client.disconnect(null);
        }
    }

    /** Runs the call now when connected, else queues it. */
    public final void execute(ApiCallBase call) {
        if (this.client.isConnected()) {
            run(call);
        } else {
            this.queue.add(call);
        }
    }

    /** Runs every queued call, in order. */
    public final void onConnected() {
        // isConnected is rechecked before each call, so if a run loses the service the loop stops
        // and the re-queued call waits at the head.
        while (!this.queue.isEmpty() && this.client.isConnected()) {
            run(this.queue.remove());
        }
    }

    /** Ends the client and fails every queued call with the given status. */
    public final void failWith(ApiStatus status) {
        // Disconnect comes first, then every queued call fails with the status, since no exception
        // is passed.
        this.client.disconnect(null);
        deliverResult(status, null);
    }

    /** Fails every queued call: with the exception when there is one, else with the status. */
    public final void deliverResult(ApiStatus status, Exception exception) {
        while (!this.queue.isEmpty()) {
            ApiCallBase call = this.queue.remove();
            if (exception != null) {
                call.onException(exception);
            } else {
                // The ApiStatus code, message and pending intent are copied into a new Status for
                // each call.
                call.onStatusFailure(new Status(status.getStatusCode(), status.getStatusMessage(), status.getPendingIntent()));
            }
        }
    }

    public final void run(ApiCallBase call) {
        // State is set before the call runs, giving it the tracker and whether the client needs
        // sign-in.
        call.onSetState(this.tracker, this.client.requiresSignIn());
        try {
            call.runCall(this);
        } catch (DeadObjectException e) {
            // Only DeadObjectException is caught: the call goes back to the head and the client is
            // disconnected, while other exceptions reach the caller.
            this.queue.addFirst(call);
            this.client.disconnect(null);
        }
    }
}
