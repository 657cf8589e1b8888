package c.g.a.c.j.c;

import ads.internal.GeneratedMessage;

/**
 * The details of a cast analytics record: a flag, a code (an event kind of c3 or a translated
 * error code), a second translated code, the device part and a timestamp.
 */
public final class f8 extends oa<f8, f8.a_2> {
    private static final f8 DEFAULT_INSTANCE;
    private boolean flag;
    private int code;
    private int secondCode;
    private m8 device;
    private long timestamp;

    static {
        DEFAULT_INSTANCE = new f8();
        GeneratedMessage.registerDefaultInstance(f8.class, DEFAULT_INSTANCE);
    }

    public static a_2 F() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    /** A builder that starts from prototype's values. */
    public static a_2 w(f8 prototype) {
        return prototype.toBuilder();
    }

    public final boolean getFlag() {
        return flag;
    }

    public final int getCode() {
        return code;
    }

    public final int getSecondCode() {
        return secondCode;
    }

    public final m8 getDevice() {
        return device == null ? GeneratedMessage.getDefaultInstance(m8.class) : device;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (l7.a[method - 1]) {
            case 1:
                return new f8();
            case 2:
                return new a_2();
            case 3:
                // Field names and numbers are not known here: the schema goes by unknown fields.
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "\u0003", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 6:
                return Byte.valueOf((byte) 1);
            default:
                return null;
        }
    }

    public static final class a_2 extends oa.b_2<f8, a_2> {
        public a_2() {
            super(DEFAULT_INSTANCE);
        }

        public final a_2 r(boolean flag) {
            edit().flag = flag;
            return this;
        }

        public final a_2 o(int code) {
            edit().code = code;
            return this;
        }

        public final a_2 p(int secondCode) {
            edit().secondCode = secondCode;
            return this;
        }

        public final a_2 n(m8 device) {
            edit().device = device;
            return this;
        }

        public final a_2 q(long timestamp) {
            edit().timestamp = timestamp;
            return this;
        }
    }
}
