/*
 * Builds o2 starting from o2.w(). It adds no setters, and its constructor ignores its argument.
 */
package c.g.a.c.j.h;

import ads.internal.MessageBuilderBase;
import ads.internal.StringHolder;
import ads.internal.r7;

/** o2's builder: o2 makes it (dynamicMethod 5); no file sets one of o2's fields through it. */
public final class n2 extends MessageBuilderBase<o2, n2> implements r7 {
    public n2(StringHolder ignored) {
        super(o2.w());
    }
}
