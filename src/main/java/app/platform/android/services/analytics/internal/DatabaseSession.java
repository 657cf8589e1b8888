package app.platform.android.services.analytics.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import app.platform.android.services.common.util.Checks;
import app.platform.android.services.proto.messages.Event;
import app.platform.android.services.proto.messages.EventBuilder;
import app.platform.android.services.proto.messages.QueueBundle;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DatabaseSession
    extends OneShotTask {
  private static String[] columnNames;
  public static final String[] columnsD;
  public static final String[] PRIMARY_COLUMNS;
  public static final String[] columnsF;
  public static final String[] columnsG;
  public static final String[] columnsH;
  public static final String[] SEARCH_COLUMNS;
  public static final String[] columnsJ;
  public static final String[] columnsK;
  public final ElapsedTimer cache = new ElapsedTimer(AppContext.clock());
  public final CacheDatabaseHelper helper;

  public DatabaseSession(ServiceHost host) {
    super(host);
    AppContext.prepare();
    helper = new CacheDatabaseHelper(this, AppContext.context(),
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
    String column = Array.get(columnNames, 78).toString();
    Checks.checkNotEmpty(column);
    Checks.checkNotNull(value);
    // Only String, Long and Double are accepted. An Integer such as 5 throws
    // IllegalArgumentException unless it is passed as 5L.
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
  public final void readQueue(String name, long bound, long rowLimit, QueueCallback callback) {
    Checks.checkNotNull(callback);
    ensureAccess();
    ensureInitialized();
    String entryKey = null;
    Cursor cursor = null;
    try {
      SQLiteDatabase database = getDatabase();
      String entryVariant;
      // always true, so the second branch is never taken
      if (TextUtils.isEmpty(null)) {
        // A rowLimit of -1 means no row limit. Otherwise the limit goes first in the argument
        // array, followed by bound, so the order must match the placeholders in the assembled SQL.
        String[] args = rowLimit != -1L
            ? new String[] {String.valueOf(rowLimit), String.valueOf(bound)}
            : new String[] {String.valueOf(bound)};
        String filter = rowLimit != -1L ? Array.get(columnNames, 80).toString() : "";
        cursor = database.rawQuery(Array.get(columnNames, 81).toString() + filter
            + Array.get(columnNames, 82).toString(), args);
        if (!cursor.moveToFirst()) {
          return;
        }
        entryKey = cursor.getString(0);
        entryVariant = cursor.getString(1);
        // Each cursor is closed before the variable is reused, so the finally block only has to
        // close the last one.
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

      cursor = database.query(Array.get(columnNames, 87).toString(),
          new String[] {Array.get(columnNames, 86).toString()},
          Array.get(columnNames, 88).toString(), new String[] {entryKey, entryVariant}, null, null,
          Array.get(columnNames, 89).toString(), Array.get(columnNames, 90).toString());
      if (!cursor.moveToFirst()) {
        AppContext.log().error()
            .logWithArg(Array.get(columnNames, 91).toString(), LogSafe.wrap(entryKey));
        return;
      }
      byte[] blob = cursor.getBlob(0);
      QueueBundle bundle;
      try {
        bundle = ProtoUtils.mergeFrom(QueueBundle.newBuilder(), blob).build();
      } catch (IOException e) {
        AppContext.log().error().logWithTwoArgs(Array.get(columnNames, 100).toString(),
            LogSafe.wrap(entryKey), e);
        return;
      }
      // Only the first matching bundle row is used. A duplicate is logged as a warning and
      // otherwise ignored.
      if (cursor.moveToNext()) {
        AppContext.log().warn()
            .logWithArg(Array.get(columnNames, 92).toString(), LogSafe.wrap(entryKey));
      }
      cursor.close();
      Checks.checkNotNull(bundle);
      // The bundle is handed to the callback before any events are read, so the callback holds it
      // even when no event rows follow or reading stops early.
      callback.bundle = bundle;

      String selection;
      String[] selectionArgs;
      // The limited selection adds a third argument, and the two selectionArgs arrays must stay in
      // step with their selection strings.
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
      cursor = database.query(Array.get(columnNames, 97).toString(), columns, selection,
          selectionArgs, null, null, Array.get(columnNames, 89).toString(), null);
      if (!cursor.moveToFirst()) {
        AppContext.log().warn()
            .logWithArg(Array.get(columnNames, 99).toString(), LogSafe.wrap(entryKey));
        return;
      }
      do {
        long rowId = cursor.getLong(0);
        byte[] data = cursor.getBlob(3);
        EventBuilder builder;
        try {
          builder = ProtoUtils.mergeFrom(Event.newBuilder(), data);
        } catch (IOException e) {
          AppContext.log().error().logWithTwoArgs(Array.get(columnNames, 98).toString(),
              LogSafe.wrap(entryKey), e);
          // Inside a do-while, continue jumps to the moveToNext condition, so an unparsable event
          // row is skipped rather than ending the loop.
          continue;
        }
        builder.setName(cursor.getString(1));
        builder.setTimestamp(cursor.getLong(2));
        // A false return from the callback stops delivery at once, and later rows are never read.
        if (!callback.accept(rowId, (Event) builder.build())) {
          return;
        }
      } while (cursor.moveToNext());
    } catch (SQLiteException e) {
      AppContext.log().error()
          .logWithTwoArgs(Array.get(columnNames, 101).toString(), LogSafe.wrap(entryKey), e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  // Returns the first column of the first row; a missing row is an error.
  public final long queryLong(String sql, String[] args) {
    SQLiteDatabase database = getDatabase();
    Cursor cursor = null;
    try {
      // getDatabase is called outside the try, so an open failure is logged only by getDatabase
      // and not with the SQL text.
      cursor = database.rawQuery(sql, args);
      if (!cursor.moveToFirst()) {
        // A missing row is raised as an SQLiteException so the catch below logs it with the SQL
        // and rethrows it like any database error.
        throw new SQLiteException(Array.get(columnNames, 102).toString());
      }
      return cursor.getLong(0);
    } catch (SQLiteException e) {
      AppContext.log().error().logWithTwoArgs(Array.get(columnNames, 103).toString(), sql, e);
      throw e;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  // Returns the first column of the first row, or the default when there is no row.
  public final long queryLongOrDefault(String sql, String[] args, long defaultValue) {
    SQLiteDatabase database = getDatabase();
    Cursor cursor = null;
    try {
      cursor = database.rawQuery(sql, args);
      if (!cursor.moveToFirst()) {
        return defaultValue;
      }
      return cursor.getLong(0);
    } catch (SQLiteException e) {
      AppContext.log().error().logWithTwoArgs(Array.get(columnNames, 103).toString(), sql, e);
      throw e;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  public final void beginTransaction() {
    ensureInitialized();
    // Callers must pair this with endTransaction. Work is committed only if
    // setTransactionSuccessful is called before endTransaction.
    getDatabase().beginTransaction();
  }

  public final void setTransactionSuccessful() {
    ensureInitialized();
    getDatabase().setTransactionSuccessful();
  }

  public final void endTransaction() {
    ensureInitialized();
    getDatabase().endTransaction();
  }

  public final SQLiteDatabase getDatabase() {
    // Access is checked on every call, including each transaction step. An open failure is logged
    // as a warning and rethrown to the caller.
    ensureAccess();
    try {
      return helper.getWritableDatabase();
    } catch (SQLiteException e) {
      AppContext.log().warn().logWithArg(Array.get(columnNames, 104).toString(), e);
      throw e;
    }
  }

  // Reads the single stored row for the key and name; returns null when absent or on error.
  public final EventAggregate getEventAggregate(String key, String name) {
    Checks.checkNotEmpty(key);
    Checks.checkNotEmpty(name);
    ensureAccess();
    ensureInitialized();
    // Cursor reads below use positions 0 to 8, so the order of these names must match those
    // indexes.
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
      // A NULL in column 3 or 8 becomes 0, while NULLs in columns 4 to 6 stay null.
      long optionalLong = cursor.isNull(3) ? 0L : cursor.getLong(3);
      Long firstOptional = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
      Long secondOptional = cursor.isNull(5) ? null : Long.valueOf(cursor.getLong(5));
      Long thirdOptional = cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6));
      // The flag is true only for a stored 1. A stored 2 gives false, and NULL gives null.
      Boolean flag = !cursor.isNull(7) ? Boolean.valueOf(cursor.getLong(7) == 1L) : null;
      long lastLong = !cursor.isNull(8) ? cursor.getLong(8) : 0L;
      // Column 8 is passed as the fifth constructor argument, ahead of column 2, so argument order
      // differs from column order.
      EventAggregate result = new EventAggregate(key, name, firstLong, secondLong, lastLong,
          thirdLong, optionalLong, firstOptional, secondOptional, thirdOptional, flag);
      // A duplicate row does not change the result. The first row is returned and the extra row is
      // logged.
      if (cursor.moveToNext()) {
        AppContext.log().error()
            .logWithArg(Array.get(columnNames, 110).toString(), LogSafe.wrap(key));
      }
      return result;
    } catch (SQLiteException e) {
      AppContext.log().error().logWithThreeArgs(Array.get(columnNames, 111).toString(),
          LogSafe.wrap(key), AppContext.nameFormatter().formatName(name), e);
      return null;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }
}
