/*
 * Client-side binder proxy in which each method builds a request with newRequest and writes its
 * arguments. It then sends a fixed call code through transactForResult, reads the answer from the
 * reply and recycles the reply. The codes are 1 for getImage, 2 for getWrapper, 3 for getVersion
 * and 4 for getImageForType.
 */
package app.scan.options;

import android.os.IBinder;
import android.os.Parcel;

import java.lang.reflect.Array;

import app.common.data.RecordItem;
import app.strings.StringDecoder;
import app.wrapper.IObjectWrapper;
import cast.model.Callbacks;
import cast.ui.RemoteProxy;
import ipc.binder.ParcelUtils;

/** Binder proxy for {@link f0}. */
public final class SessionInfoProxy extends RemoteProxy implements ImageProvider {
  private static String[] stringKeys = new String[] {StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745d1374dcebf751b51659617f1a55df4fb5b9cf806742d29861f617369d8410bef")};

/** Creates a proxy over the given remote binder. */
  public SessionInfoProxy(IBinder binder) {
    // The single entry of stringKeys is read at index 0 and passed to RemoteProxy together with
    // the binder.
    super(binder, Array.get(stringKeys, 0).toString());
  }

  @Override
  public final IObjectWrapper getWrapper() {
    Parcel request = newRequest();
    Parcel reply = transactForResult(2, request);
    IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    // The binder is read before recycle, because a recycled Parcel must not be read again.
    reply.recycle();
    return result;
  }

  @Override
  public final RecordItem getImage(Callbacks metadata, int maxWidthPx) {
    Parcel request = newRequest();
    // Parcel data is read in the order it was written, so metadata must stay ahead of the width
    // for the remote reader.
    ParcelUtils.writeTypedObject(request, metadata);
    request.writeInt(maxWidthPx);
    Parcel reply = transactForResult(1, request);
    RecordItem result = ParcelUtils.readTypedObject(reply, RecordItem.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final int getVersion() {
    Parcel reply = transactForResult(3, newRequest());
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public final RecordItem getImageForType(Callbacks metadata, SessionVersion hints) {
    Parcel request = newRequest();
    ParcelUtils.writeTypedObject(request, metadata);
    // The hints object follows the metadata here, the same ordering rule as in getImage.
    ParcelUtils.writeTypedObject(request, hints);
    Parcel reply = transactForResult(4, request);
    RecordItem result = ParcelUtils.readTypedObject(reply, RecordItem.CREATOR);
    reply.recycle();
    return result;
  }
}
