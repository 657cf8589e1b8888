/*
 * Keeps weak, synchronized maps of outstanding BasePendingResult and TaskCompletionSource objects,
 * each flagged for failure on a general cancel. Entries leave through listeners added at tracking
 * time, or when the garbage collector clears their keys. failPending snapshots both maps and fails
 * entries. cancelAllPending fails only flagged ones with GoogleApiManager.CANCEL_STATUS, and
 * failWithError fails all of them with status 20 and decoded text.
 */
package api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.lang.reflect.Array;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.WeakHashMap;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ApiException;
import app.tasks.TaskCompletionSource;
import app.strings.StringDecoder;

public final class PendingResultTracker {

    private static String[] STRINGS;

    /**
     * Weak keys let unreferenced results drop out without an explicit remove. The wrapper
     * synchronizes single calls, but copying needs the map's own lock, which failPending takes.
     */
    public final Map<BasePendingResult<?>, Boolean> pendingResults =
            Collections.synchronizedMap(new WeakHashMap<BasePendingResult<?>, Boolean>());

    public final Map<TaskCompletionSource<?>, Boolean> pendingTasks =
            Collections.synchronizedMap(new WeakHashMap<TaskCompletionSource<?>, Boolean>());

    // Decodes the message parts used by failWithError().
    static {
        String[] encoded = {"ScKit-540e82588ff13c8ccfe5d9030bdd42c0570e0ef137cb4d1283a45349be7b536b9c6d9d8f7694d28062b0ce09365c7c22",
                "ScKit-9853f115b422df004883d3e340c1b240fc3abc9228ffd74a8e16f05b5c85bb86",
                "ScKit-f76eb35ec7a8826b62bc85ff29a3362c39a7dcec9c031e841a4a14702c0e9e47",
                "ScKit-51965d66a1ab89adf2ab021f392931b362a14e25eb9c600253433d193049b553"};
        String[] decoded = new String[4];
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        STRINGS = decoded;
    }

    public static Map getPendingResults(PendingResultTracker tracker) {
        return tracker.pendingResults;
    }

    public static Map getPendingTasks(PendingResultTracker tracker) {
        return tracker.pendingTasks;
    }

    /**
     * The Boolean marks whether a cancel with onlyForceReportable false still fails this result.
     */
    public final void trackResult(BasePendingResult<? extends Result> result, boolean reportRemovalToTransformCallback) {
        pendingResults.put(result, reportRemovalToTransformCallback);
        result.addStatusListener(new PendingResultRemover(this, result));
    }

    public final <TResult> void trackTask(TaskCompletionSource<TResult> resultCompletionSource, boolean reportRemovalToTransformCallback) {
        pendingTasks.put(resultCompletionSource, reportRemovalToTransformCallback);
        // Only cancellation removes a task here; a task that completes normally stays in the map
        // until its key is collected.
        resultCompletionSource.getTask().addOnCanceledListener(new TaskCompletionRemover(this, resultCompletionSource));
    }

    public final boolean hasPending() {
        return !pendingResults.isEmpty() || !pendingTasks.isEmpty();
    }

    public final void cancelAllPending() {
        failPending(false, GoogleApiManager.CANCEL_STATUS);
    }

    /**
     * The message is the first decoded part, then a mode part for mode 1 or 3 only, then a
     * separator part and the description when it is non-null. For example, mode 2 with a null
     * description gives just the first part.
     */
    public final void failWithError(int mode, String description) {
        String shortModeDescription;
        StringBuilder modeBuilder =
                new StringBuilder(Array.get(STRINGS, 0).toString());
        if (mode == 1) {
            shortModeDescription = Array.get(STRINGS, 1).toString();
            modeBuilder.append(shortModeDescription);
        } else {
            if (mode == 3) {
                shortModeDescription = Array.get(STRINGS, 2).toString();
                modeBuilder.append(shortModeDescription);
            }
        }

        if (description != null) {
            modeBuilder.append(Array.get(STRINGS, 3).toString()).append(description);
        }
        String finalDescriptionForMessage = modeBuilder.toString();
        Status fixedErrorStatus = new Status(20, finalDescriptionForMessage);
        // Passing true fails every tracked entry regardless of its flag.
        failPending(true, fixedErrorStatus);
    }

    public final void failPending(boolean onlyForceReportable, Status errorStatus) {
        Map<BasePendingResult, Boolean> pendingResults4Notify;
        Map<TaskCompletionSource, Boolean> resultCompletionSourcesForNotification;
        // Each map is copied under its own lock, so removals made while failing entries cannot
        // disturb the loops below.
        synchronized (this.pendingResults) {
            pendingResults4Notify = new HashMap(this.pendingResults);
        }
        synchronized (this.pendingTasks) {
            resultCompletionSourcesForNotification = new HashMap(this.pendingTasks);
        }
        for (Entry<BasePendingResult, Boolean> entry : pendingResults4Notify.entrySet()) {
            // An entry is failed when onlyForceReportable is true or its own flag is true; for
            // example, false with a false flag leaves it untouched.
            if (onlyForceReportable || entry.getValue()) {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(errorStatus);
            }
        }
        for (Entry<TaskCompletionSource, Boolean> entry2 : resultCompletionSourcesForNotification.entrySet()) {
            if (onlyForceReportable || entry2.getValue()) {
                ((TaskCompletionSource) entry2.getKey()).trySetException(new ApiException(errorStatus));
            }
        }
    }
}
