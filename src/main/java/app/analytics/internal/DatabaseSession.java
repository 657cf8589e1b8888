/*
 * Keeps analytics state in one SQLite database opened through CacheDatabaseHelper: per-name event
 * statistics, per-name records with typed values, detail rows with marshalled blobs, per-app
 * records and their session counters, queued protobuf bundles and events, a counter table and scan
 * configurations. Every table name, column name, SQL fragment and log message comes from the
 * static columnNames table by index, so a writer and the reader of the same table only line up
 * while both use the same indexes. Most methods call stop() and checkInitialized() and then get
 * the database from getDatabase(), which logs and rethrows open failures. Most readers and writers
 * catch SQLiteException, log it and return null, false, zero or an empty list, while queryLong and
 * queryLongOrDefault log and rethrow. Callers can group calls with beginTransaction,
 * setTransactionSuccessful and endTransaction; incrementCounter and replaceEntries run their own
 * transaction.
 */
package app.analytics.internal;

import ads.internal.AnalyticsConfig;
import ads.internal.CacheConfigBuilder;
import ads.internal.Entry;
import ads.internal.EventParam;
import ads.internal.FlagsMessage;
import ads.internal.ItemListBuilder;
import ads.internal.LimitFeatureFlags;
import ads.internal.MessageBuilder;
import ads.internal.ProviderSingleton;
import ads.internal.ScanConfig;
import ads.internal.ServiceHolder;
import ads.internal.TextRecordBuilder;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import ads.internal.ConfigBuilder3;
import ads.internal.ConfigProto;
import ads.internal.ItemListBuilder2;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import app.service.connection.Preconditions;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;


public final class DatabaseSession extends OneShotTask {
  /**
   * Shared lookup table read by index throughout the class, both through Array.get(...).toString()
   * and through plain indexing. It supplies table names, column names, SQL fragments, query
   * limits, the database file name at 77 and log messages, so changing one entry changes every
   * query or log line that uses that index.
   */
  private static String[] columnNames;
  /**
   * columnsD through columnsK are handed out through the static getters below; INDEX_COLUMNS and
   * EXTRA_COLUMNS have no getter in this class.
   */
  public static String[] columnsD;
  public static String[] PRIMARY_COLUMNS;
  public static String[] columnsF;
  public static String[] columnsG;
  public static String[] columnsH;
  public static String[] SEARCH_COLUMNS;
  public static String[] columnsJ;
  public static String[] columnsK;
  /**
   * Instance field initializers run right after super(host) returns and before the constructor
   * body, so this timer reads appComponent.clock() before appComponent.prepare() is called.
   */
  public final ElapsedTimer cache = new ElapsedTimer(appComponent.clock());
  /**
   * Source of every SQLiteDatabase this class uses; getDatabase() asks it for a writable database
   * on each call.
   */
  public final CacheDatabaseHelper helper;
    public static String[] INDEX_COLUMNS;
  public static String[] EXTRA_COLUMNS;

  public DatabaseSession(ServiceRunner host) {
    super(host);
    // prepare() runs before the helper is built, so the context and the database name at index 77
    // are read afterwards.
    appComponent.prepare();
    // The name at index 77 is also the file that databaseExists() looks up through
    // getDatabasePath, which ties pruneExpiredSessions and deleteByIds to this same database.
    helper = new CacheDatabaseHelper(this, appComponent.context(),
        Array.get(columnNames, 77).toString());
  }

  public static String[] getColumnsF() {
    return columnsF;
  }

  public static String[] getColumnsH() {
    return columnsH;
  }

  public static String[] getColumnsG() {
    return columnsG;
  }

  public static String[] getColumnsI() {
    return SEARCH_COLUMNS;
  }

  public static String[] getColumnsJ() {
    return columnsJ;
  }

  public static String[] getColumnsK() {
    return columnsK;
  }

  // Stores the value under a fixed column; the name argument is not used.
  public static final void putValue(ContentValues values, String name, Object value) {
    // The target column is the entry at index 78, the same value column that the readers pass to
    // readColumnValue. A null value fails the not-null check; only String, Long and Double are
    // stored, so an Integer 5 or a Boolean reaches the IllegalArgumentException with message 79
    // and has to be converted to Long by the caller first.
    String column = Array.get(columnNames, 78).toString();
    Preconditions.checkNotEmpty(column);
    Preconditions.checkNotNull(value);
    if (value instanceof String) {
      values.put(column, (String) value);
      return;
    }
    if (value instanceof Long) {
      values.put(column, (Long) value);
      return;
    }
    if (!(value instanceof Double)) {
      throw new IllegalArgumentException(Array.get(columnNames, 79).toString());
    }
    values.put(column, (Double) value);
  }

  /**
   * Static accessor for the instance's timer, so code holding only a DatabaseSession reference can
   * read the same timer the field initializer created.
   */
  public static ElapsedTimer getCache(DatabaseSession session) {
    return session.cache;
  }

  public static String[] getColumnsD() {
    return columnsD;
  }

  public static String[] getColumnsE() {
    return PRIMARY_COLUMNS;
  }

  // Loads the stored bundle for the first pending entry and passes its events to the callback
  // until the callback declines one. Database errors are logged, not thrown.
  public final void readQueue(String name, long bound, long rowLimit, EventBatch callback) {
    // The callback is checked before any database access, so a null callback fails without
    // touching the database.
    Preconditions.checkNotNull(callback);
    stop();
    checkInitialized();
    String entryKey = null;
    Cursor cursor = null;
    try {
      SQLiteDatabase database = getDatabase();
      String entryVariant;
      // always true, so the second branch is never taken
      if (TextUtils.isEmpty(null)) {
        // Placeholders are bound in this order: with rowLimit 7 and bound 50 the arguments are
        // {"7", "50"}, the extra one going with the fragment at index 80, which is only added in
        // that case; with rowLimit -1 the filter is empty and only {"50"} is bound.
        String[] args = rowLimit != -1L
            ? new String[] {String.valueOf(rowLimit), String.valueOf(bound)}
            : new String[] {String.valueOf(bound)};
        String filter = rowLimit != -1L ? Array.get(columnNames, 80).toString() : "";
        cursor = database.rawQuery(Array.get(columnNames, 81).toString() + filter
            + Array.get(columnNames, 82).toString(), args);
        // No pending entry means nothing to deliver; the callback is never called and the finally
        // block closes this cursor.
        if (!cursor.moveToFirst()) {
          return;
        }
        // The first query yields both the entry key (column 0) and its variant (column 1), which
        // together select the bundle and the events below.
        entryKey = cursor.getString(0);
        entryVariant = cursor.getString(1);
        // Closed here because the same variable is reassigned by the next query; the finally block
        // only closes the last cursor assigned.
        cursor.close();
      } else {
        String[] args = rowLimit != -1L
            ? new String[] {null, String.valueOf(rowLimit)}
            : new String[] {null};
        String filter = rowLimit != -1L ? Array.get(columnNames, 83).toString() : "";
        cursor = database.rawQuery(Array.get(columnNames, 84).toString() + filter
            + Array.get(columnNames, 85).toString(), args);
        if (!cursor.moveToFirst()) {
          return;
        }
        entryVariant = cursor.getString(0);
        cursor.close();
      }

      // Bundle lookup by entry key and variant, ordered by the column at 89 and limited by the
      // value at 90; only the first row is parsed.
      cursor = database.query(Array.get(columnNames, 87).toString(),
          new String[] {Array.get(columnNames, 86).toString()},
          Array.get(columnNames, 88).toString(), new String[] {entryKey, entryVariant}, null, null,
          Array.get(columnNames, 89).toString(), Array.get(columnNames, 90).toString());
      // Without a stored bundle the events are not read either, so the callback sees neither a
      // session nor any events.
      if (!cursor.moveToFirst()) {
        appComponent.getLogger().getErrorLogger()
            .logWithArg(Array.get(columnNames, 91).toString(), Logger2.wrapString(entryKey));
        return;
      }
      byte[] blob = cursor.getBlob(0);
      ConfigProto bundle;
      try {
        // A bundle blob that does not parse is logged with the entry key and the method returns
        // before the events are read.
        bundle = ProtoUtils.mergeFromBytes(ConfigProto.newBuilder(), blob).build();
      } catch (IOException e) {
        appComponent.getLogger().getErrorLogger().logWithTwoArgs(Array.get(columnNames, 100).toString(),
            Logger2.wrapString(entryKey), e);
        return;
      }
      // A second matching row is reported as a warning; the first row's bundle is still the one
      // handed to the callback.
      if (cursor.moveToNext()) {
        appComponent.getLogger().getWarnLogger()
            .logWithArg(Array.get(columnNames, 92).toString(), Logger2.wrapString(entryKey));
      }
      cursor.close();
      Preconditions.checkNotNull(bundle);
      // The session is assigned before any addEvent call, so the callback has its bundle in hand
      // while it decides on each event.
      callback.session = bundle;

      String selection;
      String[] selectionArgs;
      // The event query applies the row limit the same way as the first query: with rowLimit 7 the
      // arguments become {entryKey, variant, "7"} and selection 93 is used, otherwise selection 88
      // with two arguments.
      if (rowLimit != -1L) {
        selection = Array.get(columnNames, 93).toString();
        selectionArgs = new String[] {entryKey, entryVariant, String.valueOf(rowLimit)};
      } else {
        selection = Array.get(columnNames, 88).toString();
        selectionArgs = new String[] {entryKey, entryVariant};
      }
      String[] columns = {
        Array.get(columnNames, 89).toString(),
        Array.get(columnNames, 94).toString(),
        Array.get(columnNames, 95).toString(),
        Array.get(columnNames, 96).toString()
      };
      // Events come back ordered by the column at 89, which is also column 0 and is passed to the
      // callback as the row id.
      cursor = database.query(Array.get(columnNames, 97).toString(), columns, selection,
          selectionArgs, null, null, Array.get(columnNames, 89).toString(), null);
      // An entry with a bundle but no events logs a warning; callback.session has already been set
      // at this point.
      if (!cursor.moveToFirst()) {
        appComponent.getLogger().getWarnLogger()
            .logWithArg(Array.get(columnNames, 99).toString(), Logger2.wrapString(entryKey));
        return;
      }
      do {
        // Column layout of this cursor: 0 row id, 1 name, 2 timestamp, 3 serialized event; name
        // and timestamp override whatever the blob held.
        long rowId = cursor.getLong(0);
        byte[] data = cursor.getBlob(3);
        ItemListBuilder2 builder;
        try {
          builder = ProtoUtils.mergeFromBytes(ads.internal.EventRecord.newBuilder(), data);
        } catch (IOException e) {
          appComponent.getLogger().getErrorLogger().logWithTwoArgs(Array.get(columnNames, 98).toString(),
              Logger2.wrapString(entryKey), e);
          // Inside a do-while, continue jumps to the moveToNext() condition, so an unparseable
          // event blob skips only that row and the loop goes on with the next one.
          continue;
        }
        builder.setName(cursor.getString(1));
        builder.setTimestamp(cursor.getLong(2));
        // The callback's false stops delivery at once; later rows stay in the table and are not
        // read.
        if (!callback.addEvent(rowId, (ads.internal.EventRecord) builder.build())) {
          return;
        }
      } while (cursor.moveToNext());
    } catch (SQLiteException e) {
      // Database errors are logged with the entry key, which is still null if the failure happened
      // before the first query returned a row.
      appComponent.getLogger().getErrorLogger()
          .logWithTwoArgs(Array.get(columnNames, 101).toString(), Logger2.wrapString(entryKey), e);
    } finally {
      // Covers every exit, including the early returns and the return from inside the loop.
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  // Returns the first column of the first row; a missing row is an error.
  public final long queryLong(String sql, String[] args) {
    // getDatabase() sits outside the try, so an open failure is logged there as a warning and
    // propagates without this method's error log.
    SQLiteDatabase database = getDatabase();
    Cursor cursor = null;
    try {
      cursor = database.rawQuery(sql, args);
      // The no-row exception is thrown inside the try, so the catch below logs it with the SQL
      // text and rethrows it; callers such as hasRows, isSetA, isSetB and the insert caps
      // therefore get an exception, not a zero, when the query yields no row.
      if (!cursor.moveToFirst()) {
        throw new SQLiteException(Array.get(columnNames, 102).toString());
      }
      return cursor.getLong(0);
    } catch (SQLiteException e) {
      appComponent.getLogger().getErrorLogger().logWithTwoArgs(Array.get(columnNames, 103).toString(), sql, e);
      throw e;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  // Returns the first column of the first row, or the default when there is no row.
  public final long queryLongOrDefault(String sql, String[] args, long defaultValue) {
    // Same shape as queryLong but an empty result is not an error: incrementCounter passes -1 as
    // the default to tell a missing row from a stored 0, and getPendingCount, getLongValue and
    // getLongFor pass 0.
    SQLiteDatabase database = getDatabase();
    Cursor cursor = null;
    try {
      cursor = database.rawQuery(sql, args);
      if (!cursor.moveToFirst()) {
        return defaultValue;
      }
      return cursor.getLong(0);
    } catch (SQLiteException e) {
      // Query errors other than an empty result are still logged and rethrown to the caller.
      appComponent.getLogger().getErrorLogger().logWithTwoArgs(Array.get(columnNames, 103).toString(), sql, e);
      throw e;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * These three wrappers act on the database returned by getDatabase(); a caller that begins a
   * transaction must reach endTransaction, normally from a finally block, and only a prior
   * setTransactionSuccessful keeps the changes.
   */
  public final void beginTransaction() {
    checkInitialized();
    getDatabase().beginTransaction();
  }

  public final void setTransactionSuccessful() {
    checkInitialized();
    getDatabase().setTransactionSuccessful();
  }

  public final void endTransaction() {
    checkInitialized();
    getDatabase().endTransaction();
  }

  public final SQLiteDatabase getDatabase() {
    // Called by every database access in the class, including the wrappers, so stop() runs on each
    // of those paths as well.
    stop();
    try {
      return helper.getWritableDatabase();
    } catch (SQLiteException e) {
      // Open failures are logged as warnings here and rethrown; callers that call this inside
      // their own try also log them at error level.
      appComponent.getLogger().getWarnLogger().logWithArg(Array.get(columnNames, 104).toString(), e);
      throw e;
    }
  }

  // Reads the single stored row for the key and name; returns null when absent or on error.
  public final EventStats getEventStats(String key, String name) {
    // Empty key or name is rejected by the precondition checks before any query is made.
    Preconditions.checkNotEmpty(key);
    Preconditions.checkNotEmpty(name);
    stop();
    checkInitialized();
    // Column order here fixes the cursor indexes read below: 105, 106, 107, 0, 2, 4, 6, 8, 10, the
    // same columns insertPage writes from maxValue2, maxValue3, sum, maxValue, minValue, maxTime,
    // lastTime, flag and count.
    String[] names = new String[9];
    names[0] = Array.get(columnNames, 105).toString();
    names[1] = Array.get(columnNames, 106).toString();
    names[2] = Array.get(columnNames, 107).toString();
    names[3] = Array.get(columnNames, 0).toString();
    names[4] = Array.get(columnNames, 2).toString();
    names[5] = Array.get(columnNames, 4).toString();
    names[6] = Array.get(columnNames, 6).toString();
    names[7] = Array.get(columnNames, 8).toString();
    names[8] = Array.get(columnNames, 10).toString();
    List<String> list = Arrays.asList(names);
    ArrayList<String> columns = new ArrayList<>(list);
    Cursor cursor = null;
    try {
      SQLiteDatabase database = getDatabase();
      cursor = database.query(Array.get(columnNames, 108).toString(),
          columns.toArray(new String[0]), Array.get(columnNames, 109).toString(),
          new String[] {key, name}, null, null, null);
      if (!cursor.moveToFirst()) {
        return null;
      }
      long firstLong = cursor.getLong(0);
      long secondLong = cursor.getLong(1);
      long thirdLong = cursor.getLong(2);
      // Column 3 reads NULL as 0, columns 4 to 6 keep NULL as a null Long, and column 8 reads NULL
      // as 0; for example a row whose column 4 is NULL and column 8 holds 12 gives firstOptional
      // null and lastLong 12.
      long optionalLong = cursor.isNull(3) ? 0L : cursor.getLong(3);
      Long firstOptional = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
      Long secondOptional = cursor.isNull(5) ? null : Long.valueOf(cursor.getLong(5));
      Long thirdOptional = cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6));
      // A stored 1 gives TRUE, any other number gives FALSE, and NULL gives a null Boolean.
      Boolean flag = !cursor.isNull(7) ? Boolean.valueOf(cursor.getLong(7) == 1L) : null;
      long lastLong = !cursor.isNull(8) ? cursor.getLong(8) : 0L;
      // lastLong (column 10) goes in the fifth constructor slot, ahead of thirdLong (column 107),
      // so a change to either column list must keep this argument order in step.
      EventStats result = new EventStats(key, name, firstLong, secondLong, lastLong,
          thirdLong, optionalLong, firstOptional, secondOptional, thirdOptional, flag);
      if (cursor.moveToNext()) {
        appComponent.getLogger().getErrorLogger()
            .logWithArg(Array.get(columnNames, 110).toString(), Logger2.wrapString(key));
      }
      return result;
    } catch (SQLiteException e) {
      // Because errors also return null, a caller cannot tell a missing row from a failed query by
      // the result alone.
      appComponent.getLogger().getErrorLogger().logWithThreeArgs(Array.get(columnNames, 111).toString(),
          Logger2.wrapString(key), appComponent.nameFormatter().formatName(name), e);
      return null;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

    public final void insertPage(EventStats stats) {
        // Writes one EventStats row into the table getEventStats reads (index 108), using the same
        // eleven columns that method's selection and column list use.
        Preconditions.checkNotNull(stats);
        checkInitialized();
        checkInitialized();
        ContentValues values = new ContentValues();
        String name = stats.name;
        values.put(Array.get(columnNames, 112).toString(), name);
        String origin = stats.origin;
        values.put(Array.get(columnNames, 94).toString(), origin);
        Long longRecord = stats.maxValue2;
        values.put(Array.get(columnNames, 105).toString(), longRecord);
        Long longRecord1 = stats.maxValue3;
        values.put(Array.get(columnNames, 106).toString(), longRecord1);
        Long longRecord2 = stats.sum;
        values.put(Array.get(columnNames, 107).toString(), longRecord2);
        Long longRecord3 = stats.maxValue;
        values.put(Array.get(columnNames, 0).toString(), longRecord3);
        Long longRecord4 = stats.minValue;
        values.put(Array.get(columnNames, 2).toString(), longRecord4);
        Long longRecord5 = stats.maxTime;
        values.put(Array.get(columnNames, 4).toString(), longRecord5);
        Long longRecord6 = stats.lastTime;
        values.put(Array.get(columnNames, 6).toString(), longRecord6);
        Long longRecord7 = stats.count;
        values.put(Array.get(columnNames, 10).toString(), longRecord7);
        Boolean bool = stats.flag;
        // Only a TRUE flag is stored as 1; FALSE and null both become NULL, so a flag written as
        // FALSE reads back through getEventStats as null, not FALSE.
        Long valueOf = bool != null && bool.booleanValue() ? (long) 1 : null;
        values.put(Array.get(columnNames, 8).toString(), valueOf);
        try {
            SQLiteDatabase db = getDatabase();
            // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so an existing row with the
            // same key is replaced; a -1 result is only logged and the method returns normally.
            if (db.insertWithOnConflict(Array.get(columnNames, 108).toString(), null, values, 5) == -1L) {
                appComponent.getLogger().getErrorLogger().logWithArg(
                        Array.get(columnNames, 113).toString(),
                        Logger2.wrapString(stats.name));
            }
        } catch (SQLiteException e) {
            // Database errors are logged with the name and swallowed, so callers get no signal
            // that the write failed.
            appComponent.getLogger().getErrorLogger().logWithTwoArgs(
                    Array.get(columnNames, 114).toString(),
                    Logger2.wrapString(stats.name),
                    e);
        }
    }

    public final void deleteEntry(String name, String origin) {
        // Deletes from the table that insertRecord writes and findEntry reads (index 115), with
        // the same two-argument selection 109 that findEntry uses.
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(origin);
        checkInitialized();
        checkInitialized();
        try {
            SQLiteDatabase db = getDatabase();
            String[] args = new String[2];
            args[0] = name;
            args[1] = origin;
            db.delete(
                    Array.get(columnNames, 115).toString(),
                    Array.get(columnNames, 109).toString(),
                    args);
        } catch (SQLiteException e) {
            // The deleted-row count is discarded and errors are only logged; the origin is passed
            // through the sanitizer before logging.
            appComponent.getLogger().getErrorLogger().logWithThreeArgs(
                    Array.get(columnNames, 116).toString(),
                    Logger2.wrapString(name),
                    appComponent.getSanitizer().sanitizeName(origin),
                    e);
        }
    }

    public final boolean insertRecord(EventRecord record) {
        Preconditions.checkNotNull(record);
        checkInitialized();
        checkInitialized();
        // Looks up by record name and event; the count caps below are only applied when no such
        // row exists, so replacing an existing record never fails on the cap.
        EventRecord existing = findEntry(record.name, record.event);
        if (existing == null) {
            // Public parameter names are counted per name with query 117; other events except the
            // one equal to string 118 are counted per name and origin with query 119; the event
            // equal to string 118 has no cap.
            if (BundleFetcher.isPublicParamName(record.event)) {
                String[] args = new String[1];
                args[0] = record.name;
                long entryCount = queryLong(
                        Array.get(columnNames, 117).toString(),
                        args);
                MetadataFlags flags = appComponent.getMetadataFlags();
                String name = record.name;
                LimitFeatureFlags.ensureInitialized();
                // With configurableLimitFlag off the cap is 25, so a name that already has 25 such
                // rows gets false; with the flag on the cap is what getClampedInt returns for
                // pageLimit with bounds 25 and 100.
                if (entryCount >= (flags.getBooleanFlag(null, FlagRegistry.configurableLimitFlag)
                        ? flags.getClampedInt(name, FlagRegistry.pageLimit, 25, 100) : 25)) {
                    return false;
                }
            } else if (!Array.get(columnNames, 118).toString().equals(record.event)) {
                String[] args2 = new String[2];
                args2[0] = record.name;
                args2[1] = record.origin;
                long originCount = queryLong(
                        Array.get(columnNames, 119).toString(),
                        args2);
                appComponent.getMetadataFlags();
                // A fixed cap of 25 rows per name and origin; reaching it returns false without
                // writing anything.
                if (originCount >= 25L) {
                    return false;
                }
            }
        }
        // Columns written: 112 name, 12 origin, 94 event, 120 timestamp and the value column from
        // putValue, the same columns findEntry and listEntries read back.
        ContentValues values = new ContentValues();
        String name2 = record.name;
        values.put(Array.get(columnNames, 112).toString(), name2);
        String origin2 = record.origin;
        values.put(Array.get(columnNames, 12).toString(), origin2);
        String event = record.event;
        values.put(Array.get(columnNames, 94).toString(), event);
        Long longRecord = record.timestamp;
        values.put(Array.get(columnNames, 120).toString(), longRecord);
        Object value = record.value;
        // putValue runs outside the try below, so a value that is not String, Long or Double
        // throws IllegalArgumentException out of this method instead of being logged.
        putValue(values, Array.get(columnNames, 78).toString(), value);
        try {
            SQLiteDatabase db = getDatabase();
            if (db.insertWithOnConflict(Array.get(columnNames, 115).toString(), null, values, 5) == -1L) {
                appComponent.getLogger().getErrorLogger().logWithArg(
                        Array.get(columnNames, 121).toString(),
                        Logger2.wrapString(record.name));
            }
        } catch (SQLiteException e) {
            appComponent.getLogger().getErrorLogger().logWithTwoArgs(
                    Array.get(columnNames, 122).toString(),
                    Logger2.wrapString(record.name),
                    e);
        }
        // True means the cap did not block the write; an insert that returned -1 or threw is
        // logged but still ends here with true.
        return true;
    }

    public final EventRecord findEntry(String name, String origin) {
        // Both arguments must be non-empty; insertRecord passes the record's event as the second
        // one and addDetail passes the detail value's name.
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(origin);
        checkInitialized();
        checkInitialized();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getDatabase();
            String[] columns = new String[3];
            columns[0] = Array.get(columnNames, 120).toString();
            columns[1] = Array.get(columnNames, 78).toString();
            columns[2] = Array.get(columnNames, 12).toString();
            String[] args = new String[2];
            args[0] = name;
            args[1] = origin;
            // Reads timestamp (120), value (78) and origin (12) for the row matching the two
            // arguments in table 115.
            cursor = db.query(
                    Array.get(columnNames, 115).toString(),
                    columns,
                    Array.get(columnNames, 109).toString(),
                    args, null, null, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            long decodeLong = cursor.getLong(0);
            // readColumnValue gives null for a NULL or blob cell, and this method keeps such a row
            // with a null value, unlike listEntries and queryEntries which drop it.
            Object readColumnValue = readColumnValue(cursor, 1);
            String string = cursor.getString(2);
            // The constructor takes name, origin, event, timestamp, value: the stored origin goes
            // second and the second argument of this method goes third.
            EventRecord eventRecord = new EventRecord(name, string, origin, decodeLong, readColumnValue);
            if (cursor.moveToNext()) {
                appComponent.getLogger().getErrorLogger().logWithArg(
                        Array.get(columnNames, 123).toString(),
                        Logger2.wrapString(name));
            }
            return eventRecord;
        } catch (SQLiteException e) {
            appComponent.getLogger().getErrorLogger().logWithThreeArgs(
                    Array.get(columnNames, 124).toString(),
                    Logger2.wrapString(name),
                    appComponent.getSanitizer().sanitizeName(origin),
                    e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final List<EventRecord> listEntries(String name) {
        // Returns every record for the name from table 115, ordered by column 89 and limited by
        // the limit string at index 125.
        Preconditions.checkNotEmpty(name);
        checkInitialized();
        checkInitialized();
        List<EventRecord> arrayList = new ArrayList<>();
        String limit = Array.get(columnNames, 125).toString();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getDatabase();
            String table = Array.get(columnNames, 115).toString();
            String[] columns = new String[4];
            // Cursor indexes follow this order: 0 event, 1 origin, 2 timestamp, 3 value.
            columns[0] = Array.get(columnNames, 94).toString();
            columns[1] = Array.get(columnNames, 12).toString();
            columns[2] = Array.get(columnNames, 120).toString();
            columns[3] = Array.get(columnNames, 78).toString();
            String selection = Array.get(columnNames, 126).toString();
            String[] args = new String[1];
            args[0] = name;
            String orderBy = Array.get(columnNames, 89).toString();
            appComponent.getMetadataFlags();
            cursor = db.query(table, columns, selection, args, null, null, orderBy, limit);
            if (!cursor.moveToFirst()) {
                return arrayList;
            }
            do {
                String string = cursor.getString(0);
                String string2 = cursor.getString(1);
                // A NULL origin is normalised to the empty string so each returned record carries
                // a non-null origin.
                if (string2 == null) {
                    string2 = "";
                }
                long j = cursor.getLong(2);
                Object readColumnValue = readColumnValue(cursor, 3);
                // Rows whose value reads as null are logged and skipped rather than returned with
                // a null value.
                if (readColumnValue != null) {
                    arrayList.add(new EventRecord(name, string2, string, j, readColumnValue));
                } else {
                    appComponent.getLogger().getErrorLogger().logWithArg(
                            Array.get(columnNames, 127).toString(),
                            Logger2.wrapString(name));
                }
            } while (cursor.moveToNext());
            return arrayList;
        } catch (SQLiteException e) {
            appComponent.getLogger().getErrorLogger().logWithTwoArgs(
                    Array.get(columnNames, 128).toString(),
                    Logger2.wrapString(name),
                    e);
            // On a database error the result depends on emptyOnErrorFlag for this name: on gives
            // an empty list, off gives null, so callers must handle both null and empty.
            ProviderSingleton.prefetch();
            boolean emptyOnError = true;
            if (!appComponent.getMetadataFlags().getBooleanFlag(name, FlagRegistry.emptyOnErrorFlag)) {
                emptyOnError = false;
            }
            if (!emptyOnError) {
                return null;
            }
            return Collections.emptyList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final List<EventRecord> queryEntries(String name, String origin, String event) {
        // Only the name is required; empty origin or event just leave their condition out of the
        // query.
        Preconditions.checkNotEmpty(name);
        checkInitialized();
        checkInitialized();
        List<EventRecord> arrayList = new ArrayList<>();
        String limit = Array.get(columnNames, 129).toString();
        Cursor cursor = null;
        String str = origin;
        try {
            List<String> arrayList2 = new ArrayList<>(3);
            arrayList2.add(name);
            // Selection text and argument list grow together: with origin "a" and event "e" the
            // arguments are {name, "a", "e" plus the string at 131} and the selection is fragment
            // 126 followed by 130 and 132, one placeholder set per argument.
            StringBuilder sb = new StringBuilder(Array.get(columnNames, 126).toString());
            if (!TextUtils.isEmpty(origin)) {
                arrayList2.add(origin);
                sb.append(Array.get(columnNames, 130).toString());
            }
            if (!TextUtils.isEmpty(event)) {
                arrayList2.add(String.valueOf(event).concat(Array.get(columnNames, 131).toString()));
                sb.append(Array.get(columnNames, 132).toString());
            }
            String[] args = arrayList2.toArray(new String[arrayList2.size()]);
            SQLiteDatabase db = getDatabase();
            String table = Array.get(columnNames, 115).toString();
            String[] columns = {Array.get(columnNames, 94).toString(),
                    Array.get(columnNames, 120).toString(),
                    Array.get(columnNames, 78).toString(),
                    Array.get(columnNames, 12).toString()};
            String selection = sb.toString();
            String orderBy = Array.get(columnNames, 89).toString();
            appComponent.getMetadataFlags();
            cursor = db.query(table, columns, selection, args, null, null, orderBy, limit);
            if (cursor.moveToFirst()) {
                do {
                    // Stops reading at 1000 collected records; the cap is checked before each row
                    // is decoded, so at most 1000 records are returned.
                    int size = arrayList.size();
                    appComponent.getMetadataFlags();
                    if (size >= 1000) {
                        LevelLogger errorLog = appComponent.getLogger().getErrorLogger();
                        String message = Array.get(columnNames, 133).toString();
                        appComponent.getMetadataFlags();
                        errorLog.logWithArg(message, 1000);
                        break;
                    }
                    String string = cursor.getString(0);
                    long j = cursor.getLong(1);
                    Object readColumnValue = readColumnValue(cursor, 2);
                    // str holds the origin of the row being read, so an error log after the first
                    // row names the last origin seen rather than the origin argument.
                    str = cursor.getString(3);
                    // Rows with a NULL or blob value are logged with name, origin and event and
                    // left out of the result.
                    if (readColumnValue == null) {
                        appComponent.getLogger().getErrorLogger().logWithThreeArgs(
                                Array.get(columnNames, 134).toString(),
                                Logger2.wrapString(name),
                                str,
                                event);
                    } else {
                        arrayList.add(new EventRecord(name, str, string, j, readColumnValue));
                    }
                } while (cursor.moveToNext());
            }
            return arrayList;
        } catch (SQLiteException e) {
            // Error handling matches listEntries: the emptyOnErrorFlag for the name chooses
            // between an empty list and null.
            appComponent.getLogger().getErrorLogger().logWithThreeArgs(
                    Array.get(columnNames, 135).toString(),
                    Logger2.wrapString(name),
                    str,
                    e);
            ProviderSingleton.prefetch();
            boolean emptyOnError = true;
            if (!appComponent.getMetadataFlags().getBooleanFlag(name, FlagRegistry.emptyOnErrorFlag)) {
                emptyOnError = false;
            }
            if (!emptyOnError) {
                return null;
            }
            return Collections.emptyList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final boolean addDetail(EventParcel detail) {
        // Writes one detail row into table 146, the table findRecord, queryRecords and
        // deleteRecords use.
        Preconditions.checkNotNull(detail);
        checkInitialized();
        checkInitialized();
        // The existence check uses findEntry, which reads table 115, keyed by the detail name and
        // its value's name; only when that returns null is the count from query 136 compared with
        // the fixed cap of 1000.
        EventRecord existing = findEntry(detail.name, detail.value.name);
        if (existing == null) {
            String[] args = new String[1];
            args[0] = detail.name;
            long detailCount = queryLong(Array.get(columnNames, 136).toString(), args);
            appComponent.getMetadataFlags();
            // With 1000 or more counted rows the detail is refused with false and nothing is
            // written.
            if (detailCount >= 1000L) {
                return false;
            }
        }
        ContentValues values = new ContentValues();
        String name = detail.name;
        // Column layout that findRecord and queryRecords read back: 12 tag, 94 value name, 78
        // value, 137 enabled, 138 source, 139 endTime, 140 startMarker, 141 startTime, 142
        // endMarker, 143 value timestamp, 144 duration, 145 extra.
        values.put(Array.get(columnNames, 112).toString(), name);
        values.put(Array.get(columnNames, 12).toString(), detail.tag);
        values.put(Array.get(columnNames, 94).toString(), detail.value.name);
        Object value = detail.value.getValue();
        // Runs outside the try, so an unsupported value type throws out of addDetail instead of
        // being logged.
        putValue(values, Array.get(columnNames, 78).toString(), value);
        values.put(Array.get(columnNames, 137).toString(), detail.enabled);
        values.put(Array.get(columnNames, 138).toString(), detail.source);
        values.put(Array.get(columnNames, 139).toString(), detail.endTime);
        // The three marker and extra objects are stored as marshalled byte blobs; the readers turn
        // them back into ParcelableEntry objects with unmarshall and ParcelableEntry.CREATOR.
        values.put(Array.get(columnNames, 140).toString(), appComponent.getUtils().marshall(detail.startMarker));
        values.put(Array.get(columnNames, 141).toString(), detail.startTime);
        values.put(Array.get(columnNames, 142).toString(), appComponent.getUtils().marshall(detail.endMarker));
        values.put(Array.get(columnNames, 143).toString(), detail.value.timestamp);
        values.put(Array.get(columnNames, 144).toString(), detail.duration);
        values.put(Array.get(columnNames, 145).toString(), appComponent.getUtils().marshall(detail.extra));
        try {
            SQLiteDatabase db = getDatabase();
            if (db.insertWithOnConflict(Array.get(columnNames, 146).toString(),
                    null, values, 5) == -1L) {
                appComponent.getLogger().getErrorLogger().logWithArg(
                        Array.get(columnNames, 147).toString(),
                        Logger2.wrapString(detail.name));
            }
        } catch (SQLiteException e) {
            appComponent.getLogger().getErrorLogger().logWithTwoArgs(
                    Array.get(columnNames, 148).toString(),
                    Logger2.wrapString(detail.name),
                    e);
        }
        // Returns true once past the cap check, even when the insert was logged as failed.
        return true;
    }


     public final EventParcel findRecord(String appId, String name) {
          // Reads the single detail row for the app id and name from table 146; both must be
          // non-empty.
          Preconditions.checkNotEmpty(appId);
         Preconditions.checkNotEmpty(name);
         stop();
         checkInitialized();

           Cursor cursor = null;

         try {
                SQLiteDatabase db = getDatabase();
                  // The column order sets the cursor indexes used below and matches the columns
                  // addDetail writes, minus the name and value-name columns that come from the
                  // arguments.
                  final String[] queryColumns = {columnNames[12], columnNames[78], columnNames[137], columnNames[138], columnNames[139], columnNames[140], columnNames[141], columnNames[142], columnNames[143], columnNames[144], columnNames[145]};
                  cursor = db.query(columnNames[146], queryColumns, columnNames[109], new String[]{appId, name}, null, null, null);
                  if (!cursor.moveToFirst()) {
                       return null;
                  }
                  final String lastLocale = cursor.getString(0);
                  final Object localeValue = readColumnValue(cursor, 1);
                  // Any non-zero stored integer reads as enabled.
                  final boolean isLocale = (cursor.getInt(2) != 0) ? true : false;
                  final String localeColumn = cursor.getString(3);
                  final long localeVersion = cursor.getLong(4);
                  // Blob columns 5, 7 and 10 are turned back into ParcelableEntry objects through
                  // the provider's event helper.
                  final ParcelableEntry extraEntry = provider.getEventHelper().unmarshall(cursor.getBlob(5), ParcelableEntry.CREATOR);
                  final long extraTime = cursor.getLong(6);
                  final ParcelableEntry extraParcel = provider.getEventHelper().unmarshall(cursor.getBlob(7), ParcelableEntry.CREATOR);
                  final long extraTsMs = cursor.getLong(8);
                  final long extraVersion = cursor.getLong(9);
                  final ParcelableEntry extraPayload = provider.getEventHelper().unmarshall(cursor.getBlob(10), ParcelableEntry.CREATOR);
                  // The record value is rebuilt from the name argument, the timestamp at column 8
                  // and the value at column 1, with the tag from column 0 as its last argument.
                  final ParcelableValue recordValue = new ParcelableValue(name, extraTsMs, localeValue, lastLocale);
                  // Argument order mirrors addDetail: startTime (column 6) goes fourth, endTime
                  // (column 4) goes eighth, duration (column 9) goes tenth.
                  final EventParcel result = new EventParcel(appId, lastLocale, recordValue, extraTime, isLocale, localeColumn, extraEntry, localeVersion, extraParcel, extraVersion, extraPayload);
                  // More than one row for the same key is reported but ignored.
                  if (cursor.moveToNext()) {
                       appComponent.getLogger().getErrorLogger().logWithTwoArgs(columnNames[149], Logger2.wrapString(appId), appComponent.getFormatter().formatName(name));
                  }

                  return result;
          }

          catch (SQLiteException e)
          {
                final LevelLogger logger = appComponent.getLogger().getErrorLogger();
                // Errors are logged with the app id and formatted name and read as absent, so null
                // covers both cases.
                logger.log(columnNames[150], Logger2.wrapString(appId), appComponent.getFormatter().formatName(name), e);

                return null;
          }
         finally {
               if (cursor != null) {
                    cursor.close();
               }
          }
     }


     public final int deleteRecords(String appId, String eventName)
     {
          Preconditions.checkNotEmpty(appId);
          Preconditions.checkNotEmpty(eventName);
          stop();
          checkInitialized();
         int i = 0;
          try
          {
                 int i3 = getDatabase().delete(columnNames[146], columnNames[109], new String[] { appId, eventName });
               i = i3;
          }

          catch (SQLiteException e)
          {
                 // On a database error the count stays 0, the same result as when nothing matched.
                 appComponent.getLogger().getErrorLogger().logWithThreeArgs(columnNames[151], Logger2.wrapString(appId), appComponent.getFormatter().formatName(eventName), e);
          }

          return i;
     }





     public final List<EventParcel> queryByKeys(String appId, String key, String keyPrefix)
     {
          Preconditions.checkNotEmpty(appId);
          stop();
          checkInitialized();
          ArrayList args = new ArrayList(3);
          args.add(appId);
           StringBuilder where = new StringBuilder(columnNames[126]);
          if (!TextUtils.isEmpty(key))
          {
               args.add(key);
             where.append(columnNames[130]);
          }
          if (!TextUtils.isEmpty(keyPrefix))
          {
               args.add(String.valueOf(keyPrefix).concat(columnNames[131]));
               where.append(columnNames[132]);
          }
          String[] whereArgs = (String[])args.toArray(new String[args.size()]);
          return queryRecords(where.toString(), whereArgs);
     }


     public final List<EventParcel> queryRecords(String whereClause, String[] whereArgs)
     {
        List<EventParcel> resultList;
          Cursor cursor = null;
          stop();
          checkInitialized();
          resultList = new ArrayList();

          // Passed as the LIMIT argument of the query below.
          String esc = columnNames[129];

          try
          {
                SQLiteDatabase db = getDatabase();

                 String orderByColumnManipulated = (String)Array.get(columnNames, 89);

                  appComponent.getConfig();
                  // Column order: 112 name, 12 tag, 94 value name, 78 value, then 137 to 145 as in
                  // findRecord, so cursor indexes here are findRecord's plus three.
                  Cursor c = db.query((String)Array.get(columnNames, 146), new String[] { (String)Array.get(columnNames, 112), columnNames[12], columnNames[94], columnNames[78], columnNames[137], columnNames[138], columnNames[139], columnNames[140], columnNames[141], columnNames[142], columnNames[143], columnNames[144], columnNames[145] }, whereClause, whereArgs, null, null, orderByColumnManipulated, esc);

              cursor = c;
              boolean hasRows = cursor.moveToFirst();
               if (hasRows)
                {
                     do
                     {
                           int size = resultList.size();
                           appComponent.getConfig();
                           // Rows past the cap are dropped and the cap is reported.
                           if (size >= 1000) {
                                 LevelLogger logger = appComponent.getLogger().getErrorLogger();
                                 String message = columnNames[152];
                                 appComponent.getConfig();
                                 logger.logWithArg(message, 1000);
                                 break;
                           }
                           // Column 2 is the value name and becomes the ParcelableValue's name;
                           // column 1 is both the parcel's tag and the value's last argument.
                           String name2 = cursor.getString(0);
                           String origin2 = cursor.getString(1);
                          String appId2 = cursor.getString(2);
                          Object value = readColumnValue(cursor, 3);
                          boolean flag;
                           flag = (cursor.getInt(4) != 0) ? true : false;

                           String label = cursor.getString(5);
                           long eventId = cursor.getLong(6);
                           ParcelableEntry parcel2 = provider.getEventHelper().unmarshall(cursor.getBlob(7), ParcelableEntry.CREATOR);
                           long eventTime = cursor.getLong(8);
                           ParcelableEntry parcelV2 = provider.getEventHelper().unmarshall(cursor.getBlob(9), ParcelableEntry.CREATOR);
                           long valueTime = cursor.getLong(10);
                            // Column 12 is the extra blob and column 11, read inline below, is the
                            // duration, matching the order of the column list.
                            ParcelableEntry vB = provider.getEventHelper().unmarshall(cursor.getBlob(12), ParcelableEntry.CREATOR);
                         ParcelableValue vC = new ParcelableValue(appId2, valueTime, value, origin2);
                         // Same constructor order as in findRecord: startTime (column 8), then
                         // enabled, source, startMarker, endTime (column 6), endMarker, duration
                         // and extra.
                         EventParcel eventParcelTemp = new EventParcel(name2, origin2, vC, eventTime, flag, label, parcel2, eventId, parcelV2, cursor.getLong(11), vB);

                            resultList.add(eventParcelTemp);
                     }
                     while (cursor.moveToNext());

                }

               return resultList;
          }


          catch (SQLiteException e)
          {

                // Unlike queryEntries, a database error here always gives an empty list, never
                // null.
                appComponent.getLogger().getErrorLogger().logWithArg(columnNames[153], e);


               return Collections.emptyList();
          }


         finally
          {
                  if (cursor != null) {
                         cursor.close();
                     }

         }

     }



     public final AppRecord findItem(String appId)
     {
          Cursor cursor = null;
          Preconditions.checkNotEmpty(appId);
          stop();
          checkInitialized();
          try
          {
             SQLiteDatabase db = getDatabase();
             AppRecord state;
               // Twenty-eight columns in the same order storeEvent writes them, so cursor index n
               // here matches the n-th column storeEvent writes after the package name.
               final String[] sessionColumns = new String[28];
               sessionColumns[0] = columnNames[154];
               sessionColumns[1] = columnNames[155];
               sessionColumns[2] = columnNames[156];
               sessionColumns[3] = columnNames[157];
               sessionColumns[4] = columnNames[24];
               sessionColumns[5] = columnNames[158];
               sessionColumns[6] = columnNames[14];
                sessionColumns[7] = columnNames[16];
               sessionColumns[8] = columnNames[18];
               sessionColumns[9] = columnNames[20];
               sessionColumns[10] = columnNames[22];
               sessionColumns[11] = columnNames[26];
                sessionColumns[12] = columnNames[28];
               sessionColumns[13] = columnNames[30];
               sessionColumns[14] = columnNames[32];
                sessionColumns[15] = columnNames[36];
               sessionColumns[16] = columnNames[38];
                sessionColumns[17] = columnNames[40];
                sessionColumns[18] = columnNames[42];
               sessionColumns[19] = columnNames[44];
               sessionColumns[20] = columnNames[46];
                sessionColumns[21] = columnNames[48];
               sessionColumns[22] = columnNames[50];
                sessionColumns[23] = columnNames[52];
                sessionColumns[24] = columnNames[56];

                sessionColumns[25] = columnNames[60];
               sessionColumns[26] = columnNames[62];
                sessionColumns[27] = columnNames[64];

                  cursor = db.query(columnNames[159], sessionColumns, columnNames[126], new String[]{appId}, null, null, null);
               if (cursor.moveToFirst())
                {
                    state = new AppRecord(appComponent, appId);
                    state.setGmpAppId(cursor.getString(0));
                    state.setFirebaseInstanceId(cursor.getString(1));
                    state.setGoogleAppId(cursor.getString(2));

                    state.setSessionCount(cursor.getLong(3));
                    state.setLastEventTime(cursor.getLong(4));
                    state.setEventCount(cursor.getLong(5));
                    state.setInstallReferrer(cursor.getString(6));
                    state.setExperimentId(cursor.getString(7));

                    state.setInstallTime(cursor.getLong(8));
                    state.setLastDeepLinkTime(cursor.getLong(9));
                    // A NULL appUpdated cell reads as true; only a stored 0 gives false.
                    state.setAppUpdated((cursor.isNull(10)) || (cursor.getInt(10) != 0));
                    state.setLastPauseTime(cursor.getLong(11));

                    state.setLastResumeTime(cursor.getLong(12));
                    state.setLastActivityTime(cursor.getLong(13));
                    state.setLastScreenTime(cursor.getLong(14));
                    state.setFirstOpenTime(cursor.getLong(15));

                    state.setLastBundleTime(cursor.getLong(16));

                    // A NULL cell becomes Integer.MIN_VALUE (-2147483648), and the stored value is
                    // read with getInt.
                    state.setLastExperimentTime(cursor.isNull(17) ? -2147483648L : cursor.getInt(17));
                    state.setAppStore(cursor.getString(18));
                    state.setLastLogTime(cursor.getLong(19));
                    state.setFirstSeenTime(cursor.getLong(20));
                    state.setAppInstanceId(cursor.getString(21));
                    // Column 22 is only read while MEASUREMENT_TIME_REMOVED is off; with it on the
                    // record keeps whatever value the constructor gave it.
                    if (!appComponent.getConfig().isEnabled(null, FlagRegistry.MEASUREMENT_TIME_REMOVED)) {
                        state.setLastMeasurementTime(cursor.isNull(22) ? 0L : cursor.getLong(22));
                    }
                     // Like appUpdated, a NULL enabled cell reads as true.
                     state.setEnabled((cursor.isNull(23)) || (cursor.getInt(23) != 0));

                    state.setAdwordsId(cursor.getString(24));
                     // A NULL time zone offset reads as 0.
                     state.setTimeZoneOffset(cursor.isNull(25) ? 0L : cursor.getLong(25));
                     if (!cursor.isNull(26))
                        state.setUserAttributes(Arrays.asList(cursor.getString(26).split(columnNames[160], -1)));
                   ServiceHolder.flush();
                    // The OS version column is read only when OS_VERSION_ENABLED is on for this
                    // app id.
                    if (appComponent.getConfig().isEnabled(appId, FlagRegistry.OS_VERSION_ENABLED)) {
                         state.setOsVersion(cursor.getString(27));
                     }
                    // Called after all setters, just before the record is returned.
                    state.clearDirty();
                     // More than one row for the same app is reported but ignored.
                     if (cursor.moveToNext()) {
                           appComponent.getLogger().getErrorLogger().logWithArg(columnNames[161], Logger2.wrapString(appId));
                     }
                     return state;
                }

              // No row for the app id gives null; errors below also give null.
              return null;
          }
          catch (SQLiteException e)
          {
               appComponent.getLogger().getErrorLogger().logWithTwoArgs(columnNames[162], Logger2.wrapString(appId), e);

              return null;
          }

        finally
          {
              if (cursor != null)
                  cursor.close();
          }

      }

  public final void storeEvent(AppRecord event) {
    // Writes the app record into table 159: an update by package name first, then an insert when
    // no row was updated.
    String TABLE_NAME = Array.get(columnNames, 159).toString();
    Preconditions.checkNotNull(event);
    stop();
    checkInitialized();
    ContentValues values = new ContentValues();
    // Column 112 holds the package name, which is both the update key and part of the inserted
    // row.
    values.put(Array.get(columnNames, 112).toString(), event.getPackageName());
    values.put(Array.get(columnNames, 154).toString(), event.getGmpAppId());
    values.put(Array.get(columnNames, 155).toString(), event.getFirebaseInstanceId());
    values.put(Array.get(columnNames, 156).toString(), event.getGoogleAppId());
    values.put(Array.get(columnNames, 157).toString(), event.getSessionCount());
    values.put(Array.get(columnNames, 24).toString(), event.getLastEventTime());
    values.put(Array.get(columnNames, 158).toString(), event.getEventCount());
    values.put(Array.get(columnNames, 14).toString(), event.getInstallReferrer());
    values.put(Array.get(columnNames, 16).toString(), event.getExperimentId());
    values.put(Array.get(columnNames, 18).toString(), event.getInstallTime());
    values.put(Array.get(columnNames, 20).toString(), event.getLastDeepLinkTime());
    values.put(Array.get(columnNames, 22).toString(), event.isAppUpdated());
    values.put(Array.get(columnNames, 26).toString(), event.getLastPauseTime());
    values.put(Array.get(columnNames, 28).toString(), event.getLastResumeTime());
    values.put(Array.get(columnNames, 30).toString(), event.getLastActivityTime());
    values.put(Array.get(columnNames, 32).toString(), event.getLastScreenTime());
    values.put(Array.get(columnNames, 36).toString(), event.getFirstOpenTime());
    values.put(Array.get(columnNames, 38).toString(), event.getLastBundleTime());
    values.put(Array.get(columnNames, 40).toString(), event.getLastExperimentTime());
    values.put(Array.get(columnNames, 42).toString(), event.getAppStore());
    values.put(Array.get(columnNames, 44).toString(), event.getLastLogTime());
    values.put(Array.get(columnNames, 46).toString(), event.getFirstSeenTime());
    values.put(Array.get(columnNames, 48).toString(), event.getAppInstanceId());
    values.put(Array.get(columnNames, 50).toString(), event.getLastMeasurementTime());
    values.put(Array.get(columnNames, 52).toString(), event.isEnabled());
    values.put(Array.get(columnNames, 56).toString(), event.getAdwordsId());
    values.put(Array.get(columnNames, 60).toString(), event.getTimeZoneOffset());
    // A null attribute list leaves the column out; an empty list logs a warning and also leaves it
    // out, so an update keeps the value already stored.
    if (event.getUserAttributes() != null) {
      if (event.getUserAttributes().size() == 0) {
        appComponent.getLogger().getWarnLogger().logWithArg(Array.get(columnNames, 163).toString(), event.getPackageName());
      } else {
        List<String> list = event.getUserAttributes();
        // Joined with the same string at index 160 that findItem splits on, so the list
        // round-trips as long as no attribute contains that string.
        String str = TextUtils.join(Array.get(columnNames, 160).toString(), list);
        values.put(Array.get(columnNames, 62).toString(), str);
      }
    }
    ServiceHolder.flush();
    // The OS version is written only when STORE_OS_VERSION is on for this package, otherwise the
    // column is left out.
    if (appComponent.getSettings().isEnabled(event.getPackageName(), FlagRegistry.STORE_OS_VERSION)) {
      values.put(Array.get(columnNames, 64).toString(), event.getOsVersion());
    }
    try {
      SQLiteDatabase database = getDatabase();
      String[] whereArgs = {event.getPackageName()};

      // update returns the number of rows changed; 0 means no row for the package, which falls
      // through to an insert with CONFLICT_REPLACE.
      int i = database.update(TABLE_NAME, values, Array.get(columnNames, 164).toString(), whereArgs);
      if (i == 0L) {
        long insertWithOnConflict = database.insertWithOnConflict(TABLE_NAME, null, values, 5);
        if (insertWithOnConflict == -1L)
        {
          appComponent.getLogger().getErrorLogger().logWithArg(Array.get(columnNames, 165).toString(), Logger2.wrapString(event.getPackageName()));
        }
      }
    } catch (SQLiteException e) {
      // Database errors are logged and swallowed; the caller gets no result.
      appComponent.getLogger().getErrorLogger().logWithTwoArgs(Array.get(columnNames, 166).toString(), Logger2.wrapString(event.getPackageName()), e);
    }
  }

  public final SessionCounters createSession(long sessionTime, String packageName, boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
    // Delegates with an increment of 1 and the z3 and z5 flags; the other three increment flags
    // are passed as false.
    return upsertSessionTimes(sessionTime, packageName, 1L, false, false, z3, false, z5);
  }

  public final SessionCounters upsertSessionTimes(long sessionDuration, String appPackage, long sessionId, boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
    // Reads six columns of the app row in table 159, optionally resets them, adds sessionId to the
    // counters whose flag is set, and writes all six back.
    String sessionEventsColumn = Array.get(columnNames, 46).toString();
    String appEventsColumn = Array.get(columnNames, 44).toString();
    String sessionsColumn = Array.get(columnNames, 32).toString();
    String totalDurationColumn = Array.get(columnNames, 28).toString();
    String activeDurationColumn = Array.get(columnNames, 30).toString();
    String lastSessionEndColumn = Array.get(columnNames, 26).toString();

    // An empty package name is rejected before any database work.
    Preconditions.checkNotEmpty(appPackage);
    stop();
    checkInitialized();
    String[] whereArgs = {appPackage};
    SessionCounters result = new SessionCounters();
    Cursor cursor = null;
    try {
      SQLiteDatabase database = getDatabase();
      String TABLE_NAME = Array.get(columnNames, 159).toString();
      // Read order sets the cursor indexes: 0 key column 26, 1 column 30 into count, 2 column 28
      // into total, 3 column 32 into minimum, 4 column 44 into maximum, 5 column 46 into last.
      String[] strArr = {lastSessionEndColumn, activeDurationColumn, totalDurationColumn, sessionsColumn, appEventsColumn, sessionEventsColumn};
      String[] tArr = {appPackage};

      cursor = database.query(TABLE_NAME, strArr, Array.get(columnNames, 126).toString(), tArr, null, null, null);
      if (!cursor.moveToFirst()) {
        appComponent.getLogger().getWarnLogger().logWithArg(Array.get(columnNames, 167).toString(), Logger2.wrapString(appPackage));
        // Without an app row nothing is written and the counters come back as a fresh
        // SessionCounters.
        return result;
      } else {
        // Stored counters are only carried over when the stored key matches
        long l = cursor.getLong(0);
        if (l == sessionDuration) {
          result.count = cursor.getLong(1);
          result.total = cursor.getLong(2);
          result.minimum = cursor.getLong(3);
          result.maximum = cursor.getLong(4);
          result.last = cursor.getLong(5);
        }
        // Example: stored key 100 and stored count 3; a call with first argument 100, sessionId 1
        // and z true writes count 4, while a call with 101 starts from fresh counters instead of 3
        // and writes the key column as 101.
        if (z) {
          result.count += sessionId;
        }
        if (z2) {
          result.total += sessionId;
        }
        if (z3) {
          result.minimum += sessionId;
        }
        if (z4) {
          result.maximum += sessionId;
        }
        if (z5) {
          result.last += sessionId;
        }
        // Every call that finds a row writes back all six columns, including the new key value,
        // even when no flag was set.
        ContentValues values = new ContentValues();
        values.put(lastSessionEndColumn, sessionDuration);
        values.put(totalDurationColumn, result.total);
        values.put(activeDurationColumn, result.count);
        values.put(sessionsColumn, result.minimum);
        values.put(appEventsColumn, result.maximum);
        values.put(sessionEventsColumn, result.last);
        database.update(Array.get(columnNames, 159).toString(), values, Array.get(columnNames, 126).toString(), whereArgs);
      }
    } catch (SQLiteException e) {
      // Errors are logged; the counters computed before the failure are still returned.
      appComponent.getLogger().getErrorLogger().logWithTwoArgs(Array.get(columnNames, 168).toString(), Logger2.wrapString(appPackage), e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return result;
  }

  public final String getFirstString() {
    // Returns the first column of the first row of query 169, or null when there is no row or the
    // query fails.
    String str = null;
    Cursor cursor = null;
    // getDatabase() is outside the try, so an open failure propagates instead of being caught
    // below.
    SQLiteDatabase database = getDatabase();
    try {
      cursor = database.rawQuery(Array.get(columnNames, 169).toString(), null);
      if (cursor.moveToFirst()) {
        str = cursor.getString(0);
      }
    } catch (SQLiteException e) {
      appComponent.getLogger().getErrorLogger().logWithArg(Array.get(columnNames, 170).toString(), e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return str;
  }

  public final boolean hasRows() {
    // Returns whether query 171 yields a non-zero count; the char only holds that comparison. A
    // query with no row throws through queryLong.
    char c = '\001';
    if (queryLong(Array.get(columnNames, 171).toString(), null) == 0L) {
      c = '\000';
    }
    return c != '\000';
  }

  public final void pruneExpiredSessions() {
    // Deletes aged rows from table 172 at most once per PRUNE_INTERVAL, and only when the database
    // file already exists.
    stop();
    checkInitialized();
    if (databaseExists()) {
      long lastPrune = appComponent.getPreferences().lastPruneTime.get();
      long now = appComponent.getClock().elapsedRealtime();
      // The absolute value also treats an elapsed-time clock that went backwards as elapsed time:
      // last 10000 and now 4000 give 6000, which prunes if the interval is below that.
      long elapsed = Math.abs(now - lastPrune);
      appComponent.getSettings();
      if (elapsed > FlagRegistry.PRUNE_INTERVAL.getValue(null).longValue()) {
        // The new time is stored before the delete runs, so a failed delete is not retried until
        // another interval has passed.
        appComponent.getPreferences().lastPruneTime.set(now);

        stop();
        checkInitialized();
        if (databaseExists()) {
          SQLiteDatabase db = getDatabase();
          String[] whereArgs = new String[2];
          // The throttle uses elapsed realtime, but the delete compares against wall-clock
          // currentTimeMillis and the maximum event age from MetadataFlags.
          whereArgs[0] = String.valueOf(appComponent.getClock().currentTimeMillis());
          appComponent.getSettings();
          whereArgs[1] = String.valueOf(MetadataFlags.getMaxEventAge());

          // SQLiteException from the open or the delete is not caught here and reaches the caller.
          int count = db.delete(Array.get(columnNames, 172).toString(), Array.get(columnNames, 173).toString(), whereArgs);
          if (count > 0) {
            appComponent.getLogger().getVerboseLogger().logWithArg(Array.get(columnNames, 174).toString(), count);
          }
        }
      }
    }
  }

  public final void deleteByIds(List<Long> ids) {
    // Deletes rows whose ids are in the list; the list must be non-null and non-empty, and nothing
    // happens when the database file does not exist.
    stop();
    checkInitialized();
    Preconditions.checkNotNull(ids);
    Preconditions.checkNonZero(ids.size());
    if (!databaseExists()) {
      return;
    }
    // The ids are Long values, so the joined text contains only their decimal forms and the
    // separator at 160, wrapped by the fragments at 175 and 176.
    String whereClause = TextUtils.join(Array.get(columnNames, 160).toString(), ids);
    whereClause = Array.get(columnNames, 175).toString() + whereClause + Array.get(columnNames, 176).toString();

    // A non-zero result of this check only logs a warning; the delete below still runs. Errors in
    // this check propagate through queryLong.
    if (queryLong(Array.get(columnNames, 177).toString()
            + whereClause
            + Array.get(columnNames, 178).toString()
            + Integer.MAX_VALUE
            + Array.get(columnNames, 179).toString(), null) > 0L) {
      appComponent.getLogger().getWarnLogger().logMessage(Array.get(columnNames, 180).toString());
    }
    try {
      SQLiteDatabase db = getDatabase();
      // Integer.MAX_VALUE is written into the statement text directly; a failure here is logged
      // and not rethrown.
      db.execSQL(Array.get(columnNames, 181).toString()
              + whereClause
              + Array.get(columnNames, 182).toString()
              + Integer.MAX_VALUE
              + Array.get(columnNames, 176).toString());
    } catch (SQLiteException e) {
      appComponent.getLogger().getErrorLogger().logWithArg(Array.get(columnNames, 183).toString(), e);
    }
  }

  /**
   * Returns false on every call.
   */
  @Override
  public final boolean performInitialize() {
    return false;
  }

  public final Object readColumnValue(Cursor cursor, int columnIndex) {
    // getType codes are the Cursor field types: 0 NULL, 1 INTEGER as Long, 2 FLOAT as Double, 3
    // STRING as String, 4 BLOB. NULL and BLOB are logged and give null, and any other code is
    // logged with its number and gives null.
    int type = cursor.getType(columnIndex);
    switch (type) {
      default:
        appComponent.getLogger().getErrorLogger().logWithArg(Array.get(columnNames, 184).toString(), type);
        return null;
      case 0:
        appComponent.getLogger().getErrorLogger().logMessage(Array.get(columnNames, 186).toString());
        return null;
      case 1:
        return cursor.getLong(columnIndex);
      case 2:
        return cursor.getDouble(columnIndex);
      case 3:
        return cursor.getString(columnIndex);
      case 4:
        break;
    }
    appComponent.getLogger().getErrorLogger().logMessage(Array.get(columnNames, 185).toString());
    return null;
  }

  public final long getPendingCount() {
    // Returns the count from query 187, or 0 when the query yields no row; errors are logged and
    // rethrown by queryLongOrDefault.
    String countQuery = Array.get(columnNames, 187).toString();
    String[] selectionArgs = null;
    long l = 0L;
    return queryLongOrDefault(countQuery, selectionArgs, l);
  }

  public final long incrementCounter(String eventName, String counterName) {
    // Increments the counter column at 188 in table 191 for the event name inside one transaction
    // and returns the value before the increment.
    Preconditions.checkNotEmpty(eventName);
    String column = Array.get(columnNames, 188).toString();
    Preconditions.checkNotEmpty(column);
    stop();
    checkInitialized();
    SQLiteDatabase db = getDatabase();
    // The transaction spans the read, the optional insert and the update, so a -1 return or an
    // error leaves the table unchanged because setTransactionSuccessful is not reached.
    db.beginTransaction();
    // Returned on a database error: 0 until the current count is known
    long fallback = 0L;
    try {
      StringBuilder sb = new StringBuilder(Array.get(columnNames, 189).toString()).append(column).append(Array.get(columnNames, 190).toString());
      String s = sb.toString();
      String[] whereArgs = {eventName};

      // -1 is used as the no-row marker so that a stored 0 is not mistaken for a missing row.
      long count = queryLongOrDefault(s, whereArgs, -1L);
      String TABLE_NAME = Array.get(columnNames, 191).toString();
      String EVENT_NAME = Array.get(columnNames, 112).toString();

      // First use for an event name: a row is inserted with the counter and column 75 both at 0,
      // and counting continues from 0.
      if (count == -1L) {
        ContentValues values = new ContentValues();
        values.put(EVENT_NAME, eventName);
        values.put(column, 0);
        values.put(Array.get(columnNames, 75).toString(), 0);
        long l = db.insertWithOnConflict(TABLE_NAME, null, values, 5);
        if (l == -1L) {
          appComponent.getLogger().getErrorLogger().logWithTwoArgs(Array.get(columnNames, 192).toString(), Logger2.wrapString(eventName), column);
          // A failed insert returns -1 and the finally block rolls the transaction back.
          return -1L;
        }
        count = 0;
      }
      fallback = count;
      ContentValues values = new ContentValues();
      values.put(EVENT_NAME, eventName);
      // Example: a stored 4 is written as 5 and 4 is returned; on first use 1 is written and 0 is
      // returned.
      values.put(column, Long.valueOf(1L + count));

      String[] whereArgs2 = {eventName};
      int i = db.update(TABLE_NAME, values, Array.get(columnNames, 164).toString(), whereArgs2);
      if (i == 0) {
        appComponent.getLogger().getErrorLogger().logWithTwoArgs(Array.get(columnNames, 193).toString(), Logger2.wrapString(eventName), column);
        // An update that changed no row also returns -1 and rolls back.
        return -1L;
      }
      db.setTransactionSuccessful();
      return count;
    } catch (SQLiteException sqliteException) {
      // On a database error the method falls through and returns fallback: 0 if the failure came
      // before the current count was known, otherwise that count.
      appComponent.getLogger().getErrorLogger().logWithThreeArgs(Array.get(columnNames, 194).toString(), Logger2.wrapString(eventName), column, sqliteException);
    } finally {
      db.endTransaction();
    }
    return fallback;
  }

    public final boolean databaseExists() {
        // Checks for the file named by index 77, the same name the helper opens, without opening
        // or creating it.
        Context context = appComponent.getContext();
        appComponent.getConfig();
        return context.getDatabasePath(Array.get(columnNames, 77).toString()).exists();
    }

    public final long getLongValue() {
        // Result of query 195, or 0 when there is no row.
        return queryLongOrDefault(Array.get(columnNames, 195).toString(), null, 0L);
    }

    public final boolean isSetA() {
        // Both flags throw through queryLong when their query yields no row rather than reporting
        // false.
        return queryLong(Array.get(columnNames, 196).toString(), null) != 0L;
    }

    public final boolean isSetB() {
        return queryLong(Array.get(columnNames, 197).toString(), null) != 0L;
    }

    public final long getLongFor(String str) {
        // A non-empty argument is required; a missing row gives 0.
        Preconditions.checkNotEmpty(str);
        String[] selectionArgs = new String[1];
        selectionArgs[0] = str;
        return queryLongOrDefault(Array.get(columnNames, 198).toString(), selectionArgs, 0L);
    }

    public final boolean insertRecord(String str, Long l, long j, ads.internal.EventRecord eventRecord) {
        // Stores a serialized event row for the name in table 203 with CONFLICT_REPLACE; returns
        // false when the insert yields -1 or throws.
        stop();
        checkInitialized();
        Preconditions.checkNotNull(eventRecord);
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotNull(l);
        // Serialization happens before any database work, and only the formatted name and byte
        // length are logged.
        byte[] bytes = eventRecord.toByteArray();
        LevelLogger logger = appComponent.getLogger().getVerboseLogger();
        String formattedId = appComponent.getFormatter().format(str);
        Integer numBytes = Integer.valueOf(bytes.length);
        logger.logWithTwoArgs(Array.get(columnNames, 199).toString(), formattedId, numBytes);
        ContentValues contentValues = new ContentValues();
        contentValues.put(Array.get(columnNames, 112).toString(), str);
        // The nullable Long argument must be non-null and goes to column 200; the primitive goes
        // to column 201 and the bytes to column 202.
        contentValues.put(Array.get(columnNames, 200).toString(), l);
        contentValues.put(Array.get(columnNames, 201).toString(), Long.valueOf(j));
        contentValues.put(Array.get(columnNames, 202).toString(), bytes);
        try {
            SQLiteDatabase writableDatabase = getDatabase();
            String table = Array.get(columnNames, 203).toString();
            if (writableDatabase.insertWithOnConflict(table, null, contentValues, 5) == -1L) {
                appComponent.getLogger().getErrorLogger().logWithArg(Array.get(columnNames, 204).toString(), Logger2.wrapString(str));
                return false;
            }
            return true;
        }
        catch (SQLiteException sQLiteException) {
            LevelLogger errorLogger = appComponent.getLogger().getErrorLogger();
            String message = Array.get(columnNames, 205).toString();
            errorLogger.logWithTwoArgs(message, Logger2.wrapString(str), sQLiteException);
            return false;
        }
    }

    public final Bundle readBundle(String str) {
        // Reads one serialized event with query 206 and converts its parameters into a Bundle; a
        // missing row, a bad blob or a database error each give null.
        stop();
        checkInitialized();
        Cursor cursor = null;
        try {
            String[] selectionArgs = new String[1];
            selectionArgs[0] = str;
            cursor = getDatabase().rawQuery(Array.get(columnNames, 206).toString(), selectionArgs);
            if (!cursor.moveToFirst()) {
                appComponent.getLogger().getVerboseLogger().log(Array.get(columnNames, 207).toString());
                return null;
            }
            byte[] blob = cursor.getBlob(0);
            ads.internal.EventRecord record;
            try {
                // Parsing failure is logged with the argument and read as absent.
                record = ProtoUtils.mergeFromBytes(ads.internal.EventRecord.newBuilder(), blob).build();
            }
            catch (IOException error) {
                LevelLogger errorLogger = appComponent.getLogger().getErrorLogger();
                String message = Array.get(columnNames, 208).toString();
                Object safeId = Logger2.wrapString(str);
                errorLogger.logWithTwoArgs(message, safeId, error);
                return null;
            }
            checkInitialized();
            List<EventParam> params = record.getParamsList();
            Bundle bundle = new Bundle();
            // Each parameter is stored under its name by the first value kind it has, checked as
            // double, float, string, then integer stored with putLong; a parameter with none of
            // these is left out, and a repeated name keeps the last value put.
            for (EventParam eventParam : params) {
                String name = eventParam.getName();
                if (eventParam.hasDoubleValue()) {
                    bundle.putDouble(name, eventParam.getDoubleValue());
                    continue;
                }
                if (eventParam.hasFloatValue()) {
                    bundle.putFloat(name, eventParam.getFloatValue());
                    continue;
                }
                if (eventParam.hasStringValue()) {
                    bundle.putString(name, eventParam.getStringValue());
                    continue;
                }
                if (eventParam.hasIntValue()) {
                    bundle.putLong(name, eventParam.getIntValue());
                }
            }
            return bundle;
        }
        catch (SQLiteException sQLiteException) {
            appComponent.getLogger().getErrorLogger().logWithArg(Array.get(columnNames, 209).toString(), sQLiteException);
            return null;
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final void replaceEntries(String str, List<ScanConfig> list) {
        // Rewrites mapped names inside the configs, then in one transaction deletes all stored
        // rows for the app id, inserts each config's entries and analytics configs, and trims the
        // table at 227 when its row count exceeds the configured maximum.
        String idWhere = Array.get(columnNames, 210).toString();
        String appWhere = Array.get(columnNames, 126).toString();
        String entryTable = Array.get(columnNames, 211).toString();
        String configTable = Array.get(columnNames, 212).toString();
        Preconditions.checkNotNull(list);
        // Replaces mapped names in each config before it is stored
        int i = 0;
        while (i < list.size()) {
            // Each config is edited through its builder, and list.set writes the rebuilt config
            // back, so the list passed in must support set.
            ItemListBuilder builder = list.get(i).toBuilder();
            if (builder.getEntryCount() != 0) {
                for (int i3 = 0; i3 < builder.getEntryCount(); i3++) {
                    TextRecordBuilder entryBuilder = builder.getEntry(i3).toBuilder();
                    // Edits go to a clone of the entry builder, so entryBuilder keeps the original
                    // name and flags while the loop reads them.
                    TextRecordBuilder entryCopy = (TextRecordBuilder)entryBuilder.clone();
                    boolean changed = false;
                    String toSecondary = ScKitStringTable.toSecondary(entryBuilder.getName());
                    if (toSecondary != null) {
                        entryCopy.setName(toSecondary);
                        changed = true;
                    }
                    for (int i4 = 0; i4 < entryBuilder.getFlagsCount(); i4++) {
                        FlagsMessage flags = entryBuilder.getFlags(i4);
                        // Flag names are mapped through ScKitHashes.primaryHashes and
                        // secondaryHashes; a null result leaves that flag unchanged.
                        String mapValue = ResourceLookup.mapValue(flags.getName(), ScKitHashes.primaryHashes, ScKitHashes.secondaryHashes);
                        if (mapValue != null) {
                            CacheConfigBuilder flagsBuilder = flags.toBuilder();
                            flagsBuilder.setName(mapValue);
                            entryCopy.setFlags(i4, flagsBuilder.build());
                            changed = true;
                        }
                    }
                    // An entry with no mapped name and no mapped flag is left exactly as it was.
                    if (!changed) continue;
                    builder.setEntry(i3, entryCopy);
                    list.set(i, builder.build());
                }
            }
            if (builder.getAnalyticsConfigCount() != 0) {
                for (int i5 = 0; i5 < builder.getAnalyticsConfigCount(); i5++) {
                    AnalyticsConfig analyticsConfig = builder.getAnalyticsConfig(i5);
                    // Analytics config names are mapped through LookupStrings.keys and values, and
                    // only configs with a mapping are rewritten.
                    String mapValue2 = ResourceLookup.mapValue(analyticsConfig.getName(), LookupStrings.keys, LookupStrings.values);
                    if (mapValue2 == null) continue;
                    MessageBuilder configBuilder = analyticsConfig.toBuilder();
                    configBuilder.setName(mapValue2);
                    builder.setAnalyticsConfig(i5, configBuilder);
                    list.set(i, builder.build());
                }
            }
            ++i;
        }
        checkInitialized();
        stop();
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotNull(list);
        SQLiteDatabase database = getDatabase();
        // Every delete, insert and trim below belongs to this transaction; an uncaught exception
        // skips setTransactionSuccessful and rolls all of them back.
        database.beginTransaction();
        try {
            checkInitialized();
            stop();
            Preconditions.checkNotEmpty(str);
            SQLiteDatabase writableDatabase = getDatabase();
            // All stored rows for the app id are removed from both tables first, so configs
            // skipped below end up with no rows at all.
            writableDatabase.delete(configTable, appWhere, new String[]{str});
            writableDatabase.delete(entryTable, appWhere, new String[]{str});
            nextConfig:
            for (ScanConfig scanConfig : list) {
                checkInitialized();
                stop();
                Preconditions.checkNotEmpty(str);
                Preconditions.checkNotNull(scanConfig);
                // A config without an id is logged and skipped, as it has no id to store its rows
                // under.
                if (!scanConfig.hasId()) {
                    appComponent.getLogger().getWarnLogger().logWithArg(Array.get(columnNames, 213).toString(), Logger2.wrapString(str));
                    continue;
                }
                int id = scanConfig.getId();
                // The labelled continue skips the whole config when any entry or analytics config
                // lacks an id, before anything for it is inserted.
                for (Entry entry : scanConfig.getEntryList()) {
                    if (!entry.hasId()) {
                        appComponent.getLogger().getWarnLogger().logWithTwoArgs(Array.get(columnNames, 214).toString(), Logger2.wrapString(str), Integer.valueOf(id));
                        continue nextConfig;
                    }
                }
                for (AnalyticsConfig analyticsConfig : scanConfig.getAnalyticsConfigList()) {
                    if (!analyticsConfig.hasId()) {
                        appComponent.getLogger().getWarnLogger().logWithTwoArgs(Array.get(columnNames, 215).toString(), Logger2.wrapString(str), Integer.valueOf(id));
                        continue nextConfig;
                    }
                }
                String dataColumn = Array.get(columnNames, 96).toString();
                String flagColumn = Array.get(columnNames, 72).toString();
                String itemIdColumn = Array.get(columnNames, 216).toString();
                String idColumn = Array.get(columnNames, 217).toString();
                String appColumn = Array.get(columnNames, 112).toString();
                // Set when an entry or analytics config cannot be stored; the analytics configs
                // are only inserted while it is still false.
                boolean failed = false;
                for (Entry entry : scanConfig.getEntryList()) {
                    checkInitialized();
                    stop();
                    Preconditions.checkNotEmpty(str);
                    Preconditions.checkNotNull(entry);
                    if (TextUtils.isEmpty(entry.getName())) {
                        // An entry with an empty name stops this config's inserts and triggers the
                        // cleanup below.
                        appComponent.getLogger().getWarnLogger().logWithThreeArgs(Array.get(columnNames, 218).toString(), Logger2.wrapString(str), Integer.valueOf(id), String.valueOf(entry.hasId() ? Integer.valueOf(entry.getId()) : null));
                        failed = true;
                        break;
                    }
                    byte[] bytes = entry.toByteArray();
                    ContentValues values = new ContentValues();
                    values.put(appColumn, str);
                    values.put(idColumn, Integer.valueOf(id));
                    values.put(itemIdColumn, entry.hasId() ? Integer.valueOf(entry.getId()) : null);
                    values.put(Array.get(columnNames, 219).toString(), entry.getName());
                    values.put(flagColumn, entry.hasFlag() ? Boolean.valueOf(entry.getFlag()) : null);
                    values.put(dataColumn, bytes);
                    try {
                        // A -1 result is only logged here; the remaining entries are still stored
                        if (getDatabase().insertWithOnConflict(entryTable, null, values, 5) == -1L) {
                            appComponent.getLogger().getErrorLogger().logWithArg(Array.get(columnNames, 220).toString(), Logger2.wrapString(str));
                        }
                    }
                    catch (SQLiteException sQLiteException) {
                        LevelLogger errorLogger = appComponent.getLogger().getErrorLogger();
                        String message = Array.get(columnNames, 221).toString();
                        errorLogger.logWithTwoArgs(message, Logger2.wrapString(str), sQLiteException);
                        failed = true;
                        break;
                    }
                }
                if (!failed) {
                    for (AnalyticsConfig analyticsConfig : scanConfig.getAnalyticsConfigList()) {
                        checkInitialized();
                        stop();
                        Preconditions.checkNotEmpty(str);
                        Preconditions.checkNotNull(analyticsConfig);
                        if (TextUtils.isEmpty(analyticsConfig.getName())) {
                            appComponent.getLogger().getWarnLogger().logWithThreeArgs(Array.get(columnNames, 222).toString(), Logger2.wrapString(str), Integer.valueOf(id), String.valueOf(analyticsConfig.hasId() ? Integer.valueOf(analyticsConfig.getId()) : null));
                            failed = true;
                            break;
                        }
                        byte[] bytes = analyticsConfig.toByteArray();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(appColumn, str);
                        contentValues.put(idColumn, Integer.valueOf(id));
                        contentValues.put(itemIdColumn, analyticsConfig.hasId() ? Integer.valueOf(analyticsConfig.getId()) : null);
                        contentValues.put(Array.get(columnNames, 223).toString(), analyticsConfig.getName());
                        contentValues.put(flagColumn, analyticsConfig.hasFlag() ? Boolean.valueOf(analyticsConfig.getFlag()) : null);
                        contentValues.put(dataColumn, bytes);
                        try {
                            // For analytics configs a -1 insert result counts as a failure, unlike
                            // the entry inserts above.
                            if (getDatabase().insertWithOnConflict(configTable, null, contentValues, 5) == -1L) {
                                appComponent.getLogger().getErrorLogger().logWithArg(Array.get(columnNames, 224).toString(), Logger2.wrapString(str));
                                failed = true;
                                break;
                            }
                        }
                        catch (SQLiteException sQLiteException) {
                            LevelLogger errorLogger = appComponent.getLogger().getErrorLogger();
                            String message = Array.get(columnNames, 225).toString();
                            errorLogger.logWithTwoArgs(message, Logger2.wrapString(str), sQLiteException);
                            failed = true;
                            break;
                        }
                    }
                }
                if (failed) {
                    // Drops everything stored for this config id once one row could not be written
                    checkInitialized();
                    stop();
                    Preconditions.checkNotEmpty(str);
                    SQLiteDatabase writableDatabase2 = getDatabase();
                    writableDatabase2.delete(configTable, idWhere, new String[]{str, String.valueOf(id)});
                    writableDatabase2.delete(entryTable, idWhere, new String[]{str, String.valueOf(id)});
                }
            }
            List<Integer> ids = new ArrayList<>();
            // Configs without an id add null, which later turns off trimming.
            for (ScanConfig scanConfig : list) {
                ids.add(scanConfig.hasId() ? Integer.valueOf(scanConfig.getId()) : null);
            }
            Preconditions.checkNotEmpty(str);
            checkInitialized();
            stop();
            SQLiteDatabase writableDatabase4 = getDatabase();
            // Trims stored rows when their count exceeds the configured maximum
            trim:
            {
                long count;
                try {
                    // A failed count is logged and only trimming is skipped; the stored rows still
                    // commit.
                    count = queryLong(Array.get(columnNames, 226).toString(), new String[]{str});
                }
                catch (SQLiteException exception) {
                    LevelLogger errorLogger = appComponent.getLogger().getErrorLogger();
                    String message = Array.get(columnNames, 230).toString();
                    Object safeId = Logger2.wrapString(str);
                    errorLogger.logWithTwoArgs(message, safeId, exception);
                    break trim;
                }
                // The maximum is the pageSize value clamped to 0 through 2000: 2500 gives 2000 and
                // -5 gives 0, and with a count of 10 and a maximum of 0 the trim runs.
                int max = Math.max(0, Math.min(2000, appComponent.getConfig().getInt(str, FlagRegistry.pageSize)));
                if (count <= (long)max) break trim;
                List<String> idStrings = new ArrayList<>();
                for (int n = 0; n < ids.size(); n++) {
                    Integer configId = ids.get(n);
                    // Any config in the list without an id ends the trim block without deleting
                    // anything.
                    if (configId == null) break trim;
                    idStrings.add(Integer.toString(configId.intValue()));
                }
                String joined = TextUtils.join(Array.get(columnNames, 160).toString(), idStrings);
                StringBuilder stringBuilder = new StringBuilder(String.valueOf(joined).length() + 2);
                stringBuilder.append(Array.get(columnNames, 175).toString());
                stringBuilder.append(joined);
                stringBuilder.append(Array.get(columnNames, 176).toString());
                String string = stringBuilder.toString();
                String trimTable = Array.get(columnNames, 227).toString();
                int n = String.valueOf(string).length();
                stringBuilder = new StringBuilder(n + 140);
                stringBuilder.append(Array.get(columnNames, 228).toString());
                stringBuilder.append(string);
                stringBuilder.append(Array.get(columnNames, 229).toString());
                // Trim delete on table 227 with selection 228, the id list and 229, bound to the
                // app id and the maximum as a string.
                writableDatabase4.delete(trimTable, stringBuilder.toString(), new String[]{str, Integer.toString(max)});
            }
            // Marks the transaction successful only after the delete, insert and trim steps have
            // all run.
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }
}
