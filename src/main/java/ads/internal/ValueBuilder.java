/*
 * A builder for ScanConfig2 messages that starts from ScanConfig2's default instance.
 */
package ads.internal;

public final class ValueBuilder extends MessageBuilderBase<ScanConfig2, ValueBuilder> implements MessageOrBuilder {
    public ValueBuilder(StringHolder2 valueHolder) {
        super(ScanConfig2.getDefaultInstance());
    }
}
