package app.analytics.internal;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.service.connection.Preconditions;
import app.strings.StringDecoder;

/**
 * Small helper delegate bound to a Context that implements ServiceCallbacks.
 *
 * <p>Provides lifecycle helpers (create/destroy/start/bind/unbind/rebind)
 * and convenience methods for starting background tasks and rescheduling work.</p>
 */
public final class ServiceDelegate<T extends Context & ServiceCallbacks> {

    /**
     * Acts as both the Android Context and the ServiceCallbacks of the host. It is set once and is
     * never null after the constructor check.
     */
    public final T context;

    public ServiceDelegate(T context) {
        Preconditions.checkNotNull(context);
        this.context = context;
    }

    /**
     * Called when the hosting service/interface is created. Obtains the
     * measurement manager and logs a verbose message.
     */
    public final void onCreate() {
        // The manager is looked up again on each lifecycle call instead of being cached in a
        // field.
        MeasurementManager manager = MeasurementManager.getInstance(context, null, null);
        Logger2 logger = manager.getLogger();
        manager.getContextConfig();
        logger.getVerboseLogger().logMessage(strings[0x00].toString());
    }

    /**
     * Called when the hosting service/interface is destroyed.
     */
    public final void onDestroy() {
        MeasurementManager manager = MeasurementManager.getInstance(context, null, null);
        Logger2 logger = manager.getLogger();
        manager.getContextConfig();
        logger.getVerboseLogger().logMessage(strings[0x01].toString());
    }

    /**
     * Handle an incoming start command. Posts an intent dispatch task when the
     * action matches the expected action.
     *
     * @return 2 (START_NOT_STICKY)
     */
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Every path returns 2, so the system does not restart the service after killing it.
        MeasurementManager manager = MeasurementManager.getInstance(context, null, null);
        Logger2 logger = manager.getLogger();

        // A null intent is only logged, and no task is posted.
        if (intent == null) {
            logger.getWarnLogger().logMessage(strings[0x02].toString());
            return 0x02;
        }

        String action = intent.getAction();
        manager.getContextConfig();
        logger.getVerboseLogger().logWithTwoArgs(strings[0x03].toString(), startId, action);

        // Any other action is logged but ignored. The startId, logger and intent are all handed to
        // the task.
        if (strings[0x04].toString().equals(action)) {
            postTask(new IntentDispatchTask(this, startId, logger, intent));
        }
        return 0x02;
    }

    /**
     * Submit a runnable onto the task executor of {@link ServiceRunner#getTaskExecutor()}.
     *
     * @param task Runnable task
     */
    public final void postTask(Runnable task) {
        // The task is wrapped in a QueuedRunnable that also holds this delegate and the uploader,
        // and it runs on the uploader's executor.
        ServiceRunner uploader = ServiceRunner.getInstance(context);
        uploader.getTaskExecutor().execute(new QueuedRunnable(this, uploader, task));
    }

    /**
     * Bind to this service's interface when the expected action is used.
     *
     * @return an {@link EventService} binder or null
     */
    public final IBinder onBind(Intent intent) {
        // Returning null refuses the bind. This happens for a missing intent or for any action
        // other than index 6.
        if (intent == null) {
            getLogger().getErrorLogger().logMessage(strings[0x05].toString());
            return null;
        }

        String action = intent.getAction();
        if (strings[0x06].toString().equals(action)) {
            // A new binder is created for each accepted bind.
            return new EventService(ServiceRunner.getInstance(context), null);
        }

        getLogger().getWarnLogger().logWithArg(strings[0x07].toString(), action);
        return null;
    }

    /**
     * Called when a client unbinds. Only logs the unbind.
     *
     * @return always true
     */
    public final boolean onUnbind(Intent intent) {
        // Per the Service contract, returning true makes the system call onRebind, not onBind,
        // when clients bind again.
        if (intent == null) {
            getLogger().getErrorLogger().logMessage(strings[0x08].toString());
            return true;
        }
        String action = intent.getAction();
        getLogger().getVerboseLogger().logWithArg(strings[0x09].toString(), action);
        return true;
    }

    /**
     * Start a JobService job. When the action matches the expected action we post
     * a JobTaskRunnable onto the executor.
     */
    @TargetApi(24)
    public final boolean onStartJob(JobParameters jobParameters) {
        MeasurementManager manager = MeasurementManager.getInstance(context, null, null);
        Logger2 logger = manager.getLogger();
        // The action is read from the job's extras rather than from an intent. It is still matched
        // against the same index 4 action that onStartCommand uses.
        String action = jobParameters.getExtras().getString(strings[0x0a].toString());
        manager.getContextConfig();
        logger.getVerboseLogger().logWithArg(strings[0x0b].toString(), action);

        if (strings[0x04].toString().equals(action)) {
            postTask(new JobTaskRunnable(this, logger, jobParameters));
        }
        // Per the JobService contract, true keeps the job open after this method returns, and
        // handleJobStop later calls jobFinished. This returns true even when no task is posted.
        return true;
    }

    /**
     * Called when the hosting service rebinds.
     */
    public final void onRebind(Intent intent) {
        if (intent == null) {
            getLogger().getErrorLogger().logMessage(strings[0x0c].toString());
            return;
        }
        String action = intent.getAction();
        getLogger().getVerboseLogger().logWithArg(strings[0x0d].toString(), action);
    }

    /**
     * Notify the hosting context that a job is finished. No rescheduling performed.
     */
    public final void handleJobStop(Logger2 logger, JobParameters jobParameters) {
        logger.getVerboseLogger().logMessage(strings[0x0e].toString());
        ((ServiceCallbacks) context).jobFinished(jobParameters, false);
    }

    /**
     * Attempt to stop the service using the provided startId. If successful, re-schedule
     * the work using the hosting context's rescheduleService handler.
     */
    public final void handleStopSelf(int startId, Logger2 logger, Intent intent) {
        // Logging and rescheduling happen only when stopSelfResult returns true for this startId.
        // Otherwise this method does nothing.
        if (((ServiceCallbacks) context).stopSelfResult(startId)) {
            logger.getVerboseLogger().logWithArg(strings[0x0f].toString(), startId);
            getLogger().getVerboseLogger().logMessage(strings[0x10].toString());
            ((ServiceCallbacks) context).rescheduleService(intent);
        }
    }

    /**
     * Obtain the Logger2 for this context.
     */
    public final Logger2 getLogger() {
        // The manager is looked up on each call instead of being kept as a reference.
        return MeasurementManager.getInstance(context, null, null).getLogger();
    }

    /**
     * Each index is a fixed message or key used above, so reordering the entries changes
     * behaviour. Index 4 is shared by onStartCommand and onStartJob.
     */
    private static final String[] strings = new String[] {
            StringDecoder.decode("ScKit-265c55de0528941b12a7c3d8482a52b997398cea28aad7a3d643a1de16b990fe36a227181b816b0f4a155eb1b30eae28"),
            StringDecoder.decode("ScKit-265c55de0528941b12a7c3d8482a52b997398cea28aad7a3d643a1de16b990fed00df87f552185aed97ff962ca665749"),
            StringDecoder.decode("ScKit-deda6e24c5715be6f1d37474351b2b6835847b4a1fc7f47891bc16443f223169237bb6363dd846279cd0f77b190caea8"),
            StringDecoder.decode("ScKit-265c55de0528941b12a7c3d8482a52b9c5e2831eb608b089a019c3e11f2d0b2ec24aea530365ac23d8d54965426d7015e73115bb7bb043860479e17f94078c4d"),
            StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184ae483861544d3be6ed978edc02410f732"),
            StringDecoder.decode("ScKit-dc3a96c7e60e0ea1a27fe6d786c399ab237bb6363dd846279cd0f77b190caea8"),
            StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a00212215260d7851290b4b5131c23f0f"),
            StringDecoder.decode("ScKit-533458f6bf2e16d64063dc0e394b7a1f423d376da04f6e44210c666e2d8c10b8"),
            StringDecoder.decode("ScKit-80473e3ade984a952bbf3825273605b08e1bbf8b4dd58a233d0bfc6e170c00f87cf41b734b71cc317c3a369c286f74df"),
            StringDecoder.decode("ScKit-80473e3ade984a952bbf3825273605b034fab5cd68cf1b445a9075351a9cecf5719dad78e3aed8cd44c0367367ce4b86"),
            StringDecoder.decode("ScKit-58058d690c78e3694608f98d92f0dee7"),
            StringDecoder.decode("ScKit-265c55de0528941b12a7c3d8482a52b932820666cbf34c0508f8a0c4c92b18885f7fe5a8f44ecc1fe071d47d24a240c4"),
            StringDecoder.decode("ScKit-f5f30102e671067447ea73d506f6740a8e1bbf8b4dd58a233d0bfc6e170c00f87cf41b734b71cc317c3a369c286f74df"),
            StringDecoder.decode("ScKit-197934bacbbd00d0bd5223403a01b9997acaf556a2fe3381ccae1f0ee6aec710"),
            StringDecoder.decode("ScKit-bcbf4be83a0452870ba1e36564e5dbff786ec5b0945bf1b59abe568acf8de2a45a34a5cc2c38ae13eb2969ee9fd951475a289025bdeb8b8ae3a6da7b6829041e"),
            StringDecoder.decode("ScKit-265c55de0528941b12a7c3d8482a52b9970429836093b21b2643ed23877dbd9bb6553109f35f54c6d1f4e16a08c220cfaa9b3de8f8fe069091ee44f2c7d7a48376e7aa8e4150e32bee53f91aa2059678"),
            StringDecoder.decode("ScKit-37c688139b4c351259675c088b642730dde0221afb904e81c1b13e59fc2832a1")
    };
}
