/*
 * A version policy that asks the remote lookup, with true, before the local one. A nonzero remote
 * version selects 1. Otherwise a nonzero local version selects -1, and if both are 0 the selection
 * is left untouched.
 */
package dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class PreferLocalSelector implements DynamiteModule.VersionPolicy {
    private static String[] selectorLabels;

    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleName, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result;
        result = new DynamiteModule.VersionPolicy.SelectionResult();
        // The remote lookup is asked first; a nonzero value selects 1 without ever querying
        // the local lookup.
        result.remoteVersion = versions.zzb(context, moduleName, true);
        if (result.remoteVersion != 0) {
            result.selection = 1;
            return result;
        }
        // Reached only when remoteVersion is 0; when the earlier branch returns, localVersion
        // stays unset in the result.
        result.localVersion = versions.zza(context, moduleName);
        if (result.localVersion != 0) {
            result.selection = -1;
            return result;
        }
        // Both lookups returned 0, so selection keeps the SelectionResult default.
        return result;
    }
}
