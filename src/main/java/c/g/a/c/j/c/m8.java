package c.g.a.c.j.c;

import ads.internal.GeneratedMessage;

/** The device part of a cast analytics record (k9 sets it from la.c). */
public final class m8 extends oa<m8, m8.a_2> {
    private static final m8 DEFAULT_INSTANCE;
    private String value = "";

    static {
        DEFAULT_INSTANCE = new m8();
        GeneratedMessage.registerDefaultInstance(m8.class, DEFAULT_INSTANCE);
    }

    public static a_2 y() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public final String getValue() {
        return value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (l7.a[method - 1]) {
            case 1:
                return new m8();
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

    public static final class a_2 extends oa.b_2<m8, a_2> {
        public a_2() {
            super(DEFAULT_INSTANCE);
        }

        public final a_2 n(String value) {
            edit().value = value;
            return this;
        }
    }
}
