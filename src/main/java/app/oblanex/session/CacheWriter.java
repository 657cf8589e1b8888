/*
 * Writes one downloaded pack part into the disk cache. It resolves the data and content locations
 * from DiskCache, gunzips the incoming stream when needed, and passes the existing split data, the
 * stream and a ZipExtractStream over the linked directory to PatchUtils.applyPatch. Afterwards it
 * saves status 0 through FileChunkStore, logs, and calls startTransfer on the listener's
 * CacheResult. An IOException is logged and rethrown as an SdkException that carries the session
 * id.
 */
package app.oblanex.session;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.zip.GZIPInputStream;

import app.strings.StringDecoder;
import app.integrity.util.Logger2;
import app.integrity.util.PatchUtils;
import app.integrity.util.Provider2;
import app.integrity.util.SuppressionStrategies;

public final class CacheWriter {
  public final DiskCache cache;
  public final Provider2<CacheResult> listener;
  public static final Logger2 LOG;
  private static String[] messages;
  public CacheWriter(DiskCache diskCache, Provider2<CacheResult> provider) {
    this.cache = diskCache;
    this.listener = provider;
  }

  public final void saveResponse(DownloadRequest request) {
    File file = cache
        .getDataDir(request.packName, request.version,
            request.timestamp);
    File fileA = cache
        .getEntryContentDir(request.packName, request.version,
            request.timestamp);
    File file2 = new File(fileA,
        request.suffix);
    try {
      InputStream inputStream = request.inputStream;
      // Compression code 2 wraps the raw stream in a gzip decoder with an 8192-byte buffer, and
      // any other code reads the raw stream directly.
      if (request.compression == 2) {
        inputStream = new GZIPInputStream(request.inputStream, 8192);
      }
      try {
        // The SplitFileCache constructor throws an SdkException when no slice files exist in the
        // data directory for this suffix's file, so a part with no prior data fails here.
        SplitFileCache dataSource = new SplitFileCache(file, file2);
        File destDirA = cache
            .getLinkedFile(request.packName, request.level, request.sequence, request.suffix);
        // The linked directory tree is created before FileChunkStore and ZipExtractStream are
        // built over it.
        if (!destDirA.exists()) {
          destDirA.mkdirs();
        }
        FileChunkStore chunkStorage = new FileChunkStore(
            cache, request.packName, request.level, request.sequence, request.suffix);
        ZipExtractStream recordStream =
            new ZipExtractStream(destDirA, chunkStorage);

        PatchUtils.applyPatch(dataSource, inputStream, recordStream, request.size);
        // Status 0 is saved only after applyPatch returns without throwing.
        chunkStorage.saveStatus(0);
      } catch (Throwable error) {
        try {
          inputStream.close();
        } catch (Throwable closeError) {
          SuppressionStrategies.addSuppressed(error, closeError);
        }
        throw error;
      }
      inputStream.close();
    } catch (IOException exception) {
      LOG.logError(Array.get(messages, 3).toString(),
          new Object[]{exception.getMessage()});
      throw new SdkException(String.format(Array.get(messages, 4).toString(),
          request.suffix, request.packName), exception, request.sessionId);
    }
    LOG.logInfo(Array.get(messages, 1)
            .toString(),
        new Object[]{request.suffix, request.packName});
    listener.get()
        .startTransfer(request.sessionId, request.packName, request.suffix, 0);
    // The raw stream is closed once more after success, and a failure here only logs a warning
    // because the part has already been written and the listener notified.
    try {
      request.inputStream.close();
    } catch (IOException exception) {
      LOG.logWarning(
          Array.get(messages, 2).toString(),
          new Object[]{request.suffix, request.packName});
    }
  }
  static {
    String[] decoded = new String[5];
    String[] encoded = {
        "ScKit-5375055996c00a911c4fbd43e7cd1aa9ecd9a0426f3c04a85aba024f0495d71d",
        "ScKit-ea2b66149645d8bddfddfa33fef0da98aa2fa67882f4ef5084b00a4a122145869919598068677acc6e91c84c9970a38c546c75d818cfa7bdbffded229d20a0d0",
        "ScKit-3e4ad21e5c21677481ca99e74c6ea989ddfecf37e74b68c56e4faa0e875a34d8f2fdac62dd58f0866789ab4feeb730c8",
        "ScKit-e8e7fa6ff397add5c1751a84d76ad0cb22cc1166f259032864acb79fd661abd0",
        "ScKit-56e0a2e5286d7d2d1815a8c7d584702b9e0c7a84a2c7a0c14abc2acab4486c4e4f1ae2699f48d3af21c407ff83e3be44"};
    decoded[3] = StringDecoder.
        decode(encoded[3]);
    decoded[4] = StringDecoder.
        decode(encoded[4]);
    decoded[1] = StringDecoder.
        decode(encoded[1]);
    decoded[2] = StringDecoder.
        decode(encoded[2]);
    decoded[0] = StringDecoder.
        decode(encoded[0]);
    messages = decoded;
    // LOG is created only after messages is assigned, because it takes entry 0 as its constructor
    // argument.
    LOG = new Logger2(Array.get(messages, 0).toString());
  }
}
