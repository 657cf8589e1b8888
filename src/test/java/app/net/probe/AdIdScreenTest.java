package app.net.probe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nst.supremekustomztvbox.view.activity.DeviceToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.filebrowser.LauncherDriver;

/**
 * The ad-id client runs on a worker thread; the services package it looks for is a hidden name
 * that is not installed, so it fails with StatusException.
 */
@RunWith(RobolectricTestRunner.class)
public class AdIdScreenTest {
    @Test
    public void adIdFailsWithStatusException() throws Exception {
        DeviceToolsActivity screen = LauncherDriver.open("Wake lock and ad id", DeviceToolsActivity.class);
        LauncherDriver.click(screen.getWindow().getDecorView(), "Ad id");
        long end = System.currentTimeMillis() + 10000;
        while (LauncherDriver.result(screen).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("Failed: app.common.StatusException", LauncherDriver.result(screen));
    }
}
