/*
 * Looks up this app's own application info with meta-data and reads an int stored under
 * VERSION_KEY.
 */
package app.service.connection;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the services version that the served library's manifest entry declares for this app
 * (0 when the entry is missing).
 */
public final class MetaDataLoader {
    public static final String VERSION_KEY = "com.google.android.gms.version";

    public static int getMetaInt(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A missing meta-data bundle, a missing key, or an unknown package name all give 0.
            return metaData == null ? 0 : metaData.getInt(VERSION_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
