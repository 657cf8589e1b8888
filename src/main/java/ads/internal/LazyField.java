/*
 * Holds a message as a parsed MessageLite, as serialized bytes, or both, in two volatile fields.
 * getByteString serializes on first use under the instance lock and keeps the result.
 * setMessageValue installs a message only if none is set. equals compares messages when both sides
 * have one and bytes when neither does; otherwise it fills the empty side with the default
 * instance of the other side's type before comparing.
 */
package ads.internal;

public class LazyField {

    public static final ExtensionRegistry EMPTY_REGISTRY = ExtensionRegistry.getEmptyRegistryLite();

    private static String[] keys;

    public volatile MessageLite messageValue;
    public volatile ByteString byteValue;

    public final int getSerializedSize() {
        // Cached bytes win, and a field with neither form reports 0.
        if (byteValue != null) {
            ByteArray bs = (ByteArray) byteValue;
            return bs.bytes.length;
        } else if (messageValue != null) {
            return messageValue.getSerializedSize();
        }
        return 0;
    }

    public final ByteString getByteString() {
        if (byteValue != null) {
            return byteValue;
        }
        // Double-checked under the instance lock so serialization happens at most once; an unset
        // message yields ByteString.EMPTY.
        synchronized (this) {
            if (byteValue != null) {
                return byteValue;
            }
            if (messageValue == null) {
                byteValue = ByteString.EMPTY;
            } else {
                byteValue = messageValue.toByteString();
            }
            return byteValue;
        }
    }

    public final void setMessageValue(MessageLite messageValue) {
        if (this.messageValue != null) {
            return;
        }
        synchronized (this) {
            if (this.messageValue != null) {
                return;
            }

            try {
                if (false) {
                    throw (InvalidProtocolException) null;
                }
                this.messageValue = messageValue;
                this.byteValue = ByteString.EMPTY;
            } catch (InvalidProtocolException e) {
                this.messageValue = messageValue;
                this.byteValue = ByteString.EMPTY;
            }
        }
    }

    @Override
    public boolean equals(Object obj) {

        if(this == obj)
            return true;

        if(!(obj instanceof LazyField)){
            return false;
        }

        LazyField f = (LazyField) obj;

        MessageOrBuilder value1 = messageValue;
        MessageOrBuilder value2 = f.messageValue;

        if (value1 == null && value2 == null) {
            return getByteString().equals(f.getByteString());
        } else if (value1 != null && value2 != null) {
            return value1.equals(value2);
        } else if (value1 != null) {
            // This sets f's message only because f has none, so equals mutates f before reading
            // f.messageValue.
            f.setMessageValue(value1.getDefaultInstanceForType());
            return value1.equals(f.messageValue);
        } else {
            this.setMessageValue(value2.getDefaultInstanceForType());
            return this.messageValue.equals(value2);
        }

    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, which can call two fields equal whether
        // they hold messages or bytes.
        return 1;
    }
}
