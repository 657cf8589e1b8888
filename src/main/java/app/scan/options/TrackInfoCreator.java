package app.scan.options;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Implements {@link Parcelable.Creator} for {@link a_2}. */
public final class TrackInfoCreator implements Parcelable.Creator {
  private static String[] stringKeys;

  @Override
  public final Object createFromParcel(Parcel source) {
    int size = c.g.a.c.f.q.w.b_2.A(source);
    a_2 retn = null;
    String ticket = null;
    String ipoId = null;
    IBinder binder = null;
    h_2 scanOpt = null;
    boolean useScanOpt = false;
    boolean reattach = false;

    // Fields absent from the parcel keep their defaults of null or false. Ids outside 2 to 7 are
    // passed to z().
    while (source.dataPosition() < size) {
      int dataType = c.g.a.c.f.q.w.b_2.s(source);

      // Field ids 2 to 7 follow the order of the a_2 constructor arguments.
      switch (c.g.a.c.f.q.w.b_2.l(dataType)) {
        case 2:
          ticket = c.g.a.c.f.q.w.b_2.f(source, dataType);
          break;
        case 3:
          ipoId = c.g.a.c.f.q.w.b_2.f(source, dataType);
          break;
        case 4:
          binder = c.g.a.c.f.q.w.b_2.t(source, dataType);
          break;
        case 5:
          scanOpt =
              c.g.a.c.f.q.w.b_2.e(
                  source, dataType, h_2.CREATOR);
          break;
        case 6:
          useScanOpt = c.g.a.c.f.q.w.b_2.m(source, dataType);
          break;
        case 7:
          reattach = c.g.a.c.f.q.w.b_2.m(source, dataType);
          break;
        default:
          c.g.a.c.f.q.w.b_2.z(source, dataType);
          break;
      }
    }
    // k() gets the end position from A() before the object is built.
    c.g.a.c.f.q.w.b_2.k(source, size);
    retn = new a_2(ticket, ipoId, binder, scanOpt, useScanOpt, reattach);
    return retn;
  }

  @Override
  public final Object[] newArray(int size) {
    return new a_2[size];
  }
}
