/*
 * A mutable wrapper around one int, equal to another only when the ints match, and written to a
 * parcel as field id 2. Its string form picks one of three decoded labels by value: one for 0, one
 * for 2, and a shared one for every other value. It then inserts that label into a decoded format
 * pattern.
 */
package cast.model;

import java.lang.reflect.Array;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import app.service.connection.Objects;
import app.strings.StringDecoder;

public final class CountValue extends ParcelBase {

    /**
     * Filled once in the static block. Indices 0 to 2 hold the labels and index 3 the format
     * pattern that toString uses.
     */
    private static String[] stringTable;

    public static final Parcelable.Creator<CountValue> CREATOR;

    public int value;

    static {
        String[] encoded = {"ScKit-4d2fc5da4a5c5603eae1ba5be733bf22", "ScKit-7075d26d4ebe2f7766c63fd2acba996f",
                "ScKit-7c129b73678f12eda8aa338b2089fae5",
                "ScKit-e59f346bd1615dbde0355eb1b8045eb09c497039a0cf6c438149d0705a210af2"};
        // The decode order in the lines below does not matter, because each result lands at the
        // same index as its encoded source.
        String[] decoded = new String[4];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        stringTable = decoded;
        CREATOR = new c.g.a.c.d.a1();
    }

    /**
     * Starts at 0, which toString reports with the label at index 2.
     */
    public CountValue() {
        this(0);
    }

    public CountValue(int result) {
        this.value = result;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof CountValue)) {
            return false;
        }

        CountValue that = (CountValue) other;

        return this.value == that.value;
    }

    @Override
    public final int hashCode() {
        return Objects.hashAll(value);
    }

    @Override
    public final String toString() {
        String res;
        // Example: values 1 and 5 both fall to the default branch and print the same label; only 0
        // and 2 get labels of their own.
        switch (value) {
            case 0:
                res = Array.get(stringTable, 2).toString();
                break;
            case 2:
                res = Array.get(stringTable, 1).toString();
                break;
            default:
                res = Array.get(stringTable, 0).toString();
        }
        Object[] args = {res};
        return String.format(Array.get(stringTable, 3).toString(), args);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int startPosition = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 2, value);
        ParcelWriter.finishHeader(parcel, startPosition);
    }
}
