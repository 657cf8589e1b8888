/*
 * Turns binder transaction 1 into an onResult call with the Bundle read from the parcel; any other
 * code returns false, so the binder treats it as unhandled.
 */
package app.cast.media;

import android.os.Bundle;
import android.os.Parcel;

import ipc.binder.BinderStub;
import ipc.binder.ParcelUtils;

/** Binder side of the flags callback: transaction 1 carries the result bundle. */
public abstract class BundleCallbackBase extends BinderStub implements TimeUtils {
    public BundleCallbackBase() {
        super(TimeUtils.class.getName());
    }

    @Override
    public boolean handleTransaction(int id, Parcel data, Parcel reply, int flags) {
        if (id != 1) {
            return false;
        }
        onResult(ParcelUtils.readTypedObject(data, Bundle.CREATOR));
        return true;
    }
}
