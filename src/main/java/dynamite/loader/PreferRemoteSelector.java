/*
 * A version policy that asks the local lookup first and selects -1 when it is nonzero. Otherwise
 * it asks the remote lookup, with true, and selects 1 when that is nonzero.
 */
package dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class PreferRemoteSelector implements DynamiteModule.VersionPolicy {
    private static String[] selectorLabels;

    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleName, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result;
        result = new DynamiteModule.VersionPolicy.SelectionResult();
        // The local lookup is asked first; a nonzero value selects -1 and the remote lookup is never
        // called.
        result.localVersion = versions.zza(context, moduleName);
        if (result.localVersion != 0) {
            result.selection = -1;
            return result;
        }
        // Only reached with localVersion 0, so the flag here is always true, unlike the
        // conditional selectors, which pass false when a local version exists.
        result.remoteVersion = versions.zzb(context, moduleName, true);
        if (result.remoteVersion != 0) {
            result.selection = 1;
            return result;
        }
        // Neither side reported a version, so selection stays at its default, as in
        // PreferLocalSelector's final return.
        return result;
    }
}
