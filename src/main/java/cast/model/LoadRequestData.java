/*
 * Holds the settings of one media load request and turns them into a JSON object, compares them,
 * hashes them and writes them to a parcel. Values arrive through either constructor or through
 * MediaLoadRequestBuilder, whose defaults fill anything that was not set. toJson and the logger
 * take their keys and messages from the strings5 table, which is filled once when the class is
 * initialised. writeToParcel also stores the custom data text in jsonData, the only field it
 * changes.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;

import java.lang.reflect.Array;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

import app.cast.media.CastUtils;
import app.cast.media.TaggedLogger;
import app.service.connection.Objects;
import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import app.security.util.JsonComparator;

/**
 * Media load request: media info, queue item, playback settings and custom data.
 **/
public class LoadRequestData extends ParcelBase
{
    /**
     * Text table: index 0 is the logger tag, 1 to 12 are the JSON keys used by toJson, and 13 is
     * the message logged when toJson fails.
     */
    private static String[] strings5;

    /**
     * Logger
     */
    public static final TaggedLogger logger;

    static {
        // Each entry is decoded into the same index of a new 14-slot array. The decoding order
        // does not matter, because every index from 0 to 13 is filled exactly once before the
        // array is assigned to strings5.
        String[] encoded = {"ScKit-3d229d8e6993efd36e1a5b924f6cb20c5183f7859d2552ce555d6f3e5e3691a7",
                "ScKit-79bada6a1cd1bee61e32bc2a7c97d3c4", "ScKit-7217a537bd3f144a42bb866095b2ef36",
                "ScKit-b804a25daab7493306aa45d997fe99d7", "ScKit-5637fdc99d22688a84e0cb48ea9532d9",
                "ScKit-b27b21bfead7ad18c1c9b9e5f23ceae0", "ScKit-232b74c44c5a6d52bd77823bb1ce6fed",
                "ScKit-5277f68eb1f44bbbddbea6a0b1d1c783", "ScKit-11080457cb96f731613fd2cfa5276f37",
                "ScKit-5b057e707e865a9385851888d941597f2bfe77f6975157aa44e0c59ccafa0248",
                "ScKit-2454d7422c00fd3e32bc07a6126264cf", "ScKit-f80b9cdea451071eca38902c8f026f4e",
                "ScKit-ee98a63a2383fd8d3ad923881ea3be84",
                "ScKit-98004b553be78e62da75691e70c6f124cb648e73f0de1e88d651615d0f1328e1024140a229898336dd3ad8365c6676454e0efec013054088a6e405985f379f2b"};
        String[] decoded = new String[14];
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[11] = StringDecoder.decode(encoded[11]);
        decoded[9] = StringDecoder.decode(encoded[9]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[10] = StringDecoder.decode(encoded[10]);
        decoded[13] = StringDecoder.decode(encoded[13]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[12] = StringDecoder.decode(encoded[12]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        strings5 = decoded;
        // The logger is created only after strings5 is assigned, since its tag is entry 0 of that
        // table.
        logger = new TaggedLogger(Array.get(strings5, 0).toString());
    }

    /**
     * Media info
     */
    public final MediaInfo mediaInfo;

    /**
     * Media queue item
     */
    public final MediaQueueItem queueItem;

    /**
     * <code>true</code> if playback should initiate automatically
     */
    public final Boolean autoplay;

    /**
     * Initial playback position
     */
    public final long position;

    /**
     * Factor for the rate of playback
     */
    public final double playbackRate;

    /**
     * Activated track IDs
     */
    public final long[] activeTrackIds;

    /**
     * Custom data object specified by application
     */
    public final JSONObject customData;

    /**
     * Content id
     */
    public final String contentId;

    /**
     * Content type
     */
    public final String contentType;

    /**
     * Custom data as JSON string, filled when written to a parcel
     */
    public String jsonData;

    /**
     * Title
     */
    public final String title;

    /**
     * Image URL
     */
    public final String imageUrl;
    /**
     * Duration
     */
    public long duration;

    /**
     * Creates {@link LoadRequestData} with custom data given as a JSON string
     */
    public LoadRequestData(final MediaInfo mediaInfo, final MediaQueueItem mediaQueueItem, final  Boolean autoPlay,
                                final long startPosition, final double playbackRate,
                                final long[] activeTrackIds, final String customData,
                                final String contentId, final String contentType,
                                String title, String imageUrl, long duration) {
        // Parses the custom data text with CastUtils.parseJson and hands every other argument
        // unchanged to the main constructor.
        this(mediaInfo, mediaQueueItem, autoPlay, startPosition, playbackRate,
                activeTrackIds, CastUtils.parseJson(customData),
                contentId, contentType, title, imageUrl, duration);
    }

    /**
     * Stores each argument as given, with no checks. The playbackRate range is enforced only by
     * the builder, and activeTrackIds keeps the caller's array.
     */
    public LoadRequestData(final MediaInfo mediaInfo, final MediaQueueItem queueItem, final Boolean autoplay,
                         final long position, final double playbackRate, final long[] activeTrackIds,
                         final JSONObject customData, String contentId, String contentType, String title,
                         String imageUrl, long duration) {
        this.mediaInfo = mediaInfo;
        this.queueItem = queueItem;
        this.autoplay = autoplay;
        this.position = position;
        this.playbackRate = playbackRate;
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
        this.contentId = contentId;
        this.contentType = contentType;
        this.title = title;
        this.imageUrl = imageUrl;
        this.duration = duration;
    }

    /**
     * Returns the stored array itself, so changes made through it also reach this request's JSON,
     * parcel output, equals and hashCode.
     */
    public long[] getActiveTrackIds() {
        return activeTrackIds;
    }

    public Boolean getAutoplay() {
        return autoplay;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public long getPosition() {
        return position;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public double getPlaybackRate() {
        return playbackRate;
    }

    public MediaQueueItem getQueueItem() {
        return queueItem;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Builds the JSON form one field at a time, with keys from strings5 entries 1 to 12. Optional
     * values are left out rather than written as null, while playbackRate and duration are always
     * present.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // mediaInfo and queueItem are written through their own toJson only when they are
            // non-null.
            if (mediaInfo != null) {
                json.put(Array.get(strings5, 1).toString(), mediaInfo.toJson());
            }
            if (queueItem != null) {
                json.put(Array.get(strings5, 2).toString(), queueItem.toJson());
            }
            // putOpt skips a null value, so an unset Boolean autoplay produces no key at all
            // instead of a JSON null.
            json.putOpt(Array.get(strings5, 3).toString(), autoplay);
            // -1 is the builder default and marks an unset position. For example, a request built
            // without setPosition has no position key, while 5000 is written after
            // CastUtils.millisToSeconds converts it.
            if (position != -1) {
                json.put(Array.get(strings5, 4).toString(), CastUtils.millisToSeconds(position));
            }
            // JSONObject.put throws JSONException for a NaN or infinite double, and that exception
            // lands in the catch below.
            json.put(Array.get(strings5, 5).toString(), playbackRate);
            json.putOpt(Array.get(strings5, 6).toString(), contentId);
            json.putOpt(Array.get(strings5, 7).toString(), contentType);
            json.putOpt(Array.get(strings5, 8).toString(), title);
            json.putOpt(Array.get(strings5, 9).toString(), imageUrl);
            // Copies the ids one by one into a JSONArray. An empty array still writes an empty
            // list; only null leaves the key out.
            if (activeTrackIds != null) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < activeTrackIds.length; ++i) {
                    jsonArray.put(i, activeTrackIds[i]);
                }
                json.put(Array.get(strings5, 10).toString(), jsonArray);
            }
            json.putOpt(Array.get(strings5, 11).toString(), customData);
            // duration is always written, as 0 when the builder never set it.
            json.put(Array.get(strings5, 12).toString(), duration);
        } catch (final JSONException e) {
            // Any JSONException is logged with message entry 13, and the method returns null
            // instead of a partial object, so callers must handle a null result.
            logger.error(Array.get(strings5, 13).toString(), e);
            return null;
        }
        return json;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadRequestData)) {
            return false;
        }

        final LoadRequestData other = (LoadRequestData) o;
        // Custom data goes through JsonComparator.jsonEquals because JSONObject does not override
        // equals, so plain equality would match only the same instance.
        if (!JsonComparator.jsonEquals(customData, other.customData)) {
            return false;
        }
        // The remaining fields are compared as follows: nullable objects through Objects.equal,
        // activeTrackIds by content through Arrays.equals, and primitive fields with ==.
        return (Objects.equal(mediaInfo, other.mediaInfo)
                && Objects.equal(queueItem, other.queueItem)
                && Objects.equal(autoplay, other.autoplay)
                && position == other.position
                && playbackRate == other.playbackRate
                && Arrays.equals(activeTrackIds, other.activeTrackIds)
                && Objects.equal(contentId, other.contentId)
                && Objects.equal(contentType, other.contentType)
                && Objects.equal(title, other.title)
                && Objects.equal(imageUrl, other.imageUrl)
                && duration == other.duration);
    }

    @Override
    public int hashCode() {
        // customData enters the hash as its string text, and a null customData contributes the
        // text "null".
        return Objects.hashAll(
                mediaInfo,
                queueItem,
                autoplay,
                position,
                playbackRate,
                activeTrackIds,
                String.valueOf(customData),
                contentId,
                contentType,
                title,
                imageUrl,
                duration);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // jsonData is refreshed from customData on every write, so the parcel carries the current
        // custom data as text in field 8; a null customData stays null.
        jsonData = customData == null ? null : customData.toString();
        // The value from beginHeader is handed back to finishHeader after field 13, so every field
        // write must sit between those two calls.
        int startPos = ParcelWriter.beginHeader(out);
        // Values are tagged with field numbers 2 to 13 in the same order as the main constructor's
        // arguments, except that customData is written as its jsonData text.
        ParcelWriter.writeParcelable(out, 2, getMediaInfo(), flags, false);
        ParcelWriter.writeParcelable(out, 3, getQueueItem(), flags, false);
        ParcelWriter.writeBooleanBoxed(out, 4, getAutoplay(), false);
        ParcelWriter.writeLong(out, 5, getPosition());
        ParcelWriter.writeDouble(out, 6, getPlaybackRate());
        ParcelWriter.writeLongArray(out, 7, getActiveTrackIds(), false);
        ParcelWriter.writeString(out, 8, jsonData, false);
        ParcelWriter.writeString(out, 9, getContentId(), false);
        ParcelWriter.writeString(out, 10, getContentType(), false);
        ParcelWriter.writeString(out, 11, title, false);
        ParcelWriter.writeString(out, 12, imageUrl, false);
        ParcelWriter.writeLong(out, 13, getDuration());
        ParcelWriter.finishHeader(out, startPos);
    }

    /**
     * Creator
     */
    public static final Parcelable.Creator<LoadRequestData> CREATOR = new StatusCreator();

    /**
     * {@link LoadRequestData} builder
     */
    public static class MediaLoadRequestBuilder {
        /**
         * Entry 0 is the message of the IllegalArgumentException thrown by setPlaybackRate.
         */
        private static String[] strings = {StringDecoder.decode((new String[]{"ScKit-95824e2a3aa50e5abf5573ca013e75875a651b02e2ce93c0ceb08a3d2406fec748306dbc81b84b235ab0f829fe081c6e16a145a7fa6738ad603a6f9e4c35541a3a722b62f0bcad5a12956677699931ef"})[0])};
        public MediaInfo mediaInfo;
        public MediaQueueItem queueItem;
        /**
         * Defaults apply when a setter is not called: autoplay on, position -1 meaning unset, rate
         * 1.0, duration 0, and every other reference null.
         */
        public Boolean autoplay = true;
        public long position = -1;
        public double playbackRate = 1.0;
        public long[] activeTrackIds = null;
        public JSONObject customData = null;
        public String contentId = null;
        public String contentType = null;
        /**
         * title, imageUrl, queueItem and duration have no setter, so they reach build only when
         * the public fields are assigned directly.
         */
        public String title = null;
        public String imageUrl = null;
        public long duration;

        /**
         * set autoplay
         * @param autoplay autoplay
         * @return {@link LoadRequestData} builder
         */
        public MediaLoadRequestBuilder setAutoplay(Boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        /**
         * set position
         * @param position position
         * @return {@link LoadRequestData} builder
         */
        public MediaLoadRequestBuilder setPosition(long position) {
            this.position = position;
            return this;
        }

        /**
         * set {@link MediaInfo}
         * @param mediaInfo {@link MediaInfo}
         * @return {@link LoadRequestData} builder
         */
        public MediaLoadRequestBuilder setMediaInfo(MediaInfo mediaInfo) {
            this.mediaInfo = mediaInfo;
            return this;
        }

        /**
         * set playback rate
         * @param playbackRate playback rate
         * @return {@link LoadRequestData} builder
         */
        public MediaLoadRequestBuilder setPlaybackRate(double playbackRate) {
            // Accepts rates from 0.5 to 2 inclusive: 0.5 and 2.0 pass, while 0.49 or 2.01 throw.
            // Double.compare orders NaN above every number, so NaN is rejected by the first test.
            if (Double.compare(playbackRate, 2) > 0 || Double.compare(playbackRate, 0.5) < 0) {
                throw new IllegalArgumentException(Array.get(strings, 0).toString());
            }
            this.playbackRate = playbackRate;
            return this;
        }

        /**
         * set activeTrackIds
         * @param activeTrackIds activeTrackIds
         * @return {@link LoadRequestData} builder
         */
        public MediaLoadRequestBuilder setActiveTrackIds(long[] activeTrackIds) {
            this.activeTrackIds = activeTrackIds;
            return this;
        }

        /**
         * set customData
         * @param customData customData
         * @return {@link LoadRequestData} builder
         */
        public MediaLoadRequestBuilder setCustomData(JSONObject customData) {
            this.customData = customData;
            return this;
        }

        /**
         * set contentId
         * @param contentId contentId
         * @return {@link LoadRequestData} builder
         */
        public MediaLoadRequestBuilder setContentId(String contentId) {
            this.contentId = contentId;
            return this;
        }

        /**
         * set contentType
         * @param contentType contentType
         * @return {@link LoadRequestData} builder
         */
        public MediaLoadRequestBuilder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        /**
         * Passes the current field values straight to the main constructor. No check runs here, so
         * a rate assigned directly to the public field skips the range test.
         */
        public LoadRequestData build() {
            return new LoadRequestData(mediaInfo, queueItem, autoplay, position, playbackRate,
                    activeTrackIds, customData, contentId, contentType, title, imageUrl, duration);
        }
    }
}
