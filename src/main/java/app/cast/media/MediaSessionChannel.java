/*
 * Builds JSON request messages for a media-control channel, sends them, and parses the JSON
 * replies that come back on it. Each send method takes a fresh id from getPosition, writes the id
 * and a type value under keys from the decoded string table, calls sendMessage, and registers the
 * id and callback with one of the nineteen RequestTracker fields. handleMessage parses incoming
 * text, picks a branch by its type field, refreshes the cached mediaStatus and lastUpdateElapsed,
 * passes the request id and a status code to trackers, and calls the listener. The position
 * getters work out a current playback position from the cached status plus the time since
 * lastUpdateElapsed. The static block must run first, because the namespace and every key are read
 * from lookupStrings.
 */
package app.cast.media;

import android.os.SystemClock;


import cast.model.ClientConnection;
import cast.model.CodeMapper;
import cast.model.ItemState;
import cast.model.LoadRequestData;
import cast.model.MediaQueueItem2;
import cast.model.MediaQueueItem3;
import cast.model.TimeRange;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

/**
 * All mutable state lives in public fields: mediaStatus, listener, lastUpdateElapsed and
 * pendingPosition. The constructor and resetState set them, handleMessage and sendLoadMedia update
 * them, and the position getters only read them.
 */
public final class MediaSessionChannel extends RequestTrackingChannel {

    /**
     * Set once in the static block from entry 0 through CastUtils.withPrefix, then handed to the
     * superclass constructor for every instance.
     */
    public static final String NAMESPACE;
    /**
     * Holds 62 decoded strings, indexed by position. In use, index 3 is the key for each request
     * id, index 4 the key for the message type, index 6 the key for the session id and index 2 the
     * key for optional custom data. Other indexes supply type values and exception or log
     * messages.
     */
    private static String[] lookupStrings;

    static {
        String[] encoded = {"ScKit-2248732dbc7fbf748e71eba6436f616d79bada6a1cd1bee61e32bc2a7c97d3c4",
                "ScKit-124d29f4a713ddf9c94210f903f1626aec6927771b86c151195b2b0d08154e72",
                "ScKit-f80b9cdea451071eca38902c8f026f4e", "ScKit-ee98a63a2383fd8d3ad923881ea3be84",
                "ScKit-e50009ec5cc94b09a77a4cfe8a313304", "ScKit-a1ecb1dc3a47b1517a13d445064fa729",
                "ScKit-71b330752c6cecf4f9250d4b034841d5", "ScKit-32783e7f09ec86b34c79c5092c7b13da",
                "ScKit-ac49271e46deaf923145cf166e366de0", "ScKit-33f348663c7cf04e82ee2fc06eb5f61c",
                "ScKit-49149c53509fdd8f22c711afd7c43ded",
                "ScKit-9da5aab62f27d3b6149597cbf47ed75f16f448d3d84476bdc37b7a718dc24f85ccc4187cda57b89d1db199dfa29770b0",
                "ScKit-7b12b9e060c7d09f046d2bedd7c14a00",
                "ScKit-9ef9916184736f70dd4f694abe89a7a3a58c95478c212d9dbf9d531f65e77577ddf4a20570ed773c75a377c035acbe11",
                "ScKit-6f54c252e2f84f074ff7379769501e557cf41b734b71cc317c3a369c286f74df",
                "ScKit-2454d7422c00fd3e32bc07a6126264cf",
                "ScKit-7c93d3c139cd846a4b47bca6deb675160f9e37d5b5c3f07581289d49347b579e",
                "ScKit-1c0264e576106af7e6c0f0810d60c127e51d44eab3f1078bbedc25a50aec0df54af6afc70ddca76afc1200bd7e3ceb17",
                "ScKit-daadf5584c540d9f3a0ee69eb918317b", "ScKit-37b018d81f0038cad424afaece07fbb4",
                "ScKit-acc1ce6a6bdd9ccd7eed232923593abc", "ScKit-47af7e46d253a34588794bd366ab0f9d",
                "ScKit-5637fdc99d22688a84e0cb48ea9532d9",
                "ScKit-7555b397b1ec835a0abe1bce60d37a4f3a19488325472abced83357cfc13f710",
                "ScKit-5715936cdc746214b74ed7ada6d2d85fe5ad8731b68d953d057ad8bd81b48797",
                "ScKit-2edeb828a22a1f192a6b4dfe4dd7889a30107553b01956bf4e50640012028ee97cf41b734b71cc317c3a369c286f74df",
                "ScKit-dec1b7bfa15efb0d5ccf1fcaebbed0f0",
                "ScKit-ea91485263fed29381c7fc14d3248fe334ed36d268003b932859a3515d42668a",
                "ScKit-9d148bff3d19ba3dd977da790cd6c0f7",
                "ScKit-f9a2158a305be866e9b6483aea9fc58ec19b564481ede7c933ca15a85f30454e",
                "ScKit-b7a74649ace8a265d1278f3ab95794d2", "ScKit-b2b3a1a84eefb304c7e0ee7ebbefd268",
                "ScKit-49249774310649279783bdf1407209438d1f16fb0cbeb136b3d6d9dc89f9be4a",
                "ScKit-1440d7ccf4dfce371b61da9c2ef95b90", "ScKit-f6b8c315cca5bff992e25db160e0e553",
                "ScKit-b8ed609ee346be1667e5bdd4daf2e73b", "ScKit-df704e163a88fb3b9c96cf96cad2e916",
                "ScKit-01b88e650967e683f1f63aa978b2e8d3", "ScKit-72eb1b539cb3d1c23691cad3062c0f7f",
                "ScKit-101693667257a16d72bca93c4a66cc0d", "ScKit-793ff4e62ef4bf6e86c7e2f6f56ce613",
                "ScKit-1f425e553249bb4c7c8084aebd31d88d", "ScKit-3650abb76664d5647c489e63f6920b4f",
                "ScKit-f90bad72f3f37feeb3403a103971e0a9", "ScKit-fe473c518755d7abcf397c63ff5f5dc1",
                "ScKit-c72b1524bd0623fd5ddd05b94891bf90365df7962d5efed5df6034c388b5bc6879727273033b195987d94bd6f330cee7",
                "ScKit-c72b1524bd0623fd5ddd05b94891bf90365df7962d5efed5df6034c388b5bc681d2eafb9477737ce7d48b3ec1e611d7f7cf41b734b71cc317c3a369c286f74df",
                "ScKit-8f2965360f1baed473f9171d106c013d",
                "ScKit-86d13089e771c16f0f894daed40ac966f6cbf585f8c4385f2a42e66bc03b75e638d10f473587acf9f63a024137eb917a",
                "ScKit-c2647f9a4a79c3e87e979f8b57726106",
                "ScKit-48f001fb5c848750d8d786e6f4af6ea486475c79e9601a056b8c91931efbd9e4514861be684054b6e926097b13dbbefc",
                "ScKit-1c0264e576106af7e6c0f0810d60c127851ee26d4dcee9957594ff83ace7d495b6d315da21f659091464fd940f906476",
                "ScKit-9625e7c38e31d9bbf6e13640344938f6", "ScKit-4dd5b186781ed739a79f4b81376fed61",
                "ScKit-651f16c59eee8fe85139729ca2eaa5d2",
                "ScKit-8feacf5906e3f37c7c9eb6aad247bc9ca458e40cb30f709145d0a3a98ce0ec8de3aaa4f0e147ff5a0a44db9666da02bbc6fb695450f457d237233d2a4945d4f4",
                "ScKit-ad69cb98210b0006bbdb4e8aec795245",
                "ScKit-e601504c812f0af07d72496d84912b47508c043e7c963982c3c331a413b470f7e71afac5c6ebe38284a38257333a93de5acaf815092454b014cda40a84343f14",
                "ScKit-5e41b7e511fda922197ed03507b4e6f8", "ScKit-eec8c3e0cd29454d3a86d8dedfd52a6c",
                "ScKit-466d6f8e73c931ebc0dc6669a28c0ea9", "ScKit-1219bc5589c10eef56221af5d3985b9a"};

        // Decode every protected string once, up front.
        String[] decoded = new String[62];
        // The bound comes from decoded.length, so encoded must hold at least 62 entries, or this
        // loop throws ArrayIndexOutOfBoundsException while the class is being initialised.
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = StringDecoder.decode(encoded[i]);
        }
        lookupStrings = decoded;
        // This must follow the assignment of lookupStrings, because it reads entry 0.
        NAMESPACE = CastUtils.withPrefix(lookupStrings[0].toString());
    }

    /**
     * Each send method registers its request id with exactly one of these trackers. handleMessage
     * later addresses a specific tracker or loops over every tracker from j().
     */
    public final RequestTracker statusTracker;
    public final RequestTracker loadTracker;
    public final RequestTracker stopTracker;
    public final RequestTracker pauseTracker;
    public final RequestTracker seekTracker;
    public final RequestTracker playTracker;
    public final RequestTracker volumeTracker;
    public final RequestTracker queueTracker;
    public final RequestTracker tracksTracker;
    public final RequestTracker queueInsertTracker;
    public final RequestTracker queueRemoveTracker;
    public final RequestTracker queueReorderTracker;
    public final RequestTracker customTracker;
    public final RequestTracker queueUpdateTracker;
    public final RequestTracker prefetchTracker;
    public final RequestTracker mediaInfoTracker;
    public final RequestTracker subtitleTracker;
    public final RequestTracker editTracksTracker;
    public final RequestTracker metadataTracker;

    /**
     * The String argument is never read. The superclass receives NAMESPACE, entry 1 and null.
     */
    public MediaSessionChannel(final String unused) {
        super(NAMESPACE, lookupStrings[1].toString(), null);

        // Every tracker is built with 86400000 (24 × 60 × 60 × 1000), except seekTracker, which
        // gets 10000.
        statusTracker = new RequestTracker(86400000L);
        loadTracker = new RequestTracker(86400000L);
        stopTracker = new RequestTracker(86400000L);
        pauseTracker = new RequestTracker(86400000L);
        seekTracker = new RequestTracker(10000L);
        playTracker = new RequestTracker(86400000L);
        volumeTracker = new RequestTracker(86400000L);
        queueTracker = new RequestTracker(86400000L);
        tracksTracker = new RequestTracker(86400000L);
        queueInsertTracker = new RequestTracker(86400000L);
        queueRemoveTracker = new RequestTracker(86400000L);
        queueReorderTracker = new RequestTracker(86400000L);
        customTracker = new RequestTracker(86400000L);
        queueUpdateTracker = new RequestTracker(86400000L);
        prefetchTracker = new RequestTracker(86400000L);
        mediaInfoTracker = new RequestTracker(86400000L);
        subtitleTracker = new RequestTracker(86400000L);
        editTracksTracker = new RequestTracker(86400000L);
        metadataTracker = new RequestTracker(86400000L);

        // Each tracker is passed to the inherited i in declaration order. The loops in
        // handleMessage, handleEvent and resetState go through j() rather than naming the fields.
        i(statusTracker);
        i(loadTracker);
        i(stopTracker);
        i(pauseTracker);
        i(seekTracker);
        i(playTracker);
        i(volumeTracker);
        i(queueTracker);
        i(tracksTracker);
        i(queueInsertTracker);
        i(queueRemoveTracker);
        i(queueReorderTracker);
        i(customTracker);
        i(queueUpdateTracker);
        i(prefetchTracker);
        i(mediaInfoTracker);
        i(subtitleTracker);
        i(editTracksTracker);
        i(metadataTracker);

        // This runs last, after all trackers are assigned and passed to i, because resetState
        // calls e on every tracker that j() yields.
        resetState();
    }

    /**
     * Copies a JSON array of numbers into an int array of the same length. A null array gives null
     * and an empty array gives a zero-length result. For example, [3,7] gives {3,7}. A non-numeric
     * entry makes getInt throw JSONException, which reaches the caller's catch in handleMessage.
     */
    public static int[] toIntArray(JSONArray array) throws JSONException {
        if (array == null) {
            return null;
        }

        int[] result = new int[array.length()];
        for (int i = 0; i < array.length(); i++) {
            result[i] = array.getInt(i);
        }

        return result;
    }

    /**
     * Packs a reply into the object that error branches pass to tracker.f. mediaError comes from
     * MediaError.M on the whole reply, and data is the nested object under key 2, or null when
     * that key is absent or not an object.
     */
    public static ParseResult parseResult(JSONObject json) {
        MediaError error = MediaError.M(json);
        ParseResult result = new ParseResult();
        result.data = json.optJSONObject(lookupStrings[2].toString());
        result.mediaError = error;

        return result;
    }

    /**
     * Most recent status parsed from a reply. It is null until the first non-empty status arrives,
     * and resetState or an empty status array sets it back to null. getMediaSessionId throws while
     * it is null.
     */
    public MediaQueueItem3 mediaStatus;
    public MediaStatusListener listener;
    /**
     * SystemClock.elapsedRealtime() at the last status change. A value of 0 means no status has
     * been timed, so estimateStreamPosition and getApproximatePosition return 0 instead of
     * extrapolating.
     */
    public long lastUpdateElapsed;
    /**
     * Position written by sendLoadMedia and cleared only by postProcess. While it is non-null,
     * getApproximatePosition returns it instead of estimating from the cached status.
     */
    public Long pendingPosition;

    /**
     * getMediaSessionId runs inside the try, but its NoMediaSessionException is not a
     * JSONException. With no cached status, the call throws before anything is sent or registered.
     */
    public final long sendSessionCommand(RequestCallback callback, JSONObject customData) {
        JSONObject json = new JSONObject();
        long requestId = getPosition();

        try {
            json.put(lookupStrings[3].toString(), requestId);
            json.put(lookupStrings[4].toString(), lookupStrings[5].toString());
            json.put(lookupStrings[6].toString(), getMediaSessionId());
            if (customData != null) {
                json.put(lookupStrings[2].toString(), customData);
            }
        } catch (JSONException e) {

        }

        // Sent after the try block, so a JSONException raised part way through still sends the
        // fields added before it.
        sendMessage(json.toString(), requestId, null);

        // The tracker is registered only after sendMessage returns.
        loadTracker.c(requestId, callback);

        return requestId;
    }

    /**
     * When state.isLive() is false, the position comes from state.getPosition(). getIndex()
     * chooses the value under key 59: 1 selects entry 60, 2 selects entry 61, and any other index
     * leaves the key out.
     */
    public final long sendLoadMedia(RequestCallback callback, ItemState state) {
        JSONObject json = new JSONObject();
        long requestId = getPosition();

        // 4294967296000 is 4294967296 * 1000. It is sent as the position when state.isLive() holds, and
        // getApproximatePosition compares pendingPosition against this exact value.
        long playPosition = 4294967296000L;
        if (!state.isLive()) {
            playPosition = state.getPosition();
        }
        try {
            json.put(lookupStrings[3].toString(), requestId);
            json.put(lookupStrings[4].toString(), lookupStrings[58].toString());
            json.put(lookupStrings[6].toString(), getMediaSessionId());
            // The millisecond position is converted by CastUtils.millisToSeconds before being
            // written under key 22. Queue loads and queue updates use the same key.
            json.put(lookupStrings[22].toString(), CastUtils.millisToSeconds(playPosition));
            if (state.getIndex() == 1) {
                json.put(lookupStrings[59].toString(), lookupStrings[60].toString());
            } else if (state.getIndex() == 2) {
                json.put(lookupStrings[59].toString(), lookupStrings[61].toString());
            }

            if (state.getCustomData() != null) {
                json.put(lookupStrings[2].toString(), state.getCustomData());
            }
        } catch (JSONException e) {

        }

        sendMessage(json.toString(), requestId, null);

        // Stored after sending, so getApproximatePosition reports this requested position until
        // postProcess clears it.
        pendingPosition = playPosition;
        // Registered with seekTracker, the one tracker built with 10000. The caller's callback is
        // wrapped in a SeekCallback that also receives this channel.
        seekTracker.c(requestId, new SeekCallback(this, callback));

        return requestId;
    }

    /**
     * The checks run in this order: the item array must be non-empty, startIndex must lie in [0,
     * items.length), and playPosition must be -1 or non-negative. For example, three items with
     * startIndex 3 throws with entry 24 followed by "3". No session id is written.
     */
    public final long sendLoadMediaQueue(RequestCallback callback, MediaQueueItem2[] items, int startIndex, int repeatMode, long playPosition, JSONObject customData) {
        if (items == null || items.length == 0) {
            throw new IllegalArgumentException(lookupStrings[25].toString());
        }

        if (startIndex < 0 || startIndex >= items.length) {
            throw new IllegalArgumentException(lookupStrings[24].toString() + startIndex);
        }

        // This rejects every negative value except -1, which means no position is sent.
        if (playPosition != -1 && playPosition < 0) {
            throw new IllegalArgumentException(lookupStrings[17].toString() + playPosition);
        }

        JSONObject json = new JSONObject();
        long requestId = getPosition();

        // This tracker is registered before the message is built, unlike the other send methods,
        // which register after sendMessage.
        statusTracker.c(requestId, callback);
        try {
            json.put(lookupStrings[3].toString(), requestId);
            json.put(lookupStrings[4].toString(), lookupStrings[18].toString());
            JSONArray itemsArray = new JSONArray();
            for (int i = 0; i < items.length; i++) {
                itemsArray.put(i, items[i].toJson());
            }
            json.put(lookupStrings[19].toString(), itemsArray);

            // CodeMapper.toCode must return a code for repeatMode. A null code throws
            // IllegalArgumentException, which the JSONException catch does not handle, so nothing
            // is sent.
            String modeCode = CodeMapper.toCode(repeatMode);
            if (modeCode != null) {
                json.put(lookupStrings[20].toString(), modeCode);
            } else {
                throw new IllegalArgumentException(lookupStrings[23].toString() + repeatMode);
            }

            json.put(lookupStrings[21].toString(), startIndex);
            // The -1 marker leaves key 22 out of the message.
            if (playPosition != -1) {
                json.put(lookupStrings[22].toString(), CastUtils.millisToSeconds(playPosition));
            }

            if (customData != null) {
                json.put(lookupStrings[2].toString(), customData);
            }
        } catch (JSONException e) {

        }

        sendMessage(json.toString(), requestId, null);
        return requestId;
    }

    public final void setListener(MediaStatusListener listener) {
        this.listener = listener;
    }

    /**
     * The type field is required: getString throws when it is missing, and the catch at the end
     * logs and returns. A missing request id defaults to -1.
     */
    @Override
    public final void handleMessage(String json) {
        logger.trace(lookupStrings[29].toString(), json);
        JSONObject jsonObject;
        long requestId;
        int result = -1;

        try {
            jsonObject = new JSONObject(json);
            String type = jsonObject.getString(lookupStrings[4].toString());
            requestId = jsonObject.optLong(lookupStrings[3].toString(), -1);
            int index = -1;
            // The type string is matched in two steps, first by hashCode and then by equals, so
            // that a hash match alone never selects a branch. A type that matches nothing leaves
            // index at -1, and the second switch then does nothing.
            switch (type.hashCode()) {
                case -1830647528:
                    if (type.equals(lookupStrings[38].toString())) {
                        index = 3;
                    }
                    break;
                case -1790231854:
                    if (type.equals(lookupStrings[37].toString())) {
                        index = 8;
                    }
                    break;
                case -1125000185:
                    if (type.equals(lookupStrings[36].toString())) {
                        index = 4;
                    }
                    break;
                case -262628938:
                    if (type.equals(lookupStrings[35].toString())) {
                        index = 2;
                    }
                    break;
                case 66247144:
                    if (type.equals(lookupStrings[34].toString())) {
                        index = 5;
                    }
                    break;
                case 154411710:
                    if (type.equals(lookupStrings[33].toString())) {
                        index = 7;
                    }
                    break;
                case 431600379:
                    if (type.equals(lookupStrings[32].toString())) {
                        index = 1;
                    }
                    break;
                case 823510221:
                    if (type.equals(lookupStrings[31].toString())) {
                        index = 0;
                    }
                    break;
                case 2107149050:
                    if (type.equals(lookupStrings[30].toString())) {
                        index = 6;
                    }
                    break;
            }

            switch (index) {
                case 0:
                    JSONArray statusArray = jsonObject.getJSONArray(lookupStrings[47].toString());
                    // Only the first element of the status array is read.
                    if (statusArray.length() > 0) {
                        JSONObject statusJson = statusArray.getJSONObject(0);
                        boolean playFresh = statusTracker.a(requestId);
                        boolean playPending = playTracker.g() && !playTracker.a(requestId);
                        boolean volumePending = volumeTracker.g() && !volumeTracker.a(requestId);
                        int deltaResult;
                        // The cached status is rebuilt when statusTracker.a(requestId) is true or
                        // nothing is cached. deltaResult 0x7f then sets bits 0x01 through 0x40, so
                        // every listener branch below except 0x80 fires. Otherwise updateFromJson
                        // merges the new status, with second argument 1 when playTracker or
                        // volumeTracker has g() true and a(requestId) false.
                        if (playFresh || mediaStatus == null) {
                            mediaStatus = new MediaQueueItem3(statusJson);
                            lastUpdateElapsed = SystemClock.elapsedRealtime();
                            deltaResult = 0x7f;
                        } else {
                            deltaResult = mediaStatus.updateFromJson(statusJson, playPending || volumePending ? 1 : 0);
                        }

                        // Each bit of deltaResult selects one reaction. For example, 0x05
                        // refreshes the timestamp and calls notifyListenerPlaying for bit 0x01,
                        // then calls notifyListenerPaused for bit 0x04. Bits 0x01, 0x02 and 0x40
                        // each call notifyListenerPlaying, so a full 0x7f calls it three times.
                        if ((deltaResult & 1) != 0) {
                            lastUpdateElapsed = SystemClock.elapsedRealtime();
                            notifyListenerPlaying();
                        }
                        if ((deltaResult & 2) != 0) {
                            lastUpdateElapsed = SystemClock.elapsedRealtime();
                            notifyListenerPlaying();
                        }
                        // Bit 0x80 only refreshes the timestamp used by estimatePosition and
                        // notifies no one.
                        if ((deltaResult & 0x80) != 0) {
                            lastUpdateElapsed = SystemClock.elapsedRealtime();
                        }
                        if ((deltaResult & 4) != 0) {
                            notifyListenerPaused();
                        }
                        if ((deltaResult & 8) != 0) {
                            notifyListenerIdle();
                        }
                        if ((deltaResult & 0x10) != 0) {
                            notifyListenerBuffering();
                        }
                        if ((deltaResult & 0x20) != 0) {
                            lastUpdateElapsed = SystemClock.elapsedRealtime();
                            if (listener != null) {
                                listener.onSessionStopped();
                            }
                        }
                        if ((deltaResult & 0x40) != 0) {
                            lastUpdateElapsed = SystemClock.elapsedRealtime();
                            notifyListenerPlaying();
                        }
                    } else {
                        // An empty status array drops the cached status and calls all four
                        // notifiers once each.
                        mediaStatus = null;
                        notifyListenerPlaying();
                        notifyListenerPaused();
                        notifyListenerIdle();
                        notifyListenerBuffering();
                    }

                    // Both the empty and the non-empty status paths end by giving every tracker
                    // the request id with code 0 and no data.
                    for (RequestTracker tracker : j()) {
                        tracker.f(requestId, 0, null);
                    }

                    return;

                case 1:
                    // This branch and branch 4 log different warnings, then pass code 2100 and the
                    // parsed reply to every tracker.
                    logger.warn(lookupStrings[46].toString());
                    for (RequestTracker tracker : j()) {
                        tracker.f(requestId, 2100, parseResult(jsonObject));
                    }
                    return;

                case 2:
                    // Only statusTracker hears about these replies: code 2100 here and 2101 in the
                    // next branch.
                    statusTracker.f(requestId, 2100, parseResult(jsonObject));
                    return;

                case 3:
                    statusTracker.f(requestId, 2101, parseResult(jsonObject));
                    return;

                case 4:
                    logger.warn(lookupStrings[45].toString());
                    for (RequestTracker tracker : j()) {
                        tracker.f(requestId, 2100, parseResult(jsonObject));
                    }
                    return;

                case 5:
                    // After every tracker gets 2100, the listener also receives a separate
                    // MediaError built from the same reply.
                    for (RequestTracker tracker : j()) {
                        tracker.f(requestId, 2100, parseResult(jsonObject));
                    }

                    if (listener != null) {
                        MediaError error = MediaError.M(jsonObject);
                        listener.onError(error);
                    }
                    return;

                case 6:
                    prefetchTracker.f(requestId, 0, null);

                    if (listener != null) {
                        // getJSONArray throws when key 8 is absent, and the catch at the end of
                        // the method then handles it.
                        int[] ids = toIntArray(jsonObject.getJSONArray(lookupStrings[8].toString()));
                        if (ids != null) {
                            listener.onItemsChanged(ids);
                        }
                    }
                    return;

                case 7:
                    mediaInfoTracker.f(requestId, 0, null);

                    if (listener != null) {
                        // The change name and key 8 are required, and key 10 defaults to 0. The
                        // name is matched by hash then equals, as above. Result 4, or no match
                        // (-1), falls into the default case, which calls nothing.
                        String change = jsonObject.getString(lookupStrings[39].toString());
                        int[] ids = toIntArray(jsonObject.getJSONArray(lookupStrings[8].toString()));
                        int index2 = jsonObject.optInt(lookupStrings[10].toString(), 0);

                        if (ids != null) {
                            switch (change.hashCode()) {
                                case -2130463047:
                                    if (change.equals(lookupStrings[44].toString())) {
                                        result = 0;
                                    }
                                    break;
                                case -1881281404:
                                    if (change.equals(lookupStrings[43].toString())) {
                                        result = 2;
                                    }
                                    break;
                                case -1785516855:
                                    if (change.equals(lookupStrings[42].toString())) {
                                        result = 3;
                                    }
                                    break;
                                case 1122976047:
                                    if (change.equals(lookupStrings[41].toString())) {
                                        result = 1;
                                    }
                                    break;
                                case 1395699694:
                                    if (change.equals(lookupStrings[40].toString())) {
                                        result = 4;
                                    }
                                    break;
                                default:
                                    result = -1;
                            }

                            switch (result) {
                                case 0:
                                    listener.onItemsInserted(ids, index2);
                                    return;

                                case 1:
                                    listener.onItemsReordered(ids);
                                    return;

                                case 2:
                                    listener.onItemsRemoved(ids);
                                    return;

                                case 3:
                                    listener.onItemsChanged(ids);
                                    return;

                                default:
                                    return;
                            }
                        }
                    }
                    return;

                case 8:
                    subtitleTracker.f(requestId, 0, null);
                    if (listener != null) {
                        // Every entry under key 19 is rebuilt through MediaQueueItem2.Builder
                        // before one onItemsChanged call. A malformed entry throws JSONException,
                        // so the listener receives no partial array.
                        JSONArray itemArray = jsonObject.getJSONArray(lookupStrings[19].toString());
                        MediaQueueItem2[] items = new MediaQueueItem2[itemArray.length()];

                        for (int i = 0; i < itemArray.length(); i++) {
                            items[i] = new MediaQueueItem2.Builder(itemArray.getJSONObject(i)).build();
                        }
                        listener.onTracksChanged(items);
                    }
                    return;
            }
        } catch (JSONException e) {
            // Any JSONException from parsing or from a missing or mistyped field ends up here. It
            // logs the exception message and the raw text, and no tracker is told about the
            // request id.
            logger.warn(lookupStrings[48].toString(), e.getMessage(), json);
            return;
        }

    }

    /**
     * This reads mediaStatus.getItemId() directly instead of calling getMediaSessionId. With no
     * cached status, the session id is left out rather than an exception being thrown.
     */
    public final long sendGetStatus(RequestCallback callback) {
        JSONObject json = new JSONObject();
        long requestId = getPosition();

        try {
            json.put(lookupStrings[3].toString(), requestId);
            json.put(lookupStrings[4].toString(), lookupStrings[26].toString());

            if (mediaStatus != null) {
                json.put(lookupStrings[6].toString(), mediaStatus.getItemId());
            }
        } catch (JSONException e) {

        }

        sendMessage(json.toString(), requestId, null);

        queueTracker.c(requestId, callback);

        return requestId;
    }

    /**
     * handleMessage's branch 6 passes the reply id to prefetchTracker.f, the same tracker
     * registered here.
     */
    public final long sendPrefetch(RequestCallback callback) {
        JSONObject json = new JSONObject();
        long requestId = getPosition();

        try {
            json.put(lookupStrings[3].toString(), requestId);
            json.put(lookupStrings[4].toString(), lookupStrings[27].toString());
            json.put(lookupStrings[6].toString(), getMediaSessionId());
        } catch (JSONException e) {

        }

        sendMessage(json.toString(), requestId, null);

        prefetchTracker.c(requestId, callback);

        return requestId;
    }

    /**
     * A null array throws, but an empty array is accepted and sent as an empty JSON array under
     * key 15.
     */
    public final long sendActiveTracks(RequestCallback callback, long[] trackIds) {
        if (trackIds == null) {
            throw new IllegalArgumentException(lookupStrings[16].toString());
        }

        JSONObject json = new JSONObject();
        long requestId = getPosition();

        try {
            json.put(lookupStrings[3].toString(), requestId);
            json.put(lookupStrings[4].toString(), lookupStrings[14].toString());
            json.put(lookupStrings[6].toString(), getMediaSessionId());

            JSONArray array = new JSONArray();
            for (int i = 0; i < trackIds.length; i++) {
                array.put(i, trackIds[i]);
            }

            json.put(lookupStrings[15].toString(), array);
        } catch (JSONException e) {

        }

        sendMessage(json.toString(), requestId, null);

        tracksTracker.c(requestId, callback);

        return requestId;
    }

    /**
     * Custom data is added only when non-null. The request id goes to stopTracker.
     */
    public final long sendStop(RequestCallback callback, JSONObject customData) {
        JSONObject json = new JSONObject();
        long requestId = getPosition();

        try {
            json.put(lookupStrings[3].toString(), requestId);
            json.put(lookupStrings[4].toString(), lookupStrings[28].toString());
            json.put(lookupStrings[6].toString(), getMediaSessionId());
            if (customData != null) {
                json.put(lookupStrings[2].toString(), customData);
            }
        } catch (JSONException e) {

        }

        sendMessage(json.toString(), requestId, null);

        stopTracker.c(requestId, callback);

        return requestId;
    }

    /**
     * Unlike the other send methods, a JSONException here is logged with entry 50 as a Locale.ROOT
     * format string before the message is sent.
     */
    public final long sendGetMediaStatus(RequestCallback callback) {
        JSONObject json = new JSONObject();
        long requestId = getPosition();

        try {
            json.put(lookupStrings[3].toString(), requestId);
            json.put(lookupStrings[4].toString(), lookupStrings[49].toString());
            json.put(lookupStrings[6].toString(), getMediaSessionId());
        } catch (JSONException e) {
            logger.warn(String.format(Locale.ROOT, lookupStrings[50].toString(), e.getMessage()));
        }

        sendMessage(json.toString(), requestId, null);

        metadataTracker.c(requestId, callback);

        return requestId;
    }

    /**
     * A null or empty array throws before a request id is taken, so no id is used up on invalid
     * input.
     */
    public final long sendTracksRequest(RequestCallback callback, int[] trackIds, JSONObject customData) {
        if (trackIds == null || trackIds.length == 0) {
            throw new IllegalArgumentException(lookupStrings[13].toString());
        }

        JSONObject json = new JSONObject();
        long requestId = getPosition();

        try {
            json.put(lookupStrings[3].toString(), requestId);
            json.put(lookupStrings[4].toString(), lookupStrings[12].toString());
            json.put(lookupStrings[6].toString(), getMediaSessionId());

            JSONArray arr = new JSONArray();
            for (int i = 0; i < trackIds.length; i++) {
                arr.put(i, trackIds[i]);
            }
            json.put(lookupStrings[8].toString(), arr);

            if (customData != null) {
                json.put(lookupStrings[2].toString(), customData);
            }
        } catch (JSONException e) {

        }

        sendMessage(json.toString(), requestId, null);

        customTracker.c(requestId, callback);

        return requestId;
    }

    /**
     * An insertBefore of 0 leaves key 10 out, so the value 0 cannot be sent explicitly. The same
     * key is read back, with default 0, in handleMessage's branch 7.
     */
    public final long sendQueueInsert(RequestCallback callback, int[] trackIds, int insertBefore, JSONObject customData) {
        if (trackIds == null || trackIds.length == 0) {
            throw new IllegalArgumentException(lookupStrings[11].toString());
        }

        JSONObject json = new JSONObject();
        long requestId = getPosition();

        try {
            json.put(lookupStrings[3].toString(), requestId);
            json.put(lookupStrings[4].toString(), lookupStrings[9].toString());
            json.put(lookupStrings[6].toString(), getMediaSessionId());

            JSONArray arr = new JSONArray();
            for (int i = 0; i < trackIds.length; i++) {
                arr.put(i, trackIds[i]);
            }

            json.put(lookupStrings[8].toString(), arr);
            if (insertBefore != 0) {
                json.put(lookupStrings[10].toString(), insertBefore);
            }

            if (customData != null) {
                json.put(lookupStrings[2].toString(), customData);
            }
        } catch (JSONException e) {

        }

        sendMessage(json.toString(), requestId, null);

        queueUpdateTracker.c(requestId, callback);

        return requestId;
    }

    /**
     * There is no argument check. A null ids array makes the for-each throw NullPointerException,
     * which escapes the JSONException catch, and an empty array sends an empty list.
     * handleMessage's branch 8 passes reply ids to subtitleTracker.f.
     */
    public final long sendQueueRemove(RequestCallback callback, int[] ids) {
        JSONObject json = new JSONObject();
        long requestId = getPosition();

        try {
            json.put(lookupStrings[3].toString(), requestId);
            json.put(lookupStrings[4].toString(), lookupStrings[7].toString());
            json.put(lookupStrings[6].toString(), getMediaSessionId());

            JSONArray array = new JSONArray();
            for (int id : ids) {
                array.put(id);
            }

            json.put(lookupStrings[8].toString(), array);
        } catch (JSONException e) {

        }

        sendMessage(json.toString(), requestId, null);

        subtitleTracker.c(requestId, callback);
        return requestId;
    }

    /**
     * Each optional field is written only when set. jumpIndex and replaceIndex are dropped when 0,
     * the items when null or empty, the repeat code when CodeMapper.toCode returns null, and the
     * position when -1. An unknown repeat mode is silently left out here, whereas
     * sendLoadMediaQueue throws.
     */
    public final long sendQueueUpdate(RequestCallback callback, int jumpIndex, long playPosition, MediaQueueItem2[] itemsToReplace, int replaceIndex, Integer repeatMode, JSONObject customData) {
        if (playPosition != -1 && playPosition < 0) {
            throw new IllegalArgumentException(lookupStrings[51].toString() + playPosition);
        }

        JSONObject json = new JSONObject();
        long requestId = getPosition();

        try {
            json.put(lookupStrings[3].toString(), requestId);
            json.put(lookupStrings[4].toString(), lookupStrings[52].toString());
            json.put(lookupStrings[6].toString(), getMediaSessionId());
            if (jumpIndex != 0) {
                json.put(lookupStrings[53].toString(), jumpIndex);
            }
            if (replaceIndex != 0) {
                json.put(lookupStrings[54].toString(), replaceIndex);
            }

            if (itemsToReplace != null && itemsToReplace.length > 0) {
                JSONArray items = new JSONArray();
                for (int i = 0; i < itemsToReplace.length; i++) {
                    items.put(i, itemsToReplace[i].toJson());
                }

                json.put(lookupStrings[19].toString(), items);
            }

            String repeat = CodeMapper.toCode(repeatMode);
            if (repeat != null) {
                json.put(lookupStrings[20].toString(), repeat);
            }

            if (playPosition != -1) {
                json.put(lookupStrings[22].toString(), CastUtils.millisToSeconds(playPosition));
            }

            if (customData != null) {
                json.put(lookupStrings[2].toString(), customData);
            }
        } catch (JSONException e) {

        }

        sendMessage(json.toString(), requestId, null);

        queueReorderTracker.c(requestId, callback);

        return requestId;
    }

    /**
     * At least one of media info or queue item must be present, and data.toJson() must not return
     * null. The id and type are then added to the object toJson returned, and no session id is
     * written.
     */
    public final long sendCustomData(RequestCallback callback, LoadRequestData data) {
        if (data.getMediaInfo() == null && data.getQueueItem() == null) {
            throw new IllegalArgumentException(lookupStrings[55].toString());
        }

        JSONObject json = data.toJson();
        if (json == null) {
            throw new IllegalArgumentException(lookupStrings[57].toString());
        }

        long requestId = getPosition();

        try {
            json.put(lookupStrings[3].toString(), requestId);
            json.put(lookupStrings[4].toString(), lookupStrings[56].toString());
        } catch (JSONException e) {

        }

        sendMessage(json.toString(), requestId, null);

        statusTracker.c(requestId, callback);

        return requestId;
    }

    /**
     * Runs from the constructor and from onDetached. It zeroes the timestamp, drops the cached
     * status and calls e(2002) on every tracker. pendingPosition and listener are left unchanged.
     */
    public final void resetState() {
        this.lastUpdateElapsed = 0;
        this.mediaStatus = null;

        for (final RequestTracker tracker : j()) {
            tracker.e(2002);
        }
    }

    /**
     * With no cached status, this throws NoMediaSessionException through sneakyThrow, so the
     * method needs no throws clause. For example, calling sendStop before any status reply throws
     * here, and nothing is sent or registered.
     */
    public final long getMediaSessionId() {
        if (mediaStatus == null) {
            throw sneakyThrow(new NoMediaSessionException());
        }

        return mediaStatus.getItemId();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged,
        // whether checked or not. The method never returns normally, and callers write throw
        // before it so the compiler sees the path end.
        throw (T) thrown;
    }

    @Override
    public final void handleEvent(long requestId, int status) {
        // Every tracker from j() receives the same id and status, with null as the data argument.
        for (final RequestTracker tracker : j()) {
            tracker.f(requestId, status, null);
        }
    }

    @Override
    public final void onDetached() {
        // The superclass runs its detach handling first, then the cached status and all trackers
        // are reset.
        super.onDetached();
        resetState();
    }

    /**
     * Returns 0 unless a timestamp, a cached status, queue info and a current track are all
     * present. The rate is 1.0 only when getVolume() is 0 and getPlayerState() is 2, and 0
     * otherwise. getDurationMs() is the starting position and sessionRecord.L() is the upper
     * bound.
     */
    public final long estimateStreamPosition() {
        if (lastUpdateElapsed == 0 || mediaStatus == null) {
            return 0;
        }

        ClientConnection playbackRecord = mediaStatus.getQueueInfo();
        if (playbackRecord == null) {
            return 0;
        }

        c.g.a.c.d.a_2 sessionRecord = mediaStatus.getCurrentTrack();
        if (sessionRecord == null) {
            return 0;
        }

        double playbackRate = mediaStatus.getVolume() == 0 && mediaStatus.getPlayerState() == 2 ? 1.0 : 0;
        return estimatePosition(playbackRate, playbackRecord.getDurationMs(), sessionRecord.L());
    }

    /**
     * Extrapolates from the last status time. A negative clock difference counts as 0, and a
     * difference of 0 returns mediaPosition unchanged, even when negative. Otherwise the result
     * advances by elapsed × rate, is capped at unboundedEndTime when that is positive, and never
     * drops below 0. For example, 10000 with rate 1.0 after 2500 ms gives 12500, or 12000 when the
     * end is 12000.
     */
    public final long estimatePosition(double playbackRate, long mediaPosition, long unboundedEndTime) {
        long timeDiff = SystemClock.elapsedRealtime() - lastUpdateElapsed;
        if (timeDiff < 0) {
            timeDiff = 0;
        }

        if (timeDiff == 0) {
            return mediaPosition;
        }

        long position = mediaPosition + (long)(timeDiff * playbackRate);

        if (unboundedEndTime <= 0 || position <= unboundedEndTime) {
            return position >= 0 ? position : 0;
        } else {
            return unboundedEndTime;
        }
    }

    public final long getApproximatePosition() {
        MediaInfo mediaInfo = getMediaInfo();
        if (mediaInfo == null) {
            return 0;
        }

        // mediaStatus is non-null here because getMediaInfo returned a value. A set
        // pendingPosition takes priority over any estimate.
        if (pendingPosition != null) {
            // For the value set when state.isLive() held, the result is limited to the live seekable
            // end if a range is known, else to a non-negative duration. Without either, the
            // value is returned unchanged.
            if (pendingPosition.equals(4294967296000L)) {
                // For example, with no range and a stream duration of 600000, this returns
                // min(4294967296000, 600000) = 600000.
                if (mediaStatus.getBreakStatus() != null) {
                    return Math.min(pendingPosition, getLiveSeekableEnd());
                } else if (getStreamDuration() >= 0) {
                    return Math.min(pendingPosition, getStreamDuration());
                }
            }

            return pendingPosition;
        }

        // Without a timestamp, this returns 0 instead of the cached start time.
        if (lastUpdateElapsed == 0) {
            return 0;
        }

        // getVolume() serves as the rate. When it is 0, or the player state is not 2, the cached
        // start time is returned without extrapolation. Otherwise the estimate is capped by
        // mediaInfo.R() when that value is positive.
        double playbackRate = mediaStatus.getVolume();
        long mediaPosition = mediaStatus.getStartTime();
        int playerState = mediaStatus.getPlayerState();
        if (playbackRate == 0 || playerState != 2) {
            return mediaPosition;
        }

        return estimatePosition(playbackRate, mediaPosition, mediaInfo.R());
    }

    /**
     * Returns null, not an exception, when no status is cached. The getters below rely on this to
     * return 0.
     */
    public final MediaInfo getMediaInfo() {
        return mediaStatus == null ? null : mediaStatus.getMedia();
    }

    public final MediaQueueItem3 getMediaStatus() {
        return mediaStatus;
    }

    /**
     * Returns 0 when there is no status or no range. When the range is not autoplay, its start is
     * advanced by the elapsed time at rate 1.0, with no upper bound.
     */
    public final long getLiveSeekableStart() {
        if (mediaStatus == null) {
            return 0;
        }

        TimeRange timeRange = mediaStatus.getBreakStatus();
        if (timeRange == null) {
            return 0;
        }

        long start = timeRange.getStart();
        if (!timeRange.isAutoplay()) {
            start = estimatePosition(1.0, start, -1);
        }

        return start;
    }

    /**
     * Returns 0 when there is no status or no range. A looping range moves its end forward by the
     * elapsed time at rate 1.0. An autoplay range then caps the end at the raw, un-advanced start.
     */
    public final long getLiveSeekableEnd() {
        if (mediaStatus == null) {
            return 0;
        }

        TimeRange timeRange = mediaStatus.getBreakStatus();
        if (timeRange == null) {
            return 0;
        }

        long end = timeRange.getEnd();
        if (timeRange.isLooping()) {
            end = estimatePosition(1.0, end, -1);
        }

        if (timeRange.isAutoplay()) {
            end = Math.min(end, timeRange.getStart());
        }

        return end;
    }

    /**
     * Returns 0 when no media info is cached. Otherwise mediaInfo.R() is passed through unchanged,
     * so the result can be negative, and getApproximatePosition checks for that before using it as
     * a cap.
     */
    public final long getStreamDuration() {
        MediaInfo mediaInfo = getMediaInfo();
        if (mediaInfo == null) {
            return 0;
        }

        long streamDuration = mediaInfo.R();
        return streamDuration;
    }

    /**
     * Each of these four helpers forwards to one listener method and does nothing while no
     * listener is set.
     */
    public final void notifyListenerPlaying() {
        if (listener != null) {
            listener.onSessionEnded();
        }
    }

    public final void notifyListenerPaused() {
        if (listener != null) {
            listener.onSessionConnected();
        }
    }

    public final void notifyListenerBuffering() {
        if (listener != null) {
            listener.onSessionResumed();
        }
    }

    public final void notifyListenerIdle() {
        if (listener != null) {
            listener.onSessionSuspended();
        }
    }

    /**
     * Static hook that clears the given channel's pendingPosition, after which
     * getApproximatePosition estimates from the cached status again. The argument is ignored and
     * the result is always null.
     */
    public static Long postProcess(MediaSessionChannel instance, Long argument) {
        instance.pendingPosition = null;
        return null;
    }

}
