/*
 * Drives the analytics hub through one shared scenario. An event logged on the hub reaches a
 * registered listener, and an opened activity becomes the tracked screen. The front-end service's
 * forwarder turns itself off, and switching collection off stops further delivery. The steps share
 * one hub and one listener list, so every assertion on the list's size depends on what the earlier
 * steps delivered.
 */
package app.analytics.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import ads.internal.MeasurementService;
import app.host.PlatformHost;
import com.nst.supremekustomztvbox.LauncherActivity;
import com.nst.supremekustomztvbox.LauncherDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Job 1: the client core that the start brings up, and the front-end's forwarder. */
@RunWith(RobolectricTestRunner.class)
public class ClientCoreTest {
    @Test
    public void eventsReachTheListenersTheLauncherBecomesTheScreenAndTheSwitchStopsCollection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without the platform services the client takes its local branch (MeasurementConnectionTest).
        shadowOf(app.getPackageManager()).removePackage(PlatformHost.SERVICES_PACKAGE);
        // A fresh hub, so the listener and the queued work below belong to this test alone.
        MeasurementManager hub = Hub.start();
        // A thread-safe list, because the listener can be called off the test thread while the
        // test reads the list.
        List<String> seen = new CopyOnWriteArrayList<>();
        hub.getEventLogger().registerEventListener(
                (origin, name, params, timestamp) -> seen.add(origin + " " + name + " " + params.get("score")));
        Bundle params = new Bundle();
        params.putLong("score", 3L);

        hub.getEventLogger().logEvent("app", "level_up", params);
        Hub.drain(hub);
        // Each entry is the origin, the name and the score param, so exactly one delivery of the
        // event gives "app level_up 3".
        assertEquals(Collections.singletonList("app level_up 3"), seen);

        // The activity callbacks make the opened launcher the current screen. Its screen-view
        // event is named by a hidden constant, which fails the event-name check: no listener gets it.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Hub.drain(hub);
        assertEquals(LauncherActivity.class.getName(), hub.getScreenService().peekCurrentScreen().name);
        // The list still has one entry, so the launcher's screen-view event was not delivered.
        assertEquals(1, seen.size());

        // The front-end loads the engine as a module named by a hidden constant; none answers, so
        // it turns itself off and what its forwarder hands on goes no further.
        MeasurementService front = MeasurementService.getInstance(app, null, null, null, null);
        front.getListenerRegistry().logEvent("app", "level_up", params);
        // The front-end turns itself off asynchronously, so the test polls until the flag is set
        // before asserting.
        LauncherDriver.waitFor(() -> MeasurementService.isDisabled(front));
        assertTrue(MeasurementService.isDisabled(front));

        // With the collection switch off, later events are dropped.
        Hub.onWorker(hub, () -> {
            // The switch is set on the hub's worker, so it is ordered with the client's other
            // calls before the next event is logged.
            hub.getEventLogger().setMeasurementEnabled(false, true);
            return null;
        });
        hub.getEventLogger().logEvent("app", "level_up", params);
        Hub.drain(hub);
        // The count stays at 1 from the first step, so neither the disabled front-end nor the
        // switched-off hub delivered anything more.
        assertEquals(1, seen.size());
    }
}
