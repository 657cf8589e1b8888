/*
 * Extends ExtractionStatus's session id and metadata with an error code; the duration argument is
 * stored as elapsedMillis.
 */
package app.oblanex.session;

public final class PackErrorDetails extends ExtractionStatus {
    public final int errorCode;
    public final long elapsedMillis;

    public PackErrorDetails(int sessionId, String metadata, int errorCode, long duration) {
        super(sessionId, metadata);
        this.errorCode = errorCode;
        this.elapsedMillis = duration;
    }
}
