/*
 * Declares a Parser of MessageLite with no members of its own.
 */
package c.g.a.c.j.h;

import ads.internal.MessageLite;
import ads.internal.Parser;

public final class o0 implements Parser<MessageLite>
{ 
}
