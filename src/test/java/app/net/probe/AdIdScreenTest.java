package app.net.probe;

import static org.junit.Assert.assertEquals;

import com.nst.supremekustomztvbox.LauncherDriver;
import com.nst.supremekustomztvbox.view.activity.DeviceToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad-id client runs on a worker thread; the services package it looks for is a hidden name
 * that is not installed, so it fails with StatusException.
 */
@RunWith(RobolectricTestRunner.class)
public class AdIdScreenTest {
    @Test
    public void adIdFailsWithStatusException() throws Exception {
        DeviceToolsActivity screen = LauncherDriver.open("Wake lock and ad id", DeviceToolsActivity.class);
        LauncherDriver.click(screen, "Ad id");
        LauncherDriver.waitFor(() -> !LauncherDriver.result(screen).isEmpty());
        assertEquals("Failed: app.common.StatusException", LauncherDriver.result(screen));
    }
}
