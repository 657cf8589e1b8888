/*
 * Either outcome first calls MediaSessionChannel.postProcess with the channel and null, and only
 * then forwards to the wrapped callback, which may be null.
 */
package app.cast.media;

/** Hands a seek's answer on once the channel has dropped the position it assumed meanwhile. */
public final class SeekCallback implements RequestCallback {
    private final MediaSessionChannel channel;
    private final RequestCallback callback;

    public SeekCallback(MediaSessionChannel channel, RequestCallback callback) {
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public void onResult(long requestId, int statusCode, Object result) {
        // Runs before forwarding, so the wrapped callback already sees the channel as postProcess
        // left it.
        MediaSessionChannel.postProcess(channel, null);
        if (callback != null) {
            callback.onResult(requestId, statusCode, result);
        }
    }

    @Override
    public void onTimeout(long requestId) {
        MediaSessionChannel.postProcess(channel, null);
        if (callback != null) {
            callback.onTimeout(requestId);
        }
    }
}
