/*
 * createAdapter takes a class's message info from messageInfoFactory and hands its default
 * instance, with a new unknown-field schema and field accessor, to MessageSchema.create.
 */
package ads.internal;

/**
 * Makes a message class's schema from its message info, which the class gives through
 * dynamicMethod. The runtime's one schema, MessageSchema, handles a message through its unknown
 * fields and extension set.
 */
public final class ReflectiveAdapterFactory implements AdapterFactory {
    /**
     * One factory chain is built per ReflectiveAdapterFactory and reused for every class.
     */
    public final MessageInfoFactory messageInfoFactory = new MessageInfoFactoryChain(MessageInfoFactoryImpl.getInstance(), new NoProviderLookup());

    @Override
    public final <T> TypeAdapter<T> createAdapter(Class<T> clazz) {
        MessageInfo messageInfo = this.messageInfoFactory.messageInfoFor(clazz);
        return MessageSchema.create(new UnknownFieldSetSchema(), new FieldAccessor(), messageInfo.getSchema());
    }
}
