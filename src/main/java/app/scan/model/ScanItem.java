/*
 * Immutable record of twelve scan attributes, an Integer code and eleven strings, created by its
 * constructor or by the nested Builder, whose public fields collect values and whose build hands
 * them over in constructor order. Every getter returns its field as stored, with null allowed
 * throughout. hashCode and equals cover all twelve fields in declaration order, so equal items
 * hash alike whichever ScanItemBase implementation they come from. toString interleaves the fields
 * with thirteen text fragments that the static initializer decodes once into the shared strings
 * array.
 */
package app.scan.model;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class ScanItem extends ScanItemBase {
    /**
     * Holds the thirteen decoded fragments read by toString; class initialization fills it, and
     * that completes before any constructor can run.
     */
    private static String[] strings;

    public final Integer code;

    public final String name;

    public final String kind;

    public final String path;

    public final String region;

    public final String type;

    public final String version;

    public final String label;

    public final String hash;

    public final String token;

    public final String origin;

    public final String summary;

    /**
     * Twelve parameters, ten of them String, so positional callers must keep this exact order; a
     * swap still compiles and silently moves data between fields. No value is checked, so nulls
     * are stored as given.
     */
    public ScanItem(final Integer code, final String name, final String kind, final String path,
            final String region, final String type, final String version, final String label,
            final String hash, final String token, final String origin, final String summary) {
        this.code = code;
        this.name = name;
        this.kind = kind;
        this.path = path;
        this.region = region;
        this.type = type;
        this.version = version;
        this.label = label;
        this.hash = hash;
        this.token = token;
        this.origin = origin;
        this.summary = summary;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public String getKind() {
        return this.kind;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public String getOrigin() {
        return this.origin;
    }

    @Override
    public String getSummary() {
        return this.summary;
    }

    @Override
    public String getToken() {
        return this.token;
    }

    @Override
    public String getRegion() {
        return this.region;
    }

    @Override
    public int hashCode() {
        // Twelve rounds of multiplying by 1000003 and then XOR-ing the field hash, with null
        // counting as 0, and int overflow simply wraps. For code 7 the first round gives 1000003,
        // XOR 7 yields 1000004, and the next multiplication already passes the int range.
        int h = 1;
        h *= 1000003;
        h ^= this.code == null ? 0 : this.code.hashCode();
        h *= 1000003;
        h ^= this.name == null ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= this.kind == null ? 0 : this.kind.hashCode();
        h *= 1000003;
        h ^= this.path == null ? 0 : this.path.hashCode();
        h *= 1000003;
        h ^= this.region == null ? 0 : this.region.hashCode();
        h *= 1000003;
        h ^= this.type == null ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= this.version == null ? 0 : this.version.hashCode();
        h *= 1000003;
        h ^= this.label == null ? 0 : this.label.hashCode();
        h *= 1000003;
        h ^= this.hash == null ? 0 : this.hash.hashCode();
        h *= 1000003;
        h ^= this.token == null ? 0 : this.token.hashCode();
        h *= 1000003;
        h ^= this.origin == null ? 0 : this.origin.hashCode();
        h *= 1000003;
        h ^= this.summary == null ? 0 : this.summary.hashCode();
        return h;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Any other type falls through to false, and so does null, because instanceof is false for
        // null.
        if (o instanceof ScanItemBase) {
            final ScanItemBase that = (ScanItemBase) o;
            // Fields are compared in declaration order, and evaluation stops at the first
            // mismatch. code is compared with equals rather than ==, so two separately boxed
            // Integer values such as 1000 still match. Because the other side is read through its
            // getters, another ScanItemBase subclass with the same values also counts as equal.
            return (this.code == null ? that.getCode() == null : this.code.equals(that.getCode()))
                    && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
                    && (this.kind == null ? that.getKind() == null : this.kind.equals(that.getKind()))
                    && (this.path == null ? that.getPath() == null : this.path.equals(that.getPath()))
                    && (this.region == null ? that.getRegion() == null : this.region.equals(that.getRegion()))
                    && (this.type == null ? that.getType() == null : this.type.equals(that.getType()))
                    && (this.version == null ? that.getVersion() == null : this.version.equals(that.getVersion()))
                    && (this.label == null ? that.getLabel() == null : this.label.equals(that.getLabel()))
                    && (this.hash == null ? that.getHash() == null : this.hash.equals(that.getHash()))
                    && (this.token == null ? that.getToken() == null : this.token.equals(that.getToken()))
                    && (this.origin == null ? that.getOrigin() == null : this.origin.equals(that.getOrigin()))
                    && (this.summary == null ? that.getSummary() == null : this.summary.equals(that.getSummary()));
        }
        return false;
    }

    @Override
    public String getHash() {
        return this.hash;
    }

    @Override
    public Integer getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        // Fragment i comes before field i and fragment 12 closes the text, so adding a field means
        // adding a fragment and shifting the later indices; null fields print as the word null.
        return Array.get(ScanItem.strings, 0).toString() + this.code
                + Array.get(ScanItem.strings, 1).toString() + this.name
                + Array.get(ScanItem.strings, 2).toString() + this.kind
                + Array.get(ScanItem.strings, 3).toString() + this.path
                + Array.get(ScanItem.strings, 4).toString() + this.region
                + Array.get(ScanItem.strings, 5).toString() + this.type
                + Array.get(ScanItem.strings, 6).toString() + this.version
                + Array.get(ScanItem.strings, 7).toString() + this.label
                + Array.get(ScanItem.strings, 8).toString() + this.hash
                + Array.get(ScanItem.strings, 9).toString() + this.token
                + Array.get(ScanItem.strings, 10).toString() + this.origin
                + Array.get(ScanItem.strings, 11).toString() + this.summary
                + Array.get(ScanItem.strings, 12).toString();
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public String getPath() {
        return this.path;
    }

    static {
        final String[] encoded = {"ScKit-70d14e5e49e33db9ac89b9e5bc3ec52ff657ad09a8b5274dfcdb84bbc2168b15",
                "ScKit-0bd280b57331143408ccc15beb306ef3", "ScKit-01d064cc962c02c319322fdddb3028a4",
                "ScKit-ab7fe59d5461a8441751ce493e92d8c3", "ScKit-fd037d3d093cab7f3edc079deda3a38d",
                "ScKit-d605d95a59833eabda4df88a01e8d01c", "ScKit-e13574230ed8c95d05a05254ba183716",
                "ScKit-ce43b7e728b8b129c84d0b7a254c0db4", "ScKit-d3759832fdde2e22f2faabd9cbbf5215",
                "ScKit-9f24ffeaa87b260cfd0a2204bb5cdb1c", "ScKit-d419855fec16a83e698e739c3510f2ff",
                "ScKit-929f147f89b6e34107aebac83f563fdbf2f3e09f98ef09288c74078c1029b4a7",
                "ScKit-4ceedc94d2e9e5efde7e0700fe146f9b"};
        // Sized 13 to match the fragment indices used by toString; the scattered write order is
        // harmless because each line fills a distinct slot and the array is assigned to strings
        // only after the last one.
        final String[] decoded = new String[13];
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[10] = StringDecoder.decode(encoded[10]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        decoded[11] = StringDecoder.decode(encoded[11]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[12] = StringDecoder.decode(encoded[12]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[9] = StringDecoder.decode(encoded[9]);
        ScanItem.strings = decoded;
    }

    /**
     * Mutable collector whose fields start null and may also be set directly, since they are
     * public. Setters return the builder for chaining, and calling one twice keeps the last value.
     */
    public static final class Builder extends ScanItemBase.Builder {
        public Integer code;

        public String name;

        public String kind;

        public String path;

        public String region;

        public String type;

        public String version;

        public String label;

        public String hash;

        public String token;

        public String origin;

        public String summary;

        /**
         * No setter validates its argument; each one assigns a single field and returns this typed
         * as the base Builder, so chained calls see only ScanItemBase.Builder methods.
         */
        @Override
        public ScanItemBase.Builder setPath(final String path) {
            this.path = path;
            return this;
        }

        @Override
        public ScanItemBase.Builder setName(final String name) {
            this.name = name;
            return this;
        }

        @Override
        public ScanItemBase.Builder setLabel(final String label) {
            this.label = label;
            return this;
        }

        @Override
        public ScanItemBase.Builder setVersion(final String version) {
            this.version = version;
            return this;
        }

        @Override
        public ScanItemBase.Builder setCode(final Integer code) {
            this.code = code;
            return this;
        }

        @Override
        public ScanItemBase.Builder setType(final String type) {
            this.type = type;
            return this;
        }

        @Override
        public ScanItemBase.Builder setToken(final String token) {
            this.token = token;
            return this;
        }

        @Override
        public ScanItemBase.Builder setHash(final String hash) {
            this.hash = hash;
            return this;
        }

        @Override
        public ScanItemBase.Builder setRegion(final String region) {
            this.region = region;
            return this;
        }

        @Override
        public ScanItemBase.Builder setKind(final String kind) {
            this.kind = kind;
            return this;
        }

        @Override
        public ScanItemBase.Builder setSummary(final String summary) {
            this.summary = summary;
            return this;
        }

        @Override
        public ScanItemBase.Builder setOrigin(final String origin) {
            this.origin = origin;
            return this;
        }

        @Override
        public ScanItemBase build() {
            // Passes values in the constructor's parameter order and leaves the builder unchanged,
            // so repeated calls give separate but equal items.
            return new ScanItem(this.code, this.name, this.kind, this.path, this.region, this.type, this.version, this.label, this.hash, this.token, this.origin, this.summary);
        }

    }

}
