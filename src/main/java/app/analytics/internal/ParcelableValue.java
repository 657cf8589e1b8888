/*
 * Holds one named, timestamped value for passing through a Parcel, along with a type code and
 * origin. Instances come from raw fields, where the type code decides how a float is kept; from an
 * EventRecord; or from a name, time, value and origin, where the value's class picks which field
 * is filled. getValue reads back whichever field is set, and RecordCreator both writes instances
 * to a Parcel and serves as CREATOR.
 */
package app.analytics.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelBase;
import app.service.connection.Preconditions;
import app.strings.StringDecoder;

/**
 * Parcelable wrapper holding a named, timestamped value that is a Long, Double or
 * String, along with a type code and the origin of the record that produced the value.
 */
public final class ParcelableValue extends ParcelBase {

    public static final Parcelable.Creator<ParcelableValue> CREATOR = new RecordCreator();

    public final int type;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Double doubleValue;
    public final String stringValue;
    public final String origin;

    /**
     * Stores the arguments without checks. For type 1, floatValue is widened into doubleValue and
     * the doubleValue argument is ignored; for other types floatValue is ignored.
     */
    public ParcelableValue(int type, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        if (type == 1) {
            // Type 1 carries the value as a Float; it is stored as a Double.
            this.doubleValue = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
        } else {
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.origin = origin;
    }

    /**
     * Goes through the checked constructor below, so a record whose value is not null, Long,
     * String or Double throws.
     */
    public ParcelableValue(EventRecord record) {
        this(record.event, record.timestamp, record.value, record.origin);
    }

    /**
     * Always sets type 2 and fills at most one value field. Example: 5L sets only longValue, while
     * an Integer 5 matches no branch and throws IllegalArgumentException.
     */
    public ParcelableValue(String name, long timestamp, Object value, String origin) {
        Preconditions.checkNotEmpty(name);
        this.type = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        // A null value leaves all three value fields null, so getValue later returns null.
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
        } else if (value instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) value;
            this.stringValue = null;
        } else {
            throw new IllegalArgumentException(strings16[0x00].toString());
        }
    }

    /**
     * Checks long, then double, then string, and returns the first that is not null. If the raw
     * constructor set more than one field, the long wins.
     */
    public final Object getValue() {
        if (longValue != null) {
            return longValue;
        }
        if (doubleValue != null) {
            return doubleValue;
        }
        if (stringValue != null) {
            return stringValue;
        }
        // No value is set.
        return null;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        RecordCreator.writeRecord(this, dest, flags);
    }

    private static final String[] strings16 = new String[]{
            StringDecoder.decode("ScKit-44e5313f57dec2bce2bd74acc303726eb7d3dd16ad830a57a356c02a936264588e8fa9fe301a7685c30e4b6392745ffd")
    };
}
