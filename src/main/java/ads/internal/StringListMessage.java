/*
 * A message holding a status number, a label, an enabled flag and a list of strings, with
 * bitField0 recording which of three fields were set. Accessors read the fields directly, and
 * getStatus turns the stored number into a StringMatchType. dynamicMethod answers numbered
 * requests for schema info, new instances, builders and the shared default instance, which the
 * static block creates once after decoding the field-name table.
 */
package ads.internal;

import java.lang.reflect.Array;
import java.util.List;

import app.strings.StringDecoder;

public final class StringListMessage extends GeneratedMessage<StringListMessage, StringListMessageBuilder> implements MessageOrBuilder {
    private static final StringListMessage DEFAULT_INSTANCE;
    private static String[] lookupTable;
    /**
     * Bit 1 backs hasField1, bit 2 hasField2 and bit 4 hasField4; for example, a value of 5 means
     * hasField1 and hasField4 are true.
     */
    private int bitField0;
    private boolean enabled;
    private ProtoList<String> items = emptyProtoList();
    private String label = "";
    private int statusCode;


    public final boolean hasField1() {
        return (this.bitField0 & 1) != 0;
    }


    public final StringMatchType getStatus() {
        StringMatchType forNumber = StringMatchType.forNumber(this.statusCode);
        // A number with no matching StringMatchType maps to UNKNOWN, so callers never get null
        // here.
        return forNumber == null ? StringMatchType.UNKNOWN : forNumber;
    }


    public final boolean hasField2() {
        return (this.bitField0 & 2) != 0;
    }


    public final String getName() {
        return this.label;
    }


    public final boolean hasField4() {
        return (this.bitField0 & 4) != 0;
    }


    public final boolean isEnabled() {
        return this.enabled;
    }


    public final List<String> getItemList() {
        return this.items;
    }


    public final int getItemCount() {
        return this.items.size();
    }


    @Override
    public final Object dynamicMethod(int i, Object arg0, Object arg1) {
        // Requests are numbered from 1, hence i - 1: for example, i = 4 lands on case 3 and
        // returns a fresh empty message, and i = 6 returns the shared default. Any i of 2, of 0 or
        // less, or above 6 returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // Field layout used by the message schema.
                Object[] objArr = {Array.get(lookupTable, 0).toString(), Array.get(lookupTable, 1).toString(), StringMatchType.getAttachServiceEnvironmentVerifier(), Array.get(lookupTable, 2).toString(), Array.get(lookupTable, 3).toString(), Array.get(lookupTable, 4).toString()};
                StringListMessage defaultInstance = DEFAULT_INSTANCE;
                return GeneratedMessage.newMessageInfo(defaultInstance, Array.get(lookupTable, 5).toString(), objArr);
            case 3:
                return new StringListMessage();
            case 4:
                return new StringListMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static StringListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StringListMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        String[] encoded = {"ScKit-42df78d4710dc47e1cdc920927193c91", "ScKit-0b102254e3fdb16ce8ac4731c637b284",
                "ScKit-11af668fc9bb501faf865e054afefc3c", "ScKit-6197847f01a8f33c1f24fdd7ec6251fd",
                "ScKit-be5e0f795a5db0fe41fd38b8c96446fa",
                "ScKit-029f3dbccdac6884e1e0b7503d6cf2d9f2cb52b6a739a73c7e653109993f3385"};
        String[] decoded = new String[6];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        lookupTable = decoded;
        // The default instance is built only after lookupTable is set, because the schema case of
        // dynamicMethod reads that table.
        StringListMessage instance = new StringListMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(StringListMessage.class, instance);
    }

    // The names the analytics engine reads and writes this message's fields by.
    public final boolean enabled() {
        return isEnabled();
    }
}
