package app.cache.store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nst.supremekustomztvbox.LauncherActivity;
import com.nst.supremekustomztvbox.view.activity.StoresActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher's Stores screen runs the channel, episode, external-player and record stores on a
 * sample. Their database names, SQL and column names are hidden constants: creating a table fails,
 * so the calls that catch SQLiteException give null, 0, -1, false or no rows, and the others throw
 * it.
 */
@RunWith(RobolectricTestRunner.class)
public class StoresScreenTest {

    /** Clicks the launcher's entry with this label and builds the screen it starts. */
    public static <T extends Activity> T open(String label, Class<T> screen) {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        find(launcher.getWindow().getDecorView(), label).performClick();
        return Robolectric.buildActivity(screen, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String text(Activity screen) {
        StringBuilder out = new StringBuilder();
        collect(screen.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void channelStoreGivesNoRows() {
        String shown = text(open("Stores", StoresActivity.class));
        assertContains(shown, "Channel insert: done\nChannel insert list: done\nChannels by type: null\n"
                + "Channels by category: null\nChannels by key: null\nChannels all: null\nChannel count: 0\n"
                + "Channel update: SQLiteException\nChannel delete: done\n");
    }

    @Test
    public void episodeStoreGivesNoRows() {
        String shown = text(open("Stores", StoresActivity.class));
        assertContains(shown, "Episode add: done\nEpisode status: SQLiteException\n"
                + "Episode elapsed time: SQLiteException\nEpisodes: null\nEpisodes found: null\n"
                + "Episode time: -1\nEpisode count: 0\nEpisode delete: done\n");
    }

    @Test
    public void playerListStaysEmpty() {
        String shown = text(open("Stores", StoresActivity.class));
        assertContains(shown, "Player save: done\nPlayer known: false\nPlayers: 0 rows\nPlayer remove: 0\n");
    }

    @Test
    public void recordStoreGivesNoRows() {
        String shown = text(open("Stores", StoresActivity.class));
        assertContains(shown, "Record insert: done\nRecord exists: false\nRecord id: -1\nRecords: 0 rows\n"
                + "Records of kind: 0 rows\nRecord delete: SQLiteException\nRecord table: SQLiteException\n");
    }

    public static void assertContains(String shown, String part) {
        assertTrue(shown, shown.contains(part));
    }
}
