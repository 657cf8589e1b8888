package app.scan.options;

import com.google.android.gms.common.api.Status;

/**
 * Result that carries only the status it was given; the task argument is ignored after
 * construction.
 */
public final class StatusResult implements RemoteMediaClient.Result {
    private static String[] strings;
    public final Status status;

    public StatusResult(RemoteMediaClient.MediaTask resultWrapper, Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
