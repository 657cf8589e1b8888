/*
 * Manages one connection to a remote measurement service for a ServiceUploader, either by binding
 * an intent directly (bind) or through a ServiceClient (connect). Both paths share the connecting
 * flag and the client field, guarded by synchronizing on this instance, so a second attempt made
 * while one is under way logs and returns. The binder and client callbacks must arrive on the main
 * thread. Each callback does its bookkeeping there and posts the follow-up work to the owner's
 * task executor.
 */
package app.analytics.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import java.lang.reflect.Array;

import app.common.ApiStatus;
import com.google.android.gms.common.stats.ConnectionTracker;
import app.service.connection.ApiClient;
import app.service.connection.Preconditions;
import app.strings.StringDecoder;

public final class AppMeasurementServiceConnection implements ServiceConnection, ApiClient.ConnectionCallbacks, ApiClient.OnConnectionFailedListener {

    // Encoded strings, decoded once at class load.
    private static String[] messages = {
        StringDecoder.decode("ScKit-da8e985733e2f23dbd4a78559596993fcd67bc5b5db13f003b1aba6d80dcd91bdfbe193363300d0ec8fea4722b59aa15"),
        StringDecoder.decode("ScKit-b8ed813032a641a71b2ba6ca88cfba0d495b0358509f8ef1364eaa55763b8bfa698cc6ca80b3eedd7a46026c98084ff7"),
        StringDecoder.decode("ScKit-5a5df9d586a4a954c23bf4a238bb0dfaa094e3b37a9e1f116de9b11806b91d860d1ac023e1a2367c8e0a08d5da8ba278"),
        StringDecoder.decode("ScKit-a92bf043d9361548f1be4e8c29498ff7867036fbbc795f50825edcd0fbf384f2"),
        StringDecoder.decode("ScKit-6a510c56b9132460c2b317d90c669c19f40b4625c3188f324ea06ce09733d3b122376a3e0c76b25a468f19446bfed780"),
        StringDecoder.decode("ScKit-6a510c56b9132460c2b317d90c669c19f40b4625c3188f324ea06ce09733d3b1989cf666cad45159f6f0fca2ec46a0ba"),
        StringDecoder.decode("ScKit-7bccbcc74c1598fb237487495737c3c8ab2e645bac3ef01273f0ab2dbba9bfb8"),
        StringDecoder.decode("ScKit-6a510c56b9132460c2b317d90c669c19f40b4625c3188f324ea06ce09733d3b1aafa062d2c6a170ecf9b93191cc2da6da8897290c3311f0173b51e512a214ecb"),
        StringDecoder.decode("ScKit-7bccbcc74c1598fb237487495737c3c8a5473bb88ed3b9047d56789439cb6483"),
        StringDecoder.decode("ScKit-6a510c56b9132460c2b317d90c669c199d245f80601c595258576995677102025b663e8424d3ae19f37fcdc862ef8509"),
        StringDecoder.decode("ScKit-73c24886cecfa9caf88933c58e4f5bc5548ae8f5c477f7194d62e76da2061e21824ccc6a4413bb04a46a107e5f320062"),
        StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a13947f59eebcb37fc2d12f39fba428794dce5ddb87675f6262b2703b2b202fd9"),
        StringDecoder.decode("ScKit-3ec80b2c55f6f0af75fdb8b43e684fbd7c78896d3b0f73140794d677650abc166fb88e0a0ccafb27125bb87a9b708847"),
        StringDecoder.decode("ScKit-42a16260ee256b26a44838df9aa6c7d3e245096f517de8c33923fe6ca30e35c624212f2856e8799dd17ef00e03eb2058"),
        StringDecoder.decode("ScKit-aa828bdb739218723815670c78d1928af1eea8bd836f1e3eb99bd6cd8ec38a70c01f5dc3d488c2d9e0d7d8212b7cca70d5b2a65a40515eb4ab9c403335ca1b69"),
        StringDecoder.decode("ScKit-6a510c56b9132460c2b317d90c669c199d245f80601c59525857699567710202914d0a7a5aa25170360564bce0fa17e7a8897290c3311f0173b51e512a214ecb"),
        StringDecoder.decode("ScKit-df3f41ec454486970e7b536bde091da14f69b8d1084f86f9b495327a3ef80d52")
    };
    /**
     * Set when bind or connect starts an attempt and cleared when a callback drops it; volatile so
     * other threads read the latest value, while writes happen under the lock or through
     * resetConnecting.
     */
    public volatile boolean connecting;
    public final ServiceUploader owner;
    /**
     * Holds the client made by connect; it is null when none exists and is cleared by disconnect,
     * by a failed connection and when getService throws.
     */
    public volatile ServiceClient client;

    /**
     * Only logs and posts a ServiceConnectedRunnable carrying the component name; connecting and
     * client are not changed here.
     */
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Preconditions.checkMainThread(Array.get(messages, 15).toString());
        this.owner.appComponent.getLogger().getDebugLogger().logMessage(Array.get(messages, 16).toString());
        this.owner.appComponent.getTaskExecutor().execute(new ServiceConnectedRunnable(this, componentName));
    }

    /**
     * Follows the same pattern for the client path, posting a ComponentTask after the main-thread
     * check and the log.
     */
    @Override
    public final void onConnectionSuspended(int i) {
        Preconditions.checkMainThread(Array.get(messages, 7).toString());
        this.owner.appComponent.getLogger().getDebugLogger().logMessage(Array.get(messages, 8).toString());
        this.owner.appComponent.getTaskExecutor().execute(new ComponentTask(this));
    }

    /**
     * Asks the client to disconnect only while it is connected or connecting, then drops the
     * reference in every case, so the next connect builds a fresh client.
     */
    public final void disconnect() {
        if (this.client != null && (this.client.isConnected() || this.client.isConnecting())) {
            this.client.disconnect();
        }
        this.client = null;
    }

    /**
     * Stops the owner first, then, under the lock, declines to start while an attempt is in
     * progress. The flag is set before bindService inside the same lock, so a callback that
     * synchronizes on this cannot run between the two. The connection passed is the owner's
     * registered one, the same one onServiceConnected unbinds on failure.
     */
    public final void bind(Intent intent) {
        this.owner.stop();
        Context context = this.owner.appComponent.getContext();
        ConnectionTracker instance = ConnectionTracker.getInstance();
        synchronized (this) {
            if (this.connecting) {
                this.owner.appComponent.getLogger().getVerboseLogger().logMessage(Array.get(messages, 0).toString());
                return;
            }
            this.owner.appComponent.getLogger().getVerboseLogger().logMessage(Array.get(messages, 1).toString());
            this.connecting = true;
            // BIND_AUTO_CREATE | BIND_ADJUST_WITH_ACTIVITY
            instance.bindService(context, intent, ServiceUploader.getConnection(this.owner), 129);
        }
    }

    /**
     * Uses getLoggerOrNull so that a failure reported before a logger exists still finishes. Both
     * shared fields are cleared under the lock before ClearTask is posted, so a connect made
     * afterwards can start at once.
     */
    @Override
    public final void onConnectionFailed(ApiStatus apiStatus) {
        Preconditions.checkMainThread(Array.get(messages, 5).toString());
        Logger2 logger = this.owner.appComponent.getLoggerOrNull();
        if (logger != null) {
            logger.getWarnLogger().logWithArg(Array.get(messages, 6).toString(), apiStatus);
        }
        synchronized (this) {
            this.connecting = false;
            this.client = null;
        }
        this.owner.appComponent.getTaskExecutor().execute(new ClearTask(this));
    }

    /**
     * Needs a client, takes its service interface cast to PendingRequest and posts it with a
     * ConnectionCheckTask. If getService throws DeadObjectException or IllegalStateException, the
     * client is dropped and connecting is cleared so that the next connect starts over.
     */
    @Override
    public final void onConnected(Bundle bundle) {
        Preconditions.checkMainThread(Array.get(messages, 4).toString());
        synchronized (this) {
            try {
                Preconditions.checkNotNull(this.client);
                this.owner.appComponent.getTaskExecutor().execute(new ConnectionCheckTask(this, (PendingRequest) this.client.getService()));
            } catch (DeadObjectException | IllegalStateException e) {
                this.client = null;
                this.connecting = false;
            }
        }
    }

    /**
     * Accepts the binder only when its interface descriptor equals the expected constant. A local
     * interface of the right type is used directly; otherwise the binder is wrapped in a
     * MeasurementServiceProxy. A null binder ends the attempt without unbinding.
     */
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Preconditions.checkMainThread(Array.get(messages, 9).toString());
        synchronized (this) {
            if (iBinder == null) {
                this.connecting = false;
                this.owner.appComponent.getLogger().getErrorLogger().logMessage(Array.get(messages, 10).toString());
                return;
            }
            PendingRequest pendingRequest = null;
            try {
                String interfaceDescriptor = iBinder.getInterfaceDescriptor();
                if (Array.get(messages, 11).toString().equals(interfaceDescriptor)) {
                    IInterface queryLocalInterface = iBinder.queryLocalInterface(Array.get(messages, 11).toString());
                    pendingRequest = queryLocalInterface instanceof PendingRequest ? (PendingRequest) queryLocalInterface : new MeasurementServiceProxy(iBinder);
                    this.owner.appComponent.getLogger().getVerboseLogger().logMessage(Array.get(messages, 12).toString());
                } else {
                    this.owner.appComponent.getLogger().getErrorLogger().logWithArg(Array.get(messages, 13).toString(), interfaceDescriptor);
                }
            } catch (RemoteException e) {
                this.owner.appComponent.getLogger().getErrorLogger().logMessage(Array.get(messages, 14).toString());
            }
            // A wrong descriptor or a RemoteException leaves pendingRequest null, which ends the
            // attempt and unbinds. Unbinding can throw IllegalArgumentException when the
            // connection is not registered, and that is ignored.
            if (pendingRequest == null) {
                this.connecting = false;
                try {
                    ConnectionTracker.getInstance().unbindService(this.owner.appComponent.getContext(), ServiceUploader.getConnection(this.owner));
                } catch (IllegalArgumentException ignored) {
                }
            } else {
                // On success connecting stays set and the service is handed to a GuardedTask on
                // the executor.
                this.owner.appComponent.getTaskExecutor().execute(new GuardedTask(this, pendingRequest));
            }
        }
    }

    /**
     * Works like bind but goes through a ServiceClient on the main looper, with this object
     * receiving both the connection callbacks and the failure reports. A new client is made only
     * when none exists or the old one is neither connecting nor connected; a live client just
     * logs. Connecting is set before checkAvailabilityAndConnect, and the outcome arrives through
     * the callbacks above.
     */
    public final void connect() {
        this.owner.stop();
        Context context = this.owner.appComponent.getContext();
        synchronized (this) {
            if (this.connecting) {
                this.owner.appComponent.getLogger().getVerboseLogger().logMessage(Array.get(messages, 0).toString());
                return;
            }
            if (this.client == null || (!this.client.isConnecting() && !this.client.isConnected())) {
                this.client = new ServiceClient(context, Looper.getMainLooper(), this, this);
                this.owner.appComponent.getLogger().getVerboseLogger().logMessage(Array.get(messages, 3).toString());
                this.connecting = true;
                Preconditions.checkNotNull(this.client);
                this.client.checkAvailabilityAndConnect();
                return;
            }
            this.owner.appComponent.getLogger().getVerboseLogger().logMessage(Array.get(messages, 2).toString());
        }
    }

    /**
     * Clears connecting on the given connection without taking the lock; the boolean argument is
     * ignored and the result is always false.
     */
    public static boolean resetConnecting(AppMeasurementServiceConnection appMeasurementServiceConnection, boolean ignored) {
        appMeasurementServiceConnection.connecting = false;
        return false;
    }

    /**
     * The owner supplies the context, logger, task executor and the registered connection that
     * bind and unbind use.
     */
    public AppMeasurementServiceConnection(ServiceUploader serviceUploader) {
        this.owner = serviceUploader;
    }
}
