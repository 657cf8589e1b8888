/*
 * Adds nothing to MessageBuilderBase but its start on StringListMessage's default instance; the
 * StringHolder argument is not read.
 */
package ads.internal;

/**
 * Builder of StringListMessage.
 */
public final class StringListMessageBuilder extends MessageBuilderBase<StringListMessage, StringListMessageBuilder> implements MessageOrBuilder {
    public StringListMessageBuilder() {
        super(StringListMessage.getDefaultInstance());
    }

    public StringListMessageBuilder(StringHolder unused) {
        super(StringListMessage.getDefaultInstance());
    }
}
