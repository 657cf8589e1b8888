/*
 * Immutable pair of an ApiStatus and an int error code; the status goes through
 * Preconditions.checkNotNull before it is stored, and the code is stored as given with no range
 * check.
 */
package api.internal;

import app.service.connection.Preconditions;

public final class ConnectionResultInfo {
    public final app.common.ApiStatus connectionResult;
    public final int errorCode;

    public ConnectionResultInfo(app.common.ApiStatus apiStatus, int i10) {
        Preconditions.checkNotNull(apiStatus);
        this.connectionResult = apiStatus;
        this.errorCode = i10;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final app.common.ApiStatus getConnectionResult() {
        return this.connectionResult;
    }
}
