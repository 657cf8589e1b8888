/*
 * Builds two stored zips, an installed one with a.txt and an updated one with a.txt and b.txt. It
 * also writes a patch: a header int and byte, a 0xFE byte with the ints 0 and shared, a 0xF8 byte
 * with a length followed by that many bytes from the tail of the updated zip, and a closing 0. The
 * patch first goes to packDownloader's saveResponse inside a DownloadRequest. It is then applied
 * directly through PatchUtils, over a DataSource on the installed bytes, into a ZipExtractStream
 * that writes the entries as files.
 */
package app.oblanex.session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.integrity.util.DataSource;
import app.integrity.util.PatchUtils;

/**
 * Job 5: a patch for an installed pack's slice, as TaskRunner hands it to CacheWriter, and the
 * patch format with the zip split that CacheWriter applies it with.
 */
@RunWith(RobolectricTestRunner.class)
public class PatchTest {
    @Test
    public void patchIsAppliedAndTheZipUnpacked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoreHost.store();
        AssetPackComponent graph = (AssetPackComponent) FileDigest.getInstance(app);
        DiskCache cache = graph.extractionRegistry.get();
        byte[] installed = zip(new String[] {"a.txt"}, new String[] {"hello"});
        byte[] updated = zip(new String[] {"a.txt", "b.txt"}, new String[] {"hello", "world"});
        // Here shared is 30 + 5 + 5 = 40, the count of leading bytes left out of the tail that the
        // patch carries.
        int shared = 30 + "a.txt".length() + "hello".length();
        ByteArrayOutputStream patch = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(patch);
        out.writeInt(0xD1FFD1FF);
        out.write(4);
        out.write(0xFE);
        out.writeInt(0);
        out.writeInt(shared);
        out.write(0xF8);
        out.writeInt(updated.length - shared);
        out.write(updated, shared, updated.length - shared);
        out.write(0);

        // CacheWriter finds the installed slice's files by a pattern that is a hidden constant, so
        // a plainly named slice file is not found and the patch stops there.
        File slices = new File(cache.getEntryContentDir("level1", 1, 5), "slice0");
        assertTrue(slices.mkdirs());
        Files.write(new File(slices, "0").toPath(), installed);
        // The pairs 1, 5 and 2, 6 in the request match the installed folder above and the target
        // folder used below.
        DownloadRequest request = new DownloadRequest(7, "level1", 1, 5, 2, 6, 0, "slice0", updated.length,
                new ByteArrayInputStream(patch.toByteArray()));
        assertThrows(SdkException.class, () -> graph.packDownloader.get().saveResponse(request));

        // Applied to the installed bytes, the patch gives the new zip, whose entries land as files;
        // the central directory after them is kept through a file whose open mode is a hidden
        // constant, and stops there.
        File target = cache.getLinkedFile("level1", 2, 6, "slice0");
        // The DataSource serves ranges of the installed zip from memory, so the patch can be
        // applied without the slice lookup that stopped saveResponse.
        DataSource source = new DataSource() {
            @Override
            public InputStream openRange(long start, long length) {
                // This ByteArrayInputStream constructor exposes only the window from start, so
                // each range read ends after length bytes.
                return new ByteArrayInputStream(installed, (int) start, (int) length);
            }

            @Override
            public long length2() {
                return installed.length;
            }

            @Override
            public void close() {
            }
        };
        // FileChunkStore ties the ZipExtractStream to the cache entry level1, 2, 6, slice0, the
        // same names that give target.
        assertThrows(IllegalArgumentException.class, () -> PatchUtils.applyPatch(source, new ByteArrayInputStream(patch.toByteArray()),
                new ZipExtractStream(target, new FileChunkStore(cache, "level1", 2, 6, "slice0")), updated.length));
        // Both entry files exist even though applyPatch threw, because a zip's local entries come
        // before its central directory.
        assertArrayEquals("hello".getBytes("UTF-8"), Files.readAllBytes(new File(target, "a.txt").toPath()));
        assertEquals("world", new String(Files.readAllBytes(new File(target, "b.txt").toPath()), "UTF-8"));
    }

    /**
     * setTime(0) gives both zips the same entry time, so their a.txt header bytes cannot differ by
     * a clock tick between the two calls.
     */
    static byte[] zip(String[] names, String[] texts) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (int i = 0; i < names.length; i++) {
                byte[] data = texts[i].getBytes("UTF-8");
                ZipEntry entry = new ZipEntry(names[i]);
                entry.setMethod(ZipEntry.STORED);
                entry.setSize(data.length);
                entry.setTime(0);
                CRC32 crc = new CRC32();
                crc.update(data);
                entry.setCrc(crc.getValue());
                out.putNextEntry(entry);
                out.write(data);
            }
        }
        return bytes.toByteArray();
    }
}
