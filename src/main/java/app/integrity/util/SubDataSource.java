/*
 * Exposes the window from start to end of another DataSource, with both bounds clamped to the
 * parent's length. Opening a range here shifts it by start and keeps it inside the window.
 */
package app.integrity.util;

import java.io.IOException;
import java.io.InputStream;

public final class SubDataSource extends DataSource {
    public final DataSource source;
    public final long start;
    public final long end;

    public SubDataSource(DataSource source, long start, long length) {
        this.source = source;
        // clampOffset reads source.length2(), so source must be assigned before this line.
        this.start = clampOffset(start);
        // For example, parent length 100, start 90 and length 20 give end 100 and length2 of 10.
        this.end = clampOffset(this.start + length);
    }

    /**
     * Closing does nothing; the parent source stays open.
     */
    @Override public final void close() {}
    @Override public final long length2() { return end - start; }
    @Override public final InputStream openRange(long offset, long length) throws IOException {
        // the range is offset from this source's start and kept within its window
        final long newStart = Math.min(end, Math.max(start, start + offset));
        // With start 10, end 50 and offset 45, newStart is capped at 50, giving an empty range.
        final long newEnd = newStart + Math.min(length, end - newStart);
        return source.openRange(newStart, newEnd - newStart);
    }

    public final long clampOffset(long offset) {
        if (offset < 0) return 0;
        if (offset > source.length2()) return source.length2();
        return offset;
    }
}
