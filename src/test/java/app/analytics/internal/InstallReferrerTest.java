/*
 * Checks the install referrer lookup that the hub's first run makes, and the advertising id path,
 * with the platform services package removed so the local branch runs. An install is recorded with
 * the store's referrer service before the hub starts, because the first run reads it during
 * start-up. The test then inspects which service connections were unbound and what the hub kept.
 */
package app.analytics.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ServiceConnection;

import app.host.PlatformHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: the install referrer from the store's stand-in, and the advertising id. */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {
    @Test
    public void theFirstRunAsksTheStoreAndStopsAtTheReferrersHiddenLinkPrefix() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).removePackage(PlatformHost.SERVICES_PACKAGE);
        // The referrer string and the two timestamps are what the referrer service hands back for
        // this package.
        StoreReferrerService.current().recordInstall(app.getPackageName(), "utm_source=shop&utm_medium=banner",
                1700000000L, 1700000100L);
        MeasurementManager hub = Hub.start();
        Hub.drain(hub);

        // The first run bound the store's referrer service, got the answer and let it go.
        boolean released = false;
        // Robolectric records unbound connections. A ServiceBinder for this package's service
        // among them shows that the bind, the answer and the release all happened.
        for (ServiceConnection connection : shadowOf(app).getUnboundServiceConnections()) {
            released |= connection instanceof ServiceBinder
                    && app.getPackageName().equals(ServiceBinder.getServiceName((ServiceBinder) connection));
        }
        assertTrue(released);
        // The referrer is read as a link behind a hidden prefix, under hidden parameter names: no
        // campaign comes out of it, so its time is not kept.
        assertEquals(0L, hub.getPrefs().lastReferrerTime.get());

        // The advertising id is the service engine's, made after its store (ServiceEngineTest):
        // the engine stops before it.
        ServiceRunner engine = ServiceRunner.getInstance(app);
        Hub.drain(engine.getAppContext());
        // No callback holder is set, because the engine's start fails at its store first.
        assertNull(engine.getCallbackHolder());
    }
}
