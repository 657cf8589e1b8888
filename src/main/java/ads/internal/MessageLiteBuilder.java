package ads.internal;

/** A builder: merges bytes or a message of its type into the message it builds. */
public interface MessageLiteBuilder extends MessageOrBuilder {
    MessageLiteBuilder mergeFromBytes(byte[] data) throws InvalidProtocolException;

    MessageLiteBuilder mergeFromBytesWithRegistry(byte[] data, EventSink registry) throws InvalidProtocolException;

    MessageLiteBuilder mergeFrom(MessageLite message);

    MessageLite build();

    MessageLite buildPartial();
}
