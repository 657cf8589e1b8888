package app.scan.options;

import android.os.Parcel;
import android.os.Parcelable;

/** Implements {@link Parcelable.Creator} for {@link b_2}. */
public final class TrackPositionCreator implements Parcelable.Creator {
  private static String[] stringKeys;

  @Override
  public final Object createFromParcel(Parcel source) {
    int size = c.g.a.c.f.q.w.b_2.A(source);
    b_2 retn = null;
    int majorVersion = 0;
    int minorVersion = 0;
    int patchVersion = 0;

    // Ids 2 to 4 are read as ints, and missing ones stay 0. Other ids are passed to z().
    while (source.dataPosition() < size) {
      int dataType = c.g.a.c.f.q.w.b_2.s(source);

      switch (c.g.a.c.f.q.w.b_2.l(dataType)) {
        case 2:
          majorVersion = c.g.a.c.f.q.w.b_2.u(source, dataType);
          break;
        case 3:
          minorVersion = c.g.a.c.f.q.w.b_2.u(source, dataType);
          break;
        case 4:
          patchVersion = c.g.a.c.f.q.w.b_2.u(source, dataType);
          break;
        default:
          c.g.a.c.f.q.w.b_2.z(source, dataType);
          break;
      }
    }
    c.g.a.c.f.q.w.b_2.k(source, size);
    // The three ints are passed in the order read: major, minor, patch.
    retn = new b_2(majorVersion, minorVersion, patchVersion);
    return retn;
  }

  @Override
  public final Object[] newArray(int size) {
    return new b_2[size];
  }
}
