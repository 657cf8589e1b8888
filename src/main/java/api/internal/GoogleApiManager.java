/*
 * Keeps one map of connections per ApiKey shared across threads, a handler on the given looper for
 * failure and resolution events, the current resolving fragment with the keys it covers, and a
 * batch of telemetry invocations. Failure and resolution reports are posted to the handler, so
 * they run later on the looper's thread. fragmentKeys and telemetryBatch each guard their related
 * fields with their own monitor.
 */
package api.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

import androidx.collection.ArraySet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.common.ApiStatus;
import app.service.connection.ParcelableStatus;
import app.service.connection.ServiceDescriptor;
import app.service.connection.TelemetryConfigHolder;
import ipc.binder.LooperHandler;

/**
 * Process-wide manager of API client connections, one per key, with the handler their events run
 * on.
 */
public final class GoogleApiManager {

    /** Status given to calls still pending when they are all cancelled. */
    public static final Status CANCEL_STATUS = new Status(4);

    public final Handler handler;
    /**
     * ConcurrentHashMap, so reads need no lock; an unknown key makes getConnection return null.
     */
    public final Map<ApiKey<?>, ClientConnection<?>> clients = new ConcurrentHashMap<>();
    /** The activity fragment that resolves connection failures, and the keys it stands for. */
    public GoogleApiFragment fragment;
    public final ArraySet<ApiKey<?>> fragmentKeys = new ArraySet<>();
    /** Method invocations of the current telemetry batch. */
    public final List<ServiceDescriptor> telemetryBatch = new ArrayList<>();
    /**
     * Read and written only under the telemetryBatch lock, together with the batch.
     */
    public int telemetryVersion;

    public GoogleApiManager(Looper looper) {
        this.handler = new LooperHandler(looper);
    }

    public final ClientConnection<?> getConnection(ApiKey<?> key) {
        return this.clients.get(key);
    }

    /** Telemetry is on unless the root configuration turns method reporting off. */
    public final boolean isTelemetryEnabled() {
        ParcelableStatus config = TelemetryConfigHolder.getInstance().getConfig();
        // A missing configuration counts as enabled.
        return config == null || config.isEnabledFlag();
    }

    /**
     * Adds an invocation to the batch of this configuration version. A new version or a full batch
     * starts a new one; no telemetry service takes the finished batches here.
     */
    public final void reportTelemetry(ServiceDescriptor invocation, int version, int batchPeriodMillis, int maxInBatch) {
        synchronized (this.telemetryBatch) {
            // Example: with maxInBatch 2 and two entries of version 3, the next version-3 call
            // clears and adds, leaving one; a maxInBatch of 0 or less clears on every call.
            if (this.telemetryVersion != version || this.telemetryBatch.size() >= maxInBatch) {
                this.telemetryBatch.clear();
                this.telemetryVersion = version;
            }
            this.telemetryBatch.add(invocation);
        }
    }

    /** The fragment now stands for its waiting keys; a new fragment replaces the previous keys. */
    public final void registerFragment(GoogleApiFragment fragment) {
        synchronized (this.fragmentKeys) {
            // The same fragment registering again only adds keys; a different one first drops the
            // old keys.
            if (this.fragment != fragment) {
                this.fragment = fragment;
                this.fragmentKeys.clear();
            }
            this.fragmentKeys.addAll(fragment.getPendingTasks());
        }
    }

    public final void unregisterFragment(GoogleApiFragment fragment) {
        synchronized (this.fragmentKeys) {
            // A stale fragment unregistering leaves the current fragment and its keys in place.
            if (this.fragment == fragment) {
                this.fragment = null;
                this.fragmentKeys.clear();
            }
        }
    }

    /** An unresolved failure fails the connections the fragment stands for, on the handler. */
    public final void reportConnectionError(final ApiStatus status, int clientId) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                // The lock is held while each connection fails, so registration on other threads
                // waits; keys with no connection are skipped.
                synchronized (fragmentKeys) {
                    for (ApiKey<?> key : fragmentKeys) {
                        ClientConnection<?> connection = clients.get(key);
                        if (connection != null) {
                            connection.failWith(status);
                        }
                    }
                }
            }
        });
    }

    /** A resolved failure lets every connection run its waiting calls, on the handler. */
    public final void reportErrorResolved() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                // Every connection is resumed, not only the fragment's keys; map iteration is
                // weakly consistent, so connections added meanwhile may or may not be seen.
                for (ClientConnection<?> connection : clients.values()) {
                    connection.onConnected();
                }
            }
        });
    }

    public static Map<ApiKey<?>, ClientConnection<?>> getClients(GoogleApiManager manager) {
        return manager.clients;
    }

    public static Handler getHandler(GoogleApiManager manager) {
        return manager.handler;
    }
}
