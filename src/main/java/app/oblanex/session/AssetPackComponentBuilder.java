/*
 * Holds the AppMetaReader until build creates an AssetPackComponent from it; setAppModule must run
 * first, because build checks that the module is non-null.
 */
package app.oblanex.session;

import app.integrity.util.PatchUtils;

public final class AssetPackComponentBuilder {
    private static String[] encodedStrings;
    public AppMetaReader appModule;

    public AssetPackComponentBuilder(byte[] marker) {
    }

    public final CacheManager build() {
        PatchUtils.checkNotNullNamed(appModule, AppMetaReader.class);
        return new AssetPackComponent(appModule);
    }

    public final void setAppModule(AppMetaReader appMetaReader) {
        appModule = appMetaReader;
    }
}
