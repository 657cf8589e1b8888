/*
 * Creates the foreground service to get its coordinator and checks the pack-list sync against the
 * store's pack list. It then reads a chunk descriptor back byte for byte and sends each remaining
 * client request once. After shutdown it waits for seven store codes and compares them sorted. A
 * second test asks for a pack the store lacks and expects the store's error code -2.
 */
package app.oblanex.session;

import static com.nst.supremekustomztvbox.LauncherDriver.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.ParcelFileDescriptor;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.tasks2.Task;

/**
 * Job 1: the layer's requests to the store (AssetPackServiceClient over the bound store service).
 * The graph is reached the way Android reaches it, through the foreground service's creation.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreRequestsTest {
    @Test
    public void requestsReachTheStoreAndItsAnswersComeBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoreAssetService store = StoreHost.store();
        File chunk = new File(app.getCacheDir(), "chunk0");
        Files.write(chunk.toPath(), new byte[] {1, 2, 3});
        store.addPack("level1", 7, 2, 5L).slices.put("slice0", List.of(chunk));
        ExtractionCoordinator coordinator = Robolectric.buildService(ExtractionForegroundService.class).create().get().d;

        // The pack-list sync keeps the pack the store still delivers and drops the other one.
        DiskCache cache = coordinator.registry;
        // Both folders use the numbers 9 and 5, so only the pack name decides which one the sync
        // keeps.
        assertTrue(cache.getDataDir("level1", 9, 5).mkdirs() && cache.getDataDir("old", 9, 5).mkdirs());
        coordinator.fetchPackList();
        waitFor(() -> !cache.getEntryDir("old").exists());
        assertFalse(cache.getEntryDir("old").exists());
        assertTrue(cache.getEntryDir("level1").exists());

        CacheResult client = coordinator.stateProvider.get();
        Task<ParcelFileDescriptor> descriptor = client.getChunkDescriptor(7, "level1", "slice0", 0);
        // The descriptor task completes on another thread, so it is awaited before getResult.
        waitFor(descriptor::isComplete);
        // AutoCloseInputStream closes the descriptor together with the stream, so the try block
        // releases it.
        try (FileInputStream in = new ParcelFileDescriptor.AutoCloseInputStream(descriptor.getResult())) {
            assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
        }
        // These requests complete on other threads and their codes can arrive in any order, which
        // is why the list is sorted before comparing.
        client.startTransfer(7, "level1", "slice0", 0);
        client.cancelTransfer(7, "level1");
        client.deleteSession(7);
        client.removePacks(List.of("level1"));
        client.shutdown();
        // The wait is on the count because the codes are added asynchronously; comparing before
        // all seven arrive would fail at random.
        waitFor(() -> store.codes.size() == 7);
        List<Integer> codes = new ArrayList<>(store.codes);
        Collections.sort(codes);
        assertEquals(List.of(5, 6, 7, 9, 10, 11, 14), codes);
    }

    @Test
    public void aChunkOfAPackThatTheStoreLacksFailsWithTheStoresError() throws Exception {
        StoreHost.store();
        CacheResult client = Robolectric.buildService(ExtractionForegroundService.class).create().get().d.stateProvider.get();
        Task<ParcelFileDescriptor> descriptor = client.getChunkDescriptor(7, "missing", "slice0", 0);
        waitFor(descriptor::isComplete);
        // The cast expects a ServiceException; any other failure type ends the test with a
        // ClassCastException.
        assertEquals(-2, ((ServiceException) descriptor.getException()).errorCode);
    }
}
