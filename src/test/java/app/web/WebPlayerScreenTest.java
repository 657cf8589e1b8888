/*
 * Opens the web player through the launcher and looks inside its content layout, where a status
 * TextView comes first and the BridgeWebView second. After the main looper idles, the shadow web
 * view shows the registered JavaScript interface and the last URL loaded. The status shows the
 * load failure line followed by the playing line.
 */
package app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nst.supremekustomztvbox.LauncherDriver;
import com.nst.supremekustomztvbox.view.activity.WebPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher's web player screen registers the bridge, tries to load the raw page and starts
 * playback through its controller. The page's charset is a hidden constant, so reading the page
 * fails and the screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPlayerScreenTest {
    @Test
    public void playerIsBridgedAndPlays() {
        ViewGroup layout = LauncherDriver.content(LauncherDriver.open("Web player", WebPlayerActivity.class));
        // The casts depend on the screen's child order: status at index 0, player at index 1.
        TextView status = (TextView) layout.getChildAt(0);
        BridgeWebView player = (BridgeWebView) layout.getChildAt(1);
        // Idling lets posted work finish before the status text and the web view's state are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The interface name is compared exactly as the screen registers it, and the object must
        // be a JsBridge.
        assertTrue(shadowOf(player).getJavascriptInterface("ScKit-0f78977f99f5404335d49807dc1af5a4baddbcf2ce6a124260cda19b8bee531b") instanceof JsBridge);
        assertEquals("Page not loaded: ScKit-0ca9421ba4b28bb2b75be13553ab936c38e7fec0a2f56efd2b650b99bad108bba4476d5c55174fc93ff8af8f5f34f62f\nPlaying\n",
                status.getText().toString());
        assertEquals("ScKit-8d1e694a0d042ff846e2a9ed8e38315691f0e392c29c5c995099f431b905eb85", shadowOf(player).getLastLoadedUrl());
    }
}
