/*
 * Adapts a ResponseCallback to a ServiceRunner's onUploadResult, forwarding the status code,
 * throwable and body together with the tag fixed at construction.
 */
package app.analytics.internal;

import java.util.List;
import java.util.Map;

// Listener that wraps uploader callback with a label
public final class ResponseListener implements ResponseCallback {
    public final ServiceRunner delegate;
    public final String tag;

    public ResponseListener(ServiceRunner h, String str) {
        this.delegate = h;
        this.tag = str;
    }

    @Override // app.analytics.internal.ResponseCallback
    public final void onResult(String str, int i, Throwable th, byte[] bArr, Map<String, List<String>> map) {
        // The first string and the header map are not forwarded.
        this.delegate.onUploadResult(i, th, bArr, this.tag);
    }
}
