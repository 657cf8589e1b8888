/*
 * Immutable lookup key pairing a containing type, matched by identity, with a field number, for
 * use in hash-based extension maps.
 */
package ads.internal;

/** Looks an extension up by the message it extends and its field number. */
public final class ExtensionKey {
    public final Object containingType;
    public final int fieldNumber;

    public ExtensionKey(Object containingType, int fieldNumber) {
        this.containingType = containingType;
        this.fieldNumber = fieldNumber;
    }

    @Override
    public final int hashCode() {
        // Identity hash keeps hashCode consistent with the == test in equals; with identity hash 3
        // and field 5 the result is 3 * 65535 + 5 = 196610.
        return (System.identityHashCode(this.containingType) * 65535) + this.fieldNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ExtensionKey)) {
            return false;
        }
        ExtensionKey other = (ExtensionKey) obj;
        return this.containingType == other.containingType && this.fieldNumber == other.fieldNumber;
    }
}
