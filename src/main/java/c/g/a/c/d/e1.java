package c.g.a.c.d;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for i_2. It reads two longs and two booleans.
 */
public final class e1 implements Parcelable.Creator {
    private static String[] stringTable;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        long j = 0;
        int end = c.g.a.c.f.q.w.b_2.A(parcel);
        long j2 = 0;
        // Fields absent from the parcel stay zero or false.
        boolean z = false;
        boolean z2 = false;
        while (parcel.dataPosition() < end) {
            int header = c.g.a.c.f.q.w.b_2.s(parcel);
            switch (c.g.a.c.f.q.w.b_2.l(header)) {
                case 2:
                    j = c.g.a.c.f.q.w.b_2.w(parcel, header);
                    break;
                case 3:
                    j2 = c.g.a.c.f.q.w.b_2.w(parcel, header);
                    break;
                case 4:
                    z2 = c.g.a.c.f.q.w.b_2.m(parcel, header);
                    break;
                case 5:
                    z = c.g.a.c.f.q.w.b_2.m(parcel, header);
                    break;
                default:
                    c.g.a.c.f.q.w.b_2.z(parcel, header);
                    break;
            }
        }
        c.g.a.c.f.q.w.b_2.k(parcel, end);
        // Id 4 is passed as the third argument and id 5 as the fourth, so z2 comes before z.
        return new i_2(j, j2, z2, z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new i_2[i];
    }
}
