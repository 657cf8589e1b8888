/*
 * Describes one remote API call as an abstract operation run against a client payload, along with
 * its optional feature list, auto-resolve flag and request code. Subclasses supply doExecute,
 * which gets the client and a TaskCompletionSource to complete. The nested builder collects a
 * consumer and these settings. Its build checks that a consumer was set, then passes the builder
 * itself and its settings to BuiltApiMethod.
 */
package api.internal;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import java.lang.reflect.Array;

import app.common.NamedIdentifier;
import api.ApiOptions;
import app.service.connection.Preconditions;
import app.tasks.TaskCompletionSource;
import app.strings.StringDecoder;

public abstract class ApiMethod<A extends ApiOptions.EventPayload, ResultT> {

    public final boolean autoResolve;
    public final NamedIdentifier[] features;
    public final int requestCode;

    public ApiMethod(NamedIdentifier[] features, boolean autoResolve, int requestCode) {
        this.features = features;
        // Auto-resolve is forced off when features is null, so (null, true, 0) stores false and a
        // method without a feature list never reports auto-resolve.
        this.autoResolve = features != null && autoResolve;
        this.requestCode = requestCode;
    }

    /**
     * Runs the call for the given client and receives the task source that carries the result; may
     * throw RemoteException.
     */
    public abstract void doExecute(@RecentlyNonNull A client, @RecentlyNonNull TaskCompletionSource<ResultT> taskSource) throws RemoteException;

    public boolean shouldAutoResolve() {
        return autoResolve;
    }

    @RecentlyNullable
    public final NamedIdentifier[] getFeatures() {
        return features;
    }

    public final int getRequestCode() {
        return requestCode;
    }

    @RecentlyNonNull
    public static <A extends ApiOptions.EventPayload, ResultT> ApiMethodBuilder<A, ResultT> builder() {
        // The null fills the builder's ApiMethodAccess parameter, which its constructor ignores.
        return new ApiMethodBuilder<A, ResultT>(null);
    }

    public static class ApiMethodBuilder<
            A extends ApiOptions.EventPayload, ResultT> {

        // Message string used by build().
        private static String[] STRINGS = {StringDecoder.decode((new String[]{"ScKit-a871cdba8ab062fcee90a35b2eaadb741c1d5be7014fb740e9ff94ea2f5c05b2"})[0])};

        public ResultConsumer<A, TaskCompletionSource<ResultT>> consumer;
        public boolean autoResolve = true;
        public NamedIdentifier[] features;
        /**
         * Request code defaults to 0; it changes only when the public field is assigned directly.
         */
        public int requestCode = 0;

        public ApiMethodBuilder(ApiMethodAccess forStatic) {}

        public static ResultConsumer getConsumer(ApiMethodBuilder builder) {
            return builder.consumer;
        }

        @RecentlyNonNull
        public ApiMethodBuilder<A, ResultT> setConsumer(
                @RecentlyNonNull ResultConsumer<A, TaskCompletionSource<ResultT>> consumer) {
            this.consumer = consumer;
            return this;
        }

        @RecentlyNonNull
        public ApiMethodBuilder<A, ResultT> setAutoResolve(boolean autoResolve) {
            this.autoResolve = autoResolve;
            return this;
        }

        @RecentlyNonNull
        public ApiMethodBuilder<A, ResultT> setFeatures(
                @RecentlyNonNull NamedIdentifier... features) {
            this.features = features;
            return this;
        }

        @RecentlyNonNull
        public ApiMethod<A, ResultT> build() {
            // Without a consumer, build fails through Preconditions with the decoded message.
            // Features may stay null, which turns autoResolve off in the ApiMethod constructor.
            Preconditions.checkArgumentMessage(consumer != null,
                    Array.get(STRINGS, 0).toString());
            return new BuiltApiMethod(this, features, autoResolve, requestCode);
        }
    }
}
