package app.oblanex.session;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import app.host.PlatformHost;

/**
 * Puts the store's asset-pack service on the device for a test (the start installs the store's
 * package): binding the client's service intent reaches a fresh StoreAssetService. The asset-pack
 * graph starts anew.
 */
final class StoreHost {
    private StoreHost() {
    }

    static StoreAssetService install(Application app) {
        FileDigest.instance = null;
        StoreAssetService store = new StoreAssetService();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(AssetPackServiceClient.serviceIntent,
                new ComponentName(PlatformHost.STORE_PACKAGE, StoreAssetService.class.getName()), store);
        return store;
    }
}
