/*
 * Adapts a ResponseCallback to a ServiceRunner by passing all five result arguments, unchanged and
 * in order, to its onNetworkResponse.
 */
package app.analytics.internal;

import java.util.List;
import java.util.Map;

// Listener that wraps uploader callback directly
public final class ResponseDelegate implements ResponseCallback {
    public final ServiceRunner delegate;

    public ResponseDelegate(ServiceRunner h) {
        this.delegate = h;
    }

    @Override // app.analytics.internal.ResponseCallback
    public final void onResult(String str, int i, Throwable th, byte[] bArr, Map<String, List<String>> map) {
        this.delegate.onNetworkResponse(str, i, th, bArr, map);
    }
}
