/*
 * Collects the settings shared by a group of flags, mainly the given Uri, and creates typed flag
 * objects from them. Each factory passes this builder, a key, a default value and true to the
 * matching flag class, so every flag created here reads its settings from the same builder. The
 * text, prefix and boolean options are fixed by their field initializers and cannot be set per
 * instance.
 */
package ads.internal;

import android.content.Context;
import android.net.Uri;

import javax.annotation.Nullable;

import app.strings.StringDecoder;

public final class FlagBuilder {
    private static String[] keys = {StringDecoder.decode((new String[]{"ScKit-9d5ad76af30c00334e3c6fbbf82c25930bc104b128af3c2de175e56c050a78b8"})[0])};
    public final String overridePrefix = null;
    public final Uri uri;
    public final String defaultText = "";
    public final String fallbackText = "";
    public final boolean boolOptionE = false;
    public final boolean boolOptionF = false;
    public final boolean boolOptionG = false;
    public final boolean boolOptionH = false;
    @Nullable
    public final ResponseData<Context, Boolean> contextPredicate = null;

    public FlagBuilder(Uri uri2) {
        this.uri = uri2;
    }

    public final Flag2<Long> longFlag(String str, long j) {
        return new LongFlagConfig(this, str, Long.valueOf(j), true);
    }

    public final Flag2<Boolean> booleanFlag(String str, boolean z) {
        return new FlagValidator(this, str, Boolean.valueOf(z), true);
    }

    // always builds the flag from the stored key with a fixed default
    public final Flag2<Double> doubleFlag(String str, double d) {
        return new DoubleFlagConfig(this, keys[0].toString(), Double.valueOf(-3.0), true);
    }

    public final Flag2<String> stringFlag(String str, String str2) {
        return new StringFlagConfig(this, str, str2, true);
    }
}
