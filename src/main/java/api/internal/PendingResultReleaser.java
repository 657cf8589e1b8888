/*
 * Holds a BasePendingResult and, when the garbage collector finalizes this object, releases the
 * result taken from it before normal finalization.
 */
package api.internal;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultReleaser {

    public final BasePendingResult result;

    public PendingResultReleaser(BasePendingResult result, BooleanThreadLocal p) {
        this.result = result;
    }

    @Override
    public final void finalize() throws Throwable {
        BasePendingResult.releaseResult(BasePendingResult.getResult(result));
        super.finalize();
    }
}
