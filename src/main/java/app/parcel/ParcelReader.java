/*
 * Decodes a tagged field format from a Parcel. Each field starts with an int header whose low 16
 * bits are a field id and whose high 16 bits are the byte size, unless those bits are all set, in
 * which case the size follows as its own int. readObjectEnd consumes the object header and returns
 * where the object stops; each field header is then read with readHeader, routed by getFieldId to
 * a typed reader or to skipField, and enforceEnd finally checks the position against that end. The
 * typed readers and skipField leave the position just past their field, while wrong fixed sizes or
 * a bad object end raise ParcelException.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import java.lang.reflect.Array;
import java.util.ArrayList;

import app.strings.StringDecoder;

public class ParcelReader {
    /**
     * Decoded message pieces for the exceptions below: indexes 0 to 2 serve readObjectEnd, 3 to 6
     * the size checks, and 7 enforceEnd.
     */
    private static String[] messages;

    static {
        final String[] encoded = { "ScKit-a1ff5bec82e8b4ae345010ce2822eb90b59a13ce2621f4c5208e5eedbdcdbad9",
                "ScKit-0760b5d09b578ef7cbc159be5e099864ec96b1f2eab520a56da0dfd37e789711",
                "ScKit-2432060d42969b8b983b03ff608bc976", "ScKit-2508530c52b9f02b4bd8c26a0bf86200",
                "ScKit-a0b08347806c78165a5e919ddb5fe3d9", "ScKit-0586a2c6861fd6f3d96ef79af2be55d2",
                "ScKit-c25bb95bf3ec78b9a68bb9587f5b1a6e",
                "ScKit-4fb127e4b36e80bef2ca7b48b7871fc0e89abecc0a3cde128ea0b1caf4413d67" };
        // Slot i always receives the decoded form of encoded[i], so the indexes used at the throw
        // sites match this table whatever order the assignments run in.
        final String[] decoded = new String[8];
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        ParcelReader.messages = decoded;
    }

    /**
     * The field must be exactly 4 bytes; any nonzero int reads as true, while writeBoolean only
     * writes 1 or 0.
     */
    public static boolean readBoolean(@RecentlyNonNull final Parcel parcel, final int fieldHeader) {
        ParcelReader.enforceFixedSize(parcel, fieldHeader, 4);
        return parcel.readInt() != 0;
    }

    @RecentlyNonNull
    public static Boolean readBooleanBoxed(@RecentlyNonNull final Parcel parcel, final int fieldHeader) {
        // A zero size is how ParcelWriter marks a null value kept with ifNull true, so it maps
        // back to null before any size check.
        final int fieldSize = ParcelReader.readSize(parcel, fieldHeader);
        if (fieldSize == 0) {
            return null;
        }

        // The size is already consumed, so enforceSizeMatch compares it directly; enforceFixedSize
        // would run readSize again and, in the long form, read one more int.
        ParcelReader.enforceSizeMatch(parcel, fieldHeader, fieldSize, 4);
        return parcel.readInt() != 0;
    }

    @RecentlyNonNull
    public static Bundle readBundle(@RecentlyNonNull final Parcel parcel, final int fieldHeader) {
        final int fieldSize = ParcelReader.readSize(parcel, fieldHeader);
        // Captured after readSize, because in the long form readSize consumes the size int and the
        // stored size counts only the bytes that follow it.
        final int readPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }

        final Bundle bundle = parcel.readBundle();
        // Jumps to the field end rather than trusting how far readBundle moved, so unread bytes
        // are skipped; readPosition 24 and size 40 continue at 64.
        parcel.setDataPosition(readPosition + fieldSize);
        return bundle;
    }

    @RecentlyNonNull
    public static byte[] readByteArray(@RecentlyNonNull final Parcel parcel, final int fieldHeader) {
        final int fieldSize = ParcelReader.readSize(parcel, fieldHeader);
        final int readPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }

        final byte[] bytes = parcel.createByteArray();
        parcel.setDataPosition(readPosition + fieldSize);
        return bytes;
    }

    public static double readDouble(@RecentlyNonNull final Parcel parcel, final int fieldHeader) {
        // Doubles occupy 8 bytes, so a header with any other size throws.
        ParcelReader.enforceFixedSize(parcel, fieldHeader, 8);
        return parcel.readDouble();
    }

    @RecentlyNonNull
    public static Double readDoubleBoxed(@RecentlyNonNull final Parcel parcel, final int fieldHeader) {
        final int fieldSize = ParcelReader.readSize(parcel, fieldHeader);
        // Zero size stands for a null Double; otherwise the size must be 8.
        if (fieldSize == 0) {
            return null;
        }

        ParcelReader.enforceSizeMatch(parcel, fieldHeader, fieldSize, 8);
        return parcel.readDouble();
    }

    public static void enforceEnd(@RecentlyNonNull final Parcel parcel, final int objectEnd) {
        // Any mismatch fails, whether the fields stopped short of the object end or ran past it;
        // the message appends the expected end.
        if (parcel.dataPosition() != objectEnd) {
            throw new ParcelException(Array.get(ParcelReader.messages, 7).toString() + objectEnd, parcel);
        }
    }

    public static void enforceFixedSize(final Parcel parcel, final int fieldHeader, final int fixedSize) {
        // Reads the size from the header itself, so call it only when the size has not been read
        // yet; otherwise use enforceSizeMatch.
        final int fieldSize = ParcelReader.readSize(parcel, fieldHeader);
        if (fieldSize != fixedSize) {
            final String fieldSizeHex = Integer.toHexString(fieldSize);
            // The capacity is only a builder hint; the message lists the expected size, then the
            // actual size in decimal and hex, and ParcelException adds position and data size.
            throw new ParcelException(new StringBuilder(String.valueOf(fieldSizeHex).length() + 46)
                    .append(Array.get(ParcelReader.messages, 3).toString()).append(fixedSize)
                    .append(Array.get(ParcelReader.messages, 4).toString()).append(fieldSize)
                    .append(Array.get(ParcelReader.messages, 5).toString()).append(fieldSizeHex)
                    .append(Array.get(ParcelReader.messages, 6).toString()).toString(),
                    parcel);
        }
    }

    public static void enforceSizeMatch(final Parcel parcel, final int fieldHeader, final int fieldSize,
            final int expectedSize) {
        // Compares sizes the caller already took from the header, so nothing is read from the
        // parcel and fieldHeader takes no part in the check.
        if (fieldSize != expectedSize) {
            final String fieldSizeHex = Integer.toHexString(fieldSize);
            throw new ParcelException(new StringBuilder(String.valueOf(fieldSizeHex).length() + 46)
                    .append(Array.get(ParcelReader.messages, 3).toString()).append(expectedSize)
                    .append(Array.get(ParcelReader.messages, 4).toString()).append(fieldSize)
                    .append(Array.get(ParcelReader.messages, 5).toString()).append(fieldSizeHex)
                    .append(Array.get(ParcelReader.messages, 6).toString()).toString(),
                    parcel);
        }
    }

    public static float readFloat(@RecentlyNonNull final Parcel parcel, final int fieldHeader) {
        ParcelReader.enforceFixedSize(parcel, fieldHeader, 4);
        return parcel.readFloat();
    }

    @RecentlyNonNull
    public static Float readFloatBoxed(@RecentlyNonNull final Parcel parcel, final int fieldHeader) {
        final int fieldSize = ParcelReader.readSize(parcel, fieldHeader);
        if (fieldSize == 0) {
            return null;
        }

        ParcelReader.enforceSizeMatch(parcel, fieldHeader, fieldSize, 4);
        return parcel.readFloat();
    }

    // The field id is stored in the low 16 bits of a header.
    public static int getFieldId(final int header) {
        // The char cast treats the low 16 bits as unsigned, so 0x00040003 gives 3 and 0xFFFF8001
        // gives 32769 rather than a negative id.
        return (char) header;
    }

    public static int readHeader(@RecentlyNonNull final Parcel parcel) {
        // Returns the raw header; readSize must follow before any other read, since it may consume
        // the next int.
        return parcel.readInt();
    }

    @RecentlyNonNull
    public static android.os.IBinder readBinder(@RecentlyNonNull final Parcel parcel, final int fieldHeader) {
        final int fieldSize = ParcelReader.readSize(parcel, fieldHeader);
        final int readPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }

        final android.os.IBinder result = parcel.readStrongBinder();
        parcel.setDataPosition(readPosition + fieldSize);
        return result;
    }

    public static int readInt(@RecentlyNonNull final Parcel parcel, final int fieldHeader) {
        ParcelReader.enforceFixedSize(parcel, fieldHeader, 4);
        return parcel.readInt();
    }

    @RecentlyNonNull
    public static Integer readIntegerBoxed(@RecentlyNonNull final Parcel parcel, final int fieldHeader) {
        final int fieldSize = ParcelReader.readSize(parcel, fieldHeader);
        if (fieldSize == 0) {
            return null;
        }

        ParcelReader.enforceSizeMatch(parcel, fieldHeader, fieldSize, 4);
        return parcel.readInt();
    }

    @RecentlyNonNull
    public static int[] readIntArray(@RecentlyNonNull final Parcel parcel, final int fieldHeader) {
        final int fieldSize = ParcelReader.readSize(parcel, fieldHeader);
        final int readPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }

        final int[] ints = parcel.createIntArray();
        parcel.setDataPosition(readPosition + fieldSize);
        return ints;
    }

    public static long readLong(@RecentlyNonNull final Parcel parcel, final int fieldHeader) {
        ParcelReader.enforceFixedSize(parcel, fieldHeader, 8);
        return parcel.readLong();
    }

    @RecentlyNonNull
    public static Long readLongBoxed(@RecentlyNonNull final Parcel parcel, final int fieldHeader) {
        final int fieldSize = ParcelReader.readSize(parcel, fieldHeader);
        if (fieldSize == 0) {
            return null;
        }

        ParcelReader.enforceSizeMatch(parcel, fieldHeader, fieldSize, 8);
        return parcel.readLong();
    }

    @RecentlyNonNull
    public static long[] readLongArray(@RecentlyNonNull final Parcel parcel, final int fieldHeader) {
        final int fieldSize = ParcelReader.readSize(parcel, fieldHeader);
        final int readPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }

        final long[] longs = parcel.createLongArray();
        parcel.setDataPosition(readPosition + fieldSize);
        return longs;
    }

    @RecentlyNonNull
    public static <T extends Parcelable> T readParcelable(@RecentlyNonNull final Parcel parcel, final int fieldHeader,
            @RecentlyNonNull final Parcelable.Creator<T> creator) {
        final int fieldSize = ParcelReader.readSize(parcel, fieldHeader);
        final int readPosition = parcel.dataPosition();
        // A zero-size field holds no object, so the creator is never called.
        if (fieldSize == 0) {
            return null;
        }

        // The creator reads the nested object; the jump that follows skips any trailing bytes it
        // leaves, so a creator that reads less than was written does not shift later fields.
        final T parcelable = creator.createFromParcel(parcel);
        parcel.setDataPosition(readPosition + fieldSize);
        return parcelable;
    }

    // Reads the object header (id 20293) and returns the position where the object ends.
    public static int readObjectEnd(@RecentlyNonNull final Parcel parcel) {
        final int objectHeader = ParcelReader.readHeader(parcel);
        // For a header from ParcelWriter.beginHeader, whose high 16 bits are all set, this reads
        // the next int as the size.
        final int objectSize = ParcelReader.readSize(parcel, objectHeader);
        final int objectStart = parcel.dataPosition();
        // 20293 is the id beginHeader writes; any other id means the data does not start with an
        // object header.
        if (ParcelReader.getFieldId(objectHeader) != 20293) {
            final String hexHeader = String.valueOf(Integer.toHexString(objectHeader));
            final String errorMessage = Array.get(ParcelReader.messages, 0).toString();
            throw new ParcelException(hexHeader.length() != 0 ? errorMessage.concat(hexHeader) : new String(errorMessage),
                    parcel);
        }

        final int objectEnd = objectStart + objectSize;
        // End below start catches a negative size or an int overflow; end past dataSize means more
        // bytes are claimed than exist, e.g. start 8, size 100, dataSize 80 gives end 108 and
        // fails.
        if ((objectEnd < objectStart) || (objectEnd > parcel.dataSize())) {
            throw new ParcelException(new StringBuilder(54).append(Array.get(ParcelReader.messages, 1).toString())
                    .append(objectStart).append(Array.get(ParcelReader.messages, 2).toString()).append(objectEnd)
                    .toString(),
                    parcel);
        } else {
            // This end is the value enforceEnd checks once all fields are read.
            return objectEnd;
        }
    }

    @RecentlyNonNull
    public static String readString(@RecentlyNonNull final Parcel parcel, final int fieldHeader) {
        final int fieldSize = ParcelReader.readSize(parcel, fieldHeader);
        final int readPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }

        final String string = parcel.readString();
        parcel.setDataPosition(readPosition + fieldSize);
        return string;
    }

    @RecentlyNonNull
    public static String[] readStringArray(@RecentlyNonNull final Parcel parcel, final int fieldHeader) {
        final int fieldSize = ParcelReader.readSize(parcel, fieldHeader);
        final int readPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }

        final String[] strings = parcel.createStringArray();
        parcel.setDataPosition(readPosition + fieldSize);
        return strings;
    }

    @RecentlyNonNull
    public static ArrayList<String> readStringArrayList(@RecentlyNonNull final Parcel parcel, final int fieldHeader) {
        final int fieldSize = ParcelReader.readSize(parcel, fieldHeader);
        final int readPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }

        final ArrayList<String> strings = parcel.createStringArrayList();
        parcel.setDataPosition(readPosition + fieldSize);
        return strings;
    }

    // The size sits in the high 16 bits of the header, unless they are all set; then it follows as a separate int.
    public static int readSize(@RecentlyNonNull final Parcel parcel, final int fieldHeader) {
        // Example: 0x000C0002 gives size 12 for id 2, while 0xFFFF0002 makes the next int the
        // size; a size of 0xFFFF or more therefore needs the long form.
        if ((fieldHeader & 0xFFFF0000) != 0xFFFF0000) {
            // The shift keeps the sign, but the char cast drops it, so this branch yields 0 to
            // 65534.
            return (char) (fieldHeader >> 16);
        } else {
            // Consumes an int, so it may be called only once per header.
            return parcel.readInt();
        }
    }

    @RecentlyNonNull
    public static <T> T[] readTypedArray(@RecentlyNonNull final Parcel parcel, final int fieldHeader,
            @RecentlyNonNull final Parcelable.Creator<T> creator) {
        final int fieldSize = ParcelReader.readSize(parcel, fieldHeader);
        final int readPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }

        // The creator reads each element; the position is then reset to the field end.
        final T[] typedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(readPosition + fieldSize);
        return typedArray;
    }

    @RecentlyNonNull
    public static <T> ArrayList<T> readTypedArrayList(@RecentlyNonNull final Parcel parcel, final int fieldHeader,
            @RecentlyNonNull final Parcelable.Creator<T> creator) {
        final int fieldSize = ParcelReader.readSize(parcel, fieldHeader);
        final int readPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }

        // Same pattern as readTypedArray, returning a list.
        final ArrayList<T> strings = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(readPosition + fieldSize);
        return strings;
    }

    public static void skipField(@RecentlyNonNull final Parcel parcel, final int fieldHeader) {
        final int fieldSize = ParcelReader.readSize(parcel, fieldHeader);
        // In the long form readSize has already passed the size int, so adding the size lands on
        // the next header; after a short header read at 20, size 8 moves from 24 to 32.
        parcel.setDataPosition(parcel.dataPosition() + fieldSize);
    }

    /**
     * Unchecked, so the readers need no throws clauses; the message is built at construction from
     * the text plus the parcel's position and data size at that moment.
     */
    public static class ParcelException extends RuntimeException {
        /**
         * Two decoded pieces, placed before the position and before the data size.
         */
        private static String[] parts = { StringDecoder.decode("ScKit-ba8c8dd6d9997860af63f61e56fd5405"),
                StringDecoder.decode("ScKit-e99be58c0d736d3b38a6798d47e8d850") };

        public ParcelException(@RecentlyNonNull final String message, @RecentlyNonNull final Parcel parcel) {
            super(new StringBuilder(String.valueOf(message).length() + 41).append(message)
                    .append(Array.get(ParcelException.parts, 0).toString()).append(parcel.dataPosition())
                    .append(Array.get(ParcelException.parts, 1).toString()).append(parcel.dataSize())
                    .toString());
        }
    }
}
