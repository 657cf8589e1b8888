/*
 * Both constructors start the builder from ClientAppInfo's default instance; the StringHolder
 * argument is ignored.
 */
package ads.internal;

/**
 * Builder of ClientAppInfo.
 */
public final class ClientAppInfoBuilder extends MessageBuilderBase<ClientAppInfo, ClientAppInfoBuilder> implements MessageOrBuilder {
    public ClientAppInfoBuilder() {
        super(ClientAppInfo.getDefaultInstance());
    }

    public ClientAppInfoBuilder(StringHolder unused) {
        super(ClientAppInfo.getDefaultInstance());
    }
}
