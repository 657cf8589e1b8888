/*
 * Runs on the task executor after a DelayedEventTask. It stops the handler, optionally sets a
 * state flag, and finishes timing work before logging one app event stamped with the start time.
 * When the config disables timing, that work is skipped. Otherwise the second timer ticks to the
 * end time and, if toggleM0 is on, the bundle receives the time elapsed since the timer's last
 * recorded time plus the current screen's extras.
 */
package app.analytics.internal;

import android.os.Bundle;

import app.strings.StringDecoder;

public final class EventLogTask
implements Runnable {
    private static String[] strings = new String[] { StringDecoder.decode("ScKit-ca47eb0af9611ace52f8484c2416947912f6b80ddcb24e473361aa1d30f9f6977db5ae73f3b5618782c7549797e17052"), StringDecoder.decode("ScKit-d93b42370e915764d6c8370d4b55fd51"), StringDecoder.decode("ScKit-cff46eea224d1710596c587fb13864bc"), StringDecoder.decode("ScKit-11379107c5269ac279cf6baa369b95bb") };
    public final DelayedEventTask source;
    
    public EventLogTask(final DelayedEventTask source) {
        this.source = source;
    }
    
    @Override
    public final void run() {
        final TimerController owner = this.source.owner;
        final long startTime = this.source.startTime;
        final long endTime = this.source.endTime;
        // The handler is stopped before any logging or timing happens.
        owner.handler.stop();
        owner.handler.appComponent.getLogger().getVerboseLogger().log(EventLogTask.strings[0].toString());
        if (owner.handler.appComponent.getConfig().isEnabled(null, FlagRegistry.toggleV0)) {
            owner.handler.appComponent.getPrefs().stateFlag.set(true);
        }
        final Bundle bundle = new Bundle();
        if (!owner.handler.appComponent.getConfig().isTimingDisabled()) {
            owner.handler.secondTimer.tick(endTime);
            boolean withBundle = true;
            if (owner.handler.appComponent.getConfig().isEnabled(null, FlagRegistry.toggleM0)) {
                final EventTimer secondTimer = owner.handler.secondTimer;
                final long lastSentTime = secondTimer.lastElapsedTime;
                // The old value is read before it is overwritten, so the delta covers the gap
                // since the previous log; for example, last 10000 and end 16500 give 6500.
                secondTimer.lastElapsedTime = endTime;
                bundle.putLong(EventLogTask.strings[1].toString(), endTime - lastSentTime);
                ScreenTracker.putScreenExtras(owner.handler.appComponent.getScreenService().getCurrentScreen(true), bundle, true);
            } else {
                // Without the toggle the bundle stays empty, and logIfDue is told that no bundle
                // is attached.
                withBundle = false;
            }
            owner.handler.secondTimer.logIfDue(false, withBundle, endTime);
        }
        // Logged whether or not timing ran, so the bundle may be empty.
        owner.handler.appComponent.getEventLogger().logEventFromApp(EventLogTask.strings[2].toString(), EventLogTask.strings[3].toString(), startTime, bundle);
    }
}
