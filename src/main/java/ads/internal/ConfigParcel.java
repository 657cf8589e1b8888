/*
 * An immutable record of eight values that Android can carry across a Parcel. writeToParcel writes
 * each field under its own id, 1 to 8 in declaration order, inside a header opened by
 * ParcelWriter.beginHeader and closed by finishHeader. CREATOR is the Parcelable.Creator the
 * platform uses to build instances back from a Parcel.
 */
package ads.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;

public final class ConfigParcel extends ParcelBase {

    private static String[] encodedKeys;

    public static final Parcelable.Creator<ConfigParcel> CREATOR = new EventDataCreator();
    public final long timestampMicros;
    public final long durationMicros;
    public final boolean enabled;
    public final String name;
    public final String value;
    public final String source;
    public final Bundle extras;
    public final String tag;

    public ConfigParcel(long timestampMicros, long durationMicros, boolean enabled, String name, String value, String source, Bundle extras, String tag) {

        this.timestampMicros = timestampMicros;
        this.durationMicros = durationMicros;
        this.enabled = enabled;
        this.name = name;
        this.value = value;
        this.source = source;
        this.extras = extras;
        this.tag = tag;

    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // finishHeader must receive this same position once every field has been written.
        int pos = ParcelWriter.beginHeader(dest);

        ParcelWriter.writeLong(dest, 1, timestampMicros);
        ParcelWriter.writeLong(dest, 2, durationMicros);
        ParcelWriter.writeBoolean(dest, 3, enabled);
        ParcelWriter.writeString(dest, 4, name, false);
        ParcelWriter.writeString(dest, 5, value, false);
        ParcelWriter.writeString(dest, 6, source, false);
        ParcelWriter.writeBundle(dest, 7, extras, false);
        ParcelWriter.writeString(dest, 8, tag, false);

        ParcelWriter.finishHeader(dest, pos);
    }
}
