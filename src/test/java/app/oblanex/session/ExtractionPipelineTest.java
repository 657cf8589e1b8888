/*
 * Builds a one-entry stored zip as the store's only chunk for pack level1 and registers a listener
 * on the state receiver. It then broadcasts the pack's state twice: after the first, the session
 * for id 7 appears; after the second, extraction runs until the store has recorded code 6. The
 * second test skips the download by writing an already verified slice file into the disk cache, so
 * the broadcasts carry the pack straight into merging and finalization. Both tests call
 * StoreHost.store() before building the graph, so each starts from a fresh FileDigest instance.
 */
package app.oblanex.session;

import static com.nst.supremekustomztvbox.LauncherDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 4: the store's state broadcast starts the extraction pipeline (TaskRunner, ResourceFinder,
 * SliceExtractor) on a slice that the test makes, one zip chunk served by the store.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtractionPipelineTest {
    @Test
    public void broadcastExtractsTheSliceAndReportsTheChunk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoreAssetService store = StoreHost.store();
        // The entry path assets/a.txt is what the extraction must reproduce under the linked slice
        // folder that is read at the end.
        File chunk = zip(new File(app.getCacheDir(), "slice0.zip"), "assets/a.txt", "hello");
        // Session id 7 is the key the later waits look up, and the 5L matches the 5 passed to
        // getLinkedFile below.
        store.addPack("level1", 7, 3, 5L).slices.put("slice0", List.of(chunk));
        AssetPackComponent graph = (AssetPackComponent) FileDigest.getInstance(app);
        AssetPackStateReceiver receiver = graph.listeners.get();
        List<AssetPackState> heard = new ArrayList<>();
        // The listener is added before updateRegistration is called, the same order
        // StateBroadcastTest uses.
        receiver.listeners.add(heard::add);
        receiver.updateRegistration();

        store.broadcastState(app, "level1");
        // The broadcast is handled off the test thread, so the second broadcast goes out only once
        // the session for id 7 exists and can find it.
        waitFor(() -> graph.extractor.get().c().containsKey(7));
        store.broadcastState(app, "level1");
        // Waiting for store code 6 keeps the file reads below from racing the extraction.
        waitFor(() -> store.codes.contains(6));

        // The version for the cache path is read back from the session rather than computed, so
        // the lookup matches the path the pipeline used.
        int appVersion = graph.extractor.get().c().get(7).packVersion;
        File extracted = new File(graph.extractionRegistry.get().getLinkedFile("level1", appVersion, 5, "slice0"), "assets/a.txt");
        assertEquals("hello", new String(Files.readAllBytes(extracted.toPath())));
        assertTrue(store.codes.contains(11));
        // Listener callbacks can trail the store codes, so the value 100 is awaited before it is
        // asserted.
        waitFor(() -> heard.stream().anyMatch(state -> state.i() == 100));
        assertTrue(heard.stream().anyMatch(state -> state.i() == 100));
        // The next scan reads the slice's checkpoint state, a hidden constant, as a number: the
        // drain stops there, before verification.
        assertThrows(NumberFormatException.class, () -> graph.verifier.get().findEntry());
    }

    /** A verified slice is merged into the pack, which is then finalized and reported to the store. */
    @Test
    public void verifiedSliceIsMergedAndThePackFinalized() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoreAssetService store = StoreHost.store();
        // The chunk file named here is never written; the slice is already verified on disk below,
        // so no download bytes are read.
        store.addPack("level1", 8, 3, 5L).slices.put("slice0", List.of(new File(app.getCacheDir(), "unused")));
        AssetPackComponent graph = (AssetPackComponent) FileDigest.getInstance(app);
        DiskCache cache = graph.extractionRegistry.get();
        // The app's versionCode is the version segment of the cache paths here, where the first
        // test read it from the session instead.
        int appVersion = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        File verified = new File(cache.getStoredFile("level1", appVersion, 5, "slice0"), "assets/a.txt");
        // mkdirs returns false for a folder that already exists, so the assertion also proves both
        // folders are new; the && skips the second call if the first fails.
        assertTrue(verified.getParentFile().mkdirs() && cache.getContentDir("level1", appVersion, 5).mkdirs());
        Files.write(verified.toPath(), "hello".getBytes("UTF-8"));
        AssetPackStateReceiver receiver = graph.listeners.get();
        // setEnabled(true) switches the receiver on directly; no listener is added because this
        // test only checks disk state and session status.
        receiver.setEnabled(true);

        store.broadcastState(app, "level1");
        waitFor(() -> graph.extractor.get().c().containsKey(8));
        store.broadcastState(app, "level1");
        waitFor(() -> store.codes.contains(7));

        File merged = new File(cache.getDataDir("level1", appVersion, 5), "assets/a.txt");
        assertEquals("hello", new String(Files.readAllBytes(merged.toPath()), "UTF-8"));
        // Status 4 is the same value SessionRulesTest uses for a finished session, and finishing
        // is what removes the temp data folder checked next.
        assertEquals(4, graph.extractor.get().c().get(8).packState.status);
        assertFalse(cache.getTempDataDir("level1", appVersion, 5).exists());
    }

    /**
     * STORED entries need their size and CRC set before putNextEntry, or ZipOutputStream throws a
     * ZipException; for "hello" the size is 5.
     */
    static File zip(File file, String name, String text) throws Exception {
        byte[] data = text.getBytes("UTF-8");
        ZipEntry entry = new ZipEntry(name);
        entry.setMethod(ZipEntry.STORED);
        entry.setSize(data.length);
        CRC32 crc = new CRC32();
        crc.update(data);
        entry.setCrc(crc.getValue());
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(entry);
            out.write(data);
        }
        return file;
    }
}
