package dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ReverseVersionCompareSelector implements DynamiteModule.b_2 {
    private static String[] selectorLabels;

    @Override
    public final LoadResult a(Context context, String moduleName, VersionSource versions) {
        LoadResult result = new LoadResult();
        result.remoteVersion = versions.getLocalVersion(context, moduleName);
        result.localVersion = versions.getRemoteVersion(context, moduleName, true);
        // Both sources are always queried, in the same order as VersionCompareSelector.
        int remoteVersion = result.remoteVersion;
        // neither version available: nothing selected
        if (remoteVersion == 0 && result.localVersion == 0) {
            result.selection = 0;
            return result;
        }
        // Ties go to 1 here. For example, 5 and 5 select 1; -1 needs a strictly larger
        // getLocalVersion value.
        if (result.localVersion >= remoteVersion) {
            result.selection = 1;
            return result;
        }
        result.selection = -1;
        return result;
    }
}
