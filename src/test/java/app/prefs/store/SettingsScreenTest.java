/*
 * Opens the Settings screen, types DE into the region field, clicks Save and compares the screen's
 * value text. It then reads the region through a new SettingsStore.
 */
package app.prefs.store;

import static com.nst.supremekustomztvbox.LauncherDriver.click;
import static com.nst.supremekustomztvbox.LauncherDriver.open;
import static org.junit.Assert.assertEquals;

import com.nst.supremekustomztvbox.view.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Settings screen writes its values into the settings store and shows what the store reads
 * back; a new store over the same files reads the same values.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    @Test
    public void savedValuesAreReadBack() {
        SettingsActivity screen = open("Settings", SettingsActivity.class);
        screen.region.setText("DE");
        click(screen, "Save");

        // The test changes only the region, so every other line shows what the store returns for a
        // value the screen did not set.
        assertEquals("Region: DE\nLocale index: 3\nTheme: 1\nFont size: 18\nNotifications: false"
                + "\nSession: Sample session (30)\nLaunches: 1", screen.values.getText().toString());
        // A separate SettingsStore reads DE back, showing that the value reached storage and not
        // just the screen.
        assertEquals("DE", new SettingsStore(RuntimeEnvironment.getApplication()).getRegionCode());
    }
}
