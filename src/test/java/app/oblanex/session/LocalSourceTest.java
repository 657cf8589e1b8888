/*
 * Puts a meta-data entry into the manifest, with a key taken from StringDecoder and the value
 * local_packs. It then creates the foreground service and checks that its coordinator's state
 * provider is a ShareTransferService rooted at that folder under the external files dir. Finally
 * it runs the pack-list sync against that source and requests a chunk for a plainly named file in
 * the folder.
 */
package app.oblanex.session;

import static com.nst.supremekustomztvbox.LauncherDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.CacheException;
import app.strings.StringDecoder;
import app.tasks2.Task;

/**
 * Job 2: with a local-testing folder named in the manifest's meta-data, the graph's store is
 * ShareTransferService, serving the packs of that folder.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalSourceTest {
    @Test
    public void folderNamedInTheManifestServesThePacks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The graph is cleared before the meta-data changes, so creating the service below builds
        // it from the changed manifest.
        FileDigest.instance = null;
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        // A fresh Bundle replaces any existing meta-data, so this key is the only entry.
        info.metaData = new Bundle();
        info.metaData.putString(StringDecoder.decode("ScKit-854efc5e522a8f8aed544dab7ecee43810100d266bc9a6426d596cf8f5100f5f"), "local_packs");
        // Creating the service is what builds the coordinator; it is read from the service's field
        // d as that field stands.
        ExtractionCoordinator coordinator = Robolectric.buildService(ExtractionForegroundService.class).create().get().d;
        File folder = new File(app.getExternalFilesDir(null), "local_packs");
        ShareTransferService source = (ShareTransferService) coordinator.stateProvider.get();
        assertEquals(folder.getAbsolutePath(), source.cacheDirPath);

        // The local source has no pack in delivery, so the pack-list sync drops the stale pack.
        DiskCache cache = coordinator.registry;
        assertTrue(cache.getDataDir("old", 9, 5).mkdirs());
        coordinator.fetchPackList();
        // The sync runs asynchronously, so the test waits for the folder to disappear before
        // asserting.
        waitFor(() -> !cache.getEntryDir("old").exists());
        assertFalse(cache.getEntryDir("old").exists());

        // Pack files are found by a naming pattern of hidden constants, which a plain name misses.
        assertTrue(folder.mkdirs() && new File(folder, "level1.apk").createNewFile());
        // The task has already failed when it is returned, so getException is read at once.
        Task<?> chunk = source.getChunkDescriptor(1, "level1", "level1", 0);
        assertTrue(chunk.getException() instanceof CacheException);
    }
}
