/*
 * Builds CacheConfig messages by calling CacheConfig's static setters and clearers on the working
 * instance; the builder's method names differ from the fields they reach, and a second set of
 * aliases forwards to the first.
 */
package ads.internal;

public final class NumericRecordBuilder extends MessageBuilderBase<CacheConfig, NumericRecordBuilder> implements r7 {
    private static String[] ENCODED_STRINGS;

    public NumericRecordBuilder() {
        super(CacheConfig.getDefaultInstance());
    }

    /**
     * The StringHolder argument is not read; the result is the same empty builder as the
     * no-argument constructor gives.
     */
    public NumericRecordBuilder(StringHolder ignored) {
        super(CacheConfig.getDefaultInstance());
    }

    /**
     * Every mutator here runs copyOnWrite() while isBuilt is set and clears isBuilt before touching instance. Each returns
     * this so calls can chain.
     */
    public final NumericRecordBuilder setLongValue(long value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        // setLongValue writes the limit field.
        CacheConfig.setLimit((CacheConfig) instance, value);
        return this;
    }

    /**
     * clearLongValue, clearRatio and clearStringValue take no argument and call the matching CacheConfig method on instance.
     */
    public final NumericRecordBuilder clearLongValue() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        CacheConfig.clearLimit((CacheConfig) instance);
        return this;
    }

    /**
     * setRatio and clearRatio act on the weight field.
     */
    public final NumericRecordBuilder setRatio(double value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        CacheConfig.setWeight((CacheConfig) instance, value);
        return this;
    }

    public final NumericRecordBuilder clearRatio() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        CacheConfig.clearWeight((CacheConfig) instance);
        return this;
    }

    /**
     * setCount writes the lastUpdated field; clearCount, below, clears a different field.
     */
    public final NumericRecordBuilder setCount(long value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        CacheConfig.setLastUpdated((CacheConfig) instance, value);
        return this;
    }

    public final NumericRecordBuilder setName(String text) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        CacheConfig.setName((CacheConfig) instance, text);
        return this;
    }

    /**
     * setStringValue and clearStringValue act on the path field.
     */
    public final NumericRecordBuilder setStringValue(String text) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        CacheConfig.setPath((CacheConfig) instance, text);
        return this;
    }

    public final NumericRecordBuilder clearStringValue() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        CacheConfig.clearPath((CacheConfig) instance);
        return this;
    }

    // The names the analytics engine reads and writes this message's fields by.
    public final NumericRecordBuilder setLabel(String value) {
        // setLabel writes name through setName.
        return setName(value);
    }
    /**
     * clearCount clears path, through clearStringValue.
     */
    public final NumericRecordBuilder clearCount() {
        return clearStringValue();
    }
    /**
     * clearDuration and setDuration act on limit through clearLongValue and setLongValue, so they
     * share that copy-on-write check.
     */
    public final NumericRecordBuilder clearDuration() {
        return clearLongValue();
    }
    public final NumericRecordBuilder setDuration(long value) {
        return setLongValue(value);
    }
}
