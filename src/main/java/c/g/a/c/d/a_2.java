/*
 * Holds eleven values and an IdPair, and moves them between three forms: the constructor, JSON
 * (read by U, written by T) and a Parcel (written by writeToParcel). The string h is kept
 * alongside n, the JSONObject parsed from it. U turns a nested JSON object into h so that T can
 * write n back under that same key. Every JSON key and log text comes from lookupKeys, which the
 * static block fills before CREATOR is set, so every method here depends on that block having run.
 */
package c.g.a.c.d;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Array;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.service.connection.Objects;
import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import cast.model.IdPair;
import cast.model.InfoCreator;
import app.strings.StringDecoder;

/**
 * A parcelable record that can be built from and written back to JSON.
 */
public class a_2 extends ParcelBase {
    /**
     * Sixteen decoded strings. Indices 2 to 14 are the JSON keys used by T and U, 0 and 15 are
     * message templates passed to String.format, and 1 is the log tag.
     */
    private static String[] lookupKeys;
    public static final Parcelable.Creator<a_2> CREATOR;
    public final String b;
    public final String c_4;
    public final long d;
    public final String e;
    public final String f;
    public final String g;
    /**
     * Unlike the other strings, h, i and j are not final, and the constructor may itself reset h
     * to null when parsing fails.
     */
    public String h;
    public String i;
    public String j;
    /**
     * -1 marks a missing expiry: U stores it when key 2 is absent, and T then leaves key 2 out, so
     * the absence survives a JSON round trip.
     */
    public final long k;
    public final String l;
    public final IdPair m;
    /**
     * Parsed form of h. The constructor sets it in every branch, to an empty object when h is
     * null, empty or not valid JSON.
     */
    public JSONObject n;

    public a_2(String authToken, String refreshToken, long issuedTimeMillis, String displayName,
               String photoUrl, String email, String rawJson, String idToken, String serverAuthCode,
               long expiresInMillis, String scopes, IdPair grantDetails) {
        this.b = authToken;
        this.c_4 = refreshToken;
        this.d = issuedTimeMillis;
        this.e = displayName;
        this.f = photoUrl;
        this.g = email;
        this.h = rawJson;
        this.i = idToken;
        this.j = serverAuthCode;
        this.k = expiresInMillis;
        this.l = scopes;
        this.m = grantDetails;

        // TextUtils.isEmpty is true for both null and "", so either skips parsing and leaves h
        // exactly as passed.
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                this.n = new JSONObject(rawJson);
            } catch (JSONException err) {
                // On bad JSON a warning is logged with template 0 filled with the parser message,
                // under tag 1. h is then cleared to null so that it no longer holds text that n
                // does not reflect.
                String errorMsg = Array.get(lookupKeys, 0).toString();
                String formatted = String.format(Locale.ROOT, errorMsg, err.getMessage());
                String logTag = Array.get(lookupKeys, 1).toString();
                Log.w(logTag, formatted);
                this.h = null;
                this.n = new JSONObject();
            }
        } else {
            this.n = new JSONObject();
        }
    }

    public String I() {
        return this.g;
    }

    public String J() {
        return this.i;
    }

    public String K() {
        return this.e;
    }

    public long L() {
        return this.d;
    }

    public String M() {
        return this.l;
    }

    public String N() {
        return this.b;
    }

    public String O() {
        return this.j;
    }

    public String P() {
        return this.f;
    }

    public String Q() {
        return this.c_4;
    }

    public IdPair R() {
        return this.m;
    }

    public long S() {
        return this.k;
    }

    /**
     * Builds a fresh JSONObject on each call. b and d are put without a check, and the other
     * fields only when they are set (k when not -1), so an unset field leaves its key absent.
     */
    public final JSONObject T() {
        JSONObject jsonObj = new JSONObject();
        try {
            String authTokenKey = Array.get(lookupKeys, 3).toString();
            jsonObj.put(authTokenKey, this.b);

            String issuedTimeKey = Array.get(lookupKeys, 4).toString();
            // d goes out through millisToSeconds, the counterpart of the secondsToMillis call that
            // U applies when reading key 4.
            jsonObj.put(issuedTimeKey, app.cast.media.CastUtils.millisToSeconds(this.d));

            if (this.k != -1) {
                String expiresKey = Array.get(lookupKeys, 2).toString();
                jsonObj.put(expiresKey, app.cast.media.CastUtils.millisToSeconds(this.k));
            }
            if (this.i != null) {
                String idTokenKey = Array.get(lookupKeys, 11).toString();
                jsonObj.put(idTokenKey, this.i);
            }
            if (this.f != null) {
                String photoKey = Array.get(lookupKeys, 8).toString();
                jsonObj.put(photoKey, this.f);
            }
            if (this.c_4 != null) {
                String refreshKey = Array.get(lookupKeys, 9).toString();
                jsonObj.put(refreshKey, this.c_4);
            }
            if (this.e != null) {
                String nameKey = Array.get(lookupKeys, 6).toString();
                jsonObj.put(nameKey, this.e);
            }
            if (this.g != null) {
                String emailKey = Array.get(lookupKeys, 5).toString();
                jsonObj.put(emailKey, this.g);
            }
            // n goes out as a nested object under key 10. U reads that object back and stores it
            // as the string h.
            if (this.n != null) {
                String extraKey = Array.get(lookupKeys, 10).toString();
                jsonObj.put(extraKey, this.n);
            }
            if (this.j != null) {
                String authCodeKey = Array.get(lookupKeys, 12).toString();
                jsonObj.put(authCodeKey, this.j);
            }
            if (this.l != null) {
                String scopesKey = Array.get(lookupKeys, 13).toString();
                jsonObj.put(scopesKey, this.l);
            }
            if (this.m != null) {
                String grantKey = Array.get(lookupKeys, 14).toString();
                jsonObj.put(grantKey, this.m.toJson());
            }
        } catch (JSONException ignored) {
        }
        // If a put threw, the JSONException was swallowed, and the object holds only the keys put
        // before it.
        return jsonObj;
    }

    /**
     * Compares the twelve constructor values, with h taken as text. n is left out, since the
     * constructor derives it from h.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof a_2)) {
            return false;
        }
        a_2 other = (a_2) obj;
        return app.cast.media.CastUtils.equalsNullSafe(this.b, other.b) &&
                app.cast.media.CastUtils.equalsNullSafe(this.c_4, other.c_4) &&
                this.d == other.d &&
                app.cast.media.CastUtils.equalsNullSafe(this.e, other.e) &&
                app.cast.media.CastUtils.equalsNullSafe(this.f, other.f) &&
                app.cast.media.CastUtils.equalsNullSafe(this.g, other.g) &&
                app.cast.media.CastUtils.equalsNullSafe(this.h, other.h) &&
                app.cast.media.CastUtils.equalsNullSafe(this.i, other.i) &&
                app.cast.media.CastUtils.equalsNullSafe(this.j, other.j) &&
                this.k == other.k &&
                app.cast.media.CastUtils.equalsNullSafe(this.l, other.l) &&
                app.cast.media.CastUtils.equalsNullSafe(this.m, other.m);
    }

    /**
     * Hashes the same twelve values that equals checks, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hashAll(this.b, this.c_4, this.d,
                this.e, this.f, this.g, this.h, this.i,
                this.j, this.k, this.l, this.m);
    }

    /**
     * Writes each constructor value under ids 2 to 13, between beginHeader and a finishHeader call
     * that receives its token. h goes in as its raw string at id 8, and n is not written at all.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int token = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeString(dest, 2, this.N(), false);
        ParcelWriter.writeString(dest, 3, this.Q(), false);
        ParcelWriter.writeLong(dest, 4, this.L());
        ParcelWriter.writeString(dest, 5, this.K(), false);
        ParcelWriter.writeString(dest, 6, this.P(), false);
        ParcelWriter.writeString(dest, 7, this.I(), false);
        ParcelWriter.writeString(dest, 8, this.h, false);
        ParcelWriter.writeString(dest, 9, this.J(), false);
        ParcelWriter.writeString(dest, 10, this.O(), false);
        ParcelWriter.writeLong(dest, 11, this.S());
        ParcelWriter.writeString(dest, 12, this.M(), false);
        ParcelWriter.writeParcelable(dest, 13, this.R(), flags, false);
        ParcelWriter.finishHeader(dest, token);
    }

    /**
     * Returns null when src is null, lacks key 3, or a strict read throws JSONException. All other
     * keys are optional and are read with opt methods.
     */
    public static a_2 U(JSONObject src) {
        // Key 2 is looked up before the null check, but it is only used once src is known to be
        // non-null.
        String expireKey = Array.get(lookupKeys, 2).toString();
        if (src == null) return null;

        String authTokenKey = Array.get(lookupKeys, 3).toString();
        if (!src.has(authTokenKey)) return null;

        try {
            String authToken = src.getString(authTokenKey);
            String issuedTimeKey = Array.get(lookupKeys, 4).toString();
            long issuedTimeMillis = app.cast.media.CastUtils.secondsToMillis(src.optLong(issuedTimeKey));
            String emailKey = Array.get(lookupKeys, 5).toString();
            String email = src.optString(emailKey, null);
            String displayNameKey = Array.get(lookupKeys, 6).toString();
            String displayName = src.optString(displayNameKey, null);
            String photoUrlKey = Array.get(lookupKeys, 7).toString();
            String photoUrl = src.optString(photoUrlKey, null);
            // The photo url is taken from key 7 first, falling back to key 8. Because T writes f
            // under key 8, JSON produced by T is read through this fallback.
            if (photoUrl == null) {
                photoUrlKey = Array.get(lookupKeys, 8).toString();
                photoUrl = src.optString(photoUrlKey, null);
            }
            String refreshKey = Array.get(lookupKeys, 9).toString();
            String refreshToken = src.optString(refreshKey, null);
            String extraKey = Array.get(lookupKeys, 10).toString();
            JSONObject extras = src.optJSONObject(extraKey);
            String idTokenKey = Array.get(lookupKeys, 11).toString();
            String idToken = src.optString(idTokenKey, null);
            String authCodeKey = Array.get(lookupKeys, 12).toString();
            String serverAuthCode = src.optString(authCodeKey, null);
            // With no key 2 the expiry stays -1. getDouble throws when key 2 holds a non-number,
            // which sends control to the catch and gives a null result.
            long expires = -1L;
            if (src.has(expireKey)) {
                expires = app.cast.media.CastUtils.secondsToMillis(src.getDouble(expireKey));
            }
            String scopesKey = Array.get(lookupKeys, 13).toString();
            String scopes = src.optString(scopesKey, null);
            String grantKey = Array.get(lookupKeys, 14).toString();
            IdPair grantDetails = IdPair.fromJson(src.optJSONObject(grantKey));

            String extraStr;
            // A missing or empty key-10 object becomes a null string, so the constructor gives n a
            // fresh empty object. For example, {} under key 10 yields h null and n {}.
            if (extras != null && extras.length() != 0) {
                extraStr = extras.toString();
            } else {
                extraStr = null;
            }

            return new a_2(authToken, refreshToken, issuedTimeMillis, displayName,
                    photoUrl, email, extraStr, idToken, serverAuthCode, expires, scopes, grantDetails);
        } catch (JSONException err) {
            // The failure is logged at debug level with template 15 and tag 1, and callers must
            // handle the null.
            String errorTemplate = Array.get(lookupKeys, 15).toString();
            String formattedMsg = String.format(Locale.ROOT, errorTemplate, err.getMessage());
            String logTag = Array.get(lookupKeys, 1).toString();
            Log.d(logTag, formattedMsg);
            return null;
        }
    }

    static {
        // Sixteen encoded entries, one for each slot of lookupKeys.
        String[] encodedKeys = {
                "ScKit-8dd733caf9b1daef759ee04b23b69826779ac577a5c447ecb36b08dea5020d928507774f5b9000c72e71f91d9754c8aa",
                "ScKit-01290c894e91f6cee4772430c4286a1d",
                "ScKit-0277ccc5bbe405f8fc317d2ea99802b8",
                "ScKit-38dc85fd756a6aebabc21917ab2a3c85",
                "ScKit-0cb8c2d66cc53f316804b1902ec1d0f2",
                "ScKit-a7e4296da0c4b1448447424ef50dab6e",
                "ScKit-d8703839f800bfdb53bf6cfbe52b79f5",
                "ScKit-27f947815010353a51358d53f0e0c0db",
                "ScKit-5903a52872f11e975b0be0112ef50c3d",
                "ScKit-db3401a1ec862eabb6dc15cd88d4ea1b",
                "ScKit-f80b9cdea451071eca38902c8f026f4e",
                "ScKit-2f677f2be9a2f10eae3b5183d4ed67c6",
                "ScKit-540cc88b6660dc78d838a5ac9ff28e4a",
                "ScKit-5526ddb5227aa903858ffd651714de5e7cf41b734b71cc317c3a369c286f74df",
                "ScKit-4edc1cf1261d60c892c38be9e040f0ed",
                "ScKit-e90656399cfeb313b8fa3d3e525d1d2def0009ef3c3d7c613c4793c786a5b41122c4a03ec96764a685aaad5ab759494766e9b4d0c6cf8adcd26c2c6bc5bf70f3"
        };
        // Each entry is decoded into its matching index. The order of the calls does not matter
        // because each fills its own slot, but all sixteen must be set before lookupKeys is
        // published.
        String[] keys = new String[16];
        keys[8] = StringDecoder.decode(encodedKeys[8]);
        keys[12] = StringDecoder.decode(encodedKeys[12]);
        keys[9] = StringDecoder.decode(encodedKeys[9]);
        keys[14] = StringDecoder.decode(encodedKeys[14]);
        keys[1] = StringDecoder.decode(encodedKeys[1]);
        keys[2] = StringDecoder.decode(encodedKeys[2]);
        keys[6] = StringDecoder.decode(encodedKeys[6]);
        keys[10] = StringDecoder.decode(encodedKeys[10]);
        keys[7] = StringDecoder.decode(encodedKeys[7]);
        keys[4] = StringDecoder.decode(encodedKeys[4]);
        keys[5] = StringDecoder.decode(encodedKeys[5]);
        keys[11] = StringDecoder.decode(encodedKeys[11]);
        keys[3] = StringDecoder.decode(encodedKeys[3]);
        keys[13] = StringDecoder.decode(encodedKeys[13]);
        keys[0] = StringDecoder.decode(encodedKeys[0]);
        keys[15] = StringDecoder.decode(encodedKeys[15]);
        lookupKeys = keys;
        // Android finds this field by name when it rebuilds instances from a Parcel. It is set
        // only after lookupKeys, so anything it triggers already sees the keys.
        CREATOR = new InfoCreator();
    }
}
