/*
 * Creates threads that carry one of two fixed names, chosen by the kind the constructor sets. The
 * static block fills threadNames before building the two shared factories, so their newThread
 * calls always find both names set.
 */
package app.oblanex.session;

import java.lang.reflect.Array;
import java.util.concurrent.ThreadFactory;

import app.strings.StringDecoder;

public final class NamedThreadFactory implements ThreadFactory {
    private static String[] threadNames;
    public static final ThreadFactory defaultFactory;
    public static final ThreadFactory backgroundFactory;
    /**
     * 1 for the byte[] constructor and 0 for the no-argument one; newThread treats any nonzero
     * value like 1.
     */
    public final int kind;

    static {
        String[] encodedNames = new String[]{
                "ScKit-dbcb491959321ddf75a0cc927066df73bcf955df07322919df77c2bbece8a79e",
                "ScKit-024520b21833693edcbb6b4f6ac3fcc2f63da88882e0b228f07742faca83cf44"
        };
        String[] decodedNames = new String[2];
        decodedNames[1] = StringDecoder.decode(encodedNames[1]);
        decodedNames[0] = StringDecoder.decode(encodedNames[0]);
        threadNames = decodedNames;

        // defaultFactory is the kind-1 instance and names threads from slot 0, while
        // backgroundFactory is kind 0 and uses slot 1.
        NamedThreadFactory defaultInstance = new NamedThreadFactory(null);
        defaultFactory = defaultInstance;
        NamedThreadFactory backgroundInstance = new NamedThreadFactory();
        backgroundFactory = backgroundInstance;
    }

    public NamedThreadFactory() {
        this.kind = 0;
    }

    /**
     * The argument is never read; choosing this overload alone selects kind 1, so passing null is
     * enough.
     */
    public NamedThreadFactory(byte[] dummy) {
        this.kind = 1;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        if (this.kind != 0) {
            String name = Array.get(threadNames, 0).toString();
            return new Thread(runnable, name);
        } else {
            String name = Array.get(threadNames, 1).toString();
            return new Thread(runnable, name);
        }
    }
}
