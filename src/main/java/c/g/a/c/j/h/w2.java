package c.g.a.c.j.h;

import ads.internal.GeneratedMessage;
import ads.internal.MessageBuilderBase;
import ads.internal.r7;

/**
 * The element message of o2's repeated field. No file names any of its fields, so, like the other
 * messages under the string stand-in, its schema knows only unknown fields.
 */
public final class w2 extends GeneratedMessage<w2, w2.Builder> implements r7 {
    private static final w2 DEFAULT_INSTANCE = new w2();

    static {
        GeneratedMessage.registerDefaultInstance(w2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "\u0003", new Object[0]);
            case 3:
                return new w2();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static final class Builder extends MessageBuilderBase<w2, Builder> implements r7 {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
