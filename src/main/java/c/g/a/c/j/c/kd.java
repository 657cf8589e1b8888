/*
 * Stores a list of raw wire-format fields as parallel arrays: c_4 holds tags, d the matching
 * values, b the count in use, f a mutable flag and e a cached size. a() concatenates two lists
 * into a new mutable one; e() and b() write each field to a ce writer, in stored or reversed order
 * depending on writer.L(); g() and i() compute and cache the encoded size; equals and hashCode
 * depend on count, tag order and value order. The shared instance a is empty and immutable.
 */
package c.g.a.c.j.c;

import java.util.Arrays;

import ads.internal.ByteString;
import ads.internal.IndentedBuilder;
import ads.internal.InvalidProtocolException;
import ads.internal.OutputWriter;
import ads.internal.ProtoException;

public final class kd {
    private static String[] strings;
    public static final kd a = new kd(0, new int[0], new Object[0], false);
    /**
     * -1 means not yet computed; g() and i() fill it, and later calls return it unchanged.
     */
    public int e = -1;
    public int b;
    public int[] c_4;
    public Object[] d;
    public boolean f;

    public kd() {
        this(0, new int[8], new Object[8], true);
    }

    /**
     * The arrays are kept as given; b must not exceed their length.
     */
    public kd(int count, int[] tags, Object[] values, boolean mutable) {
        this.b = count;
        this.c_4 = tags;
        this.d = values;
        this.f = mutable;
    }

    /**
     * Example: first with 2 fields and second with 3 gives count 5; first's tags fill slots 0 and
     * 1, and second's are copied into slots 2 to 4. The result is mutable and sized exactly,
     * whatever the inputs' flags.
     */
    public static kd a(kd first, kd second) {
        int count = first.b + second.b;
        int[] tags = Arrays.copyOf(first.c_4, count);
        System.arraycopy(second.c_4, 0, tags, first.b, second.b);
        Object[] values = Arrays.copyOf(first.d, count);
        System.arraycopy(second.d, 0, values, first.b, second.b);
        return new kd(count, tags, values, true);
    }

    public static void d(int tag, Object value, ce writer) throws ProtoException {
        // The low 3 bits are the wire type and the rest the field number; tag 26 is field 3, type
        // 2, so its value must be a ByteString.
        int field = tag >>> 3;
        switch(tag & 7) {
        case 0:
            writer.t(field, (Long) value);
            break;
        case 1:
            writer.k(field, (Long) value);
            break;
        case 2:
            writer.D(field, (ByteString) value);
            break;
        case 3:
            // A group writes its start and end markers around the nested set, with B and F swapped
            // when L() is not oa.e_2.l, and the nested set follows the same direction rule.
            if(writer.L() == oa.e_2.l) {
                writer.B(field);
                ((kd) value).e(writer);
                writer.F(field);
            } else {
                writer.F(field);
                ((kd) value).e(writer);
                writer.B(field);
            }
            break;
        case 5:
            writer.c(field, (Integer) value);
            break;
        default:
            // Wire types 4, 6 and 7 throw here.
            throw new RuntimeException(InvalidProtocolException.createFailure());
        }
    }

    public static kd h() {
        return a;
    }

    public final void b(ce writer) throws ProtoException {
        int i;
        // Here the reverse order is chosen for oa.e_2.m, while e() reverses for anything other
        // than oa.e_2.l.
        if(writer.L() == oa.e_2.m) {
            for(i = this.b - 1; i >= 0; --i) {
                writer.g(this.c_4[i] >>> 3, this.d[i]);
            }
        } else {
            for(i = 0; i < this.b; ++i) {
                writer.g(this.c_4[i] >>> 3, this.d[i]);
            }
        }
    }

    public final void c(StringBuilder builder, int indent) {
        for(int i = 0; i < this.b; ++i) {
            IndentedBuilder.printField(builder, indent, String.valueOf(this.c_4[i] >>> 3), this.d[i]);
        }
    }

    public final void e(ce writer) throws ProtoException {
        if(this.b != 0) {
            int i;
            if(writer.L() == oa.e_2.l) {
                for(i = 0; i < this.b; ++i) {
                    d(this.c_4[i], this.d[i], writer);
                }
            } else {
                for(i = this.b - 1; i >= 0; --i) {
                    d(this.c_4[i], this.d[i], writer);
                }
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other == null) {
            return false;
        }
        if(!(other instanceof kd)) {
            return false;
        }
        kd unknownFieldSet = (kd) other;
        int count = this.b;
        // Equal only with the same count, the same tags in the same order, and values that match
        // by equals; values must be non-null because equals is called on them.
        if(count == unknownFieldSet.b) {
            int[] selfTags = this.c_4;
            int[] otherTags = unknownFieldSet.c_4;
            boolean tagsMatch = true;

            for(int i = 0; i < count; ++i) {
                if(selfTags[i] != otherTags[i]) {
                    tagsMatch = false;
                    break;
                }
            }

            if(tagsMatch) {
                Object[] selfValues = this.d;
                Object[] otherValues = unknownFieldSet.d;
                int valueCount = this.b;
                boolean valuesMatch = true;

                for(int i = 0; i < valueCount; ++i) {
                    if(!selfValues[i].equals(otherValues[i])) {
                        valuesMatch = false;
                        break;
                    }
                }

                return valuesMatch;
            }
            return false;
        }
        return false;
    }

    public final void f() {
        this.f = false;
    }

    public final int g() {
        int memoizedSize = this.e;
        if(memoizedSize != -1) {
            return memoizedSize;
        }
        memoizedSize = 0;

        for(int i = 0; i < this.b; ++i) {
            int tag = this.c_4[i];
            int field = tag >>> 3;
            switch(tag & 7) {
            case 0:
                memoizedSize += OutputWriter.computeTagSize(field) + OutputWriter.computeInt64SizeNoTag((Long) this.d[i]);
                break;
            case 1:
                // Types 1 and 5 have fixed 8-byte and 4-byte bodies after the tag.
                memoizedSize += OutputWriter.computeTagSize(field) + 8;
                break;
            case 2:
                memoizedSize += OutputWriter.computeTagSize(field) + OutputWriter.computeInt32SizeNoTag(((ByteString) this.d[i]).size()) + ((ByteString) this.d[i]).size();
                break;
            case 3:
                // A group counts its tag twice, once for the start and once for the end, plus the
                // nested set's own cached size.
                memoizedSize += (OutputWriter.computeTagSize(field) << 1) + ((kd) this.d[i]).g();
                break;
            case 5:
                memoizedSize += OutputWriter.computeTagSize(field) + 4;
                break;
            default:
                throw new IllegalStateException(InvalidProtocolException.createFailure());
            }
        }

        this.e = memoizedSize;
        return memoizedSize;
    }

    @Override
    public final int hashCode() {
        int count = this.b;
        int[] tags = this.c_4;
        int tagsHash = 17;
        for(int i = 0; i < count; ++i) {
            tagsHash = 31 * tagsHash + tags[i];
        }

        Object[] values = this.d;
        int valueCount = this.b;
        int valuesHash = 17;
        for(int i = 0; i < valueCount; ++i) {
            valuesHash = 31 * valuesHash + values[i].hashCode();
        }

        // An empty set gives ((527 + 0) * 31 + 17) * 31 + 17 = 506991.
        return ((527 + count) * 31 + tagsHash) * 31 + valuesHash;
    }

    /**
     * Sizes every value as a ByteString. It shares the cache e with g(), so whichever runs first fixes
     * the result for both.
     */
    public final int i() {
        int memoizedSize = this.e;
        if(memoizedSize != -1) {
            return memoizedSize;
        }
        memoizedSize = 0;

        for(int i = 0; i < this.b; ++i) {
            // A message-set item: its start and end tags, the field number, the bytes.
            memoizedSize += OutputWriter.computeTagSize(1) * 2 + OutputWriter.computeTagSize(2) + OutputWriter.computeInt32SizeNoTag(this.c_4[i] >>> 3)
                    + OutputWriter.computeTagSize(3) + OutputWriter.computeInt32SizeNoTag(((ByteString) this.d[i]).size()) + ((ByteString) this.d[i]).size();
        }

        this.e = memoizedSize;
        return memoizedSize;
    }
}
