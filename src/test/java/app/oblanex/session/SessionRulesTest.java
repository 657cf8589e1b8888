/*
 * Drives the session object from graph.extractor directly with state bundles that the store builds
 * for two packs. Each pack starts with both a temp data folder and a data folder. The test changes
 * each pack's status and checks which folders survive. Finally it sets level1 back to status 2
 * after it reached 4, then reads the session's status and waits for the store's code.
 */
package app.oblanex.session;

import static com.nst.supremekustomztvbox.LauncherDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import c.g.a.e.a.b.a1;

/**
 * The session manager's rules as the state receiver drives them (d syncs a session from a state
 * bundle, e decides whether the queue is drained): finished sessions clear their staging, failed
 * ones their pack too, and a move back from a finished state is refused and reported again.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {
    @Test
    public void sessionsFollowTheStoreWithinTheAllowedTransitions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoreAssetService store = StoreHost.store();
        AssetPackComponent graph = (AssetPackComponent) FileDigest.getInstance(app);
        a1 sessions = graph.extractor.get();
        DiskCache cache = graph.extractionRegistry.get();
        // The versionCode is the version that both the state bundles and the cache paths use, so
        // the folders made below are the ones the sessions act on.
        int version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        StoreAssetService.Pack level1 = store.addPack("level1", 9, 2, 5L);
        StoreAssetService.Pack level2 = store.addPack("level2", 10, 2, 5L);
        for (String name : new String[] {"level1", "level2"}) {
            // Both folders are created first, so each later exists() check shows what a status
            // change removed.
            assertTrue(cache.getTempDataDir(name, version, 5).mkdirs() && cache.getDataDir(name, version, 5).mkdirs());
            assertTrue(sessions.d(store.stateBundle(name, version)));
        }

        level1.status = 4;
        sessions.d(store.stateBundle("level1", version));
        assertFalse(cache.getTempDataDir("level1", version, 5).exists());
        assertTrue(cache.getDataDir("level1", version, 5).exists());

        // Status 5 removes both folders, where status 4 above left the data folder in place.
        level2.status = 5;
        sessions.d(store.stateBundle("level2", version));
        assertFalse(cache.getTempDataDir("level2", version, 5).exists());
        assertFalse(cache.getDataDir("level2", version, 5).exists());

        // Setting 2 after 4 is the move back: the session still holds 4 afterwards, and store code
        // 7 is awaited as the repeated report.
        level1.status = 2;
        assertFalse(sessions.e(store.stateBundle("level1", version)));
        sessions.d(store.stateBundle("level1", version));
        assertEquals(4, sessions.c().get(9).packState.status);
        waitFor(() -> store.codes.contains(7));
        assertTrue(store.codes.contains(7));
    }
}
