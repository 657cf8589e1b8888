/*
 * Client-side binder proxy that forwards Service lifecycle calls as transactions: onCreate uses
 * code 1, onStartCommand 2, onBind 3 and onDestroy 4. onCreate and onDestroy read no reply.
 */
package app.ads.client;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.binder.ParcelUtils;
import cast.ui.RemoteProxy;
import app.strings.StringDecoder;

/**
 * Implementation of the service interface on client side.
 * </p>
 */

public final class RemoteServiceProxy extends RemoteProxy
    implements ServiceCallbacks {

  public RemoteServiceProxy(IBinder binder) {
    super(binder, LABELS[0]);
  }

  @Override
  public final IBinder onBind(Intent intent) {
    Parcel data = newRequest();
    // The intent goes in as a typed object, so null is allowed and the receiving side must read it
    // the same way.
    ParcelUtils.writeTypedObject(data, intent);
    Parcel reply = transactForResult(3, data);
    IBinder binder = reply.readStrongBinder();
    reply.recycle();
    return binder;
  }

  @Override
  public final void onCreate() throws RemoteException {
    transact(1, newRequest());
  }

  @Override
  public final void onDestroy() throws RemoteException {
    transact(4, newRequest());
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startIdleId) {
    Parcel data = newRequest();
    ParcelUtils.writeTypedObject(data, intent);
    // The flags and start id follow the intent in this exact order, matching the order the remote
    // side reads them.
    data.writeInt(flags);
    data.writeInt(startIdleId);
    Parcel reply = transactForResult(2, data);
    // The int result is read before the reply parcel is recycled.
    int ret = reply.readInt();
    reply.recycle();
    return ret;
  }

  private static String[] LABELS = {
      StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745fb9d4b569d1ffa28b334a96ccebbcd011701caf475efd81e408c7139c1cc231d"),
  };
}
