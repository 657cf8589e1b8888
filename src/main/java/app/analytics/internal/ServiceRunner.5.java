package app.analytics.internal;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Array;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ServiceRunner implements EventSink {
    private static String[] lookupStrings;
    public final Callback callback = new BatchCallback(this);

    /** Exclusive lock on a file in the app's files directory. */
    public FileLock fileLock;
    public FileChannel fileChannel;
    public int currentVersion;
    public List<Long> pendingIds;
    public int eventCount;
    public List<Long> deletedIds;
    public final AppContext app;
    public DatabaseSession database;
    public NetworkStateMonitor networkMonitor;
    public SessionTracker sessionTracker;
    public List<Runnable> pendingTasks;
    public boolean uploading;
    public boolean processingQueue;
    public boolean initialized = false;
    public final UploadClient uploadClient;
    public final ConfigStore configStore;
    public final Map<String, AppSettings> appSettings;

    /**
     * Tries to take an exclusive lock on a file in the app's files directory. When the flag is set,
     * a lock that is still valid is reused.
     */
    public final boolean tryAcquireLock() {
        app.getTaskExecutor().checkOnWorkerThread();
        boolean useFlag = app.getFlags().getBoolean(null, FeatureFlags.reuseFileLock);
        String msg = Array.get(lookupStrings, 209).toString();

        // A still-valid lock is reused only when the flag is on. Otherwise every call opens a new
        // channel and overwrites fileChannel and fileLock.
        if (useFlag && fileLock != null && fileLock.isValid()) {
            app.getLogger().getVerboseLogger().logMessage(msg);
            return true;
        }

        database.appComponent.getFlags();
        File dir = app.getContext().getFilesDir();
        File lockFile = new File(dir, Array.get(lookupStrings, 210).toString());
        try {
            fileChannel = new RandomAccessFile(lockFile, Array.get(lookupStrings, 211).toString())
                    .getChannel();
            // tryLock returns null when another process holds the lock. It throws
            // OverlappingFileLockException when this JVM already holds an overlapping lock.
            fileLock = fileChannel.tryLock();
            if (fileLock != null) {
                app.getLogger().getVerboseLogger().logMessage(msg);
                return true;
            }
            // Reaching here means the lock is held elsewhere. Control falls through to return
            // false.
            app.getLogger().getErrorLogger().logMessage(Array.get(lookupStrings, 212).toString());
        } catch (FileNotFoundException e) {
            app.getLogger().getErrorLogger().logWithArg(Array.get(lookupStrings, 215).toString(), e);
            return false;
        } catch (IOException e) {
            app.getLogger().getErrorLogger().logWithArg(Array.get(lookupStrings, 214).toString(), e);
            return false;
        } catch (OverlappingFileLockException e) {
            // An overlapping lock in this JVM is only warned about, and the method still returns
            // false.
            app.getLogger().getWarnLogger().logWithArg(Array.get(lookupStrings, 213).toString(), e);
        }
        return false;
    }

    /**
     * Deletes the rows of the given app from all tables and, when the app is enabled, calls
     * {@link #processEvent} for it.
     */
    public final void deleteAppData(final RequestInfo info) {
        final String where = Array.get(lookupStrings, 158).toString();
        // deletedIds gets a snapshot of pendingIds, so later changes to pendingIds don't affect
        // it. When pendingIds is null, deletedIds keeps its previous value.
        if (pendingIds != null) {
            deletedIds = new ArrayList<>();
            deletedIds.addAll(pendingIds);
        }

        DatabaseSession store = getStoreDb();
        String app_id = info.appId;
        c.g.a.c.f.q.o_2.e(app_id);
        store.verifyWorkerThread();
        store.verifyStarted();
        try {
            SQLiteDatabase db = store.getDatabase();
            String[] whereArgs = new String[] {app_id};
            // All ten tables use the same where clause and app id. The sum is the total number of
            // rows removed, which is logged only when it is positive.
            int rowsDeleted =
                    db.delete(Array.get(lookupStrings, 216).toString(), where, whereArgs)
                            + db.delete(Array.get(lookupStrings, 217).toString(), where, whereArgs)
                            + db.delete(Array.get(lookupStrings, 218).toString(), where, whereArgs)
                            + db.delete(Array.get(lookupStrings, 219).toString(), where, whereArgs)
                            + db.delete(Array.get(lookupStrings, 70).toString(), where, whereArgs)
                            + db.delete(Array.get(lookupStrings, 139).toString(), where, whereArgs)
                            + db.delete(Array.get(lookupStrings, 63).toString(), where, whereArgs)
                            + db.delete(Array.get(lookupStrings, 220).toString(), where, whereArgs)
                            + db.delete(Array.get(lookupStrings, 221).toString(), where, whereArgs)
                            + db.delete(Array.get(lookupStrings, 222).toString(), where, whereArgs);

            if (rowsDeleted > 0) {
                store.appComponent
                        .getLogger()
                        .getVerboseLogger()
                        .logWithTwoArgs(
                                Array.get(lookupStrings, 223).toString(), app_id, rowsDeleted);
            }
        } catch (SQLiteException e) {
            // A failed delete is logged and not rethrown. processEvent below still runs for
            // enabled apps even if no rows were removed.
            store.appComponent
                    .getLogger()
                    .getErrorLogger()
                    .logWithTwoArgs(
                            Array.get(lookupStrings, 224).toString(),
                            ApiLogger.wrapString(app_id),
                            e);
        }

        if (info.enabled) {
            processEvent(info);
        }
    }

    public final void storeEvent(ParcelableValue v, RequestInfo info) {
        app.getTaskExecutor().checkOnWorkerThread();
        checkInitialized();

        // Apps without usable identifiers return here without updating their metadata.
        if (!hasUsableIdentifiers(info)) {
            // Skip apps without usable identifiers.
            return;
        }

        if (info.enabled) {
            int errorCode = app.getUtils().validateUserPropertyName(v.name);
            if (errorCode != 0) {
                app.getFlags();
                app.getUtils()
                        .sendInternalEvent(
                                callback,
                                info.appId,
                                errorCode,
                                Array.get(lookupStrings, 2).toString(),
                                app.getUtils().truncate(v.name, 24, true),
                                v.name != null ? v.name.length() : 0);
                // Invalid names are reported through callback, with the name cut to 24 characters,
                // and nothing is stored.
                return;
            }

            errorCode = app.getUtils().validateValueLength(v.name, v.getValue());
            if (errorCode != 0) {
                app.getFlags();
                app.getUtils()
                        .sendInternalEvent(
                                callback,
                                info.appId,
                                errorCode,
                                Array.get(lookupStrings, 2).toString(),
                                app.getUtils().truncate(v.name, 24, true),
                                v.getValue() instanceof String || v.getValue() instanceof CharSequence ? String.valueOf(v.getValue()).length() : 0);
                return;
            }

            Object value = app.getUtils().normalizeValue(v.name, v.getValue());
            // A value that normalizes to null is dropped without any report.
            if (value == null) {
                return;
            }

            String propertyName = Array.get(lookupStrings, 40).toString();
            // This property also bumps a stored counter before the event itself is written. For
            // example, a stored counter of 4 becomes 5. With no Long counter and a batch count of
            // 7, it becomes 8. With neither, it becomes 1.
            if (propertyName.equals(v.name)) {
                long value1;
                String origin = v.origin;

                // Take the stored counter, or the batch count when no usable counter is stored.
                EventRecord old = getStoreDb().findRecord(info.appId, Array.get(lookupStrings, 109).toString());
                if (old != null && old.value instanceof Long) {
                    value1 = (Long) old.value;
                } else {
                    // A stored counter that is not a Long is warned about and replaced by the
                    // batch count.
                    if (old != null) {
                        app.getLogger()
                                .getWarnLogger()
                                .logWithArg(Array.get(lookupStrings, 225).toString(), old.value);
                    }
                    EventBatch batch = getStoreDb().findBatch(info.appId, Array.get(lookupStrings, 39).toString());
                    if (batch != null) {
                        value1 = batch.count;
                        app.getLogger().getVerboseLogger().logWithArg(Array.get(lookupStrings, 226).toString(), value1);
                    } else {
                        value1 = 0;
                    }
                }

                // The counter goes through storeEvent itself, so it is validated, normalized and
                // written in its own transaction.
                storeEvent(
                        new ParcelableValue(
                                Array.get(lookupStrings, 109).toString(), v.timestamp, value1 + 1L, origin),
                        info);
            }

            EventRecord event = new EventRecord(info.appId, v.origin, v.name, v.timestamp, value);
            app.getLogger()
                    .getVerboseLogger()
                    .logWithTwoArgs(
                            Array.get(lookupStrings, 227).toString(),
                            app.getStoreDb().formatName(event.name),
                            value);

            getStoreDb().beginTransaction();
            try {
                createOrUpdateAppMetadata(info);

                boolean stored = getStoreDb().insertRecord(event);

                // The transaction commits even when the insert fails, so the metadata update is
                // kept. The failure is then reported with code 9.
                getStoreDb().setTransactionSuccessful();
                if (!stored) {
                    app.getLogger().getErrorLogger().logWithTwoArgs(Array.get(lookupStrings, 228).toString(), app.getStoreDb().formatName(event.name), event.value);
                    app.getUtils().sendInternalEvent(callback, info.appId, 9, null, null, 0);
                }
            } finally {
                getStoreDb().endTransaction();
            }
            return;
        }

        // Disabled apps only get their metadata created or updated, and no value is stored.
        createOrUpdateAppMetadata(info);
    }

    public final void storeAttribute(ParcelableValue v, RequestInfo info) {
        app.getTaskExecutor().checkOnWorkerThread();
        checkInitialized();

        if (!hasUsableIdentifiers(info)) {
            return;
        }

        if (!info.enabled) {
            createOrUpdateAppMetadata(info);
            return;
        }

        String kinesis = Array.get(lookupStrings, 9).toString();

        // When this name arrives with valueFlag set, it is stored as 1 or 0 with the current time
        // instead of being deleted.
        if (kinesis.equals(v.name)) {
            if (info.valueFlag != null) {
                // Stored as 1 or 0 through storeEvent instead of being deleted.
                app.getLogger().getDebugLogger().logMessage(Array.get(lookupStrings, 229).toString());
                ParcelableValue setting = new ParcelableValue(
                        kinesis,
                        app.getClock().currentTimeMillis(),
                        info.valueFlag ? 1L : 0L,
                        Array.get(lookupStrings, 75).toString());
                storeEvent(setting, info);
                return;
            }
        }

        app.getLogger().getDebugLogger().logWithArg(Array.get(lookupStrings, 230).toString(), app.getStoreDb().formatName(v.name));

        // The metadata update and the record deletion commit together or not at all.
        getStoreDb().beginTransaction();
        try {
            createOrUpdateAppMetadata(info);
            getStoreDb().deleteRecord(info.appId, v.name);
            getStoreDb().setTransactionSuccessful();
            app.getLogger().getDebugLogger().logWithArg(Array.get(lookupStrings, 231).toString(), app.getStoreDb().formatName(v.name));
        } finally {
            getStoreDb().endTransaction();
        }
    }

    public final void incrementStartCount() {
        ++eventCount;
    }

    public final void incrementStopCount() {
        ++currentVersion;
    }

    public final AppContext getAppContext() {
        return app;
    }
}
