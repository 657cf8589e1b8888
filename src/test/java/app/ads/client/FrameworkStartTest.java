/*
 * Checks, through the launcher's Cast entry, how far the cast framework gets in the test
 * environment and what the screen reports when it stops. The first test opens the entry and reads
 * the text it shows. It also confirms the options provider that the manifest metadata names. The
 * second test opens the expanded controls the way CastUtils does and checks that they have no
 * session to show.
 */
package app.ads.client;

import static com.nst.supremekustomztvbox.LauncherDriver.assertContains;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.nst.supremekustomztvbox.LauncherDriver;
import com.nst.supremekustomztvbox.miscelleneious.chromecastfeature.CastOptionsProvider;
import com.nst.supremekustomztvbox.miscelleneious.chromecastfeature.ExpandedControlsActivity;
import com.nst.supremekustomztvbox.view.activity.CastActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The cast entry brings up the framework with the app's options (the manifest names their
 * provider under the framework's key); the framework then loads the cast module, whose name is a
 * hidden constant, so it stops there and the entry has no session to cast to.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkStartTest {
    @Test
    public void castEntryStopsAtTheCastModule() {
        CastActivity screen = LauncherDriver.open("Cast", CastActivity.class);
        String shown = LauncherDriver.result(screen);

        // The provider built from the screen's manifest metadata must be the app's
        // CastOptionsProvider. That shows the options were found, so the module failure asserted
        // below happens after them, not before.
        assertTrue(AdsClient.createFromMetadata(screen) instanceof CastOptionsProvider);
        assertContains(shown, "Cast framework not available: LoadingException: No acceptable module");
        // With no framework there are no routes to pick, yet the screen still builds its media
        // item and then reports the cast as failing for want of a session.
        assertContains(shown, "Cast button: no routes to select");
        assertContains(shown, "Media item: http://127.0.0.1/sample.mp4");
        assertContains(shown, "Not cast: no cast session");
        // Each later call tries again and gives no framework.
        assertNull(AdsClient.tryGetInstance(screen));
    }

    @Test
    public void expandedControlsHaveNoSessionToShow() {
        CastActivity screen = LauncherDriver.open("Cast", CastActivity.class);
        // Opened as CastUtils opens them once a load's status comes.
        ExpandedControlsActivity controls = Robolectric.buildActivity(ExpandedControlsActivity.class,
                new Intent(screen, ExpandedControlsActivity.class)).setup().get();
        // The controls find no current session, so they show this text instead of any media state.
        assertContains(LauncherDriver.text(controls), "No cast session");
    }
}
