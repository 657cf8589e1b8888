/*
 * Wraps a byte array with a position, a limit and a pending count; consumeLimit returns the limit,
 * sets it to 0 and moves the position into pending.
 */
package ads.internal;

public final class ByteLimitReader extends ZigZag {
    public final byte[] buffer;
    public int position;
    public int limit;
    public int pending;

    public ByteLimitReader(byte[] data, int start, int i2, boolean z, StringHolder reader) {
        super(null);
        this.limit = Integer.MAX_VALUE;
        this.buffer = data;
        this.position = 0;
    }

    /**
     * For example, position 3 and pending 2 become pending 5 and position 0; with both at 0,
     * pending stays 0.
     */
    public final int consumeLimit(int position) {
        int previousLimit = this.limit;
        this.limit = 0;
        this.position += this.pending;
        if (this.position > 0) {
            this.pending = this.position;
            this.position = 0;
        } else {
            this.pending = 0;
        }
        return previousLimit;
    }
}
