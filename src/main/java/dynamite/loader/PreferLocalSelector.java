package dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class PreferLocalSelector implements DynamiteModule.b_2 {
    private static String[] selectorLabels;

    @Override
    public final LoadResult a(Context context, String moduleName, VersionSource versions) {
        LoadResult result;
        result = new LoadResult();
        // getRemoteVersion is asked first; a nonzero value selects 1 without ever querying
        // getLocalVersion.
        result.localVersion = versions.getRemoteVersion(context, moduleName, true);
        if (result.localVersion != 0) {
            result.selection = 1;
            return result;
        }
        // Only reached when the first lookup gave 0; if this also gives 0, selection keeps its
        // default of 0.
        result.remoteVersion = versions.getLocalVersion(context, moduleName);
        if (result.remoteVersion != 0) {
            result.selection = -1;
            return result;
        }
        return result;
    }
}
