package dynamite.loader;

import android.content.Context;

public final class FixedVersionSource implements VersionSource {
    private static String[] versionLabels;
    public final int version;

    /**
     * The second argument is discarded. getLocalVersion always returns this value and
     * getRemoteVersion always 0, so selectors only ever see one side.
     */
    public FixedVersionSource(int version, int ignored) {
        this.version = version;
    }

    @Override
    public final int getRemoteVersion(Context context, String moduleName, boolean flag) {
        return 0;
    }

    @Override
    public final int getLocalVersion(Context context, String moduleName) {
        return this.version;
    }
}
