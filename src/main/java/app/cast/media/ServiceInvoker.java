package app.cast.media;

import android.os.RemoteException;
import api.internal.ResultConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Binds a controller and an argument array so one call can be run later against a client and a
 * completion source. Both fields are set once in the constructor.
 */
public final class ServiceInvoker implements ResultConsumer {

    public final ApiClient context;
    public final String[] arguments;

    /**
     * Constructs a new ServiceInvoker with the given context and arguments.
     *
     * @param context   the ApiClient to store as the execution context
     * @param arguments the array of Strings used as execution parameters
     */
    public ServiceInvoker(ApiClient context, String[] arguments) {
        this.context = context;
        this.arguments = arguments;
    }

    /**
     * Executes an action on the given CastClient, using the stored context and arguments.
     * Creates a BundleResultCallback from the context and TaskCompletionSource, then invokes
     * the service's execute method with that callback and the arguments.
     *
     * @param castClient the CastClient to operate on
     * @param tcs        the TaskCompletionSource to receive the result
     */
    @Override
    public final void accept(Object castClient, Object tcs) throws RemoteException {
        ApiClient context = this.context;
        String[] args = this.arguments;

        // The casts require a CastClient and a TaskCompletionSource. Any other type throws
        // ClassCastException before the callback is built or the service is called.
        CastClient client = (CastClient) castClient;
        TaskCompletionSource completionSource = (TaskCompletionSource) tcs;

        // The callback is given the same completion source that was passed in, so completion is
        // reported through it rather than through a return value.
        BundleResultCallback callback = new BundleResultCallback(context, completionSource);
        ((CastService2) client.getService()).sendSecondaryRequest(callback, args);
    }
}
