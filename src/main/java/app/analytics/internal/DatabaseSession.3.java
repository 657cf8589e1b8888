package app.analytics.internal;

import ads.internal.ServiceHolder;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import app.service.connection.Preconditions;
import java.lang.reflect.Array;
import java.util.List;

public final class DatabaseSession extends OneShotTask {
  private static String[] columnNames;
  public static final String[] PRIMARY_COLUMNS;
  public static final String[] INDEX_COLUMNS;
  public static final String[] SEARCH_COLUMNS;
  public static final String[] EXTRA_COLUMNS;

  public final Init cache = new Init(AppServices.getClock());
  public final CacheDatabaseHelper helper;

  /**
   * Writes the row by update first and inserts only when no row matched. SQLite errors are logged
   * and never rethrown, so callers get no failure signal.
   */
  public final void storeEvent(AppRecord event) {
    String TABLE_NAME = Array.get(columnNames, 159).toString();
    Preconditions.checkNotNull(event);
    checkOnWorkerThread();
    checkInitialized();
    ContentValues values = new ContentValues();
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
    // A null item list leaves that column out of the write. An empty list only logs a warning, so
    // a value already stored there is kept.
    if (event.getItems() != null) {
      if (event.getItems().size() == 0) {
        AppServices.getLogger().warning().logWithValue(Array.get(columnNames, 163).toString(), event.getPackageName());
      } else {
        List<String> list = event.getItems();
        String str = TextUtils.join(Array.get(columnNames, 160).toString(), list);
        values.put(Array.get(columnNames, 62).toString(), str);
      }
    }
    ServiceHolder.flush();
    // The OS version is written only when the per-package setting allows it. Otherwise the stored
    // value is left unchanged by an update.
    if (AppServices.getSettings().isEnabled(event.getPackageName(), ConfigFlags.STORE_OS_VERSION)) {
      values.put(Array.get(columnNames, 64).toString(), event.getOsVersion());
    }
    try {
      SQLiteDatabase database = getWritableDatabase();
      String[] whereArgs = {event.getPackageName()};

      int i = database.update(TABLE_NAME, values, Array.get(columnNames, 164).toString(), whereArgs);
      if (i == 0L) {
        // Conflict algorithm 5 is CONFLICT_REPLACE, so a row that appeared after the update
        // replaces the old one instead of failing.
        long insertWithOnConflict = database.insertWithOnConflict(TABLE_NAME, null, values, 5);
        if (insertWithOnConflict == -1L)
        {
          AppServices.getLogger().error().logWithValue(Array.get(columnNames, 165).toString(), ApiLogger.wrapString(event.getPackageName()));
        }
      }
    } catch (SQLiteException e) {
      AppServices.getLogger().error().logWithValues(Array.get(columnNames, 166).toString(), ApiLogger.wrapString(event.getPackageName()), e);
    }
  }

  /**
   * Always steps by 1 and never touches the active, total or app-event counters. Only z3 and z5
   * reach the callee.
   */
  public final SessionCounters createSession(long sessionTime, String packageName, boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
    return upsertSessionTimes(sessionTime, packageName, 1L, false, false, z3, false, z5);
  }

  /**
   * Adds sessionId as the step to each flagged counter and writes all six columns back. For
   * example, stored key 7 equal to sessionDuration, 5 sessions and z3 set gives 6. With a
   * different stored key the result is 1.
   */
  public final SessionCounters upsertSessionTimes(long sessionDuration, String appPackage, long sessionId, boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
    String sessionEventsColumn = Array.get(columnNames, 46).toString();
    String appEventsColumn = Array.get(columnNames, 44).toString();
    String sessionsColumn = Array.get(columnNames, 32).toString();
    String totalDurationColumn = Array.get(columnNames, 28).toString();
    String activeDurationColumn = Array.get(columnNames, 30).toString();
    String lastSessionEndColumn = Array.get(columnNames, 26).toString();

    Preconditions.checkNotEmpty(appPackage);
    checkOnWorkerThread();
    checkInitialized();
    String[] whereArgs = {appPackage};
    SessionCounters result = new SessionCounters();
    Cursor cursor = null;
    try {
      SQLiteDatabase database = getWritableDatabase();
      String TABLE_NAME = Array.get(columnNames, 159).toString();
      // The cursor indices 0 to 5 below depend on this column order.
      String[] strArr = {lastSessionEndColumn, activeDurationColumn, totalDurationColumn, sessionsColumn, appEventsColumn, sessionEventsColumn};
      String[] tArr = {appPackage};

      cursor = database.query(TABLE_NAME, strArr, Array.get(columnNames, 126).toString(), tArr, null, null, null);
      // With no stored row, all-zero counters are returned and nothing is written.
      if (!cursor.moveToFirst()) {
        AppServices.getLogger().warning().logWithValue(Array.get(columnNames, 167).toString(), ApiLogger.wrapString(appPackage));
        return result;
      } else {
        // Stored counters are only carried over when the stored key matches
        long l = cursor.getLong(0);
        if (l == sessionDuration) {
          result.activeDuration = cursor.getLong(1);
          result.totalDuration = cursor.getLong(2);
          result.sessions = cursor.getLong(3);
          result.appEvents = cursor.getLong(4);
          result.sessionEvents = cursor.getLong(5);
        }
        if (z) {
          result.activeDuration += sessionId;
        }
        if (z2) {
          result.totalDuration += sessionId;
        }
        if (z3) {
          result.sessions += sessionId;
        }
        if (z4) {
          result.appEvents += sessionId;
        }
        if (z5) {
          result.sessionEvents += sessionId;
        }
        ContentValues values = new ContentValues();
        // The stored key is replaced by the new value, so the next call with the same value
        // accumulates.
        values.put(lastSessionEndColumn, sessionDuration);
        values.put(totalDurationColumn, result.totalDuration);
        values.put(activeDurationColumn, result.activeDuration);
        values.put(sessionsColumn, result.sessions);
        values.put(appEventsColumn, result.appEvents);
        values.put(sessionEventsColumn, result.sessionEvents);
        database.update(Array.get(columnNames, 159).toString(), values, Array.get(columnNames, 126).toString(), whereArgs);
      }
    } catch (SQLiteException e) {
      // On an error the counters built so far are returned even though they may not have been
      // stored.
      AppServices.getLogger().error().logWithValues(Array.get(columnNames, 168).toString(), ApiLogger.wrapString(appPackage), e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return result;
  }

  /**
   * Returns null when the query yields no row or fails.
   */
  public final String getFirstString() {
    String str = null;
    Cursor cursor = null;
    SQLiteDatabase database = getWritableDatabase();
    try {
      cursor = database.rawQuery(Array.get(columnNames, 169).toString(), null);
      if (cursor.moveToFirst()) {
        str = cursor.getString(0);
      }
    } catch (SQLiteException e) {
      AppServices.getLogger().error().logWithValue(Array.get(columnNames, 170).toString(), e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return str;
  }

  /**
   * True when the counting query returns any nonzero value.
   */
  public final boolean hasRows() {
    char c = '\001';
    if (queryLong(Array.get(columnNames, 171).toString(), null) == 0L) {
      c = '\000';
    }
    return c != '\000';
  }

  public final void pruneExpiredSessions() {
    checkOnWorkerThread();
    checkInitialized();
    if (isDatabaseAvailable()) {
      long lastPrune = AppServices.getPreferences().lastPruneTime.get();
      long now = AppServices.getClock().elapsedRealtime();
      // Math.abs makes a stored time later than now also count as elapsed, instead of blocking
      // pruning.
      long elapsed = Math.abs(now - lastPrune);
      AppServices.getSettings();
      if (elapsed > ConfigFlags.PRUNE_INTERVAL.getValue(null).longValue()) {
        // The prune time is recorded before deleting, so a failed delete waits a full interval
        // before it runs again.
        AppServices.getPreferences().lastPruneTime.set(now);

        checkOnWorkerThread();
        checkInitialized();
        if (isDatabaseAvailable()) {
          SQLiteDatabase db = getWritableDatabase();
          String[] whereArgs = new String[2];
          // The first argument is the current wall-clock time and the second is the retention
          // limit.
          whereArgs[0] = String.valueOf(AppServices.getClock().currentTimeMillis());
          AppServices.getSettings();
          whereArgs[1] = String.valueOf(TimeUtils.getRetentionLimit());

          int count = db.delete(Array.get(columnNames, 172).toString(), Array.get(columnNames, 173).toString(), whereArgs);
          if (count > 0) {
            AppServices.getLogger().verbose().logWithValue(Array.get(columnNames, 174).toString(), count);
          }
        }
      }
    }
  }

  /**
   * Requires a non-null, non-empty list. The ids are joined directly into the SQL text.
   */
  public final void deleteByIds(List<Long> ids) {
    checkOnWorkerThread();
    checkInitialized();
    Preconditions.checkNotNull(ids);
    Preconditions.checkNonZero(ids.size());
    if (!isDatabaseAvailable()) {
      return;
    }
    String whereClause = TextUtils.join(Array.get(columnNames, 160).toString(), ids);
    whereClause = Array.get(columnNames, 175).toString() + whereClause + Array.get(columnNames, 176).toString();

    if (queryLong(Array.get(columnNames, 177).toString()
            + whereClause
            + Array.get(columnNames, 178).toString()
            + Integer.MAX_VALUE
            + Array.get(columnNames, 179).toString(), null) > 0L) {
      // This only warns; the delete below still runs.
      AppServices.getLogger().warning().log(Array.get(columnNames, 180).toString());
    }
    try {
      SQLiteDatabase db = getWritableDatabase();
      db.execSQL(Array.get(columnNames, 181).toString()
              + whereClause
              + Array.get(columnNames, 182).toString()
              + Integer.MAX_VALUE
              + Array.get(columnNames, 176).toString());
    } catch (SQLiteException e) {
      AppServices.getLogger().error().logWithValue(Array.get(columnNames, 183).toString(), e);
    }
  }

  @Override
  public final boolean performInitialize() {
    return false;
  }

  /**
   * Maps Cursor.getType codes: 1 integer, 2 float, 3 string. Null (0), blob (4) and unknown types
   * log distinct errors and return null.
   */
  public final Object readColumnValue(Cursor cursor, int columnIndex) {
    int type = cursor.getType(columnIndex);
    switch (type) {
      default:
        AppServices.getLogger().error().logWithValue(Array.get(columnNames, 184).toString(), type);
        return null;
      case 0:
        AppServices.getLogger().error().log(Array.get(columnNames, 186).toString());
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
    AppServices.getLogger().error().log(Array.get(columnNames, 185).toString());
    return null;
  }

  /**
   * Returns 0 when the query yields no value.
   */
  public final long getPendingCount() {
    String countQuery = Array.get(columnNames, 187).toString();
    String[] selectionArgs = null;
    long l = 0L;
    return queryLongOrDefault(countQuery, selectionArgs, l);
  }

  /**
   * Returns the count before this increment. It returns -1 when the insert or the update fails.
   * For example, a stored 4 is written as 5 and 4 is returned.
   */
  public final long incrementCounter(String eventName, String counterName) {
    Preconditions.checkNotEmpty(eventName);
    String column = Array.get(columnNames, 188).toString();
    Preconditions.checkNotEmpty(column);
    checkOnWorkerThread();
    checkInitialized();
    SQLiteDatabase db = getWritableDatabase();
    // Only the success path commits. The early returns and exceptions end the transaction without
    // committing, so nothing from this call is kept.
    db.beginTransaction();
    // Returned on a database error: 0 until the current count is known
    long fallback = 0L;
    try {
      StringBuilder sb = new StringBuilder(Array.get(columnNames, 189).toString()).append(column).append(Array.get(columnNames, 190).toString());
      String s = sb.toString();
      String[] whereArgs = {eventName};

      long count = queryLongOrDefault(s, whereArgs, -1L);
      String TABLE_NAME = Array.get(columnNames, 191).toString();
      String EVENT_NAME = Array.get(columnNames, 112).toString();

      // -1 means no row exists yet. A row is created with zero counters, so the first call stores
      // 1 and returns 0.
      if (count == -1L) {
        ContentValues values = new ContentValues();
        values.put(EVENT_NAME, eventName);
        values.put(column, 0);
        values.put(Array.get(columnNames, 75).toString(), 0);
        long l = db.insertWithOnConflict(TABLE_NAME, null, values, 5);
        if (l == -1L) {
          AppServices.getLogger().error().logWithValues(Array.get(columnNames, 192).toString(), ApiLogger.wrapString(eventName), column);
          return -1L;
        }
        count = 0;
      }
      fallback = count;
      ContentValues values = new ContentValues();
      values.put(EVENT_NAME, eventName);
      values.put(column, Long.valueOf(1L + count));

      String[] whereArgs2 = {eventName};
      int i = db.update(TABLE_NAME, values, Array.get(columnNames, 164).toString(), whereArgs2);
      if (i == 0) {
        AppServices.getLogger().error().logWithValues(Array.get(columnNames, 193).toString(), ApiLogger.wrapString(eventName), column);
        return -1L;
      }
      db.setTransactionSuccessful();
      return count;
    } catch (SQLiteException sqliteException) {
      AppServices.getLogger().error().logWithThreeValues(Array.get(columnNames, 194).toString(), ApiLogger.wrapString(eventName), column, sqliteException);
    } finally {
      db.endTransaction();
    }
    // Reached only after an SQLiteException. It holds the last count read, or 0 if none was read,
    // even though the increment was rolled back.
    return fallback;
  }
}
