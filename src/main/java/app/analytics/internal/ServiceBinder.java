/*
 * Handles the callbacks of a bound Android service connection. On connect, a non-null binder is
 * wrapped as a RemoteService, and a successful wrap is passed to the owner's task executor inside
 * a ReferrerTask. A null binder, a failed wrap or an exception is only logged. Disconnection is
 * logged and nothing else happens. All logging goes through the owner's appComponent logger using
 * the messages table, which the static initializer fills before any instance exists.
 */
package app.analytics.internal;

import ads.internal.RemoteService;
import ads.internal.RemoteServiceStub;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.strings.StringDecoder;

public final class ServiceBinder implements ServiceConnection {
    // Log messages, decoded once when the class is loaded
    private static String[] messages;
    public final ServiceConnector owner;
    public final String serviceName;

    static {
        String[] encodedStrings = {
                "ScKit-1a61b744f28eef8ad1dd260465ef6188a12028a150f17e26414a5a24ca34a74c933baa7acdeb2ab1d5db6dccfab14f11b8dcc2e2eb69b8beb677cdd96077a047",
                "ScKit-1a61b744f28eef8ad1dd260465ef61888cc02f172ef2fbf173e033abe38c5697a8897290c3311f0173b51e512a214ecb",
                "ScKit-dfe4ae061a45cf9f88a82b4a9307720dd784fa66b9174a684c3a60931c79f89a2e34e85a9152b2f56bbbc84e4a4b81b249e7750959fda0572702391c56acfe53",
                "ScKit-1a61b744f28eef8ad1dd260465ef6188ca96966498b5f4f0e552756cf47d3e53ca59e0584f6b075bb9fa3cb4452d70d81c0121e6f7661048f7cd3091175c038e",
                "ScKit-1a61b744f28eef8ad1dd260465ef6188775e8d292de15015d4beb22c45d1b85bf055474cb1b2ae0a5925aba720fe3158"
        };
        // Each slot is decoded from the encoded entry at the same index, so the order of these
        // calls does not change the result.
        String[] decodedStrings = new String[5];
        decodedStrings[2] = StringDecoder.decode(encodedStrings[2]);
        decodedStrings[3] = StringDecoder.decode(encodedStrings[3]);
        decodedStrings[1] = StringDecoder.decode(encodedStrings[1]);
        decodedStrings[4] = StringDecoder.decode(encodedStrings[4]);
        decodedStrings[0] = StringDecoder.decode(encodedStrings[0]);
        messages = decodedStrings;
    }

    /**
     * The owner must be non-null, since every callback dereferences owner.appComponent.
     */
    public ServiceBinder(ServiceConnector serviceContext, String str) {
        this.owner = serviceContext;
        this.serviceName = str;
    }


    public static String getServiceName(ServiceBinder serviceBinder) {
        return serviceBinder.serviceName;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // A null binder skips the wrapping and logs messages[3] instead.
        if (iBinder != null) {
            try {
                RemoteService asInterface = RemoteServiceStub.asInterface(iBinder);
                // A null result logs an error and schedules no task.
                if (asInterface == null) {
                    this.owner.appComponent.getLogger().getErrorLogger().logMessage(messages[0]);
                } else {
                    this.owner.appComponent.getLogger().getInfoLogger().logMessage(messages[1]);
                    RemoteService service = asInterface;
                    // The task runs on the owner's executor rather than inside this callback.
                    this.owner.appComponent.getTaskExecutor().execute(new ReferrerTask(this, service, this));
                }
            } catch (Exception e) {
                // Any exception from wrapping, logging or scheduling is caught here, so this
                // callback does not throw.
                this.owner.appComponent.getLogger().getErrorLogger().logWithArg(messages[2], e);
            }
        } else {
            this.owner.appComponent.getLogger().getErrorLogger().logMessage(messages[3]);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Only logs; no field is cleared and no task is cancelled.
        this.owner.appComponent.getLogger().getInfoLogger().logMessage(messages[4]);
    }
}
