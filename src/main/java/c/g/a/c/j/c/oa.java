/*
 * Base types for messages that run on GeneratedMessage. oa is the message base, b_2 its builder,
 * c_2 an extension descriptor, and e_2 the method and field-order numbers. A builder starts from a
 * default instance. Every setter goes through edit(), which makes a copy before the first write
 * after a build, and then v() builds the message. Setters that write to instance directly would
 * skip that copy.
 */
package c.g.a.c.j.c;

import ads.internal.GeneratedMessage;
import ads.internal.MessageBuilderBase;
import ads.internal.MessageDescriptor;

/**
 * The message base that this library's messages and runtime pieces name. The messages run on the
 * project's message runtime (GeneratedMessage); their dynamicMethod goes through l7's map.
 */
public abstract class oa<MessageType extends oa<MessageType, BuilderType>, BuilderType extends oa.b_2<MessageType, BuilderType>>
        extends GeneratedMessage<MessageType, BuilderType> {

    /** Builder of a message: its setters change edit(), and v() builds the message. */
    public abstract static class b_2<MessageType extends oa<MessageType, BuilderType>, BuilderType extends b_2<MessageType, BuilderType>>
            extends MessageBuilderBase<MessageType, BuilderType> {
        protected b_2(MessageType defaultInstance) {
            super(defaultInstance);
        }

        /** The message being built, copied first where it was handed out already. */
        protected final MessageType edit() {
            // After the copy, clearing isBuilt lets later setters write straight to the new
            // instance until the next build, so one build costs at most one copy.
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            return instance;
        }

        /**
         * Delegates to the base's build() and adds no checks of its own.
         */
        public final MessageType v() {
            return build();
        }
    }

    /** Describes an extension field of a message; no message here declares one. */
    public abstract static class c_2 implements MessageDescriptor<c_2> {
    }

    /**
     * The numbers of the message methods, a to g (get and set the initialized byte, the message
     * info, a new instance, a new builder, the default instance, the parser), and of a writer's
     * field orders, l (ascending) and m (descending).
     */
    public static final class e_2 {
        public static final int a = 1;
        public static final int b = 2;
        public static final int c = 3;
        public static final int d = 4;
        public static final int e = 5;
        public static final int f = 6;
        public static final int g = 7;
        /**
         * l and m reuse the values 1 and 2 of a and b. They number a separate set, so a value
         * alone does not show which constant was meant.
         */
        public static final int l = 1;
        public static final int m = 2;

        private e_2() {
        }

        /** The message methods' numbers, a to g. */
        public static int[] a() {
            // Returns a new array on each call, in order a to g, so it is [1, 2, 3, 4, 5, 6, 7]. A
            // caller may change it without affecting anyone else.
            return new int[] {a, b, c, d, e, f, g};
        }
    }
}
