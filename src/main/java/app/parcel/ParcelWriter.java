/*
 * Encodes fields in the tagged format that ParcelReader decodes. Fixed-size values get a short
 * header holding id and size in one int, then the value. Variable-size values get a long header:
 * writeHeader writes the id with all high bits set plus a placeholder int and returns the position
 * after it, and after the content writeSize seeks back, stores the byte count and returns to the
 * end. beginHeader and finishHeader wrap a whole object this way, using the id readObjectEnd
 * checks. Writers with an ifNull flag either omit a null value or write a zero-size header for it.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import java.util.List;

public class ParcelWriter {
    /**
     * The returned position marks where the object's content begins; pass it unchanged to
     * finishHeader after the last field.
     */
    public static int beginHeader(@RecentlyNonNull final Parcel parcel) {
        return ParcelWriter.writeHeader(parcel, 20293);
    }

    public static void finishHeader(@RecentlyNonNull final Parcel parcel, final int fieldHeader) {
        // Must come after every field is written, since the object size is taken from the current
        // position.
        ParcelWriter.writeSize(parcel, fieldHeader);
    }

    public static void writeBoolean(@RecentlyNonNull final Parcel parcel, final int fieldId, final boolean value) {
        ParcelWriter.writeFieldHeader(parcel, fieldId, 4);
        // Stored as a full int so the field matches readBoolean's fixed 4 bytes.
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBooleanBoxed(@RecentlyNonNull final Parcel parcel, final int fieldId,
            @RecentlyNonNull final Boolean value, final boolean ifNull) {
        // With ifNull false a null value writes nothing and the field is absent; with true a
        // zero-size header makes the reader return null.
        if (value == null) {
            if (ifNull) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
        } else {
            ParcelWriter.writeFieldHeader(parcel, fieldId, 4);
            parcel.writeInt(value ? 1 : 0);
        }
    }

    public static void writeBundle(@RecentlyNonNull final Parcel parcel, final int fieldId,
            @RecentlyNonNull final Bundle value, final boolean ifNull) {
        if (value == null) {
            if (ifNull) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }

        } else {
            // A bundle's size is unknown beforehand, hence the long header whose size is
            // back-filled after writing.
            final int fieldHeader = ParcelWriter.writeHeader(parcel, fieldId);
            parcel.writeBundle(value);
            ParcelWriter.writeSize(parcel, fieldHeader);
        }
    }

    public static void writeByteArray(@RecentlyNonNull final Parcel parcel, final int fieldId,
            @RecentlyNonNull final byte[] value, final boolean ifNull) {
        if (value == null) {
            if (ifNull) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
        } else {
            // Same measure-then-patch sequence as writeBundle.
            final int fieldHeader = ParcelWriter.writeHeader(parcel, fieldId);
            parcel.writeByteArray(value);
            ParcelWriter.writeSize(parcel, fieldHeader);
        }
    }

    public static void writeDouble(@RecentlyNonNull final Parcel parcel, final int fieldId, final double value) {
        // Short header with size 8 followed by the raw double.
        ParcelWriter.writeFieldHeader(parcel, fieldId, 8);
        parcel.writeDouble(value);
    }

    public static void writeDoubleBoxed(@RecentlyNonNull final Parcel parcel, final int fieldId,
            @RecentlyNonNull final Double value, final boolean ifNull) {
        if (value == null) {
            if (ifNull) {
                // Zero-size header is read back as a null Double.
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
        } else {
            ParcelWriter.writeFieldHeader(parcel, fieldId, 8);
            parcel.writeDouble(value);
        }
    }

    public static void writeFloat(@RecentlyNonNull final Parcel parcel, final int fieldId, final float value) {
        ParcelWriter.writeFieldHeader(parcel, fieldId, 4);
        parcel.writeFloat(value);
    }

    public static void writeFloatBoxed(@RecentlyNonNull final Parcel parcel, final int fieldId,
            @RecentlyNonNull final Float value, final boolean ifNull) {
        if (value == null) {
            if (ifNull) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
        } else {
            ParcelWriter.writeFieldHeader(parcel, fieldId, 4);
            parcel.writeFloat(value);
        }
    }

    public static void writeBinder(@RecentlyNonNull final Parcel parcel, final int fieldId,
            @RecentlyNonNull final IBinder value, final boolean ifNull) {
        if (value == null) {
            if (ifNull) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
        } else {
            // The binder goes through the same long header so the reader can skip its written
            // size.
            final int fieldHeader = ParcelWriter.writeHeader(parcel, fieldId);
            parcel.writeStrongBinder(value);
            ParcelWriter.writeSize(parcel, fieldHeader);
        }
    }

    public static void writeInt(@RecentlyNonNull final Parcel parcel, final int fieldId, final int value) {
        ParcelWriter.writeFieldHeader(parcel, fieldId, 4);
        parcel.writeInt(value);
    }

    public static void writeIntArray(@RecentlyNonNull final Parcel parcel, final int fieldId,
            @RecentlyNonNull final int[] value, final boolean ifNull) {
        if (value == null) {
            if (ifNull) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
        } else {
            // The array length is written by writeIntArray itself, inside the measured field.
            final int fieldHeader = ParcelWriter.writeHeader(parcel, fieldId);
            parcel.writeIntArray(value);
            ParcelWriter.writeSize(parcel, fieldHeader);
        }
    }

    public static void writeIntegerBoxed(@RecentlyNonNull final Parcel parcel, final int fieldId,
            @RecentlyNonNull final Integer value, final boolean ifNull) {
        if (value == null) {
            if (ifNull) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
        } else {
            // Boxed ints use the same 4-byte header as writeInt.
            ParcelWriter.writeFieldHeader(parcel, fieldId, 4);
            parcel.writeInt(value);
        }
    }

    public static void writeLong(@RecentlyNonNull final Parcel parcel, final int fieldId, final long value) {
        ParcelWriter.writeFieldHeader(parcel, fieldId, 8);
        parcel.writeLong(value);
    }

    public static void writeLongArray(@RecentlyNonNull final Parcel parcel, final int fieldId,
            @RecentlyNonNull final long[] value, final boolean ifNull) {
        if (value == null) {
            if (ifNull) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
        } else {
            final int fieldHeader = ParcelWriter.writeHeader(parcel, fieldId);
            parcel.writeLongArray(value);
            ParcelWriter.writeSize(parcel, fieldHeader);
        }
    }

    public static void writeLongBoxed(@RecentlyNonNull final Parcel parcel, final int fieldId,
            @RecentlyNonNull final Long value, final boolean ifNull) {
        if (value == null) {
            if (ifNull) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
        } else {
            ParcelWriter.writeFieldHeader(parcel, fieldId, 8);
            parcel.writeLong(value);
        }
    }

    public static void writeParcelable(@RecentlyNonNull final Parcel parcel, final int fieldId,
            @RecentlyNonNull final Parcelable value, final int flags, final boolean ifNull) {
        if (value == null) {
            if (ifNull) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
        } else {
            final int fieldHeader = ParcelWriter.writeHeader(parcel, fieldId);
            final Parcelable parcelable = value;
            // The nested object writes itself inline; measuring afterward lets the reader skip
            // anything its creator leaves unread.
            parcelable.writeToParcel(parcel, flags);
            ParcelWriter.writeSize(parcel, fieldHeader);
        }
    }

    public static <T extends Parcelable> void writeParcelableArray(@RecentlyNonNull final Parcel parcel,
            final int fieldId, @RecentlyNonNull final T[] value, final int flags, final boolean ifNull) {
        if (value == null) {
            if (ifNull) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
            // Returns early so no header is opened for a null array.
            return;
        }

        final int fieldHeader = ParcelWriter.writeHeader(parcel, fieldId);
        final int length = value.length;
        // The element count leads the field content.
        parcel.writeInt(length);

        for (int i = 0; i < length; ++i) {
            final T item = value[i];
            // Null entries become a single 0 int, others a length slot plus content; for [a, null]
            // with a writing 12 bytes the content is 4 + 4 + 12 + 4 = 24 bytes.
            if (item == null) {
                parcel.writeInt(0);
            } else {
                ParcelWriter.writeLengthPrefixedParcelable(parcel, item, flags);
            }
        }
        // The size covers the count and all entries.
        ParcelWriter.writeSize(parcel, fieldHeader);

    }

    public static <T extends Parcelable> void writeParcelableList(@RecentlyNonNull final Parcel parcel,
            final int fieldId, @RecentlyNonNull final List<T> value, final boolean ifNull) {
        if (value == null) {
            if (ifNull) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
            return;
        }

        final int fieldHeader = ParcelWriter.writeHeader(parcel, fieldId);
        final int size = value.size();
        parcel.writeInt(size);

        for (int i = 0; i < size; ++i) {
            final T item = value.get(i);
            if (item == null) {
                parcel.writeInt(0);
            } else {
                // List items are written with flags 0, whereas writeParcelableArray passes the
                // caller's flags on.
                ParcelWriter.writeLengthPrefixedParcelable(parcel, item, 0);
            }
        }
        ParcelWriter.writeSize(parcel, fieldHeader);

    }

    public static void writeString(@RecentlyNonNull final Parcel parcel, final int fieldId,
            @RecentlyNonNull final String value, final boolean ifNull) {
        if (value == null) {
            if (ifNull) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
        } else {
            final int fieldHeader = ParcelWriter.writeHeader(parcel, fieldId);
            // Strings vary in length, so they take the long header too.
            parcel.writeString(value);
            ParcelWriter.writeSize(parcel, fieldHeader);
        }
    }

    public static void writeStringArray(@RecentlyNonNull final Parcel parcel, final int fieldId,
            @RecentlyNonNull final String[] value, final boolean ifNull) {
        if (value == null) {
            if (ifNull) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
        } else {
            final int fieldHeader = ParcelWriter.writeHeader(parcel, fieldId);
            parcel.writeStringArray(value);
            ParcelWriter.writeSize(parcel, fieldHeader);
        }
    }

    public static void writeStringList(@RecentlyNonNull final Parcel parcel, final int fieldId,
            @RecentlyNonNull final List<String> value, final boolean ifNull) {
        if (value == null) {
            if (ifNull) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
        } else {
            final int fieldHeader = ParcelWriter.writeHeader(parcel, fieldId);
            // The list is measured the same way as a string array.
            parcel.writeStringList(value);
            ParcelWriter.writeSize(parcel, fieldHeader);
        }
    }

    // Packs the field id into the low 16 bits and a fixed size into the high 16 bits.
    public static void writeFieldHeader(final Parcel parcel, final int fieldId, final int fieldSize) {
        // Example: id 3 with size 8 gives 0x00080003; the id must fit in 16 bits and the size stay
        // below 0xFFFF, or the reader sees another id or takes the long form.
        parcel.writeInt(fieldId | (fieldSize << 16));
    }

    // Writes a header whose size follows as a placeholder int; returns the position after it.
    public static int writeHeader(final Parcel parcel, final int fieldLength) {
        // All-ones high bits tell readSize to take the next int as the size.
        parcel.writeInt(fieldLength | 0xFFFF0000);
        // Placeholder that writeSize overwrites once the content is written.
        parcel.writeInt(0);
        // Example: starting at position 0 this returns 8, with the placeholder at 4.
        return parcel.dataPosition();
    }

    // Writes the item behind a length slot that is filled in once the item has been written.
    public static <T extends Parcelable> void writeLengthPrefixedParcelable(final Parcel parcel, final T item,
            final int flags) {
        // Remembered so the length slot can be patched after the item is written.
        final int start = parcel.dataPosition();
        // Placeholder only; the real length replaces it below.
        parcel.writeInt(1);

        final int contentStart = parcel.dataPosition();
        item.writeToParcel(parcel, flags);
        // The length is measured from after the slot to the end of the item.
        final int contentEnd = parcel.dataPosition();

        // Seeks back to patch the slot, then returns to contentEnd so later writes follow the
        // item; e.g. start 40 with content from 44 to 60 stores 16.
        parcel.setDataPosition(start);
        parcel.writeInt(contentEnd - contentStart);
        parcel.setDataPosition(contentEnd);
    }

    // Goes back to the placeholder written by writeHeader and stores the size of what followed.
    public static void writeSize(final Parcel parcel, final int fieldHeader) {
        // fieldHeader must be the value writeHeader returned, since the placeholder is the 4 bytes
        // just before it.
        final int size = parcel.dataPosition();
        parcel.setDataPosition(fieldHeader - 4);
        // Example: fieldHeader 8 and current position 20 store 12 at position 4.
        parcel.writeInt(size - fieldHeader);
        // Restoring the end is required, or the next write would land on the content just written.
        parcel.setDataPosition(size);
    }
}
