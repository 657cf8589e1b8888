/*
 * Looks up one package by name and returns its enabled flag. A package that is not installed
 * throws NameNotFoundException, which is caught and reported as false.
 */
package app.integrity.util;

import android.content.Context;
import android.content.pm.PackageManager;

import app.strings.StringDecoder;

/**
 * Whether the store, whose service AssetPackServiceClient binds, is installed and enabled.
 */
public final class o_2 {
    public static boolean a(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(StringDecoder.decode("ScKit-6c965a961b87aa4b150cc7fa846a67bc21274a18a2915958deb1e2a917c94b92"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
