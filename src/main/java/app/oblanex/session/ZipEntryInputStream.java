/*
 * Reads zip-style local entries one after another from a stream, exposing only the current entry's
 * bytes through read. nextEntry first drains any unread data. It then reads 30 header bytes and
 * the rest of the header through ZipHeaderReader, and sets remaining to the entry's size. The read
 * overrides count remaining down and return -1 at the entry boundary. reachedEnd marks a stream
 * that ran short, and directoryReached stops further entries once a header reports isEncrypted().
 */
package app.oblanex.session;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Arrays;

import app.strings.StringDecoder;

public final class ZipEntryInputStream extends FilterInputStream {
    private static String[] errorMessages;
    public final ZipHeaderReader headerReader = new ZipHeaderReader();
    public byte[] buffer = new byte[4096];
    public boolean reachedEnd = false;
    public boolean directoryReached = false;
    public long remaining;

    public ZipEntryInputStream(InputStream stream) {
        super(stream);
    }

    /**
     * Returns a sentinel entry with a null name and size -1 once either flag is set.
     */
    public final FileEntry nextEntry() throws IOException {
        // The drain goes through this.read, which is capped by remaining, so it stops exactly at
        // the next header.
        if (this.remaining > 0L) {
            // Skip what is left of the current entry
            while(this.read(this.buffer, 0, this.buffer.length) != -1) {
            }
        }

        if (!this.reachedEnd && !this.directoryReached) {
            // A short first header read ends the stream, and an entry built from the partial
            // header is returned.
            if (!this.fillBuffer(30)) {
                this.reachedEnd = true;
                return this.headerReader.createEntry();
            } else {
                FileEntry entry = this.headerReader.createEntry();
                if (entry.isEncrypted()) {
                    this.directoryReached = true;
                    return entry;
                } else {
                    // A size of 2^32 - 1, the largest unsigned 32-bit value, is rejected with the
                    // single stored message.
                    if (entry.getSize() == 4294967295L) {
                        throw new SdkException(Array.get(errorMessages, 0).toString());
                    } else {
                        // Bytes of header beyond the first 30, taken from the header size just
                        // parsed.
                        int extraSize = this.headerReader.getHeaderSize() - 30;
                        if (extraSize > this.buffer.length) {
                            int newLength = this.buffer.length;

                            // Doubles until the header fits. For example, a buffer of 4096 with
                            // extraSize 10000 grows to 8192 and then 16384.
                            while(newLength < extraSize) {
                                newLength += newLength;
                            }

                            this.buffer = Arrays.copyOf(this.buffer, newLength);
                        }

                        if (!this.fillBuffer(extraSize)) {
                            this.reachedEnd = true;
                            return this.headerReader.createEntry();
                        } else {
                            FileEntry nextEntry = this.headerReader.createEntry();
                            // Entry data is now bounded by this size for the read calls that
                            // follow.
                            this.remaining = nextEntry.getSize();
                            return nextEntry;
                        }
                    }
                }
            }
        } else {
            return new FileEntry(null, -1L, -1, false, false, null);
        }
    }

    public final boolean isReachedEnd() {
        return this.reachedEnd;
    }

    public final boolean isDirectoryReached() {
        return this.directoryReached;
    }

    public final long getRemaining() {
        return this.remaining;
    }

    /**
     * Retries a single short read once for the missing bytes. If the retry is also short, only the
     * first read's bytes are passed to the header reader and false is returned.
     */
    public final boolean fillBuffer(int count) throws IOException {
        int read = this.readAvailable(this.buffer, 0, count);
        if (read != count) {
            int missing = count - read;
            if (this.readAvailable(this.buffer, read, missing) != missing) {
                this.headerReader.readHeader(this.buffer, 0, read);
                return false;
            }
        }

        this.headerReader.readHeader(this.buffer, 0, count);
        return true;
    }

    public final int readAvailable(byte[] bytes, int offset, int length) throws IOException {
        // Turns the underlying -1 at end of stream into 0, so callers can treat every result as a
        // byte count.
        return Math.max(0, super.read(bytes, offset, length));
    }

    @Override
    public final int read(byte[] bytes) throws IOException {
        return this.read(bytes, 0, bytes.length);
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        if (this.remaining > 0L && !this.reachedEnd) {
            // The cast is safe because the value never exceeds length. For example, with remaining
            // 100 and length 4096, at most 100 bytes are read.
            int count = this.readAvailable(bytes, offset, (int)Math.min(this.remaining, length));
            this.remaining -= (long)count;
            // Running out mid-entry sets reachedEnd and returns 0 once. Later calls then return
            // -1, which also ends the drain loop in nextEntry.
            if (count == 0) {
                this.reachedEnd = true;
                return 0;
            } else {
                return count;
            }
        } else {
            return -1;
        }
    }

    static {
        String[] encoded = {"ScKit-6c089b5926e9b48a1e18ef16114cf1891626ca2323e7e093c7971fd71c442ca52ac2592e0c3f1000a87b82bd587b17ec"};
        errorMessages = new String[]{StringDecoder.decode(encoded[0])};
    }
}
