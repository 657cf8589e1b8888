/*
 * Extracts one chunk of an asset-pack slice from its input stream into the disk cache, resuming
 * from the checkpoint left by the previous chunk. For chunks after the first, extract reads the
 * checkpoint kept by FileChunkStore and either finishes a partly written file, puts saved bytes in
 * front of the new data, or copies raw bytes at an offset. Otherwise it parses zip entries and
 * writes them under the slice directory. Unless the chunk is the last, it then records a new
 * checkpoint. Chunk n is accepted only when the stored status is n-1, so chunks must arrive in
 * order.
 */
package app.oblanex.session;

import com.google.android.play.core.assetpacks.AssetPackState;

import app.integrity.util.Logger2;
import app.integrity.util.Provider2;
import app.integrity.util.SuppressionStrategies;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.util.zip.GZIPInputStream;

import app.strings.StringDecoder;

/**
 * Holds the collaborators and one reusable copy buffer. The message table and logger are static
 * and are set once, in the static initializer.
 */
public final class SliceExtractor
{
    static
    {
        final String[] encoded = {
                "ScKit-9cb845db8efdf348f48793b2ff5d52e52f4858afdd999c90284139c00c1eccb4",
                "ScKit-5147dcdb13a7e357df4ea032dd3f20e03cd78e1db81b4a96915af10e9cbd6e53328728d4a2ab85394dbc50d9ff1061d3",
                "ScKit-1adebd602dc3dd13bb2d34048c1e602a62913fc1daf93a33f2be246bbcdf4bce42df03348170d1d7844dd97869367c234e75497dbde2d84e0b7e08209bbb37886196e4018b54be54a46c4050d5ff07f3e91df7c9d10b0ef6f0f16b073197a53e5e33ce185a2b70bd3c8f5e186dcf4b50",
                "ScKit-e9bf75cdd162101dc7fdee047257491548297f115ec463480439abd149795ee2d4a97af0bc74a0a2d3c9640d6294939b79ef1f59b5bb0067e1ed19998e1bd080602a0097d4098866e9d9555f4a56bbe7",
                "ScKit-338b2984c12ffece0fcb67c4bf4cc3b37ddde77d3c8bc9cb9ae564f22a38c00f3b944ec62e5d3c39fcc0401c1d67c2da7d6cd311a561b04e8f5ebdd3879ef68b",
                "ScKit-4e53fce028ef68f474d7dff4c2c53b21d1a3a9ab3db85343318e368a388eb2c523f207d3e089014e7b962bd247bc6ac3",
                "ScKit-338b2984c12ffece0fcb67c4bf4cc3b37ddde77d3c8bc9cb9ae564f22a38c00f24a3688320f4622e0e8cc21ed87ae018602a0097d4098866e9d9555f4a56bbe7",
                "ScKit-a4fcfc0de092af832059263f7931d3b9",
                "ScKit-1adebd602dc3dd13bb2d34048c1e602a40d06a655f05fad450b8092a103f86a23a7625e85aa06121bf72f6f8665798776483ad3be5dc6561e2c27333e73e1c8f7cf41b734b71cc317c3a369c286f74df",
                "ScKit-017de1ff460c5a14ff1f38af43fdbc1d7646d6b60b520c22213c52a1d5a923c4f3ee7e3d0a43f2cdad7bffd7fc58a82a0b7536f734faec6e4285aedff5761b46e457cfb145960d727f49ddaeb7f96192",
                "ScKit-5174d2608960bbaf6b17429fac766d926f2d378bee01388ad0c9aac903af76f0d2b1d73dcbebce5a8a8a31d9ecb322c0df12849eb5bbdbc3ff73aa9895c74194345cc13e7537bfd1f0de5629f4af7cfcb0c267aa247dc8efdf3609b01a7c9c09",
                "ScKit-707cf979c37113a02eccd4a37fe833b8e3891bf58713e7f398f7317f7402bbdac68d3a7a103cf253840db030aad4d707",
                "ScKit-5d0df6c41c656dfc9ff8b23a5ee27293345a0e8db9fde0656ce17a314c655c79d1300d34613de3becfb923976e75d7801c336428236a7fa717925dfd87b48201",
                "ScKit-5d0df6c41c656dfc9ff8b23a5ee272935be311508dbb29373a35d862c00d86cfbdfbce060db052f1ac4c4cac4756a531",
                "ScKit-5d0df6c41c656dfc9ff8b23a5ee27293345a0e8db9fde0656ce17a314c655c79dccded0742cffe8faa76ef83d11b24c4",
                "ScKit-42825ef8fe9ed91c18bd87336528c346409231eb30d53b2276c1d24ed8d58067266e20e224aee0bfb1f4a0ef69295770",
                "ScKit-5d0df6c41c656dfc9ff8b23a5ee27293345a0e8db9fde0656ce17a314c655c79a0ef9fcfcc1dc734a0b850098d97272a82a00d6900138003e2f4964656357fb8",
                "ScKit-81c5b321193b79f4d9401965dfca6830aa8bb1d0dd55f78a1f9ab369f09e15cc6805af088b2c2c2dc6d457363bc9ae40cc61ef771f03457455633bdc9a45c77f",
                "ScKit-81c5b321193b79f4d9401965dfca6830aa8bb1d0dd55f78a1f9ab369f09e15cc5265ac4be8eb8ce29b97c41e4211c0d8",
                "ScKit-99cbcad52b06d6eb8041b2a5cf323e7ce66b98470196ad3633e121f14cf6e7cbca56e1bd523778136b01cc63b9fe89db677f33cb9fa53496e0ef2c42f3a34dc64dbc5c9665755dc244e10eca9bb749a8",
                "ScKit-3e4ad21e5c21677481ca99e74c6ea989d7fef2c4fd8f562777cbf8c77003ce248a9d92367cad601f559cd31c9f88143c546c75d818cfa7bdbffded229d20a0d0",
                "ScKit-e8e7fa6ff397add5c1751a84d76ad0cb6c4ec969f602a1f887dc229e4f84fe78e9a44b8858b123ec12c93df5fe293687",
                "ScKit-eb46aee2c7c738fc93d07be4614cba1d10e03848ac5f9666cf270b11de850a8e1936ec3ecd5acd6e26009c6712c837b0aae0e8ab551ccabc42e0970fea1961e1"
        };
        // Each slot from 0 to 22 is filled exactly once below. Each slot reads only its own
        // encoded entry, so the order of the assignments does not matter.
        String[] messages = new String[23];
        messages[20] = StringDecoder.decode(encoded[20]);
        messages[2] = StringDecoder.decode(encoded[2]);
        messages[21] = StringDecoder.decode(encoded[21]);
        messages[13] = StringDecoder.decode(encoded[13]);
        messages[0] = StringDecoder.decode(encoded[0]);
        messages[5] = StringDecoder.decode(encoded[5]);
        messages[9] = StringDecoder.decode(encoded[9]);
        messages[1] = StringDecoder.decode(encoded[1]);
        messages[12] = StringDecoder.decode(encoded[12]);
        messages[6] = StringDecoder.decode(encoded[6]);
        messages[4] = StringDecoder.decode(encoded[4]);
        messages[7] = StringDecoder.decode(encoded[7]);
        messages[17] = StringDecoder.decode(encoded[17]);
        messages[22] = StringDecoder.decode(encoded[22]);
        messages[11] = StringDecoder.decode(encoded[11]);
        messages[8] = StringDecoder.decode(encoded[8]);
        messages[18] = StringDecoder.decode(encoded[18]);
        messages[10] = StringDecoder.decode(encoded[10]);
        messages[3] = StringDecoder.decode(encoded[3]);
        messages[15] = StringDecoder.decode(encoded[15]);
        messages[16] = StringDecoder.decode(encoded[16]);
        messages[14] = StringDecoder.decode(encoded[14]);
        messages[19] = StringDecoder.decode(encoded[19]);
        strings = messages;
        // The logger takes message 0, so it can only be built after that slot is filled.
        logger = new Logger2(messages[0]);
    }

    /**
     * Stores the four collaborators without checking them; a null only fails later, when extract
     * uses it.
     */
    public SliceExtractor(DiskCache diskCache, Provider2<CacheResult> provider2, Provider2<AssetPackStateReceiver> provider3,
            ProgressTracker playCoreSplitInstallInfoProvider)
    {
        this.diskCache = diskCache;
        this.cacheResultProvider = provider2;
        this.grantDetailsProvider = provider3;
        this.remoteService = playCoreSplitInstallInfoProvider;
    }
    public final DiskCache diskCache;
    public final Provider2<CacheResult> cacheResultProvider;
    public final Provider2<AssetPackStateReceiver> grantDetailsProvider;
    public final ProgressTracker remoteService;
    /**
     * Reused for every read in extract, so concurrent extract calls on one instance would share
     * these bytes.
     */
    public final byte[] buffer = new byte[8192];
    public static final Logger2 logger;
    /**
     * Filled by position in the static initializer; extract picks each log text or format string
     * by index.
     */
    private static String[] strings;


    /**
     * IOExceptions from the read phase are wrapped in an SdkException that names the chunk, slice,
     * pack and session. Any other throwable is rethrown after the input stream is closed.
     */
    public final void extract(SliceRequest sliceInfo)
    {
        // The store is keyed by pack, version, tag and slice id, and it carries the checkpoint
        // from one chunk to the next.
        FileChunkStore chunkFileStore = new FileChunkStore(this.diskCache, sliceInfo.packName,
                sliceInfo.packVersion, sliceInfo.packVersionTag, sliceInfo.sliceId);
        File sliceDir = this.diskCache.getContentFile(sliceInfo.packName, sliceInfo.packVersion,
                sliceInfo.packVersionTag, sliceInfo.sliceId);
        if (!sliceDir.exists())
        {
            sliceDir.mkdirs();
        }
        try
        {
            InputStream inputStream = sliceInfo.inputStream;
            // Only format 1 adds a gzip layer with an 8192-byte buffer; any other value is read as
            // raw bytes.
            if (sliceInfo.compressionFormat == 1)
            {
                inputStream = new GZIPInputStream(inputStream, 8192);
            }
            try
            {
                // Stream the zip entries are read from; null when nothing is left to extract
                InputStream sliceStream = inputStream;
                // Chunk 0 skips the checkpoint and goes straight to zip parsing.
                if (sliceInfo.chunkNumber > 0)
                {
                    // Resume from the checkpoint left by the previous chunk
                    CacheItemInfo chunkFileInfo = chunkFileStore.readInfo();
                    // Every checkpoint save below records the current chunk number, so chunk 3
                    // requires a stored status of 2; on a mismatch, message 10 is formatted with
                    // both numbers.
                    if (chunkFileInfo.getStatus() != sliceInfo.chunkNumber - 1)
                    {
                        String errorMsg = String.format(strings[10], sliceInfo.chunkNumber,
                                chunkFileInfo.getStatus());
                        throw new SdkException(errorMsg, sliceInfo.sessionId);
                    }
                    // The stored version selects how to resume: 1 finishes a partly written file,
                    // 2 puts saved bytes in front of this chunk, and 3 copies raw bytes at an
                    // offset. Any other value throws.
                    int checkpointState = chunkFileInfo.getVersion();
                    if (checkpointState == 1)
                    {
                        // Continue writing a partially extracted file
                        logger.logInfo(strings[6],
                                new Object[]{chunkFileInfo.getKey()});
                        File fileWriteTo = new File(chunkFileInfo.getKey());
                        if (!fileWriteTo.exists())
                        {
                            throw new SdkException(strings[9],
                                    sliceInfo.sessionId);
                        }
                        // Opens the file in the mode from message 7 and seeks to the saved offset,
                        // so the new bytes continue the file where it stopped.
                        RandomAccessFile accessFile = new RandomAccessFile(fileWriteTo,
                                strings[7]);
                        accessFile.seek(chunkFileInfo.getOffset());
                        long bytesRemaining = chunkFileInfo.getSize();
                        int bytesIdeal;
                        int bytesRead;
                        while (true)
                        {
                            // Each read is capped at 8192 bytes. With 20000 bytes remaining, the
                            // loop asks for 8192, 8192, then 3616. A read of -1 becomes 0 and ends
                            // the loop.
                            bytesIdeal = (int) Math.min(bytesRemaining, 8192L);
                            bytesRead = Math.max(inputStream.read(this.buffer, 0, bytesIdeal), 0);
                            if (bytesRead > 0)
                            {
                                accessFile.write(this.buffer, 0, bytesRead);
                            }

                            bytesRemaining -= bytesRead;
                            if (bytesRemaining <= 0 || bytesRead <= 0)
                            {
                                break;
                            }
                        }
                        // The length is taken before closing, because it becomes the offset in any
                        // new checkpoint.
                        long fileLength = accessFile.length();
                        accessFile.close();

                        // The chunk ended before the file was complete
                        if (bytesRead != bytesIdeal)
                        {
                            logger.logInfo(strings[8]);
                            // A mismatch can only mean the stream ran dry: remaining reaches zero
                            // only when the last read filled the whole request. The same file is
                            // checkpointed again with the bytes still missing, and zip parsing is
                            // skipped. When the file completes, parsing goes on with the rest of
                            // this stream.
                            chunkFileStore.saveHeader(fileWriteTo.getCanonicalPath(), fileLength,
                                    bytesRemaining, sliceInfo.chunkNumber);
                            sliceStream = null;
                        }
                    }
                    else if (checkpointState == 2)
                    {
                        // Prepend the bytes saved from the previous chunk
                        logger.logInfo(strings[4]);
                        // In state 2, the bytes kept in the secondary file are read first and this
                        // chunk's bytes follow, so zip parsing sees them as one continuous stream.
                        File cachedSliceDir = this.diskCache.getSecondaryFile(sliceInfo.packName,
                                sliceInfo.packVersion, sliceInfo.packVersionTag, sliceInfo.sliceId);
                        if (!cachedSliceDir.exists())
                        {
                            throw new SdkException(strings[5],
                                    sliceInfo.sessionId);
                        }
                        InputStream cachedStream = new FileInputStream(cachedSliceDir);
                        sliceStream = new SequenceInputStream(cachedStream, inputStream);
                    }
                    else if (checkpointState == 3)
                    {
                        logger.logInfo(strings[1]);
                        // In state 3, the whole chunk is copied into the store at the saved
                        // offset. This is only valid for the last chunk; any other chunk throws
                        // after the copy.
                        chunkFileStore.copyStreamAt(inputStream, chunkFileInfo.getOffset());
                        if (!sliceInfo.isLastChunk())
                        {
                            throw new SdkException(strings[2],
                                    sliceInfo.sessionId);
                        }
                        sliceStream = null;
                    }
                    else
                    {
                        // Message 3 is formatted with the unrecognised state value.
                        Object[] failureObjects = {chunkFileInfo.getVersion()};
                        throw new SdkException(String.format(strings[3], failureObjects),
                                sliceInfo.sessionId);
                    }
                }
                if (sliceStream != null)
                {
                    ZipEntryInputStream zipStream = new ZipEntryInputStream(sliceStream);
                    File pathOfWhere = this.getSliceDirectory(sliceInfo);
                    FileEntry archiveEntry;
                    do
                    {
                        // A continue inside this do-while still runs the loop condition, so
                        // skipped entries also end the loop once the directory or the end of the
                        // stream is reached.
                        archiveEntry = zipStream.nextEntry();
                        // Entries flagged as compressed, and reads that hit the end of the stream,
                        // are not written to disk here; they are checkpointed after the loop.
                        if (archiveEntry.isCompressed() || zipStream.isReachedEnd())
                        {
                            continue;
                        }

                        // Encrypted or named entries are handed, with the remaining entry stream,
                        // to the store instead of being written under the slice directory.
                        if (archiveEntry.isEncrypted() || archiveEntry.isNamed())
                        {
                            chunkFileStore.writeFromStream(archiveEntry.getData(), zipStream);
                            continue;
                        }

                        // The entry's data is recorded in the store before its file is written, so
                        // the store's current position matches the file being extracted.
                        chunkFileStore.addChunk(archiveEntry.getData());

                        // A name that resolves outside the slice directory throws an IOException,
                        // which the outer catch turns into an SdkException.
                        File file = resolveEntryFile(pathOfWhere, archiveEntry.getName());
                        file.getParentFile().mkdirs();
                        FileOutputStream fileOutputStream = new FileOutputStream(file);

                        int bytesRead2;
                        // Copies until read returns 0 or -1, meaning this entry's bytes in this
                        // chunk are used up.
                        for (bytesRead2 = zipStream.read(this.buffer); bytesRead2 > 0;
                             bytesRead2 = zipStream.read(this.buffer))
                        {
                            fileOutputStream.write(this.buffer, 0, bytesRead2);
                        }

                        fileOutputStream.close();

                    }
                    while (!zipStream.isDirectoryReached() && !zipStream.isReachedEnd());

                    // If the stream ended in the middle of an entry, the entry data and whatever
                    // is left of the source stream go to the store, so the next chunk can prepend
                    // them.
                    if (zipStream.isReachedEnd())
                    {
                        logger.logInfo(strings[11]);
                        chunkFileStore.writeFromStream(archiveEntry.getData(), sliceStream);
                    }
                    // Save where extraction stopped so the next chunk can resume
                    if (!sliceInfo.isLastChunk())
                    {
                        // Three kinds of checkpoint are possible: a compressed entry saves its
                        // block, a stream that hit its end saves a length, and anything else saves
                        // a header for a partly written file.
                        if (archiveEntry.isCompressed())
                        {
                            logger.logInfo(strings[12]);
                            chunkFileStore.saveBlock(archiveEntry.getData(), sliceInfo.chunkNumber);
                        }
                        else if (zipStream.isReachedEnd())
                        {
                            logger.logInfo(strings[13]);
                            chunkFileStore.saveLength(sliceInfo.chunkNumber);
                        }
                        else
                        {
                            File destinationFile;
                            long fileSize;
                            // For kind 0, the file on disk must hold exactly the bytes read so
                            // far. For example, a size of 50000 with 12000 still unread means the
                            // file must be 38000 bytes long, or the call throws.
                            if (archiveEntry.getKind() == 0)
                            {
                                logger.logInfo(strings[14]);
                                File extractionDir = this.getSliceDirectory(sliceInfo);
                                destinationFile = resolveEntryFile(extractionDir, archiveEntry.getName());
                                fileSize = archiveEntry.getSize() - zipStream.getRemaining();
                                if (destinationFile.length() != fileSize)
                                {
                                    throw new SdkException(strings[15]);
                                }
                            }
                            else
                            {
                                // For other kinds, the file being written is the store's current
                                // file, and its current length is used as the offset.
                                logger.logInfo(strings[16]);
                                destinationFile = chunkFileStore.currentFile();
                                fileSize = destinationFile.length();
                            }
                            // The header records the path, the bytes already written and the bytes
                            // still to come, which is what state 1 reads on the next chunk.
                            chunkFileStore.saveHeader(destinationFile.getCanonicalPath(), fileSize,
                                    zipStream.getRemaining(), sliceInfo.chunkNumber);
                        }
                    }
                }
            }
            catch (Throwable inputStreamHandlerEx)
            {
                try
                {
                    // The stream is closed before rethrowing. A failure to close is attached as
                    // suppressed, so the original exception is the one reported.
                    inputStream.close();
                }
                catch (Throwable inputStreamCloseEx)
                {
                    SuppressionStrategies.addSuppressed(inputStreamHandlerEx, inputStreamCloseEx);
                }
                throw inputStreamHandlerEx;
            }
            // This closes the gzip wrapper when one was added; the original stream is closed again
            // further down.
            inputStream.close();
        }
        catch (IOException extractEx)
        {
            // The log line carries only the message, while the thrown SdkException keeps the
            // IOException as its cause.
            logger.logError(strings[21], extractEx.getMessage());
            throw new SdkException(String.format(strings[22],
                    sliceInfo.chunkNumber, sliceInfo.sliceId, sliceInfo.packName, sliceInfo.sessionId), extractEx,
                    sliceInfo.sessionId);
        }

        if (sliceInfo.isLastChunk())
        {
            try
            {
                // The last chunk records its own number as the final status, since no checkpoint
                // header was written for it.
                chunkFileStore.saveStatus(sliceInfo.chunkNumber);
            }
            catch (IOException cleanupEx)
            {
                logger.logError(strings[17], cleanupEx.getMessage());
                throw new SdkException(strings[18], cleanupEx,
                        sliceInfo.sessionId);
            }
        }
        logger.logDebug(strings[19],
                sliceInfo.chunkNumber, sliceInfo.sliceId, sliceInfo.packName, sliceInfo.sessionId);
        // Runs for every chunk that got this far, with the session, pack, slice and chunk number.
        this.cacheResultProvider.get().startTransfer(sliceInfo.sessionId,
                sliceInfo.packName,
                sliceInfo.sliceId,
                sliceInfo.chunkNumber);
        try
        {
            // The data is already handled, so a failure to close here is only logged as a warning
            // with the chunk, slice and pack.
            sliceInfo.inputStream.close();
        }
        catch (IOException closeEx)
        {
            logger.logWarning(strings[20],
                    sliceInfo.chunkNumber, sliceInfo.sliceId, sliceInfo.packName);
        }
        // Only when status is 3 are listeners notified. They receive the result of
        // AssetPackState.b, given the pack name, 3, 0, the total bytes twice, the ratio from
        // remoteService and 1.
        if (sliceInfo.status == 3)
        {
            this.grantDetailsProvider.get()
                    .notifyListeners(AssetPackState.b(sliceInfo.packName,
                            3,
                            0,
                            sliceInfo.totalBytes,
                            sliceInfo.totalBytes,
                            this.remoteService.updateRatio(sliceInfo.packName, sliceInfo), 1));
        }
    }

    /**
     * Both paths are made canonical, so ".." parts and links are resolved before the check. Adding
     * the separator means base /a/b rejects /a/bc/x, and a name that resolves to the base
     * directory itself is rejected too.
     */
    private static File resolveEntryFile(File baseDir, String entryName) throws IOException
    {
        File file = new File(baseDir, entryName);
        String basePath = baseDir.getCanonicalPath();
        if (!file.getCanonicalPath().startsWith(basePath + File.separator))
        {
            throw new IOException("Entry is outside of the target directory: " + entryName);
        }
        return file;
    }

    /**
     * Returns the linked directory for this pack, version, tag and slice, creating it when
     * missing; extract resolves every entry name against it.
     */
    public final File getSliceDirectory(SliceRequest sliceInfo)
    {
        File sliceDir = this.diskCache.getLinkedFile(sliceInfo.packName, sliceInfo.packVersion,
                sliceInfo.packVersionTag, sliceInfo.sliceId);
        if (!sliceDir.exists())
        {
            sliceDir.mkdirs();
        }
        return sliceDir;
    }
}
