/*
 * Owns a fixed-size byte array and an OutputWriter over it; build() flushes the writer and returns
 * the array wrapped as a ByteArray.
 */
package ads.internal;

public final class OutputBuffer {
    public final OutputWriter output;


    public final byte[] data;

    public final ByteString build() {
        this.output.flush();
        return new ByteArray(this.data);
    }

    public OutputBuffer(int size, ByteIterator breq) {
        this.data = new byte[size];
        this.output = OutputWriter.wrap(this.data);
    }

    public final OutputWriter getOutput() {
        return this.output;
    }

    private static String[] string;
}
