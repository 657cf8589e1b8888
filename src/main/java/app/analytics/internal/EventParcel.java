/*
 * Holds one event record and flattens it into an Android Parcel. Instances come either from the
 * full constructor or as a field-by-field copy of another record. writeToParcel then emits each
 * field under a fixed numeric id, between a header opened by beginHeader and closed by
 * finishHeader. Reading is left to the CREATOR, so the ids read there must stay in step with the
 * ones written here.
 */
package app.analytics.internal;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import app.service.connection.Preconditions;

public final class EventParcel extends ParcelBase {
    public static final Parcelable.Creator<EventParcel> CREATOR = new ConditionalPropertyCreator();
    public String name;
    public String tag;
    public ParcelableValue value;
    public long startTime;
    public boolean enabled;
    public String source;
    public final ParcelableEntry startMarker;
    public long endTime;
    public ParcelableEntry endMarker;
    public final long duration;
    public final ParcelableEntry extra;

    /**
     * Shallow copy: the value and marker objects are shared with other, not duplicated, so
     * changing them through either record affects both. other is passed to
     * Preconditions.checkNotNull before any of its fields is read.
     */
    public EventParcel(EventParcel other) {
        Preconditions.checkNotNull(other);
        this.name = other.name;
        this.tag = other.tag;
        this.value = other.value;
        this.startTime = other.startTime;
        this.enabled = other.enabled;
        this.source = other.source;
        this.startMarker = other.startMarker;
        this.endTime = other.endTime;
        this.endMarker = other.endMarker;
        this.duration = other.duration;
        this.extra = other.extra;
    }

    public EventParcel(String name, String tag, ParcelableValue value, long startTime, boolean enabled, String source, ParcelableEntry startMarker, long endTime, ParcelableEntry endMarker, long duration, ParcelableEntry extra) {
        this.name = name;
        this.tag = tag;
        this.value = value;
        this.startTime = startTime;
        this.enabled = enabled;
        this.source = source;
        this.startMarker = startMarker;
        this.endTime = endTime;
        this.endMarker = endMarker;
        this.duration = duration;
        this.extra = extra;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // startPos marks where the header begins, so finishHeader can close the object once all
        // fields are written; every field write must sit between these two calls.
        int startPos = ParcelWriter.beginHeader(dest);
        // Ids run from 2 to 12 in declaration order; id 1 is not written by this class.
        ParcelWriter.writeString(dest, 2, this.name, false);
        ParcelWriter.writeString(dest, 3, this.tag, false);
        ParcelWriter.writeParcelable(dest, 4, this.value, flags, false);
        ParcelWriter.writeLong(dest, 5, this.startTime);
        ParcelWriter.writeBoolean(dest, 6, this.enabled);
        ParcelWriter.writeString(dest, 7, this.source, false);
        ParcelWriter.writeParcelable(dest, 8, this.startMarker, flags, false);
        ParcelWriter.writeLong(dest, 9, this.endTime);
        ParcelWriter.writeParcelable(dest, 10, this.endMarker, flags, false);
        ParcelWriter.writeLong(dest, 11, this.duration);
        ParcelWriter.writeParcelable(dest, 12, this.extra, flags, false);
        ParcelWriter.finishHeader(dest, startPos);
    }
}
