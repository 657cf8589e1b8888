/*
 * Client side of a binder interface whose descriptor is decoded from a stored key. send packs its
 * arguments into a request parcel and fires one-way transaction 1. getCount performs transaction
 * 2, waits for the reply and reads one int from it.
 */
package ads.internal;

import ipc.binder.ParcelUtils;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.strings.StringDecoder;

public final class RemoteServiceProxy2 extends RemoteServiceProxy implements RemoteEventService {
    private static String[] keys = {StringDecoder.decode(new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a663db8fbfa2a424bef56f23b4351ee2526df55cf83ca12e83db6f7806b0dae54e453c5000b6765e845e9253fe6e59a8c"}[0])};

    public RemoteServiceProxy2(IBinder binder) {
        super(binder, keys[0].toString());
    }

    @Override
    public final void send(String str, String str2, Bundle bundle, long j) {
        Parcel parcel = newRequestParcel();
        // The write order (string, string, bundle, long) must match the order in which the
        // receiving side reads them.
        parcel.writeString(str);
        parcel.writeString(str2);
        ParcelUtils.writeTypedObject(parcel, bundle);
        parcel.writeLong(j);
        transactOneWay(1, parcel);
    }

    @Override
    public final int getCount() {
        Parcel parcel = transactWithReply(2, newRequestParcel());
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }
}
