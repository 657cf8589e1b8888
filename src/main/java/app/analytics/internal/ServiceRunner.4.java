package app.analytics.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import androidx.collection.ArrayMap;
import ads.internal.EventConfig;
import ads.internal.FeatureFlags5;
import ads.internal.ServiceHolder;
import app.service.connection.Preconditions;
import java.io.IOException;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ServiceRunner implements EventSink {
    public static volatile ServiceRunner context;
    private static String[] lookupStrings;
    public DatabaseSession database;
    public Stats listener;
    public Uploader uploader;
    public SessionTracker tracker;
    public boolean firstRun;
    public long lastFailureTime;
    public List<Runnable> pendingTasks;
    public int batchSize;
    public int pendingCount;
    public boolean batchInProgress;
    public boolean uploadInProgress;
    public FileChannel fileChannel;
    /**
     * Row ids of the upload in flight; taken and cleared by onUploadResult.
     */
    public List<Long> deletedIds;
    /**
     * Ids whose rows may already be gone; a failed delete of one of these does not abort the
     * batch.
     */
    public List<Long> pendingIds;
    public boolean started = false;
    public final AppContext app;
    public long nextRetryTime;
    public final BundleHelper attributeStore;
    public final Map<String, Handler2> cachedSettings;

    /**
     * Handles the result of an event upload on the worker thread. Only 200 or 204 with no error
     * counts as success; that deletes the uploaded rows in one transaction and records the success
     * time.
     */
    public final void onUploadResult(int status, Throwable error, byte[] response, String url) {
        byte[] body = response;
        this.app.getTaskExecutor().checkOnWorkerThread();
        this.checkInitialized();
        try {
            if (response == null) {
                body = new byte[0];
            }
            // Detach the in-flight ids first so the field is null on every path. A success deletes
            // these rows; a failure raises their retry counts instead.
            List<Long> uploadedIds = this.deletedIds;
            this.deletedIds = null;
            if ((status == 200 || status == 204) && error == null) {
                try {
                    this.app.getPreferences().lastSuccessfulUpload.set(this.app.getClock().currentTimeMillis());
                    this.app.getPreferences().lastFailedUpload.set(0L);
                    this.scheduleUpload();
                    this.app.getLogger().getVerboseLogger().log(Array.get(lookupStrings, 171).toString(), status, body.length);
                    this.getStoreDb().beginTransaction();
                    try {
                        for (Long id : uploadedIds) {
                            try {
                                DatabaseSession session = this.getStoreDb();
                                long rowId = id;
                                session.checkOnWorkerThread();
                                session.ensureInitialized();
                                SQLiteDatabase db = session.getWritableDatabase();
                                String[] args = {String.valueOf(rowId)};
                                try {
                                    // Each id must remove exactly one row. Any other count is
                                    // turned into an SQLiteException so it takes the same logging
                                    // and rethrow path as a database error.
                                    if (db.delete(Array.get(lookupStrings, 63).toString(),
                                            Array.get(lookupStrings, 172).toString(), args) != 1) {
                                        throw new SQLiteException(Array.get(lookupStrings, 173).toString());
                                    }
                                } catch (SQLiteException e) {
                                    session.appComponent.getLogger().getErrorLogger()
                                            .log(Array.get(lookupStrings, 174).toString(), e);
                                    throw e;
                                }
                            } catch (SQLiteException e) {
                                // Rows listed in pendingIds may already be gone.
                                List<Long> allowedIds = this.pendingIds;
                                // A failed delete is tolerated only for ids listed in pendingIds.
                                // Any other failure leaves the loop before
                                // setTransactionSuccessful, so endTransaction rolls back every
                                // delete in this batch and the catch below records
                                // lastFailureTime.
                                if (allowedIds == null || !allowedIds.contains(id)) {
                                    throw e;
                                }
                            }
                        }
                        this.getStoreDb().setTransactionSuccessful();
                    } finally {
                        this.getStoreDb().endTransaction();
                    }
                    // Cleared only after the deletes have committed.
                    this.pendingIds = null;
                    // If more data is waiting and the network is up, the next batch is sent at
                    // once. Otherwise the retry time is cleared and an upload is scheduled.
                    if (this.getJobHelper().isNetworkConnected() && this.hasDataToUpload()) {
                        this.uploadEvents();
                    } else {
                        this.nextRetryTime = -1L;
                        this.scheduleUpload();
                    }
                    this.lastFailureTime = 0L;
                    return;
                } catch (SQLiteException e) {
                    this.app.getLogger().getErrorLogger().log(Array.get(lookupStrings, 175).toString(), e);
                    // Failure time uses elapsedRealtime, unlike the wall-clock times kept in
                    // preferences, so it is unaffected by clock changes.
                    this.lastFailureTime = this.app.getClock().elapsedRealtime();
                    this.app.getLogger().getVerboseLogger().log(Array.get(lookupStrings, 176).toString(), this.lastFailureTime);
                    return;
                }
            }
            this.app.getLogger().getVerboseLogger().log(Array.get(lookupStrings, 177).toString(), status, error);
            this.app.getPreferences().lastFailedUpload.set(this.app.getClock().currentTimeMillis());
            // Throttling and unavailability statuses also record lastServiceUnavailable, besides
            // the general failure time.
            if (status == 503 || status == 429) {
                this.app.getPreferences().lastServiceUnavailable.set(this.app.getClock().currentTimeMillis());
            }
            this.getStoreDb().incrementRetryCount(uploadedIds);
            this.scheduleUpload();
        } finally {
            // Runs on every path, including the early returns above, so the upload flag never
            // stays set.
            this.uploadInProgress = false;
            this.onUploadComplete();
        }
    }

    public final void saveEntry(String appId, Handler2 settings) {
        FeatureFlags5.initialize();
        TimeUtils flags = this.app.getFlags();
        Flag<Boolean> flag = FeatureFlags.toggleII;
        if (flags.getBooleanFlag(null, flag)) {
            this.app.getTaskExecutor().checkOnWorkerThread();
            this.checkInitialized();
            // The cache is updated before the database write, so it holds the new settings even if
            // the insert fails.
            this.cachedSettings.put(appId, settings);
            DatabaseSession session = this.getStoreDb();
            FeatureFlags5.initialize();
            // The flag is read again through the session's component; the write happens only if
            // that check also passes.
            if (session.appComponent.getFlags().getBooleanFlag(null, flag)) {
                Preconditions.checkNotNull(appId);
                Preconditions.checkNotNull(settings);
                session.checkOnWorkerThread();
                session.ensureInitialized();
                ContentValues values = new ContentValues();
                values.put(Array.get(lookupStrings, 58).toString(), appId);
                String policy = settings.toPolicyString();
                values.put(Array.get(lookupStrings, 178).toString(), policy);
                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so an existing row
                    // for the same appId is replaced. A -1 result and exceptions are logged, not
                    // rethrown.
                    if (session.getWritableDatabase().insertWithOnConflict(Array.get(lookupStrings, 179).toString(),
                            null, values, 5) == -1L) {
                        session.appComponent.getLogger().getErrorLogger()
                                .log(Array.get(lookupStrings, 180).toString(), ApiLogger.wrapString(appId));
                    }
                } catch (SQLiteException e) {
                    EventLogger logger = session.appComponent.getLogger().getErrorLogger();
                    Object wrappedId = ApiLogger.wrapString(appId);
                    logger.log(Array.get(lookupStrings, 181).toString(), wrappedId, e);
                }
            }
        }
    }

    public final void sendUpload(AppRecord record) {
        this.app.getTaskExecutor().checkOnWorkerThread();
        ServiceHolder.flush();
        TimeUtils flags = this.app.getFlags();
        String packageName = record.getPackageName();
        Flag<Boolean> flag = FeatureFlags.toggleJ0;
        if (flags.getBooleanFlag(packageName, flag)) {
            // With no usable id, no request is made. The result is reported as a 204 with a null
            // body, so onNetworkResponse stores an empty byte array as the config.
            if (TextUtils.isEmpty(record.getFirebaseInstanceId()) && TextUtils.isEmpty(record.getOsVersion())
                    && TextUtils.isEmpty(record.getAdwordsId())) {
                this.onNetworkResponse(record.getPackageName(), 204, null, null, null);
                return;
            }
        } else if (TextUtils.isEmpty(record.getFirebaseInstanceId()) && TextUtils.isEmpty(record.getAdwordsId())) {
            this.onNetworkResponse(record.getPackageName(), 204, null, null, null);
            return;
        }
        TimeUtils config = this.app.getFlags();
        Uri.Builder builder = new Uri.Builder();
        String id = record.getFirebaseInstanceId();
        // Id precedence: getFirebaseInstanceId, then getOsVersion (only with toggleJ0), then
        // getAdwordsId.
        if (TextUtils.isEmpty(id)) {
            ServiceHolder.flush();
            if (config.appComponent.getFlags().getBooleanFlag(record.getPackageName(), flag)) {
                id = record.getOsVersion();
                if (TextUtils.isEmpty(id)) {
                    id = record.getAdwordsId();
                }
            } else {
                id = record.getAdwordsId();
            }
        }
        Flag<String> schemeFlag = FeatureFlags.configScheme;
        Map headers = null;
        Uri.Builder authorityBuilder = builder.scheme(schemeFlag.get(null))
                .encodedAuthority(FeatureFlags.configAuthority.get(null));
        String idText = String.valueOf(id);
        String pathPrefix = Array.get(lookupStrings, 182).toString();
        // An empty id yields the prefix alone as the path.
        Uri.Builder pathBuilder = authorityBuilder.path(idText.length() != 0 ? pathPrefix.concat(idText) : new String(pathPrefix));
        String gmpAppId = record.getGmpAppId();
        Uri.Builder queryBuilder = pathBuilder.appendQueryParameter(Array.get(lookupStrings, 183).toString(), gmpAppId)
                .appendQueryParameter(Array.get(lookupStrings, 184).toString(),
                        Array.get(lookupStrings, 134).toString());
        config.getTimeoutMillis();
        String version = String.valueOf(37000L);
        queryBuilder.appendQueryParameter(Array.get(lookupStrings, 185).toString(), version);
        String uri = builder.build().toString();
        try {
            URL url = new URL(uri);
            this.app.getLogger().getVerboseLogger().log(Array.get(lookupStrings, 186).toString(), record.getPackageName());
            EventConfig eventConfig = this.getBundleHelper().getConfig(record.getPackageName());
            String etag = this.getBundleHelper().getVersion(record.getPackageName());
            // The stored version string is sent as a header only when a config is already stored,
            // so a first fetch never carries it.
            if (eventConfig != null && !TextUtils.isEmpty(etag)) {
                headers = new ArrayMap<>();
                headers.put(Array.get(lookupStrings, 187).toString(), etag);
            }
            // Set before dispatch and cleared in onNetworkResponse's finally. A malformed URL
            // returns before this, leaving the flag untouched.
            this.batchInProgress = true;
            RequestClient client = this.getJobHelper();
            String targetPackage = record.getPackageName();
            ResponseDelegate delegate = new ResponseDelegate(this);
            client.checkOnWorkerThread();
            client.ensureInitialized();
            Preconditions.checkNotNull(url);
            Preconditions.checkNotNull(delegate);
            client.appComponent.getTaskExecutor().execute(new UploadTask(client, targetPackage, url, null, headers, delegate));
        } catch (MalformedURLException e) {
            EventLogger logger = this.app.getLogger().getErrorLogger();
            Object wrappedId = ApiLogger.wrapString(record.getPackageName());
            logger.log(Array.get(lookupStrings, 188).toString(), wrappedId, uri);
        }
    }

    /**
     * With toggleII off, this always returns Handler2.DEFAULT. Otherwise the cache is consulted
     * first. A miss reads the database and falls back to a fixed policy string when no row exists,
     * then caches and persists the parsed result through saveEntry.
     */
    public final Handler2 loadEntry(String appId) {
        Handler2 settings = Handler2.DEFAULT;
        FeatureFlags5.initialize();
        TimeUtils flags = this.app.getFlags();
        Flag<Boolean> flag = FeatureFlags.toggleII;
        Cursor cursor = null;
        if (flags.getBooleanFlag(null, flag)) {
            this.app.getTaskExecutor().checkOnWorkerThread();
            this.checkInitialized();
            settings = this.cachedSettings.get(appId);
            if (settings == null) {
                DatabaseSession session = this.getStoreDb();
                Preconditions.checkNotNull(appId);
                session.checkOnWorkerThread();
                session.ensureInitialized();
                String[] args = {appId};
                SQLiteDatabase db = session.getWritableDatabase();
                String query = Array.get(lookupStrings, 189).toString();
                boolean found;
                String policy = null;
                try {
                    cursor = db.rawQuery(query, args);
                    found = cursor.moveToFirst();
                    if (found) {
                        policy = cursor.getString(0);
                    }
                } catch (SQLiteException e) {
                    session.appComponent.getLogger().getErrorLogger().log(Array.get(lookupStrings, 191).toString(), query, e);
                    // Query errors are logged and rethrown. The cursor is still closed by the
                    // finally block.
                    throw e;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                if (!found) {
                    policy = Array.get(lookupStrings, 190).toString();
                }
                Handler2 loaded = Handler2.parse(policy);
                this.saveEntry(appId, loaded);
                return loaded;
            }
        }
        return settings;
    }

    /**
     * Handles a config fetch result inside one store transaction; a write only commits when the
     * method reaches setTransactionSuccessful. A null response body is treated as empty.
     */
    public final void onNetworkResponse(String appId, int status, Throwable error, byte[] response,
            Map<String, List<String>> headers) {
        byte[] body = response;
        this.app.getTaskExecutor().checkOnWorkerThread();
        this.checkInitialized();
        Preconditions.checkNotEmpty(appId);
        try {
            if (response == null) {
                body = new byte[0];
            }
            EventLogger logger = this.app.getLogger().getVerboseLogger();
            Integer length = body.length;
            logger.log(Array.get(lookupStrings, 192).toString(), length);
            this.getStoreDb().beginTransaction();
            try {
                AppRecord record = this.getStoreDb().findItem(appId);
                // 304 counts as success. 404 is not treated as a fetch failure either; it takes
                // the success branch with no config body.
                boolean success = (status == 200 || status == 204 || status == 304) && error == null;
                // An unknown appId only logs a warning; the otherwise empty transaction is still
                // committed.
                if (record == null) {
                    this.app.getLogger().getWarnLogger().log(Array.get(lookupStrings, 193).toString(), ApiLogger.wrapString(appId));
                } else if (!success && status != 404) {
                    record.setConfigFetchFailedTime(this.app.getClock().currentTimeMillis());
                    this.getStoreDb().storeEvent(record);
                    this.app.getLogger().getVerboseLogger().log(Array.get(lookupStrings, 194).toString(), status, error);
                    this.getBundleHelper().onFetchFailed(appId);
                    this.app.getPreferences().lastFailedUpload.set(this.app.getClock().currentTimeMillis());
                    if (status == 503 || status == 429) {
                        this.app.getPreferences().lastServiceUnavailable.set(this.app.getClock().currentTimeMillis());
                    }
                    this.scheduleUpload();
                } else {
                    List<String> etags;
                    if (headers != null) {
                        etags = headers.get(Array.get(lookupStrings, 195).toString());
                    } else {
                        etags = null;
                    }
                    String etag = etags != null && etags.size() > 0 ? etags.get(0) : null;
                    if (status != 404 && status != 304) {
                        // When storeConfig returns false, returning here skips
                        // setTransactionSuccessful, so the transaction is rolled back. The outer
                        // finally still clears batchInProgress.
                        if (!this.getBundleHelper().storeConfig(appId, body, etag)) {
                            return;
                        }
                    } else if (this.getBundleHelper().getConfig(appId) == null
                            && !this.getBundleHelper().storeConfig(appId, null, null)) {
                        return;
                    }
                    record.setFirstOpenTime(this.app.getClock().currentTimeMillis());
                    this.getStoreDb().storeEvent(record);
                    if (status == 404) {
                        this.app.getLogger().getWarnTracer().log(Array.get(lookupStrings, 196).toString(), appId);
                    } else {
                        this.app.getLogger().getVerboseLogger().log(Array.get(lookupStrings, 197).toString(), status, length);
                    }
                    if (this.getJobHelper().isNetworkConnected() && this.hasDataToUpload()) {
                        this.uploadEvents();
                    } else {
                        this.scheduleUpload();
                    }
                }
                this.getStoreDb().setTransactionSuccessful();
            } finally {
                this.getStoreDb().endTransaction();
            }
        } finally {
            this.batchInProgress = false;
            this.onUploadComplete();
        }
    }

    public final long getDaysSinceEpoch() {
        long now = this.app.getClock().currentTimeMillis();
        AppPreferences preferences = this.app.getPreferences();
        preferences.ensureStarted();
        preferences.checkOnWorkerThread();
        long offset = preferences.sampleRateKey.get();
        if (offset == 0L) {
            // Random per-install offset within one day.
            offset = preferences.appComponent.getUtils().getRandom().nextInt(86400000) + 1L;
            preferences.sampleRateKey.set(offset);
        }
        // Whole days since the epoch, with each install's day boundary shifted by its offset.
        // Example: now = 86,399,000 and offset = 2,000 gives 86,401,000 / 86,400,000 = day 1,
        // while now alone would give day 0.
        return (now + offset) / 1000L / 60L / 60L / 24L;
    }

    /**
     * Worker thread only. The list is created on first use.
     */
    public final void addPendingTask(Runnable task) {
        this.app.getTaskExecutor().checkOnWorkerThread();
        if (this.pendingTasks == null) {
            this.pendingTasks = new ArrayList<>();
        }
        this.pendingTasks.add(task);
    }

    public final void processMessage(Event event, String appId) {
        AppRecord record = this.getStoreDb().findItem(appId);
        // Events for an unknown app, or for one with an empty app version, are logged at debug
        // level and dropped.
        if (record != null && !TextUtils.isEmpty(record.getAppVersion())) {
            Boolean appStatus = this.checkAppStatus(record);
            if (appStatus == null) {
                String eventName = event.name;
                // A missing status only warns, except for the event named by lookup entry 20. A
                // status of false drops the event.
                if (!Array.get(lookupStrings, 20).toString().equals(eventName)) {
                    EventLogger logger = this.app.getLogger().getWarnLogger();
                    Object wrappedId = ApiLogger.wrapString(appId);
                    logger.log(Array.get(lookupStrings, 198).toString(), wrappedId);
                }
            } else if (!appStatus) {
                EventLogger logger = this.app.getLogger().getErrorLogger();
                Object wrappedId = ApiLogger.wrapString(appId);
                logger.log(Array.get(lookupStrings, 199).toString(), wrappedId);
                return;
            }
            String firebaseInstanceId = record.getFirebaseInstanceId();
            String appVersion = record.getAppVersion();
            long appVersionCode = record.getAppVersionCode();
            String appStore = record.getAppStore();
            long sdkVersion = record.getSdkVersion();
            long certificateHash = record.getCertificateHash();
            boolean measurementEnabled = record.isMeasurementEnabled();
            String instanceId = record.getInstanceId();
            long attributionTime = record.getAttributionTime();
            boolean adPersonalizationEnabled = record.isAdPersonalizationEnabled();
            String adwordsId = record.getAdwordsId();
            Boolean collectionFlag = record.getAnalyticsCollectionFlag();
            long configRevision = record.getConfigRevision();
            List<String> allowedEvents = record.getAllowedEvents();
            ServiceHolder.flush();
            // The OS version is passed only with toggleJ0 on. The policy comes from loadEntry only
            // with toggleII on, and is otherwise the empty string.
            String osVersion = this.app.getFlags().getBooleanFlag(record.getPackageName(), FeatureFlags.toggleJ0)
                    ? record.getOsVersion() : null;
            FeatureFlags5.initialize();
            String policy = this.app.getFlags().getBooleanFlag(null, FeatureFlags.toggleII)
                    ? this.loadEntry(appId).toPolicyString() : "";
            this.processEvent(event, new AppInfo(appId, firebaseInstanceId, appVersion, appVersionCode, appStore,
                    sdkVersion, certificateHash, null, measurementEnabled, false, instanceId, attributionTime, 0L, 0,
                    adPersonalizationEnabled, false, adwordsId, collectionFlag, configRevision, allowedEvents,
                    osVersion, policy));
            return;
        }
        this.app.getLogger().getDebugLogger().log(Array.get(lookupStrings, 200).toString(), appId);
    }

    public final void syncVersionFile() {
        this.app.getTaskExecutor().checkOnWorkerThread();
        this.checkInitialized();
        // Set before the lock attempt, so this runs at most once per instance even when the lock
        // is not acquired.
        if (!this.firstRun) {
            this.firstRun = true;
            if (this.tryAcquireLock()) {
                FileChannel channel = this.fileChannel;
                this.app.getTaskExecutor().checkOnWorkerThread();
                String noChannelMessage = Array.get(lookupStrings, 201).toString();
                int storedVersion = 0;
                if (channel != null && channel.isOpen()) {
                    ByteBuffer buffer = ByteBuffer.allocate(4);
                    try {
                        channel.position(0L);
                        int read = channel.read(buffer);
                        if (read != 4) {
                            // A read of -1 is an empty file and silently counts as version 0. Any
                            // other short read is logged and also counts as 0.
                            if (read != -1) {
                                this.app.getLogger().getWarnLogger().log(Array.get(lookupStrings, 202).toString(), read);
                            }
                        } else {
                            ((Buffer) buffer).flip();
                            storedVersion = buffer.getInt();
                        }
                    } catch (IOException e) {
                        this.app.getLogger().getErrorLogger().log(Array.get(lookupStrings, 203).toString(), e);
                    }
                } else {
                    this.app.getLogger().getErrorLogger().log(noChannelMessage);
                }
                int currentVersion = this.app.getAppInfoProvider().getStorageVersion();
                this.app.getTaskExecutor().checkOnWorkerThread();
                // A stored version newer than the current one is never overwritten. An equal
                // version needs no write.
                if (storedVersion > currentVersion) {
                    this.app.getLogger().getErrorLogger()
                            .log(Array.get(lookupStrings, 204).toString(), storedVersion, currentVersion);
                    return;
                }
                if (storedVersion >= currentVersion) {
                    return;
                }
                FileChannel writeChannel = this.fileChannel;
                this.app.getTaskExecutor().checkOnWorkerThread();
                boolean written = false;
                if (writeChannel != null && writeChannel.isOpen()) {
                    ByteBuffer buffer = ByteBuffer.allocate(4);
                    buffer.putInt(currentVersion);
                    ((Buffer) buffer).flip();
                    try {
                        writeChannel.truncate(0L);
                        // The read above left the position past the start. On API 19 and below,
                        // with toggleS0 on, it is reset explicitly before writing so the int lands
                        // at offset 0.
                        if (this.app.getFlags().getBooleanFlag(null, FeatureFlags.toggleS0) && Build.VERSION.SDK_INT <= 19) {
                            writeChannel.position(0L);
                        }
                        writeChannel.write(buffer);
                        // Forces content and metadata to storage before the size check. A size
                        // other than 4 is only logged and still counts as written.
                        writeChannel.force(true);
                        if (writeChannel.size() != 4L) {
                            this.app.getLogger().getErrorLogger()
                                    .log(Array.get(lookupStrings, 205).toString(), writeChannel.size());
                        }
                        written = true;
                    } catch (IOException e) {
                        this.app.getLogger().getErrorLogger().log(Array.get(lookupStrings, 207).toString(), e);
                    }
                } else {
                    this.app.getLogger().getErrorLogger().log(noChannelMessage);
                }
                if (written) {
                    this.app.getLogger().getVerboseLogger()
                            .log(Array.get(lookupStrings, 206).toString(), storedVersion, currentVersion);
                } else {
                    this.app.getLogger().getErrorLogger()
                            .log(Array.get(lookupStrings, 208).toString(), storedVersion, currentVersion);
                }
            }
        }
    }
}
