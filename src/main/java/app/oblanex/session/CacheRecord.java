package app.oblanex.session;

import java.util.List;

/**
 * Fields are final, but the chunks list is kept as passed, so later changes to that list show
 * through here.
 */
public final class CacheRecord {

    public CacheRecord(String name, String source, long timestamp, List<Flag> chunks,
                       int version, int size) {
        this.name = name;
        this.source = source;
        this.timestamp = timestamp;
        this.chunks = chunks;
        this.version = version;
        this.size = size;
    }

    public final String name;
    public final String source;
    public final long timestamp;
    public final List<Flag> chunks;
    public final int version;
    public final int size;

    private static String[] strings;
}
