/*
 * Holds a required list of ScanEntry objects and delegates equality, hashing and the middle of
 * toString to that list, with toString bracketing it between two fragments decoded at class load.
 */
package app.scan.model;

import java.lang.reflect.Array;
import java.util.List;

import app.strings.StringDecoder;

public final class ScanResultList extends ScanResultListBase {
    private static String[] strings;

    public final List<ScanEntry> items;

    public ScanResultList(final List<ScanEntry> items) {
        // A null list fails here with a decoded message, so later methods can use items without
        // checks; the reference is kept as passed, so changes the caller makes to the list show
        // through.
        if (items == null)
            throw new NullPointerException(Array.get(ScanResultList.strings, 0).toString());
        this.items = items;
    }

    @Override
    public int hashCode() {
        // Mixes in only the list hash: under the List contract an empty list hashes to 1, giving
        // 1000003 XOR 1, which is 1000002.
        return 1000003 ^ this.items.hashCode();
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ScanResultListBase) {
            final ScanResultListBase that = (ScanResultListBase) o;
            return this.items.equals(that.getItems());
        }
        return false;
    }

    @Override
    public List<ScanEntry> getItems() {
        return this.items;
    }

    @Override
    public String toString() {
        return Array.get(ScanResultList.strings, 1).toString() + this.items
                + Array.get(ScanResultList.strings, 2).toString();
    }

    static {
        final String[] encoded = {"ScKit-03564691942a0a978b67df64c94f0a687cf41b734b71cc317c3a369c286f74df",
                "ScKit-a9d54f89308b4899936c703f5a2814ae9e94e61097d236e423fc7f8042220f11",
                "ScKit-4ceedc94d2e9e5efde7e0700fe146f9b"};
        final String[] decoded = new String[3];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        ScanResultList.strings = decoded;
    }

}
