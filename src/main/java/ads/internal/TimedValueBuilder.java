/*
 * Builds a TimedValueMessage by writing each setter's value straight into the held instance
 * through TimedValueMessage's static setters, returning the builder for chaining.
 */
package ads.internal;

/**
 * Builder of TimedValueMessage.
 */
public final class TimedValueBuilder extends MessageBuilderBase<TimedValueMessage, TimedValueBuilder> implements MessageOrBuilder {
    public TimedValueBuilder() {
        super(TimedValueMessage.getDefaultInstance());
    }

    /**
     * Ignores its argument and starts from the default instance, the same as the no-argument
     * constructor.
     */
    public TimedValueBuilder(StringHolder unused) {
        super(TimedValueMessage.getDefaultInstance());
    }

    public final TimedValueBuilder setValue(int value) {
        // After a build, copyOnWrite runs once and isBuilt is cleared, so later setters write
        // directly until the next build.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        TimedValueMessage.setValue(this.instance, value);
        return this;
    }

    public final TimedValueBuilder setTimestamp(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        TimedValueMessage.setTimestamp(this.instance, value);
        return this;
    }

    // The names the analytics engine reads and writes this message's fields by.
    public final TimedValueBuilder setIndex(int value) {
        // Writes the same field as setValue, so setIndex(7) and setValue(7) leave the instance in
        // the same state.
        return setValue(value);
    }
}
