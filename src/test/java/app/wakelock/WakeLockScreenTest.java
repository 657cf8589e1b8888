/*
 * Opens the device tools screen, clicks its wake lock button, and expects the result view to
 * report a NullPointerException.
 */
package app.wakelock;

import static org.junit.Assert.assertTrue;

import com.nst.supremekustomztvbox.LauncherDriver;
import com.nst.supremekustomztvbox.view.activity.DeviceToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wake lock asks for the power service under a hidden name, gets none and fails while it is
 * built.
 */
@RunWith(RobolectricTestRunner.class)
public class WakeLockScreenTest {
    @Test
    public void wakeLockStopsAtTheHiddenServiceName() {
        DeviceToolsActivity screen = LauncherDriver.open("Wake lock and ad id", DeviceToolsActivity.class);
        LauncherDriver.click(screen, "Wake lock");
        // The result text is also the failure message, so a mismatch shows what the screen
        // reported.
        assertTrue(LauncherDriver.result(screen), LauncherDriver.result(screen).startsWith("Failed: java.lang.NullPointerException"));
    }
}
