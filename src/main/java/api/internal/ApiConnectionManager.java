/*
 * handleResult turns one RemoteResult into exactly one listener call: success needs both the outer
 * status and the account response's status to succeed, and whichever status failed is reported.
 * The listener gets the scopes given at construction, not any taken from the result.
 */
package api.internal;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import api.ApiOptions;
import app.common.ApiStatus;
import services.remote.model.RemoteResult;

/**
 * Signs a client in and tells its listener how it ended: the resolved account and scopes, or the
 * failing status. The sign-in client is disconnected once the result is handled.
 */
public final class ApiConnectionManager {

    public final ApiOptions.VersionRequirement signInClient;
    public final Set<Scope> scopes;
    public final IntHolder listener;

    public ApiConnectionManager(ApiOptions.VersionRequirement signInClient, Set<Scope> scopes, IntHolder listener) {
        this.signInClient = signInClient;
        this.scopes = scopes;
        this.listener = listener;
    }

    public static IntHolder getListener(ApiConnectionManager manager) {
        return manager.listener;
    }

    /** A failed sign-in, or a sign-in whose account could not be resolved, reports its status. */
    public static void handleResult(ApiConnectionManager manager, RemoteResult result) {
        ApiStatus status = result.connectionResult;
        if (status.isSuccess()) {
            ApiStatus accountStatus = result.accountResponse.getConnectionResult();
            // Checked only after the outer status succeeds, so accountResponse is read only on
            // that path.
            if (accountStatus.isSuccess()) {
                manager.listener.onSignInSucceeded(result.accountResponse.getAccountAccessor(), manager.scopes);
            } else {
                manager.listener.onSignInFailed(accountStatus);
            }
        } else {
            manager.listener.onSignInFailed(status);
        }
        // Runs after either outcome, so the sign-in client is released once the listener has been
        // told.
        manager.signInClient.disconnect(null);
    }
}
