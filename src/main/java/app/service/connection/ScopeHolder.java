/*
 * Plain holder for a public, mutable set of Scope values.
 */
package app.service.connection;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class ScopeHolder {
    private static String[] strings;
    public Set<Scope> scopes;
}
