package dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ReverseConditionalSelector implements DynamiteModule.VersionPolicy {
    private static String[] selectorLabels;

    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleName, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result;
        result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = versions.zza(context, moduleName);
        // The flag for the remote lookup is false when the local lookup returned nonzero and true
        // when it returned 0.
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
        // Ties go to 1. For example, 5 and 5 select 1; -1 only when the local lookup's value is
        // strictly larger.
        if (result.remoteVersion >= localVersion) {
            result.selection = 1;
            return result;
        }
        result.selection = -1;
        return result;
    }
}
