/*
 * Decides when a new session is recorded, using state shared through the host's preferences: a
 * startPending flag, the last timestamp and an optional stored extra value. onForeground and
 * onSessionStart each test whether the stored state has expired and, if so, set startPending.
 * onForeground records right away only when this process is in the foreground. onSessionStart
 * records whenever the flag is set, including a flag left by an earlier call. recordSession saves
 * the timestamp, sets a user property, clears the flag and logs the session event plus an optional
 * extra event. Every method calls host.stop() before anything else.
 */
package app.analytics.internal;

import android.app.ActivityManager;
import android.os.Bundle;
import android.text.TextUtils;

import ads.internal.SettingsProvider;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

// A helper that tracks the session's lifecycle
public final class SessionTracker {
    /**
     * Filled by the static block; its eight entries serve below as log texts and as the names and
     * keys passed to the event logger.
     */
    private static String[] encodedStrings;
    public final MeasurementHandler host;

    static {
        String[] encoded = {"ScKit-96c243b14c88d384a439855a4cc7a87626e9c4edca9fdbb703ecf36d562cab07fa803722b9a628e82234a9b9c5e4f35c",
                "ScKit-bd69354b15fb4d1f622108e59d02d56fbdafdfe6864e5d2821d3de00cfcfd659",
                "ScKit-cff46eea224d1710596c587fb13864bc", "ScKit-1641d1173c0780289ea53bc2e833461d",
                "ScKit-0894e25a5f56fdd074becda502913b43", "ScKit-6056e3ea08ff10bb0754f89be629118f",
                "ScKit-81a7a0921e9b72872f7d308ea59f5919", "ScKit-bb863b79a7040aa7b4c2b0636072a911"};
        // Each slot is decoded from the entry at the same index, so the order of these calls does
        // not change the result.
        String[] decoded = new String[8];
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        encodedStrings = decoded;
    }

    // Initializes helper
    public SessionTracker(MeasurementHandler handler) {
        this.host = handler;
    }

    // Records a session right away if the stored state has expired and this process is in the foreground
    public final void onForeground() {
        host.stop();
        // Expiry is checked against the current wall-clock time here, while onSessionStart uses
        // its timestamp argument.
        if (host.appComponent.getPreferences().isExpired(host.appComponent.getClock().currentTimeMillis())) {
            // Set before the foreground check, so a process that is not in the foreground leaves
            // the flag for a later onSessionStart to act on.
            host.appComponent.getPreferences().startPending.set(true);
            // Fill in this process's state
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; any other importance leaves the
            // session pending.
            if (processInfo.importance == 100) {
                host.appComponent.getLogger().getVerboseLogger().logMessage(Array.get(encodedStrings, 0).toString());
                recordSession(host.appComponent.getClock().currentTimeMillis(), false);
            }
        }
    }

    // Stores the timestamp and records a session if one is pending
    public final void onSessionStart(long timestamp, boolean reason) {
        host.stop();
        MeasurementHandler.initialize(host);
        if (host.appComponent.getPreferences().isExpired(timestamp)) {
            // This only ever sets the flag, so a flag left pending by an earlier call survives
            // even when this timestamp has not expired.
            host.appComponent.getPreferences().startPending.set(true);
        }
        // Stored before the pending check, so the timestamp is saved even when no session is
        // recorded.
        host.appComponent.getPreferences().lastTimestamp.set(timestamp);
        if (host.appComponent.getPreferences().startPending.get()) {
           // The reason argument becomes isTimeoutEvent, which decides whether the extra bundle
           // entry is added.
           recordSession(timestamp, reason);
        }
    }


    // Records a session
    public final void recordSession(long timestamp, boolean isTimeoutEvent) {
        this.host.stop();
        // When the component is disabled nothing is stored and startPending stays set, so a later
        // call can still record the session.
        if (!host.appComponent.isEnabled()) {
            return;
        }
        this.host.appComponent.getPreferences().lastTimestamp.set(timestamp);
        long elapsedRealtime = this.host.appComponent.getClock().elapsedRealtime();
        this.host.appComponent.getLogger().getVerboseLogger().logWithArg(Array.get(encodedStrings, 1).toString(),
                elapsedRealtime);
        // Whole seconds, truncated: a timestamp of 1234567 ms gives 1234.
        Long timeSeconds = timestamp / 1000L;
        this.host.appComponent.getEventLogger().recordUserProperty(Array.get(encodedStrings, 2).toString(),
                Array.get(encodedStrings, 3).toString(), timeSeconds, timestamp);
        // Clear the pending flag
        this.host.appComponent.getPreferences().startPending.set(false);
        Bundle eventData = new Bundle();
        // Entry 3 serves both as the user-property name above and as this bundle key, and both
        // carry the same seconds value.
        eventData.putLong(Array.get(encodedStrings, 3).toString(), timeSeconds);
        // Only added when the flag is on
        if (this.host.appComponent.getConfig().isEnabled(null, FlagRegistry.sessionMarkerFlag) && isTimeoutEvent) {
            // Reached only when the session-marker flag is on and the caller passed true;
            // otherwise the bundle holds just the seconds value.
            eventData.putLong(Array.get(encodedStrings, 4).toString(), 1L);
        }
        this.host.appComponent.getEventLogger().logEvent(Array.get(encodedStrings, 2).toString(),
                Array.get(encodedStrings, 5).toString(), timestamp, eventData);

        SettingsProvider.initialize();

        if (this.host.appComponent.getConfig().isEnabled(null, FlagRegistry.storedExtraEventFlag)) {
            // The extra event uses the same timestamp and is logged after the main session event.
            String storedExtra = this.host.appComponent.getPreferences().storedExtra.get();
            // Only logged when a value is stored
            if (!TextUtils.isEmpty(storedExtra)) {
                Bundle extraData = new Bundle();
                extraData.putString(Array.get(encodedStrings, 6).toString(), storedExtra);
                this.host.appComponent.getEventLogger()
                        .logEvent(Array.get(encodedStrings, 2).toString(),
                                Array.get(encodedStrings, 7).toString(), timestamp, extraData);
            }
        }
    }

    // The names some callers use for onForeground and onSessionStart.
    public final void start() {
        onForeground();
    }

    /**
     * Passes both arguments through unchanged, so it behaves exactly like onSessionStart.
     */
    public final void startAt(long timestamp, boolean reason) {
        onSessionStart(timestamp, reason);
    }
}
