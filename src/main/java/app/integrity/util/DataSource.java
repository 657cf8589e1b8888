/*
 * Abstract byte source that can be read by range or as a whole; openStream opens the full range
 * from zero while holding this object's lock.
 */
package app.integrity.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public abstract class DataSource implements Closeable {
    public abstract InputStream openRange(long start, long length) throws IOException;
    public abstract long length2();
    public final InputStream openStream() throws IOException {
        synchronized (this) {
            return openRange(0, length2());
        }
    }
}
