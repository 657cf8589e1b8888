/*
 * Holds a media playback state (media, item id, volume, player and loading state, position, flags,
 * rate, mute, active track ids, queue items, custom data and several sub-objects) and keeps it in
 * step with incoming JSON objects. updateFromJson first flattens one nested object into the top
 * level. It then compares each field it finds with the stored value, overwrites any that differ,
 * and returns a bit mask naming the groups that changed. The items list and the indexById
 * SparseArray are rebuilt together by setItems, so lookups by id stay aligned with list positions.
 * Every JSON key is taken by position from jsonKeys, which the static block fills once.
 * writeToParcel refreshes jsonText from customData and then writes the fields with
 * SafeParcelWriter.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.android.gms.cast.MediaInfo;
import app.service.connection.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cast.media.TaggedLogger;
import app.json.CodeMapper;
import app.security.util.JsonComparator;

import app.strings.StringDecoder;


public class MediaQueueItem3 extends AbstractSafeParcelable {
    /**
     * Positional key table. Index 0 is the logger tag, index 1 is the nested object that
     * flattenJson merges, and indices 2 to 34 are the keys updateFromJson reads in order, so
     * reordering entries changes which JSON field each step reads.
     */
    private static String[] jsonKeys;
    
    static {
        String[] encryptedKeys = new String[]{
            "ScKit-b6d20a24c837faefe552d933d3e7f16f",
            "ScKit-77c8dafcbc90e73ff84149623a5e0943",
            "ScKit-71b330752c6cecf4f9250d4b034841d5",
            "ScKit-92d3e07566426715a20786c428eaaf2c",
            "ScKit-4333126f36487d3de0f2869077b0456e",
            "ScKit-e5c9136f4c91f52bdfeeeade960a081e",
            "ScKit-d87361eaf9aba3cf4d28811c0edad3ed",
            "ScKit-3fdf13b3ceac715b2c385f28697fc2b0",
            "ScKit-fe999da5ce5e234da5b1210b7a1add18",
            "ScKit-906d7625a0fc0a99c6603a74808391e8",
            "ScKit-5f50af68b17aa59077d23546e361ee00",
            "ScKit-f6289de49cc47bee600332b451a7f493",
            "ScKit-9fe0e5e5552a730a92e5ebf391da2f2a",
            "ScKit-f6b8c315cca5bff992e25db160e0e553",
            "ScKit-b27b21bfead7ad18c1c9b9e5f23ceae0",
            "ScKit-5637fdc99d22688a84e0cb48ea9532d9",
            "ScKit-4984da501f4225f14de333fb2cf3aa76adce93212b6ae09f256b4e2981976fcd",
            "ScKit-3158335b89999bd481bccddb33cc3d43",
            "ScKit-3e45c296717d9fa9937847987c7593d4",
            "ScKit-6f8430e81f2cf42070a49dd884512a96",
            "ScKit-2454d7422c00fd3e32bc07a6126264cf",
            "ScKit-f80b9cdea451071eca38902c8f026f4e",
            "ScKit-79bada6a1cd1bee61e32bc2a7c97d3c4",
            "ScKit-7c939614f5808bd4db383a33f32bdc84",
            "ScKit-4dd5b186781ed739a79f4b81376fed61",
            "ScKit-d84e4fd1bf7d6e127d590df64428245a",
            "ScKit-a6e93a0c5ba210825f9aea7fcd8b561f",
            "ScKit-acc1ce6a6bdd9ccd7eed232923593abc",
            "ScKit-37b018d81f0038cad424afaece07fbb4",
            "ScKit-ab61ab65fa2616ff0987d97758870f13",
            "ScKit-3e795ea6040ddb0cb2988e61c9b0f980",
            "ScKit-ca6bc7650a9899a1298431c4b7c54e26",
            "ScKit-35de7585cd124495e7ca83f22b65cd4d",
            "ScKit-7217a537bd3f144a42bb866095b2ef36",
            "ScKit-c285a01c334b0a57755dac74c9560032d5b2a65a40515eb4ab9c403335ca1b69"
        };
        // jsonKeys gets the same length as encryptedKeys, and each entry is passed through
        // StringDecoder.decode in order, so jsonKeys[i] always comes from encryptedKeys[i].
        jsonKeys = new String[encryptedKeys.length];
        int iIndex = 0;
        for (String key : encryptedKeys) {
            jsonKeys[iIndex] = StringDecoder.decode(key);
            iIndex++;
        }
    }
    
    /**
     * Static initializers run in textual order, so the block above has filled jsonKeys before this
     * reads index 0.
     */
    public static final TaggedLogger logTag = new TaggedLogger(Array.get(jsonKeys, 0).toString());
    /**
     * Parcels are turned back into instances through this creator, which pairs with the field ids
     * written in writeToParcel.
     */
    public static final Parcelable.Creator<MediaQueueItem3> CREATOR = new MediaInfoCreator2();
    public TimeRange breakStatus;
    public ClientConnection queueInfo;
    public int loadingState;
    public MediaQueueItem playbackOptions;
    public long startTime;
    public TrackType textTrackStyle;
    public int playerState;
    /**
     * Bit set tested by hasFlag, replaced whole by updateFromJson and written to parcel field 9.
     */
    public long flags;
    public final AutoplayUpdater autoplayUpdater;
    public int currentItemId;
    public MediaInfo media;
    public int currentIndex;
    public double volume;
    public long itemId;
    public boolean autoplay;
    /**
     * Maps each item's getItemId() to its position in items; setItems and the reset branch of
     * updateFromJson clear it together with items.
     */
    public final SparseArray<Integer> indexById;
    public int repeatMode;
    public double playbackRate;
    public long[] trackIds;
    /**
     * Final list that is cleared and refilled in place by setItems, so getItems hands out a live
     * view that later updates change.
     */
    public final List<MediaQueueItem2> items;
    public boolean muted;
    public int loopCount;
    /**
     * Parsed form of jsonText; equals, hashCode and updateFromJson work on this object rather than
     * the string.
     */
    public JSONObject customData;
    /**
     * String form of customData, parsed in the constructor and regenerated from customData in
     * writeToParcel; updateFromJson nulls it when it replaces customData.
     */
    public String jsonText;

    public MediaQueueItem3(MediaInfo mediaInfo, long itemId, int currentItemId, double volume, int playerState,
                           int loadingState, long startTime, long flags, double playbackRate, boolean muted,
                           long[] trackIds, int currentIndex, int loopCount, String jsonText, int repeatMode,
                           List<MediaQueueItem2> items, boolean autoplay, ClientConnection queueInfo,
                           TrackType textTrackStyle, TimeRange breakStatus, MediaQueueItem playbackOptions) {
        // The final collections are created before anything else so that setItems further down can
        // fill them.
        this.items = new ArrayList();
        this.indexById = new SparseArray();
        this.autoplayUpdater = new AutoplayUpdater();
        this.media = mediaInfo;
        this.itemId = itemId;
        this.currentItemId = currentItemId;
        this.volume = volume;
        this.playerState = playerState;
        this.loadingState = loadingState;
        this.startTime = startTime;
        this.flags = flags;
        this.playbackRate = playbackRate;
        this.muted = muted;
        this.trackIds = trackIds;
        this.currentIndex = currentIndex;
        this.loopCount = loopCount;
        this.jsonText = jsonText;
        // A string that does not parse leaves both customData and jsonText null instead of failing
        // construction, so the two fields never disagree.
        if (this.jsonText != null) {
            try {
                this.customData = new JSONObject(this.jsonText);
            } catch (JSONException e) {
                this.customData = null;
                this.jsonText = null;
            }
        } else {
            this.customData = null;
        }
        this.repeatMode = repeatMode;
        // A null or empty list leaves items and indexById empty.
        if (items != null && !items.isEmpty()) {
            setItems(items);
        }
        this.autoplay = autoplay;
        this.queueInfo = queueInfo;
        this.textTrackStyle = textTrackStyle;
        this.breakStatus = breakStatus;
        this.playbackOptions = playbackOptions;
    }

    public MediaQueueItem3(JSONObject json) throws JSONException {
        // Starts from all-zero and null defaults, then reads the object with flags 0 so the rate
        // and mute block is not skipped; a missing item-id key makes getLong throw, so this
        // constructor fails on such input.
        this(null, 0, 0, 0.0, 0, 0, 0, 0, 0.0, false, null, 0, 0, null, 0, null, false, null, null, null, null);
        updateFromJson(json, 0);
    }

    /**
     * Only player state 1 can require a reset. With loading state 1 or 3 it is required only when
     * currentIndex is 0. Loading state 2 with stream type 2 is exempt, and every other combination
     * returns true. For example, (1, 2, 5, -1) with no media gives true, while (1, 3, 4, x) gives
     * false.
     */
    public static boolean isResetRequired(int playerState, int loadingState, int currentIndex, int streamType) {
        if (playerState != 1) {
            return false;
        }
        if (loadingState == 1 || loadingState == 3) {
            return currentIndex == 0;
        }
        if (loadingState != 2 || streamType != 2) {
            return true;
        }
        return false;
    }

    /**
     * Lifts the entries of the object stored under jsonKeys[1] to the top level, overwriting
     * same-named top-level values, and removes the nested key. For example, {a:1, nested:{a:2,
     * b:3}} becomes {a:2, b:3}. The input is returned unchanged when that object is absent or any
     * step throws.
     */
    public static JSONObject flattenJson(JSONObject json) {
        String key = Array.get(jsonKeys, 1).toString();
        JSONObject opt = json.optJSONObject(key);
        if (opt == null) {
            return json;
        }
        try {
            List<String> keys = new ArrayList();
            Iterator keyIterator = json.keys();
            while (keyIterator.hasNext()) {
                keys.add((String) keyIterator.next());
            }
            // Copying into a new JSONObject with every top-level name means the put and remove
            // calls below change the copy, not the caller's object.
            JSONObject result = new JSONObject(json, (String[]) keys.toArray(new String[0]));
            Iterator<String> opKeys = opt.keys();
            while (opKeys.hasNext()) {
                String k = opKeys.next();
                result.put(k, opt.get(k));
            }
            result.remove(key);
            return result;
        } catch (JSONException e) {
            return json;
        }
    }

    public long[] getTrackIds() {
        return this.trackIds;
    }

    public ClientConnection getQueueInfo() {
        return this.queueInfo;
    }

    /**
     * Returns the first c.g.a.c.d.a_2 whose getAuthToken equals the queueInfo subtitle; null when
     * either object is missing, the subtitle is empty, or media has no records.
     */
    public c.g.a.c.d.a_2 getCurrentTrack() {
        if (this.queueInfo == null || this.media == null) {
            return null;
        }
        String str = this.queueInfo.getSubtitle();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        List<c.g.a.c.d.a_2> samples = this.media.I();
        if (samples == null || samples.isEmpty()) {
            return null;
        }
        for (c.g.a.c.d.a_2 t : samples) {
            // The comparison is called on the subtitle, which is known to be non-empty, so an
            // element whose N() returns null simply does not match.
            if (str.equals(t.N())) {
                return t;
            }
        }
        return null;
    }

    public int getCurrentItemId() {
        return this.currentItemId;
    }

    public int getLoadingState() {
        return this.loadingState;
    }

    /**
     * Returns null when the id is not in the queue, so callers must check before unboxing.
     */
    public Integer findIndexById(int itemId) {
        return (Integer) this.indexById.get(itemId);
    }

    public MediaQueueItem2 getItemById(int itemId) {
        // Relies on indexById and items being rebuilt together; a stale index here would return
        // the wrong item or throw.
        Integer index = (Integer) this.indexById.get(itemId);
        if (index == null) {
            return null;
        }
        return (MediaQueueItem2) this.items.get(index.intValue());
    }

    public MediaQueueItem2 getItemAt(int index) {
        // Out-of-range positions, including any position on an empty queue, give null rather than
        // an exception.
        if (index < 0 || index >= this.items.size()) {
            return null;
        }
        return (MediaQueueItem2) this.items.get(index);
    }

    public TimeRange getBreakStatus() {
        return this.breakStatus;
    }

    public int getCurrentIndex() {
        return this.currentIndex;
    }

    public MediaInfo getMedia() {
        return this.media;
    }

    public double getVolume() {
        return this.volume;
    }

    public int getPlayerState() {
        return this.playerState;
    }

    public int getLoopCount() {
        return this.loopCount;
    }

    public MediaQueueItem getPlaybackOptions() {
        return this.playbackOptions;
    }

    public MediaQueueItem2 getItemAtPosition(int position) {
        return getItemAt(position);
    }

    public MediaQueueItem2 getItemByIdAt(int itemId) {
        return getItemById(itemId);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public List<MediaQueueItem2> getItems() {
        return this.items;
    }

    public int getRepeatMode() {
        return this.repeatMode;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public double getPlaybackRate() {
        return this.playbackRate;
    }

    public TrackType getTextTrackStyle() {
        return this.textTrackStyle;
    }

    public AutoplayUpdater getAutoplayUpdater() {
        return this.autoplayUpdater;
    }

    public boolean hasFlag(long flag) {
        // True when any bit of the argument is set in flags. For example, flags 6 and flag 2 give
        // true, flags 6 and flag 1 give false, and flag 0 always gives false.
        return (this.flags & flag) != 0;
    }

    public boolean isMuted() {
        return this.muted;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaQueueItem3)) {
            return false;
        }
        MediaQueueItem3 queueItem = (MediaQueueItem3) o;
        boolean customEqual;
        // Objects with custom data on only one side are unequal before any other field is
        // compared.
        if ((this.customData == null) != (queueItem.customData == null)) {
            return false;
        }
        if (this.itemId == queueItem.itemId && this.currentItemId == queueItem.currentItemId
                && this.volume == queueItem.volume && this.playerState == queueItem.playerState
                && this.loadingState == queueItem.loadingState && this.startTime == queueItem.startTime
                && this.playbackRate == queueItem.playbackRate && this.muted == queueItem.muted
                && this.currentIndex == queueItem.currentIndex && this.loopCount == queueItem.loopCount
                && this.repeatMode == queueItem.repeatMode && Arrays.equals(this.trackIds, queueItem.trackIds)
                && app.cast.media.CastUtils.equalsNullSafe(Long.valueOf(this.flags), Long.valueOf(queueItem.flags))
                && app.cast.media.CastUtils.equalsNullSafe(this.items, queueItem.items)
                && app.cast.media.CastUtils.equalsNullSafe(this.media, queueItem.media)) {
            // Both sides being null counts as equal, and two present objects are compared by
            // content through JsonComparator.
            if (this.customData == null || queueItem.customData == null) {
                customEqual = true;
            } else {
                customEqual = JsonComparator.jsonEquals(this.customData, queueItem.customData);
            }
            if (customEqual && this.autoplay == queueItem.isAutoplay()
                    && app.cast.media.CastUtils.equalsNullSafe(this.queueInfo, queueItem.queueInfo)
                    && app.cast.media.CastUtils.equalsNullSafe(this.textTrackStyle, queueItem.textTrackStyle)
                    && app.cast.media.CastUtils.equalsNullSafe(this.breakStatus, queueItem.breakStatus)
                    && Objects.equal(this.playbackOptions, queueItem.playbackOptions)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // trackIds is hashed by content through Arrays.hashCode and customData through its string
        // form, so two arrays with the same ids hash alike.
        return Objects.hashAll(
                this.media,
                Long.valueOf(this.itemId),
                Integer.valueOf(this.currentItemId),
                Double.valueOf(this.volume),
                Integer.valueOf(this.playerState),
                Integer.valueOf(this.loadingState),
                Long.valueOf(this.startTime),
                Long.valueOf(this.flags),
                Double.valueOf(this.playbackRate),
                Boolean.valueOf(this.muted),
                Integer.valueOf(Arrays.hashCode(this.trackIds)),
                Integer.valueOf(this.currentIndex),
                Integer.valueOf(this.loopCount),
                String.valueOf(this.customData),
                Integer.valueOf(this.repeatMode),
                this.items,
                Boolean.valueOf(this.autoplay),
                this.queueInfo,
                this.textTrackStyle,
                this.breakStatus,
                this.playbackOptions
        );
    }

    public boolean isAutoplay() {
        return this.autoplay;
    }

    // Returns a bit mask of the parts that changed.
    public final int updateFromJson(JSONObject json, int flags) throws JSONException {
        // Result bits: 1 item id changed; 2 general state changed; 4 the media object carried
        // jsonKeys[23]; 8 queue items or repeat mode changed or were cleared; 16 loop count
        // changed; 32 queueInfo changed; 64 textTrackStyle changed; 128 the position key was
        // present. Bit 1 of the flags argument skips the rate and mute block.
        int result = 0;
        json = flattenJson(json);

        // The item id is the one mandatory key: getLong throws JSONException when it is absent,
        // and then nothing after it is applied.
        long newItemId = json.getLong(Array.get(jsonKeys, 2).toString());
        if (newItemId != this.itemId) {
            this.itemId = newItemId;
            result = 0 | 1;
        }

        // The player-state string is matched against jsonKeys[4] to jsonKeys[8], giving 1 to 5,
        // and any other string gives 0.
        String psKey = Array.get(jsonKeys, 3).toString();
        if (json.has(psKey)) {
            String psStr = json.getString(psKey);
            int psVal = 0;
            String objStr = Array.get(jsonKeys, 4).toString();
            if (psStr.equals(objStr)) {
                psVal = 1;
            } else {
                objStr = Array.get(jsonKeys, 5).toString();
                if (psStr.equals(objStr)) {
                    psVal = 2;
                } else {
                    objStr = Array.get(jsonKeys, 6).toString();
                    if (psStr.equals(objStr)) {
                        psVal = 3;
                    } else {
                        objStr = Array.get(jsonKeys, 7).toString();
                        if (psStr.equals(objStr)) {
                            psVal = 4;
                        } else {
                            objStr = Array.get(jsonKeys, 8).toString();
                            if (psStr.equals(objStr)) {
                                psVal = 5;
                            }
                        }
                    }
                }
            }

            if (psVal != this.playerState) {
                this.playerState = psVal;
                result |= 2;
            }

            // The loading state is read only while the player state resolves to 1; otherwise the
            // previous loadingState is kept.
            if (psVal == 1) {
                psKey = Array.get(jsonKeys, 9).toString();
                if (json.has(psKey)) {
                    psStr = json.getString(psKey);
                    // Default is 3. A match on jsonKeys[10] gives 2, jsonKeys[11] keeps 3,
                    // jsonKeys[12] gives 1, jsonKeys[13] gives 4, and any other string gives 0.
                    psVal = 3;
                    objStr = Array.get(jsonKeys, 10).toString();
                    if (psStr.equals(objStr)) {
                        psVal = 2;
                    } else {
                        objStr = Array.get(jsonKeys, 11).toString();
                        if (!psStr.equals(objStr)) {
                            objStr = Array.get(jsonKeys, 12).toString();
                            if (psStr.equals(objStr)) {
                                psVal = 1;
                            } else {
                                objStr = Array.get(jsonKeys, 13).toString();
                                if (psStr.equals(objStr)) {
                                    psVal = 4;
                                } else {
                                    psVal = 0;
                                }
                            }
                        }
                    }
                    if (psVal != this.loadingState) {
                        this.loadingState = psVal;
                        result |= 2;
                    }
                }
            }
        }

        psKey = Array.get(jsonKeys, 14).toString();
        if (json.has(psKey)) {
            double psVal = json.getDouble(psKey);
            if (this.volume != psVal) {
                this.volume = psVal;
                result |= 2;
            }
        }

        // The value is treated as seconds and converted to milliseconds by
        // CastUtils.secondsToMillis. Bit 128 is set whenever the key is present, even when the
        // position did not change.
        psKey = Array.get(jsonKeys, 15).toString();
        if (json.has(psKey)) {
            long psVal = app.cast.media.CastUtils.secondsToMillis(json.getDouble(psKey));
            if (psVal != this.startTime) {
                this.startTime = psVal;
                result |= 2;
            }
            result |= 128;
        }

        psKey = Array.get(jsonKeys, 16).toString();
        if (json.has(psKey)) {
            long psVal = json.getLong(psKey);
            if (psVal != this.flags) {
                this.flags = psVal;
                result |= 2;
            }
        }

        psKey = Array.get(jsonKeys, 17).toString();
        // The nested object must hold both entries: getDouble and getBoolean throw when either is
        // missing, which aborts the rest of the update.
        if (json.has(psKey) && (flags & 1) == 0) {
            JSONObject psObj = json.getJSONObject(psKey);
            double psVal = psObj.getDouble(Array.get(jsonKeys, 18).toString());
            if (psVal != this.playbackRate) {
                this.playbackRate = psVal;
                result |= 2;
            }
            boolean psBool = psObj.getBoolean(Array.get(jsonKeys, 19).toString());
            if (psBool != this.muted) {
                this.muted = psBool;
                result |= 2;
            }
        }

        psKey = Array.get(jsonKeys, 20).toString();
        // psBool records a change in active track ids. A present array that matches the old one
        // element by element leaves it untouched, and an absent key clears existing ids. For
        // example, [1, 2] followed by [1, 3] replaces the array and sets bit 2.
        boolean psBool = false;
        long[] psArr = null;
        if (json.has(psKey)) {
            psArr = app.cast.media.CastUtils.toLongArray(json.getJSONArray(psKey));
            if (this.trackIds != null && this.trackIds.length == psArr.length) {
                for (int i = 0; i < psArr.length; i++) {
                    if (this.trackIds[i] != psArr[i]) {
                        psBool = true;
                        break;
                    }
                }
            } else {
                psBool = true;
            }
            if (psBool) {
                this.trackIds = psArr;
            }
        } else if (this.trackIds != null) {
            this.trackIds = null;
            psBool = true;
        }
        if (psBool) {
            this.trackIds = psArr;
            result |= 2;
        }

        psKey = Array.get(jsonKeys, 21).toString();
        // Presence alone sets bit 2; the new object is not compared with the old one.
        if (json.has(psKey)) {
            this.customData = json.getJSONObject(psKey);
            this.jsonText = null;
            result |= 2;
        }

        psKey = Array.get(jsonKeys, 22).toString();
        if (json.has(psKey)) {
            JSONObject psObj = json.getJSONObject(psKey);
            // A MediaInfo is built from the nested object and stored only when it differs from the
            // current one, so an unchanged media object keeps its identity.
            MediaInfo psInfo = new MediaInfo(psObj);
            if (this.media == null || (this.media != null && !this.media.equals(psInfo))) {
                this.media = psInfo;
                result |= 2;
            }
            // Bit 4 depends only on the nested object containing jsonKeys[23], whether or not the
            // media changed.
            if (psObj.has(Array.get(jsonKeys, 23).toString())) {
                result |= 4;
            }
        }

        psKey = Array.get(jsonKeys, 24).toString();
        if (json.has(psKey)) {
            int psVal = json.getInt(psKey);
            if (this.currentItemId != psVal) {
                this.currentItemId = psVal;
                result |= 2;
            }
        }

        // optInt defaults to 0, so a missing loop-count key resets loopCount to 0 and sets bit 16
        // if it was non-zero; the current index below behaves the same with bit 2.
        int psVal = json.optInt(Array.get(jsonKeys, 25).toString(), 0);
        if (this.loopCount != psVal) {
            this.loopCount = psVal;
            result |= 16;
        }

        psVal = json.optInt(Array.get(jsonKeys, 26).toString(), 0);
        if (this.currentIndex != psVal) {
            this.currentIndex = psVal;
            result |= 2;
        }

        // -1 stands for no media, and it passes isResetRequired's stream-type exemption only when
        // paired with a loading state other than 2.
        int psStreamType = this.media == null ? -1 : this.media.S();
        if (isResetRequired(this.playerState, this.loadingState, this.currentIndex, psStreamType)) {
            // On reset the ids and counters are zeroed. Bit 8 is reported only when there were
            // items to clear, and repeat mode is reset only in that case.
            this.currentItemId = 0;
            this.currentIndex = 0;
            this.loopCount = 0;
            if (!this.items.isEmpty()) {
                this.repeatMode = 0;
                this.items.clear();
                this.indexById.clear();
                result |= 8;
            }
        } else {
            psBool = false;
            psKey = Array.get(jsonKeys, 27).toString();
            if (json.has(psKey)) {
                String psStr = json.getString(psKey);
                // A string that CodeMapper.parseCode cannot map returns null and keeps the current
                // repeat mode.
                Integer intVal = CodeMapper.parseCode(psStr);
                psVal = intVal == null ? this.repeatMode : intVal;
                if (this.repeatMode != psVal) {
                    this.repeatMode = psVal;
                    psBool = true;
                }
            }

            // Two passes: the first collects each entry's id (getInt throws if jsonKeys[29] is
            // missing), and the second reuses existing items by id and updates them in place. Any
            // item-level change, new item or position shift sets bit 8.
            psKey = Array.get(jsonKeys, 28).toString();
            if (json.has(psKey)) {
                JSONArray psObj = json.getJSONArray(psKey);
                int psLen = psObj.length();
                SparseArray<Integer> psSparse = new SparseArray();
                for (int i = 0; i < psLen; i++) {
                    psSparse.put(i, psObj.getJSONObject(i).getInt(Array.get(jsonKeys, 29).toString()));
                }
                List<MediaQueueItem2> tempList = new ArrayList();
                for (int i = 0; i < psLen; i++) {
                    psVal = psSparse.get(i);
                    JSONObject psObjItem = psObj.getJSONObject(i);
                    MediaQueueItem2 psItems = getItemById(psVal);
                    if (psItems != null) {
                        psBool = psItems.updateFromJson(psObjItem) | psBool;
                        tempList.add(psItems);
                        // findIndexById cannot be null here because getItemById just found the id.
                        // For example, id 7 that was at old position 2 and now arrives at position
                        // 0 marks a reorder.
                        if (i != findIndexById(psVal).intValue()) {
                            psBool = true;
                        }
                    } else {
                        // A new entry whose id equals currentItemId is built from the held media
                        // and then updated, so it keeps the full media object; other new entries
                        // are built from their JSON alone.
                        if (psVal == this.currentItemId && this.media != null) {
                            psItems = new MediaQueueItem2.Builder(this.media).build();
                            psItems.updateFromJson(psObjItem);
                        } else {
                            psItems = new MediaQueueItem2(psObjItem);
                        }
                        tempList.add(psItems);
                        psBool = true;
                    }
                }
                // This catches removals that the loop cannot see. For example, three old items
                // followed by the first two unchanged still changes the size from 3 to 2.
                if (this.items.size() != psLen) {
                    psBool = true;
                }
                // Replaces items and rebuilds indexById from the new order, dropping ids that no
                // longer appear.
                setItems(tempList);
            }
            if (psBool) {
                result |= 8;
            }
        }

        psKey = Array.get(jsonKeys, 30).toString();
        // optJSONObject gives null for a missing key. When the stored value changes, autoplay is
        // set to whether a new queueInfo is present.
        ClientConnection psQueue = ClientConnection.fromJson(json.optJSONObject(psKey));
        if ((this.queueInfo == null && psQueue != null) || (this.queueInfo != null && !this.queueInfo.equals(psQueue))) {
            this.autoplay = psQueue != null;
            this.queueInfo = psQueue;
            result |= 32;
        }

        psKey = Array.get(jsonKeys, 31).toString();
        TrackType psTrack = TrackType.fromJson(json.optJSONObject(psKey));
        // Same change test as queueInfo above, reported under its own bit 64.
        if ((this.textTrackStyle == null && psTrack != null) || (this.textTrackStyle != null && !this.textTrackStyle.equals(psTrack))) {
            this.textTrackStyle = psTrack;
            result |= 64;
        }

        psKey = Array.get(jsonKeys, 32).toString();
        // Applied only when media is already held, handing the object to media.c0 and setting bit
        // 2 unconditionally.
        if (json.has(psKey) && this.media != null) {
            this.media.c0(json.getJSONObject(psKey));
            result |= 2;
        }

        psKey = Array.get(jsonKeys, 33).toString();
        // Replaced whenever the key is present, without setting any result bit.
        if (json.has(psKey)) {
            this.playbackOptions = new MediaQueueItem.Builder().fromJson(json.getJSONObject(psKey)).build();
        }

        psKey = Array.get(jsonKeys, 34).toString();
        // A present key always rebuilds breakStatus and sets bit 2, and an absent key clears a
        // held value, so the field follows each update exactly.
        if (json.has(psKey)) {
            this.breakStatus = TimeRange.fromJson(json.optJSONObject(psKey));
            result |= 2;
        } else if (this.breakStatus != null) {
            this.breakStatus = null;
            result |= 2;
        }

        return result;
    }

    public final void setItems(List<MediaQueueItem2> itemList) {
        // Clears both collections and refills them in list order. With duplicate ids, the later
        // position wins in indexById. A null list leaves the queue empty.
        this.items.clear();
        this.indexById.clear();
        if (itemList != null) {
            for (int i = 0; i < itemList.size(); i++) {
                MediaQueueItem2 item = (MediaQueueItem2) itemList.get(i);
                this.items.add(item);
                this.indexById.put(item.getItemId(), Integer.valueOf(i));
            }
        }
    }

    public final long getItemId() {
        return this.itemId;
    }

    public final boolean needsReset() {
        // Applies the same reset test as updateFromJson to the state as it stands now, with -1 as
        // the stream type when there is no media.
        int streamType = this.media == null ? -1 : this.media.S();
        return isResetRequired(this.playerState, this.loadingState, this.currentIndex, streamType);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // jsonText is regenerated first so the parcel carries the current customData, including
        // edits made after construction.
        if (this.customData == null) {
            this.jsonText = null;
        } else {
            this.jsonText = this.customData.toString();
        }
        // The returned position is given to finishObjectHeader so the header can record the total
        // length. Ids 2 to 22 identify each value in the parcel and must stay stable for the
        // reading side.
        int pos = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 2, getMedia(), flags, false);
        SafeParcelWriter.writeLong(dest, 3, getItemId());
        SafeParcelWriter.writeInt(dest, 4, getCurrentItemId());
        SafeParcelWriter.writeDouble(dest, 5, getVolume());
        SafeParcelWriter.writeInt(dest, 6, getPlayerState());
        SafeParcelWriter.writeInt(dest, 7, getLoadingState());
        SafeParcelWriter.writeLong(dest, 8, getStartTime());
        SafeParcelWriter.writeLong(dest, 9, this.flags);
        SafeParcelWriter.writeDouble(dest, 10, getPlaybackRate());
        SafeParcelWriter.writeBoolean(dest, 11, isMuted());
        SafeParcelWriter.writeLongArray(dest, 12, getTrackIds(), false);
        SafeParcelWriter.writeInt(dest, 13, getCurrentIndex());
        SafeParcelWriter.writeInt(dest, 14, getLoopCount());
        SafeParcelWriter.writeString(dest, 15, this.jsonText, false);
        SafeParcelWriter.writeInt(dest, 16, this.repeatMode);
        SafeParcelWriter.writeTypedList(dest, 17, this.items, false);
        SafeParcelWriter.writeBoolean(dest, 18, isAutoplay());
        SafeParcelWriter.writeParcelable(dest, 19, getQueueInfo(), flags, false);
        SafeParcelWriter.writeParcelable(dest, 20, getTextTrackStyle(), flags, false);
        SafeParcelWriter.writeParcelable(dest, 21, getBreakStatus(), flags, false);
        SafeParcelWriter.writeParcelable(dest, 22, getPlaybackOptions(), flags, false);
        SafeParcelWriter.finishObjectHeader(dest, pos);
    }

    /**
     * Inner, non-static class whose setter writes the autoplay field of the enclosing instance.
     */
    public class AutoplayUpdater {
        public void setAutoplay(boolean flag) {
            MediaQueueItem3.this.autoplay = flag;
        }
    }
}
