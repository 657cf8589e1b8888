package c.g.a.c.j.h;

import java.lang.reflect.Array;
import java.nio.charset.Charset;

import app.strings.StringDecoder;

/**
 * l5 backed by a byte array; these methods read f starting at index 0.
 */
public class j5 extends i5 {
    private static String[] יﾞﹶˋᐧˏʽⁱʿﾞٴᴵˆʿᵔˊ;
    public final byte[] f;

    static {
        String[] encoded = {"ScKit-c693a322aa72a931e04a591523022a08cef87fb4985a456760c5792c1aa01513",
                "ScKit-7cf0ed0635c7c2c147cf67a4ef0ea01f",
                "ScKit-b43c2053ac0855cd80c4ccfa1dcdb3774af6afc70ddca76afc1200bd7e3ceb17"};
        String[] decoded = new String[3];
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        יﾞﹶˋᐧˏʽⁱʿﾞٴᴵˆʿᵔˊ = decoded;
    }

    public j5(byte[] bytes) {
        // Throws NullPointerException on a null array; the array is kept as given, not copied.
        bytes.getClass();
        this.f = bytes;
    }

    @Override
    public byte a(int index) {
        return this.f[index];
    }

    @Override
    public byte b(int index) {
        return this.f[index];
    }

    @Override
    public int d() {
        return this.f.length;
    }

    @Override
    public final l5 e(int beginIndex, int endIndex) {
        int length = l5.D(0, endIndex, d());
        // An empty result is the shared l5.b rather than a new e5.
        if (length == 0) {
            return l5.b;
        }
        return new e5(this.f, 0, length);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof l5)) {
            return false;
        }
        if (d() != ((l5) other).d()) {
            return false;
        }
        // Two sizes of zero are equal without reading any bytes.
        if (d() == 0) {
            return true;
        }
        // Other l5 kinds decide equality through their own equals.
        if (!(other instanceof j5)) {
            return other.equals(this);
        }
        j5 otherString = (j5) other;
        int hash = C();
        int otherHash = otherString.C();
        // A hash of 0 counts as unknown; only two nonzero, different hashes prove inequality
        // without a byte scan.
        if (!(hash == 0 || otherHash == 0 || hash == otherHash)) {
            return false;
        }
        int size = d();
        if (size > otherString.d()) {
            int currentSize = d();
            StringBuilder stringBuilder = new StringBuilder(40);
            stringBuilder.append(Array.get(יﾞﹶˋᐧˏʽⁱʿﾞٴᴵˆʿᵔˊ, 2).toString());
            stringBuilder.append(size);
            stringBuilder.append(currentSize);
            throw new IllegalArgumentException(stringBuilder.toString());
        } else if (size > otherString.d()) {
            int otherSize = otherString.d();
            StringBuilder stringBuilder2 = new StringBuilder(59);
            stringBuilder2.append(Array.get(יﾞﹶˋᐧˏʽⁱʿﾞٴᴵˆʿᵔˊ, 0).toString());
            stringBuilder2.append(0);
            stringBuilder2.append(Array.get(יﾞﹶˋᐧˏʽⁱʿﾞٴᴵˆʿᵔˊ, 1).toString());
            stringBuilder2.append(size);
            stringBuilder2.append(Array.get(יﾞﹶˋᐧˏʽⁱʿﾞٴᴵˆʿᵔˊ, 1).toString());
            stringBuilder2.append(otherSize);
            throw new IllegalArgumentException(stringBuilder2.toString());
        } else {
            byte[] bytes = this.f;
            byte[] otherBytes = otherString.f;
            otherString.F();
            int otherIndex = 0;
            int index = 0;
            // Sizes already match, so both arrays are read over the same count.
            while (index < size) {
                if (bytes[index] != otherBytes[otherIndex]) {
                    return false;
                }
                index++;
                otherIndex++;
            }
            return true;
        }
    }

    @Override
    public final void f(z4 output) {
        ((q5) output).G(this.f, 0, d());
    }

    @Override
    public final String g(Charset charset) {
        // Decodes all d() bytes with the given charset.
        return new String(this.f, 0, d(), charset);
    }

    @Override
    public final boolean i() {
        return i9.b(this.f, 0, d());
    }

    @Override
    public final int s(int h, int offset, int length) {
        return u6.h(h, this.f, 0, length);
    }

    public int F() {
        return 0;
    }
}
