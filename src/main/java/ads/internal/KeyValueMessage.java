/*
 * A message carrying two strings, read through getKey and getValue. Its static block decodes four
 * strings, then builds and registers the default instance. dynamicMethod serves the base class's
 * numbered requests with that default, new instances and new EventBatchBuilder builders. The
 * message info takes one decoded string as its info and the other three as its objects.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class KeyValueMessage extends GeneratedMessage<KeyValueMessage, EventBatchBuilder> implements r7 {
    private static String[] decodedStrings;
    private int zza;
    private String zze;
    private String zzf;
    private static final KeyValueMessage zzg;

    /**
     * Both strings start out empty rather than null.
     */
    public KeyValueMessage() {
        this.zze = "";
        this.zzf = "";
    }

    public final String getKey() {
        return this.zze;
    }

    public final String getValue() {
        return this.zzf;
    }

    public static KeyValueMessage getDefaultInstance() {
        return KeyValueMessage.zzg;
    }

    // Dispatches on (method - 1): 0 = initialized flag, 2 = message info, 3 = new instance,
    // 4 = new builder, 5 = default instance; everything else yields null.
    @Override
    public final Object dynamicMethod(final int method, final Object input, final Object extra) {
        switch (method - 1) {
            case 0: {
                // Byte 1 lets the base isInitialized go on to the schema check.
                return (byte) 1;
            }
            case 2: {
                // Index 3 goes first, followed by indices 0 to 2 in order. Keep these positions in
                // step with the decode array below.
                return GeneratedMessage.newMessageInfo(KeyValueMessage.zzg, Array.get(decodedStrings, 3).toString(), new Object[] {
                        Array.get(decodedStrings, 0).toString(),
                        Array.get(decodedStrings, 1).toString(),
                        Array.get(decodedStrings, 2).toString() });
            }
            case 3: {
                // Each new instance is separate from zzg, so changing one never touches the
                // default.
                return new KeyValueMessage();
            }
            case 4: {
                return new EventBatchBuilder(null);
            }
            case 5: {
                return KeyValueMessage.zzg;
            }
        }
        // Request 2 (case 1), request 7 and any other code end up here and return null.
        return null;
    }

    static {
        final String[] encoded = {"ScKit-42df78d4710dc47e1cdc920927193c91", "ScKit-0b102254e3fdb16ce8ac4731c637b284",
                "ScKit-11af668fc9bb501faf865e054afefc3c",
                "ScKit-a480607118376b85fdacad25f4e742cadcf3078d0c19f5eed8a89f87799722f4"};
        final String[] decoded = new String[4];
        // Decoding runs out of index order, but each result is stored at its own index, which the
        // message info positions rely on.
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decodedStrings = decoded;
        // Built only after every string is decoded. It is registered once, and both getDefaultInstance()
        // and case 5 return this same object.
        zzg = new KeyValueMessage();
        GeneratedMessage.registerDefaultInstance(KeyValueMessage.class, KeyValueMessage.zzg);
    }
}
