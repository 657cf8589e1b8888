/*
 * RequestTracker calls at most one of these per request, and neither for a request replaced by a
 * newer one.
 */
package app.cast.media;

/** Told how a request sent on a channel ended: its answer, or that none came in time. */
public interface RequestCallback {
    void onResult(long requestId, int statusCode, Object result);

    void onTimeout(long requestId);
}
