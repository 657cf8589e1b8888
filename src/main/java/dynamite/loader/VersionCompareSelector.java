package dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class VersionCompareSelector implements DynamiteModule.b_2 {
    private static String[] selectorLabels;

    @Override
    public final LoadResult a(Context context, String moduleName, VersionSource versions) {
        // Both sources are always queried here.
        LoadResult result = new LoadResult();
        result.remoteVersion = versions.getLocalVersion(context, moduleName);
        result.localVersion = versions.getRemoteVersion(context, moduleName, true);
        int remoteVersion = result.remoteVersion;
        // neither version available: nothing selected
        if (remoteVersion == 0 && result.localVersion == 0) {
            result.selection = 0;
            return result;
        }
        // Ties go to -1. For example, 5 from getLocalVersion and 5 from getRemoteVersion select
        // -1; only a strictly larger getRemoteVersion value selects 1.
        if (remoteVersion >= result.localVersion) {
            result.selection = -1;
            return result;
        }
        result.selection = 1;
        return result;
    }
}
