/*
 * Tracks which framework features the app has used, in two static enum sets, and reports each
 * feature to the recorder once. Features logged before registerRecorder stay in used and are
 * flushed when a recorder arrives. The recorded set blocks duplicates, so repeated logEvent calls
 * or a second registration send nothing new. All state is static, and the methods that change it
 * are synchronized on the class.
 */
package cast.ui;

import android.content.SharedPreferences;

import java.util.EnumSet;
import java.util.Set;

/**
 * Counts the framework features an app uses: each one is recorded once, as soon as a recorder is
 * registered (the features used before that are recorded then).
 */
public final class CastUtils {
    private static final Set<ControlStrings> used = EnumSet.noneOf(ControlStrings.class);
    private static final Set<ControlStrings> recorded = EnumSet.noneOf(ControlStrings.class);
    private static EventRecorder recorder;
    private static String packageName;

    private CastUtils() {
    }

    public static synchronized void registerRecorder(SharedPreferences preferences, EventRecorder eventRecorder, String appPackage) {
        recorder = eventRecorder;
        packageName = appPackage;
        // Replays every feature seen so far; those already recorded are skipped by recordOnce.
        for (ControlStrings feature : used) {
            recordOnce(feature);
        }
    }

    /** Records the feature now (or as soon as a recorder is registered). */
    public static synchronized void logEvent(ControlStrings feature) {
        used.add(feature);
        recordOnce(feature);
    }

    public static void announce(ControlStrings feature) {
        logEvent(feature);
    }

    public static void checkControlSupported(ControlStrings feature) {
        logEvent(feature);
    }

    private static void recordOnce(ControlStrings feature) {
        // add returns false for a feature that is already recorded, so logging SEEK_BAR_CONTROL
        // twice sends one event. With no recorder, the feature is not marked and is sent at
        // registration instead.
        if (recorder != null && recorded.add(feature)) {
            recorder.record(packageName, feature.name());
        }
    }
}
