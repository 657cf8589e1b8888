/*
 * Immutable value that holds a cache entry's identifier, label, size, chunk flag list, index and
 * kind; the constructor stores the list reference as given, without copying it.
 */
package app.oblanex.session;

import java.util.List;

public final class CacheRecord {

    public CacheRecord(String fileId, String label, long fileSize, List<Flag> chunks,
                       int fileIndex, int kind) {
        this.fileId = fileId;
        this.label = label;
        this.fileSize = fileSize;
        this.chunks = chunks;
        this.fileIndex = fileIndex;
        this.kind = kind;
    }

    public final String fileId;
    public final String label;
    public final long fileSize;
    public final List<Flag> chunks;
    public final int fileIndex;
    public final int kind;

    private static String[] strings;
}
