package app.scan.options;

import android.os.IBinder;
import android.os.Parcel;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/** Binder proxy for {@link f0}. */
public final class SessionInfoProxy extends c.g.a.c.j.c.t implements f0 {
  private static String[] stringKeys = new String[] {StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745d1374dcebf751b51659617f1a55df4fb5b9cf806742d29861f617369d8410bef")};

/** Creates a proxy over the given remote binder. */
  public SessionInfoProxy(IBinder binder) {
    // The first stringKeys entry goes to the superclass together with the binder.
    super(binder, Array.get(stringKeys, 0).toString());
  }

  @Override
  public final c.g.a.c.g.a_2 z() {
    // This sends call code 2. The binder is read from the reply before the reply is recycled.
    Parcel request = I();
    Parcel reply = c1(2, request);
    c.g.a.c.g.a_2 result = c.g.a.c.g.a_2.a_3.c1(reply.readStrongBinder());
    reply.recycle();
    return result;
  }
}
