/*
 * Stores ConfigHolder rows in one SQLite table, builds and upgrades its schema, and offers insert,
 * lookup, delete and title-update calls. Table names, column names and SQL text all come from a
 * string table decoded once in a static block, so every constant below depends on that block
 * running first. During the upgrade to version 5, migrateFiles walks stored files under the app
 * files folder and rewrites each one into that folder. For files that match, it builds rows
 * through addRecord, which takes title and subtitle from two channel queries; the rows gather in
 * the shared records list and are written in one batch by insertRecords on the same upgrade
 * handle. Most methods swallow SQLite failures and return empty, zero or false results instead of
 * throwing.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import app.config.DefaultConfig;
import app.model.ConfigHolder;
import app.model.PlayerState;
import app.prefs.store.SettingsStore;

import com.nst.supremekustomztvbox.miscelleneious.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.util.ArrayList;

import app.strings.StringDecoder;

/**
 * As a SQLiteOpenHelper, the framework calls onCreate for a new database and onUpgrade when the
 * stored version is below DATABASE_VERSION. Methods that open their own handle close it
 * afterwards, while those taking a db parameter leave its lifecycle to the caller.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // Encoded string table, decoded once when the class is loaded
    private static String[] STRINGS;

    static {
        // Each entry is passed through StringDecoder.decode in order, and the rest of the class
        // refers to a decoded value only by its index, so reordering or inserting entries shifts
        // every Array.get lookup below.
        String[] encoded = {"ScKit-f76d5798915fd2bbd0ba30e4d538dd95",
                "ScKit-e8def4aeb95764834255a6c064d32c9c8a40566734a6ee175f1bd7c408ea61cb06e1fc82d671b1a9e7b1cb83de67de9163d64cffc13e78d04717b4ece0ff45e577d8e292149d07359d7ed744f62f1f1d313d4e8f4c4e031b78dea0da28325ad45012e5e69f3cba66f953a8f1e117021e37969c044c40ff09a2b644104e7ad798b3247ca7fb8d77f36259222fbe5dec9b88e362fc772d0c290e4d4d2b368f894479b123f23c0203518c7c354bda41de5c",
                "ScKit-e8def4aeb95764834255a6c064d32c9c8a40566734a6ee175f1bd7c408ea61cb7f83a72e49bfff0c4aa53a8a7bb92b5cbd4ece126acdb82d6ca26041f0eea33742e1d10782cf4579ebebf8859183683d88e75671a9a936b433e99aa69c38c108565530cc8c6e2ccdb0a12d6adc59e9f374951e8abf8b31ab6537fa5934fab43095cdbbbffef96bc468c26178ad0482e9",
                "ScKit-9dfc6ce9d49058fac8a88559b0d98e5a2d3a9dd8c7ef651678e230ce1a543bc65d489881fc40ac89feedc93438dbb87d",
                "ScKit-9dfc6ce9d49058fac8a88559b0d98e5a7bc4b8b1ea1615e651e03a6c9e8a063d6eb38ae8b65033120caa27f5298c92c8903eb6d2326557e276dafe4d2aa1a163",
                "ScKit-77b8c2a643e9a6d649ce64fce3cdf91638f97aed87f9d71e98c3ec21bfdaf0dc3109e6bce40e9018800cfceefb9ffdb438cfb9cdd2d0d7225e36dc8de84372dd",
                "ScKit-e8def4aeb95764834255a6c064d32c9c8aa64102bc6ee5100ca95ec3d961e7f5555951f1d0d5b7e0078e84f5e6619a0cd238d55bee18cbac28518c4fa82a854ee4d608a8d0a0bce1572d93889929d15ee5dcd103499733e0e011fe1e4ba2f01b840da41af8e4bd369b3b05af0ab2dcfff443eb7bfb6695bb798878ed6ac3d2b53e305e582f9ed4425eaa7e2748c172e548fb7ad326f29790769240063880acbcc9a9548c5d061ec8c48e2e1e108ff4295c7eedf6a63d5ee5b4ab4b52533987d2e455a871fffc83b68925d944a2036f8d",
                "ScKit-fba63847c335695e5a22c24a575efce7", "ScKit-5c5190055d64b26216a82b700a51b4e2",
                "ScKit-5f9004269babe48a26a65c3a2e6e5c91", "ScKit-6206b6432cf8a5ddc8cb291927744361",
                "ScKit-ba5bc9c6e0684f04199d18254c87d484", "ScKit-a4be16662c07df19af526d1306429752",
                "ScKit-06024e4d0b930ed0921357efa3ffaf43", "ScKit-5fb3ce8f671860e2f2953479f4c5d9e0",
                "ScKit-204e75ecb4941195599955af4548f7ad", "ScKit-f7f9106ad54826fbe81d96b3bb752977",
                "ScKit-303f93c47896f1c3ff9bf381af2bfb03",
                "ScKit-b3e46b0152bcc555d4888e5c4414028f7cf41b734b71cc317c3a369c286f74df",
                "ScKit-9294ccc8f2b5c28d32691083b87fe5c61a83f0af81660242ac1584f59ba729dbbd77a83cd8703cd2952f6657efc3a6af07b50fb547f9996c36e657db8e2c8ce4",
                "ScKit-d8cc7788983c0c36e763f39ec27f6f8f", "ScKit-07b50fb547f9996c36e657db8e2c8ce4",
                "ScKit-71acc47137e3bc431bfdbb62e7a0bae4", "ScKit-e26c1d36341d7cba5fdd9a03c785aeda",
                "ScKit-710eb2ec83f10107f6bec20cfb87a289",
                "ScKit-9294ccc8f2b5c28d32691083b87fe5c65f49fcad861deeb8ddf61b301fb338ae",
                "ScKit-9294ccc8f2b5c28d32691083b87fe5c6c561233d663bfc4b18cf6bb7a1f8d293",
                "ScKit-e1ed7a36c5428a17fe7b0cfabbed3f67",
                "ScKit-9294ccc8f2b5c28d32691083b87fe5c610592aa3a60fee43d1f37d63c424a789",
                "ScKit-25d62db6311f6af9cb98ce1c1a07c8e6", "ScKit-241f3deae30804b1c2d758ca4243274c",
                "ScKit-4af27a950389959186f2cd7070e43597", "ScKit-ce430b2426a80415b3b8b2d1714a524b",
                "ScKit-32ee90f144c9cd6869ac5a0d0d58c702", "ScKit-76bf0619412e8aa626cbdd1a0c0554f2",
                "ScKit-3fe95e73f38b41824dd0aee881331feb", "ScKit-18db97672fa7614b7576ae0e7ecce6da"};
        // Sized to 37 to match the count of encoded entries, and indices 0 through 36 are all read
        // later. A longer encoded list would overflow this array, and a shorter one would leave
        // null slots whose toString calls fail at class load.
        String[] decoded = new String[37];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = StringDecoder.decode(encoded[i]);
        }
        STRINGS = decoded;
    }

    /**
     * Column keys used both as ContentValues names in inserts and updates and inside assembled
     * SQL. They can read STRINGS safely because static initializers run in textual order, after
     * the static block above.
     */
    public static final String KEY_STARTURL = Array.get(STRINGS, 9).toString();
    public static final String KEY_DEFAULTURL = Array.get(STRINGS, 10).toString();
    public static final String KEY_HOMEURL = Array.get(STRINGS, 11).toString();
    public static final String KEY_TITLE = Array.get(STRINGS, 12).toString();
    public static final String KEY_SUBTITLE = Array.get(STRINGS, 13).toString();
    public static final String KEY_SUMMARY = Array.get(STRINGS, 14).toString();
    public static final String KEY_CATEGORY = Array.get(STRINGS, 15).toString();
    public static final String KEY_LANGUAGE = Array.get(STRINGS, 16).toString();
    public static final String KEY_TOKEN = Array.get(STRINGS, 17).toString();

    /**
     * Database file name handed to SQLiteOpenHelper, and the single table that every insert,
     * delete and update in this class targets.
     */
    private static final String DATABASE_NAME = Array.get(STRINGS, 0).toString();
    private static final String DATABASE_TABLE = Array.get(STRINGS, 18).toString();

    /**
     * Raising this makes onUpgrade run on existing installs. Each step there is gated by
     * oldVersion, so a database several versions behind runs every missing step in order.
     */
    private static final int DATABASE_VERSION = 6;
    /**
     * Accumulator filled by addRecord and drained by insertRecords. It starts null, and
     * migrateFiles assigns a fresh list, so addRecord relies on migrateFiles having run first.
     */
    public ArrayList<ConfigHolder> records = null;
    /**
     * Holds the handle most recently opened by exists, deleteAll, deleteById, getAllRecords or
     * updateTitles; each of those calls overwrites it.
     */
    public SQLiteDatabase mDb;
    public Context context;

    // Database creation SQL statement
    public String DATABASE_CREATE = Array.get(STRINGS, 1).toString();
    /**
     * These are instance fields read from the decoded table each time a helper is constructed.
     * onCreate runs the table, index and settings statements, while onUpgrade picks among upgrade1
     * to upgrade3 and the settings statement by version.
     */
    public String INDEX_CREATE = Array.get(STRINGS, 2).toString();
    public String upgrade1 = Array.get(STRINGS, 3).toString();
    public String upgrade2 = Array.get(STRINGS, 4).toString();
    public String upgrade3 = Array.get(STRINGS, 5).toString();
    public String CREATE_SETTING_TABLE = Array.get(STRINGS, 6).toString();

    /**
     * Only records the context. The database is opened lazily on the first getReadableDatabase or
     * getWritableDatabase call, which is when onCreate or onUpgrade runs.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Inserts every record in one transaction on a newly opened writable handle, writing all nine
     * columns including the token, then commits and closes the handle. An empty list still opens
     * and commits an empty transaction. A SQLiteException is only logged with two decoded strings,
     * so the caller gets no signal of failure.
     */
    public void saveRecords(ArrayList<ConfigHolder> records) {
        String dev = Array.get(STRINGS, 7).toString();
        String tAG = Array.get(STRINGS, 8).toString();

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            // A single ContentValues instance is reused for all rows. Each put replaces the value
            // under the same key, so every insert carries the current record's fields.
            ContentValues args = new ContentValues();
            int size = records.size();
            if (size != 0) {
                for (int i = 0; i < size; i++) {
                    args.put(KEY_STARTURL, records.get(i).getStartUrl());
                    args.put(KEY_DEFAULTURL, records.get(i).getDefaultUrl());
                    args.put(KEY_HOMEURL, records.get(i).getHomeUrl());
                    args.put(KEY_TITLE, records.get(i).getTitle());
                    args.put(KEY_SUBTITLE, records.get(i).getSubtitle());
                    args.put(KEY_SUMMARY, records.get(i).getSummary());
                    args.put(KEY_CATEGORY, records.get(i).getCategory());
                    args.put(KEY_LANGUAGE, records.get(i).getLanguage());
                    args.put(KEY_TOKEN, records.get(i).getToken());
                    // insert returns the new row id, or -1 on failure; both are ignored here.
                    db.insert(DATABASE_TABLE, null, args);
                }
            }

            // Marking success before endTransaction is what makes endTransaction commit the
            // inserts rather than roll them back.
            db.setTransactionSuccessful(); //commit your changes
            db.endTransaction();
            db.close();

        } catch (SQLiteException e) {
            Log.w(tAG, dev);
        }
    }

    /**
     * Variant of saveRecords for a handle owned by the caller, used from migrateFiles inside
     * onUpgrade. It writes eight columns, leaving the token column out, and it never closes db,
     * because the open helper still owns that handle during the upgrade.
     */
    public void insertRecords(SQLiteDatabase db, ArrayList<ConfigHolder> records) {

        String dev = Array.get(STRINGS, 7).toString();
        String tAG = Array.get(STRINGS, 8).toString();
        try {
            db.beginTransaction();
            ContentValues args = new ContentValues();
            int size = records.size();
            if (size != 0) {
                for (int i = 0; i < size; i++) {
                    args.put(KEY_STARTURL, records.get(i).getStartUrl());
                    args.put(KEY_DEFAULTURL, records.get(i).getDefaultUrl());
                    args.put(KEY_HOMEURL, records.get(i).getHomeUrl());
                    args.put(KEY_TITLE, records.get(i).getTitle());
                    args.put(KEY_SUBTITLE, records.get(i).getSubtitle());
                    args.put(KEY_SUMMARY, records.get(i).getSummary());
                    args.put(KEY_CATEGORY, records.get(i).getCategory());
                    args.put(KEY_LANGUAGE, records.get(i).getLanguage());
                    db.insert(DATABASE_TABLE, null, args);
                }
            }

            db.setTransactionSuccessful(); //commit your changes
            db.endTransaction();

        } catch (SQLiteException e) {
            Log.w(tAG, dev);
        }
    }

    /**
     * Builds a SELECT by concatenating decoded fragments, the column names KEY_DEFAULTURL and
     * KEY_HOMEURL, and the three arguments directly into the SQL text, then reports whether any
     * row came back. A query failure returns false, the same result as no match.
     */
    public boolean exists(String titles, String urls, String folderNameWebs) {
        String sql = Array.get(STRINGS, 19).toString() + titles
                + Array.get(STRINGS, 20).toString() + KEY_DEFAULTURL + Array.get(STRINGS, 21).toString() + urls
                + Array.get(STRINGS, 22).toString() + KEY_HOMEURL + Array.get(STRINGS, 21).toString() + folderNameWebs + Array.get(STRINGS, 23).toString();
        try {
            mDb = getReadableDatabase();
            Cursor c = mDb.rawQuery(sql, null);
            // getCount forces the query to run, so the row count is known before the cursor is
            // closed.
            int cnt = c.getCount();
            c.close();
            return cnt > 0;
        } catch (SQLiteException e) {
            return false;
        }
    }

    /**
     * Runs the same query as exists, but on a caller-supplied handle and without touching mDb.
     * This lets it run on the upgrade database passed into migrateFiles.
     */
    public boolean existsIn(SQLiteDatabase db, String titles, String urls, String folderNameWebs) {
        String sql = Array.get(STRINGS, 19).toString() + titles
                + Array.get(STRINGS, 20).toString() + KEY_DEFAULTURL + Array.get(STRINGS, 21).toString() + urls
                + Array.get(STRINGS, 22).toString() + KEY_HOMEURL + Array.get(STRINGS, 21).toString() + folderNameWebs + Array.get(STRINGS, 23).toString();
        try {
            Cursor c = db.rawQuery(sql, null);
            int cnt = c.getCount();
            c.close();
            return cnt > 0;
        } catch (SQLiteException e) {
            return false;
        }
    }

    /**
     * Deletes every row of the table, since a null where clause matches all rows. Any exception,
     * including a failure to open the database, is swallowed.
     */
    public void deleteAll() {
        try {
            mDb = this.getWritableDatabase();
            mDb.delete(DATABASE_TABLE, null, null);
            mDb.close();
        } catch (Exception ignore) {
            //ignore here
        }
    }

    /**
     * Works depth-first: children are deleted before their directory, because File.delete only
     * removes a directory once it is empty. A path that does not exist is a no-op, and the boolean
     * results of delete are not checked.
     */
    public void deleteRecursively(File distFile) {

        if (distFile.exists()) {
            if (distFile.isDirectory()) {
                for (File f : distFile.listFiles()) {
                    deleteRecursively(f);
                }

            }
            distFile.delete();
        }
    }

    /**
     * Runs only for a fresh database and builds the full current schema directly, so no onUpgrade
     * step runs on new installs. The table statement must run before the index statement that
     * refers to it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DATABASE_CREATE);
        db.execSQL(INDEX_CREATE);
        db.execSQL(CREATE_SETTING_TABLE);
    }

    /**
     * Steps are cumulative. A database at version 3 runs upgrade1 and upgrade2, then creates the
     * settings table and migrates files, then runs upgrade3, ending at version 6. The blocks are
     * independent ifs rather than else-ifs, so each later step also runs for older versions. An
     * exception from execSQL propagates and aborts the upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        if (oldVersion < 4) {
            db.execSQL(upgrade1);
            db.execSQL(upgrade2);
        }
        if (oldVersion < 5) {
            db.execSQL(CREATE_SETTING_TABLE);
            // migrateFiles receives the same upgrade handle because it queries the channel tables
            // and inserts rows through that db while the framework's upgrade transaction is still
            // open.
            migrateFiles(db);
        }
        if (oldVersion < 6) {
            db.execSQL(upgrade3);
        }
    }


    /**
     * Builds the where clause by concatenating the integer id between two decoded fragments,
     * deletes the matching rows and closes the handle. Errors are swallowed, so a missing id and a
     * failure look the same to the caller.
     */
    public void deleteById(int id) {
        try {
            mDb = this.getWritableDatabase();
            mDb.delete(DATABASE_TABLE, Array.get(STRINGS, 24).toString() + id + Array.get(STRINGS, 23).toString(), null);
            mDb.close();
        } catch (Exception ignore) {
            //ignore here
        }
    }

    /**
     * Maps each row of the decoded query by column position: 0 goes to version, then category,
     * language, title, subtitle, default URL, start URL, home URL, summary and token. The mapping
     * follows the query's column order, not the column names. On an empty table or any error, it
     * returns the list built so far, which may be empty.
     */
    public ArrayList<ConfigHolder> getAllRecords() {
        ArrayList<ConfigHolder> productList = new ArrayList<>();
        String selectQuery = Array.get(STRINGS, 25).toString();
        try {
            mDb = getReadableDatabase();
            Cursor cursor = mDb.rawQuery(selectQuery, null);
            // moveToFirst returns false when there are no rows, so the do-while body never runs on
            // an empty result.
            if (cursor.moveToFirst()) {
                do {
                    ConfigHolder data = new ConfigHolder();
                    data.setVersion(cursor.getInt(0));
                    data.setCategory(cursor.getString(1));
                    data.setLanguage(cursor.getString(2));
                    data.setTitle(cursor.getString(3));
                    data.setSubtitle(cursor.getString(4));
                    data.setDefaultUrl(cursor.getString(5));
                    data.setStartUrl(cursor.getString(6));
                    data.setHomeUrl(cursor.getString(7));
                    data.setSummary(cursor.getString(8));
                    data.setToken(cursor.getString(9));
                    productList.add(data);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ignore) {
            //ignore here
        }
        return productList;
    }

    /**
     * Reads the rows of a decoded query on the caller's handle into PlayerState objects; addRecord
     * uses them to find a file's title and subtitle by URL. Columns 0 to 5 map to position,
     * artist, url, cover, lyrics and genre. The title is set from getColumnName(6), which is the
     * name of column 6 rather than its value, and quality is a fixed decoded string. A
     * SQLiteException, such as one for a table that does not exist, yields an empty list.
     */
    public final ArrayList<PlayerState> loadChannels(SQLiteDatabase db) {
        ArrayList<PlayerState> productList = new ArrayList<>();
        String selectQuery = Array.get(STRINGS, 26).toString();
        try {
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    PlayerState data = new PlayerState();
                    data.setPosition(cursor.getInt(0));
                    data.setArtist(cursor.getString(1));
                    data.setUrl(cursor.getString(2));
                    data.setCover(cursor.getString(3));
                    data.setLyrics(cursor.getString(4));
                    data.setGenre(cursor.getString(5));
                    data.setTitle(cursor.getColumnName(6));
                    data.setQuality(Array.get(STRINGS, 27).toString());
                    productList.add(data);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException ignore) {
            //ignore here
        }
        return productList;
    }

    /**
     * Uses the same column mapping as loadChannels, but against a second decoded query and with
     * its own fixed quality string. addRecord consults it only when loadChannels gave no title or
     * subtitle.
     */
    public final ArrayList<PlayerState> loadLegacyChannels(SQLiteDatabase db) {
        ArrayList<PlayerState> productList = new ArrayList<>();
        String selectQuery = Array.get(STRINGS, 28).toString();
        try {
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    PlayerState data = new PlayerState();
                    data.setPosition(cursor.getInt(0));
                    data.setArtist(cursor.getString(1));
                    data.setUrl(cursor.getString(2));
                    data.setCover(cursor.getString(3));
                    data.setLyrics(cursor.getString(4));
                    data.setGenre(cursor.getString(5));
                    data.setTitle(cursor.getColumnName(6));
                    data.setQuality(Array.get(STRINGS, 29).toString());
                    productList.add(data);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException ignore) {
            //ignore here
        }
        return productList;
    }


    // Copies the stored files into internal storage, registers the matching ones and removes the old folder
    public final void migrateFiles(SQLiteDatabase db) {
        // rootPath is the context files folder plus separator plus webLib, and every subfolder of
        // it is scanned. Each file inside a subfolder is read line by line and rewritten directly
        // into the application instance's files folder plus the same suffix, under the same name,
        // which moves nested files up one level. Only files whose name ends with ext are also
        // passed to addRecord, and only when existsIn finds no matching row.
        String ext = Array.get(STRINGS, 30).toString();
        String separator = Array.get(STRINGS, 31).toString();
        String webLib = Array.get(STRINGS, 32).toString();
        try {
            String rootPath = context.getFilesDir() + separator + webLib;
            File file = new File(rootPath);
            String storedPath = String.valueOf(file);
            // Starts a fresh accumulator that addRecord appends to. The batch is inserted after
            // the scan, so all new rows go in through one insertRecords transaction.
            records = new ArrayList<>();

            // Returns early when the path is empty or the folder does not exist. In that case
            // records stays empty, and the insert and old-folder cleanup below do not run.
            if (storedPath.isEmpty()) return;
            File webDir = new File(storedPath);
            if (!webDir.exists()) return;
            for (File subweb : webDir.listFiles()) {
                if (subweb.isDirectory()) {
                    File[] webFiles = subweb.listFiles();
                    if (null != webFiles && webFiles.length > 0) {
                        for (File webFile : webFiles) {
                            if (null != webFile && webFile.getName().endsWith(ext)) {
                                // replaceAll treats ext as a regular expression and removes every
                                // match in the name, not only the trailing one.
                                String webName = webFile.getName().replaceAll(ext, "");
                                StringBuilder text = new StringBuilder();
                                try {
                                    // Each line is appended with a newline, so the copy always
                                    // ends in a newline and carriage returns are dropped. A read
                                    // error keeps the text collected so far, and the copy below
                                    // still writes it.
                                    BufferedReader br = new BufferedReader(new FileReader(webFile));
                                    String line;
                                    while ((line = br.readLine()) != null) {
                                        text.append(line);
                                        text.append("\n");
                                    }
                                    br.close();
                                } catch (IOException e) {
                                    //ignore here
                                }
                                try {
                                    String folderName = MyApplication.getInstance().getFilesDir() + separator + webLib;
                                    String fileName = webFile.getName();
                                    File fvalue = new File(folderName, fileName);
                                    OutputStream os = new FileOutputStream(fvalue);
                                    // getBytes uses the platform default charset, so the output is
                                    // re-encoded text rather than a byte-for-byte copy.
                                    os.write(text.toString().getBytes());
                                    os.flush();
                                    os.close();

                                    // The arguments map to existsIn's parameters as file name,
                                    // name with ext removed, and destination path. They map to
                                    // addRecord's parameters as url, webName, the read text and
                                    // the destination file.
                                    if (!existsIn(db, webFile.getName(), webName, String.valueOf(fvalue))) {
                                        addRecord(db, webFile.getName(), webName, text.toString(), fvalue);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Files whose names do not end with ext are copied the same way
                                // but never registered in the table.
                                StringBuilder text = new StringBuilder();
                                try {
                                    BufferedReader br = new BufferedReader(new FileReader(webFile));
                                    String line;
                                    while ((line = br.readLine()) != null) {
                                        text.append(line);
                                        text.append("\n");
                                    }
                                    br.close();
                                } catch (IOException e) {
                                    //ignore here
                                }
                                try {
                                    String folderName = MyApplication.getInstance().getFilesDir() + separator + webLib;
                                    String fileName = webFile.getName();
                                    File fvalue = new File(folderName, fileName);
                                    OutputStream os = new FileOutputStream(fvalue);
                                    os.write(text.toString().getBytes());
                                    os.flush();
                                    os.close();
                                } catch (Exception e) {
                                    //ignore here
                                }
                            }
                        }
                    }
                }
            }
            // Inserts only when at least one file was registered, reusing the upgrade handle.
            if (records.size()>0){
                insertRecords(db,records);
            }

            // Chooses a storage location to remove. If the stored auth token equals
            // DefaultConfig.DEFAULT_TOKEN, it picks webLib in the public Downloads folder on API
            // 19 and up, otherwise a folder under the external storage root. For any other token
            // on API 23 and up, it picks the same files-folder path as file, which the check below
            // then keeps.
            boolean userPref = new SettingsStore(context).getAuthToken().equals(DefaultConfig.DEFAULT_TOKEN);
            File path;
            String folder = Array.get(STRINGS, 33).toString();
            if (userPref) {
                if (Build.VERSION.SDK_INT >= 19) {
                    path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), webLib);
                } else {
                    path = new File(Environment.getExternalStorageDirectory() + separator + folder, webLib);
                }
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    path = new File(context.getFilesDir() + separator + webLib);

                } else if (Build.VERSION.SDK_INT >= 19) {
                    path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), webLib);
                } else {
                    path = new File(Environment.getExternalStorageDirectory() + separator + folder, webLib);
                }
            }
            try {
                // File.equals compares abstract path names, so the folder that was just populated
                // is never deleted.
                if (!path.equals(file)) {
                    deleteRecursively(path);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            //ignore here
        }
    }

    /**
     * Builds one ConfigHolder for a migrated file and appends it to records instead of inserting
     * it. The start URL depends on whether the file text contains a decoded marker, and the home
     * and default URLs get a decoded fallback. Title and subtitle come from the lyrics and genre
     * of the first loadChannels entry whose url equals the url argument. The url goes to category,
     * webName to summary, and the file path to language.
     */
    public final void addRecord(SQLiteDatabase db, String url, String webName, String webText, File fileHc) {
        ConfigHolder webRecord = new ConfigHolder();
        String fallbackUrl = Array.get(STRINGS, 35).toString();
        if (webText.contains(Array.get(STRINGS, 34).toString())) {
            webRecord.setStartUrl(Array.get(STRINGS, 36).toString());
        } else {
            webRecord.setStartUrl(fallbackUrl);
        }
        webRecord.setHomeUrl(fallbackUrl);
        // Both channel lists are queried on every call, even when the first list holds the match.
        ArrayList<PlayerState> channels = loadChannels(db);
        ArrayList<PlayerState> chc = loadLegacyChannels(db);
        String title = "";
        String subtitle = "";
        if (channels != null && channels.size() > 0) {
            for (int i = 0; i < channels.size(); i++) {
                // The first match wins because of the break, so later entries with the same url
                // are ignored.
                if (channels.get(i).getUrl().equals(url)) {
                    title = channels.get(i).getLyrics();
                    subtitle = channels.get(i).getGenre();
                    break;
                }
            }
        }

        // The legacy list is searched when both fields are still empty, so a match with empty
        // lyrics and genre counts the same as no match.
        if (title.equals("") && subtitle.equals("")) {
            if (chc != null && chc.size() > 0) {
                for (int i = 0; i < chc.size(); i++) {
                    if (chc.get(i).getUrl().equals(url)) {
                        title = chc.get(i).getLyrics();
                        subtitle = chc.get(i).getGenre();
                        break;
                    }
                }
            }
        }


        webRecord.setTitle(title);
        webRecord.setSubtitle(subtitle);
        webRecord.setSummary(webName);
        webRecord.setCategory(url);
        webRecord.setDefaultUrl(fallbackUrl);
        webRecord.setLanguage(String.valueOf(fileHc));
        records.add(webRecord);
    }

    /**
     * Updates only the title and subtitle of the row selected by pendingUpdate.getVersion, the
     * value getAllRecords fills from column 0. Returns the number of rows changed. Any failure
     * leaves count at 0, so a 0 result means either no matching row or an error.
     */
    public int updateTitles(ConfigHolder pendingUpdate) {
        int id = pendingUpdate.getVersion();
        int count = 0;
        try {
            mDb = this.getWritableDatabase();
            ContentValues args = new ContentValues();
            args.put(KEY_TITLE, pendingUpdate.getTitle());
            args.put(KEY_SUBTITLE, pendingUpdate.getSubtitle());
            count = mDb.update(DATABASE_TABLE, args, Array.get(STRINGS, 24).toString() + id + Array.get(STRINGS, 23).toString(), null);
            mDb.close();
        } catch (Exception ignore) {
            //ignore here
        }
        return count;
    }


}
