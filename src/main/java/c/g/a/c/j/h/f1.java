package c.g.a.c.j.h;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class f1 extends l6<f1, e1> implements r7 {
    private static String[] decodedStrings;
    private int zza;
    private String zze;
    private String zzf;
    private static final f1 zzg;

    /**
     * Both strings start out empty rather than null.
     */
    public f1() {
        this.zze = "";
        this.zzf = "";
    }

    public final String w() {
        return this.zze;
    }

    public final String x() {
        return this.zzf;
    }

    public static f1 y() {
        return f1.zzg;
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
                // Index 3 goes first, followed by indices 0 to 2 in order. Keep these positions in
                // step with the decode array below.
                return l6.u(f1.zzg, Array.get(decodedStrings, 3).toString(), new Object[] {
                        Array.get(decodedStrings, 0).toString(),
                        Array.get(decodedStrings, 1).toString(),
                        Array.get(decodedStrings, 2).toString() });
            }
            case 3: {
                return new f1();
            }
            case 4: {
                return new e1(null);
            }
            case 5: {
                return f1.zzg;
            }
        }
        return null;
    }

    static {
        final String[] encoded = {"ScKit-42df78d4710dc47e1cdc920927193c91", "ScKit-0b102254e3fdb16ce8ac4731c637b284",
                "ScKit-11af668fc9bb501faf865e054afefc3c",
                "ScKit-a480607118376b85fdacad25f4e742cadcf3078d0c19f5eed8a89f87799722f4"};
        final String[] decoded = new String[4];
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decodedStrings = decoded;
        // Built only after every string is decoded. It is registered with l6 once, and both y()
        // and case 5 return this same object.
        zzg = new f1();
        l6.t(f1.class, f1.zzg);
    }
}
