/*
 * Declares five flags that one FlagBuilder creates in the static block from a single content URI:
 * four boolean flags and one long flag. The isFlagA to isFlagD methods unbox the current boolean
 * values. The static canAccess helper checks a URI's authority against the package manager.
 */
package ads.internal;

import android.content.Context;
import android.net.Uri;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class FeatureFlags implements FlagConfig {
    public static final Flag2<Boolean> flagA;
    public static final Flag2<Boolean> flagB;
    public static final Flag2<Boolean> flagC;
    public static final Flag2<Boolean> flagD;
    public static final Flag2<Long> flagE;
    private static String[] strings;

    @Override
    public final boolean isFlagA() {
        // Unboxing throws NullPointerException if flagA.get() returns null; the other three
        // accessors behave the same way.
        return ((Boolean) flagA.get()).booleanValue();
    }

    @Override
    public final boolean isFlagB() {
        return ((Boolean) flagB.get()).booleanValue();
    }

    @Override
    public final boolean isFlagC() {
        return ((Boolean) flagC.get()).booleanValue();
    }

    @Override
    public final boolean isFlagD() {
        return ((Boolean) flagD.get()).booleanValue();
    }

    static {
        // Entry 0 is the source URI; entries 1 to 5 are the flag keys, in order from flagA to
        // flagE.
        strings = new String[]{StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524"), StringDecoder.decode("ScKit-01e1625c72c3aec47dfecd2c55c965068836eebd1f725c855cb775769acf8986176d0393b674e7e984b5f0adf416aededf66f485f6f5c9724b6a4496eb1293f4"), StringDecoder.decode("ScKit-01e1625c72c3aec47dfecd2c55c9650620323796d221ed6ab303183808dbc64c5b24d2a5d10a920b4c091f927da87803b3f0b807cc31a18d26bd3302136507c9"), StringDecoder.decode("ScKit-01e1625c72c3aec47dfecd2c55c9650620323796d221ed6ab303183808dbc64c5b24d2a5d10a920b4c091f927da87803bce17e6b625f47f0646d49e9b7e6bd39"), StringDecoder.decode("ScKit-01e1625c72c3aec47dfecd2c55c9650620323796d221ed6ab303183808dbc64cf8341f2e80f39d00e529d3c0905b0fd82a6f2c45a3baa81fb447efc28ba39218"), StringDecoder.decode("ScKit-5293123a579ea1ec0ced2d372c0dbdb44d9e47176ddff5b8661d80d3b0f30d1c83bba978f161fc6cf0e37e7f667e6dc2e89fa0fa477971ea8843fe9f7c2bb22e")};
        // All five flags share this builder and therefore the same URI.
        FlagBuilder flagBuilder = new FlagBuilder(UriCache.getUri(Array.get(strings, 0).toString()));
        // Defaults: flagA and flagB start true, flagC and flagD false, and flagE 0.
        flagA = flagBuilder.booleanFlag(Array.get(strings, 1).toString(), true);
        flagB = flagBuilder.booleanFlag(Array.get(strings, 2).toString(), true);
        flagC = flagBuilder.booleanFlag(Array.get(strings, 3).toString(), false);
        flagD = flagBuilder.booleanFlag(Array.get(strings, 4).toString(), false);
        flagE = flagBuilder.longFlag(Array.get(strings, 5).toString(), 0L);
    }

    /** Whether uri names a content provider that this device has, so that Flag2 may query it. */
    public static boolean canAccess(Context context, Uri uri) {
        String authority = uri.getAuthority();
        // A URI without an authority returns false before the lookup; resolveContentProvider with
        // flags 0 returns null when no provider owns the authority.
        return authority != null && context.getPackageManager().resolveContentProvider(authority, 0) != null;
    }
}
