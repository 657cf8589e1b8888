/*
 * Holds an immutable pair of nullable strings that can move as JSON or through a Parcel. fromJson
 * and toJson use the same two decoded member names. writeToParcel writes the pair as fields 2 and
 * 3 inside one header block. equals and hashCode both compare key and value null-safely, so two
 * pairs with the same strings act as the same entry in hash collections.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

import app.service.connection.Objects;
import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import app.cast.media.CastUtils;

public class IdPair extends ParcelBase {
    public static final Parcelable.Creator<IdPair> CREATOR;
    private static String[] lookupStrings;
    public final String key;
    public final String value;

    static {
        // Decodes the two JSON member names once at class load. Index 0 names the key member and
        // index 1 the value member, in both fromJson and toJson.
        String[] encoded = {"ScKit-1f8c41b12b7d707de7549f1c928138d3", "ScKit-dc5915afe3506abaa665f747b6c62435"};
        String[] decoded = new String[2];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        lookupStrings = decoded;
        CREATOR = new PairCreator();
    }

    public IdPair(String str, String str2) {
        this.key = str;
        this.value = str2;
    }

    public static IdPair fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // optString with a null fallback turns a missing member into null, so an object with
        // neither member yields IdPair(null, null).
        return new IdPair(json.optString(lookupStrings[0], null), json.optString(lookupStrings[1], null));
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdPair)) {
            return false;
        }
        IdPair idPair = (IdPair) obj;
        return CastUtils.equalsNullSafe(this.key, idPair.key) && CastUtils.equalsNullSafe(this.value, idPair.value);
    }

    @Override
    public int hashCode() {
        return Objects.hashAll(this.key, this.value);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // finishHeader takes the offset returned by beginHeader to close the block, so these two
        // calls must bracket every field write.
        int start = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 2, getKey(), false);
        ParcelWriter.writeString(parcel, 3, getValue(), false);
        ParcelWriter.finishHeader(parcel, start);
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Null fields are left out rather than written, so toJson followed by fromJson gives
            // back the same nulls.
            if (this.key != null) {
                json.put(lookupStrings[0], this.key);
            }
            if (this.value != null) {
                json.put(lookupStrings[1], this.value);
            }
            return json;
        } catch (JSONException e) {
            return json;
        }
    }
}
