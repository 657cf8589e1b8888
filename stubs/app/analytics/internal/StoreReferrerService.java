package app.analytics.internal;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import ads.internal.RemoteServiceStub;
import app.host.PlatformHost;
import app.strings.StringDecoder;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the store's install-referrer service, in the store's process: it answers an app's
 * referrer request with what the store recorded when it installed that app (recordInstall, a
 * test's own call); for an app it holds nothing for, the answer is empty. bringUp registers it with
 * the device under the store's service name and bind action (the code's hidden constants) and
 * raises the store's version to the lowest that the code accepts for this service.
 */
public final class StoreReferrerService extends RemoteServiceStub {
    private static final String DESCRIPTOR = StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f799160792ec46f3e815ead0cb4e7d1c4ab342de6125decbd83830503a298e8aaee766b683dcdaaaefdb8823b3b9e8415751884c25b95451a594ab83205a60391");
    private static final String ACTION = StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fd81473aa1a6c3511752a2c57b9b39cb5e2fd8dcfde13e2a742c7f11aa81123a4343a1b069d90164b7c8ba2e1955647d7");
    private static final String SERVICE = StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f799160792ec46f3e815ead0cb4e7d1c4db68f5c0187124b1ecc9e8c1fd5d6f095510e59f37ac0fb4c1358de67b76e89512fc543cdab89fc68d30687a52c2116f");
    /** The request's package key and the answer's keys, as the referrer task names them. */
    private static final String PACKAGE = StringDecoder.decode("ScKit-8fc9ff16b0cb257114b55169bc2e214b");
    private static final String INSTALL_SECONDS = StringDecoder.decode("ScKit-41c6a80c112ab777c4fd2f735be507e975071fcec08d4a97a5e6767c40efb3f1");
    private static final String REFERRER = StringDecoder.decode("ScKit-09a7fb01b92570ac6d95e50bf62538267cf41b734b71cc317c3a369c286f74df");
    private static final String CLICK_SECONDS = StringDecoder.decode("ScKit-bd15a20afe9d9b39ad2bdc2bfb44e5143435dbe158142a32bdfbd1b96265db577cf41b734b71cc317c3a369c286f74df");
    private static final int VERSION = 80837300;

    private static StoreReferrerService current;
    private final Map<String, Bundle> installs = new HashMap<>();

    private StoreReferrerService() {
        attachInterface(this, DESCRIPTOR);
    }

    public static void bringUp(Application application) {
        ShadowPackageManager packages = Shadows.shadowOf(application.getPackageManager());
        packages.getInternalMutablePackageInfo(PlatformHost.STORE_PACKAGE).versionCode = VERSION;
        ComponentName component = new ComponentName(PlatformHost.STORE_PACKAGE, SERVICE);
        packages.addServiceIfNotPresent(component);
        packages.addIntentFilterForService(component, new IntentFilter(ACTION));
        current = new StoreReferrerService();
        Shadows.shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ACTION).setComponent(component), component, current);
    }

    /** The service that the last bring-up registered. */
    public static StoreReferrerService current() {
        return current;
    }

    /** What the store keeps from installing an app: the referrer and its click and install times. */
    public void recordInstall(String packageName, String referrer, long clickSeconds, long installSeconds) {
        Bundle install = new Bundle();
        install.putString(REFERRER, referrer);
        install.putLong(CLICK_SECONDS, clickSeconds);
        install.putLong(INSTALL_SECONDS, installSeconds);
        installs.put(packageName, install);
    }

    @Override
    public Bundle fetchReferrer(Bundle request) {
        Bundle install = installs.get(request.getString(PACKAGE));
        return install == null ? new Bundle() : new Bundle(install);
    }
}
