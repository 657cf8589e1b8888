/*
 * Immutable value pairing a ScanSource with a ScanItemBase, made directly or through the nested
 * Builder, whose build passes its two fields to the constructor. Equality and hashing treat null
 * fields as ordinary values, and toString wraps the two parts in three text fragments decoded once
 * at class load.
 */
package app.scan.model;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class ScanBinding extends ScanBindingBase {
    private static String[] strings;

    public final ScanBindingBase.ScanSource source;

    public final ScanItemBase item;

    public ScanBinding(final ScanBindingBase.ScanSource source, final ScanItemBase item) {
        this.source = source;
        this.item = item;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with null
        // counting as 0; with both fields null the result is 1000003 squared wrapped to int, which
        // is -721379959.
        int h = 1;
        h *= 1000003;
        h ^= this.source == null ? 0 : this.source.hashCode();
        h *= 1000003;
        h ^= this.item == null ? 0 : this.item.hashCode();
        return h;
    }

    @Override
    public ScanItemBase getItem() {
        return this.item;
    }

    @Override
    public ScanBindingBase.ScanSource getSource() {
        return this.source;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ScanBindingBase) {
            final ScanBindingBase that = (ScanBindingBase) o;
            // Reads the other side through its getters, so any ScanBindingBase with an equal
            // source and item matches, not only this class.
            return (this.source == null ? that.getSource() == null : this.source.equals(that.getSource())) && (this.item == null ? that.getItem() == null : this.item.equals(that.getItem()));
        }
        return false;
    }

    @Override
    public String toString() {
        return Array.get(ScanBinding.strings, 0).toString() + this.source
                + Array.get(ScanBinding.strings, 1).toString() + this.item
                + Array.get(ScanBinding.strings, 2).toString();
    }

    static {
        final String[] encoded = {"ScKit-43dd2a4ff661c6629b4fe80cbc268a14d993ed9d50b88e9bf3bb49d0a35199ca",
                "ScKit-22f47ae387f5fcfb5ff48f04c48913df237feca89f302eddd6f6ae8ecb315a7c",
                "ScKit-4ceedc94d2e9e5efde7e0700fe146f9b"};
        final String[] decoded = new String[3];
        // Each slot is written on its own, so the decode order does not matter; the array is
        // published to strings only once it is full.
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        ScanBinding.strings = decoded;
    }

    public static final class Builder extends ScanBindingBase.Builder {
        public ScanBindingBase.ScanSource source;

        public ScanItemBase item;

        @Override
        public ScanBindingBase.Builder setItem(final ScanItemBase item) {
            this.item = item;
            return this;
        }

        @Override
        public ScanBindingBase.Builder setSource(final ScanBindingBase.ScanSource source) {
            this.source = source;
            return this;
        }

        @Override
        public ScanBindingBase build() {
            // Builder fields left unset arrive as null, and each call makes a fresh binding from
            // the current values.
            return new ScanBinding(this.source, this.item);
        }

    }

}
