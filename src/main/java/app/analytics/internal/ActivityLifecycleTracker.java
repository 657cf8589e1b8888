/*
 * Receives Android activity lifecycle callbacks and forwards most of them to the owner's screen
 * service, while queuing analytics work on the shared task executor. On creation it inspects the
 * launching intent, and only a hierarchical data URI leads to an EventDispatchTask. That task
 * carries whether the activity is fresh, the URI, a label chosen from an intent extra, and one
 * query parameter. Pause and resume read the clock and post timer tasks for the measurement
 * handler: pause does this after notifying the screen service, and resume does it before. Start
 * and stop callbacks are ignored.
 */
package app.analytics.internal;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.strings.StringDecoder;

@TargetApi(14)
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Used by index below and decoded once when the class loads, so each entry's position must
     * stay in step with the index that uses it.
     */
    private static String[] strings = new String[] {
            StringDecoder.decode("ScKit-7067f3bb178555fc9b5bd2ace9c34e5eeb23857af36a30c842cc3f8574b4044d"),
            StringDecoder.decode("ScKit-9373a0d95ed2142e657a0c34c9cd2de16deace480227510282dc9f33a7ff61ed30d766cba1d6812037232f3d9d95e276"),
            StringDecoder.decode("ScKit-e5358351fff9ef7c45c733e7e1f29ccd12be5e0dccbfec5bd998c237f3f252374ee7bc7459aa2f0438393f21bd7241e8796afec6d2277e6e678f2d366625201cdc12b98d5bba45dbaacac2528f703be4"),
            StringDecoder.decode("ScKit-6643d1dd0ea0ca2602d5eee64e82a602f5e2cd5fc2442dfba3a82060c2cfe86a"),
            StringDecoder.decode("ScKit-e5358351fff9ef7c45c733e7e1f29ccd808595f21943d7eeef80012dac69bf1f25260e0c3cc16a81eb2b8dea92aa7cfb"),
            StringDecoder.decode("ScKit-cff46eea224d1710596c587fb13864bc"),
            StringDecoder.decode("ScKit-9f35a6e78e71bf0f6491c3dd51bab5a3"),
            StringDecoder.decode("ScKit-ed52d69c914472d03dc99b7a84cb8158"),
            StringDecoder.decode("ScKit-8a00ff8cb6792d2141319b720fbb9170bc2c36e6dd9f6ae18048074034a92e1303d10dbac27fbcf7413b12614b1aeb41") };
    public final EventManager owner;
    
    /**
     * The second argument is not stored.
     */
    public ActivityLifecycleTracker(final EventManager owner, final BlockingResultTask blockingResultTask) {
        this.owner = owner;
    }
    
    @Override
    public final void onActivityCreated(final Activity activity, final Bundle bundle) {
        try {
            // Any exception from the deep-link handling is caught and logged below, so a malformed
            // intent cannot break activity creation.
            this.owner.appComponent.getLogger().getDebugLogger().log(ActivityLifecycleTracker.strings[0].toString());
            final Intent intent = activity.getIntent();
            // Activities launched with no intent, no data URI, or an opaque URI (for which
            // Uri.isHierarchical is false, as with a mailto: URI) produce no event.
            if (intent == null) {
                return;
            }
            final Uri data = intent.getData();
            if (data == null || !data.isHierarchical()) {
                return;
            }
            this.owner.appComponent.getUtils();
            final String stringExtra = intent.getStringExtra(ActivityLifecycleTracker.strings[1].toString());
            final int matched;
            // Each comparison calls equals on the constant, so a missing extra (null) simply
            // matches none of the three values and yields 0.
            if (ActivityLifecycleTracker.strings[2].toString().equals(stringExtra) || ActivityLifecycleTracker.strings[3].toString().equals(stringExtra) || ActivityLifecycleTracker.strings[4].toString().equals(stringExtra)) {
                matched = 1;
            }
            else {
                matched = 0;
            }
            String s;
            // A match (1) selects strings[6]; anything else selects strings[5].
            if (1 != matched) {
                s = ActivityLifecycleTracker.strings[5].toString();
            }
            else {
                s = ActivityLifecycleTracker.strings[6].toString();
            }
            final String queryParameter = data.getQueryParameter(ActivityLifecycleTracker.strings[7].toString());
            // bundle == null is true on a fresh launch and false when the activity is recreated
            // from saved state; queryParameter is null when the URI lacks that parameter.
            this.owner.appComponent.getTaskExecutor().post(new EventDispatchTask(this, bundle == null, data, s, queryParameter));
        }
        catch (Exception ex) {
            this.owner.appComponent.getLogger().getErrorLogger().logWithValue(ActivityLifecycleTracker.strings[8].toString(), ex);
        }
        finally {
            // Placed in finally so the screen service sees every creation, including those that
            // return early or end in the catch.
            this.owner.appComponent.getScreenService().onActivityCreated(activity, bundle);
        }
    }
    
    @Override
    public final void onActivityDestroyed(final Activity activity) {
        this.owner.appComponent.getScreenService().onActivityDestroyed(activity);
    }
    
    @Override
    public final void onActivityPaused(final Activity activity) {
        this.owner.appComponent.getScreenService().onActivityPaused(activity);
        final MeasurementHandler handler = this.owner.appComponent.getMeasurementHandler();
        // The time is read here on the callback thread, before posting, so the task records when
        // the pause happened rather than when it runs.
        final long time = handler.appComponent.getClock().currentTimeMillis();
        handler.appComponent.getTaskExecutor().post(new TimeUpdateTask(handler, time));
    }
    
    @Override
    public final void onActivityResumed(final Activity activity) {
        final MeasurementHandler handler = this.owner.appComponent.getMeasurementHandler();
        final long time = handler.appComponent.getClock().currentTimeMillis();
        // Posted before the screen service is notified, which is the reverse of the order used in
        // onActivityPaused.
        handler.appComponent.getTaskExecutor().post(new ReleaseTask(handler, time));
        this.owner.appComponent.getScreenService().onActivityResumed(activity);
    }
    
    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
        this.owner.appComponent.getScreenService().onActivitySaveInstanceState(activity, bundle);
    }
    
    @Override
    public final void onActivityStarted(final Activity activity) {
    }
    
    @Override
    public final void onActivityStopped(final Activity activity) {
    }
}
