package app.security.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import java.lang.reflect.Array;

import app.packages.PackageHelperProvider;
import app.common.PackageSignatureChecker;
import app.strings.StringDecoder;

/**
 * A utility class for verifying that a uid belongs to one fixed package with an accepted signature.
 */
public final class SignedPackageCheck {

    /**
     * Index 0 is the package name checked, index 1 the log tag, and index 2 the message logged
     * when that package cannot be found.
     */
    private static String[] decodedNames; static {String[] strArr = new String[3];
        decodedNames = strArr;
        strArr[0] = StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe917909dec130a34e50279d558bdba0a");
        decodedNames[1] = StringDecoder.decode("ScKit-b52f7f510128b78aed0446cb5adb56ae");
        decodedNames[2] = StringDecoder.decode("ScKit-f11a65aab2c319c512a59014eeb99cbe49eb0e595b694bd0deeac874259f7e3cbaaaf1d2bcbabbb1a34e6b694fb6d49ab7017d275c4d56df1b5a78d7e50a24c3f409b2b3aea7c2895119e5e78c868818");
    }

    /**
     * Return true iff. the uid owns the fixed package checked here and that package's signature is
     * accepted by {@link PackageSignatureChecker}.
     *
     * @param context application context
     * @param uid     callers app uid
     * @return true iff. the uid owns the package and its signature is accepted
     */
    public static boolean isTrustedPackage(@RecentlyNonNull final Context context, final int uid) {
        // The uid check runs first, so a uid that does not own the package gets false without any
        // package info lookup.
        final String pkgName = Array.get(decodedNames, 0).toString();
        if (!matchesPackage(context, uid, pkgName)) {
            return false;
        }

        final PackageManager pm = context.getPackageManager();
        final PackageInfo pi;
        try {
            // The package can disappear between the uid check and this lookup. A missing package
            // then yields false rather than an exception.
            pi = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
        } catch (final PackageManager.NameNotFoundException e) {
            // The debug message is written only when the tag is enabled at DEBUG level.
            if (Log.isLoggable(Array.get(decodedNames, 1).toString(), Log.DEBUG)) {
                Log.d(Array.get(decodedNames, 1).toString(), Array.get(decodedNames, 2).toString());
            }
            return false;
        }
        // Both conditions must hold. Owning the package is not enough without an accepted
        // signature.
        return PackageSignatureChecker.getInstance(context).hasKnownSignature(pi);
    }

    /**
     * Verify the UID is owned by package pkgName, without verifying its signature.
     *
     * @param context application context
     * @param uid     the calling process uid
     * @param pkgName the package name to verify
     * @return true iff the uid is owned by pkgName
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean matchesPackage(@RecentlyNonNull final Context context, final int uid,
                                         @RecentlyNonNull final String pkgName) {
        // Only ownership is checked here. Callers that also need the signature check must use
        // isTrustedPackage.
        return PackageHelperProvider.getPackageHelper(context).isPackageOfUid(uid, pkgName);
    }

}
