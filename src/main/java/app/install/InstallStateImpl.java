/*
 * Immutable value object holding one snapshot of an install: status, downloaded and total byte
 * counts, error code and package name. It fits into the Play Core InstallState type by returning
 * these fields from the accessor overrides. equals and hashCode both use all five fields, so equal
 * states hash alike. A static block decodes the text pieces used for the null-name message and for
 * toString before any instance is built.
 */
package app.install;

import com.google.android.play.core.install.InstallState;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class InstallStateImpl extends InstallState {
    private static String[] constants;
    public final int installStatus;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final int installErrorCode;
    public final String packageName;

    static {
        String[] encoded = {
            "ScKit-3e82dd42978c0cfbb380289d589a78f37cf41b734b71cc317c3a369c286f74df",
            "ScKit-abcef7c7dcb747c705122061be5e38be5a9af155870ed0ca769b5a8659f91da2",
            "ScKit-04be08c5b77a6687c2738c701226c08f43cc99136899dc4163f990c3ed3c93fd",
            "ScKit-dba6904568766d041f078d1ff1df3e6450a1fa67f9297505071695b46aae4b53",
            "ScKit-42f7278f414416ece5dafb7a95dba3ea29465a2f6f7980f3414b471bb5ad2f0f",
            "ScKit-fd26fd7c1cc65c22f839342bd47f7660",
            "ScKit-4ceedc94d2e9e5efde7e0700fe146f9b"
        };
        // Slots are filled out of index order, but each decoded string lands at the same index as
        // its encoded source, so constants[i] matches encoded[i].
        String[] decoded = new String[7];
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        constants = decoded;
    }

    public InstallStateImpl(int installStatus, long bytesDownloaded, long totalBytesToDownload, int installErrorCode, String packageName) {
        this.installStatus = installStatus;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.installErrorCode = installErrorCode;
        // packageName is the only field checked, because equals, hashCode and toString all call
        // methods on it; the other fields are primitives.
        if (packageName == null) throw new NullPointerException(Array.get(constants, 0).toString());
        this.packageName = packageName;
    } // ctor(int, long, long, int, String)

    @Override
    public final long bytesDownloaded() { return this.bytesDownloaded; }
    @Override
    public final int installErrorCode() { return this.installErrorCode; }
    @Override
    public final int installStatus() { return this.installStatus; }
    @Override
    public final String packageName() { return this.packageName; }
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        // Accepts any InstallState, not just this class, and compares through the accessors, so
        // another implementation holding the same values counts as equal.
        if (!(obj instanceof InstallState)) return false;
        InstallState state = (InstallState) obj;
        return this.installStatus == state.installStatus()
            && this.bytesDownloaded == state.bytesDownloaded()
            && this.totalBytesToDownload == state.totalBytesToDownload()
            && this.installErrorCode == state.installErrorCode()
            && this.packageName.equals(state.packageName());
    } // equals
    @Override
    public final long totalBytesToDownload() { return this.totalBytesToDownload; }
    @Override
    public final int hashCode() {
        // Fields are mixed with the multiplier 1000003 and XOR, and each long is folded to an int
        // by XOR of its high and low halves; for example 2^32+5 folds to 1^5, which is 4.
        int hash = 1000003 * (this.installStatus ^ 1000003);
        long bytes = this.bytesDownloaded;
        hash = (int) (bytes ^ (bytes >>> 32)) ^ hash;
        long total = this.totalBytesToDownload;
        return ((hash * 1000003 ^ (int) (total ^ (total >>> 32))) * 1000003 ^ this.installErrorCode) * 1000003 ^ this.packageName.hashCode();
    } // hashCode
    @Override
    public final String toString() {
        int status = this.installStatus;
        long bytes = this.bytesDownloaded;
        long total = this.totalBytesToDownload;
        int errorCode = this.installErrorCode;
        String pkg = this.packageName;
        int len = pkg.length();
        // The capacity is name length plus 164; it only sizes the first allocation, and the
        // builder grows if the text is longer.
        StringBuilder sb = new StringBuilder(len + 164);
        // Decoded labels at indices 1 to 6 alternate with the field values, so reordering these
        // appends pairs each label with the wrong value.
        sb.append(Array.get(constants, 1).toString());
        sb.append(status);
        sb.append(Array.get(constants, 2).toString());
        sb.append(bytes);
        sb.append(Array.get(constants, 3).toString());
        sb.append(total);
        sb.append(Array.get(constants, 4).toString());
        sb.append(errorCode);
        sb.append(Array.get(constants, 5).toString());
        sb.append(pkg);
        sb.append(Array.get(constants, 6).toString());
        return sb.toString();
    } // toString
}
