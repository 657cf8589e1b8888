package app.scan.options;

import app.common.results.ApiResult;
import app.common.results.ResultCallback;

import com.google.android.gms.common.api.Status;

public final class DisconnectResultCallback implements ResultCallback {
    private static String[] strings;
    public final RemoteMediaClient.RequestSender owner;
    public final long requestId;

    public DisconnectResultCallback(RemoteMediaClient.RequestSender requestSender, long requestId) {
        this.owner = requestSender;
        this.requestId = requestId;
    }

    @Override
    public final void onResult(ApiResult apiResult) {
        // Assumes every result delivered here is a Status. Anything else throws
        // ClassCastException.
        Status status = (Status) apiResult;
        // Disconnect runs only when status.M() is false, passing status.J() along with this
        // request id.
        if (!status.M()) {
            RemoteMediaClient.getChannel(this.owner.client).disconnect(this.requestId, status.J());
        }
    }
}
