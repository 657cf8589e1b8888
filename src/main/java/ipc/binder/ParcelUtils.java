/*
 * The helpers come in matching pairs: readBoolean reads what writeBoolean writes, and
 * readTypedObject reads what writeTypedObject writes. Both sides must agree on the int that comes
 * before each value.
 */
package ipc.binder;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes the plain binder-call values that the proxies and stubs exchange.
 */
public final class ParcelUtils {

    public static boolean readBoolean(Parcel parcel) {
        // Any nonzero int reads as true, not only the 1 that writeBoolean writes.
        return parcel.readInt() != 0;
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * A leading 0 stands for null; otherwise the object follows.
     */
    public static <T extends Parcelable> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeTypedObject(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Flags 0 asks for a plain write, with no return-value flag.
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeStrongInterface(Parcel parcel, IInterface iface) {
        parcel.writeStrongBinder(iface == null ? null : iface.asBinder());
    }
}
