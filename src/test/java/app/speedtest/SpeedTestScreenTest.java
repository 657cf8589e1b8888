package app.speedtest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nst.supremekustomztvbox.LauncherActivity;
import com.nst.supremekustomztvbox.view.activity.SpeedTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.billing.MetadataScreenTest;

/**
 * The launcher's ping screen starts the test, polls it until it has finished and shows both values.
 * The command and its output markers are hidden constants, so the process can't start and both
 * values stay 0.0.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestScreenTest {
    @Test
    public void finishedTestShowsBothValues() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        MetadataScreenTest.click(launcher.getWindow().getDecorView(), "Ping test");
        SpeedTestActivity screen = Robolectric.buildActivity(SpeedTestActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        long end = System.currentTimeMillis() + 10000;
        while (text.getText().toString().startsWith("Testing") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("Latency: 0.0 ms\nJitter: 0.0 ms", text.getText().toString());
    }
}
