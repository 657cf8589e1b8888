/*
 * Client-side binder proxy for ClientInterface, built on RemoteProxy with the interface descriptor
 * in LABELS[0].
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;

import cast.ui.RemoteProxy;
import app.wrapper.IObjectWrapper;
import app.strings.StringDecoder;

/**
 * Implementation of the service interface on client side.
 * </p>
 */

public final class RemoteClientProxy extends RemoteProxy
    implements ClientInterface {

  public RemoteClientProxy(IBinder binder) {
    super(binder, LABELS[0]);
  }

  @Override
  public final IObjectWrapper getView() {
    Parcel data = newRequest();
    // Sends an empty request with transaction code 5; the strong binder is read out before the
    // reply parcel is recycled.
    Parcel reply = transactForResult(5, data);
    IObjectWrapper ret = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return ret;
  }

  private static String[] LABELS = {
    StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745c34eb32da15848aabe4da0c308b511c73d323d9d7157a9be522bb56c01dd517c")};
}
