/*
 * Coordinates a client's connection with an optional sign-in step. reportStatus posts a
 * ResultDeliveryTask to the manager's handler, which marks the session started, and
 * onSignInSucceeded stores the account and scopes. connectWithScopes requests the remote service
 * only when the session is started and an account is stored, so whichever of the two events comes
 * second triggers the request. Failures go to the ClientConnection registered under this key, if
 * there is one.
 */
package api.internal;

import android.util.Log;

import com.google.android.gms.common.api.Scope;

import java.lang.reflect.Array;
import java.util.Set;

import app.strings.StringDecoder;

import app.common.ApiStatus;
import api.ApiOptions;
import app.service.connection.AccountAccessor2;
import app.service.connection.ApiClient;

public final class SignInConnectionManager implements ApiClient.StatusCallbacks, IntHolder {

    private static String[] labels = new String[] { 
        StringDecoder.decode("ScKit-4cd904833fe019ea020d8ee3fe6b11a37cf41b734b71cc317c3a369c286f74df"),
        StringDecoder.decode("ScKit-17dfb81863dd1727d6bdff958506e2d4cd19375d6986d7e23f62261b59307601f33df6e1b7d0f4a50e2bc6c69df9ecce")
    };

    public final ApiKey<?> key;
    public final GoogleApiManager manager;
    public final ApiOptions.VersionRequirement connector;
    /**
     * Set only through markStarted and never cleared in this class.
     */
    public boolean sessionStarted;
    public Set<Scope> scopes;
    /**
     * Account from the last successful sign-in; it stays null until onSignInSucceeded receives a
     * non-null one.
     */
    public AccountAccessor2 signInClient;

    public SignInConnectionManager(GoogleApiManager manager, ApiOptions.VersionRequirement connector, ApiKey clientKey) {
        this.manager = manager;
        this.signInClient = null;
        this.scopes = null;
        this.sessionStarted = false;
        this.connector = connector;
        this.key = clientKey;
    }

    @Override
    public final void reportStatus(ApiStatus apiStatus) {
        // Posting to the manager's handler runs the status handling on that handler's looper, not
        // on the thread that reported the status.
        GoogleApiManager.getHandler(this.manager).post(new ResultDeliveryTask(this, apiStatus));
    }

    public static ApiKey getKey(SignInConnectionManager connectionManager) {
        return connectionManager.key;
    }

    // Always marks the session started, whatever the flag
    public static boolean markStarted(SignInConnectionManager connectionManager, boolean started) {
        connectionManager.sessionStarted = true;
        return true;
    }

    public static ApiOptions.VersionRequirement getConnector(SignInConnectionManager connectionManager) {
        return connectionManager.connector;
    }

    public static void triggerUpdate(SignInConnectionManager connectionManager) {
        connectionManager.connectWithScopes();
    }

    @Override
    public final void onSignInSucceeded(AccountAccessor2 iAccountAccessor2, Set<Scope> set) {
        // A null account or scope set counts as a failure with status 4 and leaves the stored
        // account and scopes untouched.
        if (iAccountAccessor2 == null || set == null) {
            Log.wtf(Array.get(labels, 0).toString(), Array.get(labels, 1).toString(), new Exception());
            onSignInFailed(new ApiStatus(4));
            return;
        }
        this.signInClient = iAccountAccessor2;
        this.scopes = set;
        connectWithScopes();
    }

    @Override
    public final void onSignInFailed(ApiStatus apiStatus) {
        // With no connection under this key the failure has nowhere to go and is ignored.
        ClientConnection connection = (ClientConnection)GoogleApiManager.getClients(this.manager).get(this.key);
        if (connection != null) {
            connection.failWith(apiStatus);
        }
    }

    public final void connectWithScopes() {
        // Does nothing until both conditions hold, so calling it early is harmless and the later
        // of the two callers starts the request.
        if (this.sessionStarted) {
            AccountAccessor2 account2 = this.signInClient;
            if (account2 != null) {
                this.connector.getRemoteService(account2, this.scopes);
            }
        }
    }

}
