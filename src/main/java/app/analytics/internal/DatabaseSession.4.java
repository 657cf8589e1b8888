package app.analytics.internal;

import ads.internal.AnalyticsConfig;
import ads.internal.CacheConfigBuilder;
import ads.internal.Entry;
import ads.internal.EventParam;
import ads.internal.EventRecord;
import ads.internal.FlagsMessage;
import ads.internal.ItemListBuilder;
import ads.internal.MessageBuilder;
import ads.internal.ScanConfig;
import ads.internal.TextRecordBuilder;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;

import app.service.connection.Preconditions;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class DatabaseSession extends OneShotTask {
    private static String[] columnNames;
    public static final String[] PRIMARY_COLUMNS;
    public static final String[] SEARCH_COLUMNS;
    public static final String[] INDEX_COLUMNS;
    public static final String[] columnsH;
    public static final String[] columnsJ;
    public static final String[] columnsK;

    public final CacheDatabaseHelper helper;

    /**
     * This only checks that the database file exists on disk; nothing is opened or created.
     */
    public final boolean databaseExists() {
        Context context = AppContext.getContext();
        AppContext.getConfig();
        return context.getDatabasePath(Array.get(columnNames, 77).toString()).exists();
    }

    public final long getLongValue() {
        return queryLongOrDefault(Array.get(columnNames, 195).toString(), null, 0L);
    }

    /**
     * Any nonzero result counts as set, not only 1.
     */
    public final boolean isSetA() {
        return queryLong(Array.get(columnNames, 196).toString(), null) != 0L;
    }

    public final boolean isSetB() {
        return queryLong(Array.get(columnNames, 197).toString(), null) != 0L;
    }

    /**
     * str must be non-empty and is the only bound argument. 0 is passed as the fallback result.
     */
    public final long getLongFor(String str) {
        Preconditions.checkNotEmpty(str);
        String[] selectionArgs = new String[1];
        selectionArgs[0] = str;
        return queryLongOrDefault(Array.get(columnNames, 198).toString(), selectionArgs, 0L);
    }

    /**
     * str must be non-empty, and l and eventRecord non-null; these are checked before anything is
     * written. Database failures come back as false and are never thrown.
     */
    public final boolean insertRecord(String str, Long l, long j, EventRecord eventRecord) {
        checkState();
        checkInitialized();
        Preconditions.checkNotNull(eventRecord);
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotNull(l);
        byte[] bytes = eventRecord.toByteArray();
        LevelLogger logger = AppContext.getLog().verbose();
        String formattedId = AppContext.getFormatter().format(str);
        Integer numBytes = Integer.valueOf(bytes.length);
        logger.logWithTwoArgs(Array.get(columnNames, 199).toString(), formattedId, numBytes);
        ContentValues contentValues = new ContentValues();
        contentValues.put(Array.get(columnNames, 112).toString(), str);
        contentValues.put(Array.get(columnNames, 200).toString(), l);
        contentValues.put(Array.get(columnNames, 201).toString(), Long.valueOf(j));
        contentValues.put(Array.get(columnNames, 202).toString(), bytes);
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            String table = Array.get(columnNames, 203).toString();
            // Conflict mode 5 is CONFLICT_REPLACE, so a row that clashes on a unique constraint is
            // overwritten rather than rejected. A -1 result therefore means the insert itself
            // failed, and it is reported as false instead of thrown.
            if (writableDatabase.insertWithOnConflict(table, null, contentValues, 5) == -1L) {
                AppContext.getLog().error().logWithArg(Array.get(columnNames, 204).toString(), Logger2.safeArg(str));
                return false;
            }
            return true;
        }
        catch (SQLiteException sQLiteException) {
            LevelLogger errorLogger = AppContext.getLog().error();
            String message = Array.get(columnNames, 205).toString();
            errorLogger.logWithTwoArgs(message, Logger2.safeArg(str), sQLiteException);
            return false;
        }
    }

    /**
     * Returns null when no row matches, the stored blob fails to parse, or the query throws. The
     * cursor is closed on every path.
     */
    public final Bundle readBundle(String str) {
        checkState();
        checkInitialized();
        Cursor cursor = null;
        try {
            String[] selectionArgs = new String[1];
            selectionArgs[0] = str;
            cursor = getWritableDatabase().rawQuery(Array.get(columnNames, 206).toString(), selectionArgs);
            if (!cursor.moveToFirst()) {
                AppContext.getLog().verbose().log(Array.get(columnNames, 207).toString());
                return null;
            }
            byte[] blob = cursor.getBlob(0);
            EventRecord record;
            try {
                record = ProtoUtils.mergeBytes(EventRecord.newBuilder(), blob).build();
            }
            catch (IOException error) {
                LevelLogger errorLogger = AppContext.getLog().error();
                String message = Array.get(columnNames, 208).toString();
                Object safeId = Logger2.safeArg(str);
                errorLogger.logWithTwoArgs(message, safeId, error);
                return null;
            }
            ParcelUtil.ensureInitialized();
            List<EventParam> params = record.getParamsList();
            Bundle bundle = new Bundle();
            for (EventParam eventParam : params) {
                String name = eventParam.getName();
                // Each param adds at most one value, tried in the order double, float, string,
                // int. Int values are stored as long, a param with none of these is left out, and
                // a repeated name keeps the last value put.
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
            AppContext.getLog().error().logWithArg(Array.get(columnNames, 209).toString(), sQLiteException);
            return null;
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Replaces every stored entry and analytics config for str with the contents of list, inside
     * one transaction.
     */
    public final void replaceEntries(String str, List<ScanConfig> list) {
        String idWhere = Array.get(columnNames, 210).toString();
        String appWhere = Array.get(columnNames, 126).toString();
        String entryTable = Array.get(columnNames, 211).toString();
        String configTable = Array.get(columnNames, 212).toString();
        Preconditions.checkNotNull(list);
        // Replaces mapped names in each config before it is stored
        int i = 0;
        // Rewritten configs go back into the caller's list through list.set, so the list must be
        // mutable and is left changed. This runs before str is checked, so the list is already
        // rewritten when an empty str is rejected.
        while (i < list.size()) {
            ItemListBuilder builder = list.get(i).toBuilder();
            if (builder.getEntryCount() != 0) {
                for (int i3 = 0; i3 < builder.getEntryCount(); i3++) {
                    TextRecordBuilder entryBuilder = builder.getEntry(i3).toBuilder();
                    TextRecordBuilder entryCopy = (TextRecordBuilder)entryBuilder.clone();
                    boolean changed = false;
                    String toSecondary = ScKitStringTable.toSecondary(entryBuilder.getName());
                    if (toSecondary != null) {
                        entryCopy.setName(toSecondary);
                        changed = true;
                    }
                    for (int i4 = 0; i4 < entryBuilder.getFlagsCount(); i4++) {
                        FlagsMessage flags = entryBuilder.getFlags(i4);
                        String mapValue = ResourceLookup.mapValue(flags.getName(), ScKitHashes.primaryHashes, ScKitHashes.secondaryHashes);
                        if (mapValue != null) {
                            CacheConfigBuilder flagsBuilder = flags.toBuilder();
                            flagsBuilder.setName(mapValue);
                            entryCopy.setFlags(i4, flagsBuilder.build());
                            changed = true;
                        }
                    }
                    if (!changed) continue;
                    // The builder keeps every earlier edit, so each list.set leaves the element
                    // holding all changes made so far for this config.
                    builder.setEntry(i3, entryCopy);
                    list.set(i, builder.build());
                }
            }
            if (builder.getAnalyticsConfigCount() != 0) {
                for (int i5 = 0; i5 < builder.getAnalyticsConfigCount(); i5++) {
                    AnalyticsConfig analyticsConfig = builder.getAnalyticsConfig(i5);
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
        checkState();
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotNull(list);
        SQLiteDatabase database = getWritableDatabase();
        // Everything below, including the two bulk deletes, is committed only if
        // setTransactionSuccessful is reached. An unchecked exception anywhere, such as a
        // SQLiteException from a delete, rolls back to the rows stored before the call.
        database.beginTransaction();
        try {
            checkInitialized();
            checkState();
            Preconditions.checkNotEmpty(str);
            SQLiteDatabase writableDatabase = getWritableDatabase();
            // All rows for str are cleared up front, so any config skipped or dropped below ends
            // up with no rows at all.
            writableDatabase.delete(configTable, appWhere, new String[]{str});
            writableDatabase.delete(entryTable, appWhere, new String[]{str});
            nextConfig:
            for (ScanConfig scanConfig : list) {
                checkInitialized();
                checkState();
                Preconditions.checkNotEmpty(str);
                Preconditions.checkNotNull(scanConfig);
                // A config without an id is skipped here. Its slot in ids is null, which later
                // also stops the trim.
                if (!scanConfig.hasId()) {
                    AppContext.getLog().warn().logWithArg(Array.get(columnNames, 213).toString(), Logger2.safeArg(str));
                    continue;
                }
                int id = scanConfig.getId();
                for (Entry entry : scanConfig.getEntryList()) {
                    if (!entry.hasId()) {
                        AppContext.getLog().warn().logWithTwoArgs(Array.get(columnNames, 214).toString(), Logger2.safeArg(str), Integer.valueOf(id));
                        // One entry without an id skips the whole config, including its analytics
                        // configs, and nothing of it is written.
                        continue nextConfig;
                    }
                }
                for (AnalyticsConfig analyticsConfig : scanConfig.getAnalyticsConfigList()) {
                    if (!analyticsConfig.hasId()) {
                        AppContext.getLog().warn().logWithTwoArgs(Array.get(columnNames, 215).toString(), Logger2.safeArg(str), Integer.valueOf(id));
                        continue nextConfig;
                    }
                }
                String dataColumn = Array.get(columnNames, 96).toString();
                String flagColumn = Array.get(columnNames, 72).toString();
                String itemIdColumn = Array.get(columnNames, 216).toString();
                String idColumn = Array.get(columnNames, 217).toString();
                String appColumn = Array.get(columnNames, 112).toString();
                boolean failed = false;
                for (Entry entry : scanConfig.getEntryList()) {
                    checkInitialized();
                    checkState();
                    Preconditions.checkNotEmpty(str);
                    Preconditions.checkNotNull(entry);
                    if (TextUtils.isEmpty(entry.getName())) {
                        AppContext.getLog().warn().logWithThreeArgs(Array.get(columnNames, 218).toString(), Logger2.safeArg(str), Integer.valueOf(id), String.valueOf(entry.hasId() ? Integer.valueOf(entry.getId()) : null));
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
                        if (getWritableDatabase().insertWithOnConflict(entryTable, null, values, 5) == -1L) {
                            AppContext.getLog().error().logWithArg(Array.get(columnNames, 220).toString(), Logger2.safeArg(str));
                        }
                    }
                    catch (SQLiteException sQLiteException) {
                        LevelLogger errorLogger = AppContext.getLog().error();
                        String message = Array.get(columnNames, 221).toString();
                        errorLogger.logWithTwoArgs(message, Logger2.safeArg(str), sQLiteException);
                        failed = true;
                        break;
                    }
                }
                if (!failed) {
                    for (AnalyticsConfig analyticsConfig : scanConfig.getAnalyticsConfigList()) {
                        checkInitialized();
                        checkState();
                        Preconditions.checkNotEmpty(str);
                        Preconditions.checkNotNull(analyticsConfig);
                        if (TextUtils.isEmpty(analyticsConfig.getName())) {
                            AppContext.getLog().warn().logWithThreeArgs(Array.get(columnNames, 222).toString(), Logger2.safeArg(str), Integer.valueOf(id), String.valueOf(analyticsConfig.hasId() ? Integer.valueOf(analyticsConfig.getId()) : null));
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
                            // Unlike the entry inserts, a -1 result here marks the whole config as
                            // failed.
                            if (getWritableDatabase().insertWithOnConflict(configTable, null, contentValues, 5) == -1L) {
                                AppContext.getLog().error().logWithArg(Array.get(columnNames, 224).toString(), Logger2.safeArg(str));
                                failed = true;
                                break;
                            }
                        }
                        catch (SQLiteException sQLiteException) {
                            LevelLogger errorLogger = AppContext.getLog().error();
                            String message = Array.get(columnNames, 225).toString();
                            errorLogger.logWithTwoArgs(message, Logger2.safeArg(str), sQLiteException);
                            failed = true;
                            break;
                        }
                    }
                }
                // This is also reached after an empty name, so a config is stored in full or
                // dropped. The exception is an entry insert returning -1, which does not count as
                // a failure.
                if (failed) {
                    // Drops everything stored for this config id once one row could not be written
                    checkInitialized();
                    checkState();
                    Preconditions.checkNotEmpty(str);
                    SQLiteDatabase writableDatabase2 = getWritableDatabase();
                    writableDatabase2.delete(configTable, idWhere, new String[]{str, String.valueOf(id)});
                    writableDatabase2.delete(entryTable, idWhere, new String[]{str, String.valueOf(id)});
                }
            }
            List<Integer> ids = new ArrayList<>();
            for (ScanConfig scanConfig : list) {
                ids.add(scanConfig.hasId() ? Integer.valueOf(scanConfig.getId()) : null);
            }
            Preconditions.checkNotEmpty(str);
            checkInitialized();
            checkState();
            SQLiteDatabase writableDatabase4 = getWritableDatabase();
            // Trims stored rows when their count exceeds the configured maximum
            trim:
            {
                long count;
                try {
                    count = queryLong(Array.get(columnNames, 226).toString(), new String[]{str});
                }
                catch (SQLiteException exception) {
                    LevelLogger errorLogger = AppContext.getLog().error();
                    String message = Array.get(columnNames, 230).toString();
                    Object safeId = Logger2.safeArg(str);
                    errorLogger.logWithTwoArgs(message, safeId, exception);
                    // A failed count only skips trimming; the rows written above are still
                    // committed.
                    break trim;
                }
                // The limit is clamped to 0..2000. For example, a configured 5000 becomes 2000,
                // and -3 becomes 0, so any count above zero triggers the delete.
                int max = Math.max(0, Math.min(2000, AppContext.getConfig().getInt(str, FeatureFlags.pageSize)));
                if (count <= (long)max) break trim;
                List<String> idStrings = new ArrayList<>();
                for (int n = 0; n < ids.size(); n++) {
                    Integer configId = ids.get(n);
                    // A single config without an id abandons the trim entirely, though the
                    // transaction still commits.
                    if (configId == null) break trim;
                    idStrings.add(Integer.toString(configId.intValue()));
                }
                String joined = TextUtils.join(Array.get(columnNames, 160).toString(), idStrings);
                // These capacities are only starting sizes; the builder grows if the appended
                // pieces are longer.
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
                // The bound arguments are str and the clamped limit, in that order.
                writableDatabase4.delete(trimTable, stringBuilder.toString(), new String[]{str, Integer.toString(max)});
            }
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }
}
