/*
 * Keeps a name, payload, tag and timestamp in final fields, and both writing to and rebuilding
 * from a Parcel go through ParcelCreator, whose instance is CREATOR. The second constructor
 * derives a new entry from an existing one, keeping its name, payload and tag and replacing only
 * the timestamp. toString interleaves three decoded labels from keyTable with the tag, name and
 * payload text.
 */
package app.analytics.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;

import app.parcel.ParcelBase;
import app.service.connection.Preconditions;
import app.strings.StringDecoder;

/**
 * Immutable entry holding a name, payload, tag and timestamp. Parcelling is done by ParcelCreator.
 */
public final class ParcelableEntry extends ParcelBase {
    private static String[] keyTable;
    public static final Parcelable.Creator<ParcelableEntry> CREATOR = new ParcelCreator();
    public final String name;
    public final BundleWrapper payload;
    public final String tag;
    public final long timestamp;

    static {
        // Runs once at class load; toString reads the three labels by index 0, 1 and 2, so
        // keyTable must hold at least three entries.
        String[] decoded = new String[]{StringDecoder.decode(new String[]{"ScKit-d3cce703e821100443c5f2a4e0adaec6"}[0]), StringDecoder.decode(new String[]{"ScKit-12f01121bb1fbfa5cd77405e44789e05"}[0]), StringDecoder.decode(new String[]{"ScKit-6f502355e275f1a8de3cd6429b2cb1dd"}[0])};
        keyTable = decoded;
    }

    /**
     * Fails fast on a null source before any field is read; the new entry shares the same payload
     * reference rather than a copy.
     */
    public ParcelableEntry(ParcelableEntry from, long timestamp) {
        Preconditions.checkNotNull(from);
        this.name = from.name;
        this.payload = from.payload;
        this.tag = from.tag;
        this.timestamp = timestamp;
    }

    public ParcelableEntry(String name, BundleWrapper payload, String tag, long timestamp) {
        this.name = name;
        this.payload = payload;
        this.tag = tag;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        String str = this.tag;
        String str2 = this.name;
        // String.valueOf turns a null payload, tag or name into the text "null", so toString never
        // throws on missing fields.
        String payloadString = String.valueOf(this.payload);
        int tagLength = String.valueOf(str).length();
        int nameLength = String.valueOf(str2).length();
        // The computed capacity is only an initial size, and StringBuilder grows past it if
        // needed. The order is label 0, tag, label 1, name, label 2, payload.
        return new StringBuilder(((tagLength + 21) + nameLength) + payloadString.length()).append(Array.get(keyTable, 0).toString()).append(str).append(Array.get(keyTable, 1).toString()).append(str2).append(Array.get(keyTable, 2).toString()).append(payloadString).toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Parcel layout is owned by ParcelCreator.writeEntry, so it must stay in step with how
        // ParcelCreator reads an entry back.
        ParcelCreator.writeEntry(this, out, flags);
    }
}
