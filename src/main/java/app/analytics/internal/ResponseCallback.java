/*
 * One callback per exchange; headers map each name to all of its values, because HTTP allows a
 * header to repeat.
 */
package app.analytics.internal;

import java.util.List;
import java.util.Map;

/**
 * Receives an HTTP exchange's outcome (UploadTask hands it on through ResponseDelivery): the tag,
 * the status, the error, the body and the response headers.
 */
public interface ResponseCallback {
    void onResult(String tag, int status, Throwable error, byte[] body, Map<String, List<String>> headers);
}
