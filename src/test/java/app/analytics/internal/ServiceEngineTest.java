/*
 * Builds the measurement host service and checks that the engine it uses never finishes starting.
 * As a result, each accessor that needs a started engine throws IllegalStateException.
 */
package app.analytics.internal;

import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the local service engine, as the measurement service brings it up. */
@RunWith(RobolectricTestRunner.class)
public class ServiceEngineTest {
    @Test
    public void theEngineStopsAtItsStoresEmptyNameTable() throws Exception {
        // create() runs the service's onCreate, which the engine is obtained from.
        MeasurementHostService service = Robolectric.buildService(MeasurementHostService.class).create().get();
        // The engine that a bind or an upload start gets; its start runs on the hub's worker.
        ServiceRunner engine = ServiceRunner.getInstance(service);
        // The engine's app context is a hub, so draining it waits for the engine's start to run
        // and fail before the checks.
        Hub.drain(engine.getAppContext());
        // Its first step opens the store, whose table of names no part of the program fills: the
        // store's constructor fails, the engine's start never completes, and every part refuses.
        assertThrows(IllegalStateException.class, engine::checkInitialized);
        assertThrows(IllegalStateException.class, engine::getStoreDb);
        assertThrows(IllegalStateException.class, engine::getIntervalScheduler);
    }
}
