/*
 * Immutable set of patch parameters plus an input stream, passed through the queue as an
 * ExtractionStatus.
 */
package app.oblanex.session;

import java.io.InputStream;

/**
 * Queue item for CacheWriter: a patch for one slice. version and timestamp name the installed pack
 * that the patch applies to, level and sequence the session's new one. The status code is the
 * session id and the message the pack name.
 */
public final class DownloadRequest extends ExtractionStatus {
    public final int sessionId;
    public final String packName;
    public final int version;
    public final long timestamp;
    public final int level;
    public final long sequence;
    public final int compression;
    public final String suffix;
    public final long size;
    /**
     * Held by reference only; nothing in this class reads it or closes it.
     */
    public final InputStream inputStream;

    public DownloadRequest(int sessionId, String packName, int version, long timestamp, int level, long sequence,
                           int compression, String suffix, long size, InputStream inputStream) {
        // sessionId and packName go to the base class as its status code and message and are also
        // kept as fields here, so both copies hold the same values.
        super(sessionId, packName);
        this.sessionId = sessionId;
        this.packName = packName;
        this.version = version;
        this.timestamp = timestamp;
        this.level = level;
        this.sequence = sequence;
        this.compression = compression;
        this.suffix = suffix;
        this.size = size;
        this.inputStream = inputStream;
    }
}
