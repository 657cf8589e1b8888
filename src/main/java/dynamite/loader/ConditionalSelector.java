package dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ConditionalSelector implements DynamiteModule.b_2 {
    private static String[] selectorLabels;

    @Override
    public final LoadResult a(Context context, String moduleName, VersionSource versions) {
        LoadResult result;
        result = new LoadResult();
        result.remoteVersion = versions.getLocalVersion(context, moduleName);
        // The flag for getRemoteVersion depends on the first lookup: false when getLocalVersion
        // returned nonzero, true when it returned 0.
        if (result.remoteVersion != 0) {
            result.localVersion = versions.getRemoteVersion(context, moduleName, false);
        }
        else {
            result.localVersion = versions.getRemoteVersion(context, moduleName, true);
        }
        int remoteVersion = result.remoteVersion;
        // neither version available: nothing selected
        if (remoteVersion == 0 && result.localVersion == 0) {
            result.selection = 0;
            return result;
        }
        // Ties go to -1. For example, 5 and 5 select -1; 1 needs a strictly larger
        // getRemoteVersion value.
        if (remoteVersion >= result.localVersion) {
            result.selection = -1;
            return result;
        }
        result.selection = 1;
        return result;
    }
}
