/*
 * Receives the binding callbacks for one ApiClient bind attempt, tagged with a client id. On
 * connect it stores, under the client's service lock, either the in-process ServiceInterface or a
 * CallbackProxy wrapping the binder, and then reports a successful bind. On disconnect it clears
 * the stored service and posts a suspension message to the client's handler.
 */
package app.service.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class ClientServiceConnection implements ServiceConnection {
    private static String[] lookupStrings = new String[]{StringDecoder.decode((new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092f1ff1541bcb736ed0f04e592e53184a85843b212e6ceaa9de2b62c7ee01646d7b70f2953cf044c0bd84e137f8ca0d67c3"})[0])};

    public final ApiClient client;
    public final int clientId;

    public ClientServiceConnection(final ApiClient client, final int clientId) {
        super();

        this.client = client;
        this.clientId = clientId;
    }

    @Override
    public final void onServiceConnected(final ComponentName name, final IBinder binder) {
        // A null binder is reported as a bind failure with code 16, and no service is stored.
        if (binder == null) {
            ApiClient.handleBindFailure(this.client, 16);
        } else {
            // The service is replaced under the shared lock, so other code holding that lock sees
            // either the old service or the new one.
            synchronized (ApiClient.getServiceLock(this.client)) {
                final ApiClient connectedClient = this.client;
                final IInterface interfac = binder.queryLocalInterface(Array.get(lookupStrings, 0).toString());
                // Use the local implementation when the binder lives in this process, else a proxy.
                ApiClient.setService(connectedClient, (interfac != null && interfac instanceof ServiceInterface) ? (ServiceInterface) interfac : new CallbackProxy(binder));
            }

            // This runs outside the lock and reports success as code 0 with no extras, for this
            // connection's client id.
            this.client.onServiceBound(0, null, this.clientId);
        }
    }

    @Override
    public final void onServiceDisconnected(final ComponentName name) {
        synchronized (ApiClient.getServiceLock(this.client)) {
            ApiClient.setService(this.client, null);
        }

        // The message has what 6, the client id in arg1 and 1 in arg2. ConnectionHandler2 handles
        // what 6 as a suspension and passes arg2 on as the cause.
        final Handler handler = this.client.handler;
        handler.sendMessage(handler.obtainMessage(6, this.clientId, 1));
    }
}
