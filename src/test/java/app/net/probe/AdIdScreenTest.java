/*
 * Removes the store package from the shadow package manager, opens the device-tools screen and
 * presses Ad id. It then waits for the worker's result text.
 */
package app.net.probe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.nst.supremekustomztvbox.LauncherDriver;
import com.nst.supremekustomztvbox.view.activity.DeviceToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.host.PlatformHost;

/**
 * The ad-id client runs on a worker thread; with the store package that the start installs
 * removed, it fails with StatusException.
 */
@RunWith(RobolectricTestRunner.class)
public class AdIdScreenTest {
    @Test
    public void adIdFailsWithStatusException() throws Exception {
        // The removal comes before open(), so the client finds no store package from its first
        // lookup.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(PlatformHost.STORE_PACKAGE);
        DeviceToolsActivity screen = LauncherDriver.open("Wake lock and ad id", DeviceToolsActivity.class);
        LauncherDriver.click(screen, "Ad id");
        LauncherDriver.waitFor(() -> !LauncherDriver.result(screen).isEmpty());
        // An exact match: the exception's class name with no message appended.
        assertEquals("Failed: app.common.StatusException", LauncherDriver.result(screen));
    }
}
