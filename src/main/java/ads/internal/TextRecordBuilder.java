/*
 * Builds Entry messages by passing each change to Entry's static setters on the working instance
 * after the shared copy-on-write check, and reads name and flags straight from that instance. The
 * alias block adds boolean, int and ClientAppInfo setters under the engine's names.
 */
package ads.internal;

public final class TextRecordBuilder extends MessageBuilderBase<Entry, TextRecordBuilder> implements r7 {
    private static String[] ENCODED_STRINGS;

    public TextRecordBuilder() {
        super(Entry.getDefaultInstance());
    }

    public TextRecordBuilder(StringHolder ignored) {
        super(Entry.getDefaultInstance());
    }

    /**
     * index picks an element of the repeated flags field; getFlagsCount gives how many there are.
     */
    public final TextRecordBuilder setFlags(int index, FlagsMessage value) {
        // Every mutator runs copyOnWrite() once while isBuilt is set and then clears isBuilt before changing instance.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        Entry.setFlags((Entry) instance, index, value);
        return this;
    }

    /**
     * The getters read instance without copying and never clear isBuilt, so after build they show
     * the built message.
     */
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

    // The names the analytics engine reads and writes this message's fields by.
    public final TextRecordBuilder setEnabled(boolean value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        Entry.setEnabled(instance, value);
        return this;
    }
    public final TextRecordBuilder setSilent(boolean value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        Entry.setSilent(instance, value);
        return this;
    }
    public final TextRecordBuilder setPending(boolean value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        Entry.setPending(instance, value);
        return this;
    }
    public final TextRecordBuilder setValid(boolean value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        Entry.setValid(instance, value);
        return this;
    }
    public final TextRecordBuilder setEndTimed(boolean value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        Entry.setEndTimed(instance, value);
        return this;
    }
    public final TextRecordBuilder setFlagA(boolean value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        Entry.setFlagA(instance, value);
        return this;
    }
    public final TextRecordBuilder setFlagB(boolean value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        Entry.setFlagB(instance, value);
        return this;
    }
    public final TextRecordBuilder setFlagC(boolean value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        Entry.setFlagC(instance, value);
        return this;
    }
    /**
     * setId and setType each write an int through the Entry setter of the same name.
     */
    public final TextRecordBuilder setId(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        Entry.setId(instance, value);
        return this;
    }
    public final TextRecordBuilder setType(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        Entry.setType(instance, value);
        return this;
    }
    /**
     * setFlag writes through Entry.setFlag, apart from setFlagA, setFlagB and setFlagC.
     */
    public final TextRecordBuilder setFlag(boolean value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        Entry.setFlag(instance, value);
        return this;
    }
    /**
     * setClientInfo and setRange both take a ClientAppInfo but write it through different Entry
     * setters, so the method chosen decides which field gets it.
     */
    public final TextRecordBuilder setClientInfo(ClientAppInfo value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        Entry.setClientInfo(instance, value);
        return this;
    }
    public final TextRecordBuilder setRange(ClientAppInfo value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        Entry.setRange(instance, value);
        return this;
    }
}
