/*
 * Holds three ints, type, subtype and mode, that can be built from JSON or written to a Parcel.
 * fromJson turns one string member into a mode code from 0 to 4 and reads type and subtype as
 * integer members. A missing member or a wrong type makes it log and return null. The same three
 * ints are written as parcel fields 2, 3 and 4, and equals and hashCode both use all three.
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
import app.cast.media.TaggedLogger;

public final class TrackType extends ParcelBase {
    public static final Parcelable.Creator<TrackType> CREATOR;
    /**
     * Filled in the static block. Index 0 is the logger tag and 1 the string member. Indexes 2 to
     * 5 are the accepted mode strings, 6 and 9 are log messages, and 7 and 8 are the type and
     * subtype member names.
     */
    private static String[] lookupStrings;
    public static final TaggedLogger logger;
    public int mode;
    public int subtype;
    public int type;

    static {
        String[] encoded = {"ScKit-67e72d0366c1f466d70ba8969c6b9ad5", "ScKit-18cc40184ccdd32fd81b9d5c1125d912", "ScKit-df0fb9d3c9bf3d30c2f6cf43870d7061", "ScKit-f601b96775058ea676ea66ca15da556c", "ScKit-675305f574ba98867edbb5383ec3d954", "ScKit-c2a54846005e950762f44807e0c09d12", "ScKit-18d9cfbbb0a34e5d026554eab20e1334c19b564481ede7c933ca15a85f30454e", "ScKit-03bcd2152877ff08f34fae36e3e64a4a", "ScKit-d77f03bcb36d94b04e695e9aa2bf1e70", "ScKit-e90656399cfeb313b8fa3d3e525d1d2d203a6edc5466d47d773008790f86af30fc3d132befc586d7e9dbd8a807a9c3941555f2d6d1e794fb4500e6ef6df931f2"};
        String[] decoded = new String[10];
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[9] = StringDecoder.decode(encoded[9]);
        lookupStrings = decoded;
        // Created only after lookupStrings is assigned, because its tag is read from that array.
        logger = new TaggedLogger(lookupStrings[0]);
        CREATOR = new RangeCreator();
    }

    public TrackType(int i, int i2, int i3) {
        this.type = i;
        this.subtype = i2;
        this.mode = i3;
    }

    public static TrackType fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            // getString throws when the member is absent, which sends control to the catch block
            // and returns null.
            String string = json.getString(lookupStrings[1]);
            int i = -1;
            // The hash only narrows the candidates; each branch also calls equals, so a string
            // that merely shares a hash is left unmatched at -1.
            int hashCode = string.hashCode();
            if (hashCode != 3218) {
                if (hashCode != 103158) {
                    if (hashCode != 113729) {
                        if (hashCode == 99136405 && string.equals(lookupStrings[2])) {
                            i = 1;
                        }
                    } else if (string.equals(lookupStrings[3])) {
                        i = 3;
                    }
                } else if (string.equals(lookupStrings[4])) {
                    i = 2;
                }
            } else if (string.equals(lookupStrings[5])) {
                i = 0;
            }
            // Maps the match index to the stored mode: 0 gives 3, 1 gives 2, 2 gives 4, and 3
            // keeps the default 1. No match (-1) logs the string and gives 0. For example, a
            // string equal to lookupStrings[5] sets i to 0 and the mode to 3.
            int i2 = 1;
            if (i == 0) {
                i2 = 3;
            } else if (i == 1) {
                i2 = 2;
            } else if (i == 2) {
                i2 = 4;
            } else if (i != 3) {
                TaggedLogger taggedLogger = logger;
                String str = lookupStrings[6];
                taggedLogger.debug(str, string);
                i2 = 0;
            }
            // The constructor order is type, subtype, mode, so member 7 becomes type and member 8
            // subtype. getInt throws if either member is missing or cannot be read as an int.
            return new TrackType(json.getInt(lookupStrings[7]), json.getInt(lookupStrings[8]), i2);
        } catch (JSONException e) {
            logger.debug(lookupStrings[9], e.getMessage());
            return null;
        }
    }

    public final int getMode() {
        return this.mode;
    }

    public final int getSubtype() {
        return this.subtype;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackType)) {
            return false;
        }
        TrackType trackType = (TrackType) obj;
        // All three fields take part here, matching the three values hashed below, so equal
        // objects always hash alike.
        return this.subtype == trackType.getSubtype() && this.type == trackType.getType() && this.mode == trackType.getMode();
    }

    @Override
    public final int hashCode() {
        return Objects.hashAll(Integer.valueOf(this.subtype), Integer.valueOf(this.type), Integer.valueOf(this.mode));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginHeader(parcel);
        // Fields 2, 3 and 4 carry type, subtype and mode, and any reader must use the same ids.
        ParcelWriter.writeInt(parcel, 2, getType());
        ParcelWriter.writeInt(parcel, 3, getSubtype());
        ParcelWriter.writeInt(parcel, 4, getMode());
        ParcelWriter.finishHeader(parcel, start);
    }
}
