/*
 * Rebuilds a MessengerParcelable by reading the strong binder that writeToParcel wrote, since the
 * binder is the only thing that goes into the parcel.
 */
package app.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        return new MessengerParcelable(binder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MessengerParcelable[i];
    }
}
