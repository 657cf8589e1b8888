package dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class FixedVersionSource implements DynamiteModule.VersionPolicy.IVersions {
    private static String[] versionLabels;
    public final int version;

    /**
     * The second argument is discarded. The local lookup always returns this value and
     * the remote lookup always 0, so selectors only ever see one side.
     */
    public FixedVersionSource(int version, int ignored) {
        this.version = version;
    }

    @Override
    public final int zzb(Context context, String moduleName, boolean flag) {
        return 0;
    }

    @Override
    public final int zza(Context context, String moduleName) {
        return this.version;
    }
}
