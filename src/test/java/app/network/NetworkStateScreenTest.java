/*
 * Opens the network-state screen so its receiver is registered, then broadcasts a connectivity
 * change. The receiver's failure is expected to surface when the main looper delivers the
 * broadcast.
 */
package app.network;

import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.nst.supremekustomztvbox.LauncherDriver;
import com.nst.supremekustomztvbox.view.activity.NetworkStateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The screen's receiver gets the connectivity change; NetworkUtils asks for the connectivity
 * service under a hidden name, gets none and the receiver throws.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkStateScreenTest {
    @Test
    public void changeReachesTheReceiver() {
        NetworkStateActivity screen = LauncherDriver.open("Network state", NetworkStateActivity.class);
        // sendBroadcast only queues delivery, so the receiver has not run yet.
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The NullPointerException comes out of idle(), which runs the receiver on the test
        // thread.
        assertThrows(NullPointerException.class, () -> shadowOf(Looper.getMainLooper()).idle());
    }
}
