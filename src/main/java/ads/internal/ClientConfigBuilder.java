/*
 * Starts from ClientConfig's default instance under either constructor, ignoring the StringHolder
 * passed to the second.
 */
package ads.internal;

/**
 * Builder of ClientConfig.
 */
public final class ClientConfigBuilder extends MessageBuilderBase<ClientConfig, ClientConfigBuilder> implements MessageOrBuilder {
    public ClientConfigBuilder() {
        super(ClientConfig.getDefaultInstance());
    }

    public ClientConfigBuilder(StringHolder unused) {
        super(ClientConfig.getDefaultInstance());
    }
}
