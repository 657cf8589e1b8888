/*
 * Holds one immutable set of seven asset-pack state values and returns them through the
 * single-letter accessors of AssetPackState, so it can stand wherever that type is expected. The
 * constructor rejects a null accessToken and stores the other six values unchanged. equals,
 * hashCode and toString all read the same seven fields. The strings array supplies the null-error
 * text and the toString labels, and the static initializer fills it before any instance exists.
 */
package app.oblanex.session;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class PackStateRecord extends AssetPackState {
  private static String[] strings;

  public final String accessToken;
  public final int assertionAlgo;
  public final long downloadedUntil;
  public final int downloadStep;
  public final long totalBytesDownloaded;
  public final int status;

  public final int packStorageMethod;

  /**
   * The totalSegments argument is stored in assertionAlgo and storageStatus in packStorageMethod;
   * only accessToken is checked, so zero and negative numbers pass through.
   */
  public PackStateRecord(String accessToken, int status, int totalSegments, long downloadedUntil, long totalBytesDownloaded, int downloadStep, int storageStatus) {
    if (accessToken == null) {
      throw new NullPointerException(Array.get(strings, 0).toString());
    } else {
      this.accessToken = accessToken;
      this.status = status;
      this.assertionAlgo = totalSegments;
      this.downloadedUntil = downloadedUntil;
      this.totalBytesDownloaded = totalBytesDownloaded;
      this.downloadStep = downloadStep;
      this.packStorageMethod = storageStatus;
    }
  }

  public final int a() {
    return this.packStorageMethod;
  }

  public final int e() {
    return this.assertionAlgo;
  }

  /**
   * Accepts any AssetPackState, not only this class, and compares against the other object's f, g,
   * e, c, h, i and a, which here return accessToken, status, assertionAlgo, downloadedUntil,
   * totalBytesDownloaded, downloadStep and packStorageMethod.
   */
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof AssetPackState) {
      AssetPackState state = (AssetPackState) o;
      if (this.accessToken.equals(state.f()) && this.status == state.g() && this.assertionAlgo == state.e() && this.downloadedUntil == state.c() && this.totalBytesDownloaded == state.h() && this.downloadStep == state.i() && this.packStorageMethod == state.a()) {
        return true;
      }
    }

    return false;
  }

  public final String f() {
    return this.accessToken;
  }

  public final int g() {
    return this.status;
  }

  public final long c() {
    return this.downloadedUntil;
  }

  public final long h() {
    return this.totalBytesDownloaded;
  }

  /**
   * Mixes the seven fields in the same order as equals, multiplying by 1000003 and XOR-ing in each
   * next value, so equal records give equal hashes.
   */
  public final int hashCode() {
    int hash = this.accessToken.hashCode();
    int status = this.status;
    int assertionAlgo = this.assertionAlgo;
    long downloadedUntil = this.downloadedUntil;
    long totalBytesDownloaded = this.totalBytesDownloaded;
    // Each long is folded to an int by XOR-ing its high half into its low half; for example
    // downloadedUntil = 4294967301 (2^32 + 5) gives 4294967301 ^ 1 = 4294967300, which casts to 4.
    return ((((((hash ^ 1000003) * 1000003 ^ status) * 1000003 ^ assertionAlgo) * 1000003 ^ (int) (downloadedUntil ^ downloadedUntil >>> 32)) * 1000003 ^ (int) (totalBytesDownloaded >>> 32 ^ totalBytesDownloaded)) * 1000003 ^ this.downloadStep) * 1000003 ^ this.packStorageMethod;
  }

  public final int i() {
    return this.downloadStep;
  }

  public final String toString() {
    String accessToken = this.accessToken;
    int status = this.status;
    int assertionAlgo = this.assertionAlgo;
    long downloadedUntil = this.downloadedUntil;
    long totalBytesDownloaded = this.totalBytesDownloaded;
    int downloadStep = this.downloadStep;
    int packStorageMethod = this.packStorageMethod;
    int length = accessToken.length();
    // The capacity of length plus 217 only presizes the builder for labels and numbers;
    // StringBuilder grows if the text turns out longer.
    return (new StringBuilder(length + 217)).append(Array.get(strings, 1).toString()).append(accessToken).append(Array.get(strings, 2).toString()).append(status).append(Array.get(strings, 3).toString()).append(assertionAlgo).append(Array.get(strings, 4).toString()).append(downloadedUntil).append(Array.get(strings, 5).toString()).append(totalBytesDownloaded).append(Array.get(strings, 6).toString()).append(downloadStep).append(Array.get(strings, 7).toString()).append(packStorageMethod).append(Array.get(strings, 8).toString()).toString();
  }

  static {
    // Each slot of decoded is filled from the same index of encoded, so the order of the decode
    // calls does not matter; index 0 is the null-token message and 1 to 8 are the toString pieces.
    String[] encoded = new String[]{"ScKit-119590cd118e11de6d0e13a7ddfdedda",
        "ScKit-1825d46a9c7cb3dcd57fef747039368eaee51c0b6ba435ae577132bb6355ee6c",
        "ScKit-7bea3236c25c34e37f3b7e31e42c73b2",
        "ScKit-cb9db82b464203c435321a2d87d9cfde",
        "ScKit-04be08c5b77a6687c2738c701226c08f43cc99136899dc4163f990c3ed3c93fd",
        "ScKit-dba6904568766d041f078d1ff1df3e6450a1fa67f9297505071695b46aae4b53",
        "ScKit-44c0324c963428c3cd5b68b07e241c296808bc8931fcaedb3b21a762ae2db7f8",
        "ScKit-60656759860e46f0c62c4d2bfc41f43ef6bf7b489c14de369d028165ef068e77",
        "ScKit-4ceedc94d2e9e5efde7e0700fe146f9b"};
    String[] decoded = new String[9];
    decoded[1] = StringDecoder.decode(encoded[1]);
    decoded[0] = StringDecoder.decode(encoded[0]);
    decoded[6] = StringDecoder.decode(encoded[6]);
    decoded[2] = StringDecoder.decode(encoded[2]);
    decoded[4] = StringDecoder.decode(encoded[4]);
    decoded[7] = StringDecoder.decode(encoded[7]);
    decoded[8] = StringDecoder.decode(encoded[8]);
    decoded[5] = StringDecoder.decode(encoded[5]);
    decoded[3] = StringDecoder.decode(encoded[3]);
    strings = decoded;
  }
}
