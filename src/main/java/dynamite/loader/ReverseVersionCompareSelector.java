/*
 * A version policy that always queries both lookups, local first and then remote with true, and
 * picks 1 or -1 by comparing them. It returns 0 only when both are 0.
 */
package dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ReverseVersionCompareSelector implements DynamiteModule.VersionPolicy {
    private static String[] selectorLabels;

    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleName, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = versions.zza(context, moduleName);
        // Unlike the conditional selectors, the remote flag is true whatever the local result is.
        result.remoteVersion = versions.zzb(context, moduleName, true);
        int localVersion = result.localVersion;
        // neither version available: nothing selected
        if (localVersion == 0 && result.remoteVersion == 0) {
            result.selection = 0;
            return result;
        }
        // Ties go to 1 here. For example, 5 and 5 select 1; -1 needs a strictly larger local
        // value.
        if (result.remoteVersion >= localVersion) {
            result.selection = 1;
            return result;
        }
        // Reached only when the local version is strictly larger: local 7 and remote 3 select -1,
        // while local 0 and remote 4 select 1.
        result.selection = -1;
        return result;
    }
}
