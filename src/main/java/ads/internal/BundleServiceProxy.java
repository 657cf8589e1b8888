/*
 * Client-side binder proxy. The constructor hands the binder and a descriptor string to
 * RemoteServiceProxy. fetchReferrer marshals a Bundle into a request parcel, transacts it, and
 * unmarshals the Bundle reply.
 */
package ads.internal;

import ipc.binder.ParcelUtils;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/**
 * Abstracts Binder communication.
 */
public final class BundleServiceProxy extends RemoteServiceProxy implements RemoteService
{
  /**
   * Decoded once when the class loads; its single entry is read by the constructor.
   */
  private static String[] strings = {
      StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f799160792ec46f3e815ead0cb4e7d1c4ab342de6125decbd83830503a298e8aaee766b683dcdaaaefdb8823b3b9e8415751884c25b95451a594ab83205a60391")};

  public BundleServiceProxy(IBinder binder)
  {
    // The binder is handed to RemoteServiceProxy with strings[0] as its second argument.
    super(
      binder,
      Array.get(strings, 0).toString()
    );
  }

    @Override
    public final Bundle fetchReferrer(Bundle bundle)
    {
      // Sends the bundle as transaction code 1 and reads a Bundle back. The reply is recycled only
      // after the Bundle has been read from it.
      Parcel request = newRequestParcel();
      ParcelUtils.writeTypedObject(request, bundle);
      Parcel reply = transactWithReply(1, request);
      // Bundle.CREATOR rebuilds the returned Bundle from the reply parcel.
      Bundle out = ParcelUtils.readTypedObject(reply, Bundle.CREATOR);
      reply.recycle();
      return out;
    }
}
