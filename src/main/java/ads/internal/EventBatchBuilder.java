/*
 * Builder for KeyValueMessage values, which the base class starts from the message type's default
 * instance.
 */
package ads.internal;

public final  class EventBatchBuilder extends MessageBuilderBase<KeyValueMessage, EventBatchBuilder> implements MessageOrBuilder {

    public EventBatchBuilder(ProtoStrings protoStrings) {
        super(KeyValueMessage.getDefaultInstance());
    }
}
