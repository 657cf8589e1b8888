/*
 * Matches a value when j1.zza returns non-null for it; a holds a shared instance.
 */
package c.g.a.c.j.h;

import ads.internal.ValueMatcher;

public final class i1 implements ValueMatcher {
    private static String[] ENCODED_STRINGS;
    public static final ValueMatcher a = new i1();

    @Override
    public final boolean isKnown(int value) {
        return j1.zza(value) != null;
    }
}
