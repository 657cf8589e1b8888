package app.analytics.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import ads.internal.LimitFeatureFlags;
import ads.internal.ProviderSingleton;
import app.service.connection.Preconditions;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every public method here runs ensureStarted and checkInitialized before opening the database. A
 * SQLiteException is logged and never rethrown, so callers see a logged failure only through a
 * null, an empty result or nothing at all.
 */
public final class DatabaseSession extends OneShotTask {
    // Table names, column names, SQL fragments and log messages, looked up by index.
    private static String[] columnNames;
    public static final String[] PRIMARY_COLUMNS;
    public static final String[] INDEX_COLUMNS;
    public static final String[] SEARCH_COLUMNS;

    public final CacheDatabaseHelper helper;

    public final void insertPage(EventStats stats) {
        Preconditions.checkNotNull(stats);
        ensureStarted();
        checkInitialized();
        ContentValues values = new ContentValues();
        String name = stats.name;
        values.put(Array.get(columnNames, 112).toString(), name);
        String origin = stats.origin;
        values.put(Array.get(columnNames, 94).toString(), origin);
        Long longRecord = stats.startTime;
        values.put(Array.get(columnNames, 105).toString(), longRecord);
        Long longRecord1 = stats.endTime;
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
        Boolean bool = stats.enabled;
        // A true flag is stored as 1, but false and null are both stored as SQL NULL, never 0.
        // Readers must therefore treat NULL as "not enabled".
        Long valueOf = bool != null && bool.booleanValue() ? (long) 1 : null;
        values.put(Array.get(columnNames, 8).toString(), valueOf);
        try {
            SQLiteDatabase db = getWritableDatabase();
            // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row with a clashing
            // key is replaced rather than rejected. A result of -1 means the insert failed without
            // throwing; it is only logged.
            if (db.insertWithOnConflict(Array.get(columnNames, 108).toString(), null, values, 5) == -1L) {
                AppContext.getLogger().getErrorLogger().logWithArg(
                        Array.get(columnNames, 113).toString(),
                        Logger.wrapString(stats.name));
            }
        } catch (SQLiteException e) {
            AppContext.getLogger().getErrorLogger().logWithTwoArgs(
                    Array.get(columnNames, 114).toString(),
                    Logger.wrapString(stats.name),
                    e);
        }
    }

    /**
     * Errors are logged and swallowed, and the number of deleted rows is ignored. A missing row
     * and a failed delete look the same to the caller.
     */
    public final void deleteEntry(String name, String origin) {
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(origin);
        ensureStarted();
        checkInitialized();
        try {
            SQLiteDatabase db = getWritableDatabase();
            String[] args = new String[2];
            args[0] = name;
            args[1] = origin;
            db.delete(
                    Array.get(columnNames, 115).toString(),
                    Array.get(columnNames, 109).toString(),
                    args);
        } catch (SQLiteException e) {
            AppContext.getLogger().getErrorLogger().logWithThreeArgs(
                    Array.get(columnNames, 116).toString(),
                    Logger.wrapString(name),
                    AppContext.getSanitizer().sanitizeName(origin),
                    e);
        }
    }

    public final boolean insertRecord(EventRecord record) {
        Preconditions.checkNotNull(record);
        ensureStarted();
        checkInitialized();
        // The caps below apply only when no row exists yet, so rewriting an existing entry is
        // never refused. The event is passed as the second key. It must pass checkNotEmpty in
        // findEntry before any limit is checked.
        EventRecord existing = findEntry(record.name, record.event);
        if (existing == null) {
            if (MeasurementUtils.isPublicParamName(record.event)) {
                String[] args = new String[1];
                args[0] = record.name;
                long entryCount = queryLong(
                        Array.get(columnNames, 117).toString(),
                        args);
                MetadataFlags flags = AppContext.getMetadataFlags();
                String name = record.name;
                LimitFeatureFlags.ensureInitialized();
                // With the flag on, the cap is read per name with 25 and 100 as the bounds;
                // otherwise it is a fixed 25. For example, 25 stored entries already block the
                // 26th when the flag is off.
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
                AppContext.getMetadataFlags();
                // All other events are capped at 25 rows per name and origin pair.
                if (originCount >= 25L) {
                    return false;
                }
            }
        }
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
        putValue(values, Array.get(columnNames, 78).toString(), value);
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db.insertWithOnConflict(Array.get(columnNames, 115).toString(), null, values, 5) == -1L) {
                AppContext.getLogger().getErrorLogger().logWithArg(
                        Array.get(columnNames, 121).toString(),
                        Logger.wrapString(record.name));
            }
        } catch (SQLiteException e) {
            AppContext.getLogger().getErrorLogger().logWithTwoArgs(
                    Array.get(columnNames, 122).toString(),
                    Logger.wrapString(record.name),
                    e);
        }
        // This returns true even when the insert returned -1 or threw. False means only that a cap
        // was reached.
        return true;
    }

    public final EventRecord findEntry(String name, String origin) {
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(origin);
        ensureStarted();
        checkInitialized();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            String[] columns = new String[3];
            columns[0] = Array.get(columnNames, 120).toString();
            columns[1] = Array.get(columnNames, 78).toString();
            columns[2] = Array.get(columnNames, 12).toString();
            String[] args = new String[2];
            args[0] = name;
            args[1] = origin;
            cursor = db.query(
                    Array.get(columnNames, 115).toString(),
                    columns,
                    Array.get(columnNames, 109).toString(),
                    args, null, null, null);
            // No matching row gives null, the same result as a query error.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Cursor indexes follow the order of the columns array above. Reordering that array
            // shifts every read here.
            long decodeLong = cursor.getLong(0);
            Object readColumnValue = readColumnValue(cursor, 1);
            String string = cursor.getString(2);
            // Constructor order is name, the column-12 string, then the key passed in as origin.
            // listEntries fills that third slot from column 94, the column insertRecord writes
            // record.event into.
            EventRecord eventRecord = new EventRecord(name, string, origin, decodeLong, readColumnValue);
            // Only the first row is returned. A second match is logged, not treated as an error.
            if (cursor.moveToNext()) {
                AppContext.getLogger().getErrorLogger().logWithArg(
                        Array.get(columnNames, 123).toString(),
                        Logger.wrapString(name));
            }
            return eventRecord;
        } catch (SQLiteException e) {
            AppContext.getLogger().getErrorLogger().logWithThreeArgs(
                    Array.get(columnNames, 124).toString(),
                    Logger.wrapString(name),
                    AppContext.getSanitizer().sanitizeName(origin),
                    e);
            return null;
        } finally {
            if (cursor != null) {
                // This runs on every exit, including the early return when there is no row and the
                // catch path.
                cursor.close();
            }
        }
    }

    public final List<EventRecord> listEntries(String name) {
        Preconditions.checkNotEmpty(name);
        ensureStarted();
        checkInitialized();
        List<EventRecord> arrayList = new ArrayList<>();
        String limit = Array.get(columnNames, 125).toString();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            String table = Array.get(columnNames, 115).toString();
            String[] columns = new String[4];
            columns[0] = Array.get(columnNames, 94).toString();
            columns[1] = Array.get(columnNames, 12).toString();
            columns[2] = Array.get(columnNames, 120).toString();
            columns[3] = Array.get(columnNames, 78).toString();
            String selection = Array.get(columnNames, 126).toString();
            String[] args = new String[1];
            args[0] = name;
            String orderBy = Array.get(columnNames, 89).toString();
            AppContext.getMetadataFlags();
            cursor = db.query(table, columns, selection, args, null, null, orderBy, limit);
            if (!cursor.moveToFirst()) {
                return arrayList;
            }
            do {
                String string = cursor.getString(0);
                String string2 = cursor.getString(1);
                // A null column-12 value becomes an empty string here. queryEntries does not do
                // this and can pass null on.
                if (string2 == null) {
                    string2 = "";
                }
                long j = cursor.getLong(2);
                Object readColumnValue = readColumnValue(cursor, 3);
                // Rows whose value cannot be read are logged and left out, so the list can be
                // shorter than the row count.
                if (readColumnValue != null) {
                    arrayList.add(new EventRecord(name, string2, string, j, readColumnValue));
                } else {
                    AppContext.getLogger().getErrorLogger().logWithArg(
                            Array.get(columnNames, 127).toString(),
                            Logger.wrapString(name));
                }
            } while (cursor.moveToNext());
            return arrayList;
        } catch (SQLiteException e) {
            AppContext.getLogger().getErrorLogger().logWithTwoArgs(
                    Array.get(columnNames, 128).toString(),
                    Logger.wrapString(name),
                    e);
            // On error the result depends on a per-name flag: an empty list when it is set, null
            // otherwise. Callers must handle both.
            ProviderSingleton.prefetch();
            boolean emptyOnError = true;
            if (!AppContext.getMetadataFlags().getBooleanFlag(name, FlagRegistry.emptyOnErrorFlag)) {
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
        Preconditions.checkNotEmpty(name);
        ensureStarted();
        checkInitialized();
        List<EventRecord> arrayList = new ArrayList<>();
        String limit = Array.get(columnNames, 129).toString();
        Cursor cursor = null;
        // str starts as the origin filter, but each row overwrites it. The catch block then logs
        // the last row read, not necessarily the filter.
        String str = origin;
        try {
            List<String> arrayList2 = new ArrayList<>(3);
            arrayList2.add(name);
            StringBuilder sb = new StringBuilder(Array.get(columnNames, 126).toString());
            // The bind arguments must stay in the same order as the appended fragments: name, then
            // origin, then event. Skipping an empty filter drops both its fragment and its
            // argument together.
            if (!TextUtils.isEmpty(origin)) {
                arrayList2.add(origin);
                sb.append(Array.get(columnNames, 130).toString());
            }
            if (!TextUtils.isEmpty(event)) {
                // The event argument gets a suffix appended before binding, so it is not matched
                // as given.
                arrayList2.add(String.valueOf(event).concat(Array.get(columnNames, 131).toString()));
                sb.append(Array.get(columnNames, 132).toString());
            }
            String[] args = arrayList2.toArray(new String[arrayList2.size()]);
            SQLiteDatabase db = getWritableDatabase();
            String table = Array.get(columnNames, 115).toString();
            String[] columns = {Array.get(columnNames, 94).toString(),
                    Array.get(columnNames, 120).toString(),
                    Array.get(columnNames, 78).toString(),
                    Array.get(columnNames, 12).toString()};
            String selection = sb.toString();
            String orderBy = Array.get(columnNames, 89).toString();
            AppContext.getMetadataFlags();
            cursor = db.query(table, columns, selection, args, null, null, orderBy, limit);
            if (cursor.moveToFirst()) {
                do {
                    int size = arrayList.size();
                    AppContext.getMetadataFlags();
                    // Reading stops at 1000 collected rows whatever the query limit allows. The
                    // cut is logged once.
                    if (size >= 1000) {
                        LogChannel errorLog = AppContext.getLogger().getErrorLogger();
                        String message = Array.get(columnNames, 133).toString();
                        AppContext.getMetadataFlags();
                        errorLog.logWithArg(message, 1000);
                        break;
                    }
                    String string = cursor.getString(0);
                    long j = cursor.getLong(1);
                    Object readColumnValue = readColumnValue(cursor, 2);
                    str = cursor.getString(3);
                    // Rows with an unreadable value are logged with name, origin and event and
                    // then skipped.
                    if (readColumnValue == null) {
                        AppContext.getLogger().getErrorLogger().logWithThreeArgs(
                                Array.get(columnNames, 134).toString(),
                                Logger.wrapString(name),
                                str,
                                event);
                    } else {
                        arrayList.add(new EventRecord(name, str, string, j, readColumnValue));
                    }
                } while (cursor.moveToNext());
            }
            return arrayList;
        } catch (SQLiteException e) {
            AppContext.getLogger().getErrorLogger().logWithThreeArgs(
                    Array.get(columnNames, 135).toString(),
                    Logger.wrapString(name),
                    str,
                    e);
            ProviderSingleton.prefetch();
            boolean emptyOnError = true;
            if (!AppContext.getMetadataFlags().getBooleanFlag(name, FlagRegistry.emptyOnErrorFlag)) {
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
        Preconditions.checkNotNull(detail);
        ensureStarted();
        checkInitialized();
        // The lookup key is the property's event. Only new entries count against the cap of 1000
        // rows per name checked below.
        EventRecord existing = findEntry(detail.name, detail.property.event);
        if (existing == null) {
            String[] args = new String[1];
            args[0] = detail.name;
            long detailCount = queryLong(Array.get(columnNames, 136).toString(), args);
            AppContext.getMetadataFlags();
            if (detailCount >= 1000L) {
                return false;
            }
        }
        ContentValues values = new ContentValues();
        String name = detail.name;
        values.put(Array.get(columnNames, 112).toString(), name);
        values.put(Array.get(columnNames, 12).toString(), detail.tag);
        values.put(Array.get(columnNames, 94).toString(), detail.property.event);
        Object value = detail.property.getValue();
        putValue(values, Array.get(columnNames, 78).toString(), value);
        values.put(Array.get(columnNames, 137).toString(), detail.enabled);
        values.put(Array.get(columnNames, 138).toString(), detail.source);
        values.put(Array.get(columnNames, 139).toString(), detail.endTime);
        // Parcelable fields are stored as byte arrays.
        values.put(Array.get(columnNames, 140).toString(), AppContext.getUtils().parcelableToBytes(detail.startMarker));
        values.put(Array.get(columnNames, 141).toString(), detail.startTime);
        values.put(Array.get(columnNames, 142).toString(), AppContext.getUtils().parcelableToBytes(detail.endMarker));
        values.put(Array.get(columnNames, 143).toString(), detail.property.timestamp);
        values.put(Array.get(columnNames, 144).toString(), detail.duration);
        values.put(Array.get(columnNames, 145).toString(), AppContext.getUtils().parcelableToBytes(detail.extra));
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db.insertWithOnConflict(Array.get(columnNames, 146).toString(),
                    null, values, 5) == -1L) {
                AppContext.getLogger().getErrorLogger().logWithArg(
                        Array.get(columnNames, 147).toString(),
                        Logger.wrapString(detail.name));
            }
        } catch (SQLiteException e) {
            AppContext.getLogger().getErrorLogger().logWithTwoArgs(
                    Array.get(columnNames, 148).toString(),
                    Logger.wrapString(detail.name),
                    e);
        }
        // This returns true whether or not the insert succeeded. Only the cap produces false.
        return true;
    }
}
