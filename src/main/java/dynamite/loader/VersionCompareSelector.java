package dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class VersionCompareSelector implements DynamiteModule.VersionPolicy {
    private static String[] selectorLabels;

    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleName, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        // Both sources are always queried here.
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = versions.zza(context, moduleName);
        result.remoteVersion = versions.zzb(context, moduleName, true);
        int localVersion = result.localVersion;
        // neither version available: nothing selected
        if (localVersion == 0 && result.remoteVersion == 0) {
            result.selection = 0;
            return result;
        }
        // Ties go to -1. For example, 5 from the local lookup and 5 from the remote lookup select
        // -1; only a strictly larger remote value selects 1.
        if (localVersion >= result.remoteVersion) {
            result.selection = -1;
            return result;
        }
        result.selection = 1;
        return result;
    }
}
