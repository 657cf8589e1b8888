/*
 * Each life-cycle call is forwarded to the proxy that DynamiteBridge returns, when it returns one.
 * The first RemoteException drops that proxy for good, and the service then falls back to its own
 * defaults: a sticky restart and no binder. The system calls onCreate before any start or bind, so
 * the proxy is in place, or known to be missing, before it is needed.
 */
package com.google.android.gms.cast.framework;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import app.ads.client.ServiceCallbacks;
import cast.ui.DynamiteBridge;

/**
 * Keeps the app's process up while the framework may reconnect a cast session: the work is the
 * cast module's, which the service hands its life cycle to. Without the module it only runs.
 */
public class ReconnectionService extends Service {
    /**
     * Null when the bridge returned none or after a failed remote call; every method checks it
     * first, so a failure only degrades to the fallback.
     */
    private ServiceCallbacks module;

    @Override
    public void onCreate() {
        module = DynamiteBridge.createServiceProxy(this, null, null);
        if (module != null) {
            try {
                module.onCreate();
            } catch (RemoteException e) {
                module = null;
            }
        }
        // super.onCreate runs after the module's onCreate, whatever its result.
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (module != null) {
            try {
                return module.onStartCommand(intent, flags, startId);
            } catch (RemoteException e) {
                module = null;
            }
        }
        // START_STICKY asks the system to recreate the service after its process is killed, so the
        // process keeps coming back even without the module.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        try {
            return module == null ? null : module.onBind(intent);
        } catch (RemoteException e) {
            // Unlike the other methods this keeps module on failure, so later calls still try it.
            return null;
        }
    }

    @Override
    public void onDestroy() {
        if (module != null) {
            try {
                module.onDestroy();
            } catch (RemoteException e) {
                module = null;
            }
        }
        super.onDestroy();
    }
}
