package dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Delegates both lookups to static DynamiteModule helpers, passing the module name and the boolean
 * through unchanged.
 */
public final class DynamiteLoaderSource implements VersionSource {
    private static String[] moduleNames;

    @Override
    public final int getRemoteVersion(Context context, String moduleName, boolean flag) {
        int version = DynamiteModule.f(context, moduleName, flag);
        return version;
    }

    @Override
    public final int getLocalVersion(Context context, String moduleName) {
        int version = DynamiteModule.a(context, moduleName);
        return version;
    }
}
