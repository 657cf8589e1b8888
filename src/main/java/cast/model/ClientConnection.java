/*
 * Holds two required times, an optional name and subtitle, and an optional limit, all in final
 * fields. It is built either directly or from a JSON object, and it is written to a Parcel as
 * tagged fields. fromJson needs both time keys and converts them with CastUtils.secondsToMillis,
 * while the other three keys may be absent. The static block fills keyTable before any method
 * runs. The JSON keys, the logger tag and the error text all come from fixed indexes in that
 * table, so those indexes must stay stable.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import app.cast.media.CastUtils;
import app.cast.media.TaggedLogger;
import app.service.connection.Objects;
import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import app.strings.StringDecoder;

public class ClientConnection extends ParcelBase {

    private static String[] keyTable;
    /**
     * Tagged with keyTable[0] and used only to report a JSONException in fromJson.
     */
    public static final TaggedLogger logger;
    public static final Parcelable.Creator<ClientConnection> CREATOR;

    public final long positionMs;
    public final long durationMs;
    public final String name;
    public final String subtitle;
    /**
     * When built by fromJson, this is -1 if the limit key was absent and a converted value
     * otherwise.
     */
    public final long limit;

    static {
        String[] obfuscated = {
                "ScKit-773db6b7a85e5d3addf0f0c7984472cb",
                "ScKit-36d8aedcdc72056c908fd977f4206c6a7cf41b734b71cc317c3a369c286f74df",
                "ScKit-161bf5ad93fc4a2f739c330aa658deab996093815263713088d61d7f81932387",
                "ScKit-72f4e856f53929cadef5101c6b14997a",
                "ScKit-cdf87700cb6517331529c624149116ad",
                "ScKit-0277ccc5bbe405f8fc317d2ea99802b8",
                "ScKit-e90656399cfeb313b8fa3d3e525d1d2def0009ef3c3d7c613c4793c786a5b41122c4a03ec96764a685aaad5ab7594947b8a66c5abff769b134b11e9e350cfe44",
        };
        // Decode the protected strings once, when the class is loaded.
        String[] decoded = new String[7];
        decoded[5] = StringDecoder.decode(obfuscated[5]);
        decoded[1] = StringDecoder.decode(obfuscated[1]);
        decoded[6] = StringDecoder.decode(obfuscated[6]);
        decoded[2] = StringDecoder.decode(obfuscated[2]);
        decoded[0] = StringDecoder.decode(obfuscated[0]);
        decoded[4] = StringDecoder.decode(obfuscated[4]);
        decoded[3] = StringDecoder.decode(obfuscated[3]);
        keyTable = decoded;
        // Relies on keyTable being assigned on the line above, since the tag is read from it.
        logger = new TaggedLogger(keyTable[0].toString());
        CREATOR = new AdBreakClipInfoCreator();
    }
    public ClientConnection(long positionMs, long durationMs, String name, String subtitle, long bufferedMillis)
    {
        super();
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.name = name;
        this.subtitle = subtitle;
        this.limit = bufferedMillis;
    }

    /**
     * Returns null when the object is null, when either required key is missing, or when a value
     * cannot be read as the requested type; otherwise it returns a new instance.
     */
    public static ClientConnection fromJson(JSONObject jSONObject)
    {
        if(jSONObject == null) {
            return null;
        }
        String key1 = keyTable[1].toString();
        if(!jSONObject.has(key1)) {
            return null;
        } else {
            String key2 = keyTable[2].toString();
            if(!jSONObject.has(key2)) {
                return null;
            } else {
                try {

                    // getLong throws JSONException for a value it cannot read as a number; the
                    // catch below logs that exception and turns it into a null result.
                    long positionMs = CastUtils.secondsToMillis(jSONObject.getLong(key1));
                    long durationMs = CastUtils.secondsToMillis(jSONObject.getLong(key2));
                    // The null fallback leaves name or subtitle null when its key is absent.
                    String name = jSONObject.optString(keyTable[3].toString(), null);
                    String subTitle = jSONObject.optString(keyTable[4].toString(), null);
                    // -1 marks a missing limit and is checked before conversion so that the marker
                    // survives: an absent key stays -1, while a present value such as 30 is passed
                    // through secondsToMillis.
                    long bufLimit = jSONObject.optLong(keyTable[5].toString(), -1L);
                    if(bufLimit != -1L) {
                        bufLimit = CastUtils.secondsToMillis(bufLimit);
                    }
                    ClientConnection conn = new ClientConnection(positionMs, durationMs, name, subTitle,  bufLimit);
                    return conn;
                }
                catch(JSONException ex) {
                    logger.errorWithCause(ex, keyTable[6].toString(), new Object[0]);
                    return null;
                }
            }
        }
    }
    public String getSubtitle()
    {
        return subtitle;
    }
    public String getName()
    {
        return name;
    }
    public long getDurationMs()
    {
        return durationMs;
    }
    public long getPositionMs()
    {
        return positionMs;
    }
    public long getLimit()
    {
        return limit;
    }
    @Override
    public boolean equals(Object object)
    {
        if(this == object) {
            return true;
        }
        if(!(object instanceof ClientConnection)) {
            return false;
        }
        ClientConnection clientConnection = (ClientConnection)object;
        // The primitive times are compared first, before the two strings and the limit.
        if(positionMs != clientConnection.positionMs) {
            return false;
        }
        if(durationMs != clientConnection.durationMs) {
            return false;
        }
        return CastUtils.equalsNullSafe(name, clientConnection.name) &&
                CastUtils.equalsNullSafe(subtitle, clientConnection.subtitle) &&
                limit == clientConnection.limit;
    }
    @Override
    public int hashCode()
    {
        // Hashes the same five fields that equals compares, so equal instances always get equal
        // hashes.
        return Objects.hashAll(positionMs, durationMs, name, subtitle, limit);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns the start position that finishHeader needs to close the object. The
        // fields between those calls use ids 2 through 6, which any reader must match.
        int objectStart = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeLong(parcel, 2, getPositionMs());
        ParcelWriter.writeLong(parcel, 3, getDurationMs());
        ParcelWriter.writeString(parcel, 4, getName(), false);
        ParcelWriter.writeString(parcel, 5, getSubtitle(), false);
        ParcelWriter.writeLong(parcel, 6, getLimit());
        ParcelWriter.finishHeader(parcel, objectStart);
    }
}
