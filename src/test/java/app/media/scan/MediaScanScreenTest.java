package app.media.scan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nst.supremekustomztvbox.view.activity.MediaScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.filebrowser.LauncherDriver;

/**
 * The image scanner's query reaches the media provider, which refuses it: the column names are
 * hidden constants.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaScanScreenTest {
    @Test
    public void imageScanReachesTheProvider() throws Exception {
        MediaScanActivity screen = LauncherDriver.open("Media scan", MediaScanActivity.class);
        LauncherDriver.click(screen.getWindow().getDecorView(), "Scan images");
        long end = System.currentTimeMillis() + 10000;
        while (LauncherDriver.result(screen).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(LauncherDriver.result(screen), LauncherDriver.result(screen).startsWith("Failed: android.database.sqlite.SQLiteException"));
    }
}
