/*
 * Drives one connection to a remote service in two stages: bind the service through
 * ConnectionManager, then send the broker a ServiceRequest for the service interface. The outcomes
 * of both stages come back as messages on the handler, each tagged with the connection generation
 * current when it was sent. State changes go through setState under lock. If binding the remote
 * service fails, a fallback in this process can be tried once. Subclasses supply the descriptor,
 * the actions, the package and createServiceInterface. disconnect clears the listeners and the
 * broker, bumps the generation and unbinds.
 */
package app.service.connection;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import app.common.ApiStatus;

/**
 * Base of a client that binds a remote service and asks its broker for the service interface.
 * States: 1 disconnected, 2 connecting, 3 connecting to the local fallback, 4 connected,
 * 5 suspended. Events run on a {@link ConnectionHandler2}; each bind attempt has its own
 * generation in {@link #connectionGeneration}.
 */
public abstract class ApiClient<T extends IInterface> implements api.ApiOptions.VersionRequirement {

    /** Told when the client connects or its connection is suspended. */
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    /** Told when a connection attempt fails. */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ApiStatus status);
    }

    /** Receives the outcome of binding the service. */
    public interface StatusCallbacks {
        void reportStatus(ApiStatus status);
    }

    public final Context context;
    public final ConnectionManager connectionManager;
    public final ConnectionHandler2 handler;
    /**
     * Bumped on disconnect and when rebinding over an existing connection, so each result carries
     * the attempt it belongs to.
     */
    public final AtomicInteger connectionGeneration = new AtomicInteger(0);
    public final int gCoreServiceId;
    public final String realClientName;
    /**
     * Guards state and serviceInterface; serviceLock separately guards the broker held in service.
     */
    public final Object lock = new Object();
    public final Object serviceLock = new Object();
    public final ArrayList<ListenerHolder<?>> listenerHolders = new ArrayList<>();
    public final ConnectionCallbacks connectionCallbacks;
    public final OnConnectionFailedListener failedListener;
    public StatusCallbacks statusCallbacks;
    /**
     * The broker that getRemoteService uses. It stays null until set through setService and is set
     * to null again by disconnect.
     */
    public ServiceInterface service;
    public ClientServiceConnection serviceConnection;
    public ConnectionConfig connectionConfig;
    public T serviceInterface;
    public int state = 1;
    public ApiStatus lastStatus;
    /**
     * Set once a fallback bind fails, which makes shouldRetryConnection return false from then on.
     */
    public boolean retriedConnection;
    public ResponseParcel connectionInfo;

    public ApiClient(Context context, Looper looper, int gCoreServiceId, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener, String realClientName) {
        this.context = Preconditions.checkNotNull(context);
        this.connectionManager = ConnectionManager.getInstance(context);
        this.handler = new ConnectionHandler2(this, looper);
        this.gCoreServiceId = gCoreServiceId;
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
        this.realClientName = realClientName;
    }

    /** Descriptor the service binder must answer with. */
    public abstract String getServiceDescriptor();

    /** Action of the intent that binds the service. */
    public abstract String getStartServiceAction();

    /** Package that holds the service. */
    public abstract String getStartServicePackage();

    public abstract T createServiceInterface(IBinder binder);

    /** Action of a service in this process to fall back to; null when there is none. */
    public String getLocalStartServiceAction() {
        return null;
    }

    public boolean enableLocalFallback() {
        return false;
    }

    public Bundle getConnectionHint() {
        return null;
    }

    public Bundle getServiceRequestExtras() {
        return new Bundle();
    }

    public int getGCoreServiceId() {
        return this.gCoreServiceId;
    }

    @Override
    public boolean requiresGooglePlayServices() {
        return true;
    }

    @Override
    public int getMinApkVersion() {
        return app.common.AvailabilityChecker.clientVersion;
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public Set<Scope> getScopesForConnectionlessNonSignIn() {
        return java.util.Collections.emptySet();
    }

    @Override
    public void disconnect(String reason) {
        disconnect();
    }

    public void onConnectedLocked(T service) {
    }

    public void onConnectionFailed(ApiStatus status) {
    }

    public void onConnectionSuspended(int cause) {
    }

    public final void connect(StatusCallbacks callbacks) {
        // Callbacks must be non-null. Entering state 2 starts binding, whatever the current state
        // is.
        this.statusCallbacks = Preconditions.checkNotNull(callbacks);
        setState(this, 2, null);
    }

    public void disconnect() {
        // Bumping the generation first means results from the old attempt carry an outdated
        // number.
        this.connectionGeneration.incrementAndGet();
        // Each listener is cleared before the list is emptied, under the list's own lock.
        synchronized (this.listenerHolders) {
            for (ListenerHolder<?> holder : this.listenerHolders) {
                holder.clearListener();
            }
            this.listenerHolders.clear();
        }
        synchronized (this.serviceLock) {
            this.service = null;
        }
        // Unbinding comes last, after the listeners and the broker are gone.
        setState(this, 1, null);
    }

    public final boolean isConnected() {
        synchronized (this.lock) {
            return this.state == 4;
        }
    }

    public final boolean isConnecting() {
        synchronized (this.lock) {
            // Both the remote bind (state 2) and the fallback bind (state 3) count as connecting.
            return this.state == 2 || this.state == 3;
        }
    }

    public final boolean hasConnectionInfo() {
        return this.connectionInfo != null;
    }

    public final ConnectionOptions getTelemetryConfiguration() {
        ResponseParcel info = this.connectionInfo;
        // Null until a response has been stored through setConnectionInfo.
        return info == null ? null : info.connectionResult;
    }

    public final T getService() throws DeadObjectException {
        synchronized (this.lock) {
            // State 5 is reported as DeadObjectException.
            if (this.state == 5) {
                throw new DeadObjectException();
            }
            // setState keeps a non-null interface only in state 4, so any other state fails this
            // check.
            Preconditions.checkState(this.serviceInterface != null);
            return this.serviceInterface;
        }
    }

    /**
     * Asks the broker for the service. The answer comes back through a {@link PostInitCallback}.
     */
    @Override
    public final void getRemoteService(AccountAccessor2 accountAccessor, Set<Scope> scopes) {
        ServiceRequest request = new ServiceRequest(this.gCoreServiceId, null);
        request.packageName = this.context.getPackageName();
        request.extras = getServiceRequestExtras();
        // Null scopes leave the request's scopes unset rather than setting an empty array.
        if (scopes != null) {
            request.scopes = scopes.toArray(new Scope[0]);
        }
        if (accountAccessor != null) {
            request.serviceBinder = accountAccessor.asBinder();
        }
        try {
            // Held while sending, so disconnect cannot set the broker to null partway through.
            synchronized (this.serviceLock) {
                if (this.service != null) {
                    // The callback carries the current generation, so its answer can be matched to
                    // this attempt.
                    this.service.sendRequest(new PostInitCallback(this, this.connectionGeneration.get()), request);
                } else {
                    // Having no broker is handled like a failed bind, with code 8.
                    handleBindFailure(this, 8);
                }
            }
        } catch (DeadObjectException e) {
            // A dead broker becomes message what 6, with the current generation and 3 as its
            // second argument.
            this.handler.sendMessage(this.handler.obtainMessage(6, this.connectionGeneration.get(), 3));
        } catch (RemoteException | RuntimeException e) {
            // Any other remote or runtime failure is reported as a get-service result with code 8
            // and no binder.
            onPostInitHandler(8, null, null, this.connectionGeneration.get());
        }
    }

    /** Result of the get-service request: what 1 with a {@link ServiceConnectionTask}. */
    public final void onPostInitHandler(int code, IBinder binder, Bundle extras, int generation) {
        this.handler.sendMessage(this.handler.obtainMessage(1, generation, -1, new ServiceConnectionTask(this, code, binder, extras)));
    }

    /** Result of binding the service: what 7 with a {@link LocalFallbackTask}. */
    public final void onServiceBound(int code, Bundle extras, int generation) {
        this.handler.sendMessage(this.handler.obtainMessage(7, generation, -1, new LocalFallbackTask(this, code, extras)));
    }

    public static ConnectionCallbacks getConnectionCallbacks(ApiClient<?> client) {
        return client.connectionCallbacks;
    }

    public static OnConnectionFailedListener getFailedListener(ApiClient<?> client) {
        return client.failedListener;
    }

    public static ApiStatus getLastStatus(ApiClient<?> client) {
        return client.lastStatus;
    }

    public static void setLastStatus(ApiClient<?> client, ApiStatus status) {
        client.lastStatus = status;
    }

    public static ArrayList<ListenerHolder<?>> getListenerHolders(ApiClient<?> client) {
        return client.listenerHolders;
    }

    public static Object getServiceLock(ApiClient<?> client) {
        return client.serviceLock;
    }

    public static void setService(ApiClient<?> client, ServiceInterface service) {
        client.service = service;
    }

    public static void setConnectionInfo(ApiClient<?> client, ResponseParcel info) {
        client.connectionInfo = info;
    }

    public static boolean hasRetriedConnection(ApiClient<?> client) {
        return client.retriedConnection;
    }

    /**
     * True when a fallback service in this process can be tried: not tried yet, and both its
     * descriptor class and its action are known.
     */
    public static boolean shouldRetryConnection(ApiClient<?> client) {
        if (client.retriedConnection || TextUtils.isEmpty(client.getServiceDescriptor()) || TextUtils.isEmpty(client.getLocalStartServiceAction())) {
            return false;
        }
        try {
            // Loading the descriptor as a class checks that the service interface exists in this
            // process; if the class is missing, there is no retry.
            Class.forName(client.getServiceDescriptor());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * A failed bind. While the fallback was being bound (state 3) the failure is final (what 5);
     * otherwise what 4 decides whether the fallback is tried.
     */
    public static void handleBindFailure(ApiClient<?> client, int code) {
        int what;
        synchronized (client.lock) {
            // State is read under lock, but the message is sent after the lock is released.
            what = client.state == 3 ? 5 : 4;
        }
        if (what == 5) {
            // Marks the single fallback attempt as used up.
            client.retriedConnection = true;
        }
        // Example: a remote bind that fails in state 2 sends what 4. If the fallback bind then
        // fails in state 3, what 5 follows and no further retry is allowed.
        client.handler.sendMessage(client.handler.obtainMessage(what, client.connectionGeneration.get(), code));
    }

    /** Moves from state from to state to; false when the client is not in state from. */
    public static <T extends IInterface> boolean replaceState(ApiClient<T> client, int from, int to, T service) {
        synchronized (client.lock) {
            // Lets a caller move on only if no other change came first. For example, a move from 2
            // to 4 fails once disconnect has set state 1.
            if (client.state != from) {
                return false;
            }
            setState(client, to, service);
            return true;
        }
    }

    /**
     * Enters a state. 1 drops the binding, 2 and 3 bind the service (3 the fallback in this
     * process) under a new generation, 4 keeps the service interface.
     */
    public static <T extends IInterface> void setState(ApiClient<T> client, int state, T service) {
        // The interface must be given for state 4 and only there; every other state clears
        // serviceInterface.
        Preconditions.checkArgument((state == 4) == (service != null));
        synchronized (client.lock) {
            client.state = state;
            client.serviceInterface = service;
            switch (state) {
                case 1:
                    // The connection config is kept; only the connection object is dropped.
                    if (client.serviceConnection != null) {
                        client.connectionManager.unbindConnection(client.connectionConfig, client.serviceConnection, client.realClientName);
                        client.serviceConnection = null;
                    }
                    break;
                case 2:
                case 3:
                    // Rebinding over a live connection unbinds it first and bumps the generation,
                    // while a first connect keeps the current number. Example: a new client binds
                    // under generation 0, and moving from state 2 to 3 unbinds that and binds the
                    // fallback under generation 1.
                    if (client.serviceConnection != null && client.connectionConfig != null) {
                        client.connectionManager.unbindConnection(client.connectionConfig, client.serviceConnection, client.realClientName);
                        client.connectionGeneration.incrementAndGet();
                    }
                    int generation = client.connectionGeneration.get();
                    client.serviceConnection = new ClientServiceConnection(client, generation);
                    // State 3 binds the fallback action inside this app's own package. State 2
                    // uses the subclass's remote package and action.
                    String packageName = state == 3 ? client.context.getPackageName() : client.getStartServicePackage();
                    String action = state == 3 ? client.getLocalStartServiceAction() : client.getStartServiceAction();
                    client.connectionConfig = new ConnectionConfig(action, packageName, ConnectionManager.getVersion(), false);
                    if (!client.connectionManager.bindConnection(client.connectionConfig, client.serviceConnection, client.realClientName)) {
                        // A bind that cannot start is reported at once as code 16 for this
                        // generation.
                        client.onServiceBound(16, null, generation);
                    }
                    break;
                case 4:
                    // The subclass hook is called while lock is held.
                    client.onConnectedLocked(service);
                    break;
            }
        }
    }
}
