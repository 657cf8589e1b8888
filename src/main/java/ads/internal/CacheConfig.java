/*
 * A generated message holding a long, two strings, a second long and a double, each tracked by a
 * bit in zza. Static setters and clears change a given instance and are reached through
 * NumericRecordBuilder. The class registers one default instance when it loads. dynamicMethod maps
 * request codes to a byte 1, the message schema, a new instance, a new builder or that default
 * instance.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/**
 * Message with presence bits in zza: 1 for zze, 2 for zzf, 4 for zzg, 8 for zzh and 32 for zzj.
 */
public final class CacheConfig extends GeneratedMessage<CacheConfig, NumericRecordBuilder> implements r7 {
    /**
     * The default instance built in the second static block; the clear methods copy its values,
     * and newBuilder starts from it.
     */
    private static final CacheConfig zzk;
    /**
     * Filled once by the first static block and read only by dynamicMethod when it builds the
     * schema.
     */
    private static String[] strings;
    /**
     * Presence bits; the getters return field values whether or not a bit is set, so an unset
     * field reads its default.
     */
    private int zza;
    private long zze;
    private String zzf = "";
    private String zzg = "";
    private long zzh;
    private double zzj;
    private float zzi;

    static {
        String[] encoded = {"ScKit-42df78d4710dc47e1cdc920927193c91", "ScKit-0b102254e3fdb16ce8ac4731c637b284",
                "ScKit-11af668fc9bb501faf865e054afefc3c", "ScKit-6197847f01a8f33c1f24fdd7ec6251fd",
                "ScKit-be5e0f795a5db0fe41fd38b8c96446fa", "ScKit-d64c82526a9783b740c39719fbdfebbe",
                "ScKit-e1c04827e67e546ddc48f6b7f2f5d315",
                "ScKit-f4d20fd35abf379eda525280e129a15679b2396c958b46cb9b335101730420c106cf35938fe3408b2acd96de1f95a36d"};
        // Each slot is filled from the encoded entry at the same index, so the decode order does
        // not matter.
        String[] decoded = new String[8];
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        strings = decoded;
    }

    public static NumericRecordBuilder newBuilder() {
        return (NumericRecordBuilder) zzk.createBuilder();
    }

    static {
        // This block runs after the decoding block, so the strings dynamicMethod reads exist before the
        // default instance is registered.
        CacheConfig cacheConfig = new CacheConfig();
        zzk = cacheConfig;
        GeneratedMessage.registerDefaultInstance(CacheConfig.class, cacheConfig);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Shifted by one: method 1 maps to case 0 and returns byte 1; method 2 and unknown values
        // return null.
        switch (method - 1) {
            case 0:
                // Boxed to a Byte, this is the same 1 every time, whatever fields are set.
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // Index 7 goes first, then indexes 0 to 6 in order.
                return GeneratedMessage.newMessageInfo(zzk, Array.get(strings, 7).toString(), new Object[]{Array.get(strings, 0).toString(), Array.get(strings, 1).toString(), Array.get(strings, 2).toString(), Array.get(strings, 3).toString(), Array.get(strings, 4).toString(), Array.get(strings, 5).toString(), Array.get(strings, 6).toString()});
            case 3:
                // A fresh instance with every field at its default and zza at 0.
                return new CacheConfig();
            case 4:
                return new NumericRecordBuilder(null);
            case 5:
                return zzk;
        }
    }

    public static CacheConfig getDefaultInstance() {
        return zzk;
    }

    public final boolean hasLastUpdated() {
        // With zza = 5 (bits 1 and 4) this is true while hasLimit is false.
        return (this.zza & 1) != 0;
    }

    public final long getLastUpdated() {
        return this.zze;
    }

    public static void setLastUpdated(CacheConfig instance, long value) {
        // Setting the bit and the value together keeps has and get consistent; a value of 0 still
        // counts as present.
        instance.zza |= 1;
        instance.zze = value;
    }

    /**
     * Returns "" until setName runs.
     */
    public final String getName() {
        return this.zzf;
    }

    public static void setName(CacheConfig instance, String value) {
        // Throws NullPointerException on null before the bit or the field changes.
        value.getClass();
        instance.zza |= 2;
        instance.zzf = value;
    }

    public final boolean hasPath() {
        return (this.zza & 4) != 0;
    }

    public final String getPath() {
        return this.zzg;
    }

    /**
     * Same null rejection as setName: the NullPointerException comes before the bit or the field
     * changes.
     */
    public static void setPath(CacheConfig instance, String value) {
        value.getClass();
        instance.zza |= 4;
        instance.zzg = value;
    }

    public static void clearPath(CacheConfig instance) {
        // -5 is ~4, so only bit 4 is cleared; the field takes the default instance's value.
        instance.zza &= -5;
        // Copying from zzk rather than writing a literal keeps the cleared value equal to whatever
        // the default instance holds.
        instance.zzg = zzk.zzg;
    }

    public final boolean hasLimit() {
        return (this.zza & 8) != 0;
    }

    public final long getLimit() {
        return this.zzh;
    }

    public static void setLimit(CacheConfig instance, long value) {
        instance.zza |= 8;
        instance.zzh = value;
    }

    public static void clearLimit(CacheConfig instance) {
        // -9 is ~8, so only bit 8 is cleared.
        instance.zza &= -9;
        // Resets to 0 directly, the value a new instance starts with.
        instance.zzh = 0;
    }

    public final boolean hasWeight() {
        // With zza = 40 (8 + 32), both hasWeight and hasLimit are true.
        return (this.zza & 32) != 0;
    }

    public final double getWeight() {
        return this.zzj;
    }

    public static void setWeight(CacheConfig instance, double value) {
        instance.zza |= 32;
        instance.zzj = value;
    }

    public static void clearWeight(CacheConfig instance) {
        // -33 is ~32, so only bit 32 is cleared.
        instance.zza &= -33;
        // Clears only bit 32 and leaves the other presence bits, so 41 becomes 9.
        instance.zzj = 0.0d;
    }
}
