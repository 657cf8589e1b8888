/*
 * Builds two string tables of equal length once, at class initialization. Twenty-six encoded
 * literals are decoded into decodedStrings, and keys and values are then filled by index from that
 * array, so the static initializers must keep their textual order. Both public tables end up with
 * fourteen entries each. decodedStrings stays referenced after initialization, and since toString
 * on a String returns the same object, both public arrays point at its elements rather than at new
 * strings.
 */
package app.analytics.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class LookupStrings {
    // Declared first: keys and values are read from it during class initialization.
    private static String[] decodedStrings = new String[]{StringDecoder.decode("ScKit-63ae5f113e450ba5cdf4b54037cc9b477c0c5d4b134ea013c009109ea9892474"), StringDecoder.decode("ScKit-bc0ee3d5a6b66f197991a0ac420e128d"), StringDecoder.decode("ScKit-a767761e79f710a5cf4ed5ecd898c9fa7cf41b734b71cc317c3a369c286f74df"), StringDecoder.decode("ScKit-27b5b213b97d0c86151a329acd293f6066d4b683ac025c10e574a11ddbcfc32b"), StringDecoder.decode("ScKit-f7f9106ad54826fbe81d96b3bb752977"), StringDecoder.decode("ScKit-d20be9ac0489421d2882904baea6ba8a0c09dbfc392f9f66fe2b4a92fd545bfb"), StringDecoder.decode("ScKit-220853f4ea7d3e2a02e12fc13de66242e389aafda3549de9bd7325632897a57c"), StringDecoder.decode("ScKit-798603770a5dbeab826f875a806c8ccfc4d8d53d1e89859f9e5604adb7891e1f"), StringDecoder.decode("ScKit-5c50ffcfaccf8816bb495a024fd48a943c4b74510896ec3cd7f543f7639e26fd"), StringDecoder.decode("ScKit-8a6711ff462dde578fad830f58a8ca8b10100d266bc9a6426d596cf8f5100f5f"), StringDecoder.decode("ScKit-a32321c32896ee2a38fc970d7adfc434"), StringDecoder.decode("ScKit-2decf98b722f8a34c58c5ffb5e0f7e29"), StringDecoder.decode("ScKit-d1ef5e7520da67a75b5232d7ddb74a07"), StringDecoder.decode("ScKit-53c3870475ce661351f9bb915fbee7ef"), StringDecoder.decode("ScKit-728166d64c6a7c06e857b379b2a28984"), StringDecoder.decode("ScKit-b09eef2344131c0f3282acecef889838"), StringDecoder.decode("ScKit-3b94ab7d6a161d23b0391712ddd2ad81"), StringDecoder.decode("ScKit-8a07fd230ce43e8cbb6d000dcd27a6f3"), StringDecoder.decode("ScKit-a11adf2ce434609836eba0bbe088fc05"), StringDecoder.decode("ScKit-0718ccd9aaf5829fc66daa9577f85466"), StringDecoder.decode("ScKit-3fe5d34fe7628694740af6e26852ba43"), StringDecoder.decode("ScKit-755dca1d1e5c8dab492ac18c114d5213"), StringDecoder.decode("ScKit-83f66cf5c586e8bc1b51fbda982f69a8"), StringDecoder.decode("ScKit-011a8401dcd4daac867f2e98f9a75624"), StringDecoder.decode("ScKit-1641d1173c0780289ea53bc2e833461d"), StringDecoder.decode("ScKit-59120a6f7ed5ae1d61f00778ed02621e")};
    /**
     * keys[i] is decoded entry i, for i from 0 to 13. Array.get followed by toString yields the
     * stored String itself; a null entry would throw NullPointerException here and make class
     * initialization fail.
     */
    public static final String[] keys = new String[]{Array.get(decodedStrings, 0).toString(), Array.get(decodedStrings, 1).toString(), Array.get(decodedStrings, 2).toString(), Array.get(decodedStrings, 3).toString(), Array.get(decodedStrings, 4).toString(), Array.get(decodedStrings, 5).toString(), Array.get(decodedStrings, 6).toString(), Array.get(decodedStrings, 7).toString(), Array.get(decodedStrings, 8).toString(), Array.get(decodedStrings, 9).toString(), Array.get(decodedStrings, 10).toString(), Array.get(decodedStrings, 11).toString(), Array.get(decodedStrings, 12).toString(), Array.get(decodedStrings, 13).toString()};
    /**
     * values[i] is decoded entry 14 + i for i from 0 to 11; for example, values[9] is entry 23.
     * The last two slots reuse entries 23 and 24, so values[12] equals values[9] and values[13]
     * equals values[10], while entry 25 appears only at values[11].
     */
    public static final String[] values = new String[]{Array.get(decodedStrings, 14).toString(), Array.get(decodedStrings, 15).toString(), Array.get(decodedStrings, 16).toString(), Array.get(decodedStrings, 17).toString(), Array.get(decodedStrings, 18).toString(), Array.get(decodedStrings, 19).toString(), Array.get(decodedStrings, 20).toString(), Array.get(decodedStrings, 21).toString(), Array.get(decodedStrings, 22).toString(), Array.get(decodedStrings, 23).toString(), Array.get(decodedStrings, 24).toString(), Array.get(decodedStrings, 25).toString(), Array.get(decodedStrings, 23).toString(), Array.get(decodedStrings, 24).toString()};
}
