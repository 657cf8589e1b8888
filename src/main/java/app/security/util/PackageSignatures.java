/*
 * Produces a digest of a package's signing certificate: getSignatureDigest loads the PackageInfo
 * with signatures through PackageHelper and hashes the lone signature with the algorithm named by
 * the decoded entry, using getMessageDigest to obtain the MessageDigest.
 */
package app.security.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.packages.PackageHelper;
import app.packages.PackageHelperProvider;
import app.strings.StringDecoder;

public class PackageSignatures {

    private static String[] hashStrings = new String[]{StringDecoder.decode("ScKit-f5862f4f6ff19b3c3b8d3fc554127774")};

    @Deprecated
    public static @RecentlyNullable
    byte[] getSignatureDigest(@RecentlyNonNull Context context, @RecentlyNonNull String packageName)
            throws PackageManager.NameNotFoundException {
        PackageHelper ph = PackageHelperProvider.getPackageHelper(context);
        PackageInfo packageInfo = ph.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

        // Stays null when signatures is null, when there are zero or several signatures, or when
        // no MessageDigest is available, so callers must handle a null return.
        byte[] result = null;
        // Only a package signed with exactly one signature is digested.
        if (packageInfo.signatures != null && packageInfo.signatures.length == 1) {
            MessageDigest shaDigest = getMessageDigest(hashStrings[0].toString());
            if (shaDigest != null) {
                result = shaDigest.digest(packageInfo.signatures[0].toByteArray());
            }
        }
        return result;
    }

    public static @RecentlyNullable
    MessageDigest getMessageDigest(@RecentlyNonNull String algorithm) {
        // Tries the lookup twice before giving up.
        for (int i = 0; i < 2; i++){
            try {
                MessageDigest digest = MessageDigest.getInstance(algorithm);
                // A NoSuchAlgorithmException on an attempt is swallowed and the loop moves on;
                // null comes back only after both attempts fail.
                if (digest != null) {
                    return digest;
                }
            } catch (NoSuchAlgorithmException e) {

            }
        }
        return null;
    }
}
