/*
 * Abstract ByteString subtype that declares no behaviour of its own.
 */
package c.g.a.c.j.h;

import ads.internal.ByteString;

public abstract class i5 extends ByteString {
    private static String[] ENCODED_STRINGS;
}
