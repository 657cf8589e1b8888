/*
 * Looks for the next step of pack extraction across sessions held by the store. The search runs
 * between store.a() and store.b(). It keeps the sessions whose status passes
 * FileDigest.isTerminalState, then runs five passes in a fixed priority order, each returning at
 * its first match. The passes are a full status count, a stored file, a done store with a linked
 * file, a ready next chunk, and a ready first chunk for a retryable kind. The disk cache client
 * supplies files and counts, and the stream opener supplies slice streams for the last two passes.
 */
package app.oblanex.session;

import c.g.a.e.a.b.a1;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.integrity.util.Logger2;
import app.strings.StringDecoder;

public final class ResourceFinder {

  public final a1 store;
  public final DiskCache client;
  public final SliceStreamOpener streamOpener;
  private static final String[] strings = new String[8];
  public static final Logger2 logger;

  static {
    strings[4] = StringDecoder.decode(
        "ScKit-80ea00e0df8ec78de67b5830a32c0ae467e18372ae681d6fa5a369acdfb74c5309124d2730ef3034d04bd221b9bf0bf05ec85ea9b66e56578fe09c7ff4a5b6bc");
    strings[1] = StringDecoder.decode(
        "ScKit-b7f4e3ec351fe649de2a412d70572960d61837cc610e1fc9aef4f868b3ee824ce0581b4fc36ea6277cc1c0d29fa526f9602a0097d4098866e9d9555f4a56bbe7");
    strings[7] = StringDecoder.decode(
        "ScKit-532f9dcfbe11702d88554870b21d5a12cc8de5d99b047dc00d5a1fda3b85b2db36a624a87ff468a807071aa66c1b5709a3f2f444f4b281a0662e0744431121893e564b004bcd2c27ba6b070b433ddfc7");
    strings[3] = StringDecoder.decode(
        "ScKit-d0f6126ad0968f909c9433b25ab84f2b5b5ca1a4e09a7c10f9a65b8cae427313fd370e13075744caa55e6b5577094abfc44c448644c62e7e46948b6c9038a1aa");
    strings[5] = StringDecoder.decode(
        "ScKit-e9bf75cdd162101dc7fdee0472574915508210acea21f221b050a1b2b437f89c117fa04468dc2ae21830a8ad2dd03524acf4fff1713eca61c2c3306d6d308361");
    strings[6] = StringDecoder.decode(
        "ScKit-88c4a300a5ab342c4a48c52641083442c6497770e09ed74b27626b3be7433853e7642b709f478725f7e1a9334ce89bf9fe20eafc456c4f71dd3b337ba94a1fe16bc872113e6470e9828439ba915ce727ef850faad2fa4a83add8914867e6dfc0");
    strings[0] = StringDecoder.decode(
        "ScKit-6d356b85ca31e56738a12a6b8b5427751deeb20c02fee5254cae0c08307ccf30");
    strings[2] = StringDecoder.decode(
        "ScKit-7cf1b066f7f2c05f32d8cfa832b1095faf036bc9987d10540f68acf9b4743434f697d174603e8442de59639f1ad9f8bfca317b157b4f938dd0ac5bcda1b3b10e8507774f5b9000c72e71f91d9754c8aa");
    // This must come after strings[0] is assigned above, because the logger tag is read from it.
    logger = new Logger2(strings[0].toString());
  }

  public ResourceFinder(
      a1 store, DiskCache client, SliceStreamOpener streamOpener) {
    this.store = store;
    this.client = client;
    this.streamOpener = streamOpener;
  }

  /**
   * Kinds 1 and 2 count as retryable. For example, kind 2 is skipped by the chunk pass and handled
   * by the last pass, while kind 0 goes the other way.
   */
  public static boolean isRetryable(CacheRecord fileProgress) {
    return fileProgress.kind == 1 || fileProgress.kind == 2;
  }

  // Checks the active sessions stage by stage and returns the first step found, or null.
  public final ExtractionStatus findEntry() {
    // store.b() in the finally block runs on every exit, including the early null return and a
    // thrown SdkException.
    try {
      store.a();
      // The filtered list is built once, and all later passes walk it in the store's iteration
      // order.
      List<CacheSlot> activeSessions = new ArrayList<>();
      for (CacheSlot sessionState : store.c().values()) {
        if (FileDigest.isTerminalState(sessionState.packState.status)) {
          activeSessions.add(sessionState);
        }
      }

      // With no matching session, the method returns before any disk cache call.
      if (activeSessions.isEmpty()) {
        return null;
      }

      for (CacheSlot sessionState : activeSessions) {
        int statusCode;
        int totalCount;
        try {
          statusCode =
              client.readStatusCode(
                  sessionState.packState.packName,
                  sessionState.packVersion,
                  sessionState.packState.packTimestamp);
          totalCount = sessionState.packState.files.size();
        } catch (IOException e) {
          // One unreadable status stops the whole search and wraps the cause with the session id.
          throw new SdkException(
              String.format(
                  strings[2].toString(), sessionState.sessionId, sessionState.packState.packName),
              e,
              sessionState.sessionId);
        }
        // For example, a session with 3 files whose stored status code reads 3 yields
        // PackErrorDetails, and later sessions are not checked.
        if (statusCode == totalCount) {
          logger.logInfo(strings[1].toString(), sessionState.sessionId, sessionState.packState.packName);
          return new PackErrorDetails(
              sessionState.sessionId,
              sessionState.packState.packName,
              sessionState.packVersion,
              sessionState.packState.packTimestamp);
        }
      }

      for (CacheSlot sessionState : activeSessions) {
        if (!FileDigest.isTerminalState(sessionState.packState.status)) {
          continue;
        }
        for (CacheRecord fileProgress : sessionState.packState.files) {
          // The first file that has a stored file on disk wins, checked session by session and in
          // file order within each session.
          if (client.getStoredFile(
                  sessionState.packState.packName,
                  sessionState.packVersion,
                  sessionState.packState.packTimestamp,
                  fileProgress.fileId)
              .exists()) {
            logger.logInfo(
                strings[3].toString(),
                sessionState.sessionId,
                sessionState.packState.packName,
                fileProgress.fileId);
            return new FileEntryEvent(
                sessionState.sessionId,
                sessionState.packState.packName,
                sessionState.packVersion,
                sessionState.packState.packTimestamp,
                fileProgress.fileId);
          }
        }
      }

      for (CacheSlot sessionState : activeSessions) {
        if (!FileDigest.isTerminalState(sessionState.packState.status)) {
          continue;
        }
        for (CacheRecord fileProgress : sessionState.packState.files) {
          // isUsable is evaluated first, so the linked file is looked up only for files whose
          // chunk store reports done.
          if (isUsable(sessionState, fileProgress)
              && client.getLinkedFile(
                      sessionState.packState.packName,
                      sessionState.packVersion,
                      sessionState.packState.packTimestamp,
                      fileProgress.fileId)
                  .exists()) {
            logger.logInfo(
                strings[4].toString(),
                sessionState.sessionId,
                sessionState.packState.packName,
                fileProgress.fileId);
            return new DetailedExtractionStatus(
                sessionState.sessionId,
                sessionState.packState.packName,
                sessionState.packVersion,
                sessionState.packState.packTimestamp,
                fileProgress.fileId,
                fileProgress.label);
          }
        }
      }

      for (CacheSlot sessionState : activeSessions) {
        if (!FileDigest.isTerminalState(sessionState.packState.status)) {
          continue;
        }
        for (CacheRecord fileProgress : sessionState.packState.files) {
          if (isRetryable(fileProgress)) {
            continue;
          }
          FileChunkStore journalFile =
              new FileChunkStore(
                  client,
                  sessionState.packState.packName,
                  sessionState.packVersion,
                  sessionState.packState.packTimestamp,
                  fileProgress.fileId);

          // If reading the index fails, it stays 0 after the warning, so chunk 0 is checked. A
          // value of -1 skips the file, and any other index must lie within the file's chunk list,
          // because get is called on it directly.
          int nextChunkNumber = 0;
          try {
            nextChunkNumber = journalFile.getNextIndex();
          } catch (IOException e) {
            logger.logWarning(strings[5].toString(), e);
          }
          if (nextChunkNumber != -1 && fileProgress.chunks.get(nextChunkNumber).ready) {
            logger.logInfo(
                strings[6].toString(),
                fileProgress.fileIndex,
                sessionState.sessionId,
                sessionState.packState.packName,
                fileProgress.fileId,
                nextChunkNumber);
            // The opened stream is handed to the returned SliceRequest and is not closed here.
            InputStream slice =
                streamOpener.openSliceStream(
                    sessionState.sessionId,
                    sessionState.packState.packName,
                    fileProgress.fileId,
                    nextChunkNumber);
            return new SliceRequest(
                sessionState.sessionId,
                sessionState.packState.packName,
                sessionState.packVersion,
                sessionState.packState.packTimestamp,
                fileProgress.fileId,
                fileProgress.fileIndex,
                nextChunkNumber,
                fileProgress.chunks.size(),
                sessionState.packState.totalSize,
                sessionState.packState.status,
                slice);
          }
        }
      }

      for (CacheSlot sessionState : activeSessions) {
        if (FileDigest.isTerminalState(sessionState.packState.status)) {
          for (CacheRecord fileProgress : sessionState.packState.files) {
            if (isRetryable(fileProgress)) {
              // This matches a retryable file whose first chunk is ready but whose chunk store is
              // not yet done.
              if (fileProgress.chunks.get(0).ready && !isUsable(sessionState, fileProgress)) {
                logger.logInfo(
                    strings[7].toString(),
                    fileProgress.kind,
                    sessionState.sessionId,
                    sessionState.packState.packName,
                    fileProgress.fileId);
                InputStream slice =
                    streamOpener.openSliceStream(
                        sessionState.sessionId,
                        sessionState.packState.packName,
                        fileProgress.fileId,
                        0);
                // Both version and timestamp pairs are passed: the client's current entry values
                // for the pack name, and the session's own pack values.
                return new DownloadRequest(
                    sessionState.sessionId,
                    sessionState.packState.packName,
                    client.getEntryVersion(sessionState.packState.packName),
                    client.getEntryTimestamp(sessionState.packState.packName),
                    sessionState.packVersion,
                    sessionState.packState.packTimestamp,
                    fileProgress.kind,
                    fileProgress.fileId,
                    fileProgress.fileSize,
                    slice);
              }
            }
          }
        }
      }

      // No pass found a step, so the caller gets null.
      return null;
    } finally {
      store.b();
    }
  }

  /**
   * A new FileChunkStore is built for each call, and its isDone answer decides the result.
   */
  public final boolean isUsable(CacheSlot sessionState, CacheRecord fileProgress) {
    return new FileChunkStore(
            client,
            sessionState.packState.packName,
            sessionState.packVersion,
            sessionState.packState.packTimestamp,
            fileProgress.fileId)
        .isDone();
  }
}
