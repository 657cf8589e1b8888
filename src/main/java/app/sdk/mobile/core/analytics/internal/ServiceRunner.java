package app.sdk.mobile.core.analytics.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import app.service.connection.Preconditions;
import ads.internal.ConfigProto;
import app.sdk.mobile.core.ads.internal.ConfigProtoBuilder;
import app.sdk.mobile.core.ads.internal.ConsentFlags;
import ads.internal.ItemListMessage;
import app.sdk.mobile.core.ads.internal.ItemListMessageBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

/**
 * Handles the upload cycle on the worker thread: it picks an app with queued rows, builds a
 * size-limited batch, strips fields according to consent, and sends the batch asynchronously.
 */
public final class ServiceRunner implements EventSink {

    private static String[] lookupStrings;

    public final AppContext app;
    public long currentTime;
    public long lastActivityTime;

    public final BundleStore bundleHelper;
    public AdIdProvider appIdProvider;
    public Stats listener;
    public Clock clock;
    public boolean firstRun;
    /**
     * uploadEvents() 执行期间为 true
     */
    public boolean hasPendingConsent;

    public List<Runnable> pendingTasks;

    public FileChannel fileChannel;

    public List<Long> deletedIds;

    public List<Long> pendingIds;
    public boolean batchInProgress;
    public boolean closed;

    /**
     * 是否已完成初始化，未完成时 checkInitialized() 抛出异常
     */
    public boolean databaseLockState = false;

    public final Utils getUtils() {
        return this.app.getUtils();
    }

    /**
     * 同意设置不允许时返回 null，否则生成随机 ID。
     *
     * @param consent
     * @return
     */
    public final String getAppInstanceIdIfAllowed(ConsentSettings consent) {
        // Returns null only when the consent gate flag is on and ad storage is not granted;
        // otherwise returns a new random id.
        ConsentFlags.initialize();
        if (this.app.getFlags().getBoolean(null, FeatureFlags.consentGateEnabled) && !consent.isAdStorageGranted()) {
            return null;
        }

        return this.generateRandomId();
    }


    public final void checkInitialized() {
        // Throws IllegalStateException until databaseLockState is true.
        if (databaseLockState)
            return;
        throw new IllegalStateException(lookupStrings[148].toString());
    }
    @Deprecated
    public final String generateRandomId() {
        byte[] bytes = new byte[16];
        app.getUtils().getSecureRandom().nextBytes(bytes);
        // The 16 bytes are read as a non-negative value (signum 1) of up to 128 bits.
        String s = String.format(Locale.US, lookupStrings[149].toString(), new BigInteger(1, bytes));
        return s;
    }

    public final void queueBatch(RequestInfo batch) {
        // Must run on the worker thread after initialization, with a non-empty package name.
        app.getTaskExecutor().checkOnWorkerThread();
        checkInitialized();
        Preconditions.checkNotEmpty(batch.packageName);
        createOrUpdateAppMetadata(batch);
    }



    public final void uploadEvents() {
        app.getTaskExecutor().checkOnWorkerThread();
        checkInitialized();
        // Set only after the thread and initialization checks pass, so a failed check never leaves
        // it true. The finally block clears it on every later exit, including exceptions.
        hasPendingConsent = true;

        try {
            app.checkEnvironment();
            // A null result only logs a warning, and true blocks the upload. Either way, nothing
            // is sent or scheduled.
            Boolean enabled = app.getSettings().isUploadBlocked();

            if (enabled == null) {
                LevelLogger logger = app.getLogger()
                        .getWarnLogger();
                String msg = lookupStrings[150].toString();
                logger.logMessage(msg);
            } else if (enabled) {
                LevelLogger logger = app.getLogger().getErrorLogger();
                String msg = lookupStrings[151].toString();
                logger.logMessage(msg);
            } else if (currentTime > 0L) {
                scheduleUpload();
            } else {
                app.getTaskExecutor().checkOnWorkerThread();
                // A non-null pendingIds means an earlier batch is still awaiting its response, so
                // no new batch is started.
                if (pendingIds != null) {
                    LevelLogger logger = app.getLogger().getVerboseLogger();
                    String msg = lookupStrings[152].toString();
                    logger.logMessage(msg);
                } else if (!getJobHelper().isNetworkConnected()) {
                    LevelLogger logger =
                            app.getLogger().getVerboseLogger();
                    String msg = lookupStrings[153].toString();
                    logger.logMessage(msg);
                    scheduleUpload();
                } else {
                    long number = app.getClock().currentTimeMillis();
                    MetadataFlags metadataFlag = app.getFlags();
                    Flag<Integer> integerFlag = FeatureFlags.maxBatchRounds;
                    int maxBatchN = metadataFlag.getInt(null, integerFlag);
                    app.getFlags();
                    long maxAge = MetadataFlags.getMaxEventAge();
                    // The cutoff is the current time minus the maximum event age, for example
                    // 1,000,000 − 600,000 = 400,000. If maxBatchN is zero or negative, no rounds
                    // run.
                    long before = number - maxAge;


                    for (int i = 0; i < maxBatchN; i++) {

                        // Stops at the first round that returns false.
                        boolean result = uploadEvents(null, before);
                        if (!result) {
                            break;
                        }
                    }
                    long prevUploadTime = app.getPreferences().previousUploadTime.get();
                    if (prevUploadTime != 0L) {
                        LevelLogger verboseLogger = app.getLogger().getDebugLogger();
                        String msg = lookupStrings[154].toString();
                        // Absolute value, so the logged gap stays positive if the clock has moved
                        // backwards.
                        long delta = Math.abs(number - prevUploadTime);
                        verboseLogger.logWithArg(msg, delta);
                    }
                    String nextToBeUploaded = getStoreDb()
                            .getFirstString();
                    // An empty result means no app has queued rows. The else branch then looks for
                    // an app to sync, using the same age cutoff.
                    if (!TextUtils.isEmpty(nextToBeUploaded)) {
                        long value;
                        // -1 means the value has not been read yet. The query runs once and its
                        // result is cached. When no row is found or SQLite fails, the value stays
                        // -1, so the query runs again on the next call.
                        if (lastActivityTime == -1L) {
                            Cursor cursor = null;
                            DatabaseSession dbs = getStoreDb();

                            try {
                                SQLiteDatabase db = dbs.getWritableDatabase();
                                String[] params = null;
                                String sql = lookupStrings[155].toString();
                                cursor = db.rawQuery(sql, params);
                                if (cursor.moveToFirst()) {
                                    value = cursor.getLong(0);
                                } else
                                    value = -1L;
                            } catch (SQLiteException e) {
                                LevelLogger mLogger = dbs.appComponent.getLogger().getErrorLogger();
                                String msg = lookupStrings[156].toString();
                                mLogger.logWithArg(msg, e);
                                value = -1L;
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }

                            lastActivityTime = value;
                        }
                        int maxBulkN = app.getFlags().getInt(nextToBeUploaded, FeatureFlags.maxBatchSize);
                        // Negative flag values are clamped to 0. A zero size or count then fails
                        // the checkArgument calls below with IllegalArgumentException, and no
                        // query is made.
                        int streamPerBatch = Math.max(0, app.getFlags().getInt(nextToBeUploaded, FeatureFlags.maxBatchBytes));
                        Cursor cursor = null;
                        List<Pair<ConfigProto, Long>> packet;
                        DatabaseSession dbs = getStoreDb();
                        dbs.checkOnWorkerThread();
                        dbs.checkInitialized();
                        Preconditions.checkArgument(maxBulkN > 0);
                        Preconditions.checkArgument(streamPerBatch > 0);
                        Preconditions.checkNotEmpty(nextToBeUploaded);
                        try {

                            SQLiteDatabase db = dbs.getWritableDatabase();
                            String table = lookupStrings[63].toString();
                            String[] fields = new String[]
                                    {
                                            lookupStrings[157].toString(),
                                            lookupStrings[60].toString(),
                                            lookupStrings[62].toString()
                                    };
                            String where = lookupStrings[158].toString();
                            String order = lookupStrings[157].toString();
                            String[] condition = {nextToBeUploaded};

                            String[] limit = new String[1];
                            limit[0] = String.valueOf(maxBulkN);
                            cursor = db.query(table, fields, where,
                                    condition, null,
                                    null,
                                    order,
                                    limit[0]);
                            if (!cursor.moveToFirst()) {
                                // No rows gives an empty packet, and nothing is uploaded in this
                                // call.
                                packet = Collections.emptyList();
                            } else {
                                packet = new ArrayList();
                                int streamSize = 0;

                                /**
                                 * eg:
                                 * 查询上传的数据
                                 */
                                do {
                                    long id = cursor.getLong(0);

                                    byte[] bytes;
                                    try {
                                        byte[] blob = cursor.getBlob(1);
                                        ServiceComponent component = dbs.owner.getEventHelper();
                                        // 解压 gzip 数据
                                        try {
                                            ByteArrayInputStream input = new ByteArrayInputStream(blob);
                                            GZIPInputStream gzipInput = new GZIPInputStream(input);
                                            ByteArrayOutputStream output = new ByteArrayOutputStream();
                                            byte[] buffer = new byte[1024];
                                            while (true) {
                                                int read = gzipInput.read(buffer);
                                                // GZIPInputStream returns -1 at end of data; the
                                                // streams are closed only on this path, and any read
                                                // error goes to the catch below.
                                                if (read <= 0) {
                                                    gzipInput.close();
                                                    input.close();
                                                    bytes = output.toByteArray();
                                                    break;
                                                }
                                                output.write(buffer, 0, read);
                                            }
                                        } catch (IOException e) {
                                            LevelLogger logger =
                                                    component.appComponent.getLogger().getErrorLogger();
                                            String msg = lookupStrings[160].toString();
                                            logger.logWithArg(msg, e);
                                            throw e;
                                        }
                                    } catch (IOException e) {
                                        LevelLogger logger =
                                                dbs.appComponent.getLogger().getErrorLogger();
                                        String msg = lookupStrings[161].toString();
                                        String wrappedAppId = ServiceLogger.wrapString(nextToBeUploaded);
                                        logger.logWithTwoArgs(msg, wrappedAppId, e);
                                        // A row that fails to decompress is logged and skipped. In
                                        // a do-while, continue jumps to the loop condition, so the
                                        // cursor advances and the row adds nothing to streamSize.
                                        continue;
                                    }

                                    // The size limit is checked only once the packet already holds
                                    // a bundle, so the first row is always taken even when it
                                    // alone exceeds streamPerBatch, and one oversized row cannot
                                    // stall the queue. With a limit of 1000 and rows of 600, 300
                                    // and 200 bytes, the first two are kept (900) and the third
                                    // stops the loop, since 1100 > 1000.
                                    if (!packet.isEmpty() && bytes.length + streamSize > streamPerBatch) {
                                        break;
                                    }

                                    ConfigProtoBuilder bundleBuilder;
                                    try {
                                        bundleBuilder = EventHelper.mergeFrom(ConfigProto.newBuilder(), bytes);
                                    } catch (IOException e) {
                                        LevelLogger logger =
                                                dbs.appComponent.getLogger().getErrorLogger();
                                        String msg = lookupStrings[159].toString();
                                        String wrappedAppId = ServiceLogger.wrapString(nextToBeUploaded);
                                        logger.logWithTwoArgs(msg, wrappedAppId, e);
                                        // A row whose bytes do not parse is skipped the same way,
                                        // after the size check has already passed for it.
                                        continue;
                                    }
                                    // Column 2 may be null; the rank is set only when a value is
                                    // stored.
                                    if (!cursor.isNull(2)) {
                                        bundleBuilder.setRank(cursor.getInt(2));
                                    }

                                    streamSize += bytes.length;
                                    packet.add(Pair.create((ConfigProto) bundleBuilder.build(), id));
                                } while (cursor.moveToNext() && streamSize <= streamPerBatch);
                            }
                        } catch (SQLiteException e) {
                            LevelLogger logger =
                                    dbs.appComponent.getLogger().getErrorLogger();
                            String msg = lookupStrings[162].toString();
                            String wrappedAppId = ServiceLogger.wrapString(nextToBeUploaded);
                            logger.logWithTwoArgs(msg, wrappedAppId, e);
                            // On a query error the packet is emptied, and this call sends nothing.
                            packet = Collections.emptyList();
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }

                        if (!packet.isEmpty()) {

                            boolean consentGiven;
                            String firstEventAppId;
                            ConsentFlags.initialize();
                            if (app.getFlags().getBoolean(null, FeatureFlags.consentGateEnabled) && !loadEntry(nextToBeUploaded).isAnalyticsStorageGranted()) {
                                consentGiven = false;
                            } else {
                                consentGiven = true;
                            }

                            if (consentGiven) {
                                String groupId = null;
                                Iterator iterator = packet.iterator();

                                while (iterator.hasNext()) {
                                    Pair<ConfigProto, Long> item = (Pair) iterator.next();
                                    if (!TextUtils.isEmpty(((ConfigProto) item.first).getGroupId())) {
                                        groupId = ((ConfigProto) item.first).getGroupId();
                                        break;
                                    }
                                }

                                // The batch is cut at the first bundle whose non-empty group id
                                // differs from the first non-empty one found. Bundles with an
                                // empty group id stay. For ids "", "x", "", "y" the group is "x"
                                // and the packet keeps the first three. The cut always falls after
                                // the bundle that set groupId, so the packet stays non-empty.
                                if (groupId != null) {
                                    for (int i = 0; i < packet.size(); i++) {
                                        ConfigProto item = (ConfigProto) ((Pair) packet.get(i)).first;


                                        if (!TextUtils.isEmpty(item.getGroupId()) && !item
                                                .getGroupId()
                                                .equals(groupId)) {
                                            packet = packet.subList(0, i);
                                            break;
                                        }
                                    }
                                }
                            }

                            /**
                             * eg: 批量上传的数据消息
                             */
                            ItemListMessageBuilder batchBuilder = ItemListMessage.newBuilder();

                            // Taken after the group-id cut, so the build loop and packIds cover
                            // only the bundles that are sent, and only those ids are marked
                            // pending.
                            int userMsgSize = packet.size();
                            List<Long> packIds = new ArrayList(packet.size());
                            // Ad personalization is kept only if the per-app flag allows it and,
                            // while the consent gate is on, analytics storage is granted.
                            boolean adPersonalizationSignalsConsentGiven =
                                    app.getFlags().isAdPersonalizationEnabled(nextToBeUploaded);
                            if (adPersonalizationSignalsConsentGiven) {
                                ConsentFlags.initialize();
                                if (app.getFlags().getBoolean(null, FeatureFlags.consentGateEnabled)) {
                                    adPersonalizationSignalsConsentGiven =
                                            loadEntry(nextToBeUploaded).isAnalyticsStorageGranted();
                                } else {
                                    adPersonalizationSignalsConsentGiven = true;
                                }
                            }


                            ConsentFlags.initialize();
                            MetadataFlags flags = app.getFlags();
                            Flag<Boolean> consentGate = FeatureFlags.consentGateEnabled;
                            // Both values are true whenever the consent gate is off. The stripping
                            // below also runs only while the gate is on.
                            boolean analyticsStorageConsentGiven =
                                    flags.getBoolean(null, consentGate) && !loadEntry(nextToBeUploaded)
                                            .isAnalyticsStorageGranted() ? false : true;
                            ConsentFlags.initialize();
                            boolean adStorageConsentGiven =
                                    app.getFlags().getBoolean(null, consentGate) && !loadEntry(nextToBeUploaded)
                                            .isAdStorageGranted() ? false : true;
                            int i = 0;

                            while (i < userMsgSize) {
                                ConfigProtoBuilder bundleBuilder =
                                        ((ConfigProto) ((Pair) packet.get(i)).first).toBuilder();
                                Long id = (Long) ((Pair) packet.get(i)).second;
                                packIds.add(id);
                                app.getFlags().getVersionCode();

                                bundleBuilder.setVersion(37000L);
                                bundleBuilder.setUploadTimestamp(number);

                                app.checkEnvironment();
                                bundleBuilder.setDebug(false);
                                if (!adPersonalizationSignalsConsentGiven) {
                                    bundleBuilder.clearAdPersonalization();
                                }

                                ConsentFlags.initialize();
                                if (app.getFlags().getBoolean(null, FeatureFlags.consentGateEnabled)) {
                                    if (!analyticsStorageConsentGiven) {
                                        bundleBuilder.clearAnalyticsId();
                                        bundleBuilder.clearAnalyticsSession();
                                    }

                                    if (!adStorageConsentGiven) {
                                        bundleBuilder.clearAdStorageId();
                                    }
                                }

                                // The hash is computed after the version, timestamp, debug and
                                // consent stripping are applied, so it matches the bytes that are
                                // sent. Any change to the bundle must come before this step.
                                if (app.getFlags().getBoolean(nextToBeUploaded, FeatureFlags.bundleHashEnabled)) {
                                    byte[] bundleBytes = ((ConfigProto) bundleBuilder.build()).toByteArray();
                                    String hash =
                                            getEventHelper().computeHash(bundleBytes);
                                    bundleBuilder.setHash(hash);
                                }

                                batchBuilder.addBundle(bundleBuilder);
                                ++i;
                            }

                            // The readable dump is built only when verbose logging (level 2) is
                            // enabled for the tag.
                            String firstSessionAppId = Log.isLoggable(app.getLogger().getLogTag(), 2) ?
                                    getEventHelper()
                                            .toLogString((ItemListMessage) batchBuilder.build()) : null;
                            /**
                             * eg:值是上传user message数据
                             */
                            getEventHelper();
                            byte[] payload = ((ItemListMessage) batchBuilder.build()).toByteArray();

                            app.getFlags();
                            String uploadUrl = FeatureFlags.uploadUrl.getValue(null);


                            try {
                                // The URL is parsed before pendingIds is set. A malformed URL
                                // therefore jumps to the catch with nothing marked pending and
                                // nothing dispatched.
                                URL url = new URL(uploadUrl);
                                Preconditions.checkArgument(!packIds.isEmpty());
                                // A non-null pendingIds is left unchanged and only logged; the
                                // upload below is still dispatched.
                                if (pendingIds != null) {
                                    LevelLogger logger =
                                            app.getLogger().getErrorLogger();
                                    String msg = lookupStrings[163].toString();
                                    logger.logMessage(msg);
                                } else {
                                    pendingIds = new ArrayList(packIds);
                                }

                                // The attempt time is stored before the upload task is queued.
                                app.getPreferences().uploadAttemptTime.set(number);
                                firstEventAppId = lookupStrings[164].toString();
                                if (userMsgSize > 0) {
                                    firstEventAppId = batchBuilder.getBundle(0).getAppId();
                                }
                                LevelLogger logger = app
                                        .getLogger()
                                        .getVerboseLogger();

                                String msg = lookupStrings[165].toString();
                                logger.logWithThreeArgs(msg, firstEventAppId, payload.length, firstSessionAppId);
                                // Set before the task is queued, because the upload runs
                                // asynchronously on the task executor.
                                batchInProgress = true;


                                /**
                                 * 将封装的数据实例和一个线程相关联，放入到任务执行器中。
                                 */
                                RequestClient helper1 = getJobHelper();
                                // The listener receives the result for this app id once the task
                                // finishes.
                                ResponseListener listener =
                                        new ResponseListener(this, nextToBeUploaded);
                                helper1.checkOnWorkerThread();
                                helper1.checkInitialized();
                                Preconditions.checkNotNull(url);
                                Preconditions.checkNotNull(payload);
                                Preconditions.checkNotNull(listener);
                                helper1.appComponent.getTaskExecutor().execute(
                                        new UploadTask(helper1, nextToBeUploaded, url, payload, null, listener));
                            } catch (MalformedURLException e) {
                                LevelLogger logger =
                                        app.getLogger().getErrorLogger();
                                String msg = lookupStrings[166].toString();
                                String params = ServiceLogger.wrapString(nextToBeUploaded);
                                String urlString = uploadUrl;

                                logger.logWithTwoArgs(msg, params
                                        , urlString);
                            }
                        }
                    } else {
                        // Clears the cached value so it is read again the next time data is
                        // queued.
                        lastActivityTime = -1L;
                        DatabaseSession dbs = getStoreDb();
                        app.getFlags();
                        long cutoff = number - MetadataFlags.getMaxEventAge();
                        dbs.checkOnWorkerThread();
                        dbs.checkInitialized();
                        String appId = null;
                        Cursor cursor = null;
                        try {
                            SQLiteDatabase db = dbs.getWritableDatabase();
                            String[] params = {String.valueOf(cutoff)};
                            cursor = db.rawQuery(lookupStrings[167].toString(), params);
                            if (!cursor.moveToFirst()) {
                                LevelLogger logger = dbs.appComponent.getLogger().getVerboseLogger();
                                String msg = lookupStrings[168].toString();
                                logger.logMessage(msg);
                            } else {
                                appId = cursor.getString(0);
                            }
                        } catch (SQLiteException e) {
                            LevelLogger logger = dbs.appComponent.getLogger().getErrorLogger();
                            String msg = lookupStrings[169].toString();
                            logger.logWithArg(msg, e);
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }

                        // syncApp runs only when an app id was found and its record exists.
                        if (!TextUtils.isEmpty(appId)) {
                            AppRecord record = getStoreDb().getAppRecord(appId);
                            if (record != null) {
                                syncApp(record);
                            }
                        }
                    }

                }
            }
        } finally {
            // Runs on every path out of the try, whether or not anything was uploaded.
            hasPendingConsent = false;
            onUploadFinished();
        }
    }

    public final void storeConsentSettings(RequestInfo consentSettings) {
        ConsentFlags.initialize();
        // With the consent gate off, the call returns before any thread or initialization check.
        if (!app.getFlags().getBoolean(null, FeatureFlags.consentGateEnabled)) {
            return;
        }
        app.getTaskExecutor().checkOnWorkerThread();
        checkInitialized();
        Preconditions.checkNotEmpty(consentSettings.packageName);

        ConsentSettings newConsent = ConsentSettings.parse(consentSettings.extraValue);
        // The stored consent must be read before saveEntry overwrites it; otherwise the comparison
        // below would always see equal values.
        ConsentSettings oldConsent = loadEntry(consentSettings.packageName);
        LevelLogger logger = app.getLogger().getVerboseLogger();
        String errorMessage = lookupStrings[170].toString();
        String str = consentSettings.packageName;
        logger.logWithTwoArgs(errorMessage, str, newConsent);
        saveEntry(consentSettings.packageName, newConsent);

        boolean hasConsentChanged = newConsent.isDifferentFrom(oldConsent);
        // App data is deleted only when the new consent differs from the stored one.
        if (hasConsentChanged) {
            deleteAppData(consentSettings);
        }
    }
}
