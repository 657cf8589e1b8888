/*
 * Immutable holder: both fields are final and set only by the constructor, which stores its
 * arguments as given, without checks.
 */
package services.remote.model;

import app.common.ApiStatus;
import app.service.connection.AccountResponse;

/**
 * Outcome of a sign-in: its status and, on success, the resolved account.
 */
public final class RemoteResult {

    public final ApiStatus connectionResult;
    public final AccountResponse accountResponse;

    public RemoteResult(ApiStatus connectionResult, AccountResponse accountResponse) {
        this.connectionResult = connectionResult;
        this.accountResponse = accountResponse;
    }
}
