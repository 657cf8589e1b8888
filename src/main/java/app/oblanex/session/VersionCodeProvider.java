/*
 * Reads the app's own version code from the PackageManager and caches it after the first
 * successful read, with all access synchronized on the instance.
 */
package app.oblanex.session;

import android.content.Context;
import android.content.pm.PackageManager;

import app.strings.StringDecoder;

import app.integrity.util.Logger2;

public final class VersionCodeProvider {

    private static final String[] strings;

    // Decodes the obfuscated string constants used by this class.
    static {
        String[] encoded = {"ScKit-5866ac04995a21bf75cf5bffbbdd3a76d5b2a65a40515eb4ab9c403335ca1b69",
                "ScKit-8ea769c5bb83535b291c1dc06785621f27a6f859965c097728bea2e4f2a43f6b56ea89647ea9a6267916ffbfcb2af694a56c4a582f18c109aa1f5c739957f977"};
        String[] strArr = new String[2];
        strArr[1] = StringDecoder.decode(encoded[1]);
        strArr[0] = StringDecoder.decode(encoded[0]);
        strings = strArr;
    }

    /**
     * Declared after the static block, so strings is already filled when the logger name is read.
     */
    public static final Logger2 logger = new Logger2(strings[0].toString());

    public final Context context;

    /**
     * -1 means the value has not been read yet; it stays -1 after a failed lookup, so a later call
     * tries again.
     */
    public int cachedVersionCode = -1;

    public VersionCodeProvider(Context context) {
        this.context = context;
    }

    public int getVersionCode() {
        synchronized (this) {

            // The lookup runs under the lock, so concurrent first calls query the PackageManager
            // once. If the package name is not found, the error is logged and -1 is returned.
            if (cachedVersionCode == -1) {
                try {
                    String packageName = context.getPackageName();
                    cachedVersionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
                } catch (PackageManager.NameNotFoundException ex) {
                    logger.logError(strings[1].toString());
                }
            }

            return cachedVersionCode;
        }
    }
}
