/*
 * Answers whether the device reports certain system features, each lookup gated by a DeviceFlags
 * check and stored in a public static Boolean the first time it runs. A null field means not yet
 * computed. Later calls return the stored answer without touching the PackageManager, so the first
 * PackageManager seen decides the result. isFeatureEnabled combines the secondary and tertiary
 * checks with version flags.
 */
package app.security.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RecentlyNonNull;

import java.lang.reflect.Array;

import app.common.ServiceAvailability;
import app.strings.StringDecoder;

public final class FeatureChecker {
    /**
     * A caches the secondary check, B the tertiary, C the fallback and D the primary; setting one
     * back to null makes the next call recompute it.
     */
    public static Boolean featureCacheA = null;
    public static Boolean featureCacheB = null;
    public static Boolean featureCacheC = null;
    public static Boolean featureCacheD = null;

    private static String[] decodedStrings = new String[]{
            StringDecoder.decode("ScKit-ca2dedb3275637cce41af7443b239a7e8ae735ddc9cb8171eac41f39cbf57e2a7cf41b734b71cc317c3a369c286f74df"),
            StringDecoder.decode("ScKit-125d018f4b78932bbc1f4efa1d27df83"),
            StringDecoder.decode("ScKit-ca2dedb3275637cce41af7443b239a7ec5fc7349db91d42a43c7056cbb5e49f8"),
            StringDecoder.decode("ScKit-17785485d25196274c6640c26d29f3ea"),
            StringDecoder.decode("ScKit-ca2dedb3275637cce41af7443b239a7e25d2bc0e5985171874891cf2ad5e7143"),
            StringDecoder.decode("ScKit-ca2dedb3275637cce41af7443b239a7e262e9c129ae5fa168d8830e3c89e10d5"),
    };


    public static boolean hasPrimaryFeature(@RecentlyNonNull Context context) {
        return checkPrimaryFeature(context.getPackageManager());
    }

    public static boolean checkPrimaryFeature(@RecentlyNonNull PackageManager packageManager) {
        if (featureCacheD == null) {
            // When DeviceFlags.isAtLeastO() is false, hasSystemFeature is not called and false is
            // cached.
            featureCacheD = DeviceFlags.isAtLeastO() && packageManager.hasSystemFeature(Array.get(decodedStrings, 0).toString());
        }
        return featureCacheD;
    }

    public static boolean isBuildTypeMatch() {
        // The value is read but not used in the result.
        int versionCode = ServiceAvailability.sdkVersion;
        // Compares the decoded entry at index 1 with Build.TYPE exactly, case included; nothing is
        // cached here.
        return Array.get(decodedStrings, 1).toString().equals(Build.TYPE);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    public static boolean hasSecondaryFeature(@RecentlyNonNull Context context) {
        return checkSecondaryFeature(context.getPackageManager());
    }

    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    public static boolean checkSecondaryFeature(@RecentlyNonNull PackageManager packageManager) {
        if (featureCacheA == null) {
            featureCacheA = DeviceFlags.isAtLeastKitKatWatch() && packageManager.hasSystemFeature(Array.get(decodedStrings, 2).toString());
        }
        return featureCacheA;
    }

    @TargetApi(26)
    public static boolean isFeatureEnabled(@RecentlyNonNull Context context) {
        // Without the secondary feature the answer is false whatever the version. Where
        // isAtLeastN() is true, the tertiary feature is also needed and isAtLeastO() must be
        // false, so tertiary present on N but not O gives true and any O device gives false. Below
        // N, the secondary feature alone gives true.
        if (!hasSecondaryFeature(context)) {
            return false;
        }
        if (DeviceFlags.isAtLeastN()) {
            return checkTertiaryFeature(context) && !DeviceFlags.isAtLeastO();
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean checkTertiaryFeature(@RecentlyNonNull Context context) {
        if (featureCacheB == null) {
            featureCacheB = DeviceFlags.isAtLeastLollipop() && context.getPackageManager().hasSystemFeature(Array.get(decodedStrings, 3).toString());
        }
        return featureCacheB;
    }

    public static boolean hasFallbackFeature(@RecentlyNonNull Context context) {
        if (featureCacheC == null) {
            // The second feature is queried only when the first is absent; either one sets the
            // cache to true.
            featureCacheC = context.getPackageManager().hasSystemFeature(Array.get(decodedStrings, 4).toString()) || context.getPackageManager().hasSystemFeature(Array.get(decodedStrings, 5).toString());
        }
        return featureCacheC;
    }
}
