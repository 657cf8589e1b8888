/*
 * Models one track of a media item and converts it between the media channel's JSON, a parcel and
 * builder-set fields. Custom data is kept parsed as customData and turned back into text only when
 * parceling, and equality and hashing compare that data by its string form. The JSON constructor
 * requires trackId and fills in type and roles after the base constructor has run.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import app.cast.media.CastUtils;
import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import app.service.connection.Objects;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One track of a media item (text, audio or video): its id, type and subtype, content, name and
 * language.
 */
public class MediaTrack extends ParcelBase {
    public static final Parcelable.Creator<MediaTrack> CREATOR = new cast.model.MediaTrackCreator2();

    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_VIDEO = 3;

    public long id;
    public int type;
    public String contentId;
    public String contentType;
    public String name;
    public String language;
    public int subtype;
    public List<String> roles;
    /**
     * Text form of customData for the parcel; writeToParcel rebuilds it from customData on every
     * write.
     */
    public String customDataJson;
    public JSONObject customData;

    public MediaTrack(long id, int type, String contentId, String contentType, String name,
                      String language, int subtype, List<String> roles, String customDataJson) {
        this.id = id;
        this.type = type;
        this.contentId = contentId;
        this.contentType = contentType;
        this.name = name;
        this.language = language;
        this.subtype = subtype;
        this.roles = roles;
        this.customDataJson = customDataJson;
        // Invalid text nulls customDataJson and leaves customData null, so the two stay in step.
        if (customDataJson != null) {
            try {
                customData = new JSONObject(customDataJson);
            } catch (JSONException e) {
                this.customDataJson = null;
            }
        }
    }

    /** Reads a track as the receiver sends it. */
    public MediaTrack(JSONObject json) throws JSONException {
        // getLong makes trackId required: a missing or unconvertible trackId throws JSONException.
        // An absent subtype reads as 0.
        this(json.getLong("trackId"), 0, json.optString("trackContentId", null),
                json.optString("trackContentType", null), json.optString("name", null),
                json.optString("language", null), json.optInt("subtype"), null, null);
        // type is set after the base constructor runs; an absent key gives 0, which is
        // TYPE_UNKNOWN.
        type = json.optInt("type");
        JSONArray list = json.optJSONArray("roles");
        if (list != null) {
            roles = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                // Each role is read with optString, so the list keeps the array's length and
                // order.
                roles.add(list.optString(i));
            }
        }
        // customDataJson stays null here until writeToParcel derives it.
        customData = json.optJSONObject("customData");
    }

    /** The track's id. */
    public long K() {
        return id;
    }

    /** The track's language tag. */
    public String L() {
        return language;
    }

    /** The track's subtype. */
    public int N() {
        return subtype;
    }

    /** The track's type. */
    public int O() {
        return type;
    }

    public String getName() {
        return name;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // trackId, type and subtype are always written; nullable strings go through putOpt and
            // are left out when null.
            json.put("trackId", id);
            json.put("type", type);
            json.putOpt("trackContentId", contentId);
            json.putOpt("trackContentType", contentType);
            json.putOpt("name", name);
            // An empty language is dropped the same way as a null one, so "" and null both produce
            // no language key.
            if (language != null && !language.isEmpty()) {
                json.put("language", language);
            }
            json.put("subtype", subtype);
            if (roles != null) {
                // Roles are written only when the list exists; an empty list writes an empty
                // array.
                json.put("roles", new JSONArray(roles));
            }
            json.putOpt("customData", customData);
        } catch (JSONException e) {
        }
        return json;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaTrack)) {
            return false;
        }
        MediaTrack that = (MediaTrack) other;
        // customData is compared by its string form, so two null values match as the text null,
        // and a null never matches a present object.
        return id == that.id && type == that.type && subtype == that.subtype
                && CastUtils.equalsNullSafe(contentId, that.contentId)
                && CastUtils.equalsNullSafe(contentType, that.contentType)
                && CastUtils.equalsNullSafe(name, that.name)
                && CastUtils.equalsNullSafe(language, that.language)
                && CastUtils.equalsNullSafe(roles, that.roles)
                && CastUtils.equalsNullSafe(String.valueOf(customData), String.valueOf(that.customData));
    }

    @Override
    public int hashCode() {
        return Objects.hashAll(id, type, contentId, contentType, name, language, subtype, roles,
                String.valueOf(customData));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Refreshed first so that field 10 carries the current customData.
        customDataJson = customData == null ? null : customData.toString();
        // Ids 2 to 10 tag the fields between beginHeader and finishHeader.
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeLong(parcel, 2, id);
        ParcelWriter.writeInt(parcel, 3, type);
        ParcelWriter.writeString(parcel, 4, contentId, false);
        ParcelWriter.writeString(parcel, 5, contentType, false);
        ParcelWriter.writeString(parcel, 6, name, false);
        ParcelWriter.writeString(parcel, 7, language, false);
        ParcelWriter.writeInt(parcel, 8, subtype);
        ParcelWriter.writeStringList(parcel, 9, roles, false);
        ParcelWriter.writeString(parcel, 10, customDataJson, false);
        ParcelWriter.finishHeader(parcel, header);
    }

    /** Builds a track from its id and type. */
    public static class a_2 {
        private final MediaTrack track;

        public a_2(long id, int type) {
            // Only 0 to 3 pass; for example, type 4 throws with the message invalid track type 4.
            if (type < TYPE_UNKNOWN || type > TYPE_VIDEO) {
                throw new IllegalArgumentException("invalid track type " + type);
            }
            // Every other field starts null or 0; a() hands back this same instance, so setters
            // called later still change it.
            track = new MediaTrack(id, type, null, null, null, null, 0, null, null);
        }

        /** Builds the track. */
        public MediaTrack a() {
            return track;
        }

        /** Sets the content id. */
        public a_2 b(String contentId) {
            track.contentId = contentId;
            return this;
        }

        /** Sets the name. */
        public a_2 c(String name) {
            track.name = name;
            return this;
        }

        /** Sets the subtype. */
        public a_2 d(int subtype) {
            track.subtype = subtype;
            return this;
        }
    }
}
