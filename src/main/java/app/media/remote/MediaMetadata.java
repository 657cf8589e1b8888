/*
 * Wraps a Bundle of media metadata and derives two views from it on demand: a string map built by
 * EventPayload.Extras.toMap and a typed Info record filled from an Event over the same bundle.
 * Both views are cached in public fields on first request, so later changes to the bundle are not
 * reflected in them. Parceling is delegated to MediaMetadataCreator, which writes only the bundle,
 * so the cached views are rebuilt after unparceling. Info reads its fields through keys decoded
 * once in its own static initializer.
 */
package app.media.remote;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import app.strings.StringDecoder;
import app.parcel.ParcelBase;

public final class MediaMetadata
extends ParcelBase {
    /**
     * Holds one decoded key, used only by getFirstString to read a string from the bundle.
     */
    private static String[] strings = {StringDecoder.decode("ScKit-782986b41d12dacefd96f8a330c577fc")};
    /**
     * Android looks up a Parcelable's creator by this field name when rebuilding instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<MediaMetadata> CREATOR = new MediaMetadataCreator();
    /**
     * Source for every accessor below; after unparceling it is null if the parcel carried no field
     * 2.
     */
    public Bundle bundle;
    public Info info;
    public Map<String, String> parsedExtras;

    public MediaMetadata(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getParsedExtras() {
        // Built on the first call and reused afterwards, so repeated calls return the same map
        // instance.
        if (this.parsedExtras == null) {
            this.parsedExtras = EventPayload.Extras.toMap(this.bundle);
        }
        return this.parsedExtras;
    }

    public String getFirstString() {
        return this.bundle.getString(strings[0].toString());
    }

    public Info getInfo() {
        // Info is built only when Event.isValid accepts the bundle; otherwise null is returned and
        // the check runs again on the next call.
        if (this.info == null && Event.isValid(this.bundle)) {
            this.info = new Info(new Event(this.bundle));
        }
        return this.info;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // Only the bundle is written; info and parsedExtras are not, and are recomputed lazily on
        // the unparceled copy.
        MediaMetadataCreator.writeMetadata(this, parcel, n);
    }

    /**
     * Snapshot of typed values read once from an Event; boxed Integer and Long fields can hold
     * null for an absent value, unlike the primitive boolean flags.
     */
    public static class Info {
        /**
         * Eighteen keys, indexes 0 to 17, filled by the static block before any constructor can
         * run.
         */
        private static String[] strings;
        public final String album;
        public final String author;
        public final Uri artwork;
        public final boolean cached;
        public final boolean downloadable;
        public final Integer disc;
        public final String description;
        public final boolean explicit;
        public final Integer track;
        public final boolean playable;
        public final String secondaryId;
        public final String secondaryType;
        public final String[] secondaryTags;
        public final String subtitle;
        public final int[] sizes;
        public final boolean live;
        public final String primaryId;
        public final String primaryType;
        public final Long timestamp;
        public final String ownerId;
        public final long[] offsets;
        public final String genre;
        public final String language;
        public final Integer year;
        public final String parentId;
        public final String[] primaryTags;

        // Decodes the protected lookup keys once per class load.
        static {
            String[] encoded = {"ScKit-4038cb14be84f4a1e4ebac16b550f71b", "ScKit-0c1e3cb238bc4dad879645aa9d44db9d",
                    "ScKit-219f8ac46c8a5e79d16f6e94732b0508", "ScKit-50e1a8608827d334d54ece67ecc3c0a2",
                    "ScKit-a4fb88a57588e2deeb74d172917ea332",
                    "ScKit-42ac7c03a1a55a794933bdea1bf880e3719dad78e3aed8cd44c0367367ce4b86",
                    "ScKit-1b6431ada851364f6a0c3d85a6a0c983e959049c967b00df79863b8409b62219",
                    "ScKit-f81edde103985e40bcd5f68b1af3533f", "ScKit-bfc8f32594acb594576e0406ee835b7b",
                    "ScKit-af16c1239cf4cd0f91949b101afd9262f6b41b3af44040633528c2781d6a5b97",
                    "ScKit-e864c5d93fde1fb0b6a59361f14d3a747cf41b734b71cc317c3a369c286f74df",
                    "ScKit-af16c1239cf4cd0f91949b101afd9262ca469859d7dae1f7b6bbe0bd5d506b59",
                    "ScKit-c2e49b0e54ffdbee7770e2f14f118628",
                    "ScKit-338c29b4d3d4235f873302d759f0a1c77cf41b734b71cc317c3a369c286f74df",
                    "ScKit-70c33edcb14d5020d83485447a1446297db5ae73f3b5618782c7549797e17052",
                    "ScKit-8e6f2be382b4f76fd8ca4094753955438f238139c56561deeabdc8d5f3a61824",
                    "ScKit-b7b55fcb239c74a849027c23a3e9510679a092885c904528b3c3157a337c5d15",
                    "ScKit-f5df5fafee8564fb1e3968dd112a57dc7cf41b734b71cc317c3a369c286f74df"};
            // Every index from 0 to 17 is assigned exactly once below; the order does not matter
            // because each slot depends only on the matching encoded entry.
            String[] decoded = new String[18];
            decoded[7] = StringDecoder.decode(encoded[7]);
            decoded[9] = StringDecoder.decode(encoded[9]);
            decoded[5] = StringDecoder.decode(encoded[5]);
            decoded[12] = StringDecoder.decode(encoded[12]);
            decoded[3] = StringDecoder.decode(encoded[3]);
            decoded[17] = StringDecoder.decode(encoded[17]);
            decoded[1] = StringDecoder.decode(encoded[1]);
            decoded[4] = StringDecoder.decode(encoded[4]);
            decoded[13] = StringDecoder.decode(encoded[13]);
            decoded[0] = StringDecoder.decode(encoded[0]);
            decoded[6] = StringDecoder.decode(encoded[6]);
            decoded[16] = StringDecoder.decode(encoded[16]);
            decoded[10] = StringDecoder.decode(encoded[10]);
            decoded[8] = StringDecoder.decode(encoded[8]);
            decoded[14] = StringDecoder.decode(encoded[14]);
            decoded[2] = StringDecoder.decode(encoded[2]);
            decoded[15] = StringDecoder.decode(encoded[15]);
            decoded[11] = StringDecoder.decode(encoded[11]);
            // Assigned only after all slots are filled, so the constructor never reads a null key.
            strings = decoded;
        }

        public Info(Event event) {
            // Key 0 is read three ways, as a plain string, as an optional string and as a string
            // array, giving the primary id, type and tags; key 1 repeats this for the secondary
            // group.
            this.primaryId = event.getString(strings[0].toString());
            this.primaryType = event.getOptionalString(strings[0].toString());
            this.primaryTags = toStringArray(event, strings[0].toString());
            this.secondaryId = event.getString(strings[1].toString());
            this.secondaryType = event.getOptionalString(strings[1].toString());
            this.secondaryTags = toStringArray(event, strings[1].toString());
            this.parentId = event.getString(strings[2].toString());
            // ownerId, artwork, sizes and offsets come from dedicated Event getters that take no
            // key.
            this.ownerId = event.getDefaultString();
            this.author = event.getString(strings[3].toString());
            this.album = event.getString(strings[4].toString());
            this.genre = event.getString(strings[5].toString());
            this.language = event.getString(strings[6].toString());
            this.artwork = event.getArtwork();
            this.subtitle = event.getString(strings[7].toString());
            this.description = event.getString(strings[8].toString());
            // Keys 9 to 11 become boxed Integers, 12 to 16 booleans and 17 a boxed Long.
            this.year = event.getInteger(strings[9].toString());
            this.track = event.getInteger(strings[10].toString());
            this.disc = event.getInteger(strings[11].toString());
            this.explicit = event.getBoolean(strings[12].toString());
            this.playable = event.getBoolean(strings[13].toString());
            this.downloadable = event.getBoolean(strings[14].toString());
            this.live = event.getBoolean(strings[15].toString());
            this.cached = event.getBoolean(strings[16].toString());
            this.timestamp = event.getLong(strings[17].toString());
            this.sizes = event.getIntArray();
            this.offsets = event.getLongArray();
        }

        /**
         * Converts each element with String.valueOf, so a null element becomes the text "null"
         * rather than a null entry; a missing array yields null and an empty one an empty array.
         * Example: elements [7, "x"] become ["7", "x"].
         */
        public static String[] toStringArray(Event event, String key) {
            Object[] objectArray = event.getObjectArray(key);
            if (objectArray == null) {
                return null;
            }
            String[] result = new String[objectArray.length];
            for (int i = 0; i < objectArray.length; ++i) {
                result[i] = String.valueOf(objectArray[i]);
            }
            return result;
        }

        public String getSecondaryId() {
            return this.secondaryId;
        }
    }

}
