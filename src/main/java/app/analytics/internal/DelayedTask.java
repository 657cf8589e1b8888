/*
 * Base for work that runs after a delay on the main looper. schedule posts the runnable built in
 * the constructor to one Handler shared by all instances, cancel removes that post, and perform is
 * the subclass hook. scheduledAt holds the clock time of the last schedule, or 0 when nothing is
 * pending.
 */
package app.analytics.internal;

import android.os.Handler;

import java.lang.reflect.Array;

import app.service.connection.Preconditions;
import concurrent.executor.LooperHandler;
import app.strings.StringDecoder;

public abstract class DelayedTask {
    private static String[] stringTable = {StringDecoder.decode((new String[]{"ScKit-ad3237fb12d063adfce41410eb7c0cf69d9f338ef7dab96354abf3528e29fe97bdafdfe6864e5d2821d3de00cfcfd659"})[0])};
    public volatile long scheduledAt;
    public final EventSink services;
    public final Runnable runnable;

    public abstract void perform();

    /**
     * getHandler creates this lazily under the class lock. It is volatile so that a thread seeing
     * it non-null also sees the fully built handler.
     */
    public static volatile Handler sharedHandler;

    public DelayedTask(EventSink eventSink) {
        Preconditions.checkNotNull(eventSink);
        this.services = eventSink;
        this.runnable = new TaskRunner(this, eventSink);
    }

    // Clears the scheduled time; the second argument is ignored.
    public static long resetScheduledAt(DelayedTask task, long unused) {
        task.scheduledAt = 0L;
        return 0L;
    }

    /**
     * cancel runs first, so at most one post of this runnable is pending. A negative delay
     * therefore only cancels: schedule(-1) leaves scheduledAt at 0. When postDelayed returns
     * false, the delay is logged as an error.
     */
    public final void schedule(long delayMillis) {
        cancel();
        if (delayMillis >= 0) {
            this.scheduledAt = this.services.getClock().currentTimeMillis();
            if (!getHandler().postDelayed(this.runnable, delayMillis)) {
                this.services.getLogger().getErrorLogger().logWithArg(Array.get(stringTable, 0).toString(), Long.valueOf(delayMillis));
            }
        }
    }

    public final boolean isScheduled() {
        return this.scheduledAt != 0;
    }

    public final void cancel() {
        this.scheduledAt = 0;
        getHandler().removeCallbacks(this.runnable);
    }

    public final Handler getHandler() {
        Handler handler;
        if (sharedHandler != null) {
            return sharedHandler;
        }
        synchronized (DelayedTask.class) {
            if (sharedHandler == null) {
                sharedHandler = new LooperHandler(this.services.getContext().getMainLooper());
            }
            handler = sharedHandler;
        }
        return handler;
    }
}
