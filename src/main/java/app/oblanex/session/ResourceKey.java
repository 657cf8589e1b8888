/*
 * An immutable PackMetadata value made of type, path and name. The getters return those fields,
 * and equality and hashing use all three. toString places them between four text pieces that the
 * static initializer decodes once into the strings array.
 */
package app.oblanex.session;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class ResourceKey extends PackMetadata {
  public final int type;
  public final String path;
  public final String name;
  private static String[] strings;
  public ResourceKey(int type,
                     String path, String name) {
    this.type = type;
    this.path = path;
    this.name = name;
  }

  @Override
  public final String getName() {
    return this.name;
  }

  @Override
  public final int getType() {
    return this.type;
  }

  @Override
  public final String getPath() {
    return this.path;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Equality is checked against any PackMetadata through its getters, not only ResourceKey. Any
    // other implementation with the same type, path and name compares equal from this side.
    if (!(obj instanceof PackMetadata)) {
      return false;
    }
    PackMetadata deletedRecord = (PackMetadata) obj;
    return type == deletedRecord.getType() && (
        path == null ? deletedRecord.getPath() == null
            : path.equals(deletedRecord.getPath())) && (
        name == null ? deletedRecord.getName() == null
            : name.equals(deletedRecord.getName()));
  }

  @Override
  public final int hashCode() {
    // Uses the same XOR-and-multiply-by-1000003 scheme over type, then path, then name, where a
    // null path or name adds 0. Because equals accepts other PackMetadata classes, those classes
    // must use this same formula for a hash-based collection to treat equal keys as one.
    int hash = (type ^ 1000003) * 1000003;
    String pathValue = path;
    int pathHash = pathValue == null ? 0 : pathValue.hashCode();
    String nameValue = name;
    return (hash ^ pathHash) * 1000003 ^ (nameValue != null ? nameValue.hashCode() : 0);
  }

  @Override
  public final String toString() {
    int type = this.type;
    String path = this.path;
    String name = this.name;
    // String.valueOf turns a null path or name into "null" of length 4. The builder is then sized
    // to both lengths plus 68 for the labels and the type.
    int length = String.valueOf(path).length();
    int length2 = String.valueOf(name).length();
    return new StringBuilder(length + 68 + length2).
        append(Array.get(strings, 0).toString()).append(type).
        append(Array.get(strings, 1).toString()).append(path).
        append(Array.get(strings, 2).toString()).append(name).
        append(Array.get(strings, 3).toString()).toString();
  }
  static {
    // Slot 3 is filled first, and strings is assigned only after all four slots are set.
    String[] decoded = new String[4];
    String[] encoded = {
        "ScKit-4e3eb346f995261d3d452cd5dd6033cd20bcc30610dff5e79c7502474fc0d4e7410aef3d56a8e1a572c2aed63c297699",
        "ScKit-f513eaecd6ef31e47103623cbffd9421",
        "ScKit-c4cfb836bf4c4f82c55e65433176b77f",
        "ScKit-4ceedc94d2e9e5efde7e0700fe146f9b"};
    decoded[3] = StringDecoder.
        decode(encoded[3]);
    decoded[0] = StringDecoder.
        decode(encoded[0]);
    decoded[1] = StringDecoder.
        decode(encoded[1]);
    decoded[2] = StringDecoder.
        decode(encoded[2]);
    strings = decoded;
  }
}
