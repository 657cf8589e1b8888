/*
 * Status listener that PendingResultTracker attaches to each tracked BasePendingResult. When the
 * result completes, with any status, it removes that result from the tracker's pendingResults map
 * so it no longer counts as pending.
 */
package api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import com.google.android.gms.common.api.PendingResult;

public final class PendingResultRemover implements PendingResult.StatusListener {
    public final PendingResultTracker manager;
    public final BasePendingResult result;

    public PendingResultRemover(PendingResultTracker manager, BasePendingResult result) {
        this.manager = manager;
        this.result = result;
    }

    @Override
    public final void onComplete(Status status) {
        PendingResultTracker.getPendingResults(this.manager).remove(this.result);
    }
}
