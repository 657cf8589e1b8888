/*
 * handleResult calls exactly one of these per result; success receives the account accessor and
 * the requested scopes.
 */
package api.internal;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import app.common.ApiStatus;
import app.service.connection.AccountAccessor2;

/**
 * Told how signing in for a client ended.
 */
public interface IntHolder {

    void onSignInSucceeded(AccountAccessor2 accountAccessor, Set<Scope> scopes);

    void onSignInFailed(ApiStatus status);
}
