/*
 * Models one media item for loading onto a receiver and carries it in three forms: JSON to and
 * from the media channel, a parcel, and plain Java fields. The JSON constructor builds on the
 * contentId-only constructor and fills each field from its key, and c0 later applies a status
 * message's partial update. Both paths replace ad breaks through the Writer, so they do it the
 * same way. Custom data is held as a parsed JSONObject, and its text form is regenerated just
 * before parceling. a_2 builds an item by setting fields on one shared instance.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import app.cast.media.CastUtils;
import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import app.security.util.JsonComparator;
import app.service.connection.Objects;
import cast.model.Callbacks;
import cast.model.IdPair;
import cast.model.ScanRecord;
import cast.model.TextStyle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A media item as the cast framework loads it onto a receiver: its content id and type, stream
 * type and duration, metadata, tracks, text-track style, ad breaks and custom data. It travels as
 * JSON on the media channel and as a parcel between the framework's parts.
 */
public class MediaInfo extends ParcelBase {
    public static final Parcelable.Creator<MediaInfo> CREATOR = new c.g.a.c.d.d1();

    /** Stream types; a live stream has no end. */
    public static final int STREAM_TYPE_NONE = 0;
    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;
    /** The duration of a stream whose length is unknown. */
    public static final long UNKNOWN_DURATION = -1L;

    public String contentId;
    public int streamType;
    public String contentType;
    public Callbacks metadata;
    /**
     * Milliseconds; JSON carries seconds, converted with CastUtils in both directions.
     * UNKNOWN_DURATION or lower means unknown.
     */
    public long streamDuration;
    public List<MediaTrack> mediaTracks;
    public TextStyle textTrackStyle;
    /**
     * Text form of customData, kept only for the parcel. writeToParcel overwrites it from
     * customData, and paths that set customData directly leave it unchanged until then.
     */
    public String customDataJson;
    public List<ScanRecord> adBreaks;
    public List<c.g.a.c.d.a_2> adBreakClips;
    public String entity;
    public IdPair vmapAdsRequest;
    /**
     * Milliseconds; the contentId-only constructor sets it to UNKNOWN_DURATION, and toJson leaves
     * it out at that value.
     */
    public long startAbsoluteTime;
    public String contentUrl;
    public String hlsSegmentFormat;
    public JSONObject customData;
    /**
     * One Writer per item, bound to this instance; its a() is the path the JSON readers use to
     * replace adBreaks.
     */
    public final Writer writer = new Writer();

    public MediaInfo(String contentId, int streamType, String contentType, Callbacks metadata,
                     long streamDuration, List<MediaTrack> mediaTracks, TextStyle textTrackStyle,
                     String customDataJson, List<ScanRecord> adBreaks,
                     List<c.g.a.c.d.a_2> adBreakClips, String entity, IdPair vmapAdsRequest,
                     long startAbsoluteTime, String contentUrl, String hlsSegmentFormat) {
        this.contentId = contentId;
        this.streamType = streamType;
        this.contentType = contentType;
        this.metadata = metadata;
        this.streamDuration = streamDuration;
        this.mediaTracks = mediaTracks;
        this.textTrackStyle = textTrackStyle;
        this.customDataJson = customDataJson;
        this.adBreaks = adBreaks;
        this.adBreakClips = adBreakClips;
        this.entity = entity;
        this.vmapAdsRequest = vmapAdsRequest;
        this.startAbsoluteTime = startAbsoluteTime;
        this.contentUrl = contentUrl;
        this.hlsSegmentFormat = hlsSegmentFormat;
        // Bad custom-data text clears both customData and customDataJson, so the item never keeps
        // text it couldn't parse.
        if (customDataJson != null) {
            try {
                this.customData = new JSONObject(customDataJson);
            } catch (JSONException e) {
                this.customData = null;
                this.customDataJson = null;
            }
        }
    }

    public MediaInfo(String contentId) {
        // Every other field starts empty: stream type NONE, both times UNKNOWN_DURATION, and every
        // object null.
        this(contentId, STREAM_TYPE_NONE, null, null, UNKNOWN_DURATION, null, null, null, null,
                null, null, null, UNKNOWN_DURATION, null, null);
    }

    /** Reads a media item as the receiver sends it. */
    public MediaInfo(JSONObject json) throws JSONException {
        // Starts from the defaults above, so any key absent from the JSON keeps its default.
        this(json.optString("contentId", null));
        String type = json.optString("streamType", "NONE");
        // Any value other than BUFFERED or LIVE, including a missing key, maps to
        // STREAM_TYPE_NONE; for example, "LIVE" gives 2.
        streamType = "BUFFERED".equals(type) ? STREAM_TYPE_BUFFERED
                : "LIVE".equals(type) ? STREAM_TYPE_LIVE : STREAM_TYPE_NONE;
        contentType = json.optString("contentType", null);
        if (json.has("metadata")) {
            // getJSONObject throws JSONException when the key holds something other than an
            // object, which fails the whole read.
            JSONObject meta = json.getJSONObject("metadata");
            metadata = new Callbacks();
            metadata.fromJson(meta);
        }
        // An absent or JSON-null duration gives UNKNOWN_DURATION; a present value is seconds,
        // turned into milliseconds.
        streamDuration = json.has("duration") && !json.isNull("duration")
                ? CastUtils.secondsToMillis(json.optDouble("duration", 0)) : UNKNOWN_DURATION;
        if (json.has("tracks")) {
            JSONArray tracks = json.getJSONArray("tracks");
            mediaTracks = new ArrayList<>();
            for (int i = 0; i < tracks.length(); i++) {
                // Each track needs a trackId, or MediaTrack's constructor throws and the whole
                // item fails to read.
                mediaTracks.add(new MediaTrack(tracks.getJSONObject(i)));
            }
        }
        if (json.has("textTrackStyle")) {
            textTrackStyle = new TextStyle();
            textTrackStyle.readFromJson(json.getJSONObject("textTrackStyle"));
        }
        // Only customData is set here; customDataJson stays null until writeToParcel derives it.
        customData = json.optJSONObject("customData");
        entity = json.optString("entity", null);
        contentUrl = json.optString("contentUrl", null);
        hlsSegmentFormat = json.optString("hlsSegmentFormat", null);
        vmapAdsRequest = IdPair.fromJson(json.optJSONObject("vmapAdsRequest"));
        if (json.has("startAbsoluteTime") && !json.isNull("startAbsoluteTime")) {
            // Left at UNKNOWN_DURATION when the key is missing or null.
            startAbsoluteTime = CastUtils.secondsToMillis(json.optDouble("startAbsoluteTime"));
        }
        // Absent breaks give null adBreaks; readAdBreaks decides what a bad entry does.
        writer.a(readAdBreaks(json.optJSONArray("breaks")));
        JSONArray clips = json.optJSONArray("breakClips");
        if (clips != null) {
            adBreakClips = new ArrayList<>();
            for (int i = 0; i < clips.length(); i++) {
                c.g.a.c.d.a_2 clip = c.g.a.c.d.a_2.U(clips.optJSONObject(i));
                // One unreadable clip empties the clip list and stops the loop, so clips are
                // all-or-nothing; when breakClips is present but bad, the list is empty rather
                // than null.
                if (clip == null) {
                    adBreakClips.clear();
                    break;
                }
                adBreakClips.add(clip);
            }
        }
    }

    private static List<ScanRecord> readAdBreaks(JSONArray breaks) {
        if (breaks == null) {
            return null;
        }
        List<ScanRecord> out = new ArrayList<>();
        for (int i = 0; i < breaks.length(); i++) {
            ScanRecord adBreak = ScanRecord.fromJson(breaks.optJSONObject(i));
            // All-or-nothing: for [good, bad, good] the result is an empty list, not the first
            // entry; a missing array gives null instead.
            if (adBreak == null) {
                out.clear();
                break;
            }
            out.add(adBreak);
        }
        return out;
    }

    public String getContentId() {
        return contentId;
    }

    public int getStreamType() {
        return streamType;
    }

    /** The stream type. */
    public int S() {
        return streamType;
    }

    /** Takes the parts of a media item that a status message updates. */
    public void c0(JSONObject json) throws JSONException {
        // Each key is applied only when present, so fields the message omits keep their values;
        // metadata is rebuilt whole rather than merged.
        if (json.has("metadata")) {
            metadata = new Callbacks();
            metadata.fromJson(json.getJSONObject("metadata"));
        }
        // Unlike the JSON constructor, a JSON-null duration here keeps the old value instead of
        // resetting to UNKNOWN_DURATION.
        if (json.has("duration") && !json.isNull("duration")) {
            streamDuration = CastUtils.secondsToMillis(json.optDouble("duration", 0));
        }
        if (json.has("breaks")) {
            // If the breaks key holds something other than an array, optJSONArray gives null and
            // adBreaks is cleared to null.
            writer.a(readAdBreaks(json.optJSONArray("breaks")));
        }
        if (json.has("customData")) {
            // A present key with a non-object value sets customData to null.
            customData = json.optJSONObject("customData");
        }
    }

    public String getContentType() {
        return contentType;
    }

    /** The metadata. */
    public Callbacks P() {
        return metadata;
    }

    /** The stream's start as an absolute time, or {@link #UNKNOWN_DURATION}. */
    public long Q() {
        return startAbsoluteTime;
    }

    /** The stream's duration in milliseconds, or {@link #UNKNOWN_DURATION}. */
    public long R() {
        return streamDuration;
    }

    /** The media's tracks. */
    public List<MediaTrack> O() {
        return mediaTracks;
    }

    /** The ad break clips. */
    public List<c.g.a.c.d.a_2> I() {
        // A read-only view over the live list, not a copy, so later changes to adBreakClips show
        // through; null stays null.
        return adBreakClips == null ? null : java.util.Collections.unmodifiableList(adBreakClips);
    }

    /** The writer that the media client updates the item through. */
    public Writer V() {
        return writer;
    }

    public JSONObject getCustomData() {
        return customData;
    }

    /** Gives the media item as JSON. */
    public JSONObject W() {
        return toJson();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Any JSONException is swallowed, and whatever was added before it is returned.
        try {
            json.put("contentId", contentId);
            // putOpt skips null values, so optional fields that are absent leave their keys out
            // instead of writing null.
            json.putOpt("contentUrl", contentUrl);
            json.put("streamType", streamType == STREAM_TYPE_BUFFERED ? "BUFFERED"
                    : streamType == STREAM_TYPE_LIVE ? "LIVE" : "NONE");
            json.putOpt("contentType", contentType);
            if (metadata != null) {
                json.put("metadata", metadata.toJson());
            }
            // Unknown durations (-1 or lower) are written as an explicit JSON null rather than
            // left out; other durations go out in seconds.
            json.put("duration", streamDuration <= UNKNOWN_DURATION ? JSONObject.NULL
                    : CastUtils.millisToSeconds(streamDuration));
            if (mediaTracks != null) {
                JSONArray tracks = new JSONArray();
                for (MediaTrack track : mediaTracks) {
                    tracks.put(track.toJson());
                }
                json.put("tracks", tracks);
            }
            if (textTrackStyle != null) {
                json.put("textTrackStyle", textTrackStyle.toJson());
            }
            json.putOpt("customData", customData);
            json.putOpt("entity", entity);
            if (adBreaks != null) {
                JSONArray breaks = new JSONArray();
                for (ScanRecord adBreak : adBreaks) {
                    breaks.put(adBreak.toJson());
                }
                json.put("breaks", breaks);
            }
            if (adBreakClips != null) {
                JSONArray clips = new JSONArray();
                for (c.g.a.c.d.a_2 clip : adBreakClips) {
                    clips.put(clip.T());
                }
                json.put("breakClips", clips);
            }
            if (vmapAdsRequest != null) {
                json.put("vmapAdsRequest", vmapAdsRequest.toJson());
            }
            // Left out only at exactly UNKNOWN_DURATION; any other value, even a negative one, is
            // converted and written.
            if (startAbsoluteTime != UNKNOWN_DURATION) {
                json.put("startAbsoluteTime", CastUtils.millisToSeconds(startAbsoluteTime));
            }
            json.putOpt("hlsSegmentFormat", hlsSegmentFormat);
        } catch (JSONException e) {
        }
        return json;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaInfo)) {
            return false;
        }
        MediaInfo that = (MediaInfo) other;
        // Custom data must be present on both items or neither, and when present it is compared by
        // JSON content with JsonComparator.
        if ((customData == null) != (that.customData == null)) {
            return false;
        }
        if (customData != null && !JsonComparator.jsonEquals(customData, that.customData)) {
            return false;
        }
        // Every other field must also match; customDataJson takes no part, and only the parsed
        // customData counts.
        return CastUtils.equalsNullSafe(contentId, that.contentId) && streamType == that.streamType
                && CastUtils.equalsNullSafe(contentType, that.contentType)
                && CastUtils.equalsNullSafe(metadata, that.metadata)
                && streamDuration == that.streamDuration
                && CastUtils.equalsNullSafe(mediaTracks, that.mediaTracks)
                && CastUtils.equalsNullSafe(textTrackStyle, that.textTrackStyle)
                && CastUtils.equalsNullSafe(adBreaks, that.adBreaks)
                && CastUtils.equalsNullSafe(adBreakClips, that.adBreakClips)
                && CastUtils.equalsNullSafe(entity, that.entity)
                && CastUtils.equalsNullSafe(vmapAdsRequest, that.vmapAdsRequest)
                && startAbsoluteTime == that.startAbsoluteTime
                && CastUtils.equalsNullSafe(contentUrl, that.contentUrl)
                && CastUtils.equalsNullSafe(hlsSegmentFormat, that.hlsSegmentFormat);
    }

    @Override
    public int hashCode() {
        // customData enters as its string form, so a null customData hashes as the text null.
        return Objects.hashAll(contentId, streamType, contentType, metadata, streamDuration,
                String.valueOf(customData), mediaTracks, textTrackStyle, adBreaks, adBreakClips,
                entity, vmapAdsRequest, startAbsoluteTime, contentUrl, hlsSegmentFormat);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Refreshed first so that field 9 carries the current customData, including values set by
        // the JSON readers or the builder.
        customDataJson = customData == null ? null : customData.toString();
        // Field ids 2 to 16 sit between beginHeader and finishHeader, which takes beginHeader's
        // return value.
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 2, contentId, false);
        ParcelWriter.writeInt(parcel, 3, streamType);
        ParcelWriter.writeString(parcel, 4, contentType, false);
        ParcelWriter.writeParcelable(parcel, 5, metadata, flags, false);
        ParcelWriter.writeLong(parcel, 6, streamDuration);
        ParcelWriter.writeParcelableList(parcel, 7, mediaTracks, false);
        ParcelWriter.writeParcelable(parcel, 8, textTrackStyle, flags, false);
        ParcelWriter.writeString(parcel, 9, customDataJson, false);
        ParcelWriter.writeParcelableList(parcel, 10, adBreaks, false);
        ParcelWriter.writeParcelableList(parcel, 11, adBreakClips, false);
        ParcelWriter.writeString(parcel, 12, entity, false);
        ParcelWriter.writeParcelable(parcel, 13, vmapAdsRequest, flags, false);
        ParcelWriter.writeLong(parcel, 14, startAbsoluteTime);
        ParcelWriter.writeString(parcel, 15, contentUrl, false);
        ParcelWriter.writeString(parcel, 16, hlsSegmentFormat, false);
        ParcelWriter.finishHeader(parcel, header);
    }

    /** Updates the parts of a media item that the receiver's status replaces. */
    public class Writer {
        /** Replaces the ad breaks. */
        public void a(List<ScanRecord> breaks) {
            // Replaces the reference outright; null clears the breaks, and a given list is kept
            // rather than copied.
            adBreaks = breaks;
        }
    }

    /** Builds a media item from its content id. */
    public static class a_2 {
        /**
         * The one item that every setter changes; a() returns this same instance.
         */
        private final MediaInfo info;

        public a_2(String contentId) {
            info = new MediaInfo(contentId);
        }

        /** Builds the item. */
        public MediaInfo a() {
            // No copy is made, so setters called after a() still change the returned item.
            return info;
        }

        /** Sets the content type. */
        public a_2 b(String contentType) {
            info.contentType = contentType;
            return this;
        }

        /** Sets the custom data. */
        public a_2 c(JSONObject customData) {
            // Sets only the parsed object; customDataJson is derived from it when the item is
            // parceled.
            info.customData = customData;
            return this;
        }

        /** Sets the metadata. */
        public a_2 d(Callbacks metadata) {
            info.metadata = metadata;
            return this;
        }

        /** Sets the stream type. */
        public a_2 e(int streamType) {
            // Only 0 to 2 pass; e(3) or e(-1) throws IllegalArgumentException.
            if (streamType < STREAM_TYPE_NONE || streamType > STREAM_TYPE_LIVE) {
                throw new IllegalArgumentException("invalid stream type");
            }
            info.streamType = streamType;
            return this;
        }
    }
}
