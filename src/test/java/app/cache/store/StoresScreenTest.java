/*
 * Opens the Stores screen once per test and checks the block of lines that one store prints. Each
 * expected block is a single string joined by newlines, so assertContains also fixes the order of
 * the calls and which of them caught the exception.
 */
package app.cache.store;

import static com.nst.supremekustomztvbox.LauncherDriver.assertContains;
import static com.nst.supremekustomztvbox.LauncherDriver.open;
import static com.nst.supremekustomztvbox.LauncherDriver.text;

import com.nst.supremekustomztvbox.view.activity.StoresActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher's Stores screen runs the channel, episode, external-player and record stores on a
 * sample. Their database names, SQL and column names are hidden constants: creating a table fails,
 * so the calls that catch SQLiteException give null, 0, -1, false or no rows, and the others throw
 * it.
 */
@RunWith(RobolectricTestRunner.class)
public class StoresScreenTest {
    @Test
    public void channelStoreGivesNoRows() {
        String shown = text(open("Stores", StoresActivity.class));
        // The inserts and the delete print done, and the caught SQLiteException makes the queries
        // give null and the count 0. Update does not catch it, so its exception name is printed.
        assertContains(shown, "Channel insert: done\nChannel insert list: done\nChannels by type: null\n"
                + "Channels by category: null\nChannels by key: null\nChannels all: null\nChannel count: 0\n"
                + "Channel update: SQLiteException\nChannel delete: done\n");
    }

    @Test
    public void episodeStoreGivesNoRows() {
        String shown = text(open("Stores", StoresActivity.class));
        // The status and elapsed-time updates let SQLiteException through, and the time lookup
        // gives -1 as its no-row value.
        assertContains(shown, "Episode add: done\nEpisode status: SQLiteException\n"
                + "Episode elapsed time: SQLiteException\nEpisodes: null\nEpisodes found: null\n"
                + "Episode time: -1\nEpisode count: 0\nEpisode delete: done\n");
    }

    @Test
    public void playerListStaysEmpty() {
        String shown = text(open("Stores", StoresActivity.class));
        // The player is not known and remove affects 0 rows, since the save stored nothing.
        assertContains(shown, "Player save: done\nPlayer known: false\nPlayers: 0 rows\nPlayer remove: 0\n");
    }

    @Test
    public void recordStoreGivesNoRows() {
        String shown = text(open("Stores", StoresActivity.class));
        // Id -1 means no row was found. Delete and the table call let the exception through.
        assertContains(shown, "Record insert: done\nRecord exists: false\nRecord id: -1\nRecords: 0 rows\n"
                + "Records of kind: 0 rows\nRecord delete: SQLiteException\nRecord table: SQLiteException\n");
    }
}
