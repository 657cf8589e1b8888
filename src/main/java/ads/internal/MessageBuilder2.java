/*
 * Builds an ItemListMessage that starts from its default instance, and appends one ConfigProto for
 * each addItem call.
 */
package ads.internal;

public final class MessageBuilder2 extends MessageBuilderBase<ItemListMessage, MessageBuilder2> implements ActivityPauseTask {
    private static String[] keys;

    public MessageBuilder2() {
        super(ItemListMessage.getDefaultInstance());
    }

    public MessageBuilder2(StringHolder str) {
        super(ItemListMessage.getDefaultInstance());
    }

    public final ConfigProto getItem(int i) {
        return ((ItemListMessage) instance).getItem(i);
    }

    public final MessageBuilder2 addItem(ConfigBuilder3 configBuilder3) {
        // If the instance has already been built, copyOnWrite runs and isBuilt is cleared before
        // the item is added. Only the first addItem after a build copies.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ItemListMessage.addItem((ItemListMessage) this.instance, (ConfigProto) configBuilder3.build());
        return this;
    }
}
