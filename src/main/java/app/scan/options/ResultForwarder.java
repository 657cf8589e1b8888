/*
 * Passes the result of a queue load request straight back to the MediaQueue it was built with, by
 * calling its onLoadResult.
 */
package app.scan.options;

import com.google.android.gms.common.api.ResultCallback;

/** Hands the answer to the queue's request for items back to the queue. */
public final class ResultForwarder implements ResultCallback<RemoteMediaClient.Result> {
    public final MediaQueue queue;

    public ResultForwarder(MediaQueue queue) {
        this.queue = queue;
    }

    @Override
    public void onResult(RemoteMediaClient.Result result) {
        queue.onLoadResult(result);
    }
}
