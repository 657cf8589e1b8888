/*
 * Moves a pack's directories, as given by getMetaDir and getContentDir, to their final locations,
 * then schedules cache cleanup and notifies other components. finalizePack gets every path from
 * DiskCache using the same message, errorCode and elapsedMillis triple, so all paths refer to one
 * pack entry. A missing source directory or a failed rename throws SdkException with the pack's
 * code, and no notification is sent. Once both moves succeed, it queues either a per-pack prune or
 * a full cache clean depending on FlagCache, then calls packService.f, resets the ProgressTracker
 * and cancels the transfer.
 */
package app.oblanex.session;

import c.g.a.e.a.b.a1;
import java.io.File;
import java.util.concurrent.Executor;

import app.strings.StringDecoder;

import app.cache.FlagCache;
import app.integrity.util.Provider2;

public final class PackFinalizer {

    /**
     * By use, index 3 is a format string that takes the pack message, 1 and 2 are fixed error
     * messages, and 0 is the name of a file deleted from the data directory.
     */
    private static final String[] strings;

    // Decodes the obfuscated string constants used by this class.
    static {
        String[] encoded = {"ScKit-559b92696c6593c79baf9c2f4118844f",
                "ScKit-fb95924be0574b8261d6d6a0eb48d55ffb661c98180bfdbc6aed994f696a4fda1e0a40aa15f497741fb79942efb3e138",
                "ScKit-7c3d2f8a25053d223bf55bc172a18dcb09b589a548f42f3deaf5aaa047f5835808ab3e8c6a15fa719592277917322a0b7cf41b734b71cc317c3a369c286f74df",
                "ScKit-8520db12dda701c3d2224264628f2739c481199919a99b6bd6ca517cf9467b3cc0a4e55fc3c2d8e5c801b1719f0b7d90"};
        String[] strArr = new String[4];
        strArr[2] = StringDecoder.decode(encoded[2]);
        strArr[0] = StringDecoder.decode(encoded[0]);
        strArr[1] = StringDecoder.decode(encoded[1]);
        strArr[3] = StringDecoder.decode(encoded[3]);
        strings = strArr;
    }

    /**
     * Supplies every directory path; each lookup uses the same three PackErrorDetails fields.
     */
    public final DiskCache manager;

    public final Provider2<CacheResult> listenerProvider;

    public final a1 packService;

    public final Provider2<Executor> executorProvider;

    public final ProgressTracker stateHelper;

    /**
     * When enabled, finishing a pack prunes only that pack's entries; otherwise the whole cache is
     * cleaned.
     */
    public final FlagCache condition;

    public PackFinalizer(DiskCache manager, Provider2<CacheResult> listenerProvider,
        a1 packService, Provider2<Executor> executorProvider,
        ProgressTracker stateHelper, FlagCache condition) {
        this.manager = manager;
        this.listenerProvider = listenerProvider;
        this.packService = packService;
        this.executorProvider = executorProvider;
        this.stateHelper = stateHelper;
        this.condition = condition;
    }

    public void finalizePack(PackErrorDetails packErrorDetails) {
        File metaDir = manager.getMetaDir(packErrorDetails.message, packErrorDetails.errorCode, packErrorDetails.elapsedMillis);
        File contentDir = manager.getContentDir(packErrorDetails.message, packErrorDetails.errorCode, packErrorDetails.elapsedMillis);
        
        // Both source directories must exist before anything moves. If either is missing, nothing
        // on disk changes and the exception carries the pack's code.
        if (!metaDir.exists() || !contentDir.exists()) {
            Object[] objs = {packErrorDetails.message};
            String tmp = String.format(strings[3].toString(), objs);
            throw new SdkException(tmp, packErrorDetails.code);
        }
        
        File dataDir = manager.getDataDir(packErrorDetails.message, packErrorDetails.errorCode, packErrorDetails.elapsedMillis);
        // The data directory is created before the metadata directory is renamed to it; if the
        // rename returns false, the strings[2] error is thrown and the content directory stays
        // where it was.
        dataDir.mkdirs();
        
        if (!metaDir.renameTo(dataDir)) {
            String tmp = strings[2].toString();
            throw new SdkException(tmp, packErrorDetails.code);
        }
        
        // Looks up the data directory again with the same arguments and deletes the fixed-name
        // file there; the result of delete is ignored, so a file that is already absent causes no
        // error.
        File dataDirForFile = manager.getDataDir(packErrorDetails.message, packErrorDetails.errorCode, packErrorDetails.elapsedMillis);
        File removeFile = new File(dataDirForFile, strings[0].toString());
        removeFile.delete();
        
        File contentDirForFile = manager.getEntryContentDir(packErrorDetails.message, packErrorDetails.errorCode, packErrorDetails.elapsedMillis);
        contentDirForFile.mkdirs();
        
        // A failure here throws after the metadata move has already happened, so the metadata
        // stays in the data directory while the content stays at its source path.
        if (!contentDir.renameTo(contentDirForFile)) {
            String tmp = strings[1].toString();
            throw new SdkException(tmp, packErrorDetails.code);
        }
        
        if (condition.isEnabled()) {
            executorProvider.get().execute(new FinalizePackRunnable(this, packErrorDetails));
        } else {
            executorProvider.get().execute(ManagerRunnable.create(manager));
        }
        
        // Runs only after both moves succeed and cleanup is queued: packService.f gets the same
        // triple, the tracker is reset for the message, and the transfer is cancelled by code and
        // message.
        packService.f(
                packErrorDetails.message,
                packErrorDetails.errorCode,
                packErrorDetails.elapsedMillis);
        stateHelper.reset(
                packErrorDetails.message);
        (listenerProvider.get()).cancelTransfer(packErrorDetails.code, packErrorDetails.message);
    }

    /**
     * Runs later on the executor through FinalizePackRunnable and prunes entries for the same
     * triple that finalizePack moved.
     */
    public void cleanupPack(PackErrorDetails packErrorDetails) {
        manager.pruneEntries(packErrorDetails.message, packErrorDetails.errorCode, packErrorDetails.elapsedMillis);
    }
}
