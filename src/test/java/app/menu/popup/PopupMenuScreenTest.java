/*
 * Presses Menu on the popup screen and reads the screen's result text, which carries the failure's
 * class and message.
 */
package app.menu.popup;

import static org.junit.Assert.assertTrue;

import com.nst.supremekustomztvbox.LauncherDriver;
import com.nst.supremekustomztvbox.view.activity.PopupMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The popup asks the context for the layout-inflater service under a hidden name, gets none and
 * throws its own RuntimeException instead of opening.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupMenuScreenTest {
    @Test
    public void menuStopsAtTheHiddenServiceName() {
        PopupMenuActivity screen = LauncherDriver.open("Popup menu", PopupMenuActivity.class);
        LauncherDriver.click(screen, "Menu");
        // Only the class and the message prefix are compared. The rest of the message is left
        // unchecked.
        assertTrue(LauncherDriver.result(screen), LauncherDriver.result(screen).startsWith("Failed: java.lang.RuntimeException: ScKit-"));
    }
}
