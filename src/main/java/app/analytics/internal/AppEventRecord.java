/*
 * Holds one immutable conditional event record, with its trigger, timeout and time-to-live
 * settings, and writes it into a Parcel field by field. Two constructors fill the same final
 * fields. The first rejects an empty package name and turns an empty origin into null; the second
 * stores every argument as given. writeToParcel wraps all fields in one ParcelWriter header and
 * writes each under a fixed numeric tag, so the tag numbers form the layout that any reader has to
 * use too.
 */
package app.analytics.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import app.service.connection.Preconditions;

public final class AppEventRecord extends ParcelBase {

    /**
     * Parcelable creator used to rebuild records from a Parcel; it is assigned once in the static
     * initializer below.
     */
    public static final Parcelable.Creator<AppEventRecord> CREATOR;

    private static String[] stringTable;

    public final String origin;
    public final String name;
    public final String packageName;
    public final String payloadName;
    public final String extraValue;

    /**
     * Boxed, so unlike the primitive flags it can hold null.
     */
    public final Boolean valueFlag;

    public final String triggerEventName;
    public final String extraName;
    public final String timeToLiveEventName;
    public final String timedOutEventName;

    /**
     * Keeps the caller's list reference as passed; neither constructor copies it, so later changes
     * to that list show through this record.
     */
    public final List<String> tags;

    public final long timedOutTimestamp;
    public final long triggerTimeoutMillis;
    public final long triggerTimeout;
    public final long creationTimestamp;
    public final long expiryTimestamp;
    public final long timeToLive;

    public final int priority;
    public final boolean triggerEventActive;
    public final boolean secondFlag;
    public final boolean firstFlag;
    public final boolean active;


    static {
        CREATOR = new ClientInfoCreator();
    }

    /**
     * Validating constructor: Preconditions.checkNotEmpty fails when packageName is null or empty.
     * Origin is normalised so that null and "" both end up as null; e.g. origin "" is stored as
     * null, while "app" stays "app".
     */
    public AppEventRecord(String packageName, String origin, String name, long creationTimestamp, String triggerEventName, long triggerTimeout, long timeToLive, String timedOutEventName, boolean active, boolean triggerEventActive, String timeToLiveEventName, long timedOutTimestamp, long triggerTimeoutMillis, int priority, boolean firstFlag, boolean secondFlag, String payloadName, Boolean valueFlag, long expiryTimestamp, List<String> tags, String extraName, String extraValue) {
        Preconditions.checkNotEmpty(packageName);
        this.packageName = packageName;
        String str = null;
        // TextUtils.isEmpty treats null and the empty string alike, so only a non-empty origin is
        // kept.
        if (!TextUtils.isEmpty(origin)) {
            str = origin;
        }
        this.origin=str;
        this.name=name;
        this.creationTimestamp=creationTimestamp;
        this.triggerEventName=triggerEventName;
        this.triggerTimeout=triggerTimeout;
        this.timeToLive=timeToLive;
        this.timedOutEventName=timedOutEventName;
        this.active=active;
        this.triggerEventActive=triggerEventActive;
        this.timeToLiveEventName=timeToLiveEventName;
        this.timedOutTimestamp=timedOutTimestamp;
        this.triggerTimeoutMillis=triggerTimeoutMillis;
        this.priority=priority;
        this.firstFlag=firstFlag;
        this.secondFlag=secondFlag;
        this.payloadName=payloadName;
        this.valueFlag=valueFlag;
        this.expiryTimestamp=expiryTimestamp;
        this.tags=tags;
        this.extraName=extraName;
        this.extraValue=extraValue;
    }

    /**
     * Second constructor, with creationTimestamp in a different argument position. It performs no
     * checks and assigns origin unchanged, so an empty origin stays empty here.
     */
    public AppEventRecord(String packageName, String origin, String name, String triggerEventName, long triggerTimeout,long timeToLive,String timedOutEventName, boolean active, boolean triggerEventActive, long creationTimestamp, String timeToLiveEventName, long timedOutTimestamp,long triggerTimeoutMillis, int priority, boolean firstFlag, boolean secondFlag, String payloadName, Boolean valueFlag, long expiryTimestamp, List<String> tags, String extraName, String extraValue) {

        this.packageName = packageName;
        this.origin = origin;
        this.name = name;
        this.creationTimestamp = creationTimestamp;
        this.triggerEventName = triggerEventName;
        this.triggerTimeout = triggerTimeout;
        this.timeToLive = timeToLive;
        this.timedOutEventName = timedOutEventName;
        this.active = active;
        this.triggerEventActive = triggerEventActive;
        this.timeToLiveEventName = timeToLiveEventName;
        this.timedOutTimestamp = timedOutTimestamp;
        this.triggerTimeoutMillis = triggerTimeoutMillis;
        this.priority = priority;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.payloadName = payloadName;
        this.valueFlag = valueFlag;
        this.expiryTimestamp = expiryTimestamp;
        this.tags=tags;
        this.extraName = extraName;
        this.extraValue = extraValue;

    }


	@Override
    public final void writeToParcel(Parcel parcel, int position) {
            // beginHeader returns a token that finishHeader needs to close the block; every write
            // between the two calls lands inside it.
            int token = ParcelWriter.beginHeader(parcel);
            // Fields go out in tag order, not declaration order; creationTimestamp, for example,
            // sits under tag 11. Tags 17 and 20 are not used.
            ParcelWriter.writeString(parcel, 2, packageName, false);
            ParcelWriter.writeString(parcel, 3, origin, false);
            ParcelWriter.writeString(parcel, 4, name, false);
            ParcelWriter.writeString(parcel, 5, triggerEventName, false);
            ParcelWriter.writeLong(parcel, 6, triggerTimeout);
            ParcelWriter.writeLong(parcel, 7, timeToLive);
            ParcelWriter.writeString(parcel, 8, timedOutEventName, false);
            ParcelWriter.writeBoolean(parcel, 9, active);
            ParcelWriter.writeBoolean(parcel, 10, triggerEventActive);
            ParcelWriter.writeLong(parcel, 11, creationTimestamp);
            ParcelWriter.writeString(parcel, 12, timeToLiveEventName, false);
            ParcelWriter.writeLong(parcel, 13, timedOutTimestamp);
            ParcelWriter.writeLong(parcel, 14, triggerTimeoutMillis);
            ParcelWriter.writeInt(parcel, 15, priority);
            ParcelWriter.writeBoolean(parcel, 16, firstFlag);
            ParcelWriter.writeBoolean(parcel, 18, secondFlag);
            ParcelWriter.writeString(parcel, 19, payloadName, false);
            // valueFlag is written with the boxed variant, matching its nullable Boolean type.
            ParcelWriter.writeBooleanBoxed(parcel, 21, valueFlag, false);
            ParcelWriter.writeLong(parcel, 22, expiryTimestamp);
            ParcelWriter.writeStringList(parcel, 23, tags, false);
            ParcelWriter.writeString(parcel, 24, extraName, false);
            ParcelWriter.writeString(parcel, 25, extraValue, false);
            ParcelWriter.finishHeader(parcel, token);
    }

}
