/*
 * Wraps a remote IBinder and its interface descriptor, returning the binder from asBinder wherever
 * an IInterface is expected.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteInterface implements IInterface {
  private static String[] strings;

  public final IBinder binder;
  public final String descriptor;

  public RemoteInterface(IBinder target, String descriptor) {
      binder = target;
      this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
      return binder;
  }
}
