/*
 * Reads one string entry from the app's manifest meta-data, looked up under the single key in
 * metaDataKeys; an instance only holds a Context for other code to fetch through getContext.
 */
package app.oblanex.session;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class AppMetaReader {
    private static String[] metaDataKeys = new String[]{StringDecoder.decode("ScKit-854efc5e522a8f8aed544dab7ecee43810100d266bc9a6426d596cf8f5100f5f")};
    public final Context context;

    public AppMetaReader(Context context) {
        this.context = context;
    }

    /**
     * Returns null when the package lookup fails or the app declares no meta-data; otherwise
     * returns Bundle.getString for the key, which is also null when the key is absent or holds a
     * non-string value.
     */
    public static String readMetaData(Context context) {
        Bundle meta = null;

        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            meta = appInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }

        if (meta == null) {
            return null;
        } else {
            String key = Array.get(metaDataKeys, 0).toString();
            return meta.getString(key);
        }
    }

    public final Context getContext() {
        return this.context;
    }
}
