/*
 * Keeps a bounded SQLite queue of serialized measurement items and hands them back in batches.
 * Each add method turns its item into bytes, drops payloads above 131072 bytes, and passes the
 * bytes with a numeric type code to insertBlob. insertBlob trims the table once it holds 100000
 * rows and inserts in one transaction. fetchItems reads up to 100 rows, rebuilds each from its
 * bytes by type code, and deletes up to the last row id it read in the same transaction.
 * insertBlob, fetchItems and pruneOld retry up to five times on a locked database, and any other
 * SQLite error there sets the shared disabled flag, which stops later database work.
 */
package app.analytics.internal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.Parcel;
import android.os.SystemClock;

import app.parcel.ParcelBase;
import app.parcel.ParcelReader;

import java.io.File;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

/**
 * Uses appComponent, which is not declared here, for the context, loggers and serializer.
 * checkInitialized runs first in clear, fetchItems, pruneOld and insertBlob.
 */
public final class MessageStore extends MeasurementTask {

    /**
     * Holds 35 strings looked up by position through Array.get. Index 0 is the database name given
     * to DatabaseHelper and getDatabasePath, and index 1 is the table passed to every query,
     * insert and delete. Indices 7, 14 and 15 are the columns fetchItems selects. The rest are
     * passed as log messages, selection clauses, orderings, a limit and a raw query.
     */
    private static String[] lookupStrings;

    // Encoded string table, decoded once when the class loads.
    static {
        String[] encoded = {
                "ScKit-68a8df28e30aaa204153dc7a457619189018d409b901a6a416167befbaf4b32a",
                "ScKit-3415bb4d4aaf01ac6fe7fd58d20dd67f",
                "ScKit-d3077588c9f297f3bd43c1d95c086b5f489b988cdacca8e05d4fcbad8e5cbfa4b09a3b428d820b9576e0229348e271af",
                "ScKit-faabca579be799c593fee25a14fdaf6468b6fc6a7de4dd2db78a66a3a09ce20bc98229562b1cfd166bd8550775a4c4b2",
                "ScKit-c2496b3d8b81acf0d13ed6a065417e27957c39522acd72c29c863a1fbf0e5f0e581a9227fe0e8c2cad437d218f97dde74641a1728e8daf7d81b9b5098145b3f505763077b4b180e664ab20c743619dcf",
                "ScKit-2b69157153bf7a68a39a04bc11bf0979e226247b663482c91cb215bd84c79aaf2397894bc0b6351c89d811fdc1b0ab4c6058f2f01986a15df72acad2cbd411b8c3367b53e3d7307d61a8d014a782ab18",
                "ScKit-9a638ec90841801f267d32a543bda1529db49ca9728f679f23740cfedd4f2da4a01ab6fe92afeba716742fe1b0ee276138f6b4fcf82e73f9a20ff630d12e9906296c15e2aabc4b88889cac49e7e16b5435f26f623b2ef55a0215932dd11880f9",
                "ScKit-c30e2bc55f2d26c5e497a17623ddbcb8",
                "ScKit-4f35df71170f50861cd5cff07f46f3064b0f8510d2fa307d46c02eae79dd9a934ff67f5a670b54439e42765d39a9b9d1",
                "ScKit-73b56f4aa8b6b5cd3508a5f1b0dc67c0",
                "ScKit-0b843d45e900129ef6fdd6fe51b4b745",
                "ScKit-ed45ef8ea0cdca1db4de69423522c82d",
                "ScKit-18db97672fa7614b7576ae0e7ecce6da",
                "ScKit-9ccfd675024fbba5a71915de261a1fbc",
                "ScKit-e50009ec5cc94b09a77a4cfe8a313304",
                "ScKit-629e58bd90f13891a7dcc7cca64ce1d8",
                "ScKit-e9fb05e4ddba93bf2d01a8097ddf39dc",
                "ScKit-64d1d9847a138c137f8cff573f47c420ddb0c1a895920c2a4c868555cf6a6323688b3dae5ef4c7b5cc2593a8ea580935",
                "ScKit-7cd23fab4f6cd0799c2a51a14039708894e5d79a76d1e13c3bff7d7fbcd39d1418df2421d9cf4439490c7e1f69e95b177cf41b734b71cc317c3a369c286f74df",
                "ScKit-c99aa64f23b5039a7e886619f2a30446ac20e0a0755ad19d0cefc0be5f1a166ccfbaed07dce2a74dec30c068cfeaf23e8d0168983dbdec338989797e86e8540d",
                "ScKit-46a667a94bcf053cebb243b6ebd486362965391ba815158c0d2e0664a6afb869",
                "ScKit-f7a60429b69f1594f62c1d792154faaeb7a0df1fadce2e43a109dedbee755e0695bedcc27ee408d5e9347ccdeef54221",
                "ScKit-e3db8d72840228332a46fd65f92ff272",
                "ScKit-a9e52e2e71b79a4a31418c67debb9e9289c74196a5fa7799093762599477a4324737284896755678f72bc0852a06372f58144633ae481c3cd150021a3c16c96f",
                "ScKit-721c0df507a0ab12f408bed389038e47e1724d434af6fda791972d9883adc03ac6ae87701018af9ce21640ae9e9b36a2aafbe1dd0dbb005ff9ae214c3c8b9ee2",
                "ScKit-87e6efe0f545dd4060ea1e36f55fb0cef5e2fdd4108723e0cc78d5906fb2ea68ce600798ed0337a120c840a960cb3d70906df46feced485db27c54aa25d3ea32",
                "ScKit-591e2b85833aaa0857b163b25dcf9b00",
                "ScKit-87e6efe0f545dd4060ea1e36f55fb0cef5e2fdd4108723e0cc78d5906fb2ea68ce600798ed0337a120c840a960cb3d70c6ae87701018af9ce21640ae9e9b36a2aafbe1dd0dbb005ff9ae214c3c8b9ee2",
                "ScKit-7ab791b3fe38462826d49ab607b0cc29189ab9593444258c45257f31cba8386b",
                "ScKit-62109ee5442e3e2744de5de6d398f6ee53dcef82037a1f5d548b6f10aa167bf0",
                "ScKit-5921e4b4388f799d637454237aeb9be6b632ab817f84e1853e3bf188d6e85fab8b2b9ddfec38bf314048de624d3562fae139d279894ab0c4dce56e097f885fb77cf41b734b71cc317c3a369c286f74df",
                "ScKit-b2c26bcc48d99b27400c92f3c9ea84dec83360a01ddafad2b4045f2928ec04097fce00627101029823d6fd2be588550d670849f536bc92123ee95aed25019a4f874e1281d4b844943f261536c93fb8b57cf41b734b71cc317c3a369c286f74df",
                "ScKit-7ddbcebcc35e85c96913bd90cb22a01d3443b3fbf6e8eafdd268c42e70ccf60095bedcc27ee408d5e9347ccdeef54221",
                "ScKit-7ddbcebcc35e85c96913bd90cb22a01dd703ba9326578367f3220cfbd79c3211d0fc166264aff4fe97e4d99b43f0f3c3",
                "ScKit-246587d43cd2ef47a7d371328638b7c9d566531b4154d4dfc85f72f241e2e23dd9c21d52a582824a3bd58083ecc2ee5e" };
        // Every slot from 0 to 34 is assigned exactly once below. The call order does not matter
        // because each slot depends only on the entry with the same index.
        String[] decoded = new String[35];
        decoded[8] = StringDecoder.decode(encoded[8]);
        decoded[33] = StringDecoder.decode(encoded[33]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[13] = StringDecoder.decode(encoded[13]);
        decoded[18] = StringDecoder.decode(encoded[18]);
        decoded[31] = StringDecoder.decode(encoded[31]);
        decoded[19] = StringDecoder.decode(encoded[19]);
        decoded[24] = StringDecoder.decode(encoded[24]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[15] = StringDecoder.decode(encoded[15]);
        decoded[21] = StringDecoder.decode(encoded[21]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[30] = StringDecoder.decode(encoded[30]);
        decoded[29] = StringDecoder.decode(encoded[29]);
        decoded[17] = StringDecoder.decode(encoded[17]);
        decoded[34] = StringDecoder.decode(encoded[34]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[11] = StringDecoder.decode(encoded[11]);
        decoded[25] = StringDecoder.decode(encoded[25]);
        decoded[12] = StringDecoder.decode(encoded[12]);
        decoded[16] = StringDecoder.decode(encoded[16]);
        decoded[32] = StringDecoder.decode(encoded[32]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[23] = StringDecoder.decode(encoded[23]);
        decoded[26] = StringDecoder.decode(encoded[26]);
        decoded[20] = StringDecoder.decode(encoded[20]);
        decoded[28] = StringDecoder.decode(encoded[28]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[9] = StringDecoder.decode(encoded[9]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[27] = StringDecoder.decode(encoded[27]);
        decoded[14] = StringDecoder.decode(encoded[14]);
        decoded[10] = StringDecoder.decode(encoded[10]);
        decoded[22] = StringDecoder.decode(encoded[22]);
        lookupStrings = decoded;
    }

    /**
     * Built once in the constructor. openDatabase asks it for a writable database on every
     * attempt, and fetchItems, pruneOld and insertBlob close the handle in their finally blocks.
     */
    public final DatabaseHelper dbHelper;
    /**
     * Set when the helper returns no database, or when insertBlob, fetchItems or pruneOld hit a
     * full disk or another SQLite error. No method here sets it back to false, so afterwards
     * openDatabase returns null and the queue methods return null or false without opening SQLite.
     */
    public boolean disabled;

    /**
     * Gives the helper the same name that databaseExists later resolves through getDatabasePath.
     * No database is opened here.
     */
    public MessageStore(MeasurementManager measurementManager) {
        super(measurementManager);
        Context context = appComponent.getContext();
        appComponent.ensureInitialized();
        String dbName = Array.get(lookupStrings, 0).toString();
        this.dbHelper = new DatabaseHelper(this, context, dbName);
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    /**
     * Removes every row and logs the count at warn level when anything was removed. Unlike the
     * other database paths, a SQLiteException here is only logged: it does not retry and does not
     * set disabled.
     */
    public final void clear() {
        checkInitialized();
        try {
            SQLiteDatabase db = this.openDatabase();
            if (db == null) {
                return;
            }
            // A null where clause makes delete remove all rows and return how many it removed.
            int deleted = db.delete(Array.get(lookupStrings, 1).toString(), null, null);
            if (deleted > 0) {
                LevelLogger warnLog = appComponent.getLogger().getWarnLogger();
                String message = Array.get(lookupStrings, 2).toString();
                warnLog.logWithArg(message, deleted);
            }

        } catch (SQLiteException e) {
            LevelLogger errLog = appComponent.getLogger().getErrorLogger();
            String message = Array.get(lookupStrings, 3).toString();
            errLog.logWithArg(message, e);
        }
    }

    /**
     * Writes the entry into a pooled Parcel with ParcelCreator, then copies the bytes out with
     * marshall. The Parcel is recycled before the size check, so it goes back to the pool even
     * when the entry is rejected. The row gets type code 0, which fetchItems rebuilds through
     * ParcelableEntry.CREATOR.
     */
    public final boolean addMessage(ParcelableEntry parcelableEntry) {
        Parcel uncheckedObtain = Parcel.obtain();
        ParcelCreator.writeEntry(parcelableEntry, uncheckedObtain, 0);
        byte[] marshalled = uncheckedObtain.marshall();
        uncheckedObtain.recycle();
        // 131072 bytes is 128 KiB. A larger payload is dropped with a debug log and false, and
        // nothing is stored.
        if (marshalled.length > 131072) {
            LevelLogger debugLog = appComponent.getLogger().getDebugLogger();
            String message = Array.get(lookupStrings, 4).toString();
            debugLog.logMessage(message);
            return false;
        }

        return insertBlob(0, marshalled);
    }

    /**
     * Same flow as addMessage, using RecordCreator and type code 1. fetchItems rebuilds these rows
     * through ParcelableValue.CREATOR.
     */
    public final boolean addRecord(ParcelableValue parcelableValue) {
        Parcel uncheckedObtain = Parcel.obtain();
        RecordCreator.writeRecord(parcelableValue, uncheckedObtain, 0);
        byte[] marshalled = uncheckedObtain.marshall();
        uncheckedObtain.recycle();
        if (marshalled.length > 131072) {
            LevelLogger debugLog = appComponent.getLogger().getDebugLogger();
            String message = Array.get(lookupStrings, 5).toString();
            debugLog.logMessage(message);
            return false;
        }

        return insertBlob(1, marshalled);
    }

    /**
     * Takes its bytes from the utilities' serialize call instead of filling a Parcel itself, and
     * applies the same 131072-byte limit. The row gets type code 2, which fetchItems reads back by
     * unmarshalling into a Parcel for EventParcel.CREATOR.
     */
    public final boolean addPacket(EventParcel eventParcel) {
        byte[] serialized = appComponent.getUtils().serialize(eventParcel);
        if (serialized.length > 131072) {
            LevelLogger debugLog = appComponent.getLogger().getDebugLogger();
            String message = Array.get(lookupStrings, 6).toString();
            debugLog.logMessage(message);
            return false;
        }

        return insertBlob(2, serialized);
    }

    /**
     * Returns an empty list when no database file exists yet. Returns null when disabled, when no
     * database can be opened, after a full-disk or other SQLite error, or when all five attempts
     * fail. Otherwise it returns up to 100 rebuilt items, and the delete of the rows it read
     * commits in the same transaction.
     */
    public final List<ParcelBase> fetchItems(final int maxItems) {
        String idColumn = Array.get(lookupStrings, 7).toString();
        // This one message serves both the full-disk and the generic SQLite catch blocks below.
        String errorMsg = Array.get(lookupStrings, 8).toString();
        checkInitialized();
        if (disabled) {
            return null;
        }
        List<ParcelBase> resultList = new ArrayList<>();
        // Checking for the file first keeps a read from going through the helper when no database
        // file is present.
        if (!databaseExists()) {
            return resultList;
        }

        // Up to five attempts, backing off while the database is locked.
        int sleepMs = 5;
        // On a lock, an attempt sleeps 5 ms, and each later lock sleeps 20 ms longer: 25, 45, 65,
        // then 85 ms, about 225 ms over five attempts. After a full-disk or other SQLite error the
        // loop goes on, but disabled is now set, so the next openDatabase returns null and the
        // method returns null.
        for (int attempt = 0; attempt < 5; attempt++) {
            SQLiteDatabase database = null;
            Cursor cursor = null;
            try {
                try {
                    database = openDatabase();
                    if (database == null) {
                        disabled = true;
                        return null;
                    }
                    // The id lookup, the batch read and the delete run inside this one
                    // transaction, so they commit together at setTransactionSuccessful.
                    database.beginTransaction();
                    String selectionArg = Array.get(lookupStrings, 9).toString();
                    // Selects the single id column using the clause at index 10 bound to the
                    // string at index 9, with the ordering at index 11 and the limit at index 12.
                    // Only the first row's id is used.
                    Cursor idCursor = database.query(
                            Array.get(lookupStrings, 1).toString(),
                            new String[] { idColumn },
                            Array.get(lookupStrings, 10).toString(),
                            new String[] { selectionArg },
                            null,
                            null,
                            Array.get(lookupStrings, 11).toString(),
                            Array.get(lookupStrings, 12).toString());

                    // The value -1 means the first query returned no row.
                    long firstId = -1L;
                    try {
                        if (idCursor.moveToFirst()) {
                            firstId = idCursor.getLong(0);
                        }
                    } finally {
                        idCursor.close();
                    }

                    String selection = null;
                    String[] selectionArgs = null;
                    // When an id was found, it is bound into the clause at index 13 for the batch
                    // query. Otherwise the batch query has no selection and reads across the whole
                    // table.
                    if (firstId != -1L) {
                        selection = Array.get(lookupStrings, 13).toString();
                        selectionArgs = new String[] { String.valueOf(firstId) };
                    }

                    // Reads the id, type code and data columns with the ordering at index 16,
                    // capped at 100 rows per call.
                    cursor = database.query(Array.get(lookupStrings, 1).toString(), new String[] {
                            idColumn,
                            Array.get(lookupStrings, 14).toString(),
                            Array.get(lookupStrings, 15).toString()
                    }, selection, selectionArgs, null, null, Array.get(lookupStrings, 16).toString(),
                        Integer.toString(100));

                    // Holds the id of the last row read, whatever its type and whether it parsed,
                    // because the delete below binds it. It stays -1 when the batch is empty.
                    long maxRowId = -1L;
                    while (cursor.moveToNext()) {
                        maxRowId = cursor.getLong(0);
                        int typeCode = cursor.getInt(1);
                        byte[] data = cursor.getBlob(2);
                        ParcelBase item;
                        // The type codes match the add methods: 0 from addMessage, 1 from
                        // addRecord and 2 from addPacket.
                        if (typeCode == 0) {
                            Parcel parcel = Parcel.obtain();
                            try {
                                // unmarshall leaves the read position at the end of the copied
                                // bytes, so it must be reset to 0 before CREATOR reads.
                                parcel.unmarshall(data, 0, data.length);
                                parcel.setDataPosition(0);
                                item = (ParcelableEntry) ParcelableEntry.CREATOR.createFromParcel(parcel);
                            } catch (ParcelReader.ParcelException e) {
                                LevelLogger errorLog = appComponent.getLogger().getErrorLogger();
                                String message = Array.get(lookupStrings, 17).toString();
                                errorLog.logMessage(message);
                                // An unreadable row becomes null and is not returned. maxRowId has
                                // already moved past it, so it is still removed with the batch.
                                item = null;
                            } finally {
                                // recycle sits in finally so the pooled Parcel is returned even
                                // when parsing throws.
                                parcel.recycle();
                            }
                        } else if (typeCode == 1) {
                            Parcel parcel = Parcel.obtain();
                            try {
                                parcel.unmarshall(data, 0, data.length);
                                parcel.setDataPosition(0);
                                item = (ParcelableValue) ParcelableValue.CREATOR.createFromParcel(parcel);
                            } catch (ParcelReader.ParcelException e) {
                                LevelLogger errorLog = appComponent.getLogger().getErrorLogger();
                                String message = Array.get(lookupStrings, 18).toString();
                                errorLog.logMessage(message);
                                item = null;
                            } finally {
                                parcel.recycle();
                            }
                        } else if (typeCode == 2) {
                            Parcel parcel = Parcel.obtain();
                            try {
                                parcel.unmarshall(data, 0, data.length);
                                parcel.setDataPosition(0);
                                item = (EventParcel) EventParcel.CREATOR.createFromParcel(parcel);
                            } catch (ParcelReader.ParcelException e) {
                                LevelLogger errorLog = appComponent.getLogger().getErrorLogger();
                                String message = Array.get(lookupStrings, 19).toString();
                                errorLog.logMessage(message);
                                item = null;
                            } finally {
                                parcel.recycle();
                            }
                        } else if (typeCode == 3) {
                            appComponent.getLogger().getInfoLogger().logMessage(
                                    Array.get(lookupStrings, 20).toString());
                            continue;
                        } else {
                            appComponent.getLogger().getErrorLogger().logMessage(
                                    Array.get(lookupStrings, 21).toString());
                            continue;
                        }

                        if (item != null) {
                            resultList.add(item);
                        }
                    }

                    // Binds maxRowId into the clause at index 22. For example, after reading ids
                    // 7, 8 and 9, the string "9" is bound.
                    int deleted = database.delete(Array.get(lookupStrings, 1).toString(),
                            Array.get(lookupStrings, 22).toString(),
                            new String[] { Long.toString(maxRowId) });
                    // Deleting fewer rows than items returned is logged as an error, but the batch
                    // still commits and is returned. For example, three items returned with two
                    // rows deleted logs once.
                    if (deleted < resultList.size()) {
                        LevelLogger errorLog = appComponent.getLogger().getErrorLogger();
                        String message = Array.get(lookupStrings, 23).toString();
                        errorLog.logMessage(message);
                    }

                    // Once this commits, the returned list is the only copy of those items.
                    database.setTransactionSuccessful();
                    database.endTransaction();
                    return resultList;
                } catch (SQLiteFullException ex) {
                    LevelLogger errorLog = appComponent.getLogger().getErrorLogger();
                    errorLog.logWithArg(errorMsg, ex);
                    disabled = true;
                } catch (SQLiteDatabaseLockedException ex) {
                    SystemClock.sleep(sleepMs);
                    sleepMs += 20;
                } catch (SQLiteException ex) {
                    // The error may arise before beginTransaction ran, so endTransaction is called
                    // only when a transaction is open.
                    if (database != null && database.inTransaction()) {
                        database.endTransaction();
                    }
                    LevelLogger errorLog = appComponent.getLogger().getErrorLogger();
                    errorLog.logWithArg(errorMsg, ex);
                    disabled = true;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (database != null) {
                    database.close();
                }
            }
        }

        // Reached when the fifth attempt also ends in a caught exception, for example five locks
        // in a row.
        LevelLogger infoLog = appComponent.getLogger().getInfoLogger();
        String message = Array.get(lookupStrings, 24).toString();
        infoLog.logMessage(message);
        return null;
    }

    /**
     * Stores an empty blob with type code 3. It goes through insertBlob's row cap and retries, but
     * skips the byte-size check, which an empty blob would pass anyway.
     */
    public final boolean addMarker() {
        return insertBlob(3, new byte[0]);
    }

    /**
     * Deletes rows matching the clause at index 26 with the argument 3, the same code addMarker
     * stores. Returns true once that delete commits, and the number of rows removed is not
     * reported. Returns false when disabled, when no database file exists, or when no attempt
     * succeeds.
     */
    public final boolean pruneOld() {
        String message = Array.get(lookupStrings, 25).toString();
        checkInitialized();
        if (disabled) {
            return false;
        } else if (!databaseExists()) {
            return false;
        } else {
            // Up to five attempts, backing off while the database is locked.
            int sleepMs = 5;
            // Retries work as in fetchItems: sleeps of 5, 25, 45, 65 and 85 ms on locks. After a
            // full-disk or other error, the next openDatabase returns null, so the method returns
            // false.
            for (int retry = 0; retry < 5; retry++) {
                SQLiteDatabase database = null;
                try {
                    database = openDatabase();
                    if (database == null) {
                        disabled = true;
                        return false;
                    }

                    database.beginTransaction();
                    String table = Array.get(lookupStrings, 1).toString();
                    String whereClause = Array.get(lookupStrings, 26).toString();
                    database.delete(table, whereClause, new String[] { Integer.toString(3) });
                    database.setTransactionSuccessful();
                    database.endTransaction();
                    return true;
                } catch (SQLiteFullException ex) {
                    LevelLogger errorLog = appComponent.getLogger().getErrorLogger();
                    errorLog.logWithArg(message, ex);
                    disabled = true;
                } catch (SQLiteDatabaseLockedException ex) {
                    SystemClock.sleep(sleepMs);
                    sleepMs += 20;
                } catch (SQLiteException ex) {
                    // The error may come before the transaction began, so it is ended only if one
                    // is open.
                    if (database != null && database.inTransaction()) {
                        database.endTransaction();
                    }
                    LevelLogger errorLog = appComponent.getLogger().getErrorLogger();
                    errorLog.logWithArg(message, ex);
                    disabled = true;
                } finally {
                    if (database != null) {
                        database.close();
                    }
                }
            }

            // Reached when the fifth attempt also ends in a caught exception, for example five
            // locks in a row.
            LevelLogger infoLog = appComponent.getLogger().getInfoLogger();
            String infoMsg = Array.get(lookupStrings, 27).toString();
            infoLog.logMessage(infoMsg);
            return false;
        }
    }

    /**
     * Returns null without asking the helper once disabled is set. A null handle from the helper
     * also sets disabled, so the helper is not asked again after that.
     */
    public final SQLiteDatabase openDatabase() {
        if (disabled) {
            return null;
        } else {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            if (database == null) {
                disabled = true;
                return null;
            } else {
                return database;
            }
        }
    }

    /**
     * Resolves the name at index 0 through getDatabasePath and only tests whether that file
     * exists. It does not open the database or look at disabled.
     */
    public final boolean databaseExists() {
        Context context = appComponent.getContext();
        appComponent.ensureInitialized();
        String dbName = Array.get(lookupStrings, 0).toString();
        File dbFile = context.getDatabasePath(dbName);
        return dbFile.exists();
    }

    /**
     * Stores one row holding a type code and a byte payload. It first counts rows with the raw
     * query at index 28; at 100000 or more it deletes with the clause at index 30 before
     * inserting. Both steps share one transaction, so the trim and the new row commit together.
     * Returns true only when the insert commits.
     */
    public final boolean insertBlob(int type, byte[] data) {
        checkInitialized();
        if (disabled) {
            return false;
        } else {
            // The values are built once, before the loop, and every retry reuses them.
            ContentValues values = new ContentValues();
            values.put(Array.get(lookupStrings, 14).toString(), type);
            values.put(Array.get(lookupStrings, 15).toString(), data);
            appComponent.ensureInitialized();
            // Up to five attempts, backing off while the database is locked.
            int sleepMs = 5;
            // On a lock, an attempt sleeps 5 ms, then 25, 45, 65 and 85 ms on later locks. After a
            // full-disk or other SQLite error, disabled is set, so the next openDatabase returns
            // null and the method returns false.
            for (int retry = 0; retry < 5; retry++) {
                SQLiteDatabase database = null;
                Cursor cursor = null;
                try {
                    try {
                        database = this.openDatabase();
                        if (database == null) {
                            disabled = true;
                            return false;
                        }

                        database.beginTransaction();
                        cursor = database.rawQuery(Array.get(lookupStrings, 28).toString(), null);
                        long count = 0L;
                        // A missing cursor or an empty result leaves count at 0, so no trim
                        // happens.
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                count = cursor.getLong(0);
                            }
                        }

                        String table = Array.get(lookupStrings, 1).toString();
                        if (count >= 100000L) {
                            LevelLogger errLog = appComponent.getLogger().getErrorLogger();
                            errLog.logMessage(Array.get(lookupStrings, 29).toString());
                            // With count at the cap of 100000, this is 100000 - 100000 + 1 = 1,
                            // the single row bound into the delete clause.
                            long excess = 100000L - count + 1L;
                            long deleted = database.delete(table, Array.get(lookupStrings, 30).toString(),
                                new String[] { Long.toString(excess) }
                            );
                            // A mismatch is logged with the expected count, the actual count and
                            // their difference, and the insert still goes ahead. For example, an
                            // expected 1 with 0 deleted logs 1, 0 and 1.
                            if (deleted != excess) {
                                LevelLogger errLog2 = appComponent.getLogger().getErrorLogger();
                                errLog2.logWithThreeArgs(Array.get(lookupStrings, 31).toString(), excess, deleted,
                                    excess - deleted);
                            }
                        }

                        // insertOrThrow reports failure by throwing instead of returning -1, so
                        // reaching setTransactionSuccessful means the row was written.
                        database.insertOrThrow(table, null, values);
                        database.setTransactionSuccessful();
                        database.endTransaction();
                        return true;
                    } catch (SQLiteFullException ex) {
                        LevelLogger errorLog = appComponent.getLogger().getErrorLogger();
                        errorLog.logWithArg(Array.get(lookupStrings, 33).toString(), ex);
                        disabled = true;
                    }
                } catch (SQLiteDatabaseLockedException ex) {
                    SystemClock.sleep(sleepMs);
                    sleepMs += 20;
                } catch (SQLiteException ex) {
                    // The error may come from opening the database or beginning the transaction,
                    // so endTransaction runs only when a transaction is open.
                    if (database != null && database.inTransaction()) {
                        database.endTransaction();
                    }
                    LevelLogger errorLog = appComponent.getLogger().getErrorLogger();
                    errorLog.logWithArg(Array.get(lookupStrings, 32).toString(), ex);
                    disabled = true;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (database != null) {
                        database.close();
                    }
                }
            }

            // Reached when the fifth attempt also ends in a caught exception, for example five
            // locks in a row.
            LevelLogger warnLog = appComponent.getLogger().getWarnLogger();
            warnLog.logMessage(Array.get(lookupStrings, 34).toString());
            return false;
        }
    }

    // The names ServiceUploader calls the queue's members above by.
    public final List<ParcelBase> readBatch(int maxItems) {
        return fetchItems(maxItems);
    }

    /**
     * Each store method returns false when the item's bytes exceed 131072 or when no insert
     * commits.
     */
    public final boolean storeEvent(ParcelableEntry entry) {
        return addMessage(entry);
    }

    public final boolean storeValue(ParcelableValue value) {
        return addRecord(value);
    }

    public final boolean storePayload(EventParcel payload) {
        return addPacket(payload);
    }

    /**
     * Only adds the empty type-3 row through addMarker. It does not read, send or remove any
     * queued items.
     */
    public final boolean flush() {
        return addMarker();
    }

    /**
     * Returns pruneOld's result: true only once its delete with argument 3 commits.
     */
    public final boolean cleanup() {
        return pruneOld();
    }

    /**
     * Empties the table through clear, which returns nothing and only logs failures.
     */
    public final void clearQueue() {
        clear();
    }
}
