/*
 * Writes straight into a caller-owned array from position up to limit, advancing position per byte
 * and throwing IndexOutOfBoundsException instead of growing. The compute methods let a caller size
 * the array exactly, and checkNoSpaceLeft then confirms every byte was used.
 */
package ads.internal;

/**
 * Writes the wire format into a byte array: tags, varints, fixed-width values and length-delimited
 * bytes. The static compute methods give the size that each write takes.
 */
public final class OutputWriter {
    public final byte[] buffer;
    public final int limit;
    public int position;

    /**
     * With offset 2 and length 5, bytes go to indexes 2 through 6 and limit is 7.
     */
    public OutputWriter(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    public static OutputWriter wrap(byte[] buffer) {
        return new OutputWriter(buffer, 0, buffer.length);
    }

    public static int computeTagSize(int fieldNumber) {
        // Field 15 gives 120, one byte; field 16 gives 128, two bytes; the wire type's low 3 bits
        // never change the size.
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    public static int computeInt32SizeNoTag(int value) {
        // Any negative value counts as 10 bytes, the length of a varint carrying all 64 bits.
        return value >= 0 ? computeUInt32SizeNoTag(value) : 10;
    }

    public static int computeUInt32SizeNoTag(int value) {
        // Each mask asks whether bits remain above the next 7-bit group; 300 fails the first test
        // but passes the second, so it takes 2 bytes, and a negative int reaches 5.
        if ((value & -128) == 0) {
            return 1;
        }
        if ((value & -16384) == 0) {
            return 2;
        }
        if ((value & -2097152) == 0) {
            return 3;
        }
        return (value & -268435456) == 0 ? 4 : 5;
    }

    public static int computeInt64SizeNoTag(long value) {
        int size = 1;
        // The unsigned shift makes -1 take 10 bytes: nine shifts leave one bit, which fits.
        while ((value & -128L) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public final void writeTag(int fieldNumber, int wireType) {
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    public final void writeUInt64(int fieldNumber, long value) {
        writeTag(fieldNumber, 0);
        writeUInt64NoTag(value);
    }

    public final void writeFixed64(int fieldNumber, long value) {
        writeTag(fieldNumber, 1);
        for (int i = 0; i < 8; i++) {
            write((byte) (value >> (8 * i)));
        }
    }

    public final void writeBytes(int fieldNumber, ByteString value) {
        writeTag(fieldNumber, 2);
        writeUInt32NoTag(value.size());
        value.writeTo(this);
    }

    public final void writeGroupStart(int fieldNumber) {
        writeTag(fieldNumber, 3);
    }

    public final void writeGroupEnd(int fieldNumber) {
        writeTag(fieldNumber, 4);
    }

    public final void writeFixed32(int fieldNumber, int value) {
        writeTag(fieldNumber, 5);
        for (int i = 0; i < 4; i++) {
            write((byte) (value >> (8 * i)));
        }
    }

    public final void writeUInt32NoTag(int value) {
        // Masking to an unsigned long keeps a negative int from sign-extending, so it writes 5
        // bytes, not 10.
        writeUInt64NoTag(value & 0xFFFFFFFFL);
    }

    public final void writeUInt64NoTag(long value) {
        while ((value & -128L) != 0) {
            // Seven bits per byte, low group first, top bit set while more follow: 300 becomes
            // 0xAC then 0x02.
            write((byte) ((value & 127) | 128));
            value >>>= 7;
        }
        write((byte) value);
    }

    public final void writeLazy(byte[] value, int offset, int length) {
        // The whole length is checked before copying, so a write that does not fit leaves buffer
        // and position untouched.
        if (length > this.limit - this.position) {
            throw new IndexOutOfBoundsException(this.position + " + " + length + " > " + this.limit);
        }
        System.arraycopy(value, offset, this.buffer, this.position, length);
        this.position += length;
    }

    private void write(byte value) {
        if (this.position >= this.limit) {
            throw new IndexOutOfBoundsException(this.position + " >= " + this.limit);
        }
        this.buffer[this.position++] = value;
    }

    /** Nothing is held back: every write goes straight into the array. */
    public final void flush() {
    }

    /** Throws when the array was sized larger than what was written. */
    public final void checkNoSpaceLeft() {
        if (this.position != this.limit) {
            throw new IllegalStateException(this.limit - this.position + " bytes left");
        }
    }
}
