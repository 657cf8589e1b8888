/*
 * Plants a database file at the helper's path stamped version 4, then opens the Stores screen,
 * whose start runs the helper's upgrade and the web-record calls. Afterwards it compares the
 * screen text and the file's stored version.
 */
package app.database;

import static com.nst.supremekustomztvbox.LauncherDriver.assertContains;
import static com.nst.supremekustomztvbox.LauncherDriver.open;
import static com.nst.supremekustomztvbox.LauncherDriver.text;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.nst.supremekustomztvbox.view.activity.StoresActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The Stores screen saves, reads, finds, renames and deletes web records on a device that still
 * holds the version 4 database. The upgrade to version 6 runs first: its SQL is hidden, so the
 * version 5 step throws before the file migration, the database stays at version 4, and every
 * record call gives nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class WebRecordsTest {
    @Test
    public void upgradeStopsBeforeMigrationAndRecordsStayEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        // Only the name comes from DatabaseHelper. The file is created directly through
        // SQLiteDatabase, so the helper has not yet opened it, and its upgrade runs when the
        // screen first opens the database.
        File file = context.getDatabasePath(new DatabaseHelper(context).getDatabaseName());
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Version 4 is below the helper's version, which is what makes the screen's first open go
        // through the upgrade.
        old.setVersion(4);
        old.close();

        String shown = text(open("Stores", StoresActivity.class));

        assertContains(shown, "Web records save: done\nWeb records: 0 rows\nWeb record exists: false\n"
                + "Web record titles: 0\nWeb records delete: done\n");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Reopening read-only shows that the interrupted upgrade left the stored version
        // unchanged.
        assertEquals(4, db.getVersion());
        db.close();
    }
}
