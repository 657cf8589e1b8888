/*
 * Builder for SessionInfo that starts from SessionInfo's default instance and sets a name and a
 * timestamp. Each setter first copies the message if it was already built, then writes through
 * SessionInfo's static setters and returns this for chaining.
 */
package ads.internal;

public final class ScanInfoBuilder extends MessageBuilderBase<SessionInfo, ScanInfoBuilder> implements MessageOrBuilder {
    private static String[] keys;

    public ScanInfoBuilder() {
        super(SessionInfo.getDefaultInstance());
    }

    /**
     * Builds the same starting state as the no-argument constructor.
     */
    public ScanInfoBuilder(StringHolder stringHolder) {
        super(SessionInfo.getDefaultInstance());
    }

    public final ScanInfoBuilder setName(String name) {
        // copy the message before the first change after it was built
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        SessionInfo.setName((SessionInfo) this.instance, name);
        return this;
    }

    public final ScanInfoBuilder setTimestamp(long timestamp) {
        // Same copy-on-write guard as setName, so a message already returned by a build is not
        // changed by later setters.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        SessionInfo.setTimestamp((SessionInfo) this.instance, timestamp);
        return this;
    }
}
