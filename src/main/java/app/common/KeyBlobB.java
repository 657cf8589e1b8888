/*
 * Byte holder for ModuleLoader: the constructor array goes to CachedBytes, is kept as a field and
 * is returned unchanged by computeBytes.
 */
package app.common;

/**
 * Certificate token kept by ModuleLoader. Its full bytes are not in the sources, so it holds the
 * bytes it is built from.
 */
final class KeyBlobB extends CachedBytes {
    public final byte[] bytes;

    KeyBlobB(byte[] bytes) {
        super(bytes);
        this.bytes = bytes;
    }

    @Override
    public final byte[] computeBytes() {
        return bytes;
    }
}
