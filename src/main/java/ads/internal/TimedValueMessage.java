/*
 * A generated message holding an int value and a long timestamp, each with a presence bit in
 * bitField. The static initializer decodes four strings and registers a default instance, which
 * newBuilder and dynamicMethod build on. dynamicMethod answers the base class's numbered requests.
 * Those requests include building the message info from the decoded strings, creating a new
 * instance or builder, and returning the default instance.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class TimedValueMessage extends GeneratedMessage<TimedValueMessage, TimedValueBuilder> implements MessageOrBuilder {

    private static String[] strings;
    private static final TimedValueMessage DEFAULT_INSTANCE;
    /**
     * Bit 1 marks the value as set and bit 2 marks the timestamp; setting both gives 3.
     */
    private int bitField;
    private int value;
    private long timestamp;

    static {
        String[] encoded = {"ScKit-42df78d4710dc47e1cdc920927193c91", "ScKit-0b102254e3fdb16ce8ac4731c637b284",
                "ScKit-11af668fc9bb501faf865e054afefc3c",
                "ScKit-b913013ee9574a42bbb5cf3f8c37b8fcc92082f392f00e838b43c8b94704bacc"};
        String[] decoded = new String[4];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        strings = decoded;
        // The default instance has no bits set, so both has methods return false and both getters
        // return 0.
        DEFAULT_INSTANCE = new TimedValueMessage();
        GeneratedMessage.registerDefaultInstance(TimedValueMessage.class, DEFAULT_INSTANCE);
    }

    public TimedValueMessage() {
    }

    public static TimedValueBuilder newBuilder() {
        return (TimedValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Dispatches on the requested operation; index 1 and unknown values yield null.
    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Requests are numbered from 1, so method 1 lands on case 0 and returns the byte 1, and
        // method 6 returns the default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The first three decoded strings go into the object array, and the fourth goes in
                // as newMessageInfo's string argument.
                Object[] args = new Object[]{Array.get(strings, 0).toString(),
                        Array.get(strings, 1).toString(),
                        Array.get(strings, 2).toString()};
                return newMessageInfo(this.DEFAULT_INSTANCE, Array.get(strings, 3).toString(), args);
            case 3:
                return new TimedValueMessage();
            case 4:
                return new TimedValueBuilder(null);
            case 5:
                return this.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static TimedValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasValue() {
        return (this.bitField & 1) != 0;
    }

    public final int getValue() {
        return this.value;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 2) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public static void setValue(TimedValueMessage instance, int value) {
        // The presence bit is set together with the field, and no method here clears it.
        instance.bitField |= 1;
        instance.value = value;
    }

    public static void setTimestamp(TimedValueMessage instance, long value) {
        instance.bitField |= 2;
        instance.timestamp = value;
    }

    // The names the analytics engine reads and writes this message's fields by.
    public final int getId() {
        // Returns the same int as getValue, so it is 0 while hasValue is false.
        return getValue();
    }
}
