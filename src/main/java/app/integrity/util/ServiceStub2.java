/*
 * Dispatches incoming binder transactions for a service stub. Codes 2 and 3 each read a `Bundle`
 * and an optional callback binder from the parcel, in that order, and hand them to the abstract
 * handlers; any other code is reported as unhandled.
 */
package app.integrity.util;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import ipc.binder.ParcelUtils;

import app.strings.StringDecoder;

public abstract class ServiceStub2 extends BaseStub implements RemoteInterface {
  private static String[] strings;

  static {
    String[] encoded = {"ScKit-ba3e8b5cd78f7610604f1094f21b092f044fe4302f63f747e91040a69f4988230443efc72b19dd297d6fc5dad2207eb6dc9de69ff92c88fa7d35e439071e035b45845eb08703dae458ee072e5b140060",
        "ScKit-ba3e8b5cd78f7610604f1094f21b092f044fe4302f63f747e91040a69f4988230443efc72b19dd297d6fc5dad2207eb6dc9de69ff92c88fa7d35e439071e035b403bcd09d9b246c3202288def36831261bf4a8a8d54f479cb3e12ab184309e4e"};
    String[] decoded = new String[2];
    decoded[1] = StringDecoder.decode(encoded[1]);
    decoded[0] = StringDecoder.decode(encoded[0]);
    strings = decoded;
  }

  public ServiceStub2() {
    super(strings[0]);
  }

  @Override
  public final boolean dispatchTransact(int transactCode, Parcel data) {
    String descriptor = strings[1];
    boolean handled = true;
    ServiceInterface callback;
    Bundle request;
    IBinder binder;
    IInterface anInterface;
    switch (transactCode) {
      case 2:
        request = ParcelUtils.readTypedObject(data, Bundle.CREATOR);
        binder = data.readStrongBinder();
        // A binder in this process yields its local `ServiceInterface` directly, and a remote one
        // is wrapped in `BundleCallbackProxy`. A null binder gives a null callback, which the
        // handler must accept.
        if (binder != null) {
          IInterface inf = binder.queryLocalInterface(descriptor);
          if (inf instanceof ServiceInterface) {
            callback = (ServiceInterface) inf;
          } else {
            callback = new BundleCallbackProxy(binder);
          }
        } else {
          callback = null;
        }

        this.handleBundleRequest(request, callback);
        break;
      case 3:
        // The `Bundle` is read even though only the callback is passed on, because parcel reads
        // are sequential and the binder comes after it.
        request = ParcelUtils.readTypedObject(data, Bundle.CREATOR);
        binder = data.readStrongBinder();
        if (binder != null) {
          anInterface = binder.queryLocalInterface(descriptor);
          if (anInterface instanceof ServiceInterface) {
            callback = (ServiceInterface) anInterface;
          } else {
            callback = new BundleCallbackProxy(binder);
          }
        } else {
          callback = null;
        }

        this.handleCallbackRequest(callback);
        break;
      default:
        handled = false;
    }

    return handled;
  }
}
