package dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class LocalOnlySelector implements DynamiteModule.b_2 {
    private static String[] selectorLabels;

    @Override
    public final LoadResult a(Context context, String moduleName, VersionSource versions) {
        LoadResult result;
        result = new LoadResult();
        // Only getRemoteVersion is queried, with false; remoteVersion stays 0, and any nonzero
        // result selects 1.
        result.localVersion = versions.getRemoteVersion(context, moduleName, false);
        if (result.localVersion == 0) {
            result.selection = 0;
            return result;
        }
        result.selection = 1;
        return result;
    }
}
