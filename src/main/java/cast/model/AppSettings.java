/*
 * Holds a settings record made of a mode, a label, two lists and a weight, and converts it to and
 * from JSON and a Parcel. JSON key names and the two mode values come from the jsonKeys array
 * filled by the static initializer, so toJson and fromJson share one mapping. fromJson and the
 * no-argument constructor both start from clear(), which gives mode 0, a null label and lists, and
 * weight 0. The Builder fills one hidden instance from JSON and hands out copies of it.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json.TimeUtils;
import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import app.common.data.RecordItem;
import app.strings.StringDecoder;

public class AppSettings extends ParcelBase {
    /**
     * Index roles as used below: 0 is the mode key, 1 and 2 are the values for mode 1 and mode 0,
     * 3 is label, 4 is items, 5 is attachments and 6 is weight.
     */
    private static String[] jsonKeys;
    public static final Parcelable.Creator<AppSettings> CREATOR;
    public int mode;
    public String label;
    public java.util.List<Callbacks> items;
    public java.util.List<RecordItem> attachments;
    public double weight;

    public AppSettings() {
        this.clear();
    }

    public AppSettings(int mode, String label, java.util.List<Callbacks> items, java.util.List<RecordItem> attachments, double weight) {
        super();
        this.mode = mode;
        this.label = label;
        // The lists are stored by reference, so later changes made by the caller show through this
        // object.
        this.items = items;
        this.attachments = attachments;
        this.weight = weight;
    }

    // The marker argument is unused; it only selects this overload.
    public AppSettings(MessageStrings marker) {
        this();
    }

    /**
     * Shallow copy: both instances share the same items and attachments lists.
     */
    public AppSettings(AppSettings other) {
        super();
        this.mode = other.mode;
        this.label = other.label;
        this.items = other.items;
        this.attachments = other.attachments;
        this.weight = other.weight;
    }

    // Copies the given settings; the marker argument is unused.
    public AppSettings(AppSettings other, MessageStrings marker) {
        this(other);
    }

    public static void populate(AppSettings settings, JSONObject j) {
        settings.fromJson(j);
    }

    public double getWeight() {
        return this.weight;
    }

    public java.util.List<RecordItem> getAttachments() {
        java.util.List<RecordItem> result;
        // Returns null rather than an empty list when unset; otherwise it returns a read-only
        // view, so changes to the backing list still appear through it.
        if (this.attachments == null) {
            result = null;
        } else {
            result = Collections.unmodifiableList(this.attachments);
        }
        return result;
    }

    public int getMode() {
        return this.mode;
    }

    public java.util.List<Callbacks> getItems() {
        java.util.List<Callbacks> result;
        if (this.items == null) {
            result = null;
        } else {
            result = Collections.unmodifiableList(this.items);
        }
        return result;
    }

    public String getLabel() {
        return this.label;
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            int currentMode = this.mode;
            // Only modes 0 and 1 have a JSON value; any other mode writes no type entry and reads
            // back as mode 0.
            if (currentMode == 0) {
                json.put(AppSettings.jsonKeys[0].toString(), AppSettings.jsonKeys[2].toString());
            } else if (currentMode == 1) {
                json.put(AppSettings.jsonKeys[0].toString(), AppSettings.jsonKeys[1].toString());
            }

            // An empty label is dropped, so it reads back as null, not as an empty string.
            if (!TextUtils.isEmpty(this.label)) {
                json.put(AppSettings.jsonKeys[3].toString(), this.label);
            }

            if (this.items != null) {
                // An empty list is not written, so after a round trip it comes back as null.
                if (!this.items.isEmpty()) {
                    JSONArray itemsArray = new JSONArray();
                    java.util.Iterator<Callbacks> iterator = this.items.iterator();

                    while (iterator.hasNext()) {
                        itemsArray.put(iterator.next().toJson());
                    }

                    json.put(AppSettings.jsonKeys[4].toString(), itemsArray);
                }
            }

            if (this.attachments != null) {
                if (!this.attachments.isEmpty()) {
                    JSONArray attachmentsArray = TimeUtils.toJsonArray(this.attachments);
                    if (attachmentsArray != null) {
                        json.put(AppSettings.jsonKeys[5].toString(), attachmentsArray);
                    }
                }
            }

            // org.json rejects NaN and infinite doubles with a JSONException; the catch below then
            // returns the object built so far, without the weight.
            json.put(AppSettings.jsonKeys[6].toString(), this.weight);
        } catch(JSONException ignored) {
        }

        return json;
    }

    public final void fromJson(JSONObject j) {
        // Resetting first means that keys absent from j get the clear() defaults rather than
        // earlier values; a null j leaves the cleared state.
        this.clear();
        if (j != null) {
            // A missing or unrecognised type string leaves mode at 0 from clear().
            String type = j.optString(AppSettings.jsonKeys[0].toString(), "");
            if (type.equals(AppSettings.jsonKeys[1].toString())) {
                this.mode = 1;
            } else if (type.equals(AppSettings.jsonKeys[2].toString())) {
                this.mode = 0;
            }

            this.label = j.optString(AppSettings.jsonKeys[3].toString(), null);
            JSONArray array = j.optJSONArray(AppSettings.jsonKeys[4].toString());
            if (array != null) {
                this.items = new ArrayList<>();
                int index = 0;
                while (index < array.length()) {
                    JSONObject itemJson = array.optJSONObject(index);
                    // Array entries that are not JSON objects are skipped, so the list can be
                    // shorter than the array.
                    if (itemJson != null) {
                        Callbacks record = new Callbacks();
                        record.fromJson(itemJson);
                        this.items.add(record);
                    }

                    ++index;
                }
            }

            array = j.optJSONArray(AppSettings.jsonKeys[5].toString());
            if (array != null) {
                this.attachments = new ArrayList<>();
                TimeUtils.parseRecords(this.attachments, array);
            }

            // This is 0 because clear() ran first, so a missing or unparsable weight reads as 0.
            double previousWeight = this.weight;
            this.weight = j.optDouble(AppSettings.jsonKeys[6].toString(), previousWeight);
        }
    }

    public final void clear() {
        this.mode = 0;
        this.label = null;
        this.items = null;
        this.attachments = null;
        this.weight = 0.000000;
    }

    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
        } else {
            if (!(o instanceof AppSettings)) {
                result = false;
            } else {
                AppSettings other = ((AppSettings) o);
                // Equal only when mode, label, both lists and weight all match; TextUtils.equals
                // treats two null labels as equal.
                if ((this.mode == other.mode) && (TextUtils.equals(this.label, other.label)) && (app.service.connection.Objects.equal(this.items, other.items)) && (app.service.connection.Objects.equal(this.attachments, other.attachments))) {
                    if (this.weight != other.weight) {
                        result = false;
                    }
                } else {
                    result = false;
                }
            }
        }

        return result;
    }

    public int hashCode() {
        return app.service.connection.Objects.hashAll(this.mode, this.label, this.items, this.attachments, this.weight);
    }

    static {
        String[] keys = new String[7];
        keys[0] = StringDecoder.decode("ScKit-0f177d6ea9d7bae4c63ac59d858cd1d8");
        keys[1] = StringDecoder.decode("ScKit-f4c4f509ade9bd9f97f15bb37fbcdf26410af6b32853e419ff135160c58053d5");
        keys[2] = StringDecoder.decode("ScKit-f5e0770f4e8472297e023fbd9ac5391a25ad39c4a16a94f378e6c6721cbb65f9");
        keys[3] = StringDecoder.decode("ScKit-db3401a1ec862eabb6dc15cd88d4ea1b");
        keys[4] = StringDecoder.decode("ScKit-eb58a2e84a3761fca9b2b60ff839ec14");
        keys[5] = StringDecoder.decode("ScKit-aef846bdea04b6bd0a296da5ed96b3a4");
        keys[6] = StringDecoder.decode("ScKit-60dd20ae8276d0b33d3fd1d3482640d3f4d75cb4ec62945b5b72ef42f357ad9e");
        // jsonKeys is set before CREATOR is built, so every index is filled before any instance is
        // parsed or written.
        AppSettings.jsonKeys = keys;
        CREATOR = new LoadOptionsCreator();
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Field ids 2 to 6 tag each value, and the header opened here must be closed by
        // finishHeader after the last field; the lists go through the getters, so null lists stay
        // null.
        int header = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeInt(dest, 2, this.getMode());
        ParcelWriter.writeString(dest, 3, this.getLabel(), false);
        ParcelWriter.writeParcelableList(dest, 4, this.getItems(), false);
        ParcelWriter.writeParcelableList(dest, 5, this.getAttachments(), false);
        ParcelWriter.writeDouble(dest, 6, this.getWeight());
        ParcelWriter.finishHeader(dest, header);
    }

    public static class Builder {
        private static String[] builderKeys;
        public final AppSettings result;

        public Builder() {
            super();
            // Starts from a cleared instance through the marker overload.
            this.result = new AppSettings(((MessageStrings)null));
        }

        public AppSettings build() {
            // Each call returns a new shallow copy that shares its list references with the
            // builder's result.
            return new AppSettings(this.result, ((MessageStrings)null));
        }

        public final Builder fromJson(JSONObject j) {
            // populate calls fromJson, which clears first, so a second call replaces the earlier
            // values rather than merging with them.
            AppSettings.populate(this.result, j);
            return this;
        }
    }
}
