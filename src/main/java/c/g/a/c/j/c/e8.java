package c.g.a.c.j.c;

import ads.internal.GeneratedMessage;

/** The application part of a cast analytics record: the process's id (u) and the app id. */
public final class e8 extends oa<e8, e8.a_2> {
    private static final e8 DEFAULT_INSTANCE;
    private String id = "";
    private String appId = "";

    static {
        DEFAULT_INSTANCE = new e8();
        GeneratedMessage.registerDefaultInstance(e8.class, DEFAULT_INSTANCE);
    }

    public static a_2 A() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public final String getId() {
        return id;
    }

    public final String getAppId() {
        return appId;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (l7.a[method - 1]) {
            case 1:
                return new e8();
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

    public static final class a_2 extends oa.b_2<e8, a_2> {
        public a_2() {
            super(DEFAULT_INSTANCE);
        }

        public final a_2 o(String id) {
            edit().id = id;
            return this;
        }

        public final a_2 n(String appId) {
            edit().appId = appId;
            return this;
        }
    }
}
