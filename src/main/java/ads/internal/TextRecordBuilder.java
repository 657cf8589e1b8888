package ads.internal;

public final class TextRecordBuilder extends MessageBuilderBase<Entry, TextRecordBuilder> implements r7 {
    private static String[] ENCODED_STRINGS;

    public TextRecordBuilder() {
        super(Entry.getDefaultInstance());
    }

    public TextRecordBuilder(StringHolder ignored) {
        super(Entry.getDefaultInstance());
    }

    public final TextRecordBuilder setFlags(int index, FlagsMessage value) {
        // Every mutator runs copyOnWrite() once while isBuilt is set and then clears isBuilt before changing instance.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        Entry.setFlags((Entry) instance, index, value);
        return this;
    }

    public final String getName() {
        return ((Entry) instance).getName();
    }

    public final TextRecordBuilder setName(String text) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        Entry.setName((Entry) instance, text);
        return this;
    }

    public final int getFlagsCount() {
        return ((Entry) instance).getFlagsCount();
    }

    public final FlagsMessage getFlags(int index) {
        return ((Entry) instance).getFlags(index);
    }
}
