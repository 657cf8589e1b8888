/*
 * Checks a binder delivered for an ApiClient and, when it matches, moves the client into a
 * connected state and notifies its callbacks. isCanceled compares the binder's interface
 * descriptor with the client's expected one, builds the service interface, moves the client state
 * from 2 or 3 to 4, clears the last status and calls onConnected with the connection hint.
 * deliverResult passes a failure status to the optional failed listener and then to the client.
 */
package app.service.connection;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import java.lang.reflect.Array;

import app.common.ApiStatus;
import app.strings.StringDecoder;

public final class ServiceConnectionTask extends ResultTask {
    private static String[] messages;
    public final IBinder binder;
    public final ApiClient client;

    // Decode the message table once at class load.
    static {
        String[] encodedMessages = new String[]{
                "ScKit-0d33781b8813c35c6e2b6bcd582c89b8",
                "ScKit-10367ef6c1397bb7cc8f9468d465388dbd3da4ecf4ca898506c4261828e2ec91",
                "ScKit-378bedcd9440e8f68f81dcbd9c938309",
                "ScKit-bbd120bc4318acdb0982303e98abbc40135ca7882a577e859c4cb423e00108c2"
        };
        String[] decodedMessages = new String[encodedMessages.length];
        decodedMessages[1] = StringDecoder.decode(encodedMessages[1]);
        decodedMessages[2] = StringDecoder.decode(encodedMessages[2]);
        decodedMessages[3] = StringDecoder.decode(encodedMessages[3]);
        decodedMessages[0] = StringDecoder.decode(encodedMessages[0]);
        messages = decodedMessages;
    }

    /**
     * statusCode and resolution go to the ResultTask base; the client and binder are kept for the
     * descriptor check.
     */
    public ServiceConnectionTask(ApiClient client, int statusCode, IBinder binder, Bundle resolution) {
        super(client, statusCode, resolution);
        this.client = client;
        this.binder = binder;
    }

    @Override
    public final boolean isCanceled() {
        // The first message is the log tag on both the warning path and the error path.
        String str = Array.get(messages, 0).toString();
        String interfaceDescriptor;
        try {
            IBinder iBinder = this.binder;
            Preconditions.checkNotNull(iBinder);
            interfaceDescriptor = iBinder.getInterfaceDescriptor();
        } catch (RemoteException e) {
            Log.w(str, Array.get(messages, 3).toString());
            // A descriptor that cannot be read counts as an unsuccessful connection, and the
            // client state is left as it was.
            return false;
        }
        if (!this.client.getServiceDescriptor().equals(interfaceDescriptor)) {
            ApiClient client = this.client;
            String serviceDescriptor = client.getServiceDescriptor();
            // String.valueOf keeps the capacity estimate from throwing on a null descriptor.
            Log.e(str, new StringBuilder(String.valueOf(serviceDescriptor).length() + 34 + String.valueOf(interfaceDescriptor).length()).append(Array.get(messages, 1).toString()).append(serviceDescriptor).append(Array.get(messages, 2).toString()).append(interfaceDescriptor).toString());
            return false;
        }
        IInterface createServiceInterface = this.client.createServiceInterface(this.binder);
        if (createServiceInterface != null) {
            // The second replaceState runs only if the first fails, so the state becomes 4 only
            // from 2 or 3. If neither applies, no callbacks run.
            if (!(ApiClient.replaceState(this.client, 2, 4, createServiceInterface) || ApiClient.replaceState(this.client, 3, 4, createServiceInterface))) {
                return false;
            }
            ApiClient.setLastStatus(this.client, null);
            Bundle connectionHint = this.client.getConnectionHint();
            // Callbacks are optional; with none registered, the connection still counts as
            // successful.
            if (ApiClient.getConnectionCallbacks(this.client) == null) {
                return true;
            }
            ApiClient.getConnectionCallbacks(this.client).onConnected(connectionHint);
            return true;
        }
        // A null service interface leaves the client state unchanged.
        return false;
    }

    @Override
    public final void deliverResult(ApiStatus result) {
        // The listener is called only when non-null, and the client's own onConnectionFailed runs
        // after it in every case.
        if (ApiClient.getFailedListener(this.client) != null) {
            ApiClient.getFailedListener(this.client).onConnectionFailed(result);
        }
        this.client.onConnectionFailed(result);
    }
}
