/*
 * Presses each picker button on the same screen and reads the result text, which the screen sets
 * to "Failed: " followed by the exception. The second click runs after the first has failed,
 * showing that one failure does not block the other dialog.
 */
package app.filepicker;

import static org.junit.Assert.assertTrue;

import com.nst.supremekustomztvbox.LauncherDriver;
import com.nst.supremekustomztvbox.view.activity.FilePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Both dialogs ask the context for the layout-inflater service under a hidden name, get none and
 * stop with a NullPointerException before they show, so no path reaches the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class FilePickerScreenTest {
    @Test
    public void bothDialogsStopAtTheHiddenServiceName() {
        FilePickerActivity screen = LauncherDriver.open("Folder and file pickers", FilePickerActivity.class);
        LauncherDriver.click(screen, "Folder picker");
        // The result is also passed as the assertion message, so a failure shows the actual text.
        assertTrue(LauncherDriver.result(screen), LauncherDriver.result(screen).startsWith("Failed: java.lang.NullPointerException"));
        LauncherDriver.click(screen, "File browser");
        assertTrue(LauncherDriver.result(screen), LauncherDriver.result(screen).startsWith("Failed: java.lang.NullPointerException"));
    }
}
