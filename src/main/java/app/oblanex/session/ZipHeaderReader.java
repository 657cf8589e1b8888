/*
 * Collects one zip local file header, incrementally, from chunks of any size. readHeader first
 * fills the fixed 30 bytes and reads the signature, size, method and name and extra lengths from
 * them, then fills the rest of the variable-length header. createEntry turns the buffered bytes
 * into a FileEntry and resets for the next header. Because state persists between calls, a header
 * may straddle any number of writes.
 */
package app.oblanex.session;

import java.util.Arrays;

public final class ZipHeaderReader {
    public byte[] buffer = new byte[4096];
    public int bufferedCount;
    public long signature;
    public boolean invalid;
    public int headerSize;
    public long compressedSize;
    public int method;
    public int nameLength;
    public String name;
    private static String[] names;


    public ZipHeaderReader() {
        this.reset();
    }

    public final int readHeader(byte[] data, int offset, int length) {
        int consumed;
        // fill returns only the bytes it copied in this call, so consumed counts this chunk's
        // share: 20 bytes now and 50 later give -1, then 10.
        if ((consumed = this.fill(30, data, offset, length)) == -1) {
            return -1;
        } else {
            if (this.signature == -1L) {
                this.signature = FileDigest.readUint32(this.buffer, 0);

                // 0x04034b50: local file header signature
                if (this.signature == 67324752L) {
                    this.invalid = false;
                    this.compressedSize = FileDigest.readUint32(this.buffer, 18);
                    this.method = FileDigest.readUint16(this.buffer, 8);
                    this.nameLength = FileDigest.readUint16(this.buffer, 26);
                    int extraLength = FileDigest.readUint16(this.buffer, 28);
                    // A name length of 10 and an extra length of 20 make headerSize 30 + 10 + 20 =
                    // 60.
                    this.headerSize = 30 + this.nameLength + extraLength;
                    int capacity = this.buffer.length;
                    if (capacity < this.headerSize) {
                        do {
                            // Capacity doubles until the header fits; a 5000-byte header grows the
                            // buffer from 4096 to 8192.
                            capacity += capacity;
                        } while (capacity < this.headerSize);

                        this.buffer = Arrays.copyOf(this.buffer, capacity);
                    }
                } else {
                    // headerSize keeps its reset value of 30, so an invalid header consumes only
                    // the fixed part.
                    this.invalid = true;
                }
            }

            int rest;
            if ((rest = this.fill(this.headerSize, data, offset + consumed, length - consumed)) == -1) {
                return -1;
            } else {
                consumed += rest;
                if (!this.invalid && this.name == null) {
                    this.name = new String(this.buffer, 30, this.nameLength);
                }

                return consumed;
            }
        }
    }

    public final FileEntry createEntry() {
        // A partial header gives an entry flagged true and skips the reset, so the buffered bytes
        // are kept.
        if (this.bufferedCount < this.headerSize) {
            return FileEntry.create(this.name, this.compressedSize, this.method, true, Arrays.copyOf(this.buffer, this.bufferedCount), this.invalid);
        } else {
            FileEntry entry = FileEntry.create(this.name, this.compressedSize, this.method, false, Arrays.copyOf(this.buffer, this.headerSize), this.invalid);
            this.reset();
            return entry;
        }
    }

    public final int getHeaderSize() {
        return this.headerSize;
    }

    public final void reset() {
        this.bufferedCount = 0;
        this.signature = -1L;
        this.headerSize = 30;
        this.invalid = false;
        this.nameLength = -1;
        this.compressedSize = -1L;
        this.method = -1;
        this.name = null;
    }

    public final int fill(int target, byte[] data, int offset, int length) {
        if (this.bufferedCount < target) {
            int copied;
            // Copies only up to target, so bufferedCount never exceeds it, and surplus input is
            // left for the caller.
            System.arraycopy(data, offset, this.buffer, this.bufferedCount, copied = Math.min(length, target - this.bufferedCount));
            this.bufferedCount += copied;
            return this.bufferedCount >= target ? copied : -1;
        } else {
            return 0;
        }
    }
}
