/*
 * Opens two screens, feeds their filtered fields text the filters must refuse, and checks each
 * field's content after the edit.
 */
package app.epg;

import static com.nst.supremekustomztvbox.LauncherDriver.open;
import static org.junit.Assert.assertEquals;

import com.nst.supremekustomztvbox.view.activity.EpgActivity;
import com.nst.supremekustomztvbox.view.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The guide address field refuses any input holding whitespace, and the region field refuses
 * characters outside the Basic Multilingual Plane: each rejects the whole inserted chunk.
 */
@RunWith(RobolectricTestRunner.class)
public class InputFilterTest {
    @Test
    public void filtersRejectWholeChunk() {
        EpgActivity epg = open("EPG import", EpgActivity.class);
        epg.address.setText("http://127.0.0.1/guide.xml");
        // append runs the filter on only the appended chunk. The leading space rejects all of "
        // more", leaving the earlier text intact.
        epg.address.append(" more");
        assertEquals("http://127.0.0.1/guide.xml", epg.address.getText().toString());

        SettingsActivity settings = open("Settings", SettingsActivity.class);
        // setText passes the whole string as one chunk, so the emoji's surrogate pair rejects "DE"
        // as well and the field ends empty.
        settings.region.setText("DE\uD83D\uDE00");
        assertEquals("", settings.region.getText().toString());
    }
}
