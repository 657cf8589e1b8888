package app.scan.options;

import cast.ui.RemoteProxy;

import android.os.IBinder;
import android.os.Parcel;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

/** Binder proxy for {@link m0}. */
public final class TrackListProxy extends RemoteProxy implements CallbackInterface {
  private static String[] stringKeys = new String[] {StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af7457c517c2477a9a841e1c891c71c3a74f99e5995e251ec871760dbc9ba1b644d910117d4938fc7dfbed27827fca8e666c1")};

/** Creates a proxy over the given remote binder. */
  public TrackListProxy(IBinder binder) {
    super(binder, Array.get(stringKeys, 0).toString());
  }

  @Override
  public final List<MediaImageInfo> getNotificationActions() {
    // This sends call code 3 and builds the list with MediaImageInfo.CREATOR before the reply is recycled.
    Parcel request = newRequest();
    Parcel reply = transactForResult(3, request);
    ArrayList ret = reply.createTypedArrayList(MediaImageInfo.CREATOR);
    reply.recycle();
    return ret;
  }

  @Override
  public final int[] getCompactViewActionIndices() {
    // This sends call code 4. The array is read before the reply is recycled.
    Parcel request = newRequest();
    Parcel reply = transactForResult(4, request);
    int[] ret = reply.createIntArray();
    reply.recycle();
    return ret;
  }
}
