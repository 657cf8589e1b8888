package ads.internal;

import android.os.IBinder;
import android.os.IInterface;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/** Server stub for the RemoteService interface. */
public abstract class RemoteServiceStub extends BinderStub implements RemoteService {
  /**
   * Creates a RemoteService interface object.
   *
   * If the binder object is a proxy, it wraps the binder interface into a RemoteService object.</br>
   * If the binder object is local, it casts it into an RemoteService object.
   *
   * @param wrappedBinder the target binder to be wrapped or casted.
   * @return RemoteService for the binder object.
   */
  public static RemoteService asInterface(IBinder wrappedBinder) {
    // wrappedBinder must not be null, because it is dereferenced at once. A local interface is
    // found only when the descriptor matches.
    IInterface anInterface = wrappedBinder.queryLocalInterface(Array.get(lookupKeys, 0).toString());

    if (anInterface instanceof RemoteService) {
      return (RemoteService) anInterface;
    }
    // Any binder without a matching local RemoteService, such as one from another process, is
    // wrapped in a proxy.
    return new BundleServiceProxy(wrappedBinder);
  }

  protected RemoteServiceStub() {
    super(null);
  }
  private static String[] lookupKeys = {StringDecoder.decode((new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092f799160792ec46f3e815ead0cb4e7d1c4ab342de6125decbd83830503a298e8aaee766b683dcdaaaefdb8823b3b9e8415751884c25b95451a594ab83205a60391"})[0])};
}
