/*
 * Immutable record of one chunk of a slice. It holds the pack's name and version, the slice id,
 * the compression format, the chunk's place within the total, a byte count, a status and an open
 * input stream. The superclass is given the session id and pack name, and this class also keeps
 * both in its own fields.
 */
package app.oblanex.session;

import java.io.InputStream;

/**
 * Queue item for SliceExtractor: one chunk of a slice, with the stream the store opened for it.
 * The status code is the session id and the message the pack name.
 */
public final class SliceRequest extends ExtractionStatus {
    public final int sessionId;
    public final String packName;
    public final int packVersion;
    public final long packVersionTag;
    public final String sliceId;
    public final int compressionFormat;
    public final int chunkNumber;
    public final int total;
    public final long totalBytes;
    public final int status;
    public final InputStream inputStream;

    public SliceRequest(int sessionId, String packName, int packVersion, long packVersionTag, String sliceId,
                        int compressionFormat, int chunkNumber, int total, long totalBytes, int status,
                        InputStream inputStream) {
        super(sessionId, packName);
        this.sessionId = sessionId;
        this.packName = packName;
        this.packVersion = packVersion;
        this.packVersionTag = packVersionTag;
        this.sliceId = sliceId;
        this.compressionFormat = compressionFormat;
        this.chunkNumber = chunkNumber;
        this.total = total;
        this.totalBytes = totalBytes;
        this.status = status;
        // The stream is only stored here and is neither read nor closed, so whoever takes the
        // request is responsible for it.
        this.inputStream = inputStream;
    }

    /** Chunks are numbered from 0, so the last one is total - 1. */
    public final boolean isLastChunk() {
        // With total 4 the chunks are numbered 0 to 3, so only chunkNumber 3 returns true.
        return chunkNumber == total - 1;
    }
}
