/*
 * A builder over FlagsMessage that starts from its default instance. Its setName forwards to
 * FlagsMessage.setName on the builder's current instance, after making that instance writable
 * once.
 */
package ads.internal;

public final class CacheConfigBuilder extends MessageBuilderBase<FlagsMessage, CacheConfigBuilder> implements r7 {
    private static String[] strings;

    public CacheConfigBuilder() {
        super(FlagsMessage.getDefaultInstance());
    }

    /**
     * The StringHolder argument is ignored; this matches the no-argument constructor.
     */
    public CacheConfigBuilder(StringHolder unused) {
        super(FlagsMessage.getDefaultInstance());
    }

    public final CacheConfigBuilder setName(String value) {
        // When isBuilt is set, copyOnWrite() runs before the first change and isBuilt is cleared, so later calls skip
        // it.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        FlagsMessage.setName((FlagsMessage) instance, value);
        // Returns this so that calls can be chained.
        return this;
    }
}
