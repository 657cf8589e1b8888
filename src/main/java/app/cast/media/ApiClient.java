/*
 * Issues read calls through the platform's GoogleApi: each method wraps its keys in a one-shot
 * TaskApiCall and passes it to doRead, and the outcome arrives as a Task<Bundle>. listen runs a
 * ServiceRequest built once with the call, while register makes a new ServiceInvoker inside a
 * lambda each time the call runs.
 */
package app.cast.media;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

/**
 * The framework's client of the platform services' cast flags service (CastClient): asks for the
 * values of flag keys, once (listen) or for the flags that the framework registers (register).
 */
public final class ApiClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    /**
     * Pairs the client name with CastClientBuilder and a ClientKey, which the framework uses to
     * build the connected client and to find it again for each call.
     */
    public static final Api<Api.ApiOptions.NoOptions> API =
            new Api<>(ApiClient.class.getSimpleName(), new CastClientBuilder(), new Api.ClientKey<CastClient>());

    public ApiClient(Context context) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public Task<Bundle> listen(String[] keys) {
        return doRead(TaskApiCall.<CastClient, Bundle>builder()
                .run(new ServiceRequest(this, keys))
                .setFeatures(c.g.a.c.d.b0.h)
                .build());
    }

    public Task<Bundle> register(String[] keys) {
        return doRead(TaskApiCall.<CastClient, Bundle>builder()
                .run((client, source) -> new ServiceInvoker(this, keys).accept(client, source))
                .setFeatures(c.g.a.c.d.b0.h)
                .build());
    }
}
