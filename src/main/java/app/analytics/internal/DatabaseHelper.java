/*
 * Opens the message store's SQLite database at version 1, using the file name in keys[0].
 * getWritableDatabase handles a failed open. onCreate runs SqliteSchemaHelper's file restriction
 * on a new database, and onOpen checks one table's schema each time the database is opened.
 * Upgrade and downgrade do nothing, so no data is migrated when the version changes.
 */
package app.analytics.internal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/**
 * Opens the message store's database; if opening fails, the database file is deleted and opening
 * is tried once more.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
  private static String[] SQLiteUtilsFieldKeys;

  static {
    String[] encoded = {"ScKit-68a8df28e30aaa204153dc7a457619189018d409b901a6a416167befbaf4b32a",
        "ScKit-78fa27e31e33316da1dd4b7ccda9ff02ff2d6e5aaf4663e8c4385d60c056f559f2c54f58936a49d4b992cd6454b3497b89a15bbf570f7d24f5d6f1b88755f9d3",
        "ScKit-b431b117f036d686beae49a750d5edea027145228c396decf9fd9180866d23a6e595cc9ebb2c9c39afca3328f34ef961",
        "ScKit-c6d23afc83e4edbc3b9877719e6b00b9ff8cd191402f9fef34dbfc0022928888b13a5309543a86fa3349092e8e068dfb5154642ba5a18cf65d4f25f2d422e660",
        "ScKit-3415bb4d4aaf01ac6fe7fd58d20dd67f",
        "ScKit-8efd59119b70851cd1d857a4a2fe026a7bb35eb930549f800fc72339a30da65ac1787406ef5f0141c83de810fee49e54205dc8a8cedb95b753a77d1265a9f87eca842b69044f8def8c2f85691a35000dc25bb95bf3ec78b9a68bb9587f5b1a6e",
        "ScKit-2a8b75942a92a0ff149e7848a72f8a1e"};
    // Slots are filled out of index order, but slot i always receives encoded[i], so the order of
    // these calls doesn't change the result.
    String[] decoded = new String[7];
    decoded[6] = StringDecoder.decode(encoded[6]);
    decoded[4] = StringDecoder.decode(encoded[4]);
    decoded[1] = StringDecoder.decode(encoded[1]);
    decoded[0] = StringDecoder.decode(encoded[0]);
    decoded[5] = StringDecoder.decode(encoded[5]);
    decoded[3] = StringDecoder.decode(encoded[3]);
    decoded[2] = StringDecoder.decode(encoded[2]);
    SQLiteUtilsFieldKeys = decoded;
  }

  public final MessageStore store;

  public DatabaseHelper(MessageStore messageStore, Context context, String str) {
    super(context, Array.get(SQLiteUtilsFieldKeys, 0).toString(), null, 1);
    this.store = messageStore;
  }

  @Override // android.database.sqlite.SQLiteOpenHelper
  public final SQLiteDatabase getWritableDatabase() {
    try {
      return super.getWritableDatabase();
    } catch (SQLiteDatabaseLockedException e) {
      throw e;
    } catch (SQLiteException e2) {
      this.store.appComponent.getLogger().getErrorLogger().logMessage(Array.get(SQLiteUtilsFieldKeys, 1).toString());
      this.store.appComponent.getFlags();
      String obj2 = Array.get(SQLiteUtilsFieldKeys, 0).toString();
      // File.delete returns false when nothing was removed; that is only logged, and the second
      // open attempt runs either way.
      if (!this.store.appComponent.getContext().getDatabasePath(obj2).delete()) {
        this.store.appComponent.getLogger().getErrorLogger().logWithArg(Array.get(SQLiteUtilsFieldKeys, 2).toString(), obj2);
      }
      // Second and last attempt: on failure the error is logged and null is returned, so callers
      // of this method must handle a null database.
      try {
        return super.getWritableDatabase();
      } catch (SQLiteException e3) {
        this.store.appComponent.getLogger().getErrorLogger().logWithArg(Array.get(SQLiteUtilsFieldKeys, 3).toString(), e3);
        return null;
      }
    }
  }

  @Override // android.database.sqlite.SQLiteOpenHelper
  public final void onCreate(SQLiteDatabase sQLiteDatabase) {
    // SQLiteOpenHelper calls this only when the database file is first created, so the restriction
    // is applied once per file.
    SqliteSchemaHelper.restrictDatabaseFile(this.store.appComponent.getLogger(), sQLiteDatabase);
  }

  @Override // android.database.sqlite.SQLiteOpenHelper
  public final void onDowngrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
  }

  @Override // android.database.sqlite.SQLiteOpenHelper
  public final void onOpen(SQLiteDatabase sQLiteDatabase) {
    // Runs on every open and hands keys[4], keys[5] and keys[6], plus null as the last argument,
    // to the schema check.
    SqliteSchemaHelper.validateTableSchema(this.store.appComponent.getLogger(), sQLiteDatabase,
        Array.get(SQLiteUtilsFieldKeys, 4).toString(),
        Array.get(SQLiteUtilsFieldKeys, 5).toString(),
        Array.get(SQLiteUtilsFieldKeys, 6).toString(), null);
  }

  @Override // android.database.sqlite.SQLiteOpenHelper
  public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
  }
}
