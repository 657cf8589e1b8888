/*
 * Carries the result of an API call as an immutable status code, an optional PendingIntent and an
 * optional message, and writes them to a Parcel as four numbered fields. A static block fills a
 * 32-slot string table once at class load. codeToString maps known codes to entries of that table,
 * and toString uses three further entries as labels for its output. SUCCESS is a shared instance
 * with code 0, and CREATOR is the Parcelable.Creator the platform looks up by that field name.
 */
package app.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

import app.service.connection.Objects;
import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;

/**
 * Every instance field is final, so a status never changes after construction.
 */
public final class ApiStatus extends ParcelBase {

    @RecentlyNonNull
    public static final Parcelable.Creator<ApiStatus> CREATOR;
    @RecentlyNonNull
    public static final ApiStatus SUCCESS;
    /**
     * Written to the parcel as field 1. Every constructor except the four-argument one sets it to
     * 1, and equals and hashCode ignore it.
     */
    public final int versionCode;
    /**
     * Zero means success for isSuccess and hasResolution. codeToString names -1, 0 to 11, 13 to
     * 24, 99 and 1500, and builds a generic text for any other value.
     */
    public final int statusCode;
    /**
     * May be null, and counts as a resolution only when the code is non-zero.
     */
    public final PendingIntent pendingIntent;
    public final String statusMessage;
    
    /**
     * Slots 0 and 1 wrap unknown codes, slots 2 to 28 name known codes, and slots 29 to 31 label
     * the toString entries. Nothing writes this field after the static block.
     */
    private static String[] statusMessages;

    static {
        // Decoded string table used by codeToString and toString
        String[] strings = { "ScKit-0098b0598c8264e3fee4d0fa1c2bc1580113ac11e32667e7b6c47c9c1ebb2f5a", "ScKit-c25bb95bf3ec78b9a68bb9587f5b1a6e", "ScKit-798d56babb84fd18c806ec129c355600f533065c4b7a72395eef0a620d7d9d98", "ScKit-08f36e97ad76105c180cde91a16fe7d5", "ScKit-cb38e17c1769472cebcf9a2ebfca4f717f15e8c1ff7c5c557a08c4c7ad760a6e", "ScKit-c18d6d74d519161aaedae7c359506455c96310ce788b0c51068f08efac929209", "ScKit-156880ccd2deb55916dad59ff72ba46090ea9ed8f0d19de3241c0f2d9a134985", "ScKit-f62b59c828dfddeace768f579a3aca7dca158f88cedece1f00cd1f54c6485fe0", "ScKit-3388fbfe2b1984f5be23ad25656a4fd07cf41b734b71cc317c3a369c286f74df", "ScKit-e7aaed717a7daee0f9f67436f7abf92e", "ScKit-2e6fef462b28bc433c5ccd2aaa22f0a8", "ScKit-f6289de49cc47bee600332b451a7f493", "ScKit-bc9a287df1ed82249d22f7d7c68941c8", "ScKit-266dafc949584848f48cf21e79687bc9", "ScKit-e2a249d719c66a86885153880c279f962a71b2563f97357c9c70c60ecf6e7158", "ScKit-1504d8d0e81262742bd25a4db856a017", "ScKit-dfd489b8a0fea9fd74692e7cde236f88", "ScKit-6b728b6c780b487b1cc246abe8633783", "ScKit-3a83845cd5f3c8fa576c8c963170e50e", "ScKit-87eab6eef3ae6436bb92f76b09753bc107ec8d385c69445b5890edf79a2854dd", "ScKit-4c9ae2a1414711322cb98b8dcc9353fa", "ScKit-6d9cd899d06b6eab407e8545a51e80de7cf41b734b71cc317c3a369c286f74df", "ScKit-f65745c1404ede4c647845b6a6e5fa617cf41b734b71cc317c3a369c286f74df", "ScKit-e47e002aacf12281ace39cfdc088de47dcc9292ee2cd406d993243fe6f013210", "ScKit-bcfe956eaef3f01ccb6e6fca90116e90", "ScKit-fd5bd8215d44699954d7f2847e4d268d", "ScKit-4d2fc5da4a5c5603eae1ba5be733bf22", "ScKit-f8517e1568f215df3d586a7e8f79104c53b266adbf3865d038c1264529f53048", "ScKit-a6450f10776e03201fa739f55196af49", "ScKit-3c5ae3443c348005a492dce0e4cf7cb7", "ScKit-77ef0387f0848a2b789be3aa9591c106", "ScKit-4c6e02b9c614d000efe0e790aaa22470" };
        // The table is filled in a local array and published to the static field only after every
        // slot 0 to 31 is set. Each slot comes from strings at the same index, so the order of the
        // assignments does not matter.
        final String[] statusMessages = new String[32];
        statusMessages[24] = StringDecoder.decode(strings[24]);
        statusMessages[13] = StringDecoder.decode(strings[13]);
        statusMessages[17] = StringDecoder.decode(strings[17]);
        statusMessages[31] = StringDecoder.decode(strings[31]);
        statusMessages[7] = StringDecoder.decode(strings[7]);
        statusMessages[2] = StringDecoder.decode(strings[2]);
        statusMessages[0] = StringDecoder.decode(strings[0]);
        statusMessages[3] = StringDecoder.decode(strings[3]);
        statusMessages[1] = StringDecoder.decode(strings[1]);
        statusMessages[28] = StringDecoder.decode(strings[28]);
        statusMessages[27] = StringDecoder.decode(strings[27]);
        statusMessages[22] = StringDecoder.decode(strings[22]);
        statusMessages[11] = StringDecoder.decode(strings[11]);
        statusMessages[10] = StringDecoder.decode(strings[10]);
        statusMessages[18] = StringDecoder.decode(strings[18]);
        statusMessages[6] = StringDecoder.decode(strings[6]);
        statusMessages[16] = StringDecoder.decode(strings[16]);
        statusMessages[30] = StringDecoder.decode(strings[30]);
        statusMessages[23] = StringDecoder.decode(strings[23]);
        statusMessages[20] = StringDecoder.decode(strings[20]);
        statusMessages[12] = StringDecoder.decode(strings[12]);
        statusMessages[9] = StringDecoder.decode(strings[9]);
        statusMessages[14] = StringDecoder.decode(strings[14]);
        statusMessages[5] = StringDecoder.decode(strings[5]);
        statusMessages[25] = StringDecoder.decode(strings[25]);
        statusMessages[21] = StringDecoder.decode(strings[21]);
        statusMessages[19] = StringDecoder.decode(strings[19]);
        statusMessages[26] = StringDecoder.decode(strings[26]);
        statusMessages[29] = StringDecoder.decode(strings[29]);
        statusMessages[15] = StringDecoder.decode(strings[15]);
        statusMessages[8] = StringDecoder.decode(strings[8]);
        statusMessages[4] = StringDecoder.decode(strings[4]);
        ApiStatus.statusMessages = statusMessages;
        // SUCCESS is built through the one-argument constructor, so it has version 1, code 0 and
        // no intent or message.
        SUCCESS = new ApiStatus(0);
        CREATOR = new CallbackDispatcher();
    }
    
    /**
     * Shorthand for a status with only a code: for example new ApiStatus(8) yields version 1, code
     * 8, a null intent and a null message.
     */
    public ApiStatus(final int n) {
        this(n, null, null);
    }
    
    /**
     * The only constructor that takes versionCode directly. It stores every argument as given,
     * without checks, so a null intent and a null message are allowed.
     */
    public ApiStatus(final int versionCode, final int statusCode, final PendingIntent pendingIntent, final String statusMessage) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.pendingIntent = pendingIntent;
        this.statusMessage = statusMessage;
    }
    
    public ApiStatus(final int n, final PendingIntent pendingIntent) {
        this(n, pendingIntent, null);
    }
    
    /**
     * Fixes versionCode at 1, and the two shorter constructors route through here.
     */
    public ApiStatus(final int n, final PendingIntent pendingIntent, final String s) {
        this(1, n, pendingIntent, s);
    }
    
    /**
     * Three nested switches split the codes: the outer one handles 1500, 99, 0 and -1, its default
     * handles 1 to 11, and the innermost handles 13 to 24. Every branch returns, so nothing falls
     * through, and code 12 or any other unlisted value reaches the innermost default.
     */
    public static String codeToString(final int n) {
        switch (n) {
            default: {
                switch (n) {
                    default: {
                        switch (n) {
                            default: {
                                // Unknown codes are wrapped between table entries 0 and 1: for
                                // example 42 gives entry 0, then "42", then entry 1.
                                final StringBuilder sb = new StringBuilder(Array.get(ApiStatus.statusMessages, 0).toString());
                                sb.append(n);
                                sb.append(Array.get(ApiStatus.statusMessages, 1).toString());
                                return sb.toString();
                            }
                            // Known codes map to fixed table slots that run backwards, so 24 reads
                            // slot 2, 20 reads slot 6 and 13 reads slot 13.
                            case 24: {
                                return Array.get(ApiStatus.statusMessages, 2).toString();
                            }
                            case 23: {
                                return Array.get(ApiStatus.statusMessages, 3).toString();
                            }
                            case 22: {
                                return Array.get(ApiStatus.statusMessages, 4).toString();
                            }
                            case 21: {
                                return Array.get(ApiStatus.statusMessages, 5).toString();
                            }
                            case 20: {
                                return Array.get(ApiStatus.statusMessages, 6).toString();
                            }
                            case 19: {
                                return Array.get(ApiStatus.statusMessages, 7).toString();
                            }
                            case 18: {
                                return Array.get(ApiStatus.statusMessages, 8).toString();
                            }
                            case 17: {
                                return Array.get(ApiStatus.statusMessages, 9).toString();
                            }
                            case 16: {
                                return Array.get(ApiStatus.statusMessages, 10).toString();
                            }
                            case 15: {
                                return Array.get(ApiStatus.statusMessages, 11).toString();
                            }
                            case 14: {
                                return Array.get(ApiStatus.statusMessages, 12).toString();
                            }
                            case 13: {
                                return Array.get(ApiStatus.statusMessages, 13).toString();
                            }
                        }
                    }
                    // Codes 11 down to 1 continue the reverse run at slots 14 to 24, so 7 reads
                    // slot 18 and 1 reads slot 24.
                    case 11: {
                        return Array.get(ApiStatus.statusMessages, 14).toString();
                    }
                    case 10: {
                        return Array.get(ApiStatus.statusMessages, 15).toString();
                    }
                    case 9: {
                        return Array.get(ApiStatus.statusMessages, 16).toString();
                    }
                    case 8: {
                        return Array.get(ApiStatus.statusMessages, 17).toString();
                    }
                    case 7: {
                        return Array.get(ApiStatus.statusMessages, 18).toString();
                    }
                    case 6: {
                        return Array.get(ApiStatus.statusMessages, 19).toString();
                    }
                    case 5: {
                        return Array.get(ApiStatus.statusMessages, 20).toString();
                    }
                    case 4: {
                        return Array.get(ApiStatus.statusMessages, 21).toString();
                    }
                    case 3: {
                        return Array.get(ApiStatus.statusMessages, 22).toString();
                    }
                    case 2: {
                        return Array.get(ApiStatus.statusMessages, 23).toString();
                    }
                    case 1: {
                        return Array.get(ApiStatus.statusMessages, 24).toString();
                    }
                }
            }
            // The four special codes read slots 25 to 28: 0 reads 25, -1 reads 26, 1500 reads 27
            // and 99 reads 28.
            case 1500: {
                return Array.get(ApiStatus.statusMessages, 27).toString();
            }
            case 99: {
                return Array.get(ApiStatus.statusMessages, 28).toString();
            }
            case 0: {
                return Array.get(ApiStatus.statusMessages, 25).toString();
            }
            case -1: {
                return Array.get(ApiStatus.statusMessages, 26).toString();
            }
        }
    }
    
    public final int getStatusCode() {
        return this.statusCode;
    }
    
    @RecentlyNullable
    public final String getStatusMessage() {
        return this.statusMessage;
    }
    
    @RecentlyNullable
    public final PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }
    
    /**
     * A success status never has a resolution, even with an intent attached. A failure needs a
     * non-null intent to have one.
     */
    public final boolean hasResolution() {
        return this.statusCode != 0 && this.pendingIntent != null;
    }
    
    public final boolean isSuccess() {
        return this.statusCode == 0;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ApiStatus)) {
            return false;
        }
        final ApiStatus apiStatus = (ApiStatus)o;
        // versionCode is not compared, so two statuses that differ only in version are equal.
        return this.statusCode == apiStatus.statusCode && Objects.equal(this.pendingIntent, apiStatus.pendingIntent) && Objects.equal(this.statusMessage, apiStatus.statusMessage);
    }
    
    @Override
    public final int hashCode() {
        // Hashes exactly the three fields that equals compares and leaves out versionCode, keeping
        // equal objects on equal hashes.
        return Objects.hashAll(this.statusCode, this.pendingIntent, this.statusMessage);
    }
    
    @Override
    @RecentlyNonNull
    public final String toString() {
        // Adds three labeled entries to the helper: the name from codeToString under slot 29, the
        // intent under slot 30 and the message under slot 31. For a known code, only its name
        // appears, not the raw number.
        final Objects.ToStringHelper stringHelper = Objects.toStringHelper(this);
        final String codeToString = codeToString(this.statusCode);
        final int n = 29;
        stringHelper.add(Array.get(ApiStatus.statusMessages, n).toString(), codeToString);
        final PendingIntent pendingIntent = this.pendingIntent;
        final int n2 = 30;
        final String s = Array.get(ApiStatus.statusMessages, n2).toString();
        stringHelper.add(s, pendingIntent);
        final String statusMessage = this.statusMessage;
        final int n3 = 31;
        final String s2 = Array.get(ApiStatus.statusMessages, n3).toString();
        stringHelper.add(s2, statusMessage);
        return stringHelper.toString();
    }
    
    @Override
    public final void writeToParcel(@RecentlyNonNull final Parcel parcel, final int flags) {
        // beginHeader returns a marker that finishHeader needs once all fields are written, so
        // every field write must sit between these two calls.
        final int beginHeader = ParcelWriter.beginHeader(parcel);
        // Field ids 1 to 4 fix the layout a reader of this parcel sees, and renumbering them
        // changes what is written.
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        // Reads through the getters, which return the fields unchanged, so the written values
        // match the fields.
        ParcelWriter.writeInt(parcel, 2, this.getStatusCode());
        ParcelWriter.writeParcelable(parcel, 3, this.getPendingIntent(), flags, false);
        ParcelWriter.writeString(parcel, 4, this.getStatusMessage(), false);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
