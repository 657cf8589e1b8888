/*
 * Adds pack level1 with session id 7 and status 2 to the store and registers one listener on the
 * receiver. It then broadcasts the pack's state and waits until exactly one state has been heard
 * and the store has recorded code 10. The heard state carries the pack name and status, and the
 * session stored under id 7 carries that id.
 */
package app.oblanex.session;

import static com.nst.supremekustomztvbox.LauncherDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 3: the store's state broadcast reaches the app's listeners through AssetPackStateReceiver,
 * and the session manager takes the session from it.
 */
@RunWith(RobolectricTestRunner.class)
public class StateBroadcastTest {
    @Test
    public void broadcastStateReachesListeners() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoreAssetService store = StoreHost.store();
        store.addPack("level1", 7, 2, 5L);
        AssetPackComponent graph = (AssetPackComponent) FileDigest.getInstance(app);
        AssetPackStateReceiver receiver = graph.listeners.get();
        List<AssetPackState> heard = new ArrayList<>();
        receiver.listeners.add(heard::add);
        receiver.updateRegistration();

        store.broadcastState(app, "level1");
        // The listener call and the store code arrive independently, so both are awaited in one
        // condition before anything is asserted.
        waitFor(() -> heard.size() == 1 && store.codes.contains(10));
        assertEquals("level1", heard.get(0).f());
        assertEquals(2, heard.get(0).g());
        assertEquals(7, graph.extractor.get().c().get(7).sessionId);
        assertTrue(store.codes.contains(10));
    }
}
