/*
 * Serves files from one cache directory, grouped by a slice id, to callers of the CacheResult
 * interface. getChunkDescriptor finds the slice's files through findFilesByHash and returns one of
 * them opened read-only inside an already completed Task. notifyStatus and broadcastFiles describe
 * all of a slice's files in a Bundle (names, sizes, checksums, scaled byte totals and the version
 * code), wrap it in an Intent and post it to the main thread. The other interface methods only
 * log, apart from cancelTransfer, which hands work to an executor. All text and Bundle keys come
 * from the static messages table, which the static initializer fills before any method can run.
 */
package app.oblanex.session;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Array;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import app.cache.CacheException;
import app.integrity.util.Joiner;
import app.integrity.util.Logger2;
import app.integrity.util.Provider2;
import app.integrity.util.ServiceUtils;
import app.tasks2.Task;
import app.tasks2.TaskCompletionSource;
import app.tasks2.Tasks;

import app.strings.StringDecoder;

public final class ShareTransferService implements CacheResult {
    public static final Logger2 logger;
    public final String cacheDirPath;
    public final Context context;
    public final AssetPackStateReceiver intentLauncher;
    public final VersionCodeProvider idGenerator;
    public final Provider2<Executor> executorProvider;
    public final ProgressTracker dataSource;
    /**
     * Bound to the main looper, so every Runnable posted here runs on the main thread, whatever
     * thread called broadcastFiles.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final AtomicInteger sessionCounter;
    /**
     * Holds 32 entries, and the static block assigns every index from 0 to 31. Every log text,
     * error format and Bundle key below is read from here by its index.
     */
    private static String[] messages;

    /**
     * Only the absolute path string is kept, so findFilesByHash builds a fresh File from it and
     * checks the directory again on each call.
     */
    public ShareTransferService(File cacheDir, AssetPackStateReceiver intentLauncher, ProgressTracker dataSource, Context context, VersionCodeProvider idGenerator, Provider2<Executor> executorProvider) {
        this.cacheDirPath = cacheDir.getAbsolutePath();
        this.intentLauncher = intentLauncher;
        this.dataSource = dataSource;
        this.context = context;
        this.idGenerator = idGenerator;
        this.executorProvider = executorProvider;
    }

    @Override
    public final void startTransfer(int logessionId, String sliceId, String fileName, int transferMode) {
        // Does nothing beyond writing one log line. None of the arguments is used.
        ShareTransferService.logger.logInfo(Array.get(ShareTransferService.messages, 3).toString(), new Object[0]);
    }

    @Override
    public final void cancelTransfer(final int sessionId, final String sliceId) {
        ShareTransferService.logger.logInfo(Array.get(ShareTransferService.messages, 4).toString(), new Object[0]);
        // executorProvider.get() is called on every cancel, and the PackLocationTask runs on
        // whatever executor it returns, not on the caller's thread.
        executorProvider.get().execute(new PackLocationTask(this, sessionId, sliceId));
    }

    @Override
    public final Task<ParcelFileDescriptor> getChunkDescriptor(final int sessionId, final String sliceId, final String fileName, final int transferMode) {
        // The same log text is shared by both catch branches, so both failure kinds log under one
        // message.
        final String errorMessage = Array.get(ShareTransferService.messages, 5).toString();
        ShareTransferService.logger.logInfo(Array.get(ShareTransferService.messages, 6).toString(), new Object[]{sessionId, sliceId, fileName, transferMode});
        // The source is always completed before the method returns, with either a descriptor or an
        // exception. Callers therefore see failures only through the Task and never as a thrown
        // CacheException.
        final TaskCompletionSource<ParcelFileDescriptor> taskCompletionSource = new TaskCompletionSource<ParcelFileDescriptor>();
        try {
            final File[] findFilesByHash = this.findFilesByHash(sliceId);
            for (int length = findFilesByHash.length, i = 0; i < length; ++i) {
                final File file = findFilesByHash[i];
                // The first listed file whose base name equals fileName wins. Any later file with
                // the same base name is never opened.
                if (ServiceUtils.toBaseName(file).equals(fileName)) {
                    // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY
                    taskCompletionSource.setResult(ParcelFileDescriptor.open(file, 268435456));
                    return taskCompletionSource.getTask();
                }
            }
            // Reached when no listed file matches fileName. The throw is caught by the
            // CacheException branch below, which stores it as the Task's failure.
            throw new CacheException(String.format(Array.get(ShareTransferService.messages, 7).toString(), new Object[]{fileName}));
        }
        catch (FileNotFoundException ex2) {
            ShareTransferService.logger.logThrowable(ex2, errorMessage);
            // Wrapping keeps the original exception as the cause, so callers see one exception
            // type with the file error inside it.
            taskCompletionSource.setException(new CacheException(Array.get(ShareTransferService.messages, 8).toString(), ex2));
            return taskCompletionSource.getTask();
        }
        catch (CacheException ex) {
            ShareTransferService.logger.logThrowable(ex, errorMessage);
            taskCompletionSource.setException(ex);
            return taskCompletionSource.getTask();
        }
    }

    @Override
    public final Task<List<String>> startDownloads(final Map<String, Long> map) {
        ShareTransferService.logger.logInfo(Array.get(ShareTransferService.messages, 9).toString(), new Object[0]);
        // Returns an already finished Task holding a new empty list, whatever the map contains.
        return Tasks.forResult(new ArrayList<>());
    }

    @Override
    public final void removePacks(final List<String> list) {
        ShareTransferService.logger.logInfo(Array.get(ShareTransferService.messages, 10).toString(), new Object[] { list });
    }

    @Override
    public final void deleteSession(final int sessionId) {
        ShareTransferService.logger.logInfo(Array.get(ShareTransferService.messages, 11).toString(), new Object[0]);
    }

    public final void sendIntent(final Intent intent) {
        // Passes the stored context along with the Intent. ExtractionIntentTask is handed this
        // service when broadcastFiles posts.
        this.intentLauncher.onIntentReceived(this.context, intent);
    }

    /**
     * Always uses mode 4, so the scaled total equals the full byte total. theValue is stored in
     * the Bundle under key 19. A CacheException is only logged as a warning and is not passed to
     * the caller.
     */
    public final void notifyStatus(final int theValue, final String s) {
        try {
            this.broadcastFiles(theValue, s, 4);
        }
        catch (CacheException ex) {
            ShareTransferService.logger.logWarning(Array.get(ShareTransferService.messages, 12).toString(), new Object[] { ex });
        }
    }

    @Override
    public final void shutdown() {
        ShareTransferService.logger.logInfo(Array.get(ShareTransferService.messages, 13).toString(), new Object[0]);
    }

    /**
     * Checks four things in order, each with its own error message. The path must be a directory.
     * listFiles must not return null, which it does on an I/O error. The filter must match at
     * least one file. At least one match must have a base name equal to s itself. On success the
     * whole filtered array is returned, not just the entry named s.
     */
    public final File[] findFilesByHash(final String s) throws CacheException {
        final String s2 = this.cacheDirPath;
        final File file = new File(s2);
        if (!file.isDirectory()) {
            throw new CacheException(String.format(Array.get(ShareTransferService.messages, 17).toString(), new Object[] { file }));
        }
        final File[] listFiles = file.listFiles(new PackFileFilter(s));
        if (listFiles == null) {
            throw new CacheException(String.format(Array.get(ShareTransferService.messages, 16).toString(), new Object[] { s }));
        }
        final int length = listFiles.length;
        if (length == 0) {
            throw new CacheException(String.format(Array.get(ShareTransferService.messages, 15).toString(), new Object[] { s }));
        }
        for (int i = 0; i < length; ++i) {
            if (ServiceUtils.toBaseName(listFiles[i]).equals(s)) {
                return listFiles;
            }
        }
        throw new CacheException(String.format(Array.get(ShareTransferService.messages, 14).toString(), new Object[] { s }));
    }

    public final void broadcastFiles(final int n, final String s, final int n2) throws CacheException {
        // The Bundle holds one set of per-file entries and one set of per-slice entries, all keyed
        // by a message prefix joined with s, and with the base name for per-file entries.
        final Bundle bundle = new Bundle();
        final int n3 = this.idGenerator.getVersionCode();
        bundle.putInt(Array.get(ShareTransferService.messages, 18).toString(), n3);
        bundle.putInt(Array.get(ShareTransferService.messages, 19).toString(), n);
        final File[] findFilesByHash = this.findFilesByHash(s);
        // Running total of all file sizes. For example, files of 100 and 300 bytes give 400.
        long n4 = 0L;
        final ArrayList<String> list = new ArrayList<String>();
        for (final File file : findFilesByHash) {
            n4 += file.length();
            final ArrayList<Intent> list2 = new ArrayList<Intent>();
            Intent data = null;
            // Only mode 3 gets a real Intent. For any other mode the list still holds exactly one
            // element, a null.
            if (n2 == 3) {
                data = new Intent().setData(Uri.EMPTY);
            }
            list2.add(data);
            final String baseName = ServiceUtils.toBaseName(file);
            bundle.putParcelableArrayList(Joiner.joinTriple(Array.get(ShareTransferService.messages, 20).toString(), s, baseName), list2);
            // checksumOf may throw. The whole broadcast then stops before anything is posted, so
            // there are no partial notifications.
            bundle.putString(Joiner.joinTriple(Array.get(ShareTransferService.messages, 21).toString(), s, baseName), checksumOf(file));
            bundle.putLong(Joiner.joinTriple(Array.get(ShareTransferService.messages, 22).toString(), s, baseName), file.length());
            list.add(baseName);
        }
        bundle.putStringArrayList(Joiner.joinPair(Array.get(ShareTransferService.messages, 23).toString(), s), list);
        bundle.putLong(Joiner.joinPair(Array.get(ShareTransferService.messages, 24).toString(), s), this.idGenerator.getVersionCode());
        bundle.putInt(Joiner.joinPair(Array.get(ShareTransferService.messages, 25).toString(), s), n2);
        // This per-slice entry is always 0.
        bundle.putInt(Joiner.joinPair(Array.get(ShareTransferService.messages, 26).toString(), s), 0);
        final String string = Array.get(ShareTransferService.messages, 27).toString();
        // With the example total of 400, mode 2 stores 200, modes 3 and 4 store 400, and any other
        // mode stores 0.
        final long scaleBytes = scaleBytes(n2, n4);
        bundle.putLong(Joiner.joinPair(string, s), scaleBytes);
        final String string2 = Array.get(ShareTransferService.messages, 28).toString();
        final long scaleBytes2 = n4;
        bundle.putLong(Joiner.joinPair(string2, s), scaleBytes2);
        // The slice list here always has exactly one entry, s.
        bundle.putStringArrayList(Array.get(ShareTransferService.messages, 29).toString(), new ArrayList<String>(Arrays.asList(s)));
        // The scaled and full totals are written a second time under the bare keys, without the
        // slice suffix.
        bundle.putLong(string, scaleBytes(n2, n4));
        bundle.putLong(string2, n4);
        // The Bundle travels as a single extra on an Intent whose action is message 30.
        final Intent intent = new Intent(Array.get(ShareTransferService.messages, 30).toString()).putExtra(Array.get(ShareTransferService.messages, 31).toString(), bundle);
        // File reading and hashing happen on the caller's thread. Only delivery through
        // ExtractionIntentTask is moved to the main thread, and it runs after this method has
        // returned.
        this.mainHandler.post(new ExtractionIntentTask(this, intent));
    }

    // Mode 2 counts half of the bytes, modes 3 and 4 count all of them, any other mode none.
    public static long scaleBytes(final int n, final long theValue) {
        // The division truncates. For example, mode 2 with 401 bytes returns 200.
        if (n != 2) {
            if (n == 3 || n == 4) {
                return theValue;
            }
            return 0L;
        }
        else {
            return theValue / 2L;
        }
    }

    public static String checksumOf(final File file) throws CacheException {
        try {
            // Passes a single-element list, so the result is the digest of this one file only.
            return FileDigest.digestFiles(Arrays.asList(file));
        }
        catch (NoSuchAlgorithmException ex) {
            // The digest algorithm is missing. This uses the unformatted message 2, with the
            // original exception as the cause.
            throw new CacheException(Array.get(ShareTransferService.messages, 2).toString(), ex);
        }
        catch (IOException ex2) {
            // A read failure. Message 1 is formatted with the file, and the IOException becomes
            // the cause.
            throw new CacheException(String.format(Array.get(ShareTransferService.messages, 1).toString(), new Object[] { file }), ex2);
        }
    }

    static {
        // Each of the 32 slots is assigned exactly once, in no particular order.
        // Array.get(...).toString() elsewhere relies on no slot being left null.
        final String[] messages2 = new String[32];
        messages2[8] = StringDecoder.decode("ScKit-92b1388360ed2b31be53a5d1450269dbcd0e21484938416f46318cb9b1e8b400");
        messages2[3] = StringDecoder.decode("ScKit-9ed5e8481a450f14ab75701feae2c68ee0f1276e16204b08e11b8f49cd8dca47");
        messages2[15] = StringDecoder.decode("ScKit-b1c648bc0e91b5dd3d39be88b60f9d9f664a66f12e416a988f8f6e1d66ce63c17cf41b734b71cc317c3a369c286f74df");
        messages2[14] = StringDecoder.decode("ScKit-ca3c17b5e3dde67c2c58c421a59fa8263ef45e15451c76e29f13b5e3e62c24e29f137823209bdfcd352dbe8ba8c2b71d");
        messages2[25] = StringDecoder.decode("ScKit-8f2965360f1baed473f9171d106c013d");
        messages2[2] = StringDecoder.decode("ScKit-da1a789725185231e3dffe293bbbef129e43fda1dac458fff6f564e475863099");
        messages2[19] = StringDecoder.decode("ScKit-53c3870475ce661351f9bb915fbee7ef");
        messages2[17] = StringDecoder.decode("ScKit-11360a15a36185637b564f2bc019d9518615bfbadfc05032161bb73617051bbe3a66615a5f576643a3cc3eb4252b5a2a");
        messages2[5] = StringDecoder.decode("ScKit-0f1a77b18a6e1310c9e9d79c20b230b4696f641569fa13393e72280004d6d625");
        messages2[9] = StringDecoder.decode("ScKit-6ddecffd7532d56b4c3f5121cc7a026d");
        messages2[23] = StringDecoder.decode("ScKit-fd7543771e6f1e6ab55106d9ce0a676b");
        messages2[7] = StringDecoder.decode("ScKit-233e198370c3a194a22a3fc78912c7b235609ca0daf32c08e3da603be3d317283a66615a5f576643a3cc3eb4252b5a2a");
        messages2[27] = StringDecoder.decode("ScKit-11289e825f7e9a54f5a3ab0343eebe267cf41b734b71cc317c3a369c286f74df");
        messages2[6] = StringDecoder.decode("ScKit-0f1a77b18a6e1310c9e9d79c20b230b440725d60c4502520a8ee1dbd6f3e6dbaa08b7c7a8f356ef1f1bb7ba86c37c647");
        messages2[12] = StringDecoder.decode("ScKit-e3bb946da3fdf705dacffb24d9452773094023afe97410e6bfea50f3661c5ccd");
        messages2[31] = StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f044fe4302f63f747e91040a69f498823f62fb9fbb971f05b654b506915cc30b98522625d2c503d2f2cd51c255c76e5d58d1f16fb0cbeb136b3d6d9dc89f9be4a");
        messages2[30] = StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f044fe4302f63f747e91040a69f498823f62fb9fbb971f05b654b506915cc30b9bb34fff4572f8d9729176c4da5670ef63650abb76664d5647c489e63f6920b4f");
        messages2[18] = StringDecoder.decode("ScKit-c81776b7c7c7a47ba72158236bd2ff2c7cf41b734b71cc317c3a369c286f74df");
        messages2[26] = StringDecoder.decode("ScKit-2a66dd453a0488dc7e50e2e2af0699f5");
        messages2[24] = StringDecoder.decode("ScKit-6b54b50a727cbd76b02ec7d44235d2f7");
        messages2[4] = StringDecoder.decode("ScKit-e3bb946da3fdf705dacffb24d94527731087069557612c69524764607ac38867");
        messages2[20] = StringDecoder.decode("ScKit-cca23725aec136d38cc1c22b989d156e");
        messages2[28] = StringDecoder.decode("ScKit-c9befd5f983c9123496476c3e2ed063974d90f1659612086e145d584c8f096d3");
        messages2[10] = StringDecoder.decode("ScKit-2102f85a1b66fe9d48ec804865f859b655ab2b7040d2d192a65c59d7849c1c34");
        messages2[21] = StringDecoder.decode("ScKit-574cf932b97205371ce490a5cc632b7db0848ff15c430926792af75c9b32bd1c");
        messages2[29] = StringDecoder.decode("ScKit-d0671dd08f08e6540fe447ef99d672b8");
        messages2[0] = StringDecoder.decode("ScKit-d215e3c300e4410529df20fae9caf98412fc543cdab89fc68d30687a52c2116f");
        messages2[16] = StringDecoder.decode("ScKit-ddcfa1e5ebd360e121363ac0aad4188300bab8a31d94abc73c303d12bbb72973c79cd6664c79f8622841b987003913a1");
        messages2[1] = StringDecoder.decode("ScKit-af15a2c4c3fba96c4b1bc9840723cfc227b5da3e2c390e3c720a42906dff5a38");
        messages2[22] = StringDecoder.decode("ScKit-271e3bd66f9568c662302ebd6c39d65dd5b2a65a40515eb4ab9c403335ca1b69");
        messages2[13] = StringDecoder.decode("ScKit-ec6f18d968efecb8d708610da6ac6ae3");
        messages2[11] = StringDecoder.decode("ScKit-4ea4b1c24fab55dfc917e88efbb8f225fb6fa86f70820ddf11e6c0d94a278707");
        ShareTransferService.messages = messages2;
        // The logger is built from entry 0 only after the array is stored, so logging from any
        // method always finds its texts.
        logger = new Logger2(messages2[0]);
        // The shared counter starts at 1 for the whole process, not per instance.
        sessionCounter = new AtomicInteger(1);
    }
}
