package c.g.a.c.j.h;

import java.lang.reflect.Array;
import java.util.List;

import app.strings.StringDecoder;

public final class f2 extends l6<f2, e2> implements r7 {
    private static String[] decodedStrings;
    private r6 zza;
    private r6 zze;
    private t6<n1> zzf;
    private t6<h2> zzg;
    private static final f2 zzh;

    /**
     * All four lists start from l6 defaults. The mutators below copy them into mutable lists on
     * their first write.
     */
    public f2() {
        this.zza = l6.m();
        this.zze = l6.m();
        this.zzf = l6.o();
        this.zzg = l6.o();
    }

    public static e2 G() {
        return (e2) f2.zzh.q();
    }

    public static f2 H() {
        return f2.zzh;
    }

    /**
     * Returns the same default instance as H().
     */
    public static f2 I() {
        return f2.zzh;
    }

    /**
     * Copies zza into a mutable list only if it is not one already, then appends every value. L
     * does the same for zze.
     */
    public static void J(final f2 message, final Iterable values) {
        final r6 current = message.zza;
        if (!current.zza()) {
            message.zza = l6.n(current);
        }
        t4.j(values, message.zza);
    }

    /**
     * Assigns a fresh list instead of clearing in place, so the previous list is left unchanged.
     */
    public static void K(final f2 message) {
        message.zza = l6.m();
    }

    public static void L(final f2 message, final Iterable values) {
        final r6 current = message.zze;
        if (!current.zza()) {
            message.zze = l6.n(current);
        }
        t4.j(values, message.zze);
    }

    public static void M(final f2 message) {
        message.zze = l6.m();
    }

    public static void N(final f2 message, final Iterable values) {
        message.S();
        t4.j(values, message.zzf);
    }

    // Copies the list into a mutable one if it is not mutable yet.
    public final void S() {
        final t6<n1> current = this.zzf;
        if (!current.zza()) {
            this.zzf = l6.p(current);
        }
    }

    /**
     * Returns the field itself. Once S() replaces it with a copy, a list obtained earlier no
     * longer reflects later changes.
     */
    public final List<n1> A() {
        return this.zzf;
    }

    public final int B() {
        return this.zzf.size();
    }

    public final n1 C(final int index) {
        return this.zzf.get(index);
    }

    /**
     * S() must run first so that the removal acts on the mutable copy held in zzf.
     */
    public static void O(final f2 message, final int index) {
        message.S();
        message.zzf.remove(index);
    }

    public static void P(final f2 message, final Iterable values) {
        message.T();
        t4.j(values, message.zzg);
    }

    // Copies the list into a mutable one if it is not mutable yet.
    public final void T() {
        final t6<h2> current = this.zzg;
        if (!current.zza()) {
            this.zzg = l6.p(current);
        }
    }

    public final List<h2> D() {
        return this.zzg;
    }

    public final int E() {
        return this.zzg.size();
    }

    public final h2 F(final int index) {
        return this.zzg.get(index);
    }

    public static void R(final f2 message, final int index) {
        message.T();
        message.zzg.remove(index);
    }

    // Dispatches on (method - 1): 0 = initialized flag, 2 = message info, 3 = new instance,
    // 4 = new builder, 5 = default instance; everything else yields null.
    @Override
    public final Object v(final int method, final Object input, final Object extra) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // n1.class follows string 2 and h2.class follows string 3. These match the element
                // types of zzf and zzg, so keep each pairing together.
                return l6.u(f2.zzh, Array.get(decodedStrings, 4).toString(), new Object[] {
                        Array.get(decodedStrings, 0).toString(),
                        Array.get(decodedStrings, 1).toString(),
                        Array.get(decodedStrings, 2).toString(), n1.class,
                        Array.get(decodedStrings, 3).toString(), h2.class });
            }
            case 3: {
                return new f2();
            }
            case 4: {
                return new e2(null);
            }
            case 5: {
                return f2.zzh;
            }
        }
        return null;
    }

    public final List<Long> w() {
        return this.zza;
    }

    public final int x() {
        return this.zza.size();
    }

    public final List<Long> y() {
        return this.zze;
    }

    public final int z() {
        return this.zze.size();
    }

    static {
        final String[] encoded = {"ScKit-42df78d4710dc47e1cdc920927193c91", "ScKit-0b102254e3fdb16ce8ac4731c637b284",
                "ScKit-11af668fc9bb501faf865e054afefc3c", "ScKit-6197847f01a8f33c1f24fdd7ec6251fd",
                "ScKit-297b0a9c1f3c0b5048c44e3c42df82fcddf01fa608520261c5beca2eb7845dc3"};
        final String[] decoded = new String[5];
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decodedStrings = decoded;
        // Built only after decoding finishes. G() produces builders from this instance through
        // q().
        zzh = new f2();
        l6.t(f2.class, f2.zzh);
    }
}
