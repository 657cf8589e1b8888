/*
 * Checks a fixed package's signing certificates against expected digests, and whether the uid of
 * the current binder caller owns that same package. Both checks take a Context only to reach the
 * PackageManager.
 */
package app.integrity.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.Build;

import java.util.Arrays;

import app.util.misc.AppUtils;
import app.strings.StringDecoder;

public final class SignatureVerifier {
    /**
     * Shared logger, created once when the class loads; it reports a package that has no
     * signatures.
     */
    public static final Logger2 verifier;

    static {
        verifier = new Logger2(StringDecoder.decode("ScKit-5a7d88f660cad2ebb50f93be3727ed655c22506724340bc3d97012e8bab9c775"));
    }

    /**
     * Returns false when the package is missing or has no signatures. Otherwise it returns true on
     * the first signature whose digest matches the first expected value, or matches the second one
     * when Build.TAGS contains either tag.
     */
    public static boolean isSignatureValid(Context context) {
        Signature[] signatures;
        try {
            signatures = context.getPackageManager().getPackageInfo(StringDecoder.decode("ScKit-6c965a961b87aa4b150cc7fa846a67bc21274a18a2915958deb1e2a917c94b92"), PackageManager.GET_SIGNATURES).signatures;
        }
        catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
        if (signatures == null || signatures.length == 0) {
            verifier.logWarning(StringDecoder.decode("ScKit-814eb2f827f3161147a6aebabdfdfb0e3de618891a20a66565ffd9c0981a25c5e322916855262d94c1e97d2091e47e787c809c87a76eb3206ef80ff974f8dc88f699768e8917d80807bd6da9c75bde697cf41b734b71cc317c3a369c286f74df"), new Object[0]);
            return false;
        }
        // One matching signature is enough; the rest are not examined.
        for (Signature signature: signatures) {
            String digest = AppUtils.digest(signature.toByteArray());
            // the second digest is accepted only on builds with matching tags
            if (StringDecoder.decode("ScKit-01dbb041f41a81384662a7949693b1aae3afc44e1aadec5f4b86f7f41473a631429c51532299e8c64d176e6f9ad9bfd3").equals(digest)
                    || (Build.TAGS.contains(StringDecoder.decode("ScKit-22acf1d0f9cd852a05a853648557b247")) || Build.TAGS.contains(StringDecoder.decode("ScKit-33d4b9eb2e91c9e370cc3fc658961444")))
                    && StringDecoder.decode("ScKit-8c32655740be59a5c43127070c9186d7b5bd0d4a1f093ff62c6019741445df0a7a3a5662a60b76f72d7cc5f13285a3f7").equals(digest)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isCallerTrusted(Context context) {
        // Binder.getCallingUid names the caller only while an incoming binder call is being
        // handled; otherwise it returns this process's own uid. An unknown uid gives null packages
        // and so false.
        String[] packages = context.getPackageManager().getPackagesForUid(Binder.getCallingUid());
        return packages != null && Arrays.asList(packages).contains(StringDecoder.decode("ScKit-6c965a961b87aa4b150cc7fa846a67bc21274a18a2915958deb1e2a917c94b92"));
    }
}
