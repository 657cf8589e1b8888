/*
 * A contract with two interchangeable implementations. Chunk reads and the download start return
 * Tasks. The notices and pack removal return nothing, so their callers get no outcome back.
 */
package app.oblanex.session;

import android.os.ParcelFileDescriptor;

import java.util.List;
import java.util.Map;

import app.tasks2.Task;

/**
 * The store's asset-pack service as the layer calls it. AssetPackServiceClient reaches the store;
 * ShareTransferService serves the packs of a local folder instead.
 */
public interface CacheResult {
    /** Tells the store that one chunk of a slice has been extracted. */
    void startTransfer(int sessionId, String packName, String sliceId, int chunkNumber);

    /** Tells the store that a pack has been finalized. */
    void cancelTransfer(int sessionId, String packName);

    /**
     * Returns a Task that gives a descriptor for one chunk. The chunk is named by session, pack,
     * slice and chunk number, the same keys as startTransfer.
     */
    Task<ParcelFileDescriptor> getChunkDescriptor(int sessionId, String packName, String sliceId, int chunkNumber);

    /** Sends the installed pack versions; the task gives the names of the packs still in delivery. */
    Task<List<String>> startDownloads(Map<String, Long> packVersions);

    void removePacks(List<String> packNames);

    /** Tells the store that a session failed. */
    void deleteSession(int sessionId);

    /** Keeps the store's connection alive after a state change. */
    void shutdown();
}
