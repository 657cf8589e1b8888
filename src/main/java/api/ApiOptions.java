/*
 * Holds no state itself: the type parameter ties an API to its options, and the nested interfaces
 * describe options, any client, and a remote-bound client whose connection, version, sign-in needs
 * and scopes callers query.
 */
package api;


import com.google.android.gms.common.api.Scope;

import java.util.Set;

import app.service.connection.AccountAccessor2;

/**
 * An API a client can be built for, named by its options type O.
 */
public final class ApiOptions<O extends ApiOptions.Option> {

    /** Options given when the API is added. */
    public interface Option {
    }

    /** Any client an API call runs against. */
    public interface EventPayload {
    }

    /** A client bound to a remote service. */
    public interface VersionRequirement extends EventPayload {

        boolean isConnected();

        boolean requiresGooglePlayServices();

        int getMinApkVersion();

        boolean requiresSignIn();

        void getRemoteService(AccountAccessor2 accountAccessor, Set<Scope> scopes);

        Set<Scope> getScopesForConnectionlessNonSignIn();

        /**
         * ClientConnection and ApiConnectionManager always pass null as the reason.
         */
        void disconnect(String reason);
    }
}
