/*
 * Serves cross-process analytics requests. Each entry point first validates the caller through
 * checkPackage or checkRequest, then hands the work to a task object that runs on the
 * ServiceRunner's task executor. Queries submit a Callable and block on its Future. Most query
 * results are filtered to drop records whose event name has a reserved prefix, unless pseudo
 * entries are requested. Writes go through runAsync, which runs the task inline when already on
 * the executor thread and posts it otherwise. Two pieces of caller state, callingPackage and
 * trusted, are filled in lazily on the first check and reused by later calls on the same instance.
 */
package app.analytics.internal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Binder;
import android.os.Bundle;
import android.text.TextUtils;

import ads.internal.ConfigHolder;
import ads.internal.FeatureConfig;
import app.common.PackageSignatureChecker;
import app.common.ServiceAvailability;
import app.security.util.SignedPackageCheck;
import app.service.connection.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.strings.StringDecoder;

public final class EventService extends AnalyticsServiceStub {

    /**
     * Supplies the task executor, loggers, settings store, clock, utilities and database session
     * used by every method; it is checked to be non-null in the constructor.
     */
    public final ServiceRunner appContext;
    /**
     * Package bound to this binder instance. It stays null until checkPackage confirms through
     * ServiceAvailability that the calling uid may use a package name. After that, every
     * non-trusted check must match it exactly.
     */
    public String callingPackage;

    /**
     * Whether or not the calling package has been trusted.
     */
    public Boolean trusted;

    /**
     * callingPackage always starts as null here, so the first successful checkPackage call is what
     * binds the caller's package.
     */
    public EventService(ServiceRunner appContext, String callingPackage) {
        Preconditions.checkNotNull(appContext);
        this.appContext = appContext;
        this.callingPackage = null;
    }

    /**
     * The caller must be trusted or own originApp. ConfigCallable then runs on the executor while
     * this thread blocks in get() until it finishes. On interruption or task failure, the error is
     * logged with the origin and an empty list is returned.
     */
    @Override
    public List<ParcelableValue> getUserProperties(
            String originApp, String key, String event, boolean includePseudo) {
        checkPackage(originApp, true);
        Callable<List<EventRecord>> callable = new ConfigCallable(this, originApp, key, event);
        Future<List<EventRecord>> eventsFuture =
                appContext.getTaskExecutor().submit(callable);
        try {
            List<EventRecord> events = eventsFuture.get();
            List<ParcelableValue> filteredEvents = new ArrayList<>(events.size());
            for (EventRecord record : events) {
                // Records whose event name has the reserved prefix are dropped unless
                // includePseudo is true. For example, with includePseudo false and three records
                // of which one is reserved, two ParcelableValues come back.
                if (!includePseudo) {
                    if (BundleFetcher.startsWithReservedPrefix(record.event)) {
                        continue;
                    }
                }

                filteredEvents.add(new ParcelableValue(record));
            }
            return filteredEvents;
        } catch (InterruptedException | ExecutionException e) {
            appContext.getLogger().getErrorLogger().logWithTwoArgs(
                    messages[1], Logger2.wrapString(originApp), e);
        }
        return Collections.emptyList();
    }

    /**
     * Runs r immediately when called on the executor thread, so work already on that thread is not
     * re-queued. From any other thread, such as a binder thread, r is posted and this call returns
     * before it runs. A null r is rejected.
     */
    public void runAsync(Runnable r) {
        Preconditions.checkNotNull(r);
        if (appContext.getTaskExecutor().isCurrentThread()) {
            r.run();
        } else {
            appContext.getTaskExecutor().post(r);
        }
    }

    /**
     * Follows the same blocking and filtering pattern as the origin variant, but authorises from
     * the full request record via checkRequest. On failure this overload logs and returns null
     * rather than an empty list, so callers must handle null.
     */
    @Override
    public List<ParcelableValue> getUserProperties(AppEventRecord info, boolean includePseudo) {
        checkRequest(info, false);
        Callable<List<EventRecord>> callable = new InitTask(this, info);
        Future<List<EventRecord>> eventsFuture =
                appContext.getTaskExecutor().submit(callable);
        try {
            List<EventRecord> events = eventsFuture.get();
            List<ParcelableValue> filteredEvents = new ArrayList<>(events.size());
            for (EventRecord event : events) {
                if (!includePseudo) {
                    if (BundleFetcher.startsWithReservedPrefix(event.event)) {
                        continue;
                    }
                }

                filteredEvents.add(new ParcelableValue(event));
            }
            return filteredEvents;
        } catch (InterruptedException | ExecutionException e) {
            appContext.getLogger().getErrorLogger().logWithTwoArgs(
                    messages[0], Logger2.wrapString(info.packageName), e);
        }
        return null;
    }

    /**
     * Returns the parcels from ConfigFetchTask unfiltered, since this overload has no
     * includePseudo switch. Failures are logged and yield an empty list.
     */
    @Override
    public List<EventParcel> getConditionalUserProperties(String originApp, String key, String event) {
        checkPackage(originApp, true);
        Callable<List<EventParcel>> task = new ConfigFetchTask(this, originApp, key, event);
        Future<List<EventParcel>> eventsFuture = appContext.getTaskExecutor().submit(task);
        try {
            return eventsFuture.get();
        } catch (InterruptedException | ExecutionException e) {
            appContext.getLogger().getErrorLogger().logWithArg(
                    messages[10], e);
        }
        return Collections.emptyList();
    }

    /**
     * Authorises from the request record, then runs ScheduledQueryCallable with originApp and key.
     * It applies the same reserved-prefix filter as getUserProperties.
     */
    @Override
    public List<ParcelableValue> getConditionalUserProperties(String originApp, String key, boolean includePseudo, AppEventRecord info) {
        checkRequest(info, false);
        Callable<List<EventRecord>> task = new ScheduledQueryCallable(this, info, originApp, key);
        Future<List<EventRecord>> eventsFuture = appContext.getTaskExecutor().submit(task);
        try {
            List<EventRecord> events = eventsFuture.get();
            List<ParcelableValue> filteredEvents = new ArrayList<>(events.size());
            for (EventRecord event : events) {
                if (!includePseudo) {
                    if (BundleFetcher.startsWithReservedPrefix(event.event)) {
                        continue;
                    }
                }

                filteredEvents.add(new ParcelableValue(event));
            }
            return filteredEvents;
        } catch (InterruptedException | ExecutionException e) {
            appContext.getLogger().getErrorLogger().logWithTwoArgs(
                    messages[2], Logger2.wrapString(info.packageName), e);
        }
        return Collections.emptyList();
    }


    /**
     * Request-record counterpart of the origin-based getConditionalUserProperties. It returns the
     * ReportCallable result as is, or an empty list after logging a failure.
     */
    @Override
    public List<EventParcel> queryUserProperties(String key, String event, AppEventRecord info) {
        checkRequest(info, false);
        Callable<List<EventParcel>> task = new ReportCallable(this, info, key, event
        );
        Future<List<EventParcel>> eventsFuture = appContext.getTaskExecutor().submit(task);
        try {
            return eventsFuture.get();
        } catch (InterruptedException | ExecutionException e) {
            appContext.getLogger().getErrorLogger().logWithArg(
                    messages[25], e);
        }
        return Collections.emptyList();
    }

    @Override
    public void setDefaultEventParams(Bundle bundle, AppEventRecord info) {
        // The config holder is initialised before the flag lookup. With the flag off, nothing is
        // queued and no caller check runs, so no SecurityException can come from this call.
        ConfigHolder.initConfig();
        if (appContext.getSettingsStore().isEnabled(null, FlagRegistry.defaultEventParamsFlag)) {
            checkRequest(info, false);
            runAsync(new BundleDispatchTask(this, info, bundle));
        }
    }


    @Override
    public void resetAnalyticsData(AppEventRecord info) {
        checkRequest(info, false);
        runAsync(new ResetDataTask(this, info));
    }

    @Override
    public void setConditionalUserProperty(EventParcel value, AppEventRecord info) {
        // Both the parcel and its value must be non-null. The parcel is copied and the copy's name
        // is overwritten with the verified package name, so the queued property is attributed to
        // the checked caller rather than to whatever name the parcel carried.
        Preconditions.checkNotNull(value);
        Preconditions.checkNotNull(value.value);
        checkRequest(info, false);
        EventParcel newValue = new EventParcel(value);
        newValue.name = info.packageName;
        runAsync(new BatchDispatchTask(this, newValue, info));
    }

    @Override
    public void onAppStart(AppEventRecord info) {
        // Gated by the app-start flag. Unlike the other writers, it checks only that packageName
        // is non-empty and extraValue is non-null, without calling checkPackage. Off the executor
        // thread it uses postSecondary instead of post.
        FeatureConfig.initConfig();
        if (appContext.getSettingsStore().isEnabled(null, FlagRegistry.appStartFlag)) {
            Preconditions.checkNotEmpty(info.packageName);
            Preconditions.checkNotNull(info.extraValue);
            Runnable task = new ClientCommandRunnable(this, info);
            Preconditions.checkNotNull(task);
            if (appContext.getTaskExecutor().isCurrentThread()) {
                task.run();
            } else {
                appContext.getTaskExecutor().postSecondary(task);
            }
        }

    }


    @Override
    public void removeAppData(AppEventRecord info) {
        checkRequest(info, false);
        runAsync(new SubmitEventTask(this, info));
    }

    @Override
    public void updateUserProperty(ParcelableValue value, AppEventRecord info) {
        Preconditions.checkNotNull(value);
        checkRequest(info, false);
        runAsync(new RecordValueTask(this, value, info));
    }

    /**
     * Runs synchronously on the calling thread after the request check; the id comes straight from
     * ServiceRunner.
     */
    @Override
    public String getAppInstanceId(AppEventRecord info) {
        checkRequest(info, false);
        return appContext.fetchAppInstanceId(info);
    }

    /**
     * Serializes the bundle into an event and writes it to the package's row of the database.
     */
    public void storeEventBundle(AppEventRecord info, Bundle bundle) {
        DatabaseSession database = this.appContext.getStoreDb();
        String packageName = info.packageName;
        // Both session calls run before the event is built or the database is touched.
        database.stop();
        database.checkInitialized();
        AppEvent2 storedEvent = new AppEvent2(database.appComponent, "", packageName,
                messages[3], 0L, 0L, bundle);
        // The bundle is encoded into a AppEvent2 with both long fields set to 0L, and the byte
        // length is logged.
        byte[] data = database.provider.getEventHelper().buildEventParams(storedEvent).toByteArray();
        database.appComponent.getLogger().getVerboseLogger().logWithTwoArgs(messages[4],
                database.appComponent.getDiagnostics().format(packageName), data.length);
        // The package name and the encoded bytes go into one row. CONFLICT_REPLACE means a later
        // write that collides on a unique key replaces the earlier row instead of failing.
        ContentValues values = new ContentValues();
        values.put(messages[5], packageName);
        values.put(messages[6], data);
        try {
            // insertWithOnConflict signals failure by returning -1, which is logged. An
            // SQLiteException is caught and logged as well, so storage errors never reach the
            // caller.
            if (database.getDatabase().insertWithOnConflict(messages[7], null, values,
                    SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
                database.appComponent.getLogger().getErrorLogger().logWithArg(messages[8],
                        Logger2.wrapString(packageName));
            }
        } catch (SQLiteException e) {
            database.appComponent.getLogger().getErrorLogger().logWithTwoArgs(messages[9],
                    Logger2.wrapString(packageName), e);
        }
    }

    @Override
    public void createConditionalUserProperty(
            EventParcel value) {
        // The parcel's own name is the package to verify, and trusted callers pass. TaskRunnable
        // receives a copy, so the queued task works on its own EventParcel instance.
        Preconditions.checkNotNull(value);
        Preconditions.checkNotNull(value.value);
        checkPackage(value.name, true);
        EventParcel valueCopy = new EventParcel(value);
        runAsync(new TaskRunnable(this, valueCopy
        ));
    }

    @Override
    public void clearAppData(AppEventRecord info) {

        // Checks only the package name, with isOrigin false, so trusted status does not bypass the
        // check. Origin and app ids are not validated here.
        checkPackage(info.packageName, false);
        runAsync(new QueueDrainTask(this, info));
    }


    @Override
    public void logTimedEvent(long startTime, String screen, String oid, String name) {
        // No caller check is made; the arguments go straight to ConfigUpdateTask2 and are queued.
        runAsync(new ConfigUpdateTask2(this, oid, name, screen, startTime));
    }

    @Override
    public void logEventBatch(ParcelableEntry name, AppEventRecord info) {
        Preconditions.checkNotNull(name);
        checkRequest(info, false);
        runAsync(new DispatchTask(this, name, info));
    }

    @Override
    public void recordEvent(ParcelableEntry name,
                            String origin, String screenName) {
        // origin must be non-empty and must either belong to a trusted caller or equal the bound
        // package.
        Preconditions.checkNotNull(name);
        Preconditions.checkNotEmpty(origin);
        checkPackage(origin, true);
        runAsync(new DispatchTask2(this, name, origin));
    }

    /**
     * Blocking fetch of raw bytes after the origin check. It is submitted with submitImmediate
     * rather than submit and timed in milliseconds.
     */
    @Override
    public byte[] fetchRawBatch(ParcelableEntry name, String origin) {
        Preconditions.checkNotEmpty(origin);
        Preconditions.checkNotNull(name);
        checkPackage(origin, true);

        appContext.getLogger().getDebugLogger().logWithArg(messages[15],
                appContext.getDiagnostics().format(name.name));
        // The start time is converted to milliseconds here, while the end time is converted at log
        // time. For example, a start of 5,000,000,000 ns and an end of 5,250,000,000 ns give 5000
        // and 5250, logged as 250 ms elapsed.
        long startTime = appContext.getClock().nanoTime() / 1000000;
        Callable<byte[]> c = new c.g.a.c.k.b.q5(this, name, origin);
        Future<byte[]> future = appContext.getTaskExecutor().submitImmediate(c);
        try {
            byte[] result = future.get();
            // A null result is logged and replaced by an empty array, so a completed task never
            // yields null; only an interrupted or failed task returns null.
            if (result == null) {
                appContext.getLogger().getErrorLogger().logWithArg(messages[16],
                        Logger2.wrapString(origin));
                result = new byte[0];
            }
            long endTime = appContext.getClock().nanoTime();
            appContext.getLogger().getDebugLogger().logWithThreeArgs(messages[17],
                    appContext.getDiagnostics().format(name.name),
                    (result.length),
                    (endTime / 1000000 - startTime));
            return result;
        } catch (InterruptedException | ExecutionException e) {
            appContext.getLogger().getErrorLogger().logWithThreeArgs(messages[18],
                    Logger2.wrapString(origin),
                    appContext.getDiagnostics().format(name.name),
                    e);
        }
        return null;
    }


    /**
     * Static accessor for appContext that takes the service as an argument.
     */
    public static ServiceRunner getAppContext(EventService service) {
        return service.appContext;
    }


    /**
     * Requires non-null metadata and checks that its packageName belongs to the caller, with no
     * trusted shortcut. It then asks the utilities to validate origin, payloadName and extraName
     * together.
     */
    public void checkRequest(AppEventRecord metadata, boolean checkingPackage) {
        Preconditions.checkNotNull(metadata);
        checkPackage(metadata.packageName, false);
        appContext.getUtils().checkAppIds(metadata.origin, metadata.payloadName,
                metadata.extraName);
    }

    /**
     * Enforces the current calling uid matches the package name directly, if it is not a trusted
     * package.
     */
    public void checkPackage(String packageName, boolean isOrigin) {
        // A null or empty package name fails before any caller lookup; it is logged and thrown as
        // a SecurityException.
        if (TextUtils.isEmpty(packageName)) {
            String s = messages[14];
            appContext.getLogger().getErrorLogger().logMessage(s);
            throw new SecurityException(s);
        }

        try {
            if (isOrigin) {
                // Trust is computed once per instance and cached whichever way it comes out. It
                // holds if the bound package equals a fixed name, or if the calling uid passes the
                // signed-package test or the signature checker. Later calls reuse the cached value
                // without asking again.
                if (trusted == null) {
                    trusted = messages[11].equals(callingPackage) ||
                            SignedPackageCheck.isTrustedPackage(appContext.getContext(), Binder.getCallingUid()) ||
                            PackageSignatureChecker.getInstance(appContext.getContext()).isUidAllowed(Binder.getCallingUid());
                }

                if (trusted) {
                    return;
                }
            }

            // Binding happens only while callingPackage is null, and only if ServiceAvailability
            // confirms that the uid may use this package name. Once bound, it is never re-bound to
            // another package.
            if (callingPackage == null &&
                    ServiceAvailability.isPackageAllowed(appContext.getContext(), Binder.getCallingUid(),
                            packageName)) {
                callingPackage = packageName;
            }


            // Non-trusted callers must name exactly the bound package. If binding did not happen,
            // callingPackage is still null and this check throws.
            if (!packageName.equals(callingPackage)) {
                throw new SecurityException(String.format(messages[12], packageName));
            }
        } catch (SecurityException ex) {
            // Every SecurityException from the try block is logged with the package name and
            // rethrown unchanged.
            appContext.getLogger().getErrorLogger().logWithArg(messages[13],
                    (Logger2.wrapString(packageName)));
            throw ex;
        }
    }


    /**
     * Log texts, a message format, table and column names, and event and parameter names, all
     * looked up by index. Each entry is decoded once, when the class is initialised.
     */
    private static String[] messages = new String[]{
            StringDecoder.decode("ScKit-ac329345a58bb3ed0d6c89f63baf9d7a514e783d88a28535c48a9a175099d06febbcb032043d8adf572b94c7e0bfb9d4"),
            StringDecoder.decode("ScKit-ac329345a58bb3ed0d6c89f63baf9d7aab2b12be3145ab15f265f1ec03a66ec890f000fc7cc1aa11d336e7c678861009"),
            StringDecoder.decode("ScKit-5c962ba9d66a5697410ff8716535b1aa2369839bf8159894f5f0bb29891cd209da8d33670440d6e354c981a21b2a9c6d"),
            StringDecoder.decode("ScKit-910b5d3416cdb19e2945cb47761e54b6"),
            StringDecoder.decode("ScKit-8fbd884a7404c80cd2faef8c60711cb36cd6b45f22017e24083d91e641427b1113cb5a7e7c17e3f3164f24e669e16e8ad5b2a65a40515eb4ab9c403335ca1b69"),
            StringDecoder.decode("ScKit-672540a1aae481646434ff9cbfc9f405"),
            StringDecoder.decode("ScKit-eb7960e4423b195a350c13f850fbf7b3"),
            StringDecoder.decode("ScKit-64bdaffe54b4a0c8519120c9d103fdeccac1977f46040b3fbaf37dc1a2cff63d"),
            StringDecoder.decode("ScKit-38b27c3e13cbb9c82764d24294ce8242fb754bb9299caffc0051661661da8b00d8fa49aa182d5d8e56141b6148e55c19a584492fb26bded9e95b956f5aa29a29"),
            StringDecoder.decode("ScKit-8f7ffb790126a548d17b87dcd9ff66fa46d650cc726ea05b1dff913e02e9f1f95fee9bd231ed260ae25bfc44e247ce85"),
            StringDecoder.decode("ScKit-f2129b7ebf3f6af3b740ef67080b8a89565dd06d9f0eb81822bd870e60ce1ceea5ef98a59abac44e359e4aff77c273a7"),
            StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe917909dec130a34e50279d558bdba0a"),
            StringDecoder.decode("ScKit-ae68ba2e717b20eb099a1ca2dc8a64503d75fe6400c02ac34ec6997c8caca3b9b28c4b2eb6b165fcdbcf03e851553652"),
            StringDecoder.decode("ScKit-eccd6d8edba9b26e6431e27e9d41f483ba9a521ca7628036f7ab5e59e51ee8c773a5b5b35ef9b7b7d16183b83972b6e691b1bc47e1db967c10aff1fbdf960332"),
            StringDecoder.decode("ScKit-eccd6d8edba9b26e6431e27e9d41f483b225e96103c014ca332f4bb5d6605e136365c4a89fda0973d94c987b5ee04703"),
            StringDecoder.decode("ScKit-a5b43f832a6af7a2c17061471a6c2c4102442cae8a65b5c06def66f56f87ffac"),
            StringDecoder.decode("ScKit-89e3e38da5a58a1c7753e637294d02b7c800555d24fbfa9845fdca7cf1188998380956ce9a800552247f6922a813883b"),
            StringDecoder.decode("ScKit-ea8da3d71e0cd27c239d5c7e3d1f228e1ab86c0c29ca0d1023dfb9c883cc14d82e066263e7073e911ae41fa43e835a72"),
            StringDecoder.decode("ScKit-70e2f52a735e57913f734487f2bbc2c8ef881f1d84b427a0f35b3360e9ccd38ae1be9342462d463792a563fcfe15a09c"),
            StringDecoder.decode("ScKit-1cac518858aa83a27bbd7306e957accc"),
            StringDecoder.decode("ScKit-4e0c725072d4aec6a7544218541d739e"),
            StringDecoder.decode("ScKit-ab6cf1ca4d7a11489f8953cdba33104c41bc6dbece20b9e42d4a01096f7c8c37"),
            StringDecoder.decode("ScKit-894cac7d765a1c4387c8dd6a849bd6c5"),
            StringDecoder.decode("ScKit-b9352e159dce64721c2cbfbc606aa4365b87d4aedba2bf87e28932b0cbcabbd3"),
            StringDecoder.decode("ScKit-62c350b4f5cb7ec49eb10810893866a3"),
            StringDecoder.decode("ScKit-f2129b7ebf3f6af3b740ef67080b8a89565dd06d9f0eb81822bd870e60ce1cee9424f0d227b9147c6a8a9fa40e0b629c"),


    };


    /**
     * Renames one specific event. If the name matches messages[19] and a non-empty payload carries
     * either of two action values under messages[20], the event is logged and replaced by a copy
     * named messages[24] with the same payload, tag and timestamp. Every other event is returned
     * as the same object.
     */
    public ParcelableEntry sanitizeEvent(ParcelableEntry event, AppEventRecord metadata) {
        String name = event.name;

        if (messages[19].equals(name)) {
            BundleWrapper param = event.payload;
            if (param != null && param.size() != 0) {
                String action = event.payload.getString(messages[20]);
                if (messages[21].equals(action) ||
                        messages[22].equals(action)) {
                    appContext.getLogger().getInfoLogger().logWithArg(messages[23], event.toString());
                    // Replaces the event with a renamed copy that keeps the payload, tag and timestamp.
                    event = new ParcelableEntry(messages[24], event.payload, event.tag,
                            event.timestamp);
                }
            }
        }
        return event;
    }
}
