/*
 * A mutable value holder for one cached item's version, key, offset, size and status, with
 * field-by-field equality and a matching hash so that equal items land in the same hash bucket.
 * toString places the five fields between six text pieces that the static initializer decodes
 * once, at class load, into the strings array.
 */
package app.oblanex.session;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public class CacheItemInfo {
  private static String[] strings;
  public CacheItemInfo() {
  }

  public CacheItemInfo(int version, String key, long offset, long size, int status) {
    this.version = version;
    this.key = key;
    this.offset = offset;
    this.size = size;
    this.status = status;
  }

  public int version;
  public String key;
  public long offset;
  public long size;
  public int status;
  public int getVersion() {
    return version;
  }

  public String getKey() {
    return key;
  }

  public long getOffset() {
    return offset;
  }

  public long getSize() {
    return size;
  }

  public int getStatus() {
    return status;
  }

  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof CacheItemInfo)) {
      return false;
    }
    CacheItemInfo visibleChunk = (CacheItemInfo) obj;
    int ownVersion = version;
    int other = visibleChunk.getVersion();
    if (ownVersion == other) {
      String ownKey = key;
      String other2 = visibleChunk.getKey();
      // Two items are equal only when all five fields match, and the key comparison treats two
      // null keys as equal.
      if ((ownKey == null ? other2 == null : ownKey.equals(other2)) && offset == visibleChunk.getOffset()
          && size == visibleChunk.getSize()
          && status == visibleChunk.getStatus()) {
        return true;
      }
    }
    return false;
  }

  public int hashCode() {
    // Each field in turn is XORed into the running value and multiplied by 1000003. Each long is
    // first folded by XORing its high and low 32 bits; for example, offset 4294967297 (2^32 + 1)
    // folds to 0. A null key adds 0, in line with equals accepting two null keys.
    int hash = (version ^ 1000003) * 1000003;
    String ownKey = key;
    int keyHash = ownKey == null ? 0 : ownKey.hashCode();
    long offsetValue = offset;
    long sizeValue = size;
    return ((((((hash ^ keyHash) * 1000003)
        ^ ((int) (offsetValue ^ (offsetValue >>> 32)))) * 1000003) ^ ((int) (sizeValue ^ (sizeValue >>> 32)))) * 1000003) ^ status;
  }

  public String toString() {
    int version = this.version;
    String key = this.key;
    long offset = this.offset;
    long size = this.size;
    int status = this.status;
    // String.valueOf gives "null" for a null key, so the length is then 4. The value 157 only
    // sizes the builder for the labels and numbers, and StringBuilder grows if the text turns out
    // longer.
    int length = String.valueOf(key).length();
    return new StringBuilder(length + 157).
        append(Array.get(strings, 0).toString()).append(version).
        append(Array.get(strings, 1).toString()).append(key).
        append(Array.get(strings, 2).toString()).append(offset).
        append(Array.get(strings, 3).toString()).append(size).
        append(Array.get(strings, 4).toString()).append(status).
        append(Array.get(strings, 5).toString())
        .toString();
  }
  static {
    // The slots are filled in a different order from their indexes, and strings is assigned only
    // after all six are set.
    String[] decoded = new String[6];
    String[] encoded = {
        "ScKit-9e715764781ea6513380f1d53b79a7f48effed76361f65065c7e50147f594daf5d00b7d7cb2ec1322cfb1fb337a6a03e",
        "ScKit-8ab81ce9a7039c80e7060185f2114245",
        "ScKit-939bf1bc3939d48c2a15d1e46774d870",
        "ScKit-de440dd4ca0f49ee19e49a4adc4e14a459c247a7a006326f633755fa596b8aec",
        "ScKit-9d2f242afe5cd878a7c77f45716efbe67cf41b734b71cc317c3a369c286f74df",
        "ScKit-4ceedc94d2e9e5efde7e0700fe146f9b"};
    decoded[5] = StringDecoder.
        decode(encoded[5]);
    decoded[2] = StringDecoder.
        decode(encoded[2]);
    decoded[3] = StringDecoder.
        decode(encoded[3]);
    decoded[4] = StringDecoder.
        decode(encoded[4]);
    decoded[0] = StringDecoder.
        decode(encoded[0]);
    decoded[1] = StringDecoder.
        decode(encoded[1]);
    strings = decoded;
  }
}
