/*
 * Completes a RemoteMediaClient.MediaTask from a request's outcome. onResult wraps the status
 * code, together with the data and media error of a ParseResult if one was returned, into a
 * ResultImpl. onTimeout completes the task with its own createResult for status 2103. If setResult
 * throws IllegalStateException, the exception is logged instead of being propagated.
 */
package app.scan.options;

import android.util.Log;

import app.cast.media.ParseResult;
import app.cast.media.RequestCallback;
import app.strings.StringDecoder;

import com.google.android.gms.common.api.Status;

/**
 * Passes request results and timeouts on to a pending media task.
 */
public final class StatusResultCallback implements RequestCallback {

    /**
     * Decoded strings: index 0 is the log tag, and 1 and 2 are the messages logged for a failed
     * timeout result and a failed normal result.
     */
    private static String[] strings;

    static {
        String[] encoded = {"ScKit-49754cf4ab7e4c136d5e4ccc443627329e576d89ca477ac3f7750cca90e54bf3",
                "ScKit-de90ea4d4cca08de13d75b38c749de50fa7143efa4a9833530cb652a5eb1639c00dd9b44177781dbc01ae92b96ac2c2aeb23857af36a30c842cc3f8574b4044d",
                "ScKit-de90ea4d4cca08de13d75b38c749de50fa7143efa4a9833530cb652a5eb1639c629769a8187852ce6c902af46a1ada3fa8897290c3311f0173b51e512a214ecb"};
        strings = new String[]{StringDecoder.decode(encoded[0]),
                StringDecoder.decode(encoded[1]),
                StringDecoder.decode(encoded[2])};
    }

    public final RemoteMediaClient session;
    public final RemoteMediaClient.MediaTask task;

    public StatusResultCallback(RemoteMediaClient.MediaTask task,
                                RemoteMediaClient session) {
        this.task = task;
        this.session = session;
    }

    @Override
    public void onResult(long requestId, int statusCode, Object result) {
        // A null result, or one that is not a ParseResult, gives null data and a null media error,
        // while still carrying the status code.
        ParseResult parseResult = result instanceof ParseResult ? (ParseResult) result : null;
        try {
            task.setResult(new RemoteMediaClient.ResultImpl(
                    new Status(statusCode),
                    parseResult != null ? parseResult.data : null,
                    parseResult != null ? parseResult.mediaError : null));
        } catch (IllegalStateException e) {
            Log.e(strings[0].toString(), strings[2].toString(), e);
        }
    }

    @Override
    public void onTimeout(long requestId) {
        try {
            task.setResult(task.createResult(new Status(2103)));
        } catch (IllegalStateException e) {
            Log.e(strings[0].toString(), strings[1].toString(), e);
        }
    }
}
