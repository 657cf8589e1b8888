package dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class PreferRemoteSelector implements DynamiteModule.b_2 {
    private static String[] selectorLabels;

    @Override
    public final LoadResult a(Context context, String moduleName, VersionSource versions) {
        LoadResult result;
        result = new LoadResult();
        // getLocalVersion is asked first; a nonzero value selects -1 and getRemoteVersion is never
        // called.
        result.remoteVersion = versions.getLocalVersion(context, moduleName);
        if (result.remoteVersion != 0) {
            result.selection = -1;
            return result;
        }
        result.localVersion = versions.getRemoteVersion(context, moduleName, true);
        if (result.localVersion != 0) {
            result.selection = 1;
            return result;
        }
        // Both lookups returned 0, so selection keeps its default of 0.
        return result;
    }
}
