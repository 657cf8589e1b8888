/*
 * Covers the hub's link to its measurement service in two setups. Without the services package,
 * logged events wait in the message store's pending queue, and the manifest's service and receiver
 * ignore foreign actions. With the package present, the first event stops before delivery and no
 * connection is made. Each test starts its own hub, so queue counts are measured from what the
 * fresh hub had already queued.
 */
package app.analytics.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import app.host.PlatformHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Job 2: the client's connection to the measurement service, and the manifest's components. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementConnectionTest {
    @Test
    public void withTheServiceAwayEventsWaitInTheOfflineQueue() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).removePackage(PlatformHost.SERVICES_PACKAGE);
        MeasurementManager hub = Hub.start();
        ServiceUploader connection = hub.getMessageStore();
        // Counted after start, since start-up may already have queued tasks; only the growth is
        // checked.
        int before = connection.pendingTasks.size();

        hub.getEventLogger().logEvent("app", "level_up", new Bundle());
        hub.getEventLogger().logEvent("app", "level_down", new Bundle());
        Hub.drain(hub);
        // The local service is bound by a class name that is a hidden constant: nothing answers
        // to it, so the events wait in the queue.
        assertFalse(Hub.onWorker(hub, connection::isConnected));
        // One pending task per logged event.
        assertEquals(before + 2, connection.pendingTasks.size());

        // The manifest's components: the service answers no start or bind without its hidden
        // actions, and the receiver starts nothing for another action.
        assertTrue(app.getPackageManager().getServiceInfo(new ComponentName(app, MeasurementJobService.class), 0).enabled);
        assertTrue(app.getPackageManager().getReceiverInfo(new ComponentName(app, MeasurementReceiver.class), 0).enabled);
        MeasurementHostService service = Robolectric.buildService(MeasurementHostService.class).create().get();
        // START_NOT_STICKY means an unknown action does not ask the system to restart the service.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent("other"), 0, 1));
        assertNull(service.onBind(new Intent("other")));
        // Cleared first, so getNextStartedService sees only what onReceive starts.
        shadowOf(app).clearStartedServices();
        new MeasurementReceiver().onReceive(app, new Intent("other"));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void withThePlatformInstalledTheFirstEventStopsAtTheAvailabilityCheck() throws Exception {
        // The check loads app.common.ModuleLoader, whose static start stops at a hidden charset.
        MeasurementManager hub = Hub.start();
        List<String> seen = new CopyOnWriteArrayList<>();
        hub.getEventLogger().registerEventListener((origin, name, params, timestamp) -> seen.add(name));
        hub.getEventLogger().logEvent("app", "level_up", new Bundle());
        Hub.drain(hub);
        // No listener call was made, so the event never got past the availability check.
        assertTrue(seen.isEmpty());
        // Read through onWorker, where the client's calls run.
        assertFalse(Hub.onWorker(hub, hub.getMessageStore()::isConnected));
    }
}
