package dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ConditionalSelector implements DynamiteModule.VersionPolicy {
    private static String[] selectorLabels;

    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleName, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result;
        result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = versions.zza(context, moduleName);
        // The flag for the remote lookup depends on the first lookup: false when the local lookup
        // returned nonzero, true when it returned 0.
        if (result.localVersion != 0) {
            result.remoteVersion = versions.zzb(context, moduleName, false);
        }
        else {
            result.remoteVersion = versions.zzb(context, moduleName, true);
        }
        int localVersion = result.localVersion;
        // neither version available: nothing selected
        if (localVersion == 0 && result.remoteVersion == 0) {
            result.selection = 0;
            return result;
        }
        // Ties go to -1. For example, 5 and 5 select -1; 1 needs a strictly larger remote
        // value.
        if (localVersion >= result.remoteVersion) {
            result.selection = -1;
            return result;
        }
        result.selection = 1;
        return result;
    }
}
