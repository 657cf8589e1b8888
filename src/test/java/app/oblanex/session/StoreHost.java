package app.oblanex.session;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import app.strings.StringDecoder;

/**
 * Puts the store on the device for a test: its package (hidden name) is installed and binding the
 * client's service intent reaches a fresh StoreAssetService. The asset-pack graph starts anew.
 */
final class StoreHost {
    static final String STORE = StringDecoder.decode("ScKit-6c965a961b87aa4b150cc7fa846a67bc21274a18a2915958deb1e2a917c94b92");

    private StoreHost() {
    }

    static StoreAssetService install(Application app) {
        FileDigest.instance = null;
        PackageInfo info = new PackageInfo();
        info.packageName = STORE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = STORE;
        info.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(info);
        StoreAssetService store = new StoreAssetService();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(AssetPackServiceClient.serviceIntent,
                new ComponentName(STORE, StoreAssetService.class.getName()), store);
        return store;
    }
}
