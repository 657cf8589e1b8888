/*
 * Value object for one file: name, size, kind, compressed and encrypted flags, and raw bytes.
 * equals and hashCode compare every field, and the byte array by content. The suffix checked by
 * isNamed and the labels used by toString come from strings decoded once when the class loads.
 */
package app.oblanex.session;

import java.util.Arrays;

import app.strings.StringDecoder;

public final class FileEntry {
  public FileEntry() {}

  /**
   * Keeps the caller's array reference as is, so later writes to that array show through getData,
   * equals and hashCode.
   */
  public FileEntry(
      String name, long size, int kind, boolean compressed, boolean encrypted, byte[] data) {
    this();
    this.name = name;
    this.size = size;
    this.kind = kind;
    this.compressed = compressed;
    this.encrypted = encrypted;
    this.data = data;
  }

  public String getName() {
    return name;
  }

  public long getSize() {
    return size;
  }

  public int getKind() {
    return kind;
  }

  public boolean isCompressed() {
    return compressed;
  }

  public boolean isEncrypted() {
    return encrypted;
  }

  public byte[] getData() {
    return data;
  }

  /**
   * The argument order differs from the constructor because data comes before encrypted here, so
   * callers must not swap the last two arguments.
   */
  public static FileEntry create(
      String str, long size, int kind, boolean compressed, byte[] data, boolean encrypted) {
    return new FileEntry(str, size, kind, compressed, encrypted, data);
  }

  /**
   * A null name gives false without reading strings, and otherwise the name must end with the
   * suffix in strings[0].
   */
  public final boolean isNamed() {
    if (getName() == null) {
      return false;
    }
    return getName().endsWith(strings[0].toString());
  }

  public final boolean isDefaultKind() {
    return getKind() == 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FileEntry) {
      FileEntry other = (FileEntry) o;
      String name = this.name;
      // Names are compared null-safely, and Arrays.equals treats two null arrays as equal.
      if ((name == null ? other.getName() == null : name.equals(other.getName()))
          && size == other.getSize()
          && kind == other.getKind()
          && compressed == other.isCompressed()
          && encrypted == other.isEncrypted()
          && Arrays.equals(data, other.data)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    String name = this.name;
    int nameHash = name == null ? 0 : name.hashCode();
    long size = this.size;
    // Every field that equals compares is mixed in the same order, with multiplier 1000003. This
    // keeps equal entries at equal hashes. The long size is folded to an int by xoring its two
    // halves, and each boolean maps to 1231 or 1237.
    return (((((nameHash ^ 0xf4243) * 1000003 ^ (int) (size ^ size >>> 32)) * 1000003 ^ kind)
                        * 1000003
                    ^ (compressed ? 1231 : 1237))
                * 1000003
            ^ (encrypted ? 1231 : 1237))
        * 1000003
        ^ Arrays.hashCode(data);
  }

  @Override
  public String toString() {
    String name = this.name;
    long size = this.size;
    int kind = this.kind;
    boolean compressed = this.compressed;
    boolean encrypted = this.encrypted;
    String dataText = Arrays.toString(data);
    int nameLength = String.valueOf(name).length();
    int dataLength = String.valueOf(dataText).length();
    // The capacity is only a hint for the name, the data text and the labels; the builder grows if
    // it is too small. A null name counts as the four characters of "null".
    return new StringBuilder(nameLength + 126 + dataLength)
        .append(strings[1].toString()).append(name)
        .append(strings[2].toString()).append(size)
        .append(strings[3].toString()).append(kind)
        .append(strings[4].toString()).append(compressed)
        .append(strings[5].toString()).append(encrypted)
        .append(strings[6].toString()).append(dataText)
        .append(strings[7].toString()).toString();
  }

  /**
   * The fields are public and mutable, so changing one after the entry is stored in a hash-based
   * collection changes its hash.
   */
  public String name;
  public long size;
  public int kind;
  public boolean compressed;
  public boolean encrypted;
  public byte[] data;
  /**
   * Index 0 holds the isNamed suffix, and indexes 1 to 7 hold the toString labels in output order.
   */
  private static final String[] strings = new String[8];

  static {
    strings[3] = StringDecoder.decode(
        "ScKit-904476f9557f7a004add4e5c1da97521410aef3d56a8e1a572c2aed63c297699");
    strings[4] = StringDecoder.decode("ScKit-b02f99ad9972e4d85831e26f8a9f90e9");
    strings[5] = StringDecoder.decode(
        "ScKit-5d2f7a66a5adcbe6e08d8e92551e40aa59c247a7a006326f633755fa596b8aec");
    strings[2] = StringDecoder.decode("ScKit-371721446e39ec67f74a24815af89586");
    strings[7] = StringDecoder.decode("ScKit-4ceedc94d2e9e5efde7e0700fe146f9b");
    strings[0] = StringDecoder.decode("ScKit-4af27a950389959186f2cd7070e43597");
    strings[1] = StringDecoder.decode("ScKit-500379879ed8196f4aad17b16bd86202");
    strings[6] = StringDecoder.decode("ScKit-921ed7a1cfbb4bbdcbc2253206b42b93");
  }
}
