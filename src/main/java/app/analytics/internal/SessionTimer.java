/*
 * Times nested work per key and over a whole run of keys. startTimer counts starts per key and
 * records start times, and stopTimer counts them back down. When a key's count reaches zero,
 * stopTimer logs that key's duration, and when no key is left it logs the total. startTimes,
 * counts and firstStartTime are shared by these steps and by endAllTiming, which logs everything
 * still open and restarts the clocks. beginTiming and scheduleTiming only check the key and post
 * work to the scheduler.
 */
package app.analytics.internal;

import androidx.collection.ArrayMap;
import android.os.Bundle;

import java.lang.reflect.Array;
import java.util.Map;

import app.service.connection.Preconditions;
import app.strings.StringDecoder;

public final class SessionTimer extends MeasurementTask {
    private static String[] decodedStrings;
    /**
     * Start time of each open key, added when its count goes from 0 to 1 and removed when it drops
     * back to 0.
     */
    public final Map<String, Long> startTimes = new ArrayMap<>();
    /**
     * Number of unmatched starts per key; starting a key that is already running only raises this
     * count, so the key keeps the start time of its first call.
     */
    public final Map<String, Integer> counts = new ArrayMap<>();
    /**
     * Time the first key started while no key was open; 0 means unset, and stopTimer then logs an
     * error instead of a total.
     */
    public long firstStartTime;

    // Messages and bundle keys are decoded once when the class loads
    static {
        String[] encoded = {"ScKit-149afbf59a4741ec6a0a7385cf5907655d7fb939a19ad3fd9f0aefe6ebd2c10e",
                "ScKit-a3677af64f78b8e11bb50fc6189b8a0cd67b73ee063adef9c94bff0a18f74c74bcf5b4ec04d1db8c3d41caa4d1f2ea41",
                "ScKit-e5a94b2b77f04ea7c046b73e3549e5358fedb9afac3f896a361bdfba8fec9f0ad639bc7095019e6cb1771695d86e58bf",
                "ScKit-7b24163bdc8c15afae0481279c0f786449238501466a000711f9685a953cdb9d31311d3e336ad05fe01cca6101934a1f7cf41b734b71cc317c3a369c286f74df",
                "ScKit-b90d2c052d3fc4ffee561f4ece0a8c74c45386b948ebd061b67896e3586236d8fa69dfe7180b0fe57b793263c47d6bbe",
                "ScKit-2da7affb9e3705a38b9ce7730ef54fcf921f7236f4113e7d751ca3bc692f71f70c76c00825b1be098d0806d721c2d5b4",
                "ScKit-2da7affb9e3705a38b9ce7730ef54fcfbb9ef9784aa4f80d4e82bc32f069f88f110a4014a79364daed9d421a88689ad65e7fba29f66616b4e6f8c05f93764e5f",
                "ScKit-9c5a9e44d49a6668407001eda54fcc60", "ScKit-995ea244dc03c45619a5f53d047ca3e1",
                "ScKit-0534398979026c276c599a0941dac7e8",
                "ScKit-87fae7e1a9da4fe710badccb104d5e4e1988d5a21507ad6ffb9e79058ff2552f70abb4b0a145d20b8b6961fc2eef3b7a7cf41b734b71cc317c3a369c286f74df",
                "ScKit-87fae7e1a9da4fe710badccb104d5e4e7f72c8cf22d32d26f0a4d400bac402bb3a9a8a910b46d07304d8966acf2df95d5e9a7f44d502c027bce0e85989724173",
                "ScKit-9276e7482298146d7939bcb551efddcc", "ScKit-16b91eb8a06f244b3c8d3126f3416141"};
        // Each slot i is filled from encoded[i], so the order of these statements does not change
        // the result.
        String[] decoded = new String[14];
        decoded[10] = StringDecoder.decode(encoded[10]);
        decoded[12] = StringDecoder.decode(encoded[12]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[11] = StringDecoder.decode(encoded[11]);
        decoded[9] = StringDecoder.decode(encoded[9]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        decoded[13] = StringDecoder.decode(encoded[13]);
        decodedStrings = decoded;
    }

    public SessionTimer(MeasurementManager manager) {
        super(manager);
    }

    /**
     * Moves every open key's start to time and leaves counts alone; firstStartTime changes only
     * when some key is open, so an empty map leaves it as it was.
     */
    public final void setStartTimes(long time) {
        for (String next : this.startTimes.keySet()) {
            this.startTimes.put(next, Long.valueOf(time));
        }
        if (!this.startTimes.isEmpty()) {
            this.firstStartTime = time;
        }
    }

    public final void beginTiming(String key, long time) {
        // An empty or null key is rejected here, on the caller's side, so no task is posted for
        // it.
        if (key == null || key.length() == 0) {
            this.appComponent.getLogger().getErrorLogger().logMessage(Array.get(decodedStrings, 4).toString());
        } else {
            this.appComponent.scheduler().post(new DataEventTask(this, key, time));
        }
    }

    public final void scheduleTiming(String key, long time) {
        if (key == null || key.length() == 0) {
            this.appComponent.getLogger().getErrorLogger().logMessage(Array.get(decodedStrings, 4).toString());
        } else {
            this.appComponent.scheduler().post(new DataLogTask(this, key, time));
        }
    }

    /**
     * Example: starting a at 5000 with no key open sets firstStartTime to 5000 and a's count to 1;
     * starting a again at 6000 makes the count 2 and keeps 5000 as a's start.
     */
    public static void startTimer(SessionTimer timer, String key, long time) {
        timer.checkInitialized();
        Preconditions.checkNotEmpty(key);
        if (timer.counts.isEmpty()) {
            timer.firstStartTime = time;
        }
        Integer count = timer.counts.get(key);
        if (count != null) {
            timer.counts.put(key, Integer.valueOf(count.intValue() + 1));
        } else if (timer.counts.size() >= 100) {
            timer.appComponent.getLogger().getWarnLogger().logMessage(Array.get(decodedStrings, 0).toString());
        } else {
            timer.counts.put(key, 1);
            timer.startTimes.put(key, Long.valueOf(time));
        }
    }

    public static void stopTimer(SessionTimer timer, String key, long time) {
        timer.checkInitialized();
        Preconditions.checkNotEmpty(key);
        Integer count = timer.counts.get(key);
        if (count == null) {
            timer.appComponent.getLogger().getErrorLogger().logWithArg(Array.get(decodedStrings, 3).toString(), key);
            return;
        }
        // The current screen is read once and shared by the key log and the total log below.
        AppEvent event = timer.appComponent.eventTracker().getCurrentScreen(false);
        int remaining = count.intValue() - 1;
        // Only the stop that balances the last start logs anything; earlier stops just lower the
        // count. Example: a started at 5000 and fully stopped at 7500 logs 2500 for a.
        if (remaining == 0) {
            timer.counts.remove(key);
            Long startTime = timer.startTimes.get(key);
            if (startTime == null) {
                timer.appComponent.getLogger().getErrorLogger().logMessage(Array.get(decodedStrings, 1).toString());
            } else {
                long longValue = startTime.longValue();
                timer.startTimes.remove(key);
                timer.logKeyDuration(key, time - longValue, event);
            }
            // When the last open key closes, the total is measured from firstStartTime: with a
            // started at 5000 and b closed last at 9000, the total is 4000. firstStartTime is then
            // cleared for the next run.
            if (timer.counts.isEmpty()) {
                long firstStart = timer.firstStartTime;
                if (firstStart == 0) {
                    timer.appComponent.getLogger().getErrorLogger().logMessage(Array.get(decodedStrings, 2).toString());
                    return;
                } else {
                    timer.logTotalDuration(time - firstStart, event);
                    timer.firstStartTime = 0;
                    return;
                }
            } else {
                return;
            }
        } else {
            timer.counts.put(key, Integer.valueOf(remaining));
        }
    }

    public static void resetStartTimes(SessionTimer timer, long time) {
        timer.setStartTimes(time);
    }

    /**
     * Logs each open key's time since its start and the total since firstStartTime, then restarts
     * every clock at time. Counts stay as they are, so later stops measure from this point.
     */
    public final void endAllTiming(long time) {
        AppEvent event = this.appComponent.eventTracker().getCurrentScreen(false);
        for (String next : this.startTimes.keySet()) {
            logKeyDuration(next, time - this.startTimes.get(next).longValue(), event);
        }
        if (!this.startTimes.isEmpty()) {
            logTotalDuration(time - this.firstStartTime, event);
        }
        setStartTimes(time);
    }

    public final void logTotalDuration(long duration, AppEvent event) {
        // With no current screen, nothing is logged as an event, only a debug message.
        if (event == null) {
            this.appComponent.getLogger().getDebugLogger().logMessage(Array.get(decodedStrings, 5).toString());
        } else if (duration < 1000) {
            this.appComponent.getLogger().getDebugLogger().logWithArg(Array.get(decodedStrings, 6).toString(), Long.valueOf(duration));
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong(Array.get(decodedStrings, 7).toString(), duration);
            ScreenTracker.putScreenExtras(event, bundle, true);
            this.appComponent.eventLogger().logEventWithDefaults(Array.get(decodedStrings, 8).toString(),
                    Array.get(decodedStrings, 9).toString(), bundle);
        }
    }

    /**
     * Follows the rules of logTotalDuration, but the bundle also carries the key, and the event
     * name comes from entry 13 instead of 9.
     */
    public final void logKeyDuration(String key, long duration, AppEvent event) {
        if (event == null) {
            this.appComponent.getLogger().getDebugLogger().logMessage(Array.get(decodedStrings, 10).toString());
        } else if (duration < 1000) {
            this.appComponent.getLogger().getDebugLogger().logWithArg(Array.get(decodedStrings, 11).toString(), Long.valueOf(duration));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(Array.get(decodedStrings, 12).toString(), key);
            bundle.putLong(Array.get(decodedStrings, 7).toString(), duration);
            ScreenTracker.putScreenExtras(event, bundle, true);
            this.appComponent.eventLogger().logEventWithDefaults(Array.get(decodedStrings, 8).toString(),
                    Array.get(decodedStrings, 13).toString(), bundle);
        }
    }

    @Override
    public final boolean isReady() {
        return false;
    }
}
