package app.oblanex.session;

import app.integrity.util.Logger2;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;

import app.strings.StringDecoder;

/**
 * Moves a verified slice from its stored location into the pack's meta directory, then
 * increments the stored status code for that slice.
 */
public final class SplitInstaller {
  private static String[] strings;
  public static final Logger2 logger;
  public final DiskCache storage;

  static {
    // Decoded once at class load. Entry 0 names the logger, and the rest are message prefixes and
    // formats used below.
    String[] encoded = {
        "ScKit-272a6418b4a58421667180bf7350450fecd9a0426f3c04a85aba024f0495d71d",
        "ScKit-1189a893627a0a5639cb5b8aa2a3ece227116969927243ad71e54b2aa1e467ed",
        "ScKit-daf8bf4d7c6bcc084bbf553c94ecdc4a743bb31e8e80c370550e9ed2386f19d5",
        "ScKit-a74d38ce97e9a31b415abbdd26dd467ef4e9590a3581ab935bdc5fa8a7f19765a5e46175511557bd0e2e25334b81b16139be71c0371be53542b1dba2bdb95377",
        "ScKit-dbc814b0baf28425e2a7eda1f941e9773ac05b07014da90fbfe9d07b318d9d79f4f128df46c00fae95dcc7fc0f0734e0",
        "ScKit-dbc814b0baf28425e2a7eda1f941e977bdc4b1e3f9763d0e1c8f8c0d955ed9a37cf41b734b71cc317c3a369c286f74df",
        "ScKit-ea75fc3eb6047962c8f24bc12c6dc2b25a0ca52fdad030ec4156f9b6185d8de16dd7853f7f577e958671a59057b87b2c"};
    String[] decoded = new String[7];
    decoded[4] = StringDecoder.decode(encoded[4]);
    decoded[6] = StringDecoder.decode(encoded[6]);
    decoded[2] = StringDecoder.decode(encoded[2]);
    decoded[0] = StringDecoder.decode(encoded[0]);
    decoded[1] = StringDecoder.decode(encoded[1]);
    decoded[5] = StringDecoder.decode(encoded[5]);
    decoded[3] = StringDecoder.decode(encoded[3]);
    strings = decoded;
    logger = new Logger2(Array.get(strings, 0).toString());
  }

  public SplitInstaller(DiskCache diskCache) {
    this.storage = diskCache;
  }

  /**
   * Moves a file or directory tree. Directories are recreated under newDir, their children moved
   * one by one, and the emptied source deleted. A regular file is renamed. Any failure throws
   * SdkException, and entries already moved stay moved.
   */
  public static void moveFiles(File oldDir, File newDir) {
    if (oldDir.isDirectory()) {
      newDir.mkdirs();
      for (File file : oldDir.listFiles()) {
        moveFiles(file, new File(newDir, file.getName()));
      }
      // File.delete fails on a non-empty directory, so this fails if any child was left behind.
      if (!oldDir.delete()) {
        String path = String.valueOf(oldDir);
        throw new SdkException(
            new StringBuilder(path.length() + 28)
                .append(Array.get(strings, 1).toString())
                .append(path)
                .toString());
      }
      return;
    }
    // An existing target file is refused rather than overwritten.
    if (newDir.exists()) {
      String path = String.valueOf(newDir);
      throw new SdkException(
          new StringBuilder(path.length() + 51)
              .append(Array.get(strings, 3).toString())
              .append(path)
              .toString());
    }
    // renameTo signals failure by returning false instead of throwing, so the result must be
    // checked.
    if (!oldDir.renameTo(newDir)) {
      String path = String.valueOf(oldDir);
      throw new SdkException(
          new StringBuilder(path.length() + 21)
              .append(Array.get(strings, 2).toString())
              .append(path)
              .toString());
    }
  }

  /**
   * The stored (verified) file must exist, or the SdkException carries the slice's status.
   */
  public final void install(FileEntryEvent extractionSlice) {
    File linkedFile =
        this.storage.getStoredFile(
            extractionSlice.message,
            extractionSlice.errorCode,
            extractionSlice.offset,
            extractionSlice.detail);
    if (!linkedFile.exists()) {
      throw new SdkException(
          String.format(
              Array.get(strings, 6).toString(),
              new Object[] {extractionSlice.detail}),
          extractionSlice.code);
    }
    File metaDir =
        this.storage.getMetaDir(
            extractionSlice.message, extractionSlice.errorCode, extractionSlice.offset);
    if (!metaDir.exists()) {
      metaDir.mkdirs();
    }
    moveFiles(linkedFile, metaDir);
    try {
      // Runs only after the move succeeds. A stored 2 becomes 3. The read and the write are
      // separate calls.
      int i = this.storage.readStatusCode(
          extractionSlice.message, extractionSlice.errorCode, extractionSlice.offset);
      this.storage.writeStatusCode(
          extractionSlice.message, extractionSlice.errorCode, extractionSlice.offset, i + 1);
    } catch (IOException e) {
      logger.logError(Array.get(strings, 4).toString(), new Object[] {e.getMessage()});
      throw new SdkException(
          Array.get(strings, 5).toString(),
          e,
          extractionSlice.code);
    }
  }
}
