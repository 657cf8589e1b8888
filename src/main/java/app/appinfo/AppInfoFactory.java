/*
 * Lets the dependency graph build AppInfo lazily from a context supplied when needed.
 */
package app.appinfo;

import android.content.Context;

import app.info.AppInfo;
import app.integrity.util.Provider;

/**
 * Provider of the app's AppInfo, built from the context provider of the asset-pack graph.
 */
public final class AppInfoFactory implements Provider<AppInfo> {
    public final Provider<Context> context;

    public AppInfoFactory(Provider<Context> context) {
        this.context = context;
    }

    public static AppInfoFactory create(Provider<Context> context) {
        return new AppInfoFactory(context);
    }

    @Override
    public final AppInfo get() {
        // A new AppInfo on every get, never cached; the context is taken from the provider at that
        // moment.
        return new AppInfo(context.get());
    }
}
