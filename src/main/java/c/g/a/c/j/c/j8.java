package c.g.a.c.j.c;

import ads.internal.GeneratedMessage;

/**
 * A cast analytics record, built by k9: the session's id, the record's number in the session, a
 * tag, the application part and the details.
 */
public final class j8 extends oa<j8, j8.a_2> {
    private static final j8 DEFAULT_INSTANCE;
    private long sessionId;
    private int sequence;
    private String tag = "";
    private e8 application;
    private f8 details;

    static {
        DEFAULT_INSTANCE = new j8();
        GeneratedMessage.registerDefaultInstance(j8.class, DEFAULT_INSTANCE);
    }

    public static a_2 L() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public final long getSessionId() {
        return sessionId;
    }

    public final int getSequence() {
        return sequence;
    }

    public final String getTag() {
        return tag;
    }

    public final e8 getApplication() {
        return application == null ? GeneratedMessage.getDefaultInstance(e8.class) : application;
    }

    public final f8 getDetails() {
        return details == null ? GeneratedMessage.getDefaultInstance(f8.class) : details;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (l7.a[method - 1]) {
            case 1:
                return new j8();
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

    public static final class a_2 extends oa.b_2<j8, a_2> {
        public a_2() {
            super(DEFAULT_INSTANCE);
        }

        public final a_2 y(long sessionId) {
            edit().sessionId = sessionId;
            return this;
        }

        public final a_2 p(int sequence) {
            edit().sequence = sequence;
            return this;
        }

        public final a_2 r(String tag) {
            edit().tag = tag;
            return this;
        }

        public final a_2 u(e8 application) {
            edit().application = application;
            return this;
        }

        /** Sets the details to what details builds. */
        public final a_2 o(f8.a_2 details) {
            edit().details = details.v();
            return this;
        }

        public final f8 w() {
            return instance.getDetails();
        }
    }
}
