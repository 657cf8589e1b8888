/*
 * Presses Scan images and waits until the screen reports a result. It then requires that result to
 * be a failure carrying an SQLiteException from the provider query.
 */
package app.media.scan;

import static org.junit.Assert.assertTrue;

import com.nst.supremekustomztvbox.LauncherDriver;
import com.nst.supremekustomztvbox.view.activity.MediaScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The image scanner's query reaches the media provider, which refuses it: the column names are
 * hidden constants.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaScanScreenTest {
    @Test
    public void imageScanReachesTheProvider() throws Exception {
        MediaScanActivity screen = LauncherDriver.open("Media scan", MediaScanActivity.class);
        LauncherDriver.click(screen, "Scan images");
        // The scan runs off the main thread, and the result text stays empty until it finishes.
        LauncherDriver.waitFor(() -> !LauncherDriver.result(screen).isEmpty());
        assertTrue(LauncherDriver.result(screen), LauncherDriver.result(screen).startsWith("Failed: android.database.sqlite.SQLiteException"));
    }
}
