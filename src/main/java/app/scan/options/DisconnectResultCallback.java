package app.scan.options;

import com.google.android.gms.common.api.ResultCallback;

import com.google.android.gms.common.api.Status;

/**
 * Result callback that reports a failed request back to the client's channel, keyed by the stored
 * request id.
 */
public final class DisconnectResultCallback implements ResultCallback<Status> {
    private static String[] strings;
    public final RemoteMediaClient.RequestSender owner;
    public final long requestId;

    public DisconnectResultCallback(RemoteMediaClient.RequestSender requestSender, long requestId) {
        this.owner = requestSender;
        this.requestId = requestId;
    }

    @Override
    public final void onResult(Status status) {
        // Disconnect runs only when status.isSuccess() is false, passing status.getStatusCode() along with this
        // request id.
        if (!status.isSuccess()) {
            // The channel is looked up from the sender's client when the result arrives; it is not
            // captured at construction.
            RemoteMediaClient.getChannel(this.owner.client).handleEvent(this.requestId, status.getStatusCode());
        }
    }
}
