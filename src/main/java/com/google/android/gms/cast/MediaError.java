/*
 * Carries one media-channel error: its type, request id, optional detailed code, reason and custom
 * JSON. An error is built either from a parsed channel message through M or from parcel-style
 * fields, and writeToParcel re-derives the JSON text from the parsed object before writing.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;

import org.json.JSONObject;

/** An error that the receiver reports on the media channel. */
public class MediaError extends ParcelBase {
    public static final Parcelable.Creator<MediaError> CREATOR = new cast.model.MediaErrorCreator();

    public final String type;
    public final long requestId;
    public final Integer detailedErrorCode;
    public final String reason;
    /**
     * Neither constructor sets this; writeToParcel fills it from customData on every write.
     */
    public String customDataJson;
    public final JSONObject customData;

    public MediaError(String type, long requestId, Integer detailedErrorCode, String reason,
                      String customDataJson) {
        // Null or malformed custom-data text becomes a null customData rather than an exception.
        this(type, requestId, detailedErrorCode, reason, parse(customDataJson));
    }

    private MediaError(String type, long requestId, Integer detailedErrorCode, String reason,
                       JSONObject customData) {
        this.type = type;
        this.requestId = requestId;
        this.detailedErrorCode = detailedErrorCode;
        this.reason = reason;
        this.customData = customData;
    }

    private static JSONObject parse(String json) {
        try {
            return json == null ? null : new JSONObject(json);
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    /** Reads the error from a message of the media channel. */
    public static MediaError M(JSONObject json) {
        // Missing keys take defaults: type becomes ERROR, requestId -1, and detailedErrorCode and
        // reason null; customData is null unless the key holds an object.
        return new MediaError(json.optString("type", "ERROR"), json.optLong("requestId", -1),
                json.has("detailedErrorCode") ? Integer.valueOf(json.optInt("detailedErrorCode")) : null,
                json.optString("reason", null), json.optJSONObject("customData"));
    }

    public String getType() {
        return type;
    }

    public long getRequestId() {
        return requestId;
    }

    public Integer getDetailedErrorCode() {
        return detailedErrorCode;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Done first, so field 6 always reflects the current customData.
        customDataJson = customData == null ? null : customData.toString();
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 2, type, false);
        ParcelWriter.writeLong(parcel, 3, requestId);
        ParcelWriter.writeIntegerBoxed(parcel, 4, detailedErrorCode, false);
        ParcelWriter.writeString(parcel, 5, reason, false);
        ParcelWriter.writeString(parcel, 6, customDataJson, false);
        ParcelWriter.finishHeader(parcel, header);
    }
}
