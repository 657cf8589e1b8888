package ads.internal;

/**
 * A ByteArrayCopier that copies a range into a new byte array.
 */
public final class ByteSlicer2 implements ByteArrayCopier
{
    public ByteSlicer2(ByteIterator iterator)
    {
    }

    /**
     * Returns a new array of length bytes taken from offset. Bad ranges throw from the allocation
     * or System.arraycopy.
     */
    @Override
    public final byte[] copyFrom(byte[] source, int offset, int length)
    {
        byte[] tempCopy = new byte[length];
        System.arraycopy(source, offset, tempCopy, 0, length);
        return tempCopy;
    }
}
