/*
 * Defines a message holding a list of ConfigProto items, with the same integer-coded dynamicMethod
 * dispatch as CountingMessage. addItem appends with copy-on-write: the list starts as the shared
 * empty ProtoList and is swapped for a mutable copy before the first add.
 */
package ads.internal;

import java.lang.reflect.Array;
import java.util.List;

import app.strings.StringDecoder;

public final class ItemListMessage extends GeneratedMessage<ItemListMessage, MessageBuilder2> implements MessageView {
    private static final ItemListMessage DEFAULT_INSTANCE;
    private static String[] strings;
    private ProtoList<ConfigProto> items = GeneratedMessage.emptyProtoList();

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder2 newBuilder() {
        return (MessageBuilder2) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static void addItem(ItemListMessage one, ConfigProto configProto) {
        // getClass throws NullPointerException for a null item before the list is touched.
        configProto.getClass();
        ProtoList<ConfigProto> protoList = one.items;
        // For example, the first add on a fresh message finds the unmodifiable empty list,
        // replaces it with a mutable copy and adds there; later adds reuse that copy.
        if (!protoList.isModifiable()) {
            one.items = GeneratedMessage.mutableCopy(protoList);
        }
        one.items.add(configProto);
    }

    static {
        String[] strArray = new String[2];
        String[] encodedStrings = new String[]{
                "ScKit-42df78d4710dc47e1cdc920927193c91",
                "ScKit-e2420bd21e8b2540f3f9433cde76cf18"
        };

        strArray[1] = StringDecoder.decode(encodedStrings[1]);
        strArray[0] = StringDecoder.decode(encodedStrings[0]);
        strings = strArray;
        DEFAULT_INSTANCE = new ItemListMessage();
        GeneratedMessage.registerDefaultInstance(ItemListMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                return null;
            case 2:
                // The field info is the decoded name at index 0 followed by ConfigProto as the
                // element class; decoded string 1 goes to newMessageInfo separately.
                Object[] objArr = new Object[2];
                objArr[0] = Array.get(strings, 0).toString();
                objArr[1] = ConfigProto.class;
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, Array.get(strings, 1).toString(), objArr);
            case 3:
                return new ItemListMessage();
            case 4:
                return new MessageBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    /**
     * Returns the field itself, so a reference taken before addItem swaps in a copy does not see
     * later items.
     */
    public final List<ConfigProto> getItemList() {
        return this.items;
    }

    public final ConfigProto getItem(int i) {
        return (ConfigProto) this.items.get(i);
    }
}
