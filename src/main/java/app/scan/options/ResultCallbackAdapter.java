/*
 * ResultCallback that passes each result it receives to the queue's onRefreshResult, so the
 * queue's handling can be attached to a PendingResult.
 */
package app.scan.options;

import com.google.android.gms.common.api.ResultCallback;

/** Hands the answer to the queue's request for its item ids back to the queue. */
public final class ResultCallbackAdapter implements ResultCallback<RemoteMediaClient.Result> {
    public final MediaQueue queue;

    public ResultCallbackAdapter(MediaQueue queue) {
        this.queue = queue;
    }

    @Override
    public void onResult(RemoteMediaClient.Result result) {
        queue.onRefreshResult(result);
    }
}
