/*
 * A remote call that the Google API framework runs once the CastClient is connected. accept
 * receives the client and the task, wraps the task in a BundleTaskCallback, and sends the stored
 * string array to CastService2, whose reply completes the task.
 */
package app.cast.media;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceRequest implements RemoteCall {
    private static String[] decodedStrings;
    public final ApiClient client;
    public final String[] args;

    public ServiceRequest(ApiClient client, String[] args) {
        this.client = client;
        this.args = args;
    }

    @Override
    public final void accept(Object obj1, Object obj2) throws RemoteException {
        ApiClient apiClient = this.client;
        String[] callbackHash = this.args;
        CastClient castClient = (CastClient) obj1;
        TaskCompletionSource<Bundle> resultTask = (TaskCompletionSource<Bundle>) obj2;

        BundleTaskCallback callback = new BundleTaskCallback(apiClient, resultTask);
        ((CastService2) castClient.getService()).sendRequest(callback, callbackHash);
    }

}
