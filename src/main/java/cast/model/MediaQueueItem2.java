/*
 * Represents one entry of a media queue: the MediaInfo to play, an item id, autoplay, start time,
 * playback duration, preload time, active track ids and custom JSON. An item is made from a
 * MediaInfo, from a copy of another item, or from a JSON object read by updateFromJson. toJson
 * writes the same keys back, and writeToParcel writes the fields under numbered ids for Parcelable
 * transport. Builder wraps one instance and runs validate when build is called. Sentinels mark
 * unset values: itemId 0, startTime NaN and playbackDuration positive infinity, and toJson leaves
 * each of them out.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.cast.media.CastUtils;
import app.service.connection.Objects;
import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import app.security.util.JsonComparator;

import com.google.android.gms.cast.MediaInfo;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

public class MediaQueueItem2 extends ParcelBase {
    /**
     * Assigned at the end of the static initializer, once the string table is filled.
     */
    public static final Parcelable.Creator<MediaQueueItem2> CREATOR;

    private static String[] strings;
    public long[] activeTrackIds;
    public boolean autoplay;
    public String customDataJson;
    /**
     * Parsed form of customDataJson. The eight-argument constructor and writeToParcel keep the two
     * in step, while updateFromJson and the copy constructor set only this field.
     */
    public JSONObject customData;
    public int itemId;
    public MediaInfo mediaInfo;
    /**
     * Bound to this instance, so setItemId on it changes this item's itemId.
     */
    public final ItemIdHolder itemIdHolder;
    public double playbackDuration;
    public double preloadTime;
    public double startTime;

    public static class Builder {
        private static String[] strings;
        public final MediaQueueItem2 item;

        public Builder(MediaQueueItem2 source) {
            // The marker is passed as null; this overload delegates to the copy constructor, which
            // throws if the source has no MediaInfo.
            this.item = new MediaQueueItem2(source, null);
        }

        public Builder(MediaInfo mediaInfo) {
            this.item = new MediaQueueItem2(mediaInfo, null);
        }

        public Builder(JSONObject json) throws JSONException {
            this.item = new MediaQueueItem2(json);
        }

        /**
         * build returns the builder's own instance after validation, so a second build or a later
         * resetItemId affects an item already handed out.
         */
        public MediaQueueItem2 build() {
            this.item.validate();
            return this.item;
        }

        /**
         * Id 0 is the unset value, so toJson will leave the id out.
         */
        public Builder resetItemId() {
            this.item.getItemIdHolder().setItemId(0);
            return this;
        }
    }

    public class ItemIdHolder {
        private static String[] strings;

        public ItemIdHolder() {
        }

        public void setItemId(int itemId) {
            assignItemId(MediaQueueItem2.this, itemId);
        }
    }

    static {
        // Decodes the obfuscated string table.
        String[] encoded = {"ScKit-5b842de3c72f654c6e3569462124e35a476cf665ef2716f0f66775ed14ff0249",
                "ScKit-79bada6a1cd1bee61e32bc2a7c97d3c4", "ScKit-ab61ab65fa2616ff0987d97758870f13",
                "ScKit-b804a25daab7493306aa45d997fe99d7", "ScKit-f6cae9a40abaf548626558462b047648",
                "ScKit-fb9e0059bdc16f285c5c891ca38581b97cf41b734b71cc317c3a369c286f74df",
                "ScKit-67478719ca11e3085604d4904ddd82e8", "ScKit-2454d7422c00fd3e32bc07a6126264cf",
                "ScKit-f80b9cdea451071eca38902c8f026f4e",
                "ScKit-438b391670ba47297700635b5dc9323c96f81e750ffa70edc71bfa0e41bfd052fb9ce558c7f2e497516369cc689005b9",
                "ScKit-a665aa3b396b8e0695d74ed4d486691e53be1de63d1eb90e542c25bfae576fd6f1b17ea8666c6180c47415f355de1ad4",
                "ScKit-fb9e0059bdc16f285c5c891ca38581b9f03962a493d1e418f186de495eb93054"};
        // Entries are written by index, so the order of these assignments does not matter; all
        // twelve slots are filled before the table is published.
        String[] decoded = new String[12];
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[11] = StringDecoder.decode(encoded[11]);
        decoded[9] = StringDecoder.decode(encoded[9]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[10] = StringDecoder.decode(encoded[10]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        strings = decoded;
        CREATOR = new MediaTrackCreator();
    }

    public MediaQueueItem2(MediaQueueItem2 other) {
        // Passes null for customDataJson and then takes the source's customData object directly,
        // so both items refer to the same JSONObject and the same track id array.
        this(other.getMediaInfo(), other.getItemId(), other.isAutoplay(), other.getStartTime(), other.getPlaybackDuration(), other.getPreloadTime(), other.getActiveTrackIds(), null);
        // The check follows delegation because this(...) must come first; the item is fully built
        // before the exception is thrown.
        if (this.mediaInfo == null) {
            throw new IllegalArgumentException(strings[0]);
        }
        this.customData = other.getCustomData();
    }

    public MediaQueueItem2(MediaInfo mediaInfo) {
        // Defaults are id 0, autoplay on, no start time (NaN), unbounded duration (positive
        // infinity), no preloading (0.0), and no tracks or custom data.
        this(mediaInfo, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0d, null, null);
        if (mediaInfo == null) {
            throw new IllegalArgumentException(strings[0]);
        }
    }

    public MediaQueueItem2(JSONObject json) throws JSONException {
        // Unlike the MediaInfo constructor, a JSON object without media info leaves mediaInfo null
        // here with no error; validate, called by Builder.build, rejects that later.
        this(null, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0d, null, null);
        updateFromJson(json);
    }

    public MediaQueueItem2(MediaInfo mediaInfo, int itemId, boolean autoplay, double startTime, double playbackDuration, double preloadTime, long[] activeTrackIds, String customDataJson) {
        this.itemIdHolder = new ItemIdHolder();
        this.startTime = Double.NaN;
        this.mediaInfo = mediaInfo;
        this.itemId = itemId;
        this.autoplay = autoplay;
        this.startTime = startTime;
        this.playbackDuration = playbackDuration;
        this.preloadTime = preloadTime;
        this.activeTrackIds = activeTrackIds;
        this.customDataJson = customDataJson;
        // Text that fails to parse is dropped: both fields end up null rather than keeping the
        // unparsable string.
        if (this.customDataJson != null) {
            try {
                this.customData = new JSONObject(this.customDataJson);
            } catch (JSONException e) {
                this.customData = null;
                this.customDataJson = null;
            }
        } else {
            this.customData = null;
        }
    }

    /**
     * Returns the id it stored, so a caller can use the assignment as a value.
     */
    public static int assignItemId(MediaQueueItem2 item, int itemId) {
        item.itemId = itemId;
        return itemId;
    }

    public MediaQueueItem2(MediaInfo mediaInfo, StringConstants marker) {
        this(mediaInfo);
    }

    public MediaQueueItem2(MediaQueueItem2 other, StringConstants marker) {
        this(other);
    }

    public long[] getActiveTrackIds() {
        return this.activeTrackIds;
    }

    public boolean isAutoplay() {
        return this.autoplay;
    }

    public JSONObject getCustomData() {
        return this.customData;
    }

    public int getItemId() {
        return this.itemId;
    }

    public MediaInfo getMediaInfo() {
        return this.mediaInfo;
    }

    public double getPlaybackDuration() {
        return this.playbackDuration;
    }

    public double getPreloadTime() {
        return this.preloadTime;
    }

    public double getStartTime() {
        return this.startTime;
    }

    public ItemIdHolder getItemIdHolder() {
        return this.itemIdHolder;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // A JSONException stops the filling at the failing key, and the partly filled object is
        // still returned.
        try {
            if (this.mediaInfo != null) {
                // Table entries 1 to 8 each serve as one field's key, the same keys updateFromJson
                // reads.
                json.put(strings[1], this.mediaInfo.W());
            }
            // Sentinel values are skipped: id 0, a NaN start time and an infinite duration are
            // omitted, while autoplay and preloadTime are always written.
            if (this.itemId != 0) {
                json.put(strings[2], this.itemId);
            }
            json.put(strings[3], this.autoplay);
            if (!Double.isNaN(this.startTime)) {
                json.put(strings[4], this.startTime);
            }
            if (this.playbackDuration != Double.POSITIVE_INFINITY) {
                json.put(strings[5], this.playbackDuration);
            }
            json.put(strings[6], this.preloadTime);
            if (this.activeTrackIds != null) {
                JSONArray trackArray = new JSONArray();
                for (long trackId : this.activeTrackIds) {
                    trackArray.put(trackId);
                }
                json.put(strings[7], trackArray);
            }
            if (this.customData != null) {
                json.put(strings[8], this.customData);
            }
        } catch (JSONException e) {
        }
        return json;
    }

    /**
     * Checks run in order and the first failure throws with its own message: missing MediaInfo, a
     * negative start time (NaN is allowed), a NaN duration, then a NaN or negative preload time.
     * For example, startTime -1.0 with valid other fields throws the index-9 message, while an
     * infinite or negative duration passes.
     */
    public final void validate() {
        if (this.mediaInfo == null) {
            throw new IllegalArgumentException(strings[0]);
        } else if (!Double.isNaN(this.startTime) && this.startTime < 0.0d) {
            throw new IllegalArgumentException(strings[9]);
        } else if (Double.isNaN(this.playbackDuration)) {
            throw new IllegalArgumentException(strings[11]);
        } else if (Double.isNaN(this.preloadTime) || this.preloadTime < 0.0d) {
            throw new IllegalArgumentException(strings[10]);
        }
    }

    /**
     * Merges the given JSON into this item and returns whether anything changed; an absent key
     * leaves its field alone, except for the start time.
     */
    public boolean updateFromJson(JSONObject json) throws JSONException {
        boolean changed = false;
        if (json.has(strings[1])) {
            // Media info that is present always counts as a change, without being compared to the
            // old value.
            this.mediaInfo = new MediaInfo(json.getJSONObject(strings[1]));
            changed = true;
        }
        if (json.has(strings[2])) {
            int newItemId = json.getInt(strings[2]);
            if (this.itemId != newItemId) {
                this.itemId = newItemId;
                changed = true;
            }
        }
        if (json.has(strings[3])) {
            boolean newAutoplay = json.getBoolean(strings[3]);
            if (this.autoplay != newAutoplay) {
                this.autoplay = newAutoplay;
                changed = true;
            }
        }
        // optDouble returns NaN for a missing key, so an absent start time clears a stored one. A
        // change is counted when exactly one side is NaN or the values differ by more than 1e-7;
        // for example, stored 10.0 against incoming 10.00000005 differs by 5e-8 and stays.
        double newStartTime = json.optDouble(strings[4]);
        if (Double.isNaN(newStartTime) != Double.isNaN(this.startTime) || (!Double.isNaN(newStartTime) && Math.abs(newStartTime - this.startTime) > 1.0E-7d)) {
            this.startTime = newStartTime;
            changed = true;
        }
        if (json.has(strings[5])) {
            double newPlaybackDuration = json.getDouble(strings[5]);
            // Same 1e-7 tolerance: a stored positive infinity against 120.0 gives an infinite
            // difference and is replaced, while infinity against infinity gives NaN, and since any
            // comparison with NaN is false it counts as unchanged.
            if (Math.abs(newPlaybackDuration - this.playbackDuration) > 1.0E-7d) {
                this.playbackDuration = newPlaybackDuration;
                changed = true;
            }
        }
        if (json.has(strings[6])) {
            double newPreloadTime = json.getDouble(strings[6]);
            if (Math.abs(newPreloadTime - this.preloadTime) > 1.0E-7d) {
                this.preloadTime = newPreloadTime;
                changed = true;
            }
        }
        long[] trackIds = null;
        boolean tracksChanged = false;
        // The incoming array is read in full, then compared element by element; an absent key
        // leaves trackIds null and tracksChanged false, so the stored ids stay. For example,
        // stored {1, 2} against incoming {1, 3} differs at index 1 and is replaced, and a stored
        // null against an empty array also counts as a change.
        if (json.has(strings[7])) {
            JSONArray trackArray = json.getJSONArray(strings[7]);
            int length = trackArray.length();
            trackIds = new long[length];
            for (int index = 0; index < length; index++) {
                trackIds[index] = trackArray.getLong(index);
            }
            if (this.activeTrackIds == null || this.activeTrackIds.length != length) {
                tracksChanged = true;
            } else {
                for (int index = 0; index < length; index++) {
                    if (this.activeTrackIds[index] != trackIds[index]) {
                        tracksChanged = true;
                        break;
                    }
                }
            }
        }
        if (tracksChanged) {
            this.activeTrackIds = trackIds;
            changed = true;
        }
        // Custom data present in the JSON always replaces the field and reports a change without
        // comparing contents; customDataJson is not touched here.
        if (!json.has(strings[8])) {
            return changed;
        }
        this.customData = json.getJSONObject(strings[8]);
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaQueueItem2)) {
            return false;
        }
        MediaQueueItem2 other = (MediaQueueItem2) o;
        // Exactly one side null means unequal; when both are set, the JSON contents are compared,
        // not object identity.
        if ((this.customData == null) != (other.customData == null)) {
            return false;
        }
        if (this.customData != null && other.customData != null && !JsonComparator.jsonEquals(this.customData, other.customData)) {
            return false;
        }
        // startTime needs its own NaN test because NaN == NaN is false; the other doubles use ==,
        // so two infinite durations match, and Arrays.equals treats two null track arrays as
        // equal.
        if (CastUtils.equalsNullSafe(this.mediaInfo, other.mediaInfo) && this.itemId == other.itemId && this.autoplay == other.autoplay && (((Double.isNaN(this.startTime) && Double.isNaN(other.startTime)) || this.startTime == other.startTime) && this.playbackDuration == other.playbackDuration && this.preloadTime == other.preloadTime && Arrays.equals(this.activeTrackIds, other.activeTrackIds))) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Custom data enters the hash through its string form, and String.valueOf turns a null
        // object into the text "null".
        return Objects.hashAll(this.mediaInfo, Integer.valueOf(this.itemId), Boolean.valueOf(this.autoplay), Double.valueOf(this.startTime), Double.valueOf(this.playbackDuration), Double.valueOf(this.preloadTime), Integer.valueOf(Arrays.hashCode(this.activeTrackIds)), String.valueOf(this.customData));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The string form is rebuilt from customData before writing, so the parcel carries the
        // current custom data, including changes made by updateFromJson.
        this.customDataJson = this.customData == null ? null : this.customData.toString();
        // Fields are written between beginHeader and finishHeader under ids 2 to 9 in this order;
        // a reader has to use the same ids.
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 2, getMediaInfo(), flags, false);
        ParcelWriter.writeInt(parcel, 3, getItemId());
        ParcelWriter.writeBoolean(parcel, 4, isAutoplay());
        ParcelWriter.writeDouble(parcel, 5, getStartTime());
        ParcelWriter.writeDouble(parcel, 6, getPlaybackDuration());
        ParcelWriter.writeDouble(parcel, 7, getPreloadTime());
        ParcelWriter.writeLongArray(parcel, 8, getActiveTrackIds(), false);
        ParcelWriter.writeString(parcel, 9, this.customDataJson, false);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
