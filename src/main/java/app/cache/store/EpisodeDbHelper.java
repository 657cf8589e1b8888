/*
 * Keeps a per-user SQLite table of series episodes and answers the app's episode queries against
 * it. A static block decodes one string table holding the database name, the table and column
 * names and the SQL fragments. The constructor and every method build their statements from
 * entries of that table by index. Each method first gets the current user id from UserPreferences
 * and puts it in its WHERE text, so all users share one table but their rows never mix in results.
 * Writes go through ContentValues or execSQL. Reads go through raw queries whose cursor positions
 * follow the column order set in the constructor's create statement.
 */
package app.cache.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.nst.supremekustomztvbox.model.callback.GetEpisdoeDetailsCallback;

import java.util.ArrayList;

import app.strings.StringDecoder;

/**
 * Extends SQLiteOpenHelper, so the framework opens the file on demand and calls onCreate or
 * onUpgrade on first use. Several methods close the shared connection when they finish, and the
 * next getWritableDatabase or getReadableDatabase call reopens it.
 */
public class EpisodeDbHelper extends SQLiteOpenHelper {
    /**
     * Filled once by the static block before any instance exists. Each index always names the same
     * fragment, so changing one entry changes every statement built from that index.
     */
    private static String[] strings;
    /**
     * A search value goes in as a parameter. The query text around it already quotes it, so the
     * parameter is joined into that quoted text.
     */
    private static final String QUOTED_ARG = "' || ? || '";
    /**
     * Holds the writable handle last opened by deleteAll or deleteEpisode. Both close it right
     * after use, so between calls it refers to a closed handle.
     */
    public SQLiteDatabase database;
    /**
     * These initializers can read strings because the static block always completes before any
     * instance is created. strings[10], for example, is both columnStatus here and the status key
     * the update methods use directly.
     */
    public final String columnOrder = strings[1].toString();
    public final String columnEpisodeId = strings[2].toString();
    /**
     * columnTitle, columnContainerExtension and columnSeriesCover are not final. The create
     * statement copies their values once in the constructor, so reassigning one later changes
     * queries built afterwards but not the table already created.
     */
    public String columnTitle = strings[3].toString();
    public String columnContainerExtension = strings[4].toString();
    public final String columnAdded = strings[5].toString();
    public final String columnPlot = strings[6].toString();
    public final String columnDuration = strings[7].toString();
    public String columnSeriesCover = strings[8].toString();
    public final String columnMovieImage = strings[9].toString();
    public final String columnStatus = strings[10].toString();
    public final String columnRating = strings[11].toString();
    public final String columnSeasonNumber = strings[12].toString();
    public final String columnEpisodeNumber = strings[13].toString();
    public final String columnReleaseDate = strings[14].toString();
    public final String columnTimestamp = strings[15].toString();
    /**
     * Built once in the constructor and run only by onCreate, when the database file is new.
     */
    public String createTableQuery;
    /**
     * The seven upgrade fields are run in declaration order by onUpgrade when the stored schema
     * version is below 2.
     */
    public String firstUpgradeQuery;
    public String secondUpgradeQuery;
    public String thirdUpgradeQuery;
    public String fourthUpgradeQuery;
    public String fifthUpgradeQuery;
    public String sixthUpgradeQuery;
    public String seventhUpgradeQuery;
    /**
     * Used only to look up the current user id through UserPreferences, which scopes every read
     * and write.
     */
    public Context context;

    // Decodes the protected string table holding the database, table, column and query texts.
    static {
        // Entry i of this array is decoded into slot i of the result, so positions here fix the
        // indexes used throughout the class.
        String[] encoded = {"ScKit-b7f5435d314200d95b7d62fffa5fedb6424d7dbca2b995eda375a4f39b88ee3c",
                "ScKit-38dc85fd756a6aebabc21917ab2a3c85", "ScKit-76a14a4deb1da391c9dc5564d5f2c31e",
                "ScKit-94d3c5853fa49f9fe7f9bb3ac84c0cec",
                "ScKit-b13b3cfef25108b790ee7f4d7f1e0dcb719dad78e3aed8cd44c0367367ce4b86",
                "ScKit-8c0fd0b042698180e4f25ad4331b89fe", "ScKit-b08dc634b094b535e681df0f0d91bb0b",
                "ScKit-afb5ff3ec298f2ad4b07a1e4f572778c", "ScKit-be55ce8496f35161b5c8b4f5e90564ca",
                "ScKit-7a8ac68cd049b70cba5451b749d8a1f6d5b2a65a40515eb4ab9c403335ca1b69",
                "ScKit-049093dd8596d23412d477e2e071e039eb23857af36a30c842cc3f8574b4044d",
                "ScKit-ce3a366d8f8b9a5530a4340ec33313d7", "ScKit-62d0abf82c528dd28d8b82a276ee541e",
                "ScKit-6103e8078bbf6368864ec2eecc166678", "ScKit-037d1a60cd1bed8901db6aaeca5d7b84",
                "ScKit-f1ac1c122af241100d1c346ca77fc3f6364347f6da3b9ab8316c57ed7c3dba6f",
                "ScKit-e8def4aeb95764834255a6c064d32c9c96df6285986117af4350dcaf44e6f6f2d1d8ac6bedd97adabe6f6c0d9c1669d00a6be3f078e983d4c37e600417ed90b0111b5896b61771a078d0842d7ed13042085da72c68df1741aa1de8c35812a7f1",
                "ScKit-a7543ae3f1ab95b81be68d8bba1fd0c9", "ScKit-c74d41da91ca3a5a3c6a548d7f6a702f",
                "ScKit-2525d14b66ee8478abcd410af2011c8c7cf41b734b71cc317c3a369c286f74df",
                "ScKit-6ed92d7fc3aa754f5b9636c28c37bdb0", "ScKit-9dedf2491ff6a59fd9cade8383cd53e9",
                "ScKit-79b123f23c0203518c7c354bda41de5c",
                "ScKit-15bc605ef519fd349fa651d800d847e805e149f7c82feca759d1ed450fb3f682b7d01945b7ad0bd6da5876c2e9fd4f6d7a8ac68cd049b70cba5451b749d8a1f6585699836de74da794125c3050784680",
                "ScKit-15bc605ef519fd349fa651d800d847e805e149f7c82feca759d1ed450fb3f682b7d01945b7ad0bd6da5876c2e9fd4f6d049093dd8596d23412d477e2e071e039959fcab50e333493988e580652ec697d",
                "ScKit-15bc605ef519fd349fa651d800d847e805e149f7c82feca759d1ed450fb3f682b7d01945b7ad0bd6da5876c2e9fd4f6d067c0b0006b58ce160669b7d4b0c26327cf41b734b71cc317c3a369c286f74df",
                "ScKit-15bc605ef519fd349fa651d800d847e805e149f7c82feca759d1ed450fb3f682b7d01945b7ad0bd6da5876c2e9fd4f6da3cc365474b639c5d36865148f4f0aa07cf41b734b71cc317c3a369c286f74df",
                "ScKit-15bc605ef519fd349fa651d800d847e805e149f7c82feca759d1ed450fb3f682b7d01945b7ad0bd6da5876c2e9fd4f6d01816537f2609450fc2e24ee6368836afc6e1dabde611bce23ec6109c850b630",
                "ScKit-15bc605ef519fd349fa651d800d847e805e149f7c82feca759d1ed450fb3f682b7d01945b7ad0bd6da5876c2e9fd4f6df9c815a951a605b2659aa53153bd6bc0fc6e1dabde611bce23ec6109c850b630",
                "ScKit-15bc605ef519fd349fa651d800d847e805e149f7c82feca759d1ed450fb3f682b7d01945b7ad0bd6da5876c2e9fd4f6df1ac1c122af241100d1c346ca77fc3f646edfdc4d54d1d979574834a391197aa",
                "ScKit-3fe95e73f38b41824dd0aee881331feb",
                "ScKit-b7f5435d314200d95b7d62fffa5fedb6502cd312ef86eae8ff8b72700a7bbe25",
                "ScKit-8cd143b3755f79c6cc7cd5e3f94169a1", "ScKit-551782dd8c0acfce458cc8f63d2b3284",
                "ScKit-59c247a7a006326f633755fa596b8aec", "ScKit-0db489317d93f88475733bac12bb6c17",
                "ScKit-fba63847c335695e5a22c24a575efce7", "ScKit-5c5190055d64b26216a82b700a51b4e2",
                "ScKit-18db97672fa7614b7576ae0e7ecce6da",
                "ScKit-2525d14b66ee8478abcd410af2011c8c59c247a7a006326f633755fa596b8aec",
                "ScKit-fe0a5e5428b996b27fcfe105d63e72ce05e149f7c82feca759d1ed450fb3f682b53bf69715c807fafec8e66315bbf1c16187391165d8c677c6f0eda4d8962d15",
                "ScKit-71acc47137e3bc431bfdbb62e7a0bae4", "ScKit-31745d90e3e2472293f571d5ed3dd5fb",
                "ScKit-c25bb95bf3ec78b9a68bb9587f5b1a6e", "ScKit-e352458282848651292e1d575024204e",
                "ScKit-7e8f3eafc22c7ea9c53c8d42cf009f49",
                "ScKit-ae57d35cf8c526b4ce37f3ee688c9a29dcbdb51eafba2e1ada6b372eaec2612cc56bc2a5bbbf590916cb996ae5e0c2792f590e33339dd3124affbd3a6c5c6dc1a618beaa806b12f609eefe66ef70efdf",
                "ScKit-b6d315da21f659091464fd940f906476", "ScKit-d4cedf75e72c411a52367623adf3c4c4",
                "ScKit-908e8a3f155c8033eb518c6f6f4e0263",
                "ScKit-f03d341bcfb1334c2e0b7323a5f6a3667f0f4e03414680364cb452d338054bbb657191480b7f0f7fcfd435fa6335d8a27405a4b7d539c75a63d23ce91a72cd37",
                "ScKit-ec55a50f4998c31a747d039b9611ce8a", "ScKit-d57013df38950eb8e963eb15b2e88f07",
                "ScKit-c85fdb1be7f81430abe2137c5b4aef16",
                "ScKit-b73cd53ee002967b9dba76aa68b3e9d4cca2b67c6bdc8dbde29bf75836b45a99",
                "ScKit-98d9bf03106bd583a50b844676b21896", "ScKit-c6f6824914b25fa37d0191457b7aa533",
                "ScKit-eb54db3d16cac6bb59bd19f0dde0ca0e", "ScKit-d9467c0aea2bea0ea277e2d045ed7d21",
                "ScKit-f38f94f1a9eb085ca007ffacb466b2d0", "ScKit-73b56f4aa8b6b5cd3508a5f1b0dc67c0",
                "ScKit-f03d341bcfb1334c2e0b7323a5f6a3667f0f4e03414680364cb452d338054bbb6add64c38af3b8862de7a56bcf8c22f668b7218c42194fd49c7e0aceb37b9879",
                "ScKit-f03d341bcfb1334c2e0b7323a5f6a3667f0f4e03414680364cb452d338054bbb22d265c7bf9e62740e139c4f07a5351dd165751c0ff3e98d4527f6d137603d60",
                "ScKit-6e0ba4a68f6f431322f1259d7beae3bb",
                "ScKit-3d044b64fb064e8164cfa59df42c2940dcbdb51eafba2e1ada6b372eaec2612cc56bc2a5bbbf590916cb996ae5e0c2792f590e33339dd3124affbd3a6c5c6dc1a618beaa806b12f609eefe66ef70efdf",
                "ScKit-53a22167aca5c3669d291e421f5fece9", "ScKit-10f405771ef0711d6af066781fd46800",
                "ScKit-3d044b64fb064e8164cfa59df42c2940dcbdb51eafba2e1ada6b372eaec2612cc56bc2a5bbbf590916cb996ae5e0c279f96a4d36acb0a32bf713e8c5298a8a77e26c1d36341d7cba5fdd9a03c785aeda",
                "ScKit-07b50fb547f9996c36e657db8e2c8ce4", "ScKit-e26c1d36341d7cba5fdd9a03c785aeda"};
        // Has 70 slots, one per encoded entry. Each call below reads only encoded[i] and writes
        // decoded[i], so the call order has no effect and every index from 0 to 69 is written
        // exactly once.
        String[] decoded = new String[70];
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[52] = StringDecoder.decode(encoded[52]);
        decoded[26] = StringDecoder.decode(encoded[26]);
        decoded[24] = StringDecoder.decode(encoded[24]);
        decoded[51] = StringDecoder.decode(encoded[51]);
        decoded[18] = StringDecoder.decode(encoded[18]);
        decoded[32] = StringDecoder.decode(encoded[32]);
        decoded[21] = StringDecoder.decode(encoded[21]);
        decoded[62] = StringDecoder.decode(encoded[62]);
        decoded[25] = StringDecoder.decode(encoded[25]);
        decoded[47] = StringDecoder.decode(encoded[47]);
        decoded[56] = StringDecoder.decode(encoded[56]);
        decoded[19] = StringDecoder.decode(encoded[19]);
        decoded[37] = StringDecoder.decode(encoded[37]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[30] = StringDecoder.decode(encoded[30]);
        decoded[58] = StringDecoder.decode(encoded[58]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[28] = StringDecoder.decode(encoded[28]);
        decoded[16] = StringDecoder.decode(encoded[16]);
        decoded[50] = StringDecoder.decode(encoded[50]);
        decoded[55] = StringDecoder.decode(encoded[55]);
        decoded[10] = StringDecoder.decode(encoded[10]);
        decoded[35] = StringDecoder.decode(encoded[35]);
        decoded[53] = StringDecoder.decode(encoded[53]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[67] = StringDecoder.decode(encoded[67]);
        decoded[44] = StringDecoder.decode(encoded[44]);
        decoded[63] = StringDecoder.decode(encoded[63]);
        decoded[43] = StringDecoder.decode(encoded[43]);
        decoded[34] = StringDecoder.decode(encoded[34]);
        decoded[12] = StringDecoder.decode(encoded[12]);
        decoded[46] = StringDecoder.decode(encoded[46]);
        decoded[11] = StringDecoder.decode(encoded[11]);
        decoded[64] = StringDecoder.decode(encoded[64]);
        decoded[40] = StringDecoder.decode(encoded[40]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[23] = StringDecoder.decode(encoded[23]);
        decoded[65] = StringDecoder.decode(encoded[65]);
        decoded[54] = StringDecoder.decode(encoded[54]);
        decoded[66] = StringDecoder.decode(encoded[66]);
        decoded[22] = StringDecoder.decode(encoded[22]);
        decoded[31] = StringDecoder.decode(encoded[31]);
        decoded[48] = StringDecoder.decode(encoded[48]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[13] = StringDecoder.decode(encoded[13]);
        decoded[60] = StringDecoder.decode(encoded[60]);
        decoded[20] = StringDecoder.decode(encoded[20]);
        decoded[38] = StringDecoder.decode(encoded[38]);
        decoded[59] = StringDecoder.decode(encoded[59]);
        decoded[57] = StringDecoder.decode(encoded[57]);
        decoded[17] = StringDecoder.decode(encoded[17]);
        decoded[68] = StringDecoder.decode(encoded[68]);
        decoded[45] = StringDecoder.decode(encoded[45]);
        decoded[27] = StringDecoder.decode(encoded[27]);
        decoded[49] = StringDecoder.decode(encoded[49]);
        decoded[15] = StringDecoder.decode(encoded[15]);
        decoded[29] = StringDecoder.decode(encoded[29]);
        decoded[41] = StringDecoder.decode(encoded[41]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[69] = StringDecoder.decode(encoded[69]);
        decoded[9] = StringDecoder.decode(encoded[9]);
        decoded[42] = StringDecoder.decode(encoded[42]);
        decoded[33] = StringDecoder.decode(encoded[33]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        decoded[61] = StringDecoder.decode(encoded[61]);
        decoded[14] = StringDecoder.decode(encoded[14]);
        decoded[36] = StringDecoder.decode(encoded[36]);
        decoded[39] = StringDecoder.decode(encoded[39]);
        // The array is published to the static field only after every slot is written, so instance
        // code never sees a partly filled table.
        strings = decoded;
    }

    public EpisodeDbHelper(Context context) {
        // Opens the database named by strings[0] with the default cursor factory at schema version
        // 2. SQLiteOpenHelper compares this number with the version stored in the file, which is
        // why onUpgrade tests for versions below 2.
        super(context, strings[0].toString(), null, 2);
        // Goes between every pair of columns in the create statement; strings[16] opens that
        // statement and strings[22] closes it.
        String separator = strings[17].toString();
        // The read methods depend on this order: they take the title at position 2, the
        // strings[18] column filled with the series id at 6, the strings[19] user column at 7, the
        // strings[20] elapsed time at 8 and the timestamp at 18. Moving or inserting a column here
        // shifts those positions and breaks every getString and getInt that reads them.
        this.createTableQuery = new StringBuilder().append(strings[16].toString())
                .append(this.columnTitle).append(separator)
                .append(this.columnContainerExtension).append(separator)
                .append(this.columnAdded).append(separator)
                .append(this.columnSeriesCover).append(separator)
                .append(strings[18].toString()).append(separator)
                .append(strings[19].toString()).append(separator)
                .append(strings[20].toString()).append(separator)
                .append(strings[21].toString()).append(separator)
                .append(this.columnPlot).append(separator)
                .append(this.columnDuration).append(separator)
                .append(this.columnMovieImage).append(separator)
                .append(this.columnStatus).append(separator)
                .append(this.columnRating).append(separator)
                .append(this.columnSeasonNumber).append(separator)
                .append(this.columnEpisodeNumber).append(separator)
                .append(this.columnReleaseDate).append(separator)
                .append(this.columnTimestamp)
                .append(strings[22].toString()).toString();
        // Each fragment is kept as its own field because onUpgrade runs them as separate execSQL
        // calls, and one execSQL call runs a single statement.
        this.firstUpgradeQuery = strings[23].toString();
        this.secondUpgradeQuery = strings[24].toString();
        this.thirdUpgradeQuery = strings[25].toString();
        this.fourthUpgradeQuery = strings[26].toString();
        this.fifthUpgradeQuery = strings[27].toString();
        this.sixthUpgradeQuery = strings[28].toString();
        this.seventhUpgradeQuery = strings[29].toString();
        this.context = context;
    }

    /**
     * Sets the status column (strings[10]) of the rows matching id and the current user to
     * strings[30], and returns how many rows changed. Any exception from the update yields 0, so 0
     * means either no match or a failed write. getWritableDatabase sits outside the try, so a
     * failure to open the database reaches the caller.
     */
    public int updateStatus(String id) {
        int userId = UserPreferences.getUserId(this.context);
        SQLiteDatabase writableDatabase = getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(strings[10].toString(), strings[30].toString());
            // The WHERE text is strings[32], then id, then strings[33] joining the user column
            // strings[19] and strings[34] with the user id. selectionArgs is null, so nothing is
            // bound.
            return writableDatabase.update(strings[31].toString(), contentValues, new StringBuilder().append(strings[32].toString()).append(id).append(strings[33].toString()).append(strings[19].toString()).append(strings[34].toString()).append(userId).toString(), null);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Stores elapsedTime in the strings[20] column for the rows of this id and user. Returns the
     * number of rows changed, or 0 on any update exception. Its WHERE text starts with strings[35]
     * instead of the strings[32] that updateStatus uses.
     */
    public int updateElapsedTime(String id, Long elapsedTime) {
        int userId = UserPreferences.getUserId(this.context);
        SQLiteDatabase writableDatabase = getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(strings[20].toString(), elapsedTime);
            return writableDatabase.update(strings[31].toString(), contentValues, new StringBuilder().append(strings[35].toString()).append(id).append(strings[33].toString()).append(strings[19].toString()).append(strings[34].toString()).append(userId).toString(), null);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Inserts one row for the current user inside its own transaction. Every nullable text field
     * is stored as an empty string rather than NULL, so readers later see "" instead of null.
     * Category id and series id go in as given, and status is always strings[38], never taken from
     * the callback.
     */
    public void addEpisode(GetEpisdoeDetailsCallback getEpisdoeDetailsCallback) {
        String message = strings[36].toString();
        String tag = strings[37].toString();
        int userId = UserPreferences.getUserId(this.context);
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            // The transaction wraps this single insert, so it covers just this one row.
            writableDatabase.beginTransaction();
            ContentValues contentValues = new ContentValues();
            if (getEpisdoeDetailsCallback.getEpisodeId() != null) {
                contentValues.put(this.columnEpisodeId, getEpisdoeDetailsCallback.getEpisodeId());
            } else {
                contentValues.put(this.columnEpisodeId, "");
            }
            if (getEpisdoeDetailsCallback.getTitle() != null) {
                contentValues.put(this.columnTitle, getEpisdoeDetailsCallback.getTitle());
            } else {
                contentValues.put(this.columnTitle, "");
            }
            if (getEpisdoeDetailsCallback.getContainerExtension() != null) {
                contentValues.put(this.columnContainerExtension, getEpisdoeDetailsCallback.getContainerExtension());
            } else {
                contentValues.put(this.columnContainerExtension, "");
            }
            if (getEpisdoeDetailsCallback.getAdded() != null) {
                contentValues.put(this.columnAdded, getEpisdoeDetailsCallback.getAdded());
            } else {
                contentValues.put(this.columnAdded, "");
            }
            if (getEpisdoeDetailsCallback.getElapsedTime() != null) {
                contentValues.put(strings[20].toString(), getEpisdoeDetailsCallback.getElapsedTime());
            } else {
                // A missing elapsed time is stored as "". getElapsedTime cannot parse that and
                // reports -1 for such a row.
                contentValues.put(strings[20].toString(), "");
            }
            if (getEpisdoeDetailsCallback.getSeriesCover() != null) {
                contentValues.put(this.columnSeriesCover, getEpisdoeDetailsCallback.getSeriesCover());
            } else {
                contentValues.put(this.columnSeriesCover, "");
            }
            // The user id from UserPreferences tags the row, so every user-scoped query, update
            // and delete can find it.
            contentValues.put(strings[19].toString(), Integer.valueOf(userId));
            // These two have no null check: a null category or series id is stored as SQL NULL,
            // unlike the fields above.
            contentValues.put(strings[21].toString(), getEpisdoeDetailsCallback.getCategoryId());
            contentValues.put(strings[18].toString(), getEpisdoeDetailsCallback.getSeriesId());
            if (getEpisdoeDetailsCallback.getPlot() != null) {
                contentValues.put(this.columnPlot, getEpisdoeDetailsCallback.getPlot());
            } else {
                contentValues.put(this.columnPlot, "");
            }
            if (getEpisdoeDetailsCallback.getDuration() != null) {
                contentValues.put(this.columnDuration, getEpisdoeDetailsCallback.getDuration());
            } else {
                contentValues.put(this.columnDuration, "");
            }
            if (getEpisdoeDetailsCallback.getMovieImage() != null) {
                contentValues.put(this.columnMovieImage, getEpisdoeDetailsCallback.getMovieImage());
            } else {
                contentValues.put(this.columnMovieImage, "");
            }
            // New rows always start with status strings[38]; addEpisodes instead copies the status
            // from each item.
            contentValues.put(this.columnStatus, strings[38].toString());
            if (getEpisdoeDetailsCallback.getRating() != null) {
                contentValues.put(this.columnRating, getEpisdoeDetailsCallback.getRating());
            } else {
                contentValues.put(this.columnRating, "");
            }
            if (getEpisdoeDetailsCallback.getSeasonNumber() != null) {
                contentValues.put(this.columnSeasonNumber, getEpisdoeDetailsCallback.getSeasonNumber());
            } else {
                contentValues.put(this.columnSeasonNumber, "");
            }
            if (getEpisdoeDetailsCallback.getEpisodeNumber() != null) {
                contentValues.put(this.columnEpisodeNumber, getEpisdoeDetailsCallback.getEpisodeNumber());
            } else {
                contentValues.put(this.columnEpisodeNumber, "");
            }
            if (getEpisdoeDetailsCallback.getReleaseDate() != null) {
                contentValues.put(this.columnReleaseDate, getEpisdoeDetailsCallback.getReleaseDate());
            } else {
                contentValues.put(this.columnReleaseDate, "");
            }
            // A missing timestamp becomes "", which getTimestamp cannot parse, so it reports -1
            // for that row.
            if (getEpisdoeDetailsCallback.getTimestamp() != null) {
                contentValues.put(this.columnTimestamp, getEpisdoeDetailsCallback.getTimestamp());
            } else {
                contentValues.put(this.columnTimestamp, "");
            }
            // SQLiteDatabase.insert reports a failed insert by returning -1 rather than throwing.
            // Such a failure is neither logged nor seen by the caller, and the transaction still
            // commits.
            writableDatabase.insert(strings[31].toString(), null, contentValues);
            writableDatabase.setTransactionSuccessful();
            writableDatabase.endTransaction();
            // Closes the helper's shared connection after each insert; the next
            // getWritableDatabase call reopens it.
            writableDatabase.close();
        } catch (SQLiteException e) {
            // Only SQLiteException is caught and logged with tag strings[37] and message
            // strings[36]. Other exceptions, such as a NullPointerException from a null callback,
            // reach the caller.
            Log.w(tag, message);
        }
    }

    /**
     * Inserts every item for the current user in one transaction, so the whole batch commits
     * together at setTransactionSuccessful. Unlike addEpisode, it stores nulls as SQL NULL and
     * takes the status from each item. An empty list opens and commits a transaction with no rows.
     */
    public void addEpisodes(ArrayList<GetEpisdoeDetailsCallback> arrayList) {
        String message = strings[36].toString();
        String tag = strings[37].toString();
        int userId = UserPreferences.getUserId(this.context);
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            writableDatabase.beginTransaction();
            // One ContentValues is reused for all rows. This works because each pass puts the same
            // 18 keys again, so no value from the previous item carries into the next row.
            ContentValues contentValues = new ContentValues();
            for (int i = 0; i < arrayList.size(); i++) {
                contentValues.put(this.columnEpisodeId, arrayList.get(i).getEpisodeId());
                contentValues.put(this.columnTitle, arrayList.get(i).getTitle());
                contentValues.put(this.columnContainerExtension, arrayList.get(i).getContainerExtension());
                contentValues.put(this.columnAdded, arrayList.get(i).getAdded());
                contentValues.put(strings[20].toString(), arrayList.get(i).getElapsedTime());
                contentValues.put(this.columnSeriesCover, arrayList.get(i).getSeriesCover());
                contentValues.put(strings[19].toString(), Integer.valueOf(userId));
                contentValues.put(strings[21].toString(), arrayList.get(i).getCategoryId());
                contentValues.put(strings[18].toString(), arrayList.get(i).getSeriesId());
                contentValues.put(this.columnPlot, arrayList.get(i).getPlot());
                contentValues.put(this.columnDuration, arrayList.get(i).getDuration());
                contentValues.put(this.columnMovieImage, arrayList.get(i).getMovieImage());
                contentValues.put(this.columnStatus, arrayList.get(i).getStatus());
                contentValues.put(this.columnRating, arrayList.get(i).getRating());
                contentValues.put(this.columnSeasonNumber, arrayList.get(i).getSeasonNumber());
                contentValues.put(this.columnEpisodeNumber, arrayList.get(i).getEpisodeNumber());
                contentValues.put(this.columnReleaseDate, arrayList.get(i).getReleaseDate());
                contentValues.put(this.columnTimestamp, arrayList.get(i).getTimestamp());
                // The return value is ignored, so a row that fails to insert stops neither the
                // loop nor the commit.
                writableDatabase.insert(strings[31].toString(), null, contentValues);
            }
            writableDatabase.setTransactionSuccessful();
            writableDatabase.endTransaction();
            writableDatabase.close();
        } catch (Exception e) {
            // Catches every Exception, so a null list or null item ends in this log line instead
            // of reaching the caller.
            Log.w(tag, message);
        }
    }

    /**
     * Removes every row of the current user, matching the user column through strings[39]. There
     * is no try block, so a database failure throws to the caller.
     */
    public void deleteAll() {
        int userId = UserPreferences.getUserId(this.context);
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // Kept in the database field so the close below can use it.
        this.database = writableDatabase;
        writableDatabase.delete(strings[31].toString(), new StringBuilder().append(strings[39].toString()).append(userId).toString(), null);
        this.database.close();
    }

    /**
     * Runs one statement built from strings[40] to strings[43], naming the user id and the
     * strings[18] column compared with seriesId; which kind of statement it is lies in those
     * entries. SQLiteException is swallowed, so the caller gets no sign of failure.
     */
    public void executeForSeriesId(String seriesId) {
        try {
            int userId = UserPreferences.getUserId(this.context);
            getWritableDatabase().execSQL(new StringBuilder().append(strings[40].toString()).append(userId).append(strings[41].toString()).append(strings[18].toString()).append(strings[42].toString()).append(seriesId).append(strings[43].toString()).toString());
        } catch (SQLiteException e) {
        }
    }

    /**
     * Deletes the rows matching id and the current user. Every exception, including a failure to
     * open the database, is swallowed, so the call never reports whether anything was removed.
     */
    public void deleteEpisode(String id) {
        try {
            int userId = UserPreferences.getUserId(this.context);
            SQLiteDatabase writableDatabase = getWritableDatabase();
            this.database = writableDatabase;
            writableDatabase.delete(strings[31].toString(), new StringBuilder().append(strings[44].toString()).append(id).append(strings[45].toString()).append(strings[19].toString()).append(strings[34].toString()).append(userId).toString(), null);
            this.database.close();
        } catch (Exception e) {
        }
    }

    /**
     * Reads one column per row from the query strings[46] + user id + strings[47]. Each value
     * becomes the series id of an otherwise empty callback. Returns an empty list when there are
     * no rows and null on SQLiteException, so callers must handle both.
     */
    public ArrayList<GetEpisdoeDetailsCallback> getSeriesIds() {
        String query = new StringBuilder().append(strings[46].toString()).append(UserPreferences.getUserId(this.context)).append(strings[47].toString()).toString();
        try {
            Cursor rawQuery = getReadableDatabase().rawQuery(query, null);
            ArrayList<GetEpisdoeDetailsCallback> arrayList = new ArrayList<>();
            if (rawQuery.moveToFirst()) {
                do {
                    // A value that is not an integer comes back as 0. Integer.parseInt throws
                    // NumberFormatException for null, "" or "12a", and the catch leaves 0, so such
                    // a row returns series id "0".
                    int seriesId = 0;
                    try {
                        seriesId = Integer.parseInt(rawQuery.getString(0));
                    } catch (NumberFormatException e) {
                    }
                    GetEpisdoeDetailsCallback getEpisdoeDetailsCallback = new GetEpisdoeDetailsCallback();
                    // Parsing and reformatting normalizes the text: a stored "007" comes back as
                    // "7", and "+5" as "5".
                    getEpisdoeDetailsCallback.setSeriesId(String.valueOf(seriesId));
                    arrayList.add(getEpisdoeDetailsCallback);
                } while (rawQuery.moveToNext());
            }
            rawQuery.close();
            return arrayList;
        } catch (SQLiteException e) {
            return null;
        }
    }

    /**
     * SQLiteOpenHelper calls this only when the file is new. The table text was fixed in the
     * constructor, so it reflects the column field values at that time.
     */
    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL(this.createTableQuery);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            sQLiteDatabase.execSQL(this.firstUpgradeQuery);
            sQLiteDatabase.execSQL(this.secondUpgradeQuery);
            sQLiteDatabase.execSQL(this.thirdUpgradeQuery);
            sQLiteDatabase.execSQL(this.fourthUpgradeQuery);
            sQLiteDatabase.execSQL(this.fifthUpgradeQuery);
            sQLiteDatabase.execSQL(this.sixthUpgradeQuery);
            sQLiteDatabase.execSQL(this.seventhUpgradeQuery);
        }
    }

    /**
     * Returns the current user's rows whose status column (strings[10]) matches status, ordered on
     * columnOrder (strings[1]). mode picks the suffix: strings[48] appends strings[51],
     * strings[52] appends strings[53]. mode must be non-null, since equals is called on it. status
     * goes into the query text as given and is not bound.
     */
    public ArrayList<GetEpisdoeDetailsCallback> getEpisodesByStatus(String mode, String status) {
        int userId = UserPreferences.getUserId(this.context);
        ArrayList<GetEpisdoeDetailsCallback> arrayList = new ArrayList<>();
        String query = null;
        if (mode.equals(strings[48].toString())) {
            query = new StringBuilder().append(strings[50].toString()).append(userId).append(strings[33].toString()).append(strings[10].toString()).append(strings[34].toString()).append(status).append(strings[49].toString()).append(strings[1].toString()).append(strings[51].toString()).toString();
        } else if (mode.equals(strings[52].toString())) {
            query = new StringBuilder().append(strings[50].toString()).append(userId).append(strings[33].toString()).append(strings[10].toString()).append(strings[34].toString()).append(status).append(strings[49].toString()).append(strings[1].toString()).append(strings[53].toString()).toString();
        }
        try {
            Cursor rawQuery = getReadableDatabase().rawQuery(query, null);
            if (rawQuery.moveToFirst()) {
                do {
                    GetEpisdoeDetailsCallback getEpisdoeDetailsCallback = new GetEpisdoeDetailsCallback();
                    // Position 7 holds the user column and is skipped. Positions 15 and 16 are
                    // read with getInt because the season and episode numbers are set as ints.
                    getEpisdoeDetailsCallback.setEpisodeId(rawQuery.getString(1));
                    getEpisdoeDetailsCallback.setTitle(rawQuery.getString(2));
                    getEpisdoeDetailsCallback.setContainerExtension(rawQuery.getString(3));
                    getEpisdoeDetailsCallback.setAdded(rawQuery.getString(4));
                    getEpisdoeDetailsCallback.setSeriesCover(rawQuery.getString(5));
                    getEpisdoeDetailsCallback.setSeriesId(rawQuery.getString(6));
                    getEpisdoeDetailsCallback.setElapsedTime(rawQuery.getString(8));
                    getEpisdoeDetailsCallback.setCategoryId(rawQuery.getString(9));
                    getEpisdoeDetailsCallback.setPlot(rawQuery.getString(10));
                    getEpisdoeDetailsCallback.setDuration(rawQuery.getString(11));
                    getEpisdoeDetailsCallback.setMovieImage(rawQuery.getString(12));
                    getEpisdoeDetailsCallback.setStatus(rawQuery.getString(13));
                    getEpisdoeDetailsCallback.setRating(rawQuery.getString(14));
                    getEpisdoeDetailsCallback.setSeasonNumber(rawQuery.getInt(15));
                    getEpisdoeDetailsCallback.setEpisodeNumber(rawQuery.getInt(16));
                    getEpisdoeDetailsCallback.setReleaseDate(rawQuery.getString(17));
                    getEpisdoeDetailsCallback.setTimestamp(rawQuery.getString(18));
                    arrayList.add(getEpisdoeDetailsCallback);
                } while (rawQuery.moveToNext());
            }
            rawQuery.close();
            // Returns an empty list when nothing matches, and null only on SQLiteException.
            return arrayList;
        } catch (SQLiteException e) {
            return null;
        }
    }

    /**
     * Fetches a reduced column set for all of the current user's rows. Several columns are named
     * by raw index rather than by field: strings[5] is the same text as columnAdded, strings[7]
     * columnDuration, strings[9] columnMovieImage, strings[10] columnStatus, strings[12] and
     * strings[13] the season and episode number columns, and strings[15] columnTimestamp.
     */
    public ArrayList<GetEpisdoeDetailsCallback> getEpisodeSummaries() {
        int userId = UserPreferences.getUserId(this.context);
        ArrayList<GetEpisdoeDetailsCallback> arrayList = new ArrayList<>();
        // This separator comes from strings[55], not the strings[17] used in the create statement.
        String separator = strings[55].toString();
        // The title appended first is read at position 1, so the strings[54] prefix supplies
        // position 0, which is read as the episode id. The last appended column, strings[18], is
        // position 11 and is read as the series id.
        String query = new StringBuilder().append(strings[54].toString())
                .append(this.columnTitle).append(separator)
                .append(this.columnContainerExtension).append(separator)
                .append(strings[5].toString()).append(separator)
                .append(strings[20].toString()).append(separator)
                .append(strings[7].toString()).append(separator)
                .append(strings[9].toString()).append(separator)
                .append(strings[10].toString()).append(separator)
                .append(strings[12].toString()).append(separator)
                .append(strings[13].toString()).append(separator)
                .append(strings[15].toString()).append(separator)
                .append(strings[18].toString())
                .append(strings[56].toString())
                .append(strings[31].toString())
                .append(strings[57].toString())
                .append(strings[19].toString())
                .append(strings[34].toString()).append(userId).toString();
        try {
            Cursor rawQuery = getReadableDatabase().rawQuery(query, null);
            if (rawQuery.moveToFirst()) {
                do {
                    GetEpisdoeDetailsCallback getEpisdoeDetailsCallback = new GetEpisdoeDetailsCallback();
                    // Positions here follow the select list above, not the table order the other
                    // read methods use. Plot, rating, category, cover and release date are not
                    // selected, so their setters are never called here.
                    getEpisdoeDetailsCallback.setEpisodeId(rawQuery.getString(0));
                    getEpisdoeDetailsCallback.setTitle(rawQuery.getString(1));
                    getEpisdoeDetailsCallback.setContainerExtension(rawQuery.getString(2));
                    getEpisdoeDetailsCallback.setAdded(rawQuery.getString(3));
                    getEpisdoeDetailsCallback.setElapsedTime(rawQuery.getString(4));
                    getEpisdoeDetailsCallback.setDuration(rawQuery.getString(5));
                    getEpisdoeDetailsCallback.setMovieImage(rawQuery.getString(6));
                    getEpisdoeDetailsCallback.setStatus(rawQuery.getString(7));
                    getEpisdoeDetailsCallback.setSeasonNumber(rawQuery.getInt(8));
                    getEpisdoeDetailsCallback.setEpisodeNumber(rawQuery.getInt(9));
                    getEpisdoeDetailsCallback.setTimestamp(rawQuery.getString(10));
                    getEpisdoeDetailsCallback.setSeriesId(rawQuery.getString(11));
                    arrayList.add(getEpisdoeDetailsCallback);
                } while (rawQuery.moveToNext());
            }
            rawQuery.close();
            return arrayList;
        } catch (SQLiteException e) {
            return null;
        }
    }

    /**
     * Returns all of the current user's rows in one of several orders. In mode strings[48], the
     * stored sort order decides: strings[38] orders on columnAdded (strings[5]) with suffix
     * strings[51], while strings[58] and strings[60] both order on title, with suffixes
     * strings[59] and strings[51]. In mode strings[52], it orders on columnOrder with strings[53],
     * like getEpisodesByStatus.
     */
    public ArrayList<GetEpisdoeDetailsCallback> getEpisodes(String mode) {
        int userId = UserPreferences.getUserId(this.context);
        ArrayList<GetEpisdoeDetailsCallback> arrayList = new ArrayList<>();
        String query = null;
        if (mode.equals(strings[48].toString())) {
            String sortOrder = UserPreferences.getSortOrder(this.context);
            // The strings[30] branch and the final else build the same query with no order text,
            // so an unknown sort value behaves like strings[30].
            if (!sortOrder.equals(strings[30].toString())) {
                if (sortOrder.equals(strings[38].toString())) {
                    query = new StringBuilder().append(strings[50].toString()).append(userId).append(strings[49].toString()).append(strings[5].toString()).append(strings[51].toString()).toString();
                } else if (sortOrder.equals(strings[58].toString())) {
                    query = new StringBuilder().append(strings[50].toString()).append(userId).append(strings[49].toString()).append(this.columnTitle).append(strings[59].toString()).toString();
                } else if (sortOrder.equals(strings[60].toString())) {
                    query = new StringBuilder().append(strings[50].toString()).append(userId).append(strings[49].toString()).append(this.columnTitle).append(strings[51].toString()).toString();
                } else {
                    query = new StringBuilder().append(strings[50].toString()).append(userId).toString();
                }
            } else {
                query = new StringBuilder().append(strings[50].toString()).append(userId).toString();
            }
        } else if (mode.equals(strings[52].toString())) {
            query = new StringBuilder().append(strings[50].toString()).append(userId).append(strings[49].toString()).append(strings[1].toString()).append(strings[53].toString()).toString();
        }
        try {
            Cursor rawQuery = getReadableDatabase().rawQuery(query, null);
            if (rawQuery.moveToFirst()) {
                do {
                    GetEpisdoeDetailsCallback getEpisdoeDetailsCallback = new GetEpisdoeDetailsCallback();
                    // Uses the same position mapping as getEpisodesByStatus, since both queries
                    // start from strings[50] with the user id.
                    getEpisdoeDetailsCallback.setEpisodeId(rawQuery.getString(1));
                    getEpisdoeDetailsCallback.setTitle(rawQuery.getString(2));
                    getEpisdoeDetailsCallback.setContainerExtension(rawQuery.getString(3));
                    getEpisdoeDetailsCallback.setAdded(rawQuery.getString(4));
                    getEpisdoeDetailsCallback.setSeriesCover(rawQuery.getString(5));
                    getEpisdoeDetailsCallback.setSeriesId(rawQuery.getString(6));
                    getEpisdoeDetailsCallback.setElapsedTime(rawQuery.getString(8));
                    getEpisdoeDetailsCallback.setCategoryId(rawQuery.getString(9));
                    getEpisdoeDetailsCallback.setPlot(rawQuery.getString(10));
                    getEpisdoeDetailsCallback.setDuration(rawQuery.getString(11));
                    getEpisdoeDetailsCallback.setMovieImage(rawQuery.getString(12));
                    getEpisdoeDetailsCallback.setStatus(rawQuery.getString(13));
                    getEpisdoeDetailsCallback.setRating(rawQuery.getString(14));
                    getEpisdoeDetailsCallback.setSeasonNumber(rawQuery.getInt(15));
                    getEpisdoeDetailsCallback.setEpisodeNumber(rawQuery.getInt(16));
                    getEpisdoeDetailsCallback.setReleaseDate(rawQuery.getString(17));
                    getEpisdoeDetailsCallback.setTimestamp(rawQuery.getString(18));
                    arrayList.add(getEpisdoeDetailsCallback);
                } while (rawQuery.moveToNext());
            }
            rawQuery.close();
            // Returns null only on SQLiteException; an empty table gives an empty list.
            return arrayList;
        } catch (SQLiteException e) {
            return null;
        }
    }

    /**
     * Searches the current user's rows with value bound as the only parameter. Results use the
     * same full-row positions as getEpisodes.
     */
    public ArrayList<GetEpisdoeDetailsCallback> findEpisodes(String value) {
        int userId = UserPreferences.getUserId(this.context);
        ArrayList<GetEpisdoeDetailsCallback> arrayList = new ArrayList<>();
        // The bound value is joined inside the quoted text by SQL ||. A value holding a quote,
        // such as it's, is therefore compared as those characters and is not read as query text.
        String query = new StringBuilder().append(strings[61].toString()).append(QUOTED_ARG).append(strings[45].toString()).append(strings[19].toString()).append(strings[34].toString()).append(userId).toString();
        try {
            // String.valueOf turns a null value into the text "null", so a null search looks for
            // that text rather than failing.
            Cursor rawQuery = getReadableDatabase().rawQuery(query, new String[]{String.valueOf(value)});
            if (rawQuery.moveToFirst()) {
                do {
                    GetEpisdoeDetailsCallback getEpisdoeDetailsCallback = new GetEpisdoeDetailsCallback();
                    getEpisdoeDetailsCallback.setEpisodeId(rawQuery.getString(1));
                    getEpisdoeDetailsCallback.setTitle(rawQuery.getString(2));
                    getEpisdoeDetailsCallback.setContainerExtension(rawQuery.getString(3));
                    getEpisdoeDetailsCallback.setAdded(rawQuery.getString(4));
                    getEpisdoeDetailsCallback.setSeriesCover(rawQuery.getString(5));
                    getEpisdoeDetailsCallback.setSeriesId(rawQuery.getString(6));
                    getEpisdoeDetailsCallback.setElapsedTime(rawQuery.getString(8));
                    getEpisdoeDetailsCallback.setCategoryId(rawQuery.getString(9));
                    getEpisdoeDetailsCallback.setPlot(rawQuery.getString(10));
                    getEpisdoeDetailsCallback.setDuration(rawQuery.getString(11));
                    getEpisdoeDetailsCallback.setMovieImage(rawQuery.getString(12));
                    getEpisdoeDetailsCallback.setStatus(rawQuery.getString(13));
                    getEpisdoeDetailsCallback.setRating(rawQuery.getString(14));
                    getEpisdoeDetailsCallback.setSeasonNumber(rawQuery.getInt(15));
                    getEpisdoeDetailsCallback.setEpisodeNumber(rawQuery.getInt(16));
                    getEpisdoeDetailsCallback.setReleaseDate(rawQuery.getString(17));
                    getEpisdoeDetailsCallback.setTimestamp(rawQuery.getString(18));
                    arrayList.add(getEpisdoeDetailsCallback);
                } while (rawQuery.moveToNext());
            }
            rawQuery.close();
            // Returns an empty list when nothing matches and null on SQLiteException.
            return arrayList;
        } catch (SQLiteException e) {
            return null;
        }
    }

    /**
     * Runs the same search and row mapping as findEpisodes, with the strings[62] prefix and an
     * order on columnOrder (strings[1]) using suffix strings[63].
     */
    public ArrayList<GetEpisdoeDetailsCallback> findEpisodesOrdered(String value) {
        int userId = UserPreferences.getUserId(this.context);
        ArrayList<GetEpisdoeDetailsCallback> arrayList = new ArrayList<>();
        // The order text follows the user id, so the user filter must stay the last condition
        // before strings[49].
        String query = new StringBuilder().append(strings[62].toString()).append(QUOTED_ARG).append(strings[45].toString()).append(strings[19].toString()).append(strings[34].toString()).append(userId).append(strings[49].toString()).append(strings[1].toString()).append(strings[63].toString()).toString();
        try {
            Cursor rawQuery = getReadableDatabase().rawQuery(query, new String[]{String.valueOf(value)});
            if (rawQuery.moveToFirst()) {
                do {
                    GetEpisdoeDetailsCallback getEpisdoeDetailsCallback = new GetEpisdoeDetailsCallback();
                    getEpisdoeDetailsCallback.setEpisodeId(rawQuery.getString(1));
                    getEpisdoeDetailsCallback.setTitle(rawQuery.getString(2));
                    getEpisdoeDetailsCallback.setContainerExtension(rawQuery.getString(3));
                    getEpisdoeDetailsCallback.setAdded(rawQuery.getString(4));
                    getEpisdoeDetailsCallback.setSeriesCover(rawQuery.getString(5));
                    getEpisdoeDetailsCallback.setSeriesId(rawQuery.getString(6));
                    getEpisdoeDetailsCallback.setElapsedTime(rawQuery.getString(8));
                    getEpisdoeDetailsCallback.setCategoryId(rawQuery.getString(9));
                    getEpisdoeDetailsCallback.setPlot(rawQuery.getString(10));
                    getEpisdoeDetailsCallback.setDuration(rawQuery.getString(11));
                    getEpisdoeDetailsCallback.setMovieImage(rawQuery.getString(12));
                    getEpisdoeDetailsCallback.setStatus(rawQuery.getString(13));
                    getEpisdoeDetailsCallback.setRating(rawQuery.getString(14));
                    getEpisdoeDetailsCallback.setSeasonNumber(rawQuery.getInt(15));
                    getEpisdoeDetailsCallback.setEpisodeNumber(rawQuery.getInt(16));
                    getEpisdoeDetailsCallback.setReleaseDate(rawQuery.getString(17));
                    getEpisdoeDetailsCallback.setTimestamp(rawQuery.getString(18));
                    arrayList.add(getEpisdoeDetailsCallback);
                } while (rawQuery.moveToNext());
            }
            rawQuery.close();
            return arrayList;
        } catch (SQLiteException e) {
            return null;
        }
    }

    /**
     * Counts the current user's rows using strings[64], the user id and a condition on the status
     * column (strings[10]) completed by strings[65]. No value is passed in. Returns 0 on
     * SQLiteException.
     */
    public int countByStatus() {
        int userId = UserPreferences.getUserId(this.context);
        String query = new StringBuilder().append(strings[64].toString()).append(userId).append(strings[33].toString()).append(strings[10].toString()).append(strings[65].toString()).toString();
        try {
            Cursor rawQuery = getReadableDatabase().rawQuery(query, null);
            rawQuery.moveToFirst();
            // The count is read from position 0 of the first row.
            int count = rawQuery.getInt(0);
            rawQuery.close();
            return count;
        } catch (SQLiteException e) {
            return 0;
        }
    }

    /**
     * Returns the timestamp column (position 18) of the row for this episode id and user as a
     * Long. Returns -1 when no row matches, the text does not parse or the query fails, since
     * every exception is caught.
     */
    public Long getTimestamp(String episodeId) {
        int userId = UserPreferences.getUserId(this.context);
        Long timestamp = -1L;
        String query = new StringBuilder().append(strings[50].toString()).append(userId).append(strings[33].toString()).append(strings[2].toString()).append(strings[34].toString()).append(episodeId).append(strings[66].toString()).toString();
        try {
            Cursor rawQuery = getReadableDatabase().rawQuery(query, null);
            if (rawQuery.moveToFirst()) {
                do {
                    // When several rows match, each pass overwrites timestamp, so the last row
                    // wins. If a later row fails to parse, the earlier value is returned: rows
                    // "100" then "" give 100.
                    timestamp = Long.parseLong(rawQuery.getString(18));
                } while (rawQuery.moveToNext());
            }
            rawQuery.close();
        } catch (Exception e) {
        }
        return timestamp;
    }

    /**
     * Does the same lookup as getTimestamp but parses position 8, the strings[20] column that
     * updateElapsedTime writes. Returns -1 for no row, a failed query or text that does not parse,
     * such as the "" addEpisode stores or a NULL from addEpisodes.
     */
    public Long getElapsedTime(String episodeId) {
        int userId = UserPreferences.getUserId(this.context);
        Long elapsedTime = -1L;
        String query = new StringBuilder().append(strings[50].toString()).append(userId).append(strings[33].toString()).append(strings[2].toString()).append(strings[34].toString()).append(episodeId).append(strings[66].toString()).toString();
        try {
            Cursor rawQuery = getReadableDatabase().rawQuery(query, null);
            if (rawQuery.moveToFirst()) {
                do {
                    elapsedTime = Long.parseLong(rawQuery.getString(8));
                } while (rawQuery.moveToNext());
            }
            rawQuery.close();
        } catch (Exception e) {
        }
        return elapsedTime;
    }

    /**
     * Counts the current user's rows matching value, which is bound the same way as in
     * findEpisodes. Here the user id is wrapped by strings[68] and strings[69] instead of
     * following strings[34].
     */
    public int countMatching(String value) {
        int userId = UserPreferences.getUserId(this.context);
        String query = new StringBuilder().append(strings[67].toString()).append(QUOTED_ARG).append(strings[41].toString()).append(strings[19].toString()).append(strings[68].toString()).append(userId).append(strings[69].toString()).toString();
        try {
            Cursor rawQuery = getReadableDatabase().rawQuery(query, new String[]{String.valueOf(value)});
            rawQuery.moveToFirst();
            // Reads the count from position 0. Returns 0 on SQLiteException.
            int count = rawQuery.getInt(0);
            rawQuery.close();
            return count;
        } catch (SQLiteException e) {
            return 0;
        }
    }

    /**
     * Sets the status of every row of the current user to strings[30], using the same user filter
     * strings[39] as deleteAll. Returns the number of rows changed, or 0 on an update exception.
     * It is the all-rows form of updateStatus.
     */
    public int updateStatusForAll() {
        int userId = UserPreferences.getUserId(this.context);
        SQLiteDatabase writableDatabase = getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            // strings[30] is also the sort value getEpisodes compares against. Both uses read one
            // table entry, so changing it affects both.
            contentValues.put(strings[10].toString(), strings[30].toString());
            return writableDatabase.update(strings[31].toString(), contentValues, new StringBuilder().append(strings[39].toString()).append(userId).toString(), null);
        } catch (Exception e) {
            return 0;
        }
    }

}
