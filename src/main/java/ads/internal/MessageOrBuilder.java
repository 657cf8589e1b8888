package ads.internal;

/** What a message and its builder both answer. */
public interface MessageOrBuilder {
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
