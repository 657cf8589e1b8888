/*
 * Handles the service's post-init reply for one ApiClient bind attempt, tagged with a client id.
 * onPostInitialized stores the response as the client's connection info and forwards to onPostInit
 * with the response's extras. onPostInit passes the code, binder and extras to the client's
 * onPostInitHandler and then drops its client reference. onCallbackError only logs.
 */
package app.service.connection;

import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class PostInitCallback extends CallbackStub {
    private static String[] lookupStrings3;

    static {
        String[] encoded = new String[]{"ScKit-d1cbdfc4c0454cf9f0bb53055925770178f4172c63b94a2628e23d61062f11f7129fcae369a9aeb0b93f16d123ad85e6d2f02db1669249664d28a9d5741ea192b8404814e70e336c7f1139b39a415f8582da783acd27537f803fe35e9cef5e59", "ScKit-d1cbdfc4c0454cf9f0bb5305592577016967f53d45cece6aa8a15ee07a8058c648d75e7c787078f300216f8fe5fca55c32ec28c5bfedb671580cbddf1f71d24176b0bcb2d647b81c7825cc077e3bbeca", "ScKit-0d33781b8813c35c6e2b6bcd582c89b8", "ScKit-880262f9ddcb55b643b1e1806629874550093695211c91b35a4726409d544e79cfcf07bb1e0f5027dad67977121338cd20726d5b71e18d54768e34598d181022c12d84acff750f9cd6cdd0455bf0a3a1"};
        lookupStrings3 = new String[4];
        lookupStrings3[2] = StringDecoder.decode(encoded[2]);
        lookupStrings3[0] = StringDecoder.decode(encoded[0]);
        lookupStrings3[1] = StringDecoder.decode(encoded[1]);
        lookupStrings3[3] = StringDecoder.decode(encoded[3]);
    }

    public ApiClient client;
    public final int clientId;

    public PostInitCallback(final ApiClient client, final int clientId) {
        super();

        this.client = client;
        this.clientId = clientId;
    }

    @Override
    public final void onPostInitialized(final int code, final IBinder binder, final ResponseParcel response) {
        final ApiClient client = this.client;
        // The client field is null after an earlier onPostInit, so this check rejects a second
        // reply.
        Preconditions.checkNotNullMessage(client, Array.get(lookupStrings3, 0).toString());
        Preconditions.checkNotNull(response);
        ApiClient.setConnectionInfo(client, response);
        this.onPostInit(code, binder, response.extras);
    }

    @Override
    public final void onPostInit(final int code, final IBinder binder, final Bundle extras) {
        Preconditions.checkNotNullMessage(this.client, Array.get(lookupStrings3, 1).toString());
        this.client.onPostInitHandler(code, binder, extras, this.clientId);
        // Clearing the reference makes the callback single-use and stops it from keeping the
        // client reachable after the reply.
        this.client = null;
    }

    @Override
    public final void onCallbackError(final int code, final Bundle extras) {
        // Errors are not passed to the client. They are only logged through Log.wtf with a stack
        // trace.
        final Exception ex = new Exception();
        Log.wtf(Array.get(lookupStrings3, 2).toString(), Array.get(lookupStrings3, 3).toString(), ex);
    }
}
