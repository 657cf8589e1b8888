/*
 * A version policy that asks only the remote lookup of the supplied IVersions and turns a nonzero
 * answer into selection 1, otherwise 0.
 */
package dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class LocalOnlySelector implements DynamiteModule.VersionPolicy {
    private static String[] selectorLabels;

    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleName, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result;
        result = new DynamiteModule.VersionPolicy.SelectionResult();
        // Only the remote lookup is queried, with false; localVersion stays 0, and any nonzero
        // result selects 1.
        result.remoteVersion = versions.zzb(context, moduleName, false);
        // With FixedVersionSource this branch is always taken, because its remote lookup returns
        // 0, so the selection is 0.
        if (result.remoteVersion == 0) {
            result.selection = 0;
            return result;
        }
        result.selection = 1;
        return result;
    }
}
