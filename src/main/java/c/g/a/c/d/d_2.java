/*
 * Holds seven descriptive values (strings, a string list and a Uri) and writes them to a parcel
 * under field ids 2 to 9, with field-by-field equality and a summary string. The getters I,
 * getName, K and L feed writeToParcel, and L hands out d wrapped in an unmodifiable view. The
 * labels that toString uses come from stringTable, which the static block fills with seven decoded
 * entries when the class loads.
 */
package c.g.a.c.d;

import app.common.data.RecordItem;
import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import app.service.connection.Objects;
import cast.model.ContentItemCreator;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import app.strings.StringDecoder;

public class d_2 extends ParcelBase {
    public static final Parcelable.Creator<d_2> CREATOR = new ContentItemCreator();
    private static String[] stringTable;
    public String b;
    @Nullable
    public String g;
    public String h;
    public Uri f;
    public String c_4;
    public String e;
    public List<String> d;

    public d_2() {
        // Only this constructor creates d; the other stores the list reference it is given. L and
        // writeToParcel need d to be non-null, because Collections.unmodifiableList rejects null.
        this.d = new ArrayList();
    }

    public d_2(String str, String str2, @Nullable List<RecordItem> list, List<String> list2, String str3, Uri uri, @Nullable String str4, @Nullable String str5) {
        this.b = str;
        this.c_4 = str2;
        this.d = list2;
        this.e = str3;
        this.f = uri;
        this.g = str4;
        this.h = str5;
    }

    public String I() {
        return this.b;
    }

    public List<RecordItem> J() {
        return null;
    }

    public String K() {
        return this.e;
    }

    public List<String> L() {
        // The view reflects later changes to d but throws UnsupportedOperationException on any
        // attempt to modify it through the view.
        return Collections.unmodifiableList(this.d);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof d_2)) {
            return false;
        }
        d_2 other = (d_2) obj;
        // All seven fields must match for two instances to be equal.
        return app.cast.media.CastUtils.equalsNullSafe(this.b, other.b) && app.cast.media.CastUtils.equalsNullSafe(this.c_4, other.c_4) && app.cast.media.CastUtils.equalsNullSafe(this.d, other.d) && app.cast.media.CastUtils.equalsNullSafe(this.e, other.e) && app.cast.media.CastUtils.equalsNullSafe(this.f, other.f) && app.cast.media.CastUtils.equalsNullSafe(this.g, other.g) && app.cast.media.CastUtils.equalsNullSafe(this.h, other.h);
    }

    public String getName() {
        return this.c_4;
    }

    @Override
    public int hashCode() {
        // h is left out of the hash. Equal objects still hash alike, because equals only adds h as
        // one more condition.
        return Objects.hashAll(this.b, this.c_4, this.d, this.e, this.f, this.g);
    }

    @Override
    public String toString() {
        String str = this.b;
        String str2 = this.c_4;
        List<String> list = this.d;
        // The list is printed as its size, or 0 when d is null, so a three-entry list shows as 3.
        int i = 0;
        if (list != null) {
            i = list.size();
        }
        String str3 = this.e;
        String valueOf = String.valueOf(this.f);
        String str4 = this.g;
        String str5 = this.h;
        // The capacity is 118 plus the String.valueOf lengths of the six values; the builder grows
        // if that falls short, which does not change the result. Labels from stringTable slots 0
        // to 6 precede b, c_4, i, e, f, g and h in turn.
        return new StringBuilder(String.valueOf(str).length() + 118 + String.valueOf(str2).length() + String.valueOf(str3).length() + valueOf.length() + String.valueOf(str4).length() + String.valueOf(str5).length()).append(Array.get(stringTable, 0).toString()).append(str).append(Array.get(stringTable, 1).toString()).append(str2).append(Array.get(stringTable, 2).toString()).append(i).append(Array.get(stringTable, 3).toString()).append(str3).append(Array.get(stringTable, 4).toString()).append(valueOf).append(Array.get(stringTable, 5).toString()).append(str4).append(Array.get(stringTable, 6).toString()).append(str5).toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // finishHeader takes the offset that beginHeader returned, so every field write must sit
        // between the two calls.
        int start = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 2, I(), false);
        ParcelWriter.writeString(parcel, 3, getName(), false);
        ParcelWriter.writeParcelableList(parcel, 4, J(), false);
        ParcelWriter.writeStringList(parcel, 5, L(), false);
        ParcelWriter.writeString(parcel, 6, K(), false);
        // The flags i are passed through to the Uri's own write.
        ParcelWriter.writeParcelable(parcel, 7, this.f, i, false);
        ParcelWriter.writeString(parcel, 8, this.g, false);
        ParcelWriter.writeString(parcel, 9, this.h, false);
        ParcelWriter.finishHeader(parcel, start);
    }

    static {
        String[] strArr = new String[7];
        String decode = StringDecoder.decode("ScKit-4525fef1bc4da6b3e52c6d24019c8c69");
        strArr[0] = decode;
        String decode2 = StringDecoder.decode("ScKit-02fb85d521afd5e4e554f342a7eb6da4");
        strArr[1] = decode2;
        String decode3 = StringDecoder.decode("ScKit-6993033190c992fc89d622ad30170712428d9d391d5219e79e5b79a38b9faef0");
        strArr[2] = decode3;
        String decode4 = StringDecoder.decode("ScKit-739a44c93d8374674a766432d47ea037e6cb85c784cd818d7fcdf837a328d5e2");
        strArr[3] = decode4;
        String decode5 = StringDecoder.decode("ScKit-2689b6ec79c00ac9fd4afe7d722f16851fe05d4fa750f5e51c4f6a4779e09853");
        strArr[4] = decode5;
        String decode6 = StringDecoder.decode("ScKit-63397f311a4f502cf28e58c7dc442dc5");
        strArr[5] = decode6;
        String decode7 = StringDecoder.decode("ScKit-d958d0521a49d96b9bb5dafca056763b");
        strArr[6] = decode7;
        // stringTable is assigned only after all seven entries are filled.
        stringTable = strArr;
    }
}
