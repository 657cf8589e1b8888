/*
 * Keeps a bound connection to a remote measurement service and sends most remote work through it.
 * Callers build an AppEventRecord, wrap the call in a Runnable and pass it to runWhenConnected.
 * That method runs the Runnable at once if a PendingRequest is held; otherwise it queues it, arms
 * a retry task and starts binding. When a service arrives, onServiceConnected stores it, restarts
 * the connect timeout and runs the queue in order; a disconnect clears it and binds again.
 * computeServiceAvailable picks the binding route, platform services or an in-app service; the
 * answer is cached per instance and sometimes saved in shared preferences.
 */
package app.analytics.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Pair;

import app.service.connection.Preconditions;
import app.parcel.ParcelBase;
import com.google.android.gms.common.stats.ConnectionTracker;
import ads.internal.BundleTransactable;
import ads.internal.FeatureFlags5;
import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Subclass of MeasurementTask; the appComponent used by every method here comes from that base
 * class.
 */
public final class ServiceUploader extends MeasurementTask {
    private static String[] decodedStrings;
    /**
     * Stamped with recordNow each time the connect timeout is rescheduled.
     */
    public final ElapsedTimer timer;
    /**
     * Cached result of computeServiceAvailable; null means it has not been worked out yet. It is
     * volatile so a value written on one thread is seen by others.
     */
    public volatile Boolean serviceAvailable;
    /**
     * Callback object handed to bind, connect and unbindService; it reports back through the
     * static hooks below.
     */
    public final AppMeasurementServiceConnection connection;
    /**
     * The live remote service; non-null exactly while isConnected reports true.
     */
    public PendingRequest pendingRequest;
    // Decodes the string table used for log messages and lookups
    static {
        String[] encoded = {"ScKit-5265aa0f1313c27e23fb2f081d7f5f556e4797258b3984867b36b44c04490b1f88222c05d148ce33a2836c8fb6682db3",
                "ScKit-76e054704306077ec349ffdbbe51e13ef2fcf76397fd8a8284f8659ef5d65613be052437be0b3dfddfdc9512d7981b557cf41b734b71cc317c3a369c286f74df",
                "ScKit-48677dc69edb534ea627792070c711940296eeb2355acd04bbbd3742b4368e8faf9fd95736d50838a83e40024783272a",
                "ScKit-72fca2f3ce7ffdd602dcb516cc222047feab60ca0ff072b2d65730f5174c078676eb9b34aac0beddec5de08638f2d16e",
                "ScKit-7b93aa73336cc23da886625164365c19",
                "ScKit-f5af3a26350e665cc3be0a59a23998d3f76db5b5b0993ad7a1f7e2799b678b24698cc6ca80b3eedd7a46026c98084ff7",
                "ScKit-59547a15cc7062b0923a464b518f38edc4a59a72440e44f9d243cb195db23f01a275493c0e5b171edb1491bad1201342",
                "ScKit-4efd14e2783ad4b914bf2c5141b9df48ac20e0a0755ad19d0cefc0be5f1a166cc82268261e4f748288fbe4a4b95afb0d05763077b4b180e664ab20c743619dcf",
                "ScKit-76e054704306077ec349ffdbbe51e13ef96380716b969712fb9c0e7d520530cd0265be7a7e0e7724801a379d06e1dc00",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a9cbe0c9bf97e5201f1ba43c0fdcb250478f2af9870acf81879e93f17a1bb76ee",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a00212215260d7851290b4b5131c23f0f",
                "ScKit-a131b8b2352c26b860f6f0da59e88da389bf0984a79db1246b7896c3a28ee24347a4fe0dc2cd0d10422319a92e2bc6ffe451c10a1cd5b5ee0a0ffa00687cf7a18e0d2a74fe8efbbad27276bb6d5b4b24fed214d8e7f6181d298edac5534ba9a24162b5d37588ae2007890f0356b86923185084e81fef2dc91721c4ff0a3412a6",
                "ScKit-a0894523d8f133305b3ba576154a315a",
                "ScKit-d57724ad32c6d3d78c54e8e618a5602b65d132c22b6105aa29075d46b058fc3d",
                "ScKit-e87472bfff16600af848ce8c8f248c77536b17e847ef905463c487d86a26d2fc",
                "ScKit-b99b7d2719d96a184cf0fecd8165480b7cf41b734b71cc317c3a369c286f74df",
                "ScKit-1c8c418d63b4327d3a9bf8fa11ad655c",
                "ScKit-e567647ccdb971689a015d3417a49e3a7cf41b734b71cc317c3a369c286f74df",
                "ScKit-829e981cee284174363c5c25ea9cd75b38edca6aae8a1696b6b2291b50d40756",
                "ScKit-bc83607ff7caf6788b6894ac9e7b14da",
                "ScKit-81844f1ede048b5494702030440bda80d5b2a65a40515eb4ab9c403335ca1b69",
                "ScKit-42d1c01abaa8e707f8786aeff97f8b39722de12043c6ec3f30472d2d0085ab6d615494df8fea8c6946c2dd368b20005a7007b0d60cab07cbff68630e48412654",
                "ScKit-7fa9f3e65dd2763b012ae43206d028223a0eff5bf6bb64b6f5701f0ebe936cc68222fd209cbad239a4c56f3e7f274277bad7c20f28e15644494c17f636a24f4f"};
        // Slots are filled out of order, but each index from 0 to 22 is set exactly once, so every
        // decodedStrings lookup below finds a value.
        String[] decoded = new String[23];
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[19] = StringDecoder.decode(encoded[19]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[10] = StringDecoder.decode(encoded[10]);
        decoded[14] = StringDecoder.decode(encoded[14]);
        decoded[18] = StringDecoder.decode(encoded[18]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[21] = StringDecoder.decode(encoded[21]);
        decoded[20] = StringDecoder.decode(encoded[20]);
        decoded[17] = StringDecoder.decode(encoded[17]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[16] = StringDecoder.decode(encoded[16]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        decoded[13] = StringDecoder.decode(encoded[13]);
        decoded[12] = StringDecoder.decode(encoded[12]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[22] = StringDecoder.decode(encoded[22]);
        decoded[15] = StringDecoder.decode(encoded[15]);
        decoded[9] = StringDecoder.decode(encoded[9]);
        decoded[11] = StringDecoder.decode(encoded[11]);
        decodedStrings = decoded;
    }

    /**
     * Scheduled by scheduleConnectTimeout with a delay read from a flag.
     */
    public final DelayedTask connectTimeoutTask;
    /**
     * Runnables waiting for a connection, run and cleared in insertion order by flushPendingTasks;
     * runWhenConnected caps the list at 1000.
     */
    public final List<Runnable> pendingTasks;
    /**
     * Rearmed for 60000 ms each time a task is queued and cancelled once the queue is flushed.
     */
    public final DelayedTask retryTask;

    /**
     * Static accessor used by the connection and task classes to reach the current remote service.
     */
    public static PendingRequest remoteOf(ServiceUploader serviceUploader) {
        return serviceUploader.pendingRequest;
    }

    public static void rescheduleTimeout(ServiceUploader serviceUploader) {
        serviceUploader.scheduleConnectTimeout();
    }

    public static AppMeasurementServiceConnection connectionOf(ServiceUploader serviceUploader) {
        return serviceUploader.connection;
    }

    /**
     * Acts only if a service was held: it clears the service, logs the component name and binds
     * again. A disconnect that arrives while no service is held does nothing beyond the first
     * stop().
     */
    public static void handleDisconnect(ServiceUploader serviceUploader, ComponentName componentName) {
        serviceUploader.stop();
        if (serviceUploader.pendingRequest != null) {
            serviceUploader.pendingRequest = null;
            serviceUploader.appComponent.getLogger().getInfoLogger().logWithArg(decodedStrings[0].toString(), componentName);
            serviceUploader.stop();
            serviceUploader.bindService();
        }
    }

    /**
     * Always clears the held service and returns null, whatever is passed in.
     */
    public static PendingRequest clearRemote(ServiceUploader serviceUploader, PendingRequest remoteService) {
        serviceUploader.pendingRequest = null;
        return null;
    }

    public static void flushTasks(ServiceUploader serviceUploader) {
        serviceUploader.flushPendingTasks();
    }

    /**
     * Touches the context config and always reports true; callers ignore the result.
     */
    public final boolean ensureInitialized() {
        appComponent.getContextConfig();
        return true;
    }

    /**
     * Both delayed tasks and the connection get a reference to this instance, so their callbacks
     * can reach its state.
     */
    public ServiceUploader(MeasurementManager measurementManager) {
        super(measurementManager);
        this.pendingTasks = new ArrayList<>();
        this.timer = new ElapsedTimer(measurementManager.getClock());
        this.connection = new AppMeasurementServiceConnection(this);
        this.connectTimeoutTask = new StartupLogTask(this, measurementManager);
        this.retryTask = new LogOnStartTask(this, measurementManager);
    }

    // Restarts the timer and schedules the timeout task
    public final void scheduleConnectTimeout() {
        // The timer is stamped before the timeout task is scheduled, so the timer and the task
        // measure from the same point.
        stop();
        this.timer.recordNow();
        DelayedTask connectTimeoutTask = this.connectTimeoutTask;
        appComponent.getFlags(); long connectTimeoutMs = FlagRegistry.connectTimeoutMs.get(null).longValue();
        connectTimeoutTask.schedule(connectTimeoutMs);
    }

    // Runs the task now if connected, else queues it (at most 1000) and binds the service
    public final void runWhenConnected(Runnable runnable) {
        stop();
        if (isConnected()) {
            runnable.run();
            return;
        }
        // The cap is checked before adding. With 999 queued, the Runnable becomes the 1000th; with
        // 1000 queued, it is dropped and only an error is logged.
        int pendingTaskSize = this.pendingTasks.size();
        appComponent.getFlags();
        if (((long) pendingTaskSize) >= 1000L) {
            appComponent.getLogger().getErrorLogger().logMessage(decodedStrings[1].toString());
            return;
        }
        this.pendingTasks.add(runnable);
        // Every queued task pushes the retry task out to 60 seconds from now.
        this.retryTask.schedule(60000L);
        // Binding is requested on every queued task; bindService returns early if a service is
        // already held.
        bindService();
    }
    /**
     * Runs every queued Runnable in order. Each exception is logged and does not stop the later
     * tasks. The list is cleared only after the loop, and the retry task is then cancelled.
     */
    public final void flushPendingTasks() {
        stop();
        appComponent.getLogger().getInfoLogger().logWithArg(decodedStrings[2].toString(), Integer.valueOf(this.pendingTasks.size()));
        Iterator<Runnable> it = this.pendingTasks.iterator();
        while (it.hasNext()) {
            Runnable runnable = it.next();
            try {
                runnable.run();
            } catch (Exception e) {
                appComponent.getLogger().getErrorLogger().logWithArg(decodedStrings[3].toString(), e);
            }
        }
        this.pendingTasks.clear();
        this.retryTask.cancel();
    }


    public final void onServiceConnected(PendingRequest remoteService) {
        stop();
        Preconditions.checkNotNull(remoteService);
        // The service must be stored before the flush, because queued tasks read it through
        // remoteOf and would otherwise find no connection.
        this.pendingRequest = remoteService;
        scheduleConnectTimeout();
        flushPendingTasks();
    }

    public final boolean isConnected() {
        stop();
        checkInitialized();
        // Connection state is simply whether a service object is held; there is no separate flag.
        return this.pendingRequest != null;
    }

    /**
     * Asks AppInfo for a snapshot. The argument is a string built from the preferences' monitoring
     * sample pair, or null. The string is made only when includeQueryInfo is true, the sample
     * exists, and its pair is neither null nor the EMPTY_PAIR sentinel. For pair ("a", 5) it is
     * "5", then the decodedStrings[4] separator, then "a": second before first.
     */
    public final AppEventRecord buildRequestInfo(boolean includeQueryInfo) {
        appComponent.getContextConfig();
        AppInfo appInfoProvider = appComponent.getAppInfoProvider();
        String str = null;
        if (includeQueryInfo) {
            Logger2 logger = appComponent.getLogger();
            if (logger.appComponent.getPreferences().monitoringSample != null) {
                Pair pair = logger.appComponent.getPreferences().monitoringSample.getPair();
                if (pair != null && pair != AppPreferences.EMPTY_PAIR) {
                    String str2 = String.valueOf(pair.second);
                    str = new StringBuilder(str2.length() + 1 + String.valueOf((String) pair.first).length()).append(str2).append(decodedStrings[4].toString()).append((String) pair.first).toString();
                }
            }
        }
        return appInfoProvider.buildSnapshot(str);
    }

    /**
     * Builds request info that includes the monitoring sample, then queues the upload task.
     */
    public final void queueUpload() {
        stop();
        checkInitialized();
        AppEventRecord buildRequestInfo = buildRequestInfo(true);
        runWhenConnected(new UploadTask2(this, buildRequestInfo));
    }

    /**
     * Does nothing unless the uploadOnStart flag is on. Even when cleanup has run, the batch task
     * is queued only if shouldUploadBatch agrees.
     */
    public final void uploadOnStart(boolean cleanup) {
        FeatureFlags5.initialize();
        boolean enabled = appComponent.getFlags().isEnabled(null, FlagRegistry.uploadOnStartEnabled);
        if (enabled) {
            stop();
            checkInitialized();
            if (cleanup) {
                ensureInitialized();
                appComponent.getMetadataManager().cleanup();
            }
            if(shouldUploadBatch()) {
                AppEventRecord buildRequestInfo = buildRequestInfo(false);
                runWhenConnected(new BatchUploadTask(this, buildRequestInfo));
                return;
            }
            return;
        }
    }

    /**
     * Pushes stored items straight to the given remote; it does not go through runWhenConnected.
     * Each item is routed by its runtime type, and a RemoteException on one item is logged and the
     * loop moves on to the next.
     */
    public final void drainQueue(PendingRequest remote, ParcelBase parcelBase, AppEventRecord eventRecord) {
        stop();
        checkInitialized();
        ensureInitialized();
        appComponent.getFlags();

        // Starts at 100 so the first pass always runs.
        int read = 100; // size of the last batch read from storage

        // Reads stored items in batches of 100 until a short batch, at most 1001 passes
        for (int pass = 0; pass < 1001 && read == 100; pass++) {
            ArrayList<ParcelBase> batch = new ArrayList<>();

            MessageStore metadataManager = appComponent.getMetadataManager();
            // A full batch of 100 means more may be waiting, so the loop goes on. A shorter or
            // null batch ends it after the current pass.
            List<ParcelBase> stored = metadataManager.readBatch(100);
            if (stored != null) {
                batch.addAll(stored);
                read = stored.size();
            } else {
                read = 0;
            }

            // The extra parcel is added only to the final, short batch, after the stored items. If
            // a pass reads 37 items, the parcel becomes the 38th and the loop stops.
            if (parcelBase != null && read < 100) {
                batch.add(parcelBase);
            }

            int batchCount = batch.size();
            for (int i = 0; i < batchCount; i++) {
                ParcelBase item = batch.get(i);
                if (item instanceof ParcelableEntry) {
                    try {
                        remote.uploadBatch((ParcelableEntry) item, eventRecord);
                    } catch (RemoteException e) {
                        appComponent.getLogger().getErrorLogger()
                                .logWithArg(decodedStrings[5].toString(), e);
                    }
                } else if (item instanceof ParcelableValue) {
                    try {
                        remote.logEvent((ParcelableValue) item, eventRecord);
                    } catch (RemoteException e) {
                        appComponent.getLogger().getErrorLogger()
                                .logWithArg(decodedStrings[6].toString(), e);
                    }
                } else if (item instanceof EventParcel) {
                    try {
                        remote.clearCondition((EventParcel) item, eventRecord);
                    } catch (RemoteException e) {
                        appComponent.getLogger().getErrorLogger()
                                .logWithArg(decodedStrings[7].toString(), e);
                    }
                } else {
                    // Items of any other type are not sent; only a message is logged.
                    appComponent.getLogger().getErrorLogger()
                            .logMessage(decodedStrings[8].toString());
                }
            }
        }
    }

    /**
     * The entry is stored before the task is queued. The store result goes into the task along
     * with the entry, so the task knows whether a stored copy exists.
     */
    public final void uploadEntry(ParcelableEntry entry, String name) {
        Preconditions.checkNotNull(entry);
        stop();
        checkInitialized();
        ensureInitialized();
        MessageStore metadataManager = appComponent.getMetadataManager();
        boolean storeEvent = metadataManager.storeEvent(entry);

        AppEventRecord buildRequestInfo = buildRequestInfo(true);
        runWhenConnected(new EntryUploadTask(this, true, buildRequestInfo, storeEvent, entry, name));
    }
    /**
     * Stores the payload first, then passes the task a new EventParcel built from it, the original
     * payload and the store result.
     */
    public final void uploadPayload(EventParcel payload) {
        Preconditions.checkNotNull(payload);
        stop();
        checkInitialized();
        appComponent.getContextConfig();
        MessageStore metadataManager = appComponent.getMetadataManager();
        boolean storePayload = metadataManager.storePayload(payload);
        EventParcel eventParcel = new EventParcel(payload);
        AppEventRecord buildRequestInfo = buildRequestInfo(true);
        runWhenConnected(new PayloadUploadTask(this, true, buildRequestInfo, storePayload, eventParcel, payload));
    }
    /**
     * The BlockingListFetcher receives null in the slot after the reference, followed by str2 and
     * str3. It fills atomicReference once it runs on a connected service.
     */
    public final void fetchPayloads(AtomicReference<List<EventParcel>> atomicReference,
                                    String str,
                                    String str2,
                                    String str3) {
        stop();
        checkInitialized();
        AppEventRecord appEventRecord = buildRequestInfo(false);
        runWhenConnected(new BlockingListFetcher(
                this,
                atomicReference,
                null,
                str2,
                str3,
                appEventRecord
        ));
    }

    public final void fetchBundleList(BundleTransactable bundle, String str, String appInfo) {
        stop();
        checkInitialized();
        AppEventRecord buildRequestInfo = buildRequestInfo(false);
        runWhenConnected(new BundleListFetchTask(this, str, appInfo, buildRequestInfo, bundle));
    }
    /**
     * Same pattern as fetchPayloads: the reference is filled by EventQueryTask, the second
     * argument is null and z is passed on as given.
     */
    public final void fetchValues(AtomicReference<List<ParcelableValue>> values, String str, String str2, String str3, boolean z) {
        stop();
        checkInitialized();
        AppEventRecord buildRequestInfo = buildRequestInfo(false);
        runWhenConnected(new EventQueryTask(this, values, null, str2, str3, buildRequestInfo, z));
    }

    public final void fetchEvents(BundleTransactable bundleTransactable,
                                  String nodeId,
                                  String packageName,
                                  boolean isGmsCompliant) {
        stop();
        checkInitialized();
        AppEventRecord appInfo = buildRequestInfo(false);
        runWhenConnected(new EventFetchTask(this, nodeId, packageName, appInfo, isGmsCompliant, bundleTransactable));
    }

    public final void uploadValue(ParcelableValue value) {
        stop();
        checkInitialized();
        ensureInitialized();
        boolean storeValue = appComponent.getMetadataManager().storeValue(value);
        AppEventRecord buildRequestInfo = buildRequestInfo(true);
        runWhenConnected(new BatchUploadTask2(this, buildRequestInfo, storeValue, value));
    }
    /**
     * The request info is built before the store cleanup. Only after both does the remote call get
     * queued.
     */
    public final void cleanupAndRun() {
        stop();
        checkInitialized();
        AppEventRecord buildRequestInfo = buildRequestInfo(false);
        ensureInitialized();
        appComponent.getMetadataManager().cleanup();
        runWhenConnected(new RemoteCallRunnable(this, buildRequestInfo));
    }

    public final void fetchAppInstanceId(AtomicReference<String> atomicReference) {
        stop();
        checkInitialized();
        AppEventRecord buildRequestInfo = buildRequestInfo(false);
        runWhenConnected(new AppInstanceIdTask(this, atomicReference, buildRequestInfo));
    }
    public final void fetchInstanceId(BundleTransactable bundleTransactable) {
        stop();
        checkInitialized();
        AppEventRecord buildRequestInfo = buildRequestInfo(false);
        runWhenConnected(new InstanceIdTask(this, buildRequestInfo, bundleTransactable));
    }

    /**
     * The metadata queue is cleared before the connect task is queued. Tasks already held in
     * pendingTasks are not touched.
     */
    public final void connectAndClear() {
        stop();
        checkInitialized();
        AppEventRecord buildRequestInfo = buildRequestInfo(true);
        appComponent.getMetadataManager().clearQueue();
        runWhenConnected(new ConnectTask(this, buildRequestInfo));
    }


    public final void queueEvent(AppEvent appEvent) {
        stop();
        checkInitialized();
        runWhenConnected(new RemoteSubmitTask(this, appEvent));
    }
    /**
     * Always false for this task.
     */
    @Override
    public final boolean isReady() {
        return false;
    }

    public final void queueBundle(Bundle bundle) {
        stop();
        checkInitialized();
        AppEventRecord buildRequestInfo = buildRequestInfo(false);
        runWhenConnected(new RemoteDispatchTask(this, buildRequestInfo, bundle));
    }

    /**
     * Returns at once when connected. If computeServiceAvailable is true, it goes through
     * connection.connect(). If not, and the flags are restricted, it does nothing. Otherwise it
     * looks up the in-app service class from decodedStrings[9] and binds to it with an explicit
     * component.
     */
    public final void bindService() {
        stop();
        checkInitialized();
        if (isConnected()) {
            return;
        }
        if (!computeServiceAvailable()) {
            if (appComponent.getFlags().isRestricted()) {
                return;
            }
            appComponent.getContextConfig();
            PackageManager packageManager = appComponent.getContext().getPackageManager();
            Intent intent = new Intent();
            Context context = appComponent.getContext();
            String serviceClassName = decodedStrings[9].toString();
            List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(intent.setClassName(context, serviceClassName), 65536);
            // Binds only if the package manager resolves at least one service for that class; if
            // none is found, an error is logged and nothing is bound.
            if (queryIntentServices != null && queryIntentServices.size() > 0) {
                Intent intent2 = new Intent(decodedStrings[10].toString());
                Context context2 = appComponent.getContext();
                appComponent.getContextConfig();
                intent2.setComponent(new ComponentName(context2, serviceClassName));
                this.connection.bind(intent2);
                return;
            }
            appComponent.getLogger().getErrorLogger().logMessage(decodedStrings[11].toString());
            return;
        }

        this.connection.connect();
    }
    public final Boolean getServiceAvailable() {
        return serviceAvailable;
    }

    /**
     * Computes the answer once and caches it in serviceAvailable. A preference set to true is
     * taken as is. If the preference is missing or false, the answer is worked out again from the
     * play-services flag and the helper's availability status.
     */
    public final boolean computeServiceAvailable() {
        boolean z;
        stop();
        checkInitialized();
        if (this.serviceAvailable == null) {
            stop();
            checkInitialized();
            AppPreferences analyticsSettings = appComponent.getPreferences();
            analyticsSettings.ensureLoaded();
            SharedPreferences sharedPreferences = analyticsSettings.getPreferences();
            String str = decodedStrings[12].toString();
            Boolean valueOf = null;
            // valueOf stays null when the key is absent, so code below can tell a missing
            // preference from one stored as false.
            if (sharedPreferences.contains(str)) {
                valueOf = analyticsSettings.getPreferences().getBoolean(str, false);
            }
            // z holds the answer; z2 decides whether it is written back to preferences. Writing is
            // the default and the branches below turn it off.
            boolean z2 = true;
            if (valueOf == null || !valueOf) {
                appComponent.getContextConfig();
                int playServicesFlag = appComponent.getAppInfoProvider().getPlayServicesFlag();
                // A flag value of 1 skips the availability check and counts as available.
                if (playServicesFlag != 1) {
                    appComponent.getLogger().getInfoLogger().logMessage(decodedStrings[13].toString());
                    int checkServiceAvailability = appComponent.getServiceHelper().checkServiceAvailability(12451000);
                    switch (checkServiceAvailability) {
                        case 0:
                            appComponent.getLogger().getInfoLogger().logMessage(decodedStrings[20].toString());
                            z = true;
                            break;
                        case 1:
                            appComponent.getLogger().getInfoLogger().logMessage(decodedStrings[19].toString());
                            z = false;
                            break;
                        case 2:
                            appComponent.getLogger().getVerboseLogger().logMessage(decodedStrings[18].toString());
                            // For status 2 with a service version of at least 17443, the answer is
                            // true only if no preference was stored, and it is not saved. Example:
                            // version 20000 with no key gives true; the same version with a stored
                            // false gives false. Below 17443 the answer is false and is saved.
                            if (appComponent.getServiceHelper().getServiceVersion() >= 17443) {
                                z = valueOf == null;
                                z2 = false;
                            } else {
                                z = false;
                            }
                            break;
                        case 3:
                            appComponent.getLogger().getDebugLogger().logMessage(decodedStrings[17].toString());
                            z2 = false;
                            z = false;
                            break;
                        default:
                            // Status 18 counts as available and is saved. Status 9 and any other
                            // unlisted status count as unavailable and are not saved.
                            if (checkServiceAvailability != 9) {
                                if (checkServiceAvailability != 18) {
                                    appComponent.getLogger().getDebugLogger().logWithArg(decodedStrings[14].toString(), Integer.valueOf(checkServiceAvailability));
                                    z2 = false;
                                    z = false;
                                    break;
                                } else {
                                    appComponent.getLogger().getDebugLogger().logMessage(decodedStrings[15].toString());
                                    z = true;
                                    break;
                                }
                            } else {
                                appComponent.getLogger().getDebugLogger().logMessage(decodedStrings[16].toString());
                                z2 = false;
                                z = false;
                                break;
                            }
                    }
                } else {
                    z = true;
                }
                // An unavailable answer under restricted flags is logged and never saved, but it
                // is still cached in memory below.
                if (!z && appComponent.getFlags().isRestricted()) {
                    appComponent.getLogger().getErrorLogger().logMessage(decodedStrings[21].toString());
                } else if (z2) {
                    AppPreferences analyticsSettings2 = appComponent.getPreferences();
                    analyticsSettings2.ensureLoaded();
                    SharedPreferences.Editor edit = analyticsSettings2.getPreferences().edit();
                    edit.putBoolean(str, z);
                    edit.apply();
                }
                valueOf = Boolean.valueOf(z);
            }
            // Cached only on this instance; a new instance reads the preference again.
            this.serviceAvailable = valueOf;
        }
        return this.serviceAvailable.booleanValue();
    }

    /**
     * Clears the held service after unbinding. IllegalStateException and IllegalArgumentException
     * from unbindService, which the platform can throw for a connection that is not bound, are
     * swallowed so the service is still cleared.
     */
    public final void disconnectService() {
        stop();
        checkInitialized();
        this.connection.disconnect();
        try {
            ConnectionTracker.getInstance().unbindService(this.appComponent.getContext(), this.connection);
        } catch (IllegalStateException | IllegalArgumentException ignored) {
        }
        this.pendingRequest = null;
    }


    /**
     * When the availability status is anything but 0, it replies to the bundle at once through
     * sendRaw with an empty byte array and queues nothing. Only status 0 queues the fetch task.
     */
    public final void uploadBundle(BundleTransactable bundle, ParcelableEntry payload, String str) {
        stop();
        checkInitialized();
        if (appComponent.getServiceHelper().checkServiceAvailability(12451000) != 0) {
            appComponent.getLogger().getDebugLogger().logMessage(decodedStrings[22].toString());
            appComponent.getServiceHelper().sendRaw(bundle, new byte[0]);
            return;
        }
        runWhenConnected(new DataFetchTask(this, payload, str, bundle));
    }

    /**
     * Returns false when the batch flag is off. When the service is available, it returns true
     * only if the service version meets the sampleCount flag: version 17000 against a threshold of
     * 18000 gives false. When the service is unavailable, it always returns true.
     */
    public final boolean shouldUploadBatch() {
        stop();
        checkInitialized();
        boolean isEnabled = appComponent.getFlags().isEnabled(null, FlagRegistry.batchUploadEnabled);
        if (!isEnabled) {
            return false;
        }
        if (computeServiceAvailable()) {
            return appComponent.getServiceHelper().getServiceVersion() >= FlagRegistry.sampleCount.get(null).intValue();
        }
        return true;
    }

    // The names the engine's other files call the members above by.
    public static PendingRequest getService(ServiceUploader serviceUploader) {
        return remoteOf(serviceUploader);
    }

    public static AppMeasurementServiceConnection getConnection(ServiceUploader serviceUploader) {
        return connectionOf(serviceUploader);
    }

    /**
     * Despite its name, only restarts the connect timeout; it does not upload anything.
     */
    public static void triggerUpload(ServiceUploader serviceUploader) {
        rescheduleTimeout(serviceUploader);
    }

    /**
     * Entry point for the connection's disconnect callback; see handleDisconnect for the rebind.
     */
    public static void onServiceDisconnected(ServiceUploader serviceUploader, ComponentName componentName) {
        handleDisconnect(serviceUploader, componentName);
    }

    /**
     * Both sendRequest and dispatchRequest store the given service and flush the queue exactly as
     * a fresh connection does.
     */
    public final void sendRequest(PendingRequest remoteService) {
        onServiceConnected(remoteService);
    }

    public final void dispatchRequest(PendingRequest remoteService) {
        onServiceConnected(remoteService);
    }

    /**
     * Like onCallCompleted, only restarts the connect timeout.
     */
    public static void markServiceUsed(ServiceUploader serviceUploader) {
        rescheduleTimeout(serviceUploader);
    }

    public static void onCallCompleted(ServiceUploader serviceUploader) {
        rescheduleTimeout(serviceUploader);
    }

    /**
     * Stores the entry and then queues it, as uploadEntry does.
     */
    public final void addEvent(ParcelableEntry entry, String name) {
        uploadEntry(entry, name);
    }

    public final void addUserProperty(ParcelableValue value) {
        uploadValue(value);
    }

    public final void storeBundle(Bundle bundle) {
        queueBundle(bundle);
    }

    /**
     * Queues the upload task with monitoring-sample request info.
     */
    public final void startSession() {
        queueUpload();
    }

    /**
     * Clears the stored queue before connecting; see connectAndClear.
     */
    public final void flushPending() {
        connectAndClear();
    }

    /**
     * Runs the metadata cleanup and then queues the remote call.
     */
    public final void resetSessionData() {
        cleanupAndRun();
    }

    /**
     * Fills the reference with the app instance id once connected; it does not reset anything
     * itself.
     */
    public final void resetPending(AtomicReference<String> atomicReference) {
        fetchAppInstanceId(atomicReference);
    }

    /**
     * Runs the flag-gated start upload, with an optional cleanup step first.
     */
    public final void setMeasurementFlag(boolean cleanup) {
        uploadOnStart(cleanup);
    }

    /**
     * Returns the batch-upload decision; true when the flag is on and the service is unavailable.
     */
    public final boolean isOptedIn() {
        return shouldUploadBatch();
    }

    /** Whether calls go to the platform services' measurement service rather than the app's own. */
    public final boolean isRemoteService() {
        // Returns the cached availability and computes it on first use.
        return computeServiceAvailable();
    }
}
