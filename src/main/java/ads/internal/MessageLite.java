package ads.internal;

/** A message: its size, its bytes and a builder of its type. */
public interface MessageLite extends MessageOrBuilder {
    int getSerializedSize();

    byte[] toByteArray();

    ByteString toByteString();

    MessageLiteBuilder newBuilderForType();

    MessageLiteBuilder toBuilder();
}
