/*
 * Opens the ping screen through the launcher and keeps driving the main looper until its text no
 * longer starts with "Testing", then checks the final two-line result.
 */
package app.speedtest;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.nst.supremekustomztvbox.LauncherDriver;
import com.nst.supremekustomztvbox.view.activity.SpeedTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher's ping screen starts the test, polls it until it has finished and shows both values.
 * The command and its output markers are hidden constants, so the process can't start and both
 * values stay 0.0.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestScreenTest {
    @Test
    public void finishedTestShowsBothValues() throws Exception {
        TextView text = LauncherDriver.content(LauncherDriver.open("Ping test", SpeedTestActivity.class));
        // waitFor gives up after ten seconds without failing, so a screen that is still testing
        // fails only at the assertion below.
        LauncherDriver.waitFor(() -> !text.getText().toString().startsWith("Testing"));
        assertEquals("Latency: 0.0 ms\nJitter: 0.0 ms", text.getText().toString());
    }
}
