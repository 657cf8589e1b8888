/*
 * Keeps track of which screen is current and logs a screen-view event when it changes. A screen
 * can come from an Activity or be set by hand through setCurrentScreen or setScreenName. Activity
 * lifecycle callbacks keep one AppEvent per activity in screensByActivity and move currentScreen
 * and previousScreen forward. The follow-up work is handed to the task executor as task objects.
 * logScreenView decides whether a change is real, builds the event bundle and passes it to the
 * event processor, after first closing the timing of the last logged screen through
 * accumulateTime. The flags toggleV0, toggleU0 and isSecondaryEnabled choose between branches in
 * most methods, and `lock` guards the resume and pause state that setCurrentScreen reads.
 */
package app.analytics.internal;

import app.service.connection.Preconditions;
import android.app.Activity;
import android.os.Bundle;

import c.g.a.c.j.h.jb;

import java.lang.reflect.Array;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.strings.StringDecoder;

public final class ScreenTracker extends MeasurementTask {
    /**
     * Every bundle key, fallback name and log message in this class is read from this table by
     * index, from 0 to 32.
     */
    private static String[] strings;
    /**
     * The activity last seen resumed while toggleV0 is on. It is read and written under `lock`,
     * and removeScreen clears it when that activity is destroyed.
     */
    public Activity currentActivity;
    /**
     * The screen that was current before currentScreen. It is used as the "previous" fallback
     * while currentScreen is null, for example between a pause and the next resume.
     */
    public AppEvent previousScreen;
    /**
     * One AppEvent per activity. getScreenInfo creates entries lazily, setScreenName and
     * restoreScreenState replace them, and removeScreen drops them only when the secondary flag is
     * on.
     */
    public final Map<Activity, AppEvent> screensByActivity;
    /**
     * Set on resume and by setCurrentScreen, and set to null on pause. It is volatile because task
     * objects run on the executor and may read it there.
     */
    public volatile AppEvent currentScreen;
    /**
     * Set on pause under toggleV0 and cleared when a different activity resumes. setCurrentScreen
     * consumes it for its one-time duplicate check.
     */
    public volatile boolean startPending;
    /**
     * The screen set by hand through setCurrentScreen. Under toggleV0, getScreenInfo returns it in
     * place of the activity's own entry.
     */
    public volatile AppEvent pendingScreen;
    /**
     * The last screen passed to logScreenView, whether or not an event was logged for it.
     */
    public AppEvent lastScreen;
    /**
     * Under toggleV0, the last manually set (enabled) screen that was logged.
     * getCurrentScreen(true) falls back to it.
     */
    public AppEvent pendingEvent;
    /**
     * True from resume until pause, and only tracked under toggleV0. setCurrentScreen refuses to
     * run while it is false.
     */
    public boolean resumed;
    public AppEvent cachedScreen;
    public String cachedName;
    /**
     * Guards currentActivity, resumed and startPending, and the validation steps in
     * setCurrentScreen.
     */
    public final Object lock;
    // decodes the string table once when the class is loaded
    static {
        final String[] encoded = {
                "ScKit-69184873bf343e061d7d7e3ad3504b36",
                "ScKit-8d6946061e6d096c1c4e0b652c1bfcff",
                "ScKit-39e07ead40cf1ef047b0debc3eae7f66",
                "ScKit-f55d81894ba6c99991e93349d3050f59",
                "ScKit-1daf4f93919730cde93233b60eb354ed",
                "ScKit-449be9dbc4d0481b39f9379c660edcb5",
                "ScKit-38dc85fd756a6aebabc21917ab2a3c85",
                "ScKit-5f958d8cdb78474451eda6e028919dcf",
                "ScKit-40bd3242e1e118d0cc546d1ecd4680b9",
                "ScKit-970344fcf6dddedd3afb487ed40987e8f19d41be050cb9669d4f0733ebbd3cb8dfe05fc7a5e5d2cf129b0b6502384618",
                "ScKit-0cf9634d8419917f8b27f7ace538755d",
                "ScKit-b2d687b87022ab667a42c19dae6ed20a",
                "ScKit-6815d95710bdb13cbbea9bb637816a24",
                "ScKit-84197a3209dbae121590e3fdbc9c95ae",
                "ScKit-cff46eea224d1710596c587fb13864bc",
                "ScKit-81671a03dc34fb2546bfa2620ac3124f",
                "ScKit-f41369b14ccccb72896cc401535d9aa2",
                "ScKit-20c351dfcdd6502c124dd2229819f90d",
                "ScKit-bbc002489e649419f6e6fe87af7ab128",
                "ScKit-4280d02733e9cca40ebfa658c228dec5d22d92317e9ffeb5fa42117a060a5a5b56b62ec97c32eccfe554a094197ded2b",
                "ScKit-274e430877e1c780df02a13a34b037501a1ad1d4755ed2732184a5e26aef7dda77987e0544c97b9997a3b0bcee95420aa78e8139c8d0ba1ddd182d89e25e7ab4",
                "ScKit-3cdf6a7a31b76b9ac457b4beeae264843825530dda1360aa04ecce3196c19ce41e17942c276a50c4cedd95d028a823ab604bc4ff2f04cc2ad17a0d17913a35f5",
                "ScKit-7d0d024d14a98fc03a04e1ca263581567b572fb45796283c833f232d97b791e9f09c6a48fd0a3424511b99b1e07897d11488f8dab248524ec16ad5170eb81595",
                "ScKit-d4d08f23a31ad5edd954c4398d485ab27c42b4dfc4c08bddb0e8bbc10638a382b9186bbe92e596d75b014c67b28aaf83977924902ed82592d7cec97c5910b034e9a44b8858b123ec12c93df5fe293687",
                "ScKit-c6fb695450f457d237233d2a4945d4f4",
                "ScKit-da177c0a92627ed8b9eb616a88a5d19a2d1a73830f5cd637fc118a2f52a73b748029197f9b361b0e5e16e95123356564",
                "ScKit-6685749e599df29dd14d68b8a85ac08cd0481788bd6d51f2ca2eb705679cd7e368821f08d96fe99db81def44c43bbdee542d0bade4f2383302e400054b94ce955d157583c256286c40b2cfe59c46e319",
                "ScKit-6685749e599df29dd14d68b8a85ac08cd0481788bd6d51f2ca2eb705679cd7e3c4014b00471f00435fae9a06ffe545e7bbea5ceb2f9e7d5a90d7873f850451b4",
                "ScKit-6685749e599df29dd14d68b8a85ac08c1aeb6f3e67371b89f1c02877fd0b1533668b9024a70edd5c7ef56e97d3daf9a1c0ec97d99eb97a1e8e0a5b1628cf59b6d14a4adfb1df6ab9028cff7f86a0dbac",
                "ScKit-6685749e599df29dd14d68b8a85ac08cd0481788bd6d51f2ca2eb705679cd7e30b3715abd8b5ab8a1dc8aebaecc85202bc83471271f41c928651ad9bd1cbf46f",
                "ScKit-3cdf6a7a31b76b9ac457b4beeae26484d06b563043d854393cc5d8e517091947acc721e1b0a6e45e06b9574b30114aa5f6c0577424181f15a62042b8977937a1",
                "ScKit-abcd624c1f913f5297082293ddc7f6280b3fdc5943d6810a50464d8b3756d75b976d0efd0b232e6186eb22bf33ca27355a1b25982a47479ed8916d0959fabef2",
                "ScKit-2a5abe33453ae40e8d02a681b077ee1895e5bbb232db61b15c89c183b40d791c3a60c8add68305f198d3caf4346325b4"
        };
        // The array has one slot for each of the 33 encoded entries. Each slot is written exactly
        // once, so the order of the calls below does not matter.
        final String[] decoded = new String[33];
        decoded[16] = StringDecoder.decode(encoded[16]);
        decoded[30] = StringDecoder.decode(encoded[30]);
        decoded[10] = StringDecoder.decode(encoded[10]);
        decoded[25] = StringDecoder.decode(encoded[25]);
        decoded[18] = StringDecoder.decode(encoded[18]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[26] = StringDecoder.decode(encoded[26]);
        decoded[13] = StringDecoder.decode(encoded[13]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[9] = StringDecoder.decode(encoded[9]);
        decoded[14] = StringDecoder.decode(encoded[14]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[15] = StringDecoder.decode(encoded[15]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[19] = StringDecoder.decode(encoded[19]);
        decoded[21] = StringDecoder.decode(encoded[21]);
        decoded[17] = StringDecoder.decode(encoded[17]);
        decoded[32] = StringDecoder.decode(encoded[32]);
        decoded[29] = StringDecoder.decode(encoded[29]);
        decoded[28] = StringDecoder.decode(encoded[28]);
        decoded[31] = StringDecoder.decode(encoded[31]);
        decoded[22] = StringDecoder.decode(encoded[22]);
        decoded[12] = StringDecoder.decode(encoded[12]);
        decoded[11] = StringDecoder.decode(encoded[11]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[27] = StringDecoder.decode(encoded[27]);
        decoded[24] = StringDecoder.decode(encoded[24]);
        decoded[20] = StringDecoder.decode(encoded[20]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[23] = StringDecoder.decode(encoded[23]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        // The table is published only after all 33 slots are filled.
        strings = decoded;
    }

    /**
     * Only the lock and the map are created here. All screen fields start as null or false until
     * lifecycle callbacks arrive.
     */
    public ScreenTracker(final MeasurementManager appContext) {
        super(appContext);
        this.lock = new Object();
        this.screensByActivity = new ConcurrentHashMap<>();
    }

    /**
     * Takes the two keys that setCurrentScreen reads the screen name and class from out of the
     * bundle, so they are not repeated as params. The rest becomes extras through utils. It passes
     * true, so the last logged screen's time is closed before the new view is logged.
     */
    public static void logManualScreenView(final ScreenTracker tracker, final Bundle bundle, final AppEvent appEvent, final AppEvent previous, final long n) {
        bundle.remove(((Object)Array.get(ScreenTracker.strings, 0)).toString());
        bundle.remove(((Object)Array.get(ScreenTracker.strings, 1)).toString());
        tracker.logScreenView(appEvent, previous, n, true,
                tracker.appComponent.getUtils().buildEventParams(null, ((Object)Array.get(ScreenTracker.strings, 2)).toString(), bundle, null, true));
    }

    /**
     * The bundle argument is ignored, and logScreenView gets null extras.
     */
    public static void dispatchScreenView(final ScreenTracker tracker, final AppEvent appEvent, final AppEvent previous, final long n, final boolean b, final Bundle bundle) {
        tracker.logScreenView(appEvent, previous, n, b, null);
    }

    public static AppEvent getPendingEvent(final ScreenTracker tracker) {
        return tracker.pendingEvent;
    }

    /**
     * The boolean argument is ignored, and accumulateTime always receives false.
     */
    public static void endScreenTiming(final ScreenTracker tracker, final AppEvent appEvent, final boolean b, final long n) {
        tracker.accumulateTime(appEvent, false, n);
    }

    /**
     * Clears pendingEvent whatever appEvent is passed, and always returns null.
     */
    public static AppEvent clearPendingEvent(final ScreenTracker tracker, final AppEvent appEvent) {
        tracker.pendingEvent = null;
        return null;
    }

    /**
     * Writes the event's appId, name and creationTime under keys 4, 5 and 3. A null appId or name
     * removes that key. With a null event and overwrite set, all three keys are removed. With a
     * null event and no overwrite, nothing changes.
     */
    public static void putScreenExtras(final AppEvent appEvent, final Bundle bundle, boolean overwrite) {
        final String idKey = ((Object)Array.get(ScreenTracker.strings, 3)).toString();
        final String appIdKey = ((Object)Array.get(ScreenTracker.strings, 4)).toString();
        final String nameKey = ((Object)Array.get(ScreenTracker.strings, 5)).toString();
        if (appEvent != null) {
            // An existing name key is kept unless overwrite is set. In that case the event is not
            // written at all.
            if (!bundle.containsKey(nameKey) || overwrite) {
                if (appEvent.appId != null) {
                    bundle.putString(appIdKey, appEvent.appId);
                }
                else {
                    bundle.remove(appIdKey);
                }
                if (appEvent.name != null) {
                    bundle.putString(nameKey, appEvent.name);
                }
                else {
                    bundle.remove(nameKey);
                }
                bundle.putLong(idKey, appEvent.creationTime);
                return;
            }
            // The event is non-null, so the removal block below cannot run. The bundle is left as
            // it was.
            overwrite = false;
        }
        if (appEvent == null && overwrite) {
            bundle.remove(appIdKey);
            bundle.remove(nameKey);
            bundle.remove(idKey);
        }
    }

    /**
     * Under toggleV0, marks the tracker as resumed. For a different activity, it records that
     * activity and clears startPending. With toggleU0 and secondary on, it also drops the manual
     * screen and runs ResetRunnable. It then either restores the manual screen or logs the
     * activity's screen.
     */
    public final void onScreenResumed(final Activity activity) {
        if (this.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.toggleV0)) {
            synchronized (this.lock) {
                this.resumed = true;
                if (activity != this.currentActivity) {
                    // `lock` is already held by this thread, and Java monitors are reentrant, so
                    // this nested block cannot deadlock.
                    synchronized (this.lock) {
                        this.currentActivity = activity;
                        this.startPending = false;
                    }
                    if (this.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.toggleU0) && this.appComponent.getFlags().isSecondaryEnabled()) {
                        this.pendingScreen = null;
                        this.appComponent.getTaskExecutor().execute(new ResetRunnable(this));
                    }
                }
            }
        }
        // With toggleU0 and secondary off, the manual screen becomes current again and no activity
        // screen change is logged here.
        if (this.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.toggleU0) && !this.appComponent.getFlags().isSecondaryEnabled()) {
            this.currentScreen = this.pendingScreen;
            this.appComponent.getTaskExecutor().execute(new ConfigLoadTask(this));
            return;
        }
        // Passes false, so the screen change is logged without a forced time flush. This differs
        // from setScreenName, which passes true.
        this.logScreenChange(activity, this.getScreenInfo(activity), false);
        // After the screen change is queued, the lifecycle handler's own work is scheduled with
        // the same wall-clock time.
        final SessionTimer lifecycleHandler = this.appComponent.getLifecycleHandler();
        final long currentTimeMillis = lifecycleHandler.appComponent.getClock().currentTimeMillis();
        lifecycleHandler.appComponent.getTaskExecutor().execute(new DeferredDispatch2(lifecycleHandler, currentTimeMillis));
    }

    public final void onScreenPaused(final Activity activity) {
        if (this.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.toggleV0)) {
            synchronized (this.lock) {
                this.resumed = false;
                this.startPending = true;
            }
        }
        // The time is taken once, so each branch's task sees the moment of the pause.
        final long currentTimeMillis = this.appComponent.getClock().currentTimeMillis();
        if (this.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.toggleU0) && !this.appComponent.getFlags().isSecondaryEnabled()) {
            this.currentScreen = null;
            this.appComponent.getTaskExecutor().execute(new ExpiryTask(this, currentTimeMillis));
            return;
        }
        final AppEvent screenInfo = this.getScreenInfo(activity);
        // previousScreen is saved before currentScreen is set to null, so the next logScreenChange
        // can still find a previous screen.
        this.previousScreen = this.currentScreen;
        this.currentScreen = null;
        this.appComponent.getTaskExecutor().execute(new CleanupTask(this, screenInfo, currentTimeMillis));
    }

    /**
     * Only with the secondary flag on and a non-null bundle. It nests the activity's id, appId and
     * name under key 9. Keys 6, 7 and 8 must match the ones restoreScreenState reads. An activity
     * with no entry writes nothing.
     */
    public final void saveScreenState(final Activity activity, final Bundle bundle) {
        if (this.appComponent.getFlags().isSecondaryEnabled() && bundle != null) {
            final AppEvent screenInfo = this.screensByActivity.get(activity);
            if (screenInfo == null) {
                return;
            }
            final Bundle bundle2 = new Bundle();
            bundle2.putLong(((Object)Array.get(ScreenTracker.strings, 6)).toString(), screenInfo.creationTime);
            bundle2.putString(((Object)Array.get(ScreenTracker.strings, 7)).toString(), screenInfo.appId);
            bundle2.putString(((Object)Array.get(ScreenTracker.strings, 8)).toString(), screenInfo.name);
            bundle.putBundle(((Object)Array.get(ScreenTracker.strings, 9)).toString(), bundle2);
        }
    }

    /**
     * currentActivity is cleared whatever the flags are. The map entry is kept when the secondary
     * flag is off.
     */
    public final void removeScreen(final Activity activity) {
        synchronized (this.lock) {
            if (activity == this.currentActivity) {
                this.currentActivity = null;
            }
        }
        if (!this.appComponent.getFlags().isSecondaryEnabled()) {
            return;
        }
        this.screensByActivity.remove(activity);
    }

    /**
     * The previous screen handed to the task is currentScreen, or previousScreen while
     * currentScreen is null. This value is taken before the fields move.
     */
    public final void logScreenChange(final Activity activity, AppEvent timedapp, final boolean b) {
        AppEvent currentScreen = this.currentScreen;
        if (currentScreen == null) {
            currentScreen = this.previousScreen;
        }
        // A screen without a name takes the last part of the activity's class name, or null when
        // there is no activity. Its other fields are copied unchanged.
        if (timedapp.name == null) {
            String screenClassName;
            if (activity != null) {
                screenClassName = this.getScreenClassName(activity.getClass(), ((Object)Array.get(ScreenTracker.strings, 10)).toString());
            }
            else {
                screenClassName = null;
            }
            timedapp = new AppEvent(timedapp.appId, screenClassName, timedapp.creationTime, timedapp.enabled, timedapp.timeToLive);
        }
        // This field gets the raw currentScreen, which may be null. The fallback value goes only
        // to the task.
        this.previousScreen = this.currentScreen;
        this.currentScreen = timedapp;
        final long currentTimeMillis = this.appComponent.getClock().currentTimeMillis();
        this.appComponent.getTaskExecutor().execute(new ScreenChangeTask(this, timedapp, currentScreen, currentTimeMillis, b));
    }

    /**
     * Logs an event only when the new screen differs from `appEvent2` in id, name or appId, or
     * when there is no previous screen. lastScreen is always updated and the screen is always
     * queued, including for repeats.
     */
    public final void logScreenView(final AppEvent appEvent, final AppEvent appEvent2, final long n, final boolean b, final Bundle bundle) {
        this.checkInitialized();
        boolean b2 = false;
        // The last screen's time is closed first only when the caller asks for it and a screen was
        // logged before.
        if (b && this.lastScreen != null) {
            b2 = true;
        }
        if (b2) {
            this.accumulateTime(this.lastScreen, true, n);
        }
        if (appEvent2 == null || appEvent2.creationTime != appEvent.creationTime || !BundleFetcher.stringsEqual(appEvent2.name, appEvent.name) || !BundleFetcher.stringsEqual(appEvent2.appId, appEvent.appId)) {
            Bundle bundle2 = new Bundle();
            // Caller extras are copied only under toggleV0. Otherwise the event starts from an
            // empty bundle.
            if (this.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.toggleV0) && bundle != null) {
                bundle2 = new Bundle(bundle);
            }
            putScreenExtras(appEvent, bundle2, true);
            // The previous screen's appId and name are added only when non-null, under their own
            // keys 11, 12 and 13, beside the new screen's keys.
            if (appEvent2 != null) {
                if (appEvent2.appId != null) {
                    bundle2.putString(((Object)Array.get(ScreenTracker.strings, 11)).toString(), appEvent2.appId);
                }
                if (appEvent2.name != null) {
                    bundle2.putString(((Object)Array.get(ScreenTracker.strings, 12)).toString(), appEvent2.name);
                }
                bundle2.putLong(((Object)Array.get(ScreenTracker.strings, 13)).toString(), appEvent2.creationTime);
            }
            if (b2) {
                jb.a();
                long n2;
                // Engagement time under cacheEnabled is n minus the timer's last mark, and the
                // mark then moves to n. For example, a mark of 1000 with n = 4500 gives 3500.
                // Values of 0 or less are not added.
                if (this.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.cacheEnabled)) {
                    final EventTimer eventTimer = this.appComponent.getConfigManager().secondTimer;
                    n2 = n - eventTimer.lastElapsedTime;
                    eventTimer.lastElapsedTime = n;
                }
                else {
                    n2 = this.appComponent.getConfigManager().secondTimer.elapsedSinceLast();
                }
                if (n2 > 0L) {
                    this.appComponent.getUtils().incrementCounter(bundle2, n2);
                }
            }
            String s = ((Object)Array.get(ScreenTracker.strings, 14)).toString();
            if (this.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.toggleV0)) {
                if (!this.appComponent.getFlags().isSecondaryEnabled()) {
                    bundle2.putLong(((Object)Array.get(ScreenTracker.strings, 15)).toString(), 1L);
                }
                // A manual (enabled) screen switches the event origin from slot 14 to slot 16.
                if (true == appEvent.enabled) {
                    s = ((Object)Array.get(ScreenTracker.strings, 16)).toString();
                }
            }
            long n3;
            EventManager provider;
            if (this.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.toggleV0)) {
                final long elapsedRealtime = this.appComponent.getClock().elapsedRealtime();
                // A manual screen with a non-zero stored value uses that value as the event time.
                // setCurrentScreen stores its `n` argument there. Any other screen uses
                // elapsedRealtime.
                if (appEvent.enabled && appEvent.timeToLive != 0L) {
                    n3 = appEvent.timeToLive;
                }
                else {
                    n3 = elapsedRealtime;
                }
                provider = this.appComponent.getEventProcessor();
            }
            else {
                provider = this.appComponent.getEventProcessor();
                // Without toggleV0, the processor is stopped before the time is read and the event
                // is logged.
                provider.stop();
                n3 = provider.appComponent.getClock().elapsedRealtime();
            }
            provider.logEventFromApp(s, ((Object)Array.get(ScreenTracker.strings, 17)).toString(), n3, bundle2);
        }
        this.lastScreen = appEvent;
        if (this.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.toggleV0) && appEvent.enabled) {
            this.pendingEvent = appEvent;
        }
        this.appComponent.getMessageStore().queueEvent(appEvent);
    }

    /**
     * Ends all lifecycle timing at the current wall-clock time, then asks secondTimer whether to
     * log, passing the event's dispatched flag. On true, that flag is reset so the same event is
     * not counted again.
     */
    public final void accumulateTime(final AppEvent appEvent, final boolean b, final long n) {
        this.appComponent.getLifecycleHandler().endAllTiming(this.appComponent.getClock().currentTimeMillis());
        boolean wasDispatched = false;
        if (appEvent != null && appEvent.dispatched) {
            wasDispatched = true;
        }
        if (this.appComponent.getConfigManager().secondTimer.logIfDue(wasDispatched, b, n) && appEvent != null) {
            appEvent.dispatched = false;
        }
    }

    /**
     * The activity must be non-null. Its first lookup creates an entry with a null appId, a name
     * taken from the class, and a fresh random id. Later calls reuse that entry, but under
     * toggleV0 a manual pendingScreen takes its place.
     */
    public final AppEvent getScreenInfo(final Activity activity) {
        Preconditions.checkNotNull(activity);
        AppEvent cachedEvent = this.screensByActivity.get(activity);
        if (cachedEvent == null) {
            cachedEvent = new AppEvent(null, this.getScreenClassName(activity.getClass(), ((Object)Array.get(ScreenTracker.strings, 10)).toString()), this.appComponent.getUtils().nextRandomId());
            this.screensByActivity.put(activity, cachedEvent);
        }
        if (!this.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.toggleV0)) {
            return cachedEvent;
        }
        if (this.pendingScreen != null) {
            return this.pendingScreen;
        }
        return cachedEvent;
    }

    public final AppEvent getCurrentScreen(final boolean b) {
        this.checkInitialized();
        this.checkInitialized();
        // Under toggleV0, asking with true falls back to the pending manual screen when nothing
        // has been logged yet.
        if (this.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.toggleV0) && b) {
            if (this.lastScreen != null) {
                return this.lastScreen;
            }
            return this.pendingEvent;
        }
        else {
            return this.lastScreen;
        }
    }

    /**
     * Takes the last piece of the canonical name after splitting by the separator in slot 18.
     * Classes without a canonical name get the fallback in slot 10.
     */
    public final String getScreenClassName(final Class<?> clazz, final String s) {
        final String canonicalName = clazz.getCanonicalName();
        if (canonicalName == null) {
            return ((Object)Array.get(ScreenTracker.strings, 10)).toString();
        }
        final String[] split = canonicalName.split(((Object)Array.get(ScreenTracker.strings, 18)).toString());
        final int length = split.length;
        String s2;
        if (length > 0) {
            s2 = split[length - 1];
        }
        else {
            // A split that yields no pieces gives an empty name instead of failing on the index.
            s2 = "";
        }
        final int nameLength = s2.length();
        this.appComponent.getFlags();
        // class names are cut to at most 100 characters
        if (nameLength > 100) {
            this.appComponent.getFlags();
            s2 = s2.substring(0, 100);
        }
        return s2;
    }

    /**
     * Sets a screen by hand from bundle keys 0 and 1. It runs only under toggleV0 and while
     * resumed. A value that is present must be 1 to 100 characters long, or the call stops with a
     * warning. The class defaults to the current activity's name, or to slot 10. The new screen is
     * then scheduled through BundleTask.
     */
    public final void setCurrentScreen(final Bundle bundle, final long n) {
        if (!this.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.toggleV0)) {
            this.appComponent.getLogger().getWarnLogger().logMessage(((Object)Array.get(ScreenTracker.strings, 19)).toString());
            return;
        }
        String string;
        String screenClassName2;
        synchronized (this.lock) {
            if (!this.resumed) {
                this.appComponent.getLogger().getWarnLogger().logMessage(((Object)Array.get(ScreenTracker.strings, 20)).toString());
                return;
            }
            string = bundle.getString(((Object)Array.get(ScreenTracker.strings, 0)).toString());
            if (string != null) {
                // A length of 0 or less means an empty string. It is rejected with the same
                // warning as an over-long name.
                if (string.length() <= 0) {
                    this.appComponent.getLogger().getWarnLogger().logWithArg(((Object)Array.get(ScreenTracker.strings, 21)).toString(), string.length());
                    return;
                }
                final int length = string.length();
                this.appComponent.getFlags();
                if (length > 100) {
                    this.appComponent.getLogger().getWarnLogger().logWithArg(((Object)Array.get(ScreenTracker.strings, 21)).toString(), string.length());
                    return;
                }
            }
            final String string2 = bundle.getString(((Object)Array.get(ScreenTracker.strings, 1)).toString());
            if (string2 != null) {
                if (string2.length() <= 0) {
                    this.appComponent.getLogger().getWarnLogger().logWithArg(((Object)Array.get(ScreenTracker.strings, 22)).toString(), string2.length());
                    return;
                }
                final int length = string2.length();
                this.appComponent.getFlags();
                if (length > 100) {
                    this.appComponent.getLogger().getWarnLogger().logWithArg(((Object)Array.get(ScreenTracker.strings, 22)).toString(), string2.length());
                    return;
                }
            }
            // A missing class value is filled from the resumed activity while still holding the
            // lock, so it matches the activity checked above.
            if ((screenClassName2 = string2) == null) {
                final Activity currentActivity = this.currentActivity;
                if (currentActivity != null) {
                    screenClassName2 = this.getScreenClassName(currentActivity.getClass(), ((Object)Array.get(ScreenTracker.strings, 10)).toString());
                }
                else {
                    screenClassName2 = ((Object)Array.get(ScreenTracker.strings, 10)).toString();
                }
            }
            final AppEvent currentScreen = this.currentScreen;
            // Only the first call after a pause is checked against the current screen. Later
            // identical calls are logged again.
            if (this.startPending && currentScreen != null) {
                this.startPending = false;
                final boolean stringsEqual = BundleFetcher.stringsEqual(currentScreen.name, screenClassName2);
                final boolean stringsEqual2 = BundleFetcher.stringsEqual(currentScreen.appId, string);
                if (stringsEqual && stringsEqual2) {
                    this.appComponent.getLogger().getWarnLogger().logMessage(((Object)Array.get(ScreenTracker.strings, 23)).toString());
                    return;
                }
            }
        }
        final LevelLogger debugLogger = this.appComponent.getLogger().getDebugLogger();
        String s;
        // Null values are shown as the slot 24 placeholder in the debug log only. The event keeps
        // the nulls.
        if (string == null) {
            s = ((Object)Array.get(ScreenTracker.strings, 24)).toString();
        }
        else {
            s = string;
        }
        String s2;
        if (screenClassName2 == null) {
            s2 = ((Object)Array.get(ScreenTracker.strings, 24)).toString();
        }
        else {
            s2 = screenClassName2;
        }
        debugLogger.logWithTwoArgs(((Object)Array.get(ScreenTracker.strings, 25)).toString(), s, s2);
        AppEvent previousScreen;
        // The new screen's previous is the current one, or the one saved at pause while
        // currentScreen is null.
        if (this.currentScreen == null) {
            previousScreen = this.previousScreen;
        }
        else {
            previousScreen = this.currentScreen;
        }
        // Marked as manual (true), with `n` as its stored value. logScreenView later uses that
        // value as the event time when it is non-zero.
        final AppEvent newScreen = new AppEvent(string, screenClassName2, this.appComponent.getUtils().nextRandomId(), true, n);
        this.currentScreen = newScreen;
        this.previousScreen = previousScreen;
        this.pendingScreen = newScreen;
        final long currentTimeMillis = this.appComponent.getClock().currentTimeMillis();
        this.appComponent.getTaskExecutor().execute(new BundleTask(this, bundle, newScreen, previousScreen, currentTimeMillis));
    }

    /**
     * Requires the secondary flag, a current screen, and an activity already in the map. The
     * repeat check runs before the length checks, so an identical pair returns early without
     * validation. A valid pair replaces the activity's entry and is logged with a forced time
     * flush.
     */
    @Deprecated
    public final void setScreenName(final Activity activity, final String s, final String s2) {
        if (!this.appComponent.getFlags().isSecondaryEnabled()) {
            this.appComponent.getLogger().getWarnLogger().logMessage(((Object)Array.get(ScreenTracker.strings, 26)).toString());
            return;
        }
        final AppEvent currentScreen = this.currentScreen;
        if (currentScreen == null) {
            this.appComponent.getLogger().getWarnLogger().logMessage(((Object)Array.get(ScreenTracker.strings, 27)).toString());
            return;
        }
        if (this.screensByActivity.get(activity) == null) {
            this.appComponent.getLogger().getWarnLogger().logMessage(((Object)Array.get(ScreenTracker.strings, 28)).toString());
            return;
        }
        String screenClassName;
        // A null class argument defaults to the last part of the activity's class name.
        if ((screenClassName = s2) == null) {
            screenClassName = this.getScreenClassName(activity.getClass(), ((Object)Array.get(ScreenTracker.strings, 10)).toString());
        }
        final boolean stringsEqual = BundleFetcher.stringsEqual(currentScreen.name, screenClassName);
        final boolean stringsEqual2 = BundleFetcher.stringsEqual(currentScreen.appId, s);
        if (stringsEqual && stringsEqual2) {
            this.appComponent.getLogger().getWarnLogger().logMessage(((Object)Array.get(ScreenTracker.strings, 29)).toString());
            return;
        }
        // Both values are limited to 1 to 100 characters, using the same checks as
        // setCurrentScreen, but with warning messages from slots 30 and 31.
        if (s != null) {
            if (s.length() <= 0) {
                this.appComponent.getLogger().getWarnLogger().logWithArg(((Object)Array.get(ScreenTracker.strings, 30)).toString(), s.length());
                return;
            }
            final int length = s.length();
            this.appComponent.getFlags();
            if (length > 100) {
                this.appComponent.getLogger().getWarnLogger().logWithArg(((Object)Array.get(ScreenTracker.strings, 30)).toString(), s.length());
                return;
            }
        }
        if (screenClassName != null) {
            if (screenClassName.length() <= 0) {
                this.appComponent.getLogger().getWarnLogger().logWithArg(((Object)Array.get(ScreenTracker.strings, 31)).toString(), screenClassName.length());
                return;
            }
            final int length = screenClassName.length();
            this.appComponent.getFlags();
            if (length > 100) {
                this.appComponent.getLogger().getWarnLogger().logWithArg(((Object)Array.get(ScreenTracker.strings, 31)).toString(), screenClassName.length());
                return;
            }
        }
        final LevelLogger debugLogger = this.appComponent.getLogger().getDebugLogger();
        String s3;
        if (s == null) {
            s3 = ((Object)Array.get(ScreenTracker.strings, 24)).toString();
        }
        else {
            s3 = s;
        }
        debugLogger.logWithTwoArgs(((Object)Array.get(ScreenTracker.strings, 32)).toString(), s3, screenClassName);
        // The new screen gets a fresh id, so logScreenView sees it as a change even when only one
        // field differs.
        final AppEvent newScreen = new AppEvent(s, screenClassName, this.appComponent.getUtils().nextRandomId());
        this.screensByActivity.put(activity, newScreen);
        this.logScreenChange(activity, newScreen, true);
    }

    public final AppEvent peekCurrentScreen() {
        // Reads the volatile field directly, without the initialization check that
        // getCurrentScreen runs.
        return this.currentScreen;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    /**
     * Locks on `this`, not on `lock`. It replaces the cached pair when no name is cached yet, when
     * the name matches, or when a screen is supplied. For example, with "a" cached, ("b", null) is
     * ignored, but ("b", event) replaces it.
     */
    public final void setCachedName(final String s, final AppEvent cachedScreen) {
        this.checkInitialized();
        synchronized (this) {
            if (this.cachedName == null || this.cachedName.equals(s) || cachedScreen != null) {
                this.cachedName = s;
                this.cachedScreen = cachedScreen;
            }
        }
    }

    /**
     * Rebuilds the activity's entry from the nested bundle that saveScreenState wrote. A missing
     * id key reads as 0 through Bundle.getLong. Nothing happens when the secondary flag is off,
     * the bundle is null, or the nested bundle is absent.
     */
    public final void restoreScreenState(final Activity activity, final Bundle bundle) {
        if (this.appComponent.getFlags().isSecondaryEnabled() && bundle != null) {
            final Bundle bundle2 = bundle.getBundle(((Object)Array.get(ScreenTracker.strings, 9)).toString());
            if (bundle2 == null) {
                return;
            }
            this.screensByActivity.put(activity, new AppEvent(bundle2.getString(((Object)Array.get(ScreenTracker.strings, 7)).toString()), bundle2.getString(((Object)Array.get(ScreenTracker.strings, 8)).toString()), bundle2.getLong(((Object)Array.get(ScreenTracker.strings, 6)).toString())));
        }
    }

    // The names ActivityLifecycleTracker calls the screen callbacks above by.
    public final void onActivityCreated(final Activity activity, final Bundle bundle) {
        // Restoring on create means a recreated activity already has its saved entry when it first
        // resumes, so getScreenInfo reuses the saved id.
        restoreScreenState(activity, bundle);
    }

    public final void onActivityResumed(final Activity activity) {
        onScreenResumed(activity);
    }

    public final void onActivityPaused(final Activity activity) {
        onScreenPaused(activity);
    }

    public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
        saveScreenState(activity, bundle);
    }

    public final void onActivityDestroyed(final Activity activity) {
        // Drops the destroyed activity so the map and currentActivity do not keep it.
        removeScreen(activity);
    }
}
