/*
 * Holds a title, a timestamp, a duration, two flags and an optional string array, and moves
 * between JSON and a Parcel. fromJson and toJson use the same keyTable index for each value: 0
 * title, 1 timestamp, 2 enabled, 3 duration, 4 tags and 5 active. A record written by toJson is
 * therefore read back by fromJson with the same mapping. Times are converted with
 * CastUtils.secondsToMillis on the way in and millisToSeconds on the way out. The static block
 * fills keyTable before any of these methods runs.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cast.media.CastUtils;
import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import app.strings.StringDecoder;

public class ScanRecord extends ParcelBase {

    private static String[] keyTable;
    public static final Parcelable.Creator<ScanRecord> CREATOR;
    public final boolean active;
    public final long durationMillis;
    public final boolean enabled;
    public final long timestamp;
    public final String title;
    /**
     * getTags returns this array itself, so any change made through it also shows in equals,
     * toJson and the parcel.
     */
    public String[] tags;

    static {
        String[] obfuscated = {
                "ScKit-38dc85fd756a6aebabc21917ab2a3c85",
                "ScKit-9adc5fcf3a02d635814bb96b6984b4ed",
                "ScKit-679030b045d9d4720278a2ab520d0f1e",
                "ScKit-0cb8c2d66cc53f316804b1902ec1d0f2",
                "ScKit-ea4dd366c5682edb1131da3dcb41b81a",
                "ScKit-417606b6c0e21b42cbfcccdc401c2bda",
                "ScKit-e90656399cfeb313b8fa3d3e525d1d2d97ad1ddca5ccc7a97d68ec22dc59fe67599adc4ea82ffb1135873dc27cb52846514861be684054b6e926097b13dbbefc",
                "ScKit-bb51cbf22d50efb2343d5d1de1b1cb28"
        };
        // Decode the protected strings once, when the class is loaded.
        String[] decoded = new String[8];
        decoded[6] = StringDecoder.decode(obfuscated[6]);
        decoded[5] = StringDecoder.decode(obfuscated[5]);
        decoded[7] = StringDecoder.decode(obfuscated[7]);
        decoded[4] = StringDecoder.decode(obfuscated[4]);
        decoded[0] = StringDecoder.decode(obfuscated[0]);
        decoded[1] = StringDecoder.decode(obfuscated[1]);
        decoded[3] = StringDecoder.decode(obfuscated[3]);
        decoded[2] = StringDecoder.decode(obfuscated[2]);
        keyTable = decoded;
        CREATOR = new QueueDataCreator();
    }
    public ScanRecord(long timestamp, String title, long durationMillis, boolean enabled, String[] tags, boolean active)
    {
        super();
        this.timestamp = timestamp;
        this.title = title;
        this.durationMillis = durationMillis;
        this.enabled = enabled;
        this.tags = tags;
        this.active = active;
    }
    /**
     * Returns null when the object is null, when the title or timestamp key is missing, or on a
     * JSONException. Other keys are optional: missing booleans read as false, a missing duration
     * reads as 0 before conversion, and missing tags stay null.
     */
    public static ScanRecord fromJson(JSONObject jSONObject)
    {
        if(jSONObject == null) {
            return null;
        }
        String key0 = keyTable[0].toString();
        if(!jSONObject.has(key0)) {
            return null;
        } else {
            String key1 = keyTable[1].toString();
            if(!jSONObject.has(key1)) {
                return null;
            } else {
                try {
                    String title = jSONObject.getString(key0);
                    long timestamp = CastUtils.secondsToMillis(jSONObject.getLong(key1));
                    boolean optBoolean = jSONObject.optBoolean(keyTable[2].toString());
                    long durationMillis = CastUtils.secondsToMillis(jSONObject.optLong(keyTable[3].toString()));
                    String[] tags = null;
                    JSONArray optJSONArray = jSONObject.optJSONArray(keyTable[4].toString());
                    if(optJSONArray != null) {
                        // The array is sized from the JSON array. A JSONException from reading any
                        // element makes the whole fromJson call return null.
                        tags = new String[optJSONArray.length()];
                        for (int i = 0; i < optJSONArray.length(); i++) {
                            tags[i] = optJSONArray.getString(i);
                        }
                    }
                    boolean enabled = jSONObject.optBoolean(keyTable[5].toString());
                    // The key-2 flag goes to the enabled parameter, and the local named enabled
                    // (key 5) goes to active, which mirrors the keys toJson writes.
                    ScanRecord rec = new ScanRecord(timestamp, title, durationMillis, optBoolean, tags, enabled);
                    return rec;
                }
                catch(JSONException exception) {
                    Locale ROOT = Locale.ROOT;
                    Object[] objArray = new Object[1];
                    objArray[0] = exception.getMessage();
                    // Locale.ROOT keeps the logged text independent of the device locale; the
                    // exception message is the only format argument.
                    String formatError = String.format(ROOT, keyTable[6].toString(), objArray);
                    Log.d(keyTable[7].toString(), formatError);
                    return null;
                }
            }
        }
    }
    public String[] getTags()
    {
        return this.tags;
    }
    public long getDurationMillis()
    {
        return this.durationMillis;
    }
    public String getTitle()
    {
        return this.title;
    }
    public long getTimestamp()
    {
        return this.timestamp;
    }
    public boolean isActive()
    {
        return this.active;
    }
    public boolean isEnabled()
    {
        return this.enabled;
    }
    /**
     * Writes the keys that fromJson reads, converting the times back with millisToSeconds, and
     * adds the tags array only when it is non-null. If a put throws, the object is returned with
     * the keys already added.
     */
    public final JSONObject toJson()
    {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(keyTable[0].toString(), title);
            jsonObject.put(keyTable[1].toString(), CastUtils.millisToSeconds(timestamp));
            jsonObject.put(keyTable[2].toString(), enabled);
            jsonObject.put(keyTable[5].toString(), active);
            jsonObject.put(keyTable[3].toString(), CastUtils.millisToSeconds(durationMillis));
            if(tags != null) {
                JSONArray jSONArray = new JSONArray();
                for (String tag : tags) {
                    jSONArray.put(tag);
                }
                jsonObject.put(keyTable[4].toString(), jSONArray);
            }
        }
        catch(JSONException ignored) {
            return jsonObject;
        }
        return jsonObject;
    }
    @Override
    public boolean equals(Object object)
    {
        if(this == object) {
            return true;
        }
        if(!(object instanceof ScanRecord)) {
            return false;
        }
        ScanRecord scanRecord = (ScanRecord)object;
        // Tags are compared element by element with Arrays.equals, so two null arrays are equal
        // but a null array and an empty one are not.
        return CastUtils.equalsNullSafe(this.title, scanRecord.title) &&
                this.timestamp == scanRecord.timestamp &&
                this.durationMillis == scanRecord.durationMillis &&
                this.enabled == scanRecord.enabled &&
                Arrays.equals(this.tags, scanRecord.tags) &&
                this.active == scanRecord.active;
    }

    @Override
    public int hashCode() {
        // Hashes only the title. equals also requires equal titles, so equal records still share a
        // hash, and a null title hashes to 0.
        return title == null ? 0 : title.hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields use ids 2 through 7 between beginHeader and finishHeader, and any reader must
        // match them.
        int objectStart = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeLong(parcel, 2, getTimestamp());
        ParcelWriter.writeString(parcel, 3, getTitle(), false);
        ParcelWriter.writeLong(parcel, 4, getDurationMillis());
        ParcelWriter.writeBoolean(parcel, 5, isEnabled());
        ParcelWriter.writeStringArray(parcel, 6, getTags(), false);
        ParcelWriter.writeBoolean(parcel, 7, isActive());
        ParcelWriter.finishHeader(parcel, objectStart);
    }
}
