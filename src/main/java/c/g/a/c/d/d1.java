package c.g.a.c.d;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;

/**
 * Rebuilds a MediaInfo from a parcel. Each header chooses which local the value that follows
 * fills.
 */
public final class d1 implements Parcelable.Creator {
    private static String[] stringTable;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A field missing from the parcel keeps its default here: null for references, zero for
        // the longs and the int.
        ArrayList arrayList = null;
        String str = null;
        String str2 = null;
        l_2 parcelableRecord = null;
        r serviceSession = null;
        String str3 = null;
        ArrayList arrayList3 = null;
        ArrayList arrayList2 = null;
        String str4 = null;
        s idPair = null;
        String str5 = null;
        String str6 = null;
        long j2 = 0;
        long j3 = 0;
        int i = 0;
        int end = c.g.a.c.f.q.w.b_2.A(parcel);
        // Reads until the end position that was computed before the loop.
        while (parcel.dataPosition() < end) {
            int header = c.g.a.c.f.q.w.b_2.s(parcel);
            switch (c.g.a.c.f.q.w.b_2.l(header)) {
                case 2:
                    str2 = c.g.a.c.f.q.w.b_2.f(parcel, header);
                    break;
                case 3:
                    i = c.g.a.c.f.q.w.b_2.u(parcel, header);
                    break;
                case 4:
                    str = c.g.a.c.f.q.w.b_2.f(parcel, header);
                    break;
                case 5:
                    parcelableRecord = c.g.a.c.f.q.w.b_2.e(parcel, header, l_2.CREATOR);
                    break;
                case 6:
                    j3 = c.g.a.c.f.q.w.b_2.w(parcel, header);
                    break;
                case 7:
                    arrayList = c.g.a.c.f.q.w.b_2.j(parcel, header, MediaTrack.CREATOR);
                    break;
                case 8:
                    serviceSession = c.g.a.c.f.q.w.b_2.e(parcel, header, r.CREATOR);
                    break;
                case 9:
                    str3 = c.g.a.c.f.q.w.b_2.f(parcel, header);
                    break;
                case 10:
                    arrayList3 = c.g.a.c.f.q.w.b_2.j(parcel, header, b_2.CREATOR);
                    break;
                case 11:
                    arrayList2 = c.g.a.c.f.q.w.b_2.j(parcel, header, a_2.CREATOR);
                    break;
                case 12:
                    str4 = c.g.a.c.f.q.w.b_2.f(parcel, header);
                    break;
                case 13:
                    idPair = c.g.a.c.f.q.w.b_2.e(parcel, header, s.CREATOR);
                    break;
                case 14:
                    j2 = c.g.a.c.f.q.w.b_2.w(parcel, header);
                    break;
                case 15:
                    str5 = c.g.a.c.f.q.w.b_2.f(parcel, header);
                    break;
                case 16:
                    str6 = c.g.a.c.f.q.w.b_2.f(parcel, header);
                    break;
                // A new field needs its own case here and a matching constructor argument; without
                // a case it falls through to z.
                default:
                    c.g.a.c.f.q.w.b_2.z(parcel, header);
                    break;
            }
        }
        c.g.a.c.f.q.w.b_2.k(parcel, end);
        // The argument order differs from the read order: id 2 goes first, id 4 third, id 6 fifth
        // and id 14 thirteenth.
        return new MediaInfo(str2, i, str, parcelableRecord, j3, arrayList, serviceSession, str3, arrayList3, arrayList2, str4, idPair, j2, str5, str6);
    }

    @Override
    public final Object[] newArray(int i) {
        // Elements start as null until the caller fills them.
        return new MediaInfo[i];
    }
}
