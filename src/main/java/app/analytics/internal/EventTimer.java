/*
 * Tracks time between engagement reports. logIfDue checks a minimum interval, works out a
 * duration, puts it in a Bundle with screen details, logs an event, and reschedules a delayed task
 * one hour ahead. Two bases are kept. lastEventTime gates the one-second check, and
 * lastElapsedTime is where durations are measured from. start sets both bases to a given time,
 * clear sets both to zero, and each cancels the pending task.
 */
package app.analytics.internal;

import android.os.Bundle;

import ads.internal.AdFlags;
import ads.internal.FlagHolder;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class EventTimer {

    public final MeasurementHandler handler;

    /**
     * A DisconnectTask built around this timer. Every method that changes timing state cancels it,
     * and only logIfDue schedules it again.
     */
    public final DelayedTask delayedTask;

    /**
     * Moves only when logIfDue reports, or through start and clear.
     */
    public long lastEventTime;

    /**
     * Advanced by elapsedSinceLast and by the cacheEnabled branch, so it can differ from
     * lastEventTime.
     */
    public long lastElapsedTime;

    public EventTimer(MeasurementHandler appComponent) {
        this.handler = appComponent;
        this.delayedTask = new DisconnectTask(this, appComponent.appComponent);
        // Both bases start from the same reading, so the first report measures from construction.
        this.lastElapsedTime = this.handler.appComponent.getClock().elapsedRealtime();
        this.lastEventTime = this.lastElapsedTime;
    }

    public final void start(long startTime) {
        this.handler.stop();
        this.delayedTask.cancel();
        this.lastEventTime = startTime;
        this.lastElapsedTime = startTime;
    }

    /**
     * tickTime is not read; the only effect is cancelling the pending task.
     */
    public final void tick(long tickTime) {
        this.delayedTask.cancel();
    }

    public final void clear() {
        this.delayedTask.cancel();
        // With both at zero, the next logIfDue sees elapsed equal to currentTime. Any currentTime
        // of 1000 or more therefore passes the one-second check.
        this.lastEventTime = 0;
        this.lastElapsedTime = 0;
    }

    public final boolean logIfDue(boolean force, boolean finalReport, long currentTime) {
        this.handler.stop();
        this.handler.checkInitialized();
        AdFlags.initialize();
        // lastActiveTime gets wall-clock time unless activeTimeFlag is on and the component is
        // disabled. This update happens even when the check below returns false.
        if (!this.handler.appComponent.getConfig().getBooleanFlag(null, FlagRegistry.activeTimeFlag) || this.handler.appComponent.isEnabled()) {
            this.handler.appComponent.getPreferenceStore().lastActiveTime.set(this.handler.appComponent.getClock().currentTimeMillis());
        }
        // For example, lastEventTime 5000 and currentTime 5600 give elapsed 600. That is under
        // 1000, so the call returns false without logging unless force is true.
        long elapsed = currentTime - this.lastEventTime;
        // Intervals shorter than one second are dropped unless forced.
        if (!force && elapsed < 1000) {
            this.handler.appComponent.getLogger().getVerboseLogger().logWithArg(Array.get(strings, 0).toString(), Long.valueOf(elapsed));
            return false;
        }
        long duration = 0;
        // A final report uses the whole interval since the last report. Otherwise the duration is
        // measured from lastElapsedTime. With cacheEnabled, lastElapsedTime 2000 and currentTime
        // 9000 give 7000, and the base moves to 9000. Without cacheEnabled, elapsedSinceLast reads
        // the clock and ignores currentTime.
        if (finalReport) {
            duration = elapsed;
        } else {
            FlagHolder.ensureInitialized();
            if (this.handler.appComponent.getConfig().getBooleanFlag(null, FlagRegistry.cacheEnabled)) {
                duration = currentTime - this.lastElapsedTime;
                this.lastElapsedTime = currentTime;
            } else {
                duration = elapsedSinceLast();
            }
        }
        this.handler.appComponent.getLogger().getVerboseLogger().logWithArg(Array.get(strings, 1).toString(), Long.valueOf(duration));
        Bundle bundle = new Bundle();
        bundle.putLong(Array.get(strings, 2).toString(), duration);
        boolean secondaryEnabled = this.handler.appComponent.getConfig().isSecondaryEnabled();
        // Adds details of the current screen. The argument passed is the negation of
        // isSecondaryEnabled.
        ScreenTracker.putScreenExtras(this.handler.appComponent.getScreenService().getCurrentScreen(!secondaryEnabled), bundle, true);
        if (!this.handler.appComponent.getConfig().getBooleanFlag(null, FlagRegistry.trackingEnabled) && finalReport) {
            // With trackingEnabled off, a final report also gets the index-3 key set to 1.
            bundle.putLong(Array.get(strings, 3).toString(), 1L);
        }
        // Skipped only when trackingEnabled is on and this is a final report. In that case the
        // bundle is built but never logged, yet the timer state below still advances.
        if (!this.handler.appComponent.getConfig().getBooleanFlag(null, FlagRegistry.trackingEnabled) || !finalReport) {
            this.handler.appComponent.getEvents().logEventWithDefaults(Array.get(strings, 4).toString(), Array.get(strings, 5).toString(), bundle);
        }
        // The next one-second check counts from this call.
        this.lastEventTime = currentTime;
        this.delayedTask.cancel();
        // Reschedule the delayed task one hour ahead.
        this.delayedTask.schedule(3600000L);
        return true;
    }

    /**
     * Returns the time since lastElapsedTime and moves the base to now, so back-to-back calls
     * split time without overlap.
     */
    public final long elapsedSinceLast() {
        long now = this.handler.appComponent.getClock().elapsedRealtime();
        long elapsed = now - this.lastElapsedTime;
        this.lastElapsedTime = now;
        return elapsed;
    }

    private static String[] strings;
    static {
        // Decoded at class load. Index 0 is the short-interval message and 1 the duration message.
        // Index 2 is the bundle key for the duration and 3 the final-report marker key. Indices 4
        // and 5 are the two arguments to logEventWithDefaults.
        String[] encoded = new String[] {
            "ScKit-db9e5f5b83a29df6e1d101f8f8330d640b0b81ab155724ea4b37ee9daeaf5af3c4ddbe0a84e7ff27ca12aee2e76ffd4c0b7025f375452fdd83a03bfaf6026843", "ScKit-7e33b1f6ad2788a191b069dbca88d867124bc1f35eee83beb2f06188d06528c5", "ScKit-d93b42370e915764d6c8370d4b55fd51", "ScKit-5479a4c71b349fca2d971d23779f94e5", "ScKit-cff46eea224d1710596c587fb13864bc", "ScKit-b67590b24ef85befabf548e215651c00"
        };
        String[] d = new String[encoded.length];
        d[5] = StringDecoder.decode(encoded[5]);
        d[0] = StringDecoder.decode(encoded[0]);
        d[3] = StringDecoder.decode(encoded[3]);
        d[4] = StringDecoder.decode(encoded[4]);
        d[1] = StringDecoder.decode(encoded[1]);
        d[2] = StringDecoder.decode(encoded[2]);
        EventTimer.strings = d;
    }

    // The names some callers use for logIfDue and clear.
    public final boolean stopAt(boolean force, boolean finalReport, long currentTime) {
        return logIfDue(force, finalReport, currentTime);
    }

    public final void reset() {
        clear();
    }
}
