/*
 * Supplies versions to the selectors by forwarding the remote lookup zzb, with its flag, to
 * DynamiteModule.zza, and the local lookup zza to DynamiteModule.getLocalVersion.
 */
package dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteLoaderSource implements DynamiteModule.VersionPolicy.IVersions {
    private static String[] moduleNames;

    @Override
    public final int zzb(Context context, String moduleName, boolean flag) {
        int version = DynamiteModule.zza(context, moduleName, flag);
        return version;
    }

    @Override
    public final int zza(Context context, String moduleName) {
        int version = DynamiteModule.getLocalVersion(context, moduleName);
        return version;
    }
}
