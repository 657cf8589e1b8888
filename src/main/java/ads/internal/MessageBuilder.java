/*
 * Builds AnalyticsConfig messages starting from the default instance. Each setter first makes sure
 * the instance is not the one already built, then writes one field and returns this for chaining.
 */
package ads.internal;

public final class MessageBuilder extends MessageBuilderBase<AnalyticsConfig, MessageBuilder> implements MessageOrBuilder {
    private static String[] builderStrings;

    public MessageBuilder() {
        super(AnalyticsConfig.getDefaultInstance());
    }

    public MessageBuilder(StringHolder table) {
        super(AnalyticsConfig.getDefaultInstance());
    }

    public final MessageBuilder setValue(String value) {
        // Once built, the instance is copied before any change. isBuilt is cleared so later
        // setters write to that copy without copying again.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        AnalyticsConfig.setLabel((AnalyticsConfig) instance, value);
        return this;
    }

    // The names the analytics engine reads and writes this message's fields by.
    public final MessageBuilder setId(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        AnalyticsConfig.setId(instance, value);
        return this;
    }
    public final MessageBuilder setName(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        AnalyticsConfig.setName(instance, value);
        return this;
    }
    public final MessageBuilder setFlag(boolean value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        AnalyticsConfig.setFlag(instance, value);
        return this;
    }
}
