/*
 * Turns asset pack operations into requests on a bound service. Each request method wraps its
 * arguments in a task object, enqueues it on primaryConnection, and either returns the
 * TaskCompletionSource's task or returns nothing. shutdown is the one method that uses
 * fallbackConnection, and the finalized flag makes that call happen at most once per instance. The
 * static helpers build the Bundle payloads from string keys in the decoded table, and the static
 * initializer must fill that table before logger and serviceIntent are created.
 */
package app.oblanex.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.integrity.util.IRemoteService;
import app.integrity.util.Logger2;
import app.integrity.util.ServiceConnector;
import app.strings.StringDecoder;
import app.util.misc.AppUtils;
import app.integrity.util.o_2;
import app.tasks2.Task;
import app.tasks2.TaskCompletionSource;
import app.tasks2.Tasks;

/**
 * Forwards asset pack requests to a bound remote service through two ServiceConnector queues, each
 * request with its own TaskCompletionSource completion source. If o_2.a(context) was false at construction, both
 * connections stay null and every method takes its null branch.
 */
public final class AssetPackServiceClient implements CacheResult {
    /**
     * String table built in the static block; indexes serve as Bundle keys, log messages,
     * connector names and intent parts. The slots are assigned in scrambled order, but every one
     * of the 28 is written before the array is published here.
     */
    private static String[] decoded;
    /**
     * Shared by all instances and exposed through getLogger.
     */
    public static final Logger2 logger;
    /**
     * Service intent with action decoded[1], restricted to package decoded[2]; both connectors
     * bind with it.
     */
    public static final Intent serviceIntent;
    /**
     * Starts false and is flipped once by shutdown's compareAndSet, so later shutdown calls
     * enqueue nothing.
     */
    public final AtomicBoolean finalized;
    public final String packageName;
    /**
     * Handed to AssetPackStates.fromBundle when extractPackStates parses state bundles.
     */
    public final app.oblanex.session.ProgressTracker callback;
    /**
     * Receives every request except shutdown; it stays null when o_2.a(context) was false.
     */
    public ServiceConnector<IRemoteService> primaryConnection;
    public ServiceConnector<IRemoteService> fallbackConnection;

    @Override
    public final void startTransfer(int sessionId, String moduleName, String relativePath, int partIndex) {
        if (this.primaryConnection == null) {
            // When unbound this throws, while getChunkDescriptor and startDownloads return a
            // failed task and removePacks just returns.
            throw new SdkException(decoded[19].toString(), sessionId);
        } else {
            logger.logInfo(decoded[18].toString());
            // The task from this source is not returned, so the caller gets no result back from
            // startTransfer.
            TaskCompletionSource tcs = new TaskCompletionSource();
            this.primaryConnection.enqueue(new RemoteCallTask(this, tcs, sessionId, moduleName, relativePath, partIndex, tcs));
        }
    }

    @Override
    public final void cancelTransfer(int sessionId, String relativePath) {
        this.cancelPackWithCode(sessionId, relativePath, 10);
    }

    @Override
    public final Task<ParcelFileDescriptor> getChunkDescriptor(int packId, String name, String language, int chunkIndex) {
        if (this.primaryConnection == null) {
            return createFailedTask();
        } else {
            this.logger.logInfo(decoded[20].toString(), name, language, chunkIndex, packId);
            TaskCompletionSource tcs = new TaskCompletionSource();
            this.primaryConnection.enqueue(new ExtractSessionTask(this, tcs, packId, name, language, chunkIndex, tcs));
            return tcs.getTask();
        }
    }

    @Override
    public final Task<List<String>> startDownloads(Map<String, Long> params) {
        if (this.primaryConnection == null) {
            return createFailedTask();
        } else {
            this.logger.logInfo(decoded[21].toString());
            TaskCompletionSource tcs = new TaskCompletionSource();
            this.primaryConnection.enqueue(new RemoteCallTask2(this, tcs, params, tcs));
            return tcs.getTask();
        }
    }

    @Override
    public final void removePacks(List<String> params) {
        // Unlike the other request methods, an unbound client ignores this call with no exception
        // and no task.
        if (this.primaryConnection == null) {
            return;
        } else {
            this.logger.logInfo(decoded[22].toString(), params);
            TaskCompletionSource tcs = new TaskCompletionSource();
            this.primaryConnection.enqueue(new RemoteListTask(this, tcs, params, tcs));
            return;
        }
    }

    @Override
    public final void deleteSession(int sessionId) {
        if (this.primaryConnection == null) {
            throw new SdkException(decoded[19].toString(), sessionId);
        } else {
            this.logger.logInfo(decoded[23].toString());
            TaskCompletionSource tcs = new TaskCompletionSource();
            this.primaryConnection.enqueue(new SyncPackTask(this, tcs, sessionId, tcs));
        }
    }

    @Override
    public final void shutdown() {
        // Locking on this makes the null check, the flag flip and the enqueue one step when calls
        // race.
        synchronized (this) {
            if (this.fallbackConnection != null) {
                logger.logInfo(decoded[25].toString());
                // Only the first successful call gets past here; each later one logs decoded[26]
                // and returns.
                if (!this.finalized.compareAndSet(false, true)) {
                    logger.logInfo(decoded[26].toString());
                    return;
                }
                TaskCompletionSource tcs = new TaskCompletionSource();
                this.fallbackConnection.enqueue(new PlayPauseClickListener(this, tcs, tcs));
            } else {
                // With no fallback connection, the flag is left unchanged, so nothing is recorded
                // as finalized.
                logger.logWarning(decoded[24].toString());
            }
        }
    }

    /**
     * Shared by cancelTransfer (code 10) and forwardCancel, which passes any code
     * through.
     */
    public final void cancelPackWithCode(int sessionId, String moduleName, int resultCode) {
        if (this.primaryConnection == null) {
            throw new SdkException(decoded[19].toString(), sessionId);
        } else {
            this.logger.logInfo(decoded[27].toString());
            TaskCompletionSource tcs = new TaskCompletionSource();
            this.primaryConnection.enqueue(new ExtractPackTask(this, tcs, sessionId, moduleName, tcs, resultCode));
        }
    }

    /**
     * Static accessors read the instance fields directly, with no locking; the connection getters
     * can return null on an unbound client.
     */
    public static AtomicBoolean getFinalizedFlag(AssetPackServiceClient client) {
        return client.finalized;
    }

    public static String getPackageName(AssetPackServiceClient client) {
        return client.packageName;
    }

    public static ServiceConnector getPrimaryConnection(AssetPackServiceClient client) {
        return client.primaryConnection;
    }

    public static ServiceConnector getFallbackConnection(AssetPackServiceClient client) {
        return client.fallbackConnection;
    }

    /**
     * For each Bundle, only the first entry of the parsed pack-state map is examined. Its f()
     * value is kept when FileDigest.isPrimaryState accepts its g() value. An empty input list
     * yields an empty result.
     */
    public static List extractPackStates(AssetPackServiceClient client, List param1) {
        List result = new ArrayList();
        for (Bundle bundle : (List<Bundle>) param1) {
            AssetPackState state = (AssetPackState) AssetPackStates.fromBundle(bundle, client.callback).getPackStates().values().iterator().next();
            if (state == null) {
                logger.logError(decoded[16].toString());
            }
            if (app.oblanex.session.FileDigest.isPrimaryState(state.g())) {
                result.add(state.f());
            }
        }
        return result;
    }

    public static void forwardCancel(AssetPackServiceClient client, int sessionId, String moduleName, int resultCode) {
        client.cancelPackWithCode(sessionId, moduleName, resultCode);
    }

    public static Logger2 getLogger() {
        return logger;
    }

    /**
     * Starts from the default bundle and appends one child Bundle per map entry, with the key
     * under decoded[11] and the value under decoded[12]. For example, {"p" → 5L} gives a
     * one-element list under decoded[13]. Values must be Long, or the cast fails.
     */
    public static Bundle buildPackBundle(Map packs) {
        Bundle bundle = createDefaultBundle();
        ArrayList list = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) packs.entrySet()) {
            Bundle packBundle = new Bundle();
            packBundle.putString(decoded[11].toString(), (String) entry.getKey());
            packBundle.putLong(decoded[12].toString(), ((Long) entry.getValue()).longValue());
            list.add(packBundle);
        }
        bundle.putParcelableArrayList(decoded[13].toString(), list);
        return bundle;
    }

    public static Bundle createBaseBundle() {
        return createDefaultBundle();
    }

    /**
     * Uses decoded[6] for the name, the same key toBundleList uses, on top of the session-id
     * bundle.
     */
    public static Bundle createNamedBundle(int sessionId, String moduleName) {
        Bundle bundle = createIdBundle(sessionId);
        bundle.putString(decoded[6].toString(), moduleName);
        return bundle;
    }

    public static Bundle createModuleBundle(int sessionId, String moduleName) {
        return createNamedBundle(sessionId, moduleName);
    }

    /**
     * Builds in layers (id, then name, then decoded[14] and decoded[15]), so (3, "m", "s", 0)
     * yields a bundle with four entries.
     */
    public static Bundle createDetailedBundle(int sessionId, String moduleName, String separator, int chunkIndex) {
        Bundle bundle = createNamedBundle(sessionId, moduleName);
        bundle.putString(decoded[14].toString(), separator);
        bundle.putInt(decoded[15].toString(), chunkIndex);
        return bundle;
    }

    public static Bundle createSessionBundle(int sessionId) {
        return createIdBundle(sessionId);
    }

    /**
     * Base of the named and detailed bundles; it lacks the fields that createDefaultBundle adds.
     */
    public static Bundle createIdBundle(int sessionId) {
        Bundle bundle = new Bundle();
        bundle.putInt(decoded[7].toString(), sessionId);
        return bundle;
    }

    /**
     * A fresh Bundle on each call, so callers such as buildPackBundle can add to it without
     * affecting others. It holds the int 10901, the list [0, 1] and an empty list under three
     * fixed keys.
     */
    public static Bundle createDefaultBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(decoded[8].toString(), 10901);
        ArrayList list = new ArrayList();
        list.add(Integer.valueOf(0));
        list.add(Integer.valueOf(1));
        bundle.putIntegerArrayList(decoded[9].toString(), list);
        ArrayList emptyList = new ArrayList();
        bundle.putIntegerArrayList(decoded[10].toString(), emptyList);
        return bundle;
    }

    public static ArrayList toBundleList(Collection names) {
        // Presized to the collection; an empty collection gives an empty list, and a non-String
        // element fails the cast below.
        ArrayList result = new ArrayList(names.size());
        Iterator it = names.iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            Bundle bundle = new Bundle();
            bundle.putString(decoded[6].toString(), name);
            result.add(bundle);
        }
        return result;
    }

    /**
     * Generic, so it can serve both getChunkDescriptor's and startDownloads' return types; the
     * code -11 is both logged and carried by the exception.
     */
    public static <T> Task<T> createFailedTask() {
        Logger2 log = logger;
        int errorCode = -11;
        log.logError(decoded[17].toString(), errorCode);
        return Tasks.forException(new ServiceException(-11));
    }

    static {
        // Decode the obfuscated string constants into their slots
        String[] encoded = {"ScKit-e34d7e56e9391e91680eb0f939aa7995feb5cfec4578d4ee543ca5753a250331",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f044fe4302f63f747e91040a69f498823958719ea42588a165a3f5da58e6d8209447f9dc359e2b72829c20832d24484b89a1bea0a255b0cd507fa4bfcc4a82fc4",
                "ScKit-6c965a961b87aa4b150cc7fa846a67bc21274a18a2915958deb1e2a917c94b92",
                "ScKit-e34d7e56e9391e91680eb0f939aa79957cf41b734b71cc317c3a369c286f74df",
                "ScKit-e34d7e56e9391e91680eb0f939aa7995ce3fdd33932b710be33d36de5e0b7a86",
                "ScKit-e34d7e56e9391e91680eb0f939aa7995fd55d0dded64e107e479ab005428aa5b",
                "ScKit-5d736190ac87b89508ac68a0918747fc", "ScKit-53c3870475ce661351f9bb915fbee7ef",
                "ScKit-668fbde0c06f76b3cbb34789c6be44907773e1309ffae56c114221fa84bfef1e",
                "ScKit-a362d217355d4e96d5cedd6d65c184ba6321f27e2268de8bdf75f97693adff3d",
                "ScKit-1c5c6a04f3390d12e96d0cfb17caf84929e830f23eeb8b67094532c3275fc08b",
                "ScKit-d1bdc879deedba87988de57830544e035d736190ac87b89508ac68a0918747fc",
                "ScKit-d1bdc879deedba87988de57830544e03da7f5d986a8ea4fbc2f0b496be8ce2f9",
                "ScKit-d1bdc879deedba87988de57830544e03a24cd0665a0967a217430b6475ee27b4",
                "ScKit-d4977ddd6a75da775dc2190c2080b265", "ScKit-bd2bafa1fd84c6ed545b9d3b22681eba",
                "ScKit-d2706bc067076d4275b6f7888e646ba4a5a2f417ae80334fc812879305485ccd3123b5bad69ef08a0e6e109753662d67",
                "ScKit-6d15a1e9198d8ae470628613346112e4",
                "ScKit-9ed5e8481a450f14ab75701feae2c68ee0f1276e16204b08e11b8f49cd8dca47",
                "ScKit-6cec5fc29b191a0ce1e806cc2a5d18ce7631cee4a2512fac1fc2b799821cf59b9c6018c09e730151347a79772c0ebacbf3dd2a62f348f870d965ccb104aa02c97cf41b734b71cc317c3a369c286f74df",
                "ScKit-0f1a77b18a6e1310c9e9d79c20b230b4cc8625284dc91a65a8548892cd27174a203d7ec4195543d395d3cb29c6148157",
                "ScKit-f12b6d7c7b83812cf5f86fb0ab53e542",
                "ScKit-0f301ccf80c0e36a3714e5777f2ba69056db5df492290c353e45a4863a89e102",
                "ScKit-4ea4b1c24fab55dfc917e88efbb8f225fb6fa86f70820ddf11e6c0d94a278707",
                "ScKit-24e4410b65e634252ee68848b793798c85c4ff669e1c9b62828437d07a943fc299c34dca57f97b47d5e91c24681d358ce9a44b8858b123ec12c93df5fe293687",
                "ScKit-ec6f18d968efecb8d708610da6ac6ae3",
                "ScKit-8969d3a51881ac19eb648436dc6c872b4cbc7add065d2343884b2a8d9d4326db",
                "ScKit-e3bb946da3fdf705dacffb24d94527731087069557612c69524764607ac38867"};
        // Each slot is written exactly once, and only after all 28 are filled does the array
        // become visible through decoded.
        String[] values = new String[28];
        values[9] = StringDecoder.decode(encoded[9]);
        values[2] = StringDecoder.decode(encoded[2]);
        values[24] = StringDecoder.decode(encoded[24]);
        values[10] = StringDecoder.decode(encoded[10]);
        values[7] = StringDecoder.decode(encoded[7]);
        values[15] = StringDecoder.decode(encoded[15]);
        values[1] = StringDecoder.decode(encoded[1]);
        values[11] = StringDecoder.decode(encoded[11]);
        values[18] = StringDecoder.decode(encoded[18]);
        values[3] = StringDecoder.decode(encoded[3]);
        values[26] = StringDecoder.decode(encoded[26]);
        values[6] = StringDecoder.decode(encoded[6]);
        values[14] = StringDecoder.decode(encoded[14]);
        values[19] = StringDecoder.decode(encoded[19]);
        values[22] = StringDecoder.decode(encoded[22]);
        values[25] = StringDecoder.decode(encoded[25]);
        values[27] = StringDecoder.decode(encoded[27]);
        values[17] = StringDecoder.decode(encoded[17]);
        values[4] = StringDecoder.decode(encoded[4]);
        values[5] = StringDecoder.decode(encoded[5]);
        values[0] = StringDecoder.decode(encoded[0]);
        values[23] = StringDecoder.decode(encoded[23]);
        values[20] = StringDecoder.decode(encoded[20]);
        values[21] = StringDecoder.decode(encoded[21]);
        values[13] = StringDecoder.decode(encoded[13]);
        values[8] = StringDecoder.decode(encoded[8]);
        values[12] = StringDecoder.decode(encoded[12]);
        values[16] = StringDecoder.decode(encoded[16]);
        decoded = values;
        // These must come after decoded is assigned, because both read from it.
        logger = new Logger2(decoded[0].toString());
        Intent intent = new Intent(decoded[1].toString());
        serviceIntent = intent.setPackage(decoded[2].toString());
    }

    /**
     * Both connectors are created only when o_2.a(context) is true. They share the application
     * context and serviceIntent, and they differ in name (decoded[3] or decoded[4]) and in proxy
     * (nullProxy or defaultProxy).
     */
    public AssetPackServiceClient(Context context, app.oblanex.session.ProgressTracker callback) {
        this.finalized = new AtomicBoolean();
        this.packageName = context.getPackageName();
        this.callback = callback;
        if (o_2.a(context)) {
            this.primaryConnection = new ServiceConnector<>(AppUtils.applicationContext(context), logger, decoded[3].toString(), serviceIntent, ProxyHolder.nullProxy);
            this.fallbackConnection = new ServiceConnector<>(AppUtils.applicationContext(context), logger, decoded[4].toString(), serviceIntent, ProxyHolder.defaultProxy);
        }
        // Logged whether or not the connectors were created.
        logger.logDebug(decoded[5].toString());
    }

}
