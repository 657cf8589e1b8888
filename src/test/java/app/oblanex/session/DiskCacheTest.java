/*
 * Builds a directory tree through DiskCache's own path helpers, ages selected entries through
 * their modification times, and runs the cleanup steps in sequence. Each step is checked against
 * the state the previous one left. The order matters: deleteLongExpired acts on the marker that
 * cleanAllEntries created, and removeStaleEntries sees only what survived both.
 */
package app.oblanex.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * DiskCache's cleanup rules: each pack keeps its newest version and timestamp, an outdated version
 * is marked and goes 28 days later, staging goes after 14 days, and packs that the store no longer
 * delivers go unless they match the app's version.
 */
@RunWith(RobolectricTestRunner.class)
public class DiskCacheTest {
    @Test
    public void cleanupKeepsTheNewestAndDropsTheExpired() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clears the cached singleton so that getInstance builds a fresh component for this
        // application.
        FileDigest.instance = null;
        DiskCache cache = ((AssetPackComponent) FileDigest.getInstance(app)).extractionRegistry.get();
        // Pack versions are set relative to the app's own versionCode, so "kept" matches it and
        // the others are newer.
        int version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        // The layout is: p at version+1 (timestamp 100) and at version+2 (timestamps 200 and 300),
        // kept at the app version, gone at version+1, and staging entries old and new, with new at
        // versions 1 and 2.
        for (File dir : new File[] {cache.getDataDir("p", version + 1, 100), cache.getDataDir("p", version + 2, 200),
                cache.getDataDir("p", version + 2, 300), cache.getDataDir("kept", version, 1), cache.getDataDir("gone", version + 1, 1),
                cache.getTempDataDir("old", 1, 1), cache.getTempDataDir("new", 1, 1), cache.getTempDataDir("new", 2, 1)}) {
            assertTrue(dir.mkdirs());
        }
        long day = TimeUnit.DAYS.toMillis(1);
        // Fifteen days back exceeds the 14-day staging limit. The other staging entries keep the
        // current time.
        assertTrue(new File(cache.getTempDir(), "old").setLastModified(System.currentTimeMillis() - 15 * day));

        // Expected result: p's older version goes, only timestamp 300 stays in the newest version,
        // and a marker joins it, giving two entries.
        cache.cleanAllEntries();
        File newest = cache.getVersionDir("p", version + 2);
        assertFalse(cache.getVersionDir("p", version + 1).exists());
        assertFalse(new File(newest, "200").exists());
        File[] kept = newest.listFiles();
        assertEquals(2, kept.length);
        // Whichever entry is not named 300 is the outdated-version marker.
        File marker = kept[0].getName().equals("300") ? kept[1] : kept[0];

        // old goes because of its age, and new keeps only its higher version, 2.
        cache.cleanTempDir();
        assertFalse(new File(cache.getTempDir(), "old").exists());
        assertFalse(cache.getTempDataDir("new", 1, 1).exists());
        assertTrue(cache.getTempDataDir("new", 2, 1).exists());

        // The marker is still fresh, so this first call keeps the version directory.
        cache.deleteLongExpired();
        assertTrue(newest.exists());
        // Twenty-nine days passes the 28-day limit, so the second call removes the whole version
        // directory.
        assertTrue(marker.setLastModified(System.currentTimeMillis() - 29 * day));
        cache.deleteLongExpired();
        assertFalse(newest.exists());

        // Only p is listed as delivered. kept survives because its version equals the app's, and
        // gone is removed.
        cache.removeStaleEntries(List.of("p"));
        assertTrue(cache.getEntryDir("p").exists() && cache.getEntryDir("kept").exists());
        assertFalse(cache.getEntryDir("gone").exists());
    }
}
