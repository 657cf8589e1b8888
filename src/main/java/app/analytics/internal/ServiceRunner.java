/*
 * Takes in app events and user properties, keeps per-app metadata and counters in the
 * DatabaseSession's SQLite tables, turns queued event rows into gzip-compressed bundles, and sends
 * bundles or per-app config requests over the network. The instance from getInstance builds three
 * helpers in the constructor and hands a ServiceJobTask to the task executor. Static initialize()
 * builds the database-backed helpers and then sets initialized, which most methods check through
 * checkInitialized(). handleEvent and storeEvent write rows, uploadEvents(String,long) packs one
 * app's rows into a bundle, and uploadEvents() sends stored bundles, whose result comes back
 * through onUploadResult.
 */
package app.analytics.internal;

import ads.internal.CacheConfig;
import ads.internal.ConfigBuilder3;
import ads.internal.ConfigProto;
import ads.internal.EventConfig;
import ads.internal.EventFlags;
import ads.internal.EventParam;
import ads.internal.EventRecord;
import ads.internal.EventRecord;
import ads.internal.FeatureFlags5;
import ads.internal.FlagHolder;
import ads.internal.Init;
import ads.internal.ItemListBuilder2;
import ads.internal.ItemListMessage;
import ads.internal.MessageBuilderBase;
import ads.internal.NumericRecordBuilder;
import ads.internal.ServiceHolder;
import ads.internal.ValueBuilder2;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import androidx.collection.ArrayMap;
import ads.internal.ConsentFeature;
import ads.internal.RegionFeature;
import ads.internal.TrimParamsFeature;
import app.packages.PackageHelperProvider;
import ads.internal.ConfigBuilder3;
import ads.internal.ConsentFlags;
import ads.internal.MessageBuilder2;
import com.google.android.gms.common.util.Clock;
import app.service.connection.Preconditions;
import app.strings.StringDecoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Array;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.zip.GZIPInputStream;

public final class ServiceRunner implements EventSink {
    /**
     * Shared table of decoded text, read by index everywhere below: log messages, SQL statements,
     * table and column names, parameter and property names. The static block fills it once when
     * the class loads, and nothing in this class writes it again. Entries are fetched through
     * Array.get(strings, i) or strings[i]. Both forms read the same slot, and an index outside
     * 0–259 throws.
     */
    private static String[] strings;

    /**
     * Written once inside the synchronized block of getInstance. Being volatile means a thread
     * that sees a non-null value also sees the constructor's writes to the fields, which is what
     * the unsynchronized first check in getInstance depends on.
     */
    public static volatile ServiceRunner instance;

    /**
     * Assigned by static initialize(). Until then getStoreDb() throws from
     * checkInitialized(OneShotTask), because that check rejects a null helper with the message at
     * strings[4].
     */
    public DatabaseSession database;

    /**
     * Created in static initialize(). getConnectivityReceiver() throws while it is still null.
     * scheduleUpload calls register() on it when there is no network and unregister() on every
     * other exit path.
     */
    public ConnectivityReceiver callback2;

    public final ConfigStore bundleHelper;

    /**
     * Passed as the first argument to each reportError call. The error codes 8, 9, 11 and 16
     * raised in this class all go out through this listener.
     */
    public final CleanupListener callback = new AppEventReceiver(this);

    public final ProtoUtils eventHelper;

    public final NetworkConnectionHelper clientConfig;

    public final MeasurementManager app;

    /**
     * Per-app consent cache. saveEntry writes it and loadEntry reads it first, both only while
     * toggleIII is on. It is a plain HashMap with no eviction. Entries are replaced by later
     * saveEntry calls for the same app id, and none are ever removed in this class.
     */
    public final Map<String, ConsentSettings> cachedSettings;

    /**
     * Assigned in initialize(). scheduleUpload either calls schedule(delay) on it or
     * cancelScheduling(). getIntervalScheduler() refuses to hand it out before it is initialized.
     */
    public IntervalScheduler uploader;

    public EventFactory attributeStore;

    /**
     * Deferred work, created lazily by addPendingTask. runPendingTasks runs the tasks in insertion
     * order and clears the list, but only when closed, batchInProgress and hasPendingConsent are
     * all false.
     */
    public List<Runnable> pendingTasks;

    /**
     * True for the whole body of uploadEvents(). It is set at the start and cleared in that
     * method's finally block, so tasks queued during an upload pass wait until the pass ends.
     */
    public boolean hasPendingConsent;

    /**
     * True from the moment a network request is handed to the executor in uploadEvents() or
     * sendUpload. It is cleared in the finally blocks of onUploadResult and onNetworkResponse, and
     * each of those then calls runPendingTasks.
     */
    public boolean batchInProgress;

    /**
     * Read in runPendingTasks. While it is true, queued tasks are held back and the three state
     * flags are logged instead.
     */
    public boolean closed;

    /**
     * Makes syncVersionFile do its work once per instance. The flag is set before the lock
     * attempt, so a failed lock is not retried on later calls.
     */
    public boolean firstRun;

    /**
     * Start of an upload pause, on the elapsedRealtime clock. While it is nonzero, scheduleUpload
     * holds uploads back for one hour from this value. scheduleUpload resets it to 0 once the hour
     * has passed, and handleEvent resets it after every successful event-row insert.
     */
    public long currentTime;

    /**
     * Incremented only by incrementStopCount. initialize() compares it with eventCount and logs an
     * error with both values when they differ.
     */
    public int currentVersion;

    /**
     * Incremented only by incrementStartCount, and compared with currentVersion during
     * initialize().
     */
    public int eventCount;

    /**
     * Bound passed to readQueue by uploadEvents(String,long). -1 means not yet known.
     * uploadEvents() fills it from the query at strings[155] (or -1 when that finds nothing or
     * fails) and resets it to -1 when no app has stored bundles left.
     */
    public long lastActivityTime;

    public boolean databaseLocked = false;

    /**
     * Lock returned by tryAcquireLock. When the reuseFileLock flag is on, a lock that is still
     * valid is reused instead of locking again.
     */
    public FileLock fileLock;

    /**
     * Channel opened by tryAcquireLock on the lock file. syncVersionFile reads and writes a 4-byte
     * version number through this same channel.
     */
    public FileChannel fileChannel;

    public AdIdProvider appIdProvider;

    /**
     * Row ids of the bundles in the upload currently in flight, set by uploadEvents().
     * onUploadResult takes the list and nulls the field. A non-null value makes uploadEvents()
     * skip sending, and makes deleteAppData copy the ids into deletedIds.
     */
    public List<Long> pendingIds;

    /**
     * Snapshot of pendingIds taken by deleteAppData. onUploadResult treats a failed delete as
     * acceptable only for ids in this list, because those rows may already be gone, and then sets
     * the field back to null.
     */
    public List<Long> deletedIds;

    public RestrictedStorageHelper listener;
    /**
     * 是否已完成初始化，未完成时 checkInitialized() 抛出异常
     */
    public boolean initialized = false;
    /**
     * elapsedRealtime recorded when deleting uploaded rows fails after a successful upload. A
     * later successful pass through onUploadResult resets it to 0.
     */
    public long lastFailureTime;
    /**
     * Set to -1 after a successful upload when there is no network or nothing more to send, just
     * before scheduleUpload runs.
     */
    public long nextRetryTime;

    // Decoded string table, filled once when the class loads
    static {
        // Encoded forms of the table entries. The position of each element here is the index used
        // as strings[i] throughout the class, so reordering or inserting elements would shift
        // every reference below.
        String[] encoded = {"ScKit-eea91bd5083197c4dc88f845ba5d0422541060a5b2e2538ff302ba62848252956cecc66111fb5c33c52a86576b371d86",
                "ScKit-1424ce90703b91eb8ae052f551d1ffd1", "ScKit-886040fe8ec1fb6653a5751d03d21ffa",
                "ScKit-52699345a383b2759ae6c8d7e56c9ee88978734103f877fe20aa0879c091751a",
                "ScKit-05b8972519d33dc9da13936741fab45a49753f6f1cf5f2d7953229674ddcd1b8",
                "ScKit-9a31262a112fc6bc24ce7406e3b603d566307c0d60ece94521cd3b7a7a9f94689e3971238811c28b76f426edd4de007a",
                "ScKit-9a638ec90841801f267d32a543bda15236ed4381e46a8a264812dc3ee3b71a20a1c32e65d9e0712fcf41310e03d18dbb",
                "ScKit-c0c895d975468b2bb432b46770654d28559bf6dd4098c9ef3f4a60470c69e73febbcb032043d8adf572b94c7e0bfb9d4",
                "ScKit-1daf4f93919730cde93233b60eb354ed", "ScKit-83f66cf5c586e8bc1b51fbda982f69a8",
                "ScKit-9276e7482298146d7939bcb551efddcc", "ScKit-5479a4c71b349fca2d971d23779f94e5",
                "ScKit-d93b42370e915764d6c8370d4b55fd51", "ScKit-b67590b24ef85befabf548e215651c00",
                "ScKit-552852c4ddf3abed640e44c04997bc63c0a63c1e865bc95c87b078dea859049311e35260ee5676ddd07e1e204e91fca4",
                "ScKit-f9d0554515415c4f300689ba0ac097f05878193948eb3cdbec48a3e6dfcfc72a",
                "ScKit-3456a7cf3b322ea0f727a0d41847e58f", "ScKit-845cc1e762135c99806dbee8cf0fadfe",
                "ScKit-506ed9aa9f468c74088ca3fd27c614868674483ebd89ea7912ca9eb660350b00ca78f76928c46ac5d7269ec9b4f83f0f7a640d5d1e2ed4acc679625fbc4e5751",
                "ScKit-314e81b72dae8c904dea8e755fc69aed", "ScKit-aeed8d733135bbdc205aa36d521c0725",
                "ScKit-945ae58588c46f5693dfc352249185e3", "ScKit-b9a72409172a46ebcc6e8c26fd54f2bc",
                "ScKit-c5bfcacaad83b9afe961fb6922e492e8",
                "ScKit-8fde0e14c1e7a669ad6770c7f140cd27cf46f7f97280fe78e1be3a41334a6802",
                "ScKit-8fde0e14c1e7a669ad6770c7f140cd276e215c59cb4224dbaca45b207831d109",
                "ScKit-aa05b40a89593da44c8b9ce51b00c4624d9aa0e73422705988764a9a61f6620c852c94c903c9987479751901952d6d62da8d33670440d6e354c981a21b2a9c6d",
                "ScKit-1fbdbd889afbc13747d4ecedae481d616860a92d2da75d1d704dd86987d19e472e502b2a9715a064a7343bbec913252b",
                "ScKit-db75a61cf29d67bade906fb710bf791a", "ScKit-f341dc03e852d2b19eb690837fbe80f1",
                "ScKit-f438b0c9e09557789b7efacae75984d04eb9ce0dd1dfa4269f0b4f89c8261c4caa4ea74132b2db40879e1b341483b73c",
                "ScKit-fc7f7a7f0a25a6c6435b768c487534d9ebe124d72cd25a50814c7f7df9425926488f4a3dd1acf77ec6caf6c3712e4a1beb1c382e2fcab4e93a2ccfe3aab7edb325a6eadc19c44247851e8691d3896ccfe9b467a33b16ff5687ae5b58efb3a209994fa6810a6ef8cef55f6434a8a3637e",
                "ScKit-20c351dfcdd6502c124dd2229819f90d", "ScKit-11379107c5269ac279cf6baa369b95bb",
                "ScKit-449be9dbc4d0481b39f9379c660edcb5", "ScKit-f55d81894ba6c99991e93349d3050f59",
                "ScKit-5fe38d8ba4515dcc34eb26e4862ca5e1c8ca9990134e58440abaee58fab716aca9b80b010db6b37990a119aaf05df61890f000fc7cc1aa11d336e7c678861009",
                "ScKit-5fe38d8ba4515dcc34eb26e4862ca5e1249198d9db48f0d9547aaf16fbdef1da048930ea71a1f53b986cdd791270f77eeb23857af36a30c842cc3f8574b4044d",
                "ScKit-755dca1d1e5c8dab492ac18c114d5213", "ScKit-6056e3ea08ff10bb0754f89be629118f",
                "ScKit-1641d1173c0780289ea53bc2e833461d",
                "ScKit-817b11d8d820ea6cf61e37d036122aca722535033f9590948af252d31ad92913ec59c327884f4370b37d208ca5ff1feaadd4b5f47dcf73d574661866c3450c3e59bfb1731b11ba3607659ed4581fa357",
                "ScKit-005bf7a909d1729bd4f651b8cb5b18989a179c146fd4caf0ec18354849c2c8aa760c990851378d7a237609547861bc844ace304ae8f66214fa57191d668c9824",
                "ScKit-f0208118c956edba1c2433e2e25389accaa7b343050ed20bbfd2276e3fb1481e272d7a121a4432ca5ac8c67121983b032bfe77f6975157aa44e0c59ccafa0248",
                "ScKit-b93a85c98fa834e41359bf77a9211cd8", "ScKit-871ad684b56290f37039cd8121dd5430",
                "ScKit-4087941a30bea8950145ddf1515824da", "ScKit-e24c741cdd8025d58f56abda21f1c851",
                "ScKit-3f146450422c62a5a1e75ddfb838e05a5264398d26499eaf4f5903d21ccfc26eb5a4122f44b708896287ed3ff2800c65",
                "ScKit-3d6955adbc58b0f8dffc5e839dcbc460085239a6ea9e6f6d83590395391b889fda8d33670440d6e354c981a21b2a9c6d",
                "ScKit-bff75f5fca2acc9eb850283c7c1249c9",
                "ScKit-6306b62204cf840c0be011936c26ee5f18c23d896bb2b3d724e893ba22a420daa9c928aacf26b07ce549d61e6bf18137",
                "ScKit-21d16cbe30b6d48d39c933a46fdfaa8a2993f5dc1841e4887c639aa5875d515c9f51ad5b300f6e501ca8d5e53292317cf912b54ceba2d0c744727c4e880b61a6",
                "ScKit-c065108d2ce16f46c2584b46b2807432",
                "ScKit-73a3d83840e0aaf0f8698c3574ac078d95f530dcfac524ee2c5e0d27e7660cf390f000fc7cc1aa11d336e7c678861009",
                "ScKit-a84185043a3af0290830cf938b052046451f24337480f45b090c7a87055f5dc3fc71d557b0d41f18a91bbb03660f8a54c2992cf793574ce42a1eb201c22b64d1",
                "ScKit-4511376bd769ab59952eb0439272d449314804ea602634b62373de067c0acc613eb8ecfd2894b34c30993bfadd05d6e606f4965ae191c69cc44468c328c57d74b82bae08c9a2e77bf6902d8be8c9192e",
                "ScKit-bd75e0a9a6ba8aa67835288663c73128754a7e1ade65413225af1cba76dc73f0",
                "ScKit-672540a1aae481646434ff9cbfc9f405",
                "ScKit-215f23423f40541547b16fca5ae07e2fb223907051315d11b6df274e8463cd7d",
                "ScKit-10b9ae130886c8921f80f569251038d7", "ScKit-ca881bc64f2860dce0f0831df82bb890",
                "ScKit-64725e63d4f45c3e2807e13d2ef19a0e", "ScKit-ae99af27f45bd8a4522c9f8d2d3fc18a",
                "ScKit-38b27c3e13cbb9c82764d24294ce82424c9ad89df5e5e99049b5c685ee6b891e90f000fc7cc1aa11d336e7c678861009",
                "ScKit-188da4a005e62062b350a6eb46d4ba16982342fefa3dee5a5e9522436ef94e0d",
                "ScKit-831bc263e8f0dadaa932c75162697325095d0d3800ce6384333ef75109eece00da58b5b02f7b6a6b147fc9eabfad095d",
                "ScKit-c2498ddb0c38fee76ec88c1fc683a462", "ScKit-98d9bf03106bd583a50b844676b21896",
                "ScKit-c25bb95bf3ec78b9a68bb9587f5b1a6e", "ScKit-a139af8ccc88144f73110d273a5e590f",
                "ScKit-3b03702866d0a26e7936d1e73a9b0ee41200202f45e85b609d9492c9cf7ffe5737cd96e7b41f7040fb9ee7b6861d7ff05fc3bbe06197c79fee0b212751864c5d",
                "ScKit-74aaa5f09ee01033ce9668d75a4009ec6b1f6efafe485f7a39cfeb3393ab0e7cf78c8c59bf49fe1b6332fdd9d284f5bbaa48bc5328c16d3dbbd2a656ff0709c874cf4bf5c141c2c3fdd46c5291719e997c35f1d351723dff062206c7faed710e437ca2108de8b83e60d3f01f9b00be4daf458f41d02c2a22bd02d95601096ae9b97281ed3270ca74c991f86ec1b3bcbf747e2baeebbb6c730d71239b88954f63",
                "ScKit-efdc5f52a33ca50849ad3435497de42a0122505dba5667877d03a846dda7725cf0bcbe7005147b675a36fec229fa68b4",
                "ScKit-3fe5d34fe7628694740af6e26852ba43", "ScKit-cff46eea224d1710596c587fb13864bc",
                "ScKit-c2db2a9d17fa8aade6ac4c1a918618fc", "ScKit-acd325b5a99a99a643cf499a9dd72805",
                "ScKit-7648d7b9dbfb0d30e3a8c4537981a948722535033f9590948af252d31ad92913895de5d341ff0cc1fea136b0779ba98c",
                "ScKit-6815d95710bdb13cbbea9bb637816a24",
                "ScKit-4d22606ca84c7e5781c7d885c17ae823119c7e33e9999227e44e53f6298e757acee8a96c9cc514a5af7a466be3a768a6ab7a20457e129661e1ed900be2cfa9c1912a229a66ae3168389e07454c2a0a4b",
                "ScKit-6f01fca92781a399e59823621fe84538",
                "ScKit-264290cac0f523ff10980f8c17686fc266d6e6813412147335240491611235af",
                "ScKit-a7665d012199f5ec294d4b20b0054b33fcc142a4f163ffc0c77fd7a7431fe9c239d487b59ad1a03c9a8960a79bf3c33a",
                "ScKit-de2cb67afcbe9faa44483f02cf89fdc7",
                "ScKit-7255bac377362cf2f34205664df274027b29605e4987e8b6a37ea01b7c4b5bb4c7e04d9ed457caa5c855eeb5af0bcb41",
                "ScKit-07db00b342504e49a88b76231881575522c40b80bd26ebc521995e023e8e5970",
                "ScKit-06c37755a018efca2c310a27c6fb18ee4ec04f226be6333e3af6a34d32db3043f5bc60a2c256a23627e7300c172bee9b",
                "ScKit-25390a1b931d3ec6b51c7acd4fc4e45d4991296724e04459ac0251a452bb22cd78b2ff355be342a05a362fa2c7db5c8b",
                "ScKit-9527f6ca0874eed44077a51b05278750f5951d5698f8f83e6a63a56e32017060",
                "ScKit-a4ee9f0d4fd485f988a8327f2e28ec6c1faecd33db5c1b32d1a195d063b49821782fe966aafe393a6d466dd679d95598",
                "ScKit-1cac518858aa83a27bbd7306e957accc", "ScKit-4e0c725072d4aec6a7544218541d739e",
                "ScKit-531c2d18b05a0cb1395a786a5b8fc854", "ScKit-8db33286f80a99ffd89a65790d3dca8f",
                "ScKit-59120a6f7ed5ae1d61f00778ed02621e", "ScKit-1fd38d84153215a8d3f771d06530d3b6",
                "ScKit-e496f61d33cf82e650ca3edca5c0c250d16113bb110ab7b95efc51f2777d496cc75570f00eb226cf861f455422f34b34d33fe0c5a38f13dada51e63e7d1762bb",
                "ScKit-656d1e03567e0365245a509ea9e608e8a3d8c3d927e0c1b323b91f1bad11a9daac8240a15d85a5dd065e89c67ef1ee596026cd9e0e6fa473d2ee20074159f1de",
                "ScKit-752c9299f2821c2bc137a342936f6d69569feed4a24a36368d6bf84943a1d56e2243ce51cb6a5b764af6382e98a9d3039f382dd400badb46776fb2006ef1a96b5613c904cfbbf7526946182422943971",
                "ScKit-9493896a70e369f62a92a8dd49597676f0f75029fd51b09239f2024204ca520d",
                "ScKit-656d1e03567e0365245a509ea9e608e85aa10f913695512a3b36a17f5c0d4be1220fa025dbc0c4a6fd91ec3bf28bacd60ae93dea0c4af6d08a861913684aee4e",
                "ScKit-ce696b3ed90916e36582f4afb7ed9af265afaf1b8e9b39b1b89617775e04cab848dacb379f53f2465ae436634615250e21594501314df07c49b09bb25af056d5c0b7e3865c814bf74aae95072c3c3ddb",
                "ScKit-99bd276ca89ee898902a42c89eec602e09f28ecca5d663c9be27c792f5b0b955",
                "ScKit-656d1e03567e0365245a509ea9e608e8d0bc38ce74c66cb4108ac4267f2d903cac8240a15d85a5dd065e89c67ef1ee596026cd9e0e6fa473d2ee20074159f1de",
                "ScKit-752c9299f2821c2bc137a342936f6d699f19d613855833c1cb10bf926da15b5199cc5fed3c26aa77369c77755db5c8c0e7483cbd3bf859554b4853a515960f8e5ef2d80b95803c0591b4ae3431bccf6c1b6ff080986d48893c5b5da1fed755d79e576d89ca477ac3f7750cca90e54bf3",
                "ScKit-69d332b674d536742aa0343f17ea3cc2e5f97a75b738b4f23b538df39686cfe9",
                "ScKit-bb61f2e62f56dfbc9da872a84697111210c4ae1346c6ba154be661b4f152276fd6e0fd6c94b79f4b1684e685eb16e95a",
                "ScKit-437ca2108de8b83e60d3f01f9b00be4d3776d5fc1c600177c374dd1dc30bf605",
                "ScKit-011a8401dcd4daac867f2e98f9a75624",
                "ScKit-552852c4ddf3abed640e44c04997bc63c64ac72f6a36085ca552f81c07128321eb23857af36a30c842cc3f8574b4044d",
                "ScKit-1df85c02ce2d1c6220766d45a1def513b69d30ba8b760e8eede0605723c9ca43f41369b14ccccb72896cc401535d9aa2",
                "ScKit-d3cce703e821100443c5f2a4e0adaec6", "ScKit-12f01121bb1fbfa5cd77405e44789e05",
                "ScKit-6f502355e275f1a8de3cd6429b2cb1dd", "ScKit-b58db69b7fd2f31247c18a215c132da7",
                "ScKit-2c07f2f7f155c44f03a7ac88367bcd2ce1fa1e2a2600f11e624459ff712a8460",
                "ScKit-4196bae67b0d59c7da2e8f34cc178c50", "ScKit-a4d0268b608ea402ef96908204e29a1c",
                "ScKit-c38502de5e432479fc21c71225a7cbba",
                "ScKit-bddfc572b5bf32c0ae3ed8b154390fe6538983757db67e82d9dfecbfa736d5541ed0382efb9d5520f4dbfb0ec8222a30",
                "ScKit-9caabca17c92933ea8bb69a474377718", "ScKit-22d2884a924b584208690a44cd78c105",
                "ScKit-f920aa9a3c9f854729298d290a94f471f7e36c5a43cf2c613216ba31871b7dd45d7a094858eb8fa956043fd0ef48765374745c65a52b291a88a643fb3dfb25f49e9aac2a23326dd0273d3c43f026cd0f60260c2bff0a7354f2b91097da510cdd5c70089cd1879e86be22cd424193e1bf656612c7deb949c620dd624e97433cc2cd9aeb0d1b59331f17d1e776ed204da047866c193b3679e3dda819fd6be04459d02e17409d9a30a767a07653c3199f1f",
                "ScKit-0c77840e88fa43fd352a9e64307243baa413b16061cd851c0028443b6d6e8913",
                "ScKit-473baa6cf1c037168db0677d28c36db27eb61d11103d422232b6cd5f3d209c37b1e33e9ef552b6feae9bd2680f30d985bd5c9a832c67e9e06557c1e1799f5eb8da8d33670440d6e354c981a21b2a9c6d",
                "ScKit-79d1b3354d14b7f49c4abf5162cb3b730ecc567d84f2b763bce504929316662cff4432c51c0120de6618212b05a9c000",
                "ScKit-79d1b3354d14b7f49c4abf5162cb3b73c3c4c9c470902dd99ecc6e8a40600018d0916f2a031b3e515e975f742448c852ba80e4c4e9a0268bb810b37b75ce5b2f",
                "ScKit-cda443f5d356d5ec29d71562529d143d1343fb3076ab38f2f90223753aee80f10174b998a93b4f259c267de89ecd48a0",
                "ScKit-7a8359566581e0cf7742319886cd65bc",
                "ScKit-5921e4b4388f799d637454237aeb9be63a5daad6e080d23035d63dac3984ca439dfcb94f9bb7729346c7f2fd63cf95f8f96c8dd0862a19914bff85c8a85149132cefa7c81275c51e4f04c8ed538403d93fb54a8b48c0beee85f1d0eb56aca9c2",
                "ScKit-d976b7db0b4d09a649770587c66cbb5eaf3c5583a5ae3bdbce66404bf9b48340f3f3132c7937b6c0b5bc8bfa54cbdaac",
                "ScKit-71c3976b580c1508f236cca25cf0b299f48e7ab6bc52791fea86a8d00ce11201e1a8d106bd4f5f5cade1353d22760ed68227e7ba16988d34f02ad0dfdeded5fe",
                "ScKit-aa35f410b4ead947384930261692c0e8cf215eda7c58891848939416139a7c343c3484b3a054c0bbc3247181ab1786cdd974241b212353532c1daa83b903dfb2c861512e0532c30e9cd4070a09f9603e",
                "ScKit-43fadb51dbfde3d8b633e9686ef555fc", "ScKit-189f4275864ffa95092e647ff2987ca1",
                "ScKit-845cb2a050f94ebe3b4a7bd69eb0ac82106f8263ac76403a71016faa8313df8dbce3c5e5dfcce10eec66405965dd3f3a",
                "ScKit-8e7cd67a36ac53d642800626502242b5492c9aa7d864d2ab233a89936dc1f478e73115bb7bb043860479e17f94078c4d",
                "ScKit-7c939614f5808bd4db383a33f32bdc84",
                "ScKit-97ced008001fd3c0c607c147251941d2f2c69841aaa8ce2d7085ab17f7613b79",
                "ScKit-5f958d8cdb78474451eda6e028919dcf", "ScKit-81879134ead43f83cdceb2433169ca95",
                "ScKit-56448bd3d8f827bdca84408ae666316f",
                "ScKit-38b27c3e13cbb9c82764d24294ce82426ea3a5c1feddc9156f8f34da8cd323da35b3cd9db701ac6122b55214d9e63c31",
                "ScKit-3b286be4f90f27e1d7bc3104c524c5e194e9a8f4c0f04a1a60cb1e92e1d1030d",
                "ScKit-3b286be4f90f27e1d7bc3104c524c5e1ee1d85570ae56fa85925f046e55a41a490f000fc7cc1aa11d336e7c678861009",
                "ScKit-831bc263e8f0dadaa932c75162697325e67bc9a752a724895827459e80b9550ea0d752ad23b0e32a45111de7958ff04c11e35260ee5676ddd07e1e204e91fca4",
                "ScKit-701ac372e02d30b7719dcdb69363902282a83e5cb341642f8519f424085916a2875b2d5e130ec30d4fea780ff363591f",
                "ScKit-afb30ccfd81dd3cf67d134dbeb89dba75da6aed89874f070ae167d6d765c97d8ed75dc9a595961f5c10b32cd0be749b8",
                "ScKit-f846dfc7cca106674a3772c5a22eb2a4",
                "ScKit-9b9d208b07bad02980acdfe49642d9f0bae9594e84ef9cd447001b603865158997db2d4e3d6f7fb1bf94c2f39bf86864ecdf508c0f55308cb627f2e5d9556f58587fe146e2f84eee3f97cd7c27412430",
                "ScKit-aca5dc7654377ddb81f51658b384fedd1bb38f36284ce83e8e494ca6518be3db1fc8a74ebd56fd7a1954a68d6c3b070477fd7de60eb04393aa5779d0a786cc5c",
                "ScKit-ec50e92fbed72960e207509e7a4b9d787a2eda8d65f3866c46b3547741a772d0fb51a16e5a63d3cb7e4194075168c7b8",
                "ScKit-f1522d1d3a2741411e6605dda0bdebf5de9d14c65002161b615bfbeed0352a210bdc3d2e768c2554c6d5e9bcf1e29999",
                "ScKit-f40330e2b563b6f377a78528d5ba93bc350627e7661a1c0ce7dd1c43c7d5b188e1b3e94f207437906c4eb5c54ff616db817d88c68ee47d7cb518d20d03693685",
                "ScKit-f18993b1474647744a8aa3809fa44291fc77f7cfba424ee074cb56c3e2c5c773c810431a33a2d619977f0b659170cbd16e00a1a531b12aa5f7876437e4fde446",
                "ScKit-50c1ce080e5627e64ceac3a89223f90ab70208007172a2a6659d139605528919",
                "ScKit-c30e2bc55f2d26c5e497a17623ddbcb8", "ScKit-c818fd602acdadcfee87ee479ab837a9",
                "ScKit-0e8b0617b4b88c9c3c4c5c928b4b4cc712a686e520e1b411114eb120f34e04e2ebbcb032043d8adf572b94c7e0bfb9d4",
                "ScKit-f6355580f9f568ea7bf18629c50afdf3ba3e6bd48adc3f167f377ec0228cd8df",
                "ScKit-13bb462ab866c57dca8ad8835975e85c12a686e520e1b411114eb120f34e04e2ebbcb032043d8adf572b94c7e0bfb9d4",
                "ScKit-114eeea05357a0603ad33a106313cd402806534efa65107649da8154d6260fcd",
                "ScKit-02fb0d33d1c41ea9ba73c855f38947f5f73ef05ec96f89057b741b1b1703d1f949f02840ab913f0222d9b06f1468c4da43d54b61cd4c51aa16b3352b1bdfa9a4",
                "ScKit-2e9bf98f93d280aa471ce0ace299907d",
                "ScKit-5cb9f45693386bdf64c28d32913cab26e16419818a3ae8a5d39124bd93a5d087170f378e20133533483b9a51f62e9531",
                "ScKit-3f9c5ce0d18fc01f90a9340ec4fb33b4906d6127dab11372e7dd943228aab42ca7d4d51d4a6e9aff0fc5356a7e8ebd8e7cf41b734b71cc317c3a369c286f74df",
                "ScKit-8293ba7a9452e7ebaa8e59f852f11e050598ec4fa3935a8881c5a119b00d968b9cf172deb4e606040616667c4b334efcc330ce6defbf6f307084d68962dbfce4de750808cf42da602be53b2146e0a2abcb3793aaee45506e517d8821df4219fb0b38a0da7b4a3c025fb598ed178a4660462f6a3163b3158a01f246dd47754aa9cea3fc5d7f7ae34809aae4d9dee7c6f03f39aab245bbd94302ea2a82a048ef3e",
                "ScKit-3bd13c02d2a97ecfc7d50340a1cf8640716610ef0143f6ad30a55faba8560e0b1fcd2877cc0684cac8bc804f40dd7482",
                "ScKit-47f4ebe19cd835f442f2ccd9fbeb0aab23ee54cecafb517313022ae3a0c98408",
                "ScKit-d1c88ccd99915491e6ac1738bf14a0d354c2dac460180ec1daf773cd7ccdef319e576d89ca477ac3f7750cca90e54bf3",
                "ScKit-095b62048375d615b35a7be2d646ab7dbb3af165911be0c9dd0b48a98eeb05215597f12fb5e104b452c03e0a17537e46754a7e1ade65413225af1cba76dc73f0",
                "ScKit-014188b37923564a4e4b3e326f464e0f",
                "ScKit-3b03702866d0a26e7936d1e73a9b0ee459bbe9155f9a86fd1dadc2e2351612f377fe96a690a54a193557a56b29fb6a79",
                "ScKit-b431b117f036d686beae49a750d5edeaf5df10c0a694442353b28216f4613863873c6c5750e1022bc037b7cc19fb8079",
                "ScKit-048f440de369c07fb28447758350bc72cf2162743174a3ae8d5ef64d78f059e1ba40b941ae1a5083f31146877ddf85d074eb376205057d488fd0061f3cea42b2",
                "ScKit-dad4848fba244a4f5de96ea8a06ae1bdcc67e7ac88a776bccd46223264d06420",
                "ScKit-9c8c978422b9f6116420f5e73814445ccd3348553e5325004d3b3101959ea393dabab7154b22ab7b0e8497d91927759a59dfcf5faf14abe638fd5b65d2ca93de",
                "ScKit-2a12791441b92bd875198d764285ea36",
                "ScKit-95a969359bb7e89877080c4f62a243d17cf41b734b71cc317c3a369c286f74df",
                "ScKit-38b27c3e13cbb9c82764d24294ce82429e4ac2381958fa27e18b4b42d954595c41fc92e4fe39b5f5d7208a70654bd2df90f000fc7cc1aa11d336e7c678861009",
                "ScKit-795e922782e57276e29452a7e865f92f8708ea2c7c2ec41e3260d9ba372b87fd209f9a83670fff0045b8f927d266440b",
                "ScKit-3e24cf9d784d97d64f13fc8b7a716bbb", "ScKit-1a056273d7fe3a5e5ad31812801b1138",
                "ScKit-8ce66f495a55d5d4ff0f845eba08b85b", "ScKit-2ab60ec1d6396634e9d428d4d1cc2bc9",
                "ScKit-b9b4b77bc275223c1c28982a914f699a087ad18e147ecbb71a048220a9808b24",
                "ScKit-48848d877f52b08171b65d0ec8a8feabd5b2a65a40515eb4ab9c403335ca1b69",
                "ScKit-3f9c5ce0d18fc01f90a9340ec4fb33b4c389aa057d1c63d94f3e52b6d35ba6c5eea77457760c3c6564723c24be926e16",
                "ScKit-9d46260b62810b0d26000b511aeaf81acbcf79bf3c9318fce64e5619473b2c45937dfcb6bfa0f81763e03c34b3df3d11b6634918194c48a1bee95a28633573e426040c8e299356d551856b6dd94125fa",
                "ScKit-9112b6303eea34828510b242fa66b88c", "ScKit-06792e455c694d7ddea56497e8fe1705",
                "ScKit-4c408682b4ccf774e7e542cd2c8fe15cf784f561112c8a27c6939da26283ddb5",
                "ScKit-195a2e97e5c361b13c5b9634a79281899873b098f7a4412aa0d10aa087ddaaaad36e3b718307fa1f9493b66097594c99",
                "ScKit-1df85c02ce2d1c6220766d45a1def513411822aa17be69ba2b8c8c65408332b05a8f4c7dd160fbe8fd5a361df02bb0d7",
                "ScKit-d54dbd20edfdd5cc27b0035d8bc0ca94",
                "ScKit-aef5bd0211c8da7ddaad2eb05dc93e52936940fb8e9e65e3a17f8959b4b046acfe24cd37b9bfdc3feff5300d1035b260",
                "ScKit-89951e29c338e8532d97256a4defba1e5c4a5a841af9449b60ef3310fe5594619cc6f543e51407fa000293c9886e4d81556fba5f65e34a729422657c51c3bdd5",
                "ScKit-445ee9b38a43c7e1009759464a065c254bf01ceccec49b66239aaf935cc067fc",
                "ScKit-25390a1b931d3ec6b51c7acd4fc4e45d4991296724e04459ac0251a452bb22cd9f4cf29654c498103f44975bd8e0337aeb23857af36a30c842cc3f8574b4044d",
                "ScKit-9527f6ca0874eed44077a51b05278750e635364a2e5fd0305d6cefd0a33dde0702442cae8a65b5c06def66f56f87ffac",
                "ScKit-8369e58b0b445705ccbe2f979dac868abd2dfca241fee2496ec5a6dfa2c36a81",
                "ScKit-68e1118078b1908b2e2921d8c0183a128631650ca29a92053ebb61239bb0412a1e1a5a03e4e778012c7d144220445c27",
                "ScKit-b520b56c798e8fe6a5f2c24de737070c8f9cc288c6f766a9ed4e06bde68f39fa",
                "ScKit-bf7a1705a1b469d936022bf6d40d12f75f681fa9a02c9939ed72570cd2f74ea2357cc495db3c77dbf8d804ff0119df84d8ffccb8120fe8935d064f0ddef79ae8",
                "ScKit-a399a54d784c1c6ca8a2d933cca0452facfde2dcb8466088d3dbc872b26d832365bd7e73817d9f46fa35b003c27f348c",
                "ScKit-d1ed1da638c072d6bbbd8275d393ddbae8b04a10965a4775552d891bb217e2b21be4f06deca38c0c6bb9101283f221fee73115bb7bb043860479e17f94078c4d",
                "ScKit-246587d43cd2ef47a7d371328638b7c988f1bc381778dcbb90b403dc8afd9124",
                "ScKit-d1ed1da638c072d6bbbd8275d393ddba57dd8217b0566319f4e6da6e2cde0388357cc495db3c77dbf8d804ff0119df84d8ffccb8120fe8935d064f0ddef79ae8",
                "ScKit-8633c782e199ce33bb732d9caecadee8ca47dfe88eafa7e77b873e0f4a900809",
                "ScKit-68a8df28e30aaa204153dc7a457619183e25630f50f18e5a89649c95282295ee",
                "ScKit-a4fcfc0de092af832059263f7931d3b9",
                "ScKit-8633c782e199ce33bb732d9caecadee8ff566caa046054cc32dcde7309f9ce0b7381b1b661a0f3f363725f90849dc11e",
                "ScKit-d512d55ef83c1457c78c7ba521114045f322b974f4a3b18223e2a6ecae5aab54",
                "ScKit-c5e0f248a138e307630cfd802231d37df91c22cd3e4f56fc508a896b7a608079143d99979e561a078024b87eb82ecfe7",
                "ScKit-d294154bb9c0bcc224020c72b0d1ff4fbfb25b2acc6d52e79413c982c58201c6",
                "ScKit-2a01e48c58d5cb708819395b14552239", "ScKit-1c7db7b17e2ff6ed511490bec1e46cd3",
                "ScKit-6d081c77c560beb352ba4813894890c9",
                "ScKit-9e4f60e851d88bcf5f58b6abcff99f666026cd9e0e6fa473d2ee20074159f1de",
                "ScKit-f198258bd3d0c1d597b2e2d7ce51c9d416b210d2523175d9a2e3b7ba4399cb05",
                "ScKit-263709067bedb6c7903d723e7447b0ed514861be684054b6e926097b13dbbefc",
                "ScKit-64bdaffe54b4a0c8519120c9d103fdeccac1977f46040b3fbaf37dc1a2cff63d",
                "ScKit-80c735fcc1397c45ce0879a50d9f4a23ae26b3437bcc6c7342c2ce61447c0b55d24542404b05fdbdef6c069f063a7541",
                "ScKit-faabca579be799c593fee25a14fdaf642761ba26cd9fe5195f20aa2acee103d33e44f79234ce173f9a714b412ed8c598",
                "ScKit-c340667be416b92a13c058ed0547e112702386adee30bc82db5f1d7af272f1840d92100a6a3395025be564c714502af6d4b7832b2989a0dc8aa4ca99a14df3607c000b4d8979dd60defcbeb4cbb0bd6dd5b2a65a40515eb4ab9c403335ca1b69",
                "ScKit-f966662d902331888350cfe8d282a1b500bd10f3fcbdeaa3bc8a59be5bc41b85d30f8e7d8880e65ebc722f44bccbaeb1e1cb92f8acab2c3529fc7aa1acf929b9",
                "ScKit-3711ad6432b955c9adc0eca88f9a4966305cfc31d145b6a0b4c385ccaa59b964",
                "ScKit-473baa6cf1c037168db0677d28c36db27eb61d11103d422232b6cd5f3d209c37b1e33e9ef552b6feae9bd2680f30d9850b862359cb9a057df5a9d99d1923d5c6",
                "ScKit-0c804e68410e45704574e825a2348c5deb7a6a913d6d6c56708eddb4fdb1cea2a56ec49b3fec2eef77f11d59fea1e3a62f167ba17281ff8f2cfe5f0616fd5f8d",
                "ScKit-66370534bc2378d904d38a34a731c305399a446badf4bfaf130ebfcfc6262c24",
                "ScKit-d761d214633ed9c53af09ac1de6a319855280f153998be5fcfbf328b34916255",
                "ScKit-0ac04be52b71b9246eb172735395c8a3", "ScKit-29a767042f1a4e7a6c8d2a814f4670dc",
                "ScKit-d2f3cd463fbb34fd2901982d0457dcbc", "ScKit-52116357fd9c3df1fe6d9b2f3e9f3d6b",
                "ScKit-37d1fc5c7c73ebe8e4cde21fcba5a8e9ccbef9db8e60c6e9937daa7e5908d67e5b6c76149a2a90e09cd105258d9efcb935f72eb649dfa0f61263f95506da5e83",
                "ScKit-c8a64518effa22cf8e3b630b3cb6cf38017ff6d001aeab510f347bf09ad125e617eed574f8ecce9a1d43fc4b4687c20ec70ece7691bff6f4def9fce2fb3260d3",
                "ScKit-fc0516cd7b93e7c44c00a434ac8aac10",
                "ScKit-69a28f00ef0a86eb6847f467895fc4047cf41b734b71cc317c3a369c286f74df",
                "ScKit-14d047832e9cd5e4fdfcd2cba75f34f045c1d753e9b1ea7d97d3b291483cd93151bdec0184f85c3d74bce710e4ed66ca",
                "ScKit-87e6efe0f545dd4060ea1e36f55fb0ce50ebcdc21c4be1036f8ee337112dde69e9f01feb4f78a3cc477e5d0d2454b8d5",
                "ScKit-5627a18fa87654a36d2472dba52bbc10", "ScKit-d16b5aa5869fc763870d8cfd5f8b0ba9",
                "ScKit-bb2ecec09d19d929937e707dde367f49", "ScKit-e961e42538ab0633a9622b050e29a25d",
                "ScKit-efe9bf075297647d70fae2baeaf6763a", "ScKit-b09eef2344131c0f3282acecef889838",
                "ScKit-77e9e4441e610f0d782a3ea3405dc02f7cf41b734b71cc317c3a369c286f74df",
                "ScKit-cf81d6fadad7e322ff876457a9079e619cd3c6476a0ecc99ee2a4369d429ee6d65c6314e2d04d4c989f7bf8881d2995facc05a4c0bec2d05c8145548742cd466ebbcb032043d8adf572b94c7e0bfb9d4",
                "ScKit-d5acd60db677100e43ec15b52136f6d8d773083ed18fa0ada7a471756a026beee440b462282c7d0bb20e5ff5e567e7fc76f20cd22df9d01d239f669e8803464276e7aa8e4150e32bee53f91aa2059678",
                "ScKit-0718ccd9aaf5829fc66daa9577f85466",
                "ScKit-a9250cbac45f4d150b8d2634a81975a0b8ca63c914673f13d6e4b8c88708883c3931fcf19ce5e58943369cf3cdc44b7d361f75ba00bc5654fd5bf35b7f0cadc4da8d33670440d6e354c981a21b2a9c6d",
                "ScKit-3b94ab7d6a161d23b0391712ddd2ad81", "ScKit-1a83fd28b30d9b4a1f3b14cb5b570ea6",
                "ScKit-1b9ac6d69d651c05bc6b620045b469830cf266a0a608865fb0cb6dd3d67d48f728c47c7fb189c37b3d10c71395874142561fb02fed9e60b7f8de62f1e07ebf6f9aeb04ea5652b2560cbe63b6e4e4b16296e26a02defbe969ee25674a4d37ec92",
                "ScKit-16134133d5f825daf9f1505c1d3c8ae2db3b8f8659a9165edc198cae8313bfd454539b81fc2c4faf60e6281303e95bc2",
                "ScKit-4465e021162c02afc6f331817939f02211a4cc815a9c4a612996fdd51f3d84d3a5fd125a11c5c5704a715c6944347260",
                "ScKit-0371624db4beedaec78de08ea0966079f632788e52e5727e024c1cc268e10a04",
                "ScKit-b5d4181bd591b22ff362504ad5fc77b99334b2f9ef3f54101c23c303802ce8acd6e0fd6c94b79f4b1684e685eb16e95a"};
        // Sized to match the encoded array. Each assignment below decodes the entry at the same
        // index and writes only its own slot, so the order of the assignments does not change the
        // result.
        String[] decoded = new String[260];
        decoded[110] = StringDecoder.decode(encoded[110]);
        decoded[235] = StringDecoder.decode(encoded[235]);
        decoded[19] = StringDecoder.decode(encoded[19]);
        decoded[181] = StringDecoder.decode(encoded[181]);
        decoded[38] = StringDecoder.decode(encoded[38]);
        decoded[20] = StringDecoder.decode(encoded[20]);
        decoded[115] = StringDecoder.decode(encoded[115]);
        decoded[212] = StringDecoder.decode(encoded[212]);
        decoded[183] = StringDecoder.decode(encoded[183]);
        decoded[84] = StringDecoder.decode(encoded[84]);
        decoded[222] = StringDecoder.decode(encoded[222]);
        decoded[143] = StringDecoder.decode(encoded[143]);
        decoded[166] = StringDecoder.decode(encoded[166]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[168] = StringDecoder.decode(encoded[168]);
        decoded[191] = StringDecoder.decode(encoded[191]);
        decoded[246] = StringDecoder.decode(encoded[246]);
        decoded[61] = StringDecoder.decode(encoded[61]);
        decoded[188] = StringDecoder.decode(encoded[188]);
        decoded[242] = StringDecoder.decode(encoded[242]);
        decoded[132] = StringDecoder.decode(encoded[132]);
        decoded[114] = StringDecoder.decode(encoded[114]);
        decoded[73] = StringDecoder.decode(encoded[73]);
        decoded[134] = StringDecoder.decode(encoded[134]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[174] = StringDecoder.decode(encoded[174]);
        decoded[78] = StringDecoder.decode(encoded[78]);
        decoded[55] = StringDecoder.decode(encoded[55]);
        decoded[238] = StringDecoder.decode(encoded[238]);
        decoded[34] = StringDecoder.decode(encoded[34]);
        decoded[18] = StringDecoder.decode(encoded[18]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[252] = StringDecoder.decode(encoded[252]);
        decoded[47] = StringDecoder.decode(encoded[47]);
        decoded[208] = StringDecoder.decode(encoded[208]);
        decoded[243] = StringDecoder.decode(encoded[243]);
        decoded[248] = StringDecoder.decode(encoded[248]);
        decoded[126] = StringDecoder.decode(encoded[126]);
        decoded[232] = StringDecoder.decode(encoded[232]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        decoded[57] = StringDecoder.decode(encoded[57]);
        decoded[233] = StringDecoder.decode(encoded[233]);
        decoded[95] = StringDecoder.decode(encoded[95]);
        decoded[111] = StringDecoder.decode(encoded[111]);
        decoded[70] = StringDecoder.decode(encoded[70]);
        decoded[226] = StringDecoder.decode(encoded[226]);
        decoded[236] = StringDecoder.decode(encoded[236]);
        decoded[198] = StringDecoder.decode(encoded[198]);
        decoded[153] = StringDecoder.decode(encoded[153]);
        decoded[136] = StringDecoder.decode(encoded[136]);
        decoded[26] = StringDecoder.decode(encoded[26]);
        decoded[52] = StringDecoder.decode(encoded[52]);
        decoded[28] = StringDecoder.decode(encoded[28]);
        decoded[158] = StringDecoder.decode(encoded[158]);
        decoded[76] = StringDecoder.decode(encoded[76]);
        decoded[9] = StringDecoder.decode(encoded[9]);
        decoded[32] = StringDecoder.decode(encoded[32]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[223] = StringDecoder.decode(encoded[223]);
        decoded[131] = StringDecoder.decode(encoded[131]);
        decoded[189] = StringDecoder.decode(encoded[189]);
        decoded[218] = StringDecoder.decode(encoded[218]);
        decoded[213] = StringDecoder.decode(encoded[213]);
        decoded[182] = StringDecoder.decode(encoded[182]);
        decoded[75] = StringDecoder.decode(encoded[75]);
        decoded[148] = StringDecoder.decode(encoded[148]);
        decoded[205] = StringDecoder.decode(encoded[205]);
        decoded[253] = StringDecoder.decode(encoded[253]);
        decoded[120] = StringDecoder.decode(encoded[120]);
        decoded[90] = StringDecoder.decode(encoded[90]);
        decoded[215] = StringDecoder.decode(encoded[215]);
        decoded[65] = StringDecoder.decode(encoded[65]);
        decoded[254] = StringDecoder.decode(encoded[254]);
        decoded[42] = StringDecoder.decode(encoded[42]);
        decoded[16] = StringDecoder.decode(encoded[16]);
        decoded[217] = StringDecoder.decode(encoded[217]);
        decoded[89] = StringDecoder.decode(encoded[89]);
        decoded[172] = StringDecoder.decode(encoded[172]);
        decoded[45] = StringDecoder.decode(encoded[45]);
        decoded[177] = StringDecoder.decode(encoded[177]);
        decoded[48] = StringDecoder.decode(encoded[48]);
        decoded[12] = StringDecoder.decode(encoded[12]);
        decoded[247] = StringDecoder.decode(encoded[247]);
        decoded[255] = StringDecoder.decode(encoded[255]);
        decoded[137] = StringDecoder.decode(encoded[137]);
        decoded[229] = StringDecoder.decode(encoded[229]);
        decoded[161] = StringDecoder.decode(encoded[161]);
        decoded[80] = StringDecoder.decode(encoded[80]);
        decoded[119] = StringDecoder.decode(encoded[119]);
        decoded[159] = StringDecoder.decode(encoded[159]);
        decoded[64] = StringDecoder.decode(encoded[64]);
        decoded[72] = StringDecoder.decode(encoded[72]);
        decoded[33] = StringDecoder.decode(encoded[33]);
        decoded[13] = StringDecoder.decode(encoded[13]);
        decoded[133] = StringDecoder.decode(encoded[133]);
        decoded[199] = StringDecoder.decode(encoded[199]);
        decoded[106] = StringDecoder.decode(encoded[106]);
        decoded[17] = StringDecoder.decode(encoded[17]);
        decoded[220] = StringDecoder.decode(encoded[220]);
        decoded[113] = StringDecoder.decode(encoded[113]);
        decoded[39] = StringDecoder.decode(encoded[39]);
        decoded[228] = StringDecoder.decode(encoded[228]);
        decoded[176] = StringDecoder.decode(encoded[176]);
        decoded[128] = StringDecoder.decode(encoded[128]);
        decoded[43] = StringDecoder.decode(encoded[43]);
        decoded[35] = StringDecoder.decode(encoded[35]);
        decoded[162] = StringDecoder.decode(encoded[162]);
        decoded[221] = StringDecoder.decode(encoded[221]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[147] = StringDecoder.decode(encoded[147]);
        decoded[86] = StringDecoder.decode(encoded[86]);
        decoded[179] = StringDecoder.decode(encoded[179]);
        decoded[37] = StringDecoder.decode(encoded[37]);
        decoded[62] = StringDecoder.decode(encoded[62]);
        decoded[154] = StringDecoder.decode(encoded[154]);
        decoded[201] = StringDecoder.decode(encoded[201]);
        decoded[69] = StringDecoder.decode(encoded[69]);
        decoded[25] = StringDecoder.decode(encoded[25]);
        decoded[193] = StringDecoder.decode(encoded[193]);
        decoded[250] = StringDecoder.decode(encoded[250]);
        decoded[97] = StringDecoder.decode(encoded[97]);
        decoded[234] = StringDecoder.decode(encoded[234]);
        decoded[44] = StringDecoder.decode(encoded[44]);
        decoded[71] = StringDecoder.decode(encoded[71]);
        decoded[50] = StringDecoder.decode(encoded[50]);
        decoded[187] = StringDecoder.decode(encoded[187]);
        decoded[194] = StringDecoder.decode(encoded[194]);
        decoded[10] = StringDecoder.decode(encoded[10]);
        decoded[54] = StringDecoder.decode(encoded[54]);
        decoded[123] = StringDecoder.decode(encoded[123]);
        decoded[211] = StringDecoder.decode(encoded[211]);
        decoded[163] = StringDecoder.decode(encoded[163]);
        decoded[138] = StringDecoder.decode(encoded[138]);
        decoded[169] = StringDecoder.decode(encoded[169]);
        decoded[206] = StringDecoder.decode(encoded[206]);
        decoded[251] = StringDecoder.decode(encoded[251]);
        decoded[202] = StringDecoder.decode(encoded[202]);
        decoded[249] = StringDecoder.decode(encoded[249]);
        decoded[180] = StringDecoder.decode(encoded[180]);
        decoded[144] = StringDecoder.decode(encoded[144]);
        decoded[149] = StringDecoder.decode(encoded[149]);
        decoded[224] = StringDecoder.decode(encoded[224]);
        decoded[87] = StringDecoder.decode(encoded[87]);
        decoded[104] = StringDecoder.decode(encoded[104]);
        decoded[256] = StringDecoder.decode(encoded[256]);
        decoded[21] = StringDecoder.decode(encoded[21]);
        decoded[167] = StringDecoder.decode(encoded[167]);
        decoded[40] = StringDecoder.decode(encoded[40]);
        decoded[24] = StringDecoder.decode(encoded[24]);
        decoded[23] = StringDecoder.decode(encoded[23]);
        decoded[127] = StringDecoder.decode(encoded[127]);
        decoded[81] = StringDecoder.decode(encoded[81]);
        decoded[146] = StringDecoder.decode(encoded[146]);
        decoded[240] = StringDecoder.decode(encoded[240]);
        decoded[155] = StringDecoder.decode(encoded[155]);
        decoded[245] = StringDecoder.decode(encoded[245]);
        decoded[11] = StringDecoder.decode(encoded[11]);
        decoded[130] = StringDecoder.decode(encoded[130]);
        decoded[63] = StringDecoder.decode(encoded[63]);
        decoded[151] = StringDecoder.decode(encoded[151]);
        decoded[190] = StringDecoder.decode(encoded[190]);
        decoded[22] = StringDecoder.decode(encoded[22]);
        decoded[156] = StringDecoder.decode(encoded[156]);
        decoded[203] = StringDecoder.decode(encoded[203]);
        decoded[241] = StringDecoder.decode(encoded[241]);
        decoded[77] = StringDecoder.decode(encoded[77]);
        decoded[186] = StringDecoder.decode(encoded[186]);
        decoded[108] = StringDecoder.decode(encoded[108]);
        decoded[164] = StringDecoder.decode(encoded[164]);
        decoded[214] = StringDecoder.decode(encoded[214]);
        decoded[66] = StringDecoder.decode(encoded[66]);
        decoded[27] = StringDecoder.decode(encoded[27]);
        decoded[53] = StringDecoder.decode(encoded[53]);
        decoded[67] = StringDecoder.decode(encoded[67]);
        decoded[102] = StringDecoder.decode(encoded[102]);
        decoded[116] = StringDecoder.decode(encoded[116]);
        decoded[170] = StringDecoder.decode(encoded[170]);
        decoded[185] = StringDecoder.decode(encoded[185]);
        decoded[125] = StringDecoder.decode(encoded[125]);
        decoded[31] = StringDecoder.decode(encoded[31]);
        decoded[178] = StringDecoder.decode(encoded[178]);
        decoded[244] = StringDecoder.decode(encoded[244]);
        decoded[41] = StringDecoder.decode(encoded[41]);
        decoded[107] = StringDecoder.decode(encoded[107]);
        decoded[124] = StringDecoder.decode(encoded[124]);
        decoded[46] = StringDecoder.decode(encoded[46]);
        decoded[92] = StringDecoder.decode(encoded[92]);
        decoded[239] = StringDecoder.decode(encoded[239]);
        decoded[93] = StringDecoder.decode(encoded[93]);
        decoded[195] = StringDecoder.decode(encoded[195]);
        decoded[51] = StringDecoder.decode(encoded[51]);
        decoded[99] = StringDecoder.decode(encoded[99]);
        decoded[157] = StringDecoder.decode(encoded[157]);
        decoded[82] = StringDecoder.decode(encoded[82]);
        decoded[68] = StringDecoder.decode(encoded[68]);
        decoded[15] = StringDecoder.decode(encoded[15]);
        decoded[112] = StringDecoder.decode(encoded[112]);
        decoded[184] = StringDecoder.decode(encoded[184]);
        decoded[109] = StringDecoder.decode(encoded[109]);
        decoded[142] = StringDecoder.decode(encoded[142]);
        decoded[204] = StringDecoder.decode(encoded[204]);
        decoded[122] = StringDecoder.decode(encoded[122]);
        decoded[117] = StringDecoder.decode(encoded[117]);
        decoded[74] = StringDecoder.decode(encoded[74]);
        decoded[150] = StringDecoder.decode(encoded[150]);
        decoded[259] = StringDecoder.decode(encoded[259]);
        decoded[59] = StringDecoder.decode(encoded[59]);
        decoded[225] = StringDecoder.decode(encoded[225]);
        decoded[216] = StringDecoder.decode(encoded[216]);
        decoded[121] = StringDecoder.decode(encoded[121]);
        decoded[79] = StringDecoder.decode(encoded[79]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[96] = StringDecoder.decode(encoded[96]);
        decoded[85] = StringDecoder.decode(encoded[85]);
        decoded[219] = StringDecoder.decode(encoded[219]);
        decoded[231] = StringDecoder.decode(encoded[231]);
        decoded[118] = StringDecoder.decode(encoded[118]);
        decoded[101] = StringDecoder.decode(encoded[101]);
        decoded[141] = StringDecoder.decode(encoded[141]);
        decoded[49] = StringDecoder.decode(encoded[49]);
        decoded[139] = StringDecoder.decode(encoded[139]);
        decoded[83] = StringDecoder.decode(encoded[83]);
        decoded[196] = StringDecoder.decode(encoded[196]);
        decoded[29] = StringDecoder.decode(encoded[29]);
        decoded[160] = StringDecoder.decode(encoded[160]);
        decoded[257] = StringDecoder.decode(encoded[257]);
        decoded[200] = StringDecoder.decode(encoded[200]);
        decoded[60] = StringDecoder.decode(encoded[60]);
        decoded[173] = StringDecoder.decode(encoded[173]);
        decoded[175] = StringDecoder.decode(encoded[175]);
        decoded[258] = StringDecoder.decode(encoded[258]);
        decoded[36] = StringDecoder.decode(encoded[36]);
        decoded[230] = StringDecoder.decode(encoded[230]);
        decoded[171] = StringDecoder.decode(encoded[171]);
        decoded[88] = StringDecoder.decode(encoded[88]);
        decoded[145] = StringDecoder.decode(encoded[145]);
        decoded[152] = StringDecoder.decode(encoded[152]);
        decoded[210] = StringDecoder.decode(encoded[210]);
        decoded[98] = StringDecoder.decode(encoded[98]);
        decoded[165] = StringDecoder.decode(encoded[165]);
        decoded[105] = StringDecoder.decode(encoded[105]);
        decoded[192] = StringDecoder.decode(encoded[192]);
        decoded[100] = StringDecoder.decode(encoded[100]);
        decoded[209] = StringDecoder.decode(encoded[209]);
        decoded[94] = StringDecoder.decode(encoded[94]);
        decoded[103] = StringDecoder.decode(encoded[103]);
        decoded[129] = StringDecoder.decode(encoded[129]);
        decoded[14] = StringDecoder.decode(encoded[14]);
        decoded[56] = StringDecoder.decode(encoded[56]);
        decoded[58] = StringDecoder.decode(encoded[58]);
        decoded[197] = StringDecoder.decode(encoded[197]);
        decoded[91] = StringDecoder.decode(encoded[91]);
        decoded[207] = StringDecoder.decode(encoded[207]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[135] = StringDecoder.decode(encoded[135]);
        decoded[30] = StringDecoder.decode(encoded[30]);
        decoded[140] = StringDecoder.decode(encoded[140]);
        decoded[237] = StringDecoder.decode(encoded[237]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[227] = StringDecoder.decode(encoded[227]);
        // The finished table is published only after all assignments have run. Static
        // initialization completes before any other code in the class can run, so readers never
        // see a half-filled table.
        strings = decoded;
    }

    /**
     * Builds the three helpers that do not need the database, initializing each one before storing
     * it. The database-backed helpers are left to a ServiceJobTask queued on the task executor, so
     * the instance is usable but not initialized when the constructor returns.
     */
    public ServiceRunner(ContextHolder contextHolder, MeasurementManager unused) {
        Preconditions.checkNotNull(contextHolder);
        // The MeasurementManager comes from its own getInstance using the holder's appContext. It
        // then supplies the clock, logger, flags, preferences and executor that every method here
        // uses.
        this.app = MeasurementManager.getInstance(contextHolder.appContext, null, null);
        // -1 marks the bound as unknown. uploadEvents() queries it again before the first batch
        // send.
        this.lastActivityTime = -1L;

        ProtoUtils helper = new ProtoUtils(this);
        helper.initialize();
        this.eventHelper = helper;

        NetworkConnectionHelper config = new NetworkConnectionHelper(this);
        config.initialize();
        this.clientConfig = config;

        ConfigStore utils = new ConfigStore(this);
        utils.initialize();
        this.bundleHelper = utils;

        // Created before the executor task is queued, so loadEntry and saveEntry find a map even
        // if they run right after initialization.
        this.cachedSettings = new HashMap<>();
        // The ServiceJobTask receives this runner and the context holder. Its work runs later on
        // the executor thread, not inside the constructor.
        this.app.getTaskExecutor().execute(new ServiceJobTask(this, contextHolder));
    }

    /**
     * Double-checked lazy creation. The first null check avoids locking once the instance exists,
     * and the second check inside the lock keeps two threads that both saw null from each building
     * a runner. Both the context and its application context must be non-null, or Preconditions
     * throws before any lock is taken.
     */
    public static ServiceRunner getInstance(Context appContext) {
        Preconditions.checkNotNull(appContext);
        Preconditions.checkNotNull(appContext.getApplicationContext());
        if (instance == null) {
            synchronized (ServiceRunner.class) {
                if (instance == null) {
                    ContextHolder contextHolder = new ContextHolder(appContext);
                    instance = new ServiceRunner(contextHolder, null);
                }
            }
        }
        return instance;
    }

    /**
     * Finishes setup on the executor. DatabaseSession is stored on runner.database before the
     * other helpers are built, so any of them that reaches getStoreDb finds it. The ConfigStore is
     * registered with the flags through setCipher. initialized is set only after the scheduler and
     * connectivity receiver exist.
     */
    public static void initialize(ServiceRunner runner, ContextHolder contextHolder) {
        runner.app.getTaskExecutor().stop();

        DatabaseSession database = new DatabaseSession(runner);
        database.initialize();
        runner.database = database;

        runner.app.getFlags().setCipher(runner.bundleHelper);

        AdIdProvider appIdProvider = new AdIdProvider(runner);
        appIdProvider.initialize();
        runner.appIdProvider = appIdProvider;

        EventFactory attributeStore = new EventFactory(runner);
        attributeStore.initialize();
        runner.attributeStore = attributeStore;

        RestrictedStorageHelper listener = new RestrictedStorageHelper(runner);
        listener.initialize();
        runner.listener = listener;

        IntervalScheduler uploader = new IntervalScheduler(runner);
        uploader.initialize();
        runner.uploader = uploader;

        runner.callback2 = new ConnectivityReceiver(runner);

        // Logs an error with both counters when incrementStartCount and incrementStopCount have
        // run a different number of times by the time setup finishes. For example, 3 starts
        // against 2 stops logs 3 and 2.
        if (runner.eventCount != runner.currentVersion) {
            LevelLogger logger = runner.app.getLogger().getErrorLogger();
            Integer current = runner.eventCount;
            Integer initial = runner.currentVersion;
            logger.logWithTwoArgs(Array.get(strings, 0).toString(), current, initial);
        }
        // Set last, so checkInitialized() throws for any caller that arrives before every helper
        // above has been assigned.
        runner.initialized = true;
    }

    public static MeasurementManager getMeasurementCore(ServiceRunner runner) {
        return runner.app;
    }

    /**
     * Adds two params to the event: one labelled strings[1] whose number is the int argument
     * (stored through setTimestamp), and one labelled strings[2] carrying the text as its tag.
     * uploadEvents passes 18 or 19 with a param name. If a param named strings[1] is already
     * present the method returns early, so repeated calls add the pair only once.
     */
    public static final void appendRecord(ItemListBuilder2 itemBuilder, int uid, String packageName) {
        List<EventParam> params = itemBuilder.getItemsList();
        for (int i = 0; i < params.size(); i++) {
            if (Array.get(strings, 1).toString().equals(params.get(i).getName())) {
                return;
            }
        }
        ValueBuilder2 b = EventParam.newBuilder();
        b.setLabel(Array.get(strings, 1).toString());
        b.setTimestamp(Long.valueOf(uid));
        EventParam valueParam = (EventParam) b.build();
        ValueBuilder2 b2 = EventParam.newBuilder();
        b2.setLabel(Array.get(strings, 2).toString());
        b2.setTag(packageName);
        EventParam packageParam = (EventParam) b2.build();
        itemBuilder.addItem(valueParam);
        itemBuilder.addItem(packageParam);
    }

    /**
     * Calls setKind with the index of the first param whose name equals paramName, then stops. If
     * no param matches, nothing happens. uploadEvents uses this on nameMedium and nameSource.
     */
    public static final void removeRecord(ItemListBuilder2 itemBuilder, String paramName) {
        List<EventParam> params = itemBuilder.getItemsList();
        for (int i = 0; i < params.size(); i++) {
            if (paramName.equals(params.get(i).getName())) {
                itemBuilder.setKind(i);
                return;
            }
        }
    }

    /**
     * Guard used by every helper getter. A null helper throws with the message at strings[4]. A
     * helper whose isInitialized() is false throws with strings[3] followed by its class, so using
     * a helper before its initialize() fails fast.
     */
    public static final void checkInitialized(OneShotTask task) {
        if (task == null) {
            throw new IllegalStateException(Array.get(strings, 4).toString());
        }
        if (!task.isInitialized()) {
            String className = String.valueOf(task.getClass());
            throw new IllegalStateException(Array.get(strings, 3).toString() + className);
        }
    }

    /**
     * Resolves the app through buildAppInfo, which logs and returns null when the app has no
     * stored record or its installed version does not match. In that case the parcel is dropped.
     * Otherwise it goes to handleEventForApp.
     */
    public final void processEvent(EventParcel payload) {
        AppEventRecord requestInfo = this.buildAppInfo(payload.name);
        if (requestInfo != null) {
            this.handleEventForApp(payload, requestInfo);
        }
    }

    /**
     * Removes one stored conditional record, identified by name and origin, and may emit an event
     * for it. Identifier and active checks come first. The lookup and deletes run in one
     * transaction that is marked successful only at the end of the try, so an exception rolls back
     * both the metadata update and the deletes.
     */
    public final void handleEventForApp(EventParcel payload, AppEventRecord requestInfo) {
        Preconditions.checkNotNull(payload);
        Preconditions.checkNotEmpty(payload.name);
        Preconditions.checkNotNull(payload.value);
        Preconditions.checkNotEmpty(payload.value.origin);
        this.app.getTaskExecutor().stop();
        this.checkInitialized();

        // With no usable origin or ad id the call does nothing at all, not even a metadata update.
        if (this.hasUsableIdentifiers(requestInfo)) {
            // Inactive apps only get their stored metadata refreshed. The conditional record is
            // left in place.
            if (!requestInfo.active) {
                this.createOrUpdateAppMetadata(requestInfo);
                return;
            }
            this.getStoreDb().beginTransaction();
            try {
                this.createOrUpdateAppMetadata(requestInfo);
                EventParcel existing = this.getStoreDb().findRecord(payload.name, payload.value.origin);
                if (existing != null) {
                    this.app.getLogger().getDebugLogger().logWithTwoArgs(Array.get(strings, 5).toString(), payload.name, this.app.getDatabaseManager().formatName(payload.value.origin));
                    this.getStoreDb().deleteRecords(payload.name, payload.value.origin);
                    // deleteEntry, which removes the stored property value, runs only when the
                    // record had become active. An inactive record has only its own rows removed
                    // by deleteRecords above.
                    if (existing.enabled) {
                        this.getStoreDb().deleteEntry(payload.name, payload.value.origin);
                    }
                    // The follow-up event is built only when the parcel carries extra. Its params
                    // are a copy of extra.payload, or null when there is none, and it uses the
                    // stored record's tag as origin.
                    if (payload.extra != null) {
                        Bundle params = payload.extra.payload != null ? payload.extra.payload.copyBundle() : null;
                        EventFlags.initialize();
                        // handleEvent starts its own transaction, which nests inside this one, so
                        // its writes commit or roll back together with the deletes above.
                        this.handleEvent(this.app.getUtils().createEventRecord(payload.name, payload.extra.name, params, existing.tag, payload.extra.timestamp, true, false, this.app.getFlags().getBooleanFlag(null, FlagRegistry.eventRecordFlag)), requestInfo);
                    }
                } else {
                    this.app.getLogger().getWarnLogger().logWithTwoArgs(Array.get(strings, 6).toString(), Logger2.wrapString(payload.name), this.app.getDatabaseManager().formatName(payload.value.origin));
                }
                // Also reached when no record matched. Only the metadata update from
                // createOrUpdateAppMetadata is then committed, and a warning has been logged.
                this.getStoreDb().setTransactionSuccessful();
            } finally {
                this.getStoreDb().endTransaction();
            }
        }
    }

    /**
     * Creates or refreshes the stored AppRecord for the request and returns it. When
     * alwaysUpdateAppRecord is on, every field is copied over and the record is saved if isDirty()
     * reports a change. Otherwise each field is compared first and needsSave tracks whether
     * anything differed. In both paths the two ids depend on consent: GoogleAppId is the hashed ad
     * id, and GmpAppId is a fresh random id.
     */
    public final AppRecord createOrUpdateAppMetadata(AppEventRecord requestInfo) {
        this.app.getTaskExecutor().stop();
        this.checkInitialized();
        Preconditions.checkNotNull(requestInfo);
        Preconditions.checkNotEmpty(requestInfo.packageName);

        AppRecord existingApp = this.getStoreDb().findItem(requestInfo.packageName);
        ConsentSettings handler2 = ConsentSettings.DEFAULT;
        FeatureFlags5.initialize();
        if (this.app.getFlags().getBooleanFlag(null, FlagRegistry.consentStateEnabled)) {
            ConsentSettings stored = this.loadEntry(requestInfo.packageName);
            // The stored consent is combined with the consent parsed from the request's
            // extraValue. With consentStateEnabled off, the DEFAULT settings are used as they are.
            handler2 = stored.combine(ConsentSettings.parse(requestInfo.extraValue));
        }

        FeatureFlags5.initialize();
        // The hashed ad id is computed only when the consent flag is off or primary access is
        // allowed. The empty value is therefore seen only when the flag is on and access is
        // denied, and in that case none of the branches below write it.
        String appId = "";
        if (!this.app.getFlags().getBooleanFlag(null, FlagRegistry.consentStateEnabled) || handler2.isPrimaryAllowed()) {
            appId = this.appIdProvider.hashAdId(requestInfo.packageName);
        }

        FlagHolder.initialize();
        // Unconditional-update path: fields are assigned even when unchanged, and the write is
        // left to the isDirty() check at the end.
        if (this.app.getFlags().getBooleanFlag(null, FlagRegistry.alwaysUpdateAppRecord)) {
            if (existingApp == null) {
                existingApp = new AppRecord(this.app, requestInfo.packageName);
                FeatureFlags5.initialize();
                if (this.app.getFlags().getBooleanFlag(null, FlagRegistry.consentStateEnabled)) {
                    // New record under the consent flag: each id is set only when its own kind of
                    // access is allowed, so a denied id stays unset on the new record.
                    if (handler2.isSecondaryAllowed()) {
                        existingApp.setGmpAppId(this.getAppInstanceIdIfAllowed(handler2));
                    }
                    if (handler2.isPrimaryAllowed()) {
                        existingApp.setGoogleAppId(appId);
                    }
                } else {
                    // Without the consent flag both ids are always filled: a new random GmpAppId
                    // and the hashed ad id.
                    existingApp.setGmpAppId(this.generateRandomId());
                    existingApp.setGoogleAppId(appId);
                }
            } else {
                FeatureFlags5.initialize();
                // A changed hashed ad id also replaces GmpAppId, so the two ids change together.
                // Under the consent flag the replacement can be null when secondary access is
                // denied, because getAppInstanceIdIfAllowed returns null in that case.
                if ((!this.app.getFlags().getBooleanFlag(null, FlagRegistry.consentStateEnabled) || handler2.isPrimaryAllowed()) && !appId.equals(existingApp.getGoogleAppId())) {
                    existingApp.setGoogleAppId(appId);
                    FeatureFlags5.initialize();
                    if (this.app.getFlags().getBooleanFlag(null, FlagRegistry.consentStateEnabled)) {
                        existingApp.setGmpAppId(this.getAppInstanceIdIfAllowed(handler2));
                    } else {
                        existingApp.setGmpAppId(this.generateRandomId());
                    }
                } else {
                    FeatureFlags5.initialize();
                    // Backfills a missing GmpAppId once secondary access becomes allowed, without
                    // touching an existing value.
                    if (this.app.getFlags().getBooleanFlag(null, FlagRegistry.consentStateEnabled) && TextUtils.isEmpty(existingApp.getGmpAppId()) && handler2.isSecondaryAllowed()) {
                        String instanceId = this.getAppInstanceIdIfAllowed(handler2);
                        existingApp.setGmpAppId(instanceId);
                    }
                }
            }

            existingApp.setFirebaseInstanceId(requestInfo.origin);
            existingApp.setAdwordsId(requestInfo.payloadName);
            ServiceHolder.flush();
            // The OS version is copied only when osVersionEnabled is on for this package.
            // ServiceHolder.flush() runs first, as it does before every read of that flag in this
            // class.
            if (this.app.getFlags().getBooleanFlag(existingApp.getPackageName(), FlagRegistry.osVersionEnabled)) {
                existingApp.setOsVersion(requestInfo.extraName);
            }
            // Empty store names, a zero install time and an empty referrer mean the request did
            // not provide them, so the stored values are kept.
            if (!TextUtils.isEmpty(requestInfo.timeToLiveEventName)) {
                existingApp.setAppStore(requestInfo.timeToLiveEventName);
            }
            if (requestInfo.triggerTimeout != 0L) {
                existingApp.setInstallTime(requestInfo.triggerTimeout);
            }
            if (!TextUtils.isEmpty(requestInfo.name)) {
                existingApp.setInstallReferrer(requestInfo.name);
            }
            existingApp.setLastExperimentTime(requestInfo.creationTimestamp);
            if (requestInfo.triggerEventName != null) {
                existingApp.setExperimentId(requestInfo.triggerEventName);
            }
            existingApp.setLastDeepLinkTime(requestInfo.timeToLive);
            existingApp.setAppUpdated(requestInfo.active);
            if (!TextUtils.isEmpty(requestInfo.timedOutEventName)) {
                existingApp.setAppInstanceId(requestInfo.timedOutEventName);
            }
            // With skipMeasurementTime on, the stored last-measurement time is never overwritten
            // by the request.
            if (!this.app.getFlags().getBooleanFlag(null, FlagRegistry.skipMeasurementTime)) {
                existingApp.setLastMeasurementTime(requestInfo.timedOutTimestamp);
            }
            existingApp.setEnabled(requestInfo.firstFlag);
            existingApp.setConsent(requestInfo.valueFlag);
            existingApp.setTimeZoneOffset(requestInfo.expiryTimestamp);
            // Only a record that reports changes is written back. A request identical to the
            // stored record causes no database write.
            if (existingApp.isDirty()) {
                this.getStoreDb().storeEvent(existingApp);
            }
            return existingApp;
        }

        // Recomputes the combined consent for this path in the same way as above, from the stored
        // settings and the request's extraValue.
        FeatureFlags5.initialize();
        if (this.app.getFlags().getBooleanFlag(null, FlagRegistry.consentStateEnabled)) {
            ConsentSettings stored = this.loadEntry(requestInfo.packageName);
            handler2 = stored.combine(ConsentSettings.parse(requestInfo.extraValue));
        }

        // Set by any field that differs, so a single storeEvent call at the end covers all
        // changes.
        boolean needsSave = false;
        if (existingApp == null) {
            existingApp = new AppRecord(this.app, requestInfo.packageName);
            FeatureFlags5.initialize();
            if (this.app.getFlags().getBooleanFlag(null, FlagRegistry.consentStateEnabled)) {
                if (handler2.isSecondaryAllowed()) {
                    existingApp.setGmpAppId(this.getAppInstanceIdIfAllowed(handler2));
                }
                if (handler2.isPrimaryAllowed()) {
                    existingApp.setGoogleAppId(appId);
                }
            } else {
                existingApp.setGmpAppId(this.generateRandomId());
                existingApp.setGoogleAppId(appId);
            }
            needsSave = true;
        } else {
            FeatureFlags5.initialize();
            if ((!this.app.getFlags().getBooleanFlag(null, FlagRegistry.consentStateEnabled) || handler2.isPrimaryAllowed()) && !appId.equals(existingApp.getGoogleAppId())) {
                existingApp.setGoogleAppId(appId);
                FeatureFlags5.initialize();
                if (!this.app.getFlags().getBooleanFlag(null, FlagRegistry.consentStateEnabled)) {
                    existingApp.setGmpAppId(this.generateRandomId());
                } else if (handler2.isSecondaryAllowed()) {
                    existingApp.setGmpAppId(this.getAppInstanceIdIfAllowed(handler2));
                }
                needsSave = true;
            } else {
                FeatureFlags5.initialize();
                if (this.app.getFlags().getBooleanFlag(null, FlagRegistry.consentStateEnabled) && TextUtils.isEmpty(existingApp.getGmpAppId()) && handler2.isSecondaryAllowed()) {
                    String instanceId = this.getAppInstanceIdIfAllowed(handler2);
                    existingApp.setGmpAppId(instanceId);
                    needsSave = true;
                }
            }
        }

        // TextUtils.equals treats two nulls as equal, so a null origin on both sides counts as
        // unchanged. A null in the request against a stored value counts as a change and clears
        // the stored value.
        if (!TextUtils.equals(requestInfo.origin, existingApp.getFirebaseInstanceId())) {
            existingApp.setFirebaseInstanceId(requestInfo.origin);
            needsSave = true;
        }
        if (!TextUtils.equals(requestInfo.payloadName, existingApp.getAdwordsId())) {
            existingApp.setAdwordsId(requestInfo.payloadName);
            needsSave = true;
        }
        ServiceHolder.flush();
        if (this.app.getFlags().getBooleanFlag(existingApp.getPackageName(), FlagRegistry.osVersionEnabled)) {
            if (!TextUtils.equals(requestInfo.extraName, existingApp.getOsVersion())) {
                existingApp.setOsVersion(requestInfo.extraName);
                needsSave = true;
            }
        }
        if (!TextUtils.isEmpty(requestInfo.timeToLiveEventName) && !requestInfo.timeToLiveEventName.equals(existingApp.getAppStore())) {
            existingApp.setAppStore(requestInfo.timeToLiveEventName);
            needsSave = true;
        }
        if (requestInfo.triggerTimeout != 0L && requestInfo.triggerTimeout != existingApp.getInstallTime()) {
            existingApp.setInstallTime(requestInfo.triggerTimeout);
            needsSave = true;
        }
        if (!TextUtils.isEmpty(requestInfo.name) && !requestInfo.name.equals(existingApp.getInstallReferrer())) {
            existingApp.setInstallReferrer(requestInfo.name);
            needsSave = true;
        }
        if (requestInfo.creationTimestamp != existingApp.getLastExperimentTime()) {
            existingApp.setLastExperimentTime(requestInfo.creationTimestamp);
            needsSave = true;
        }
        if (requestInfo.triggerEventName != null && !requestInfo.triggerEventName.equals(existingApp.getExperimentId())) {
            existingApp.setExperimentId(requestInfo.triggerEventName);
            needsSave = true;
        }
        if (requestInfo.timeToLive != existingApp.getLastDeepLinkTime()) {
            existingApp.setLastDeepLinkTime(requestInfo.timeToLive);
            needsSave = true;
        }
        if (requestInfo.active != existingApp.isAppUpdated()) {
            existingApp.setAppUpdated(requestInfo.active);
            needsSave = true;
        }
        if (!TextUtils.isEmpty(requestInfo.timedOutEventName) && !requestInfo.timedOutEventName.equals(existingApp.getAppInstanceId())) {
            existingApp.setAppInstanceId(requestInfo.timedOutEventName);
            needsSave = true;
        }
        if (!this.app.getFlags().getBooleanFlag(null, FlagRegistry.skipMeasurementTime)) {
            if (requestInfo.timedOutTimestamp != existingApp.getLastMeasurementTime()) {
                existingApp.setLastMeasurementTime(requestInfo.timedOutTimestamp);
                needsSave = true;
            }
        }
        if (requestInfo.firstFlag != existingApp.isEnabled()) {
            existingApp.setEnabled(requestInfo.firstFlag);
            needsSave = true;
        }
        if (requestInfo.valueFlag != existingApp.getConsent()) {
            existingApp.setConsent(requestInfo.valueFlag);
            needsSave = true;
        }
        // A zero expiryTimestamp in this path keeps the stored time-zone offset. The unconditional
        // path above writes it even when it is zero.
        if (requestInfo.expiryTimestamp != 0L && requestInfo.expiryTimestamp != existingApp.getTimeZoneOffset()) {
            existingApp.setTimeZoneOffset(requestInfo.expiryTimestamp);
            needsSave = true;
        }

        if (needsSave) {
            this.getStoreDb().storeEvent(existingApp);
        }
        return existingApp;
    }

    /**
     * Runs a ValueCallable on the task executor and blocks the calling thread for at most 30000 ms
     * waiting for its result. On timeout, interruption or a failure inside the callable it logs
     * the package name with the exception and returns null, so callers must handle null.
     */
    public final String fetchAppInstanceId(AppEventRecord requestInfo) {
        Future future = this.app.getTaskExecutor().submit(new ValueCallable(this, requestInfo));
        try {
            String result = (String) future.get(30000L, TimeUnit.MILLISECONDS);
            return result;
        } catch (TimeoutException | InterruptedException | ExecutionException exception) {
            LevelLogger logger = this.app.getLogger().getErrorLogger();
            Object wrappedPackage = Logger2.wrapString(requestInfo.packageName);
            logger.logWithTwoArgs(Array.get(strings, 7).toString(), wrappedPackage, exception);
            return null;
        }
    }

    /**
     * Delegates to scheduleUpload, which decides again whether and when the next upload runs.
     */
    public final void restart(boolean force) {
        this.scheduleUpload();
    }

    /**
     * Packs one app's queued event rows into a single bundle inside one transaction. It reads rows
     * through readQueue into an EventBatch, rewrites each event (blocked names, remapping, flag
     * params, value checks, session pairing), adds totals and properties, applies sampling,
     * updates the app's counters, stores the gzip-compressed bundle and deletes the rows it read.
     * It returns false only when nothing was queued, which ends the round loop in uploadEvents().
     */
    public final boolean uploadEvents(String appId, long fromTime) {
        String mergedParamName = Array.get(strings, 8).toString();
        String propertyName = Array.get(strings, 9).toString();
        String mappedEventName = Array.get(strings, 10).toString();

        // Every step until setTransactionSuccessful shares this transaction. An exception thrown
        // before that point rolls back the bundle insert and the row deletes together.
        getStoreDb().beginTransaction();
        try {
            EventBatch batch = new EventBatch(this, null);
            getStoreDb().readQueue(null, fromTime, this.lastActivityTime, batch);
            List<EventRecord> events = batch.events;
            // The empty case is committed and reported as false so the caller stops asking for
            // more batches.
            if (events == null || events.isEmpty()) {
                getStoreDb().setTransactionSuccessful();
                return false;
            }

            // The bundle starts as a copy of the session proto. clearTitle empties the event list,
            // which addFlag refills below; the same clearTitle/addAllFlags pair replaces the list
            // after sampling.
            ConfigBuilder3 configBuilder = batch.session.toBuilder();
            configBuilder.clearTitle();
            // Chooses how the values of the sessionEndName param are summed into totalBytes. With
            // tracking off they are added per event inside the main loop. With tracking on they
            // are added in the second pass, which only counts positive values.
            boolean isSessionTrackingEnabled =
                    this.app.getFlags().isEnabled(batch.session.getAppId(), FlagRegistry.trackingEnabled);
            // The two pending builders hold the last unpaired start-like and end-like events. The
            // two indices hold their positions in configBuilder, so a successful merge can
            // overwrite the stored copy in place.
            ItemListBuilder2 pendingSessionStart = null;
            ItemListBuilder2 pendingSessionEnd = null;
            int lastSessionEventIndex = -1;
            int firstSessionEventIndex = -1;
            // totalBytes sums long values of the sessionEndName param. droppedCount counts events
            // appended to configBuilder so far, which is also the position the current event will
            // take. belowLimit becomes 1 once any processed event stays within recordLimit.
            long totalBytes = 0L;
            int droppedCount = 0;
            int belowLimit = 0;

            String sessionStartName = Array.get(strings, 11).toString();
            String sessionEndName = Array.get(strings, 12).toString();
            String sessionGapThresholdName = Array.get(strings, 13).toString();

            // Each event is rebuilt through its builder, then written back into batch.events and
            // appended to configBuilder at the end of the iteration, unless a blocked name skips
            // it.
            for (int i = 0; i < batch.events.size(); i++) {
                ItemListBuilder2 eventBuilder = batch.events.get(i).toBuilder();
                // A true result marks the name as blocked for this app. The event is logged and
                // left out of the bundle and of droppedCount.
                boolean blacklisted = getBundleHelper().getBoolean(batch.session.getAppId(), eventBuilder.getName());
                String internalEventName = Array.get(strings, 1).toString();
                if (blacklisted) {
                    this.app.getLogger().getWarnLogger().logWithTwoArgs(
                            Array.get(strings, 14).toString(),
                            Logger2.wrapString(batch.session.getAppId()),
                            this.app.getDatabaseManager().formatEventName(eventBuilder.getName()));
                    // A blocked name is reported with code 11 only when neither app flag is set
                    // and the name is not strings[1].
                    if (!getBundleHelper().isPrimaryFlagSet(batch.session.getAppId())
                            && !getBundleHelper().isSecondaryFlagSet(batch.session.getAppId())
                            && !internalEventName.equals(eventBuilder.getName())) {
                        this.app.getUtils().reportError(callback, batch.session.getAppId(), 11,
                                Array.get(strings, 2).toString(), eventBuilder.getName(), 0);
                    }
                    continue;
                }

                Init.ensureLoaded();
                // Renames an event to mappedEventName when nameRemapEnabled is on and its current
                // name matches the form ScKitStringTable.fromSecondary derives from it.
                if (this.app.getFlags().isEnabled(batch.session.getAppId(), FlagRegistry.nameRemapEnabled)
                        && eventBuilder.getName().equals(ScKitStringTable.fromSecondary(mappedEventName))) {
                    eventBuilder.setName(mappedEventName);
                    this.app.getLogger().getVerboseLogger().logMessage(Array.get(strings, 15).toString());
                    // Level 5 is Log.WARN. The parameter scan below only logs and runs only when
                    // that level is enabled for the tag, so it never changes the event.
                    if (Log.isLoggable(this.app.getLogger().getLogTag(), 5)) {
                        for (int j = 0; j < eventBuilder.getParamCount(); j++) {
                            if (Array.get(strings, 16).toString().equals(eventBuilder.getParam(j).getName())
                                    && !TextUtils.isEmpty(eventBuilder.getParam(j).getStringValue())
                                    && Array.get(strings, 17).toString()
                                    .equalsIgnoreCase(eventBuilder.getParam(j).getStringValue())) {
                                this.app.getLogger().getWarnTracer()
                                        .logMessage(Array.get(strings, 18).toString());
                            }
                        }
                    }
                }

                // True when the override marks this name for the extra handling below (flag params
                // and value checks).
                boolean whitelisted = getBundleHelper().getBooleanOverride(batch.session.getAppId(), eventBuilder.getName());
                String nameSource = Array.get(strings, 19).toString();

                // Events that are not whitelisted are still processed when their name is one of three known names.
                boolean isSpecialEvent = false;
                if (!whitelisted) {
                    getEventHelper();
                    String eventName = eventBuilder.getName();
                    Preconditions.checkNotEmpty(eventName);
                    int eventType = -1;
                    // Compares hash codes before calling equals, in the same way a Java switch on
                    // a String works, so most names cost one integer comparison. A hash match that
                    // fails equals leaves eventType at -1.
                    int hashCode = eventName.hashCode();
                    if (hashCode == 94660) {
                        if (eventName.equals(Array.get(strings, 22).toString())) {
                            eventType = 0;
                        }
                    } else if (hashCode == 95025) {
                        if (eventName.equals(Array.get(strings, 21).toString())) {
                            eventType = 2;
                        }
                    } else if (hashCode == 95027) {
                        if (eventName.equals(Array.get(strings, 20).toString())) {
                            eventType = 1;
                        }
                    }
                    // eventType is only used here, to decide whether a non-overridden event still
                    // gets the flag params below.
                    isSpecialEvent = eventType == 0 || eventType == 1 || eventType == 2;
                }

                if (whitelisted || isSpecialEvent) {
                    String nameMedium = Array.get(strings, 23).toString();
                    boolean hasUtmProperties = false;
                    boolean hasUtmSource = false;
                    // Existing params named nameSource or nameMedium get their number set to 1
                    // through setTimestamp(1). The two booleans record which of the two were
                    // found.
                    for (int j = 0; j < eventBuilder.getParamCount(); j++) {
                        if (nameSource.equals(eventBuilder.getParam(j).getName())) {
                            ValueBuilder2 paramBuilder = eventBuilder.getParam(j).toBuilder();
                            paramBuilder.setTimestamp(1L);
                            eventBuilder.setParam(j, (EventParam) paramBuilder.build());
                            hasUtmProperties = true;
                        } else if (nameMedium.equals(eventBuilder.getParam(j).getName())) {
                            ValueBuilder2 paramBuilder = eventBuilder.getParam(j).toBuilder();
                            paramBuilder.setTimestamp(1L);
                            eventBuilder.setParam(j, (EventParam) paramBuilder.build());
                            hasUtmSource = true;
                        }
                    }
                    // A missing nameSource param is added only for overridden names, while a
                    // missing nameMedium param is added for overridden and special names alike.
                    // Both are added with the value 1.
                    if (!hasUtmProperties && whitelisted) {
                        this.app.getLogger().getVerboseLogger().logWithArg(
                                Array.get(strings, 24).toString(),
                                this.app.getDatabaseManager().formatEventName(eventBuilder.getName()));
                        ValueBuilder2 paramBuilder = EventParam.newBuilder();
                        paramBuilder.setLabel(nameSource);
                        paramBuilder.setTimestamp(1L);
                        eventBuilder.addParam(paramBuilder);
                    }
                    if (!hasUtmSource) {
                        this.app.getLogger().getVerboseLogger().logWithArg(
                                Array.get(strings, 25).toString(),
                                this.app.getDatabaseManager().formatEventName(eventBuilder.getName()));
                        ValueBuilder2 paramBuilder = EventParam.newBuilder();
                        paramBuilder.setLabel(nameMedium);
                        paramBuilder.setTimestamp(1L);
                        eventBuilder.addParam(paramBuilder);
                    }
                    // Reads today's counters for the app. If the last count is above recordLimit,
                    // the nameMedium param just added is taken off again through removeRecord. For
                    // example, a count of 101 against a limit of 100 removes it, while 100 keeps
                    // it and sets belowLimit to 1.
                    if (getStoreDb().createSession(getDaysSinceEpoch(), batch.session.getAppId(),
                            false, false, false, false, true).last
                            > this.app.getFlags().getIntFlag(batch.session.getAppId(), FlagRegistry.recordLimit)) {
                        removeRecord(eventBuilder, nameMedium);
                    } else {
                        belowLimit = 1;
                    }
                    // For eligible overridden names whose daily maximum exceeds flaggedLimit, the
                    // nameSource param is converted. If a param named internalEventName already
                    // exists, the nameSource param is simply removed. Otherwise it is renamed to
                    // internalEventName with the value 10. If the event has no nameSource param at
                    // all, an error is logged.
                    if (EventNames.isEligible(eventBuilder.getName()) && whitelisted
                            && getStoreDb().createSession(getDaysSinceEpoch(), batch.session.getAppId(),
                            false, false, true, false, false).maximum
                            > this.app.getFlags().getIntFlag(batch.session.getAppId(), FlagRegistry.flaggedLimit)) {
                        this.app.getLogger().getWarnLogger().logWithArg(
                                Array.get(strings, 26).toString(),
                                Logger2.wrapString(batch.session.getAppId()));
                        MessageBuilderBase sourceParam = null;
                        boolean hasInternalParam = false;
                        int sourceParamIndex = -1;
                        for (int j = 0; j < eventBuilder.getParamCount(); j++) {
                            EventParam param = eventBuilder.getParam(j);
                            if (nameSource.equals(param.getName())) {
                                sourceParam = param.toBuilder();
                                sourceParamIndex = j;
                            } else if (internalEventName.equals(param.getName())) {
                                hasInternalParam = true;
                            }
                        }
                        if (hasInternalParam && sourceParam != null) {
                            eventBuilder.removeParam(sourceParamIndex);
                        } else if (sourceParam != null) {
                            // The clone keeps the original param's other fields while its label
                            // and number change. The result replaces the param at its old index,
                            // so param order is preserved.
                            ValueBuilder2 renamedParam = (ValueBuilder2) sourceParam.clone();
                            renamedParam.setLabel(internalEventName);
                            renamedParam.setTimestamp(10L);
                            eventBuilder.setParam(sourceParamIndex, (EventParam) renamedParam.build());
                        } else {
                            this.app.getLogger().getErrorLogger().logWithArg(
                                    Array.get(strings, 27).toString(),
                                    Logger2.wrapString(batch.session.getAppId()));
                        }
                    }
                }

                // Overridden events must carry a numeric newName param. The oldName param checked
                // alongside it must hold a three-letter code. A failed check removes the numeric
                // param, removes nameSource, and appends the marker pair with 18 or 19.
                if (whitelisted) {
                    String oldName = Array.get(strings, 28).toString();
                    String newName = Array.get(strings, 29).toString();
                    int firstIndex = -1;
                    int lastIndex = -1;

                    // Scanning a copy keeps the recorded indexes valid for the list as it was
                    // before any removal. When a name appears more than once, the last occurrence
                    // wins.
                    List<EventParam> paramsCopy = new ArrayList<>(eventBuilder.getParamList());
                    for (int j = 0; j < paramsCopy.size(); j++) {
                        if (newName.equals(paramsCopy.get(j).getName())) {
                            firstIndex = j;
                        } else if (oldName.equals(paramsCopy.get(j).getName())) {
                            lastIndex = j;
                        }
                    }
                    if (firstIndex != -1) {
                        // A newName param without a long or double value fails check 18.
                        if (!paramsCopy.get(firstIndex).hasLongValue() && !paramsCopy.get(firstIndex).hasDoubleValue()) {
                            this.app.getLogger().getWarnTracer().logMessage(Array.get(strings, 30).toString());
                            eventBuilder.removeParam(firstIndex);
                            removeRecord(eventBuilder, nameSource);
                            appendRecord(eventBuilder, 18, newName);
                        } else {
                            // The companion value must be a three-letter code.
                            boolean validCode = false;
                            if (lastIndex != -1) {
                                String code = paramsCopy.get(lastIndex).getStringValue();
                                // Counts code points, so letters outside the Basic Multilingual
                                // Plane count once each. For example, "USD" passes, while "US1"
                                // and "USDX" fail; a missing oldName param also fails.
                                if (code.length() == 3) {
                                    validCode = true;
                                    int codePoint;
                                    for (int j = 0; j < code.length(); j += Character.charCount(codePoint)) {
                                        codePoint = code.codePointAt(j);
                                        if (!Character.isLetter(codePoint)) {
                                            validCode = false;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (!validCode) {
                                this.app.getLogger().getWarnTracer().logMessage(Array.get(strings, 31).toString());
                                eventBuilder.removeParam(firstIndex);
                                removeRecord(eventBuilder, nameSource);
                                appendRecord(eventBuilder, 19, oldName);
                            }
                        }
                    }
                }

                // Pair up nearby session start and end events.
                if (sessionGapThresholdName.equals(eventBuilder.getName())) {
                    getEventHelper();
                    if (ProtoUtils.findParam((EventRecord) eventBuilder.build(), sessionStartName) == null) {
                        if (pendingSessionEnd != null && Math.abs(pendingSessionEnd.getTimestamp() - eventBuilder.getTimestamp()) <= 1000L) {
                            // Merging works on a clone, and the clone is what replaces the stored
                            // entry at lastSessionEventIndex. The events already appended to the
                            // bundle are not modified in place.
                            ItemListBuilder2 pendingEnd = (ItemListBuilder2) pendingSessionEnd.clone();
                            if (tryMergeSessions(eventBuilder, pendingEnd)) {
                                configBuilder.setFlagAt(lastSessionEventIndex, pendingEnd);
                                pendingSessionStart = null;
                                pendingSessionEnd = null;
                            } else {
                                pendingSessionStart = eventBuilder;
                                // droppedCount equals the position this event will get when
                                // addFlag runs at the end of this iteration.
                                firstSessionEventIndex = droppedCount;
                            }
                        } else {
                            pendingSessionStart = eventBuilder;
                            firstSessionEventIndex = droppedCount;
                        }
                    }
                } else if (Array.get(strings, 32).toString().equals(eventBuilder.getName())) {
                    getEventHelper();
                    if (ProtoUtils.findParam((EventRecord) eventBuilder.build(), sessionEndName) == null) {
                        if (pendingSessionStart != null && Math.abs(pendingSessionStart.getTimestamp() - eventBuilder.getTimestamp()) <= 1000L) {
                            ItemListBuilder2 pendingStart = (ItemListBuilder2) pendingSessionStart.clone();
                            if (tryMergeSessions(pendingStart, eventBuilder)) {
                                configBuilder.setFlagAt(firstSessionEventIndex, pendingStart);
                                pendingSessionEnd = null;
                                pendingSessionStart = null;
                            } else {
                                pendingSessionEnd = eventBuilder;
                                lastSessionEventIndex = droppedCount;
                            }
                        } else {
                            pendingSessionEnd = eventBuilder;
                            lastSessionEventIndex = droppedCount;
                        }
                    }
                } else if (this.app.getFlags().isEnabled(batch.session.getAppId(), FlagRegistry.extendedMergeEnabled)
                        && Array.get(strings, 33).toString().equals(eventBuilder.getName())) {
                    getEventHelper();
                    if (ProtoUtils.findParam((EventRecord) eventBuilder.build(), sessionEndName) == null
                            && pendingSessionStart != null
                            && Math.abs(pendingSessionStart.getTimestamp() - eventBuilder.getTimestamp()) <= 4000L) {
                        ItemListBuilder2 merged = (ItemListBuilder2) pendingSessionStart.clone();
                        mergeSessions(merged, eventBuilder);
                        // Always satisfied here, because pendingSessionStart is only ever assigned
                        // from events named sessionGapThresholdName.
                        Preconditions.checkArgument(sessionGapThresholdName.equals(merged.getName()));
                        getEventHelper();
                        EventParam utmSourceParam = ProtoUtils.findParam((EventRecord) merged.build(), mergedParamName);
                        getEventHelper();
                        EventParam utmMediumParam = ProtoUtils.findParam((EventRecord) merged.build(),
                                Array.get(strings, 34).toString());
                        getEventHelper();
                        EventParam utmCampaignParam = ProtoUtils.findParam((EventRecord) merged.build(),
                                Array.get(strings, 35).toString());
                        // A missing param reads as "", and empty strings are not copied. The
                        // strings[35] param is copied whenever it exists, even when its long value
                        // is 0.
                        String utmSource = utmSourceParam != null ? utmSourceParam.getStringValue() : "";
                        if (!TextUtils.isEmpty(utmSource)) {
                            getEventHelper();
                            ProtoUtils.putParam(eventBuilder, mergedParamName, utmSource);
                        }
                        String utmMedium = utmMediumParam != null ? utmMediumParam.getStringValue() : "";
                        if (!TextUtils.isEmpty(utmMedium)) {
                            getEventHelper();
                            ProtoUtils.putParam(eventBuilder, Array.get(strings, 34).toString(), utmMedium);
                        }
                        if (utmCampaignParam != null) {
                            getEventHelper();
                            ProtoUtils.putParam(eventBuilder, Array.get(strings, 35).toString(),
                                    utmCampaignParam.getLongValue());
                        }
                        // Only pendingSessionStart is cleared. A pending end from earlier stays
                        // available for pairing.
                        configBuilder.setFlagAt(firstSessionEventIndex, merged);
                        pendingSessionStart = null;
                    }
                }

                // With tracking off, every sessionGapThresholdName event contributes its
                // sessionEndName value to totalBytes. An event with no params, or one without the
                // value, is logged instead.
                if (!isSessionTrackingEnabled && sessionGapThresholdName.equals(eventBuilder.getName())) {
                    if (eventBuilder.getParamCount() == 0) {
                        this.app.getLogger().getWarnLogger().logWithArg(
                                Array.get(strings, 36).toString(),
                                Logger2.wrapString(batch.session.getAppId()));
                    } else {
                        getEventHelper();
                        Long eventValue = (Long) ProtoUtils.getParamValue((EventRecord) eventBuilder.build(), sessionEndName);
                        if (eventValue != null) {
                            totalBytes += eventValue;
                        } else {
                            this.app.getLogger().getWarnLogger().logWithArg(
                                    Array.get(strings, 37).toString(),
                                    Logger2.wrapString(batch.session.getAppId()));
                        }
                    }
                }
                // The rewritten event replaces the original in batch.events and is appended to the
                // bundle. droppedCount increments in step with the append, so it keeps matching
                // the bundle's size.
                batch.events.set(i, (EventRecord) eventBuilder.build());
                droppedCount++;
                configBuilder.addFlag(eventBuilder);
            }

            // With tracking on, gap events that carry sessionStartName (the marker mergeSessions
            // adds) are removed through setTimeoutMillis(i). The droppedCount-- and i-- that
            // follow make the next event, now at index i, get examined.
            if (isSessionTrackingEnabled) {
                for (int i = 0; i < droppedCount; i++) {
                    EventRecord eventProto = configBuilder.getFlag(i);
                    if (sessionGapThresholdName.equals(eventProto.getName())) {
                        getEventHelper();
                        if (ProtoUtils.findParam(eventProto, sessionStartName) != null) {
                            configBuilder.setTimeoutMillis(i);
                            droppedCount--;
                            i--;
                            continue;
                        }
                    }
                    getEventHelper();
                    EventParam eventParam = ProtoUtils.findParam(eventProto, sessionEndName);
                    if (eventParam != null) {
                        Long eventValue = eventParam.hasLongValue() ? eventParam.getLongValue() : null;
                        // Only positive values count. For example, values of 300, -5 and 200 add
                        // 500.
                        if (eventValue != null && eventValue > 0L) {
                            totalBytes += eventValue;
                        }
                    }
                }
            }
            // Records the running total under strings[74]. recordEvent adds totalBytes to the
            // stored value and puts the result into the bundle.
            recordEvent(configBuilder, totalBytes, false);

            String endEventName = Array.get(strings, 38).toString();
            // A single event named strings[39] is enough to delete the stored endEventName entry
            // for the app. The loop stops at the first match.
            for (EventRecord eventProto : configBuilder.getFlagList()) {
                if (Array.get(strings, 39).toString().equals(eventProto.getName())) {
                    getStoreDb().deleteEntry(configBuilder.getName(), endEventName);
                    break;
                }
            }

            // If an item named strings[40] exists, the total is also recorded under strings[38].
            // Otherwise an existing endEventName item is passed by index to setVersion and an
            // error is logged.
            if (ProtoUtils.indexOfName(configBuilder, Array.get(strings, 40).toString()) >= 0) {
                recordEvent(configBuilder, totalBytes, true);
            } else {
                int eventsIndex = ProtoUtils.indexOfName(configBuilder, endEventName);
                if (eventsIndex >= 0) {
                    configBuilder.setVersion(eventsIndex);
                    this.app.getLogger().getErrorLogger().logWithArg(
                            Array.get(strings, 41).toString(),
                            Logger2.wrapString(batch.session.getAppId()));
                }
            }

            ProtoUtils helper = getEventHelper();
            helper.appComponent.getLogger().getVerboseLogger().logMessage(Array.get(strings, 42).toString());
            // When config is enabled for the app, its record allows sharing and the device state
            // is available, a propertyName property holding the device-state value and the number
            // 1 is added, or replaces an existing one of that name.
            if (helper.provider.getBundleHelper().isConfigEnabled(configBuilder.getName())) {
                AppRecord appState = helper.provider.getStoreDb().findItem(configBuilder.getName());
                if (appState != null && appState.isSharingEnabled() && helper.appComponent.getDeviceState().isAvailable()) {
                    helper.appComponent.getLogger().getDebugLogger().logMessage(Array.get(strings, 43).toString());
                    NumericRecordBuilder propertyBuilder = CacheConfig.newBuilder();
                    propertyBuilder.setName(propertyName);
                    propertyBuilder.setStringValue(helper.appComponent.getDeviceState().getValue());
                    propertyBuilder.setLongValue(1L);
                    CacheConfig property = (CacheConfig) propertyBuilder.build();
                    // Replace the property if present, otherwise append it.
                    int j = 0;
                    while (true) {
                        if (j >= configBuilder.getPropertyCount()) {
                            configBuilder.addProperty(property);
                            break;
                        }
                        if (propertyName.equals(configBuilder.getProperty(j).getName())) {
                            configBuilder.setProperty(j, property);
                            break;
                        }
                        j++;
                    }
                }
            }

            // The two bounds are seeded with Long.MAX_VALUE and Long.MIN_VALUE, so any real event
            // timestamp compares as smaller or larger than them on the first pass.
            configBuilder.setLastUpdated(Long.MAX_VALUE);
            configBuilder.setInterval(Long.MIN_VALUE);
            for (int i = 0; i < configBuilder.getFlagCount(); i++) {
                EventRecord eventProto = configBuilder.getFlag(i);
                if (eventProto.getTimestamp() < configBuilder.getSeed()) {
                    configBuilder.setLastUpdated(eventProto.getTimestamp());
                }
                if (eventProto.getTimestamp() > configBuilder.getLastUpdated()) {
                    configBuilder.setInterval(eventProto.getTimestamp());
                }
            }
            // The description and stored flag values are cleared, then rebuilt from
            // EventFactory.collectBatches, which receives the events, items and both time bounds
            // computed above.
            configBuilder.clearDescription();
            configBuilder.clearFlagValues();
            configBuilder.addAllFlagValues(getUploadScheduler().collectBatches(configBuilder.getName(),
                    configBuilder.getFlagList(), configBuilder.getItemList(), configBuilder.getSeed(),
                    configBuilder.getLastUpdated()));

            // Sample events according to the configured rates.
            if (this.app.getFlags().isValidToken(batch.session.getAppId())) {
                Map<String, EventStats> pageUpdates = new HashMap<>();
                List<EventRecord> flagList = new ArrayList<>();
                SecureRandom random = this.app.getUtils().getSecureRandom();
                for (int i = 0; i < configBuilder.getFlagCount(); i++) {
                    ItemListBuilder2 eventBuilder = configBuilder.getFlag(i).toBuilder();
                    String sampleRatePropertyName = Array.get(strings, 45).toString();
                    // Events named strings[44] are grouped by their strings[46] value instead of
                    // by event name. They are kept only when there are no stats or no maxTime. A
                    // lastTime above 1 is copied into the sample-rate param, and a true stats flag
                    // adds the strings[47] marker.
                    if (eventBuilder.getName().equals(Array.get(strings, 44).toString())) {
                        getEventHelper();
                        String experimentId = (String) ProtoUtils.getParamValue((EventRecord) eventBuilder.build(),
                                Array.get(strings, 46).toString());
                        // RestrictedStorageHelper are cached per key within the batch. Later events then see updates
                        // made by earlier ones, and the database is read once per key. Experiment
                        // ids and event names share this map.
                        EventStats eventStats = pageUpdates.get(experimentId);
                        if (eventStats == null) {
                            eventStats = getStoreDb().getEventStats(batch.session.getAppId(), experimentId);
                            if (eventStats != null) {
                                pageUpdates.put(experimentId, eventStats);
                            }
                        }
                        if (eventStats == null || eventStats.maxTime == null) {
                            if (eventStats != null && eventStats.lastTime != null && eventStats.lastTime > 1L) {
                                getEventHelper();
                                ProtoUtils.putParam(eventBuilder, sampleRatePropertyName, eventStats.lastTime);
                            }
                            Boolean enabled = eventStats != null ? eventStats.flag : null;
                            if (enabled != null && enabled) {
                                getEventHelper();
                                ProtoUtils.putParam(eventBuilder, Array.get(strings, 47).toString(), 1L);
                            }
                            // An event whose stats have maxTime set is not added to flagList, so
                            // it disappears if the list is rebuilt after this loop.
                            flagList.add((EventRecord) eventBuilder.build());
                        }
                        configBuilder.setFlagAt(i, eventBuilder);
                        continue;
                    }

                    ConfigStore settings = getBundleHelper();
                    String sessionAppId = batch.session.getAppId();
                    // Day offset from config. An unparsable value such as "abc" is logged and
                    // treated as 0, and an empty value is also 0.
                    String queueItems = settings.getConfigValue(sessionAppId, Array.get(strings, 48).toString());
                    long logIndex;
                    if (!TextUtils.isEmpty(queueItems)) {
                        try {
                            logIndex = Long.parseLong(queueItems);
                        } catch (NumberFormatException e) {
                            settings.appComponent.getLogger().getWarnLogger().logWithTwoArgs(
                                    Array.get(strings, 49).toString(),
                                    Logger2.wrapString(sessionAppId), e);
                            logIndex = 0L;
                        }
                    } else {
                        logIndex = 0L;
                    }
                    // Day number of this event, shifted by logIndex. It is later compared with the
                    // day recorded in the stats to detect the first event of a new day.
                    long days = this.app.getUtils().getDayNumber(eventBuilder.getTimestamp(), logIndex);

                    // A matching parameter with value 1 forces a sample rate of 1.
                    EventRecord eventProto = (EventRecord) eventBuilder.build();
                    Long one = 1L;
                    String queueActions = Array.get(strings, 50).toString();
                    EventParam matchedParam = null;
                    if (!TextUtils.isEmpty(queueActions)) {
                        for (EventParam queueItemsParamCur : eventProto.getParamList()) {
                            if (queueActions.equals(queueItemsParamCur.getName())) {
                                matchedParam = queueItemsParamCur;
                                break;
                            }
                        }
                    }
                    int count;
                    // A strings[50] param equal to 1 forces a rate of 1, which keeps the event.
                    // Otherwise the per-event rate comes from config.
                    if (matchedParam != null && one.equals(matchedParam.getLongValue())) {
                        count = 1;
                    } else {
                        count = getBundleHelper().getIntegerFlag(batch.session.getAppId(), eventBuilder.getName());
                    }

                    // A rate of 0 or below is logged and the event is kept without sampling.
                    if (count <= 0) {
                        this.app.getLogger().getWarnLogger().logWithTwoArgs(
                                Array.get(strings, 51).toString(),
                                eventBuilder.getName(), count);
                        flagList.add((EventRecord) eventBuilder.build());
                        configBuilder.setFlagAt(i, eventBuilder);
                        continue;
                    }

                    // Stats are read once per event name and then taken from pageUpdates, so later
                    // events in the batch see changes made by earlier ones. Missing stats are
                    // replaced by counts of 1 stamped with this event's timestamp.
                    EventStats eventStats = pageUpdates.get(eventBuilder.getName());
                    if (eventStats == null) {
                        eventStats = getStoreDb().getEventStats(batch.session.getAppId(), eventBuilder.getName());
                        if (eventStats == null) {
                            this.app.getLogger().getWarnLogger().logWithTwoArgs(
                                    Array.get(strings, 52).toString(),
                                    batch.session.getAppId(), eventBuilder.getName());
                            eventStats = new EventStats(batch.session.getAppId(), eventBuilder.getName(), 1L, 1L, 1L,
                                    eventBuilder.getTimestamp(), 0L, null, null, null, null);
                        }
                    }
                    getEventHelper();
                    Long modifiedDaySeed = (Long) ProtoUtils.getParamValue((EventRecord) eventBuilder.build(),
                            Array.get(strings, 53).toString());
                    // The presence of the strings[53] param decides whether the stats' extra
                    // fields are updated in the branches below.
                    boolean experimentalFlag = modifiedDaySeed != null;

                    // A rate of 1 always keeps the event. If it carries the strings[53] param and
                    // the stats hold any extras, those extras are cleared in the cached stats.
                    if (count == 1) {
                        flagList.add((EventRecord) eventBuilder.build());
                        if (experimentalFlag && (eventStats.maxTime != null || eventStats.lastTime != null
                                || eventStats.flag != null)) {
                            EventStats cleared = eventStats.withExtras(null, null, null);
                            pageUpdates.put(eventBuilder.getName(), cleared);
                        }
                        configBuilder.setFlagAt(i, eventBuilder);
                        continue;
                    }

                    // Keeps roughly one event in count. For example, with count 4 each event has a
                    // 1-in-4 chance of being kept, and a kept event carries the sample rate 4 so
                    // the rate can be recovered from it.
                    if (random.nextInt(count) == 0) {
                        getEventHelper();
                        Long sampleRate = (long) count;
                        ProtoUtils.putParam(eventBuilder, sampleRatePropertyName, sampleRate);
                        flagList.add((EventRecord) eventBuilder.build());
                        if (experimentalFlag) {
                            eventStats = eventStats.withExtras(null, sampleRate, null);
                        }
                        pageUpdates.put(eventBuilder.getName(), eventStats.withRange(eventBuilder.getTimestamp(), days));
                    } else {
                        // An event that loses the draw is still kept if its day differs from the
                        // last recorded day, taken from minValue or from the previous timestamp.
                        // For example, minValue 19000 against day 19001 keeps the event with the
                        // marker and rate.
                        long modifiedTimestamp;
                        Long minValue = eventStats.minValue;
                        if (minValue != null) {
                            modifiedTimestamp = minValue;
                        } else {
                            modifiedTimestamp = this.app.getUtils().getDayNumber(eventBuilder.getPreviousTimestamp(), logIndex);
                        }
                        if (modifiedTimestamp != days) {
                            getEventHelper();
                            ProtoUtils.putParam(eventBuilder, Array.get(strings, 47).toString(), 1L);
                            getEventHelper();
                            Long sampleRate = (long) count;
                            ProtoUtils.putParam(eventBuilder, sampleRatePropertyName, sampleRate);
                            flagList.add((EventRecord) eventBuilder.build());
                            EventStats updated = experimentalFlag
                                    ? eventStats.withExtras(null, sampleRate, Boolean.TRUE) : eventStats;
                            pageUpdates.put(eventBuilder.getName(), updated.withRange(eventBuilder.getTimestamp(), days));
                        } else if (experimentalFlag) {
                            pageUpdates.put(eventBuilder.getName(), eventStats.withExtras(modifiedDaySeed, null, null));
                        }
                    }
                    configBuilder.setFlagAt(i, eventBuilder);
                }

                // The event list is rebuilt only when sampling dropped something. With no drops,
                // the per-index setFlagAt updates already hold the final events.
                if (flagList.size() < configBuilder.getFlagCount()) {
                    configBuilder.clearTitle();
                    configBuilder.addAllFlags(flagList);
                }

                // Each stats entry touched during this batch is written once, including the ones
                // only read and cached.
                for (Map.Entry<String, EventStats> entry : pageUpdates.entrySet()) {
                    getStoreDb().insertPage(entry.getValue());
                }
            }

            String sessionAppId = batch.session.getAppId();
            // Without a stored app record the counters are not updated, but the bundle is still
            // stored below.
            AppRecord sessionState = getStoreDb().findItem(sessionAppId);
            if (sessionState == null) {
                this.app.getLogger().getErrorLogger().logWithArg(
                        Array.get(strings, 54).toString(),
                        Logger2.wrapString(batch.session.getAppId()));
            } else if (configBuilder.getFlagCount() > 0) {
                // queueItemsIndex starts as the record's event count and is replaced by
                // lastEventTime when that is nonzero. For example, count 5 with lastEventTime 0
                // gives setOffset(5), and count 5 with lastEventTime 9 gives setOffset(9).
                long queueItemsIndex = sessionState.getEventCount();
                if (queueItemsIndex != 0L) {
                    configBuilder.setSizeBytes(queueItemsIndex);
                } else {
                    configBuilder.clearLevel();
                }
                long lastEventTime = sessionState.getLastEventTime();
                if (lastEventTime != 0L) {
                    queueItemsIndex = lastEventTime;
                }
                if (queueItemsIndex != 0L) {
                    configBuilder.setOffset(queueItemsIndex);
                } else {
                    configBuilder.clearLabel();
                }
                // The incremented session count is written into the bundle with setLevel as an
                // int. The record's time fields are then advanced from this bundle's bounds.
                sessionState.incrementSessionCount();
                configBuilder.setLevel((int) sessionState.getSessionCount());
                sessionState.setLastEventTime(configBuilder.getSeed());
                sessionState.setEventCount(configBuilder.getLastUpdated());
                // The app instance id is consumed by takeAppInstanceId, and it is copied into the
                // bundle when one was returned.
                String appInstanceId = sessionState.takeAppInstanceId();
                if (appInstanceId != null) {
                    configBuilder.setLabel(appInstanceId);
                } else {
                    configBuilder.clearLabelValue();
                }
                getStoreDb().storeEvent(sessionState);
            }

            // Only a bundle with at least one event is stored. Empty bundles are dropped, but the
            // rows that were read are still deleted below.
            if (configBuilder.getFlagCount() > 0) {
                this.app.getContextConfig();
                EventConfig eventConfig = getBundleHelper().getConfig(batch.session.getAppId());
                // The start time comes from config when present. It is set to -1 when the session
                // has no secondary id, and otherwise left unset with a warning.
                if (eventConfig != null && eventConfig.hasStartTime()) {
                    configBuilder.setStartTime(eventConfig.getStartTime());
                } else if (TextUtils.isEmpty(batch.session.getSecondaryId())) {
                    configBuilder.setStartTime(-1L);
                } else {
                    this.app.getLogger().getWarnLogger().logWithArg(
                            Array.get(strings, 55).toString(),
                            Logger2.wrapString(batch.session.getAppId()));
                }

                // Store the finished bundle in compressed form.
                DatabaseSession store = getStoreDb();
                ConfigProto bundle = (ConfigProto) configBuilder.build();
                store.stop();
                store.checkInitialized();
                Preconditions.checkNotNull(bundle);
                Preconditions.checkNotEmpty(bundle.getAppId());
                // Storing requires a non-empty app id and a timestamp, or Preconditions throws and
                // the transaction rolls back.
                Preconditions.checkState(bundle.hasTimestamp());
                store.getDatabase();
                long now = store.appComponent.getClock().currentTimeMillis();
                long timestamp = bundle.getTimestamp();
                store.appComponent.getFlags();
                // A bundle whose timestamp is more than MetadataFlags.getDefaultLongOne() older or
                // newer than now is logged with both times but still stored. For example, with a
                // window of 1000, a timestamp of 8500 at now 10000 is logged.
                if (timestamp >= now - MetadataFlags.getDefaultLongOne()) {
                    long uploadTime = bundle.getTimestamp();
                    store.appComponent.getFlags();
                    if (uploadTime > MetadataFlags.getDefaultLongOne() + now) {
                        store.appComponent.getLogger().getWarnLogger().logWithThreeArgs(
                                Array.get(strings, 56).toString(),
                                Logger2.wrapString(bundle.getAppId()), now, bundle.getTimestamp());
                    }
                } else {
                    store.appComponent.getLogger().getWarnLogger().logWithThreeArgs(
                            Array.get(strings, 56).toString(),
                            Logger2.wrapString(bundle.getAppId()), now, bundle.getTimestamp());
                }
                byte[] bundleBytes = bundle.toByteArray();
                try {
                    // The bundle is stored gzip-compressed. An IOException from compression logs
                    // an error and skips only the insert.
                    byte[] compressed = store.provider.getEventHelper().gzip(bundleBytes);
                    store.appComponent.getLogger().getVerboseLogger().logWithArg(
                            Array.get(strings, 57).toString(), compressed.length);
                    ContentValues values = new ContentValues();
                    values.put(Array.get(strings, 58).toString(), bundle.getAppId());
                    values.put(Array.get(strings, 59).toString(), Long.valueOf(bundle.getTimestamp()));
                    values.put(Array.get(strings, 60).toString(), compressed);
                    values.put(Array.get(strings, 61).toString(), Integer.valueOf(belowLimit));
                    if (bundle.hasRetryCount()) {
                        values.put(Array.get(strings, 62).toString(), Integer.valueOf(bundle.getRetryCount()));
                    }
                    try {
                        // insert returns -1 on failure. Both that case and an SQLiteException are
                        // only logged, so the transaction still commits and the rows read for this
                        // batch are still deleted.
                        if (store.getDatabase().insert(Array.get(strings, 63).toString(), null, values) == -1L) {
                            store.appComponent.getLogger().getErrorLogger().logWithArg(
                                    Array.get(strings, 64).toString(),
                                    Logger2.wrapString(bundle.getAppId()));
                        }
                    } catch (SQLiteException e) {
                        store.appComponent.getLogger().getErrorLogger().logWithTwoArgs(
                                Array.get(strings, 65).toString(),
                                Logger2.wrapString(bundle.getAppId()), e);
                    }
                } catch (IOException e) {
                    store.appComponent.getLogger().getErrorLogger().logWithTwoArgs(
                            Array.get(strings, 66).toString(),
                            Logger2.wrapString(bundle.getAppId()), e);
                }
            }

            // Delete the rows that were read for this batch.
            DatabaseSession store = getStoreDb();
            List<Long> timestamps = batch.timestamps;
            Preconditions.checkNotNull(timestamps);
            store.stop();
            store.checkInitialized();
            // Builds the delete condition from the batch's row ids: the prefix at strings[67],
            // then the ids separated by strings[68], then the suffix at strings[69]. For example,
            // ids 4 and 9 give prefix + "4" + separator + "9" + suffix.
            StringBuilder builder = new StringBuilder(Array.get(strings, 67).toString());
            for (int i = 0; i < timestamps.size(); i++) {
                if (i != 0) {
                    builder.append(Array.get(strings, 68).toString());
                }
                builder.append(timestamps.get(i).longValue());
            }
            builder.append(Array.get(strings, 69).toString());
            int deleted = store.getDatabase().delete(Array.get(strings, 70).toString(),
                    builder.toString(), null);
            // A deleted count different from the number of ids read is logged with both numbers,
            // and processing continues.
            if (deleted != timestamps.size()) {
                store.appComponent.getLogger().getErrorLogger().logWithTwoArgs(
                        Array.get(strings, 71).toString(), deleted, timestamps.size());
            }

            DatabaseSession cleanupStore = getStoreDb();
            SQLiteDatabase writableDb = cleanupStore.getDatabase();
            try {
                // Runs the statement at strings[72] with the app id bound twice. An
                // SQLiteException is logged and does not abort the batch.
                writableDb.execSQL(Array.get(strings, 72).toString(),
                        new String[]{sessionAppId, sessionAppId});
            } catch (SQLiteException e) {
                cleanupStore.appComponent.getLogger().getErrorLogger().logWithTwoArgs(
                        Array.get(strings, 73).toString(),
                        Logger2.wrapString(sessionAppId), e);
            }

            getStoreDb().setTransactionSuccessful();
            return true;
        } finally {
            getStoreDb().endTransaction();
        }
    }

    /**
     * Keeps a running total for the bundle. The name is strings[38] when bl is true and
     * strings[74] otherwise. The new total is the stored value plus l, or l alone when nothing is
     * stored, stamped with the current time and the origin at strings[75]. It replaces an item of
     * that name in the bundle or is appended. For example, stored 1200 plus 300 gives 1500.
     */
    public final void recordEvent(ConfigBuilder3 configBuilder, long l, boolean bl) {
        String name;
        if (true != bl) {
            name = Array.get(strings, 74).toString();
        } else {
            name = Array.get(strings, 38).toString();
        }
        app.analytics.internal.EventRecord entry = this.getStoreDb().findEntry(configBuilder.getName(), name);
        app.analytics.internal.EventRecord record;
        if (entry != null && entry.value != null) {
            String appId = configBuilder.getName();
            long l2 = this.app.getClock().currentTimeMillis();
            Long total = (Long) entry.value + l;
            String origin = Array.get(strings, 75).toString();
            record = new app.analytics.internal.EventRecord(appId, origin, name, l2, total);
        } else {
            String appId = configBuilder.getName();
            long l2 = this.app.getClock().currentTimeMillis();
            Long total = l;
            String origin = Array.get(strings, 75).toString();
            record = new app.analytics.internal.EventRecord(appId, origin, name, l2, total);
        }
        NumericRecordBuilder numericRecordBuilder = CacheConfig.newBuilder();
        numericRecordBuilder.setLabel(name);
        numericRecordBuilder.setCount(this.app.getClock().currentTimeMillis());
        numericRecordBuilder.setRatio((Long) record.value);
        CacheConfig cacheConfig = (CacheConfig) numericRecordBuilder.build();
        int n = ProtoUtils.indexOfName(configBuilder, name);
        if (n >= 0) {
            configBuilder.setItem(n, cacheConfig);
        } else {
            configBuilder.addItem(cacheConfig);
        }
        // Only a positive increment is saved and logged. With l equal to 0 the bundle shows the
        // stored total, but no write happens.
        if (l > 0L) {
            this.getStoreDb().insertRecord(record);
            String message = true != bl ? Array.get(strings, 76).toString()
                    : Array.get(strings, 77).toString();
            LevelLogger channel = this.app.getLogger().getDebugLogger();
            Object value = record.value;
            channel.logWithTwoArgs(Array.get(strings, 78).toString(), message, value);
        }
    }

    /**
     * The first builder must be a sessionGapThresholdName event, or checkArgument throws. Its
     * strings[34] value is compared with the second event's strings[79] value. Only equal,
     * non-null values cause mergeSessions to run, and only then does the method return true.
     */
    public final boolean tryMergeSessions(ItemListBuilder2 itemListBuilder2, ItemListBuilder2 itemListBuilder22) {
        String string = itemListBuilder2.getName();
        Preconditions.checkArgument(Array.get(strings, 13).toString().equals(string));
        this.getEventHelper();
        EventParam eventParam = ProtoUtils.findParam((EventRecord) itemListBuilder2.build(),
                Array.get(strings, 34).toString());
        String otherValue = null;
        String value = eventParam == null ? null : eventParam.getValue();
        this.getEventHelper();
        EventParam otherParam = ProtoUtils.findParam((EventRecord) itemListBuilder22.build(),
                Array.get(strings, 79).toString());
        if (otherParam != null) {
            otherValue = otherParam.getValue();
        }
        if (otherValue != null && otherValue.equals(value)) {
            this.mergeSessions(itemListBuilder2, itemListBuilder22);
            return true;
        }
        return false;
    }

    /**
     * If the first event has a positive sessionEndName value, that value is added into the second
     * event and the first is marked with strings[11] set to 1. The second pass in uploadEvents
     * removes events with that marker. For example, 400 and 600 give 1000, and 400 with a stored
     * -5 gives 400. Without a positive value in the first event, nothing changes.
     */
    public final void mergeSessions(ItemListBuilder2 itemListBuilder2, ItemListBuilder2 itemListBuilder22) {
        String string = itemListBuilder2.getName();
        Preconditions.checkArgument(Array.get(strings, 13).toString().equals(string));
        this.getEventHelper();
        EventRecord eventRecordType = (EventRecord) itemListBuilder2.build();
        String key = Array.get(strings, 12).toString();
        EventParam eventParam = ProtoUtils.findParam(eventRecordType, key);
        if (eventParam != null && eventParam.isSet() && eventParam.getLongValue() > 0L) {
            long l = eventParam.getLongValue();
            this.getEventHelper();
            EventParam otherParam = ProtoUtils.findParam((EventRecord) itemListBuilder22.build(), key);
            long total = otherParam != null && otherParam.getLongValue() > 0L ? l + otherParam.getLongValue() : l;
            this.getEventHelper();
            ProtoUtils.putParam(itemListBuilder22, key, total);
            this.getEventHelper();
            Long one = 1L;
            ProtoUtils.putParam(itemListBuilder2, Array.get(strings, 11).toString(), one);
        }
    }

    /**
     * True when the store reports rows, or when getFirstString names an app that has stored
     * bundles. scheduleUpload and the post-upload checks use this to decide whether to keep going.
     */
    public final boolean hasDataToUpload() {
        this.app.getTaskExecutor().stop();
        this.checkInitialized();
        if (this.getStoreDb().hasRows() || !TextUtils.isEmpty(this.getStoreDb().getFirstString())) {
            return true;
        }
        return false;
    }

    /**
     * Decides whether and when the next upload runs, and sets up the IntervalScheduler and
     * ConnectivityReceiver accordingly. A pause, a disallowed upload, no data or exhausted retries
     * cancel scheduling. With no network it waits for connectivity. Otherwise it schedules a delay
     * computed from queue age, the last upload and failure times, and exponential backoff.
     */
    public final void scheduleUpload() {
        this.app.getTaskExecutor().stop();
        this.checkInitialized();
        if (this.currentTime > 0L) {
            // Uploads stay paused for an hour after the pause started.
            long l = 3600000L - Math.abs(this.app.getClock().elapsedRealtime() - this.currentTime);
            if (l > 0L) {
                this.app.getLogger().getDebugLogger().logWithArg(Array.get(strings, 80).toString(), l);
                this.getConnectivityReceiver().unregister();
                this.getIntervalScheduler().cancelScheduling();
                return;
            }
            // Once the hour has passed, the pause is cleared so later calls skip this check.
            this.currentTime = 0L;
        }
        if (this.app.isUploadAllowed() && this.hasDataToUpload()) {
            long now = this.app.getClock().currentTimeMillis();
            this.app.getFlags();
            // Flag values are clamped to be non-negative here and at every flag read below, so a
            // negative config cannot move the schedule into the past.
            long interval = Math.max(0L, FlagRegistry.UPLOAD_INTERVAL.getValue(null).longValue());
            // Realtime mode chooses the window flag. A non-empty default value different from
            // strings[81] selects the custom realtime interval.
            boolean realtime = this.getStoreDb().isSetA() || this.getStoreDb().isSetB();
            Flag<Long> windowFlag;
            if (realtime) {
                String value = this.app.getFlags().getDefault();
                if (!TextUtils.isEmpty(value) && !Array.get(strings, 81).toString().equals(value)) {
                    this.app.getFlags();
                    windowFlag = FlagRegistry.CUSTOM_REALTIME_INTERVAL;
                } else {
                    this.app.getFlags();
                    windowFlag = FlagRegistry.REALTIME_INTERVAL;
                }
            } else {
                this.app.getFlags();
                windowFlag = FlagRegistry.STANDARD_INTERVAL;
            }
            long window = Math.max(0L, windowFlag.getValue(null).longValue());
            long lastUpload = this.app.getPreferences().lastUploadTime.get();
            long lastFailure = this.app.getPreferences().lastFailedUploadTime.get();
            // latest is the newer of two store times. A value of 0 means nothing is queued, which
            // jumps to next = 0 and cancels scheduling.
            long latest = Math.max(this.getStoreDb().getLongValue(), this.getStoreDb().getPendingCount());
            long next;
            computed: {
                noUpload: {
                    if (latest != 0L) {
                        // Mirrors future times into the past so clock skew cannot push the
                        // schedule forward. For example, latest = now + 5000 gives base = now -
                        // 5000.
                        long base = now - Math.abs(latest - now);
                        long sinceUpload = Math.abs(lastUpload - now);
                        long failure = now - Math.abs(lastFailure - now);
                        long last = Math.max(now - sinceUpload, failure);
                        // Start from base plus interval, for example 100000 + 3600000 = 3700000.
                        // In realtime mode with a known last time, the earlier of base and last
                        // plus the window is used. If that window has not yet expired, last plus
                        // the window wins.
                        next = base + interval;
                        if (realtime && last > 0L) {
                            next = Math.min(base, last) + window;
                        }
                        if (!this.getEventHelper().isExpired(last, window)) {
                            next = last + window;
                        }
                        // After a failed upload the target grows by backoff times 2^step until it
                        // passes the failure time. For example, with a backoff of 60000 it grows
                        // by 60000, then 120000, then 240000. Reaching min(20, MAX_RETRY_STEPS)
                        // steps gives next = 0, so nothing is scheduled.
                        if (failure != 0L && failure >= base) {
                            // Exponential backoff after a failed upload.
                            int step = 0;
                            while (true) {
                                this.app.getFlags();
                                if (step >= Math.min(20, Math.max(0, FlagRegistry.MAX_RETRY_STEPS.getValue(null).intValue()))) {
                                    break noUpload;
                                }
                                this.app.getFlags();
                                next += Math.max(0L, FlagRegistry.RETRY_BACKOFF.getValue(null).longValue()) * (1L << step);
                                if (next > failure) {
                                    break;
                                }
                                step++;
                            }
                        }
                        break computed;
                    }
                }
                next = 0L;
            }
            // A zero target cancels both the timer and the connectivity wait.
            if (next == 0L) {
                this.app.getLogger().getDebugLogger().logMessage(Array.get(strings, 82).toString());
                this.getConnectivityReceiver().unregister();
                this.getIntervalScheduler().cancelScheduling();
                return;
            }
            if (this.getNetworkHelper().isNetworkConnected()) {
                long lastAttempt = this.app.getPreferences().lastAttemptTime.get();
                this.app.getFlags();
                long gap = Math.max(0L, FlagRegistry.MIN_UPLOAD_GAP.getValue(null).longValue());
                // Keeps at least MIN_UPLOAD_GAP after the last attempt while that gap has not yet
                // expired. For example, an attempt 10 s ago with a 60 s gap puts the target 50 s
                // ahead if next was earlier than that.
                long target = !this.getEventHelper().isExpired(lastAttempt, gap) ? Math.max(next, lastAttempt + gap) : next;
                this.getConnectivityReceiver().unregister();
                long delay = target - this.app.getClock().currentTimeMillis();
                // A target already in the past runs after MIN_SCHEDULE_DELAY, and the current time
                // is written to lastUploadTime.
                if (delay <= 0L) {
                    this.app.getFlags();
                    delay = Math.max(0L, FlagRegistry.MIN_SCHEDULE_DELAY.getValue(null).longValue());
                    this.app.getPreferences().lastUploadTime.set(this.app.getClock().currentTimeMillis());
                }
                LevelLogger channel = this.app.getLogger().getDebugLogger();
                Long boxedDelay = delay;
                channel.logWithArg(Array.get(strings, 83).toString(), boxedDelay);
                this.getIntervalScheduler().schedule(delay);
                return;
            }
            // Without a network, the receiver is registered and the timer cancelled, so the next
            // attempt waits for connectivity.
            this.app.getLogger().getDebugLogger().logMessage(Array.get(strings, 84).toString());
            this.getConnectivityReceiver().register();
            this.getIntervalScheduler().cancelScheduling();
            return;
        }
        this.app.getLogger().getDebugLogger().logMessage(Array.get(strings, 85).toString());
        this.getConnectivityReceiver().unregister();
        this.getIntervalScheduler().cancelScheduling();
    }

    /**
     * Runs the deferred tasks in insertion order on the calling thread and then empties the list,
     * but only when the runner is not closed and neither an upload pass nor a network request is
     * in progress. Otherwise the tasks stay queued and the three flags are logged.
     */
    public final void runPendingTasks() {
        this.app.getTaskExecutor().stop();
        if (!this.closed && !this.batchInProgress && !this.hasPendingConsent) {
            this.app.getLogger().getDebugLogger().logMessage(Array.get(strings, 86).toString());
            List<Runnable> list = this.pendingTasks;
            if (list == null) {
                return;
            }
            for (Runnable runnable : list) {
                runnable.run();
            }
            this.pendingTasks.clear();
            return;
        }
        LevelLogger channel = this.app.getLogger().getDebugLogger();
        Boolean bl = this.closed;
        Boolean bl2 = this.batchInProgress;
        Boolean bl3 = this.hasPendingConsent;
        channel.logWithThreeArgs(Array.get(strings, 87).toString(), bl, bl2, bl3);
    }

    /**
     * Returns TRUE when the stored app matches the installed package, FALSE when it does not, and
     * null when the package is not installed. An install time of Integer.MIN_VALUE selects the
     * versionName comparison against the experiment id; any other value is compared with the
     * versionCode. For example, a stored 42 against an installed 42 gives TRUE.
     */
    public final Boolean matchesInstalledVersion(AppRecord sessionState) {
        try {
            if (sessionState.getInstallTime() != -2147483648L) {
                int versionCode = PackageHelperProvider.getPackageHelper(this.app.getContext())
                        .getPackageInfo(sessionState.getPackageName(), 0).versionCode;
                if (sessionState.getInstallTime() == versionCode) {
                    return Boolean.TRUE;
                }
            } else {
                String versionName = PackageHelperProvider.getPackageHelper(this.app.getContext())
                        .getPackageInfo(sessionState.getPackageName(), 0).versionName;
                if (sessionState.getExperimentId() != null && sessionState.getExperimentId().equals(versionName)) {
                    return Boolean.TRUE;
                }
            }
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            return null;
        }
        return Boolean.FALSE;
    }

    /**
     * Rebuilds a request from the stored AppRecord. It needs a record with a non-empty experiment
     * id and an installed version that matches or cannot be checked. A mismatch logs an error with
     * the wrapped name, and a missing record logs a warning with the raw name. Both of those cases
     * return null.
     */
    public final AppEventRecord buildAppInfo(String string) {
        Object logArg = string;
        AppRecord sessionState = this.getStoreDb().findItem(string);
        LevelLogger channel;
        String message;
        if (sessionState != null && !TextUtils.isEmpty(sessionState.getExperimentId())) {
            Boolean matches = this.matchesInstalledVersion(sessionState);
            // null, meaning the package was not found, is accepted here like a match, so an
            // uninstalled app still gets its stored data.
            if (matches == null || matches) {
                String googleAppId = sessionState.getGoogleAppId();
                String experimentId = sessionState.getExperimentId();
                long installTime = sessionState.getInstallTime();
                String installReferrer = sessionState.getInstallReferrer();
                long timeZoneOffset = sessionState.getTimeZoneOffset();
                long eventCount = sessionState.getEventCount();
                boolean appUpdated = sessionState.isAppUpdated();
                String appStore = sessionState.getAppStore();
                long lastEventTime = sessionState.getLastEventTime();
                boolean enabled = sessionState.isEnabled();
                String adwordsId = sessionState.getAdwordsId();
                Boolean consent = sessionState.getConsent();
                long firstOpenTime = sessionState.getFirstOpenTime();
                List<String> userAttributes = sessionState.getUserAttributes();
                ServiceHolder.flush();
                // The instance id is passed on only when INSTANCE_ID_FLAG is on for this app. The
                // consent policy string is passed only when CONSENT_SETTINGS_FLAG is on, and is ""
                // otherwise.
                String instanceId = this.app.getFlags().getBooleanFlag(string, FlagRegistry.INSTANCE_ID_FLAG)
                        ? sessionState.getFirebaseInstanceId() : null;
                FeatureFlags5.initialize();
                String settings = this.app.getFlags().getBooleanFlag(null, FlagRegistry.CONSENT_SETTINGS_FLAG)
                        ? this.loadEntry(string).toPolicyString() : "";
                return new AppEventRecord(string, googleAppId, experimentId, installTime, installReferrer,
                        timeZoneOffset, eventCount, null, appUpdated, false, appStore, lastEventTime, 0L, 0, enabled,
                        false, adwordsId, consent, firstOpenTime, userAttributes, instanceId, settings);
            }
            channel = this.app.getLogger().getErrorLogger();
            logArg = Logger2.wrapString(string);
            message = Array.get(strings, 88).toString();
        } else {
            channel = this.app.getLogger().getWarnLogger();
            message = Array.get(strings, 89).toString();
        }
        channel.logWithArg(message, logArg);
        return null;
    }

    /**
     * True when at least one identifier is non-empty: the origin, the payload name, and also the
     * trigger event name when INSTANCE_ID_FLAG is on for the package. For example, a request whose
     * three strings are all empty gives false.
     */
    public final boolean hasUsableIdentifiers(AppEventRecord appEventRecord) {
        ServiceHolder.flush();
        if (this.app.getFlags().getBooleanFlag(appEventRecord.packageName, FlagRegistry.INSTANCE_ID_FLAG)) {
            return !TextUtils.isEmpty(appEventRecord.origin) || !TextUtils.isEmpty(appEventRecord.triggerEventName)
                    || !TextUtils.isEmpty(appEventRecord.payloadName);
        }
        return !TextUtils.isEmpty(appEventRecord.origin) || !TextUtils.isEmpty(appEventRecord.payloadName);
    }

    /**
     * Prunes expired sessions, then seeds lastUploadTime with the current time if it has never
     * been set, so the first schedule calculation has a base. It then calls scheduleUpload.
     */
    public final void startSessionWork() {
        this.app.getTaskExecutor().stop();
        this.getStoreDb().pruneExpiredSessions();
        if (this.app.getPreferences().lastUploadTime.get() == 0L) {
            this.app.getPreferences().lastUploadTime.set(this.app.getClock().currentTimeMillis());
        }
        this.scheduleUpload();
    }

    public final MetadataFlags getSettingsStore() {
        return this.app.getFlags();
    }

    /**
     * Each helper getter below checks its helper with checkInitialized(OneShotTask) before
     * returning it, so a helper used before initialize() fails with IllegalStateException instead
     * of returning null.
     */
    public final ConfigStore getBundleHelper() {
        ServiceRunner.checkInitialized(this.bundleHelper);
        return this.bundleHelper;
    }

    public final NetworkConnectionHelper getNetworkHelper() {
        ServiceRunner.checkInitialized(this.clientConfig);
        return this.clientConfig;
    }

    /**
     * Nearly every database path goes through this getter. It throws until static initialize() has
     * stored and initialized the DatabaseSession.
     */
    public final DatabaseSession getStoreDb() {
        ServiceRunner.checkInitialized(this.database);
        return this.database;
    }

    @Override
    public final Clock getClock() {
        return this.app.getClock();
    }

    /**
     * Throws with the message at strings[90] until initialize() has created the receiver. Unlike
     * the other getters, it checks only for null.
     */
    public final ConnectivityReceiver getConnectivityReceiver() {
        ConnectivityReceiver connectivityReceiver = this.callback2;
        if (connectivityReceiver != null) {
            return connectivityReceiver;
        }
        throw new IllegalStateException(Array.get(strings, 90).toString());
    }

    @Override
    public final Context getContext() {
        return this.app.getContext();
    }

    public final IntervalScheduler getIntervalScheduler() {
        ServiceRunner.checkInitialized(this.uploader);
        return this.uploader;
    }

    @Override
    public final Logger2 getLogger() {
        return this.app.getLogger();
    }

    public final EventFactory getUploadScheduler() {
        ServiceRunner.checkInitialized(this.attributeStore);
        return this.attributeStore;
    }

    @Override
    public final TaskExecutor getTaskExecutor() {
        return this.app.getTaskExecutor();
    }

    public final RestrictedStorageHelper getAdStorage() {
        ServiceRunner.checkInitialized(this.listener);
        return this.listener;
    }

    public final MetadataFlags getDefaults() {
        throw null;
    }

    public final ProtoUtils getEventHelper() {
        ServiceRunner.checkInitialized(this.eventHelper);
        return this.eventHelper;
    }

    /**
     * Optionally trims and fills the event's params, turns one specific event shape into a user
     * property, and then passes the event to dispatchEvent.
     */
    public final void storeAndDispatch(ParcelableEntry event, AppEventRecord appEventRecord) {
        ParcelableEntry current = event;
        ThreadUtils.isMainThread();
        // With PARAM_LIMIT_FLAG on, defaults read from the app's stored bundle are merged into the
        // params, and the result is limited to the app's batch limit before dispatch.
        if (this.app.getFlags().getBooleanFlag(null, FlagRegistry.PARAM_LIMIT_FLAG)) {
            EventRecord2 record = EventRecord2.fromEvent(event);
            this.app.getUtils().putDefaults(record.params, this.getStoreDb().readBundle(appEventRecord.packageName));
            this.app.getUtils().limitParams(record, this.app.getFlags().getBatchLimitFor(appEventRecord.packageName));
            current = record.toEvent();
        }
        // An event named strings[91] whose strings[92] param equals strings[93] and whose
        // strings[94] value is non-empty also stores that value as the strings[95] property,
        // stamped with the event time. This happens before the event itself is dispatched.
        if (this.app.getFlags().getBooleanFlag(null, FlagRegistry.EVENT_TO_PROPERTY_FLAG)) {
            String name = current.name;
            if (Array.get(strings, 91).toString().equals(name)) {
                String string = current.payload.getString(Array.get(strings, 92).toString());
                if (Array.get(strings, 93).toString().equals(string)) {
                    String value = current.payload.getString(Array.get(strings, 94).toString());
                    if (!TextUtils.isEmpty(value)) {
                        Object creator = ParcelableValue.CREATOR;
                        long timestamp = current.timestamp;
                        String propertyName = Array.get(strings, 95).toString();
                        String origin = Array.get(strings, 75).toString();
                        this.storeEvent(new ParcelableValue(propertyName, timestamp, value, origin), appEventRecord);
                    }
                }
            }
        }
        this.dispatchEvent(current, appEventRecord);
    }

    public final AdIdProvider getCallbackHolder() {
        return this.appIdProvider;
    }

    /**
     * Applies the app's conditional records at the event time l, then records the event. In order,
     * it handles records found by strings[99], then expiring records found by strings[102], then
     * records triggered by this event's name. It calls handleEvent for the collected follow-up
     * events in order, and the current event comes before any triggered ones. Everything runs in
     * one transaction.
     */
    public final void dispatchEvent(ParcelableEntry event, AppEventRecord appEventRecord) {
        ParcelableEntry current = event;
        Preconditions.checkNotNull(appEventRecord);
        Preconditions.checkNotEmpty(appEventRecord.packageName);
        this.app.getTaskExecutor().stop();
        this.checkInitialized();
        String packageName = appEventRecord.packageName;
        long l = event.timestamp;
        this.getEventHelper();
        if (!ProtoUtils.hasIdentity(event, appEventRecord)) {
            return;
        }
        // Inactive apps only get their metadata refreshed and the event is not stored.
        if (!appEventRecord.active) {
            this.createOrUpdateAppMetadata(appEventRecord);
            return;
        }
        // A non-null tag list works as an allowlist. An event not in it is logged and dropped. An
        // allowed event is copied with strings[96] set to 1 in its bundle.
        List<String> tags = appEventRecord.tags;
        if (tags != null) {
            if (!tags.contains(event.name)) {
                LevelLogger channel = this.app.getLogger().getWarnLogger();
                String name = event.name;
                String origin = event.tag;
                channel.logWithThreeArgs(Array.get(strings, 97).toString(), packageName, name, origin);
                return;
            }
            Bundle bundle = BundleWrapper.getBundle(event.payload);
            bundle.putLong(Array.get(strings, 96).toString(), 1L);
            current = new ParcelableEntry(event.name, new BundleWrapper(bundle), event.tag, event.timestamp);
        }
        this.getStoreDb().beginTransaction();
        try {
            DatabaseSession store = this.getStoreDb();
            Preconditions.checkNotEmpty(packageName);
            store.stop();
            store.checkInitialized();
            List<EventParcel> list;
            // A negative timestamp cannot be bound to the query, so it is logged and treated as
            // matching no records. The same check guards both queries below.
            if (l < 0L) {
                store.appComponent.getLogger().getErrorLogger().logWithTwoArgs(Array.get(strings, 98).toString(),
                        Logger2.wrapString(packageName), l);
                list = Collections.emptyList();
            } else {
                String[] args = {packageName, String.valueOf(l)};
                list = store.queryRecords(Array.get(strings, 99).toString(), args);
            }
            // For each record found: log it, handle its start event at time l if there is one,
            // then delete it.
            for (EventParcel parcel : list) {
                if (parcel != null) {
                    this.app.getLogger().getDebugLogger().logWithThreeArgs(Array.get(strings, 100).toString(), parcel.name,
                            this.app.getHelper().formatUserProperty(parcel.value.name), parcel.value.getValue());
                    ParcelableEntry payload = parcel.startMarker;
                    if (payload != null) {
                        this.handleEvent(new ParcelableEntry(payload, l), appEventRecord);
                    }
                    this.getStoreDb().deleteRecords(packageName, parcel.value.name);
                }
            }
            DatabaseSession store2 = this.getStoreDb();
            Preconditions.checkNotEmpty(packageName);
            store2.stop();
            store2.checkInitialized();
            List<EventParcel> list1;
            if (l < 0L) {
                store2.appComponent.getLogger().getErrorLogger().logWithTwoArgs(Array.get(strings, 101).toString(),
                        Logger2.wrapString(packageName), l);
                list1 = Collections.emptyList();
            } else {
                String[] args = {packageName, String.valueOf(l)};
                list1 = store2.queryRecords(Array.get(strings, 102).toString(), args);
            }
            // Follow-up events are collected first and handled after the loop, so every matching
            // record is deleted before any of their events runs.
            List<ParcelableEntry> expired = new ArrayList<>(list1.size());
            for (EventParcel parcel : list1) {
                if (parcel != null) {
                    this.app.getLogger().getDebugLogger().logWithThreeArgs(Array.get(strings, 103).toString(), parcel.name,
                            this.app.getHelper().formatUserProperty(parcel.value.name), parcel.value.getValue());
                    this.getStoreDb().deleteRecords(packageName, parcel.value.name);
                    ParcelableEntry extra = parcel.extra;
                    if (extra != null) {
                        expired.add(extra);
                    }
                    this.getStoreDb().deleteRecords(packageName, parcel.value.name);
                }
            }
            for (ParcelableEntry expiredEvent : expired) {
                this.handleEvent(new ParcelableEntry(expiredEvent, l), appEventRecord);
            }
            DatabaseSession store3 = this.getStoreDb();
            String eventName = current.name;
            Preconditions.checkNotEmpty(packageName);
            Preconditions.checkNotEmpty(eventName);
            store3.stop();
            store3.checkInitialized();
            List<EventParcel> list3;
            if (l < 0L) {
                store3.appComponent.getLogger().getErrorLogger().logWithThreeArgs(Array.get(strings, 104).toString(),
                        Logger2.wrapString(packageName), store3.appComponent.getHelper().formatEventName(eventName), l);
                list3 = Collections.emptyList();
            } else {
                String[] args = {packageName, eventName, String.valueOf(l)};
                list3 = store3.queryRecords(Array.get(strings, 105).toString(), args);
            }
            // Each triggered record stores its value as a property, queues its end event, and is
            // saved back through addDetail as active with the new value.
            List<ParcelableEntry> triggered = new ArrayList<>(list3.size());
            for (EventParcel parcel : list3) {
                if (parcel != null) {
                    ParcelableValue params = parcel.value;
                    app.analytics.internal.EventRecord record = new app.analytics.internal.EventRecord(parcel.name, parcel.tag, params.name, l, params.getValue());
                    LevelLogger channel;
                    String message;
                    Object appId;
                    String propertyName;
                    Object value;
                    // insertRecord returning false is only logged, and the record is still marked
                    // active and saved.
                    if (this.getStoreDb().insertRecord(record)) {
                        channel = this.app.getLogger().getDebugLogger();
                        message = Array.get(strings, 106).toString();
                        appId = parcel.name;
                        propertyName = this.app.getHelper().formatUserProperty(record.name);
                        value = record.value;
                    } else {
                        channel = this.app.getLogger().getErrorLogger();
                        message = Array.get(strings, 107).toString();
                        appId = Logger2.wrapString(parcel.name);
                        propertyName = this.app.getHelper().formatUserProperty(record.name);
                        value = record.value;
                    }
                    channel.logWithThreeArgs(message, appId, propertyName, value);
                    ParcelableEntry next = parcel.endMarker;
                    if (next != null) {
                        triggered.add(next);
                    }
                    parcel.value = new ParcelableValue(record);
                    parcel.enabled = true;
                    this.getStoreDb().addDetail(parcel);
                }
            }
            this.handleEvent(current, appEventRecord);
            for (ParcelableEntry triggeredEvent : triggered) {
                this.handleEvent(new ParcelableEntry(triggeredEvent, l), appEventRecord);
            }
            this.getStoreDb().setTransactionSuccessful();
        } finally {
            this.getStoreDb().endTransaction();
        }
    }

    public final SafeLogger getDiagnostics() {
        return this.app.getHelper();
    }

    /**
     * Stores one event for an app. It applies blocking and trimming, then inside one transaction:
     * updates metadata, accumulates coded value properties, enforces daily limits, tags params,
     * prunes old rows, updates per-name stats, writes the app bundle and finally inserts the event
     * row. After the commit it reschedules the upload and logs the elapsed time.
     */
    public final void handleEvent(ParcelableEntry entry, AppEventRecord record) {
        ParcelableEntry event = entry;
        String hashColumn = Array.get(strings, 108).toString();
        String appIdColumn = Array.get(strings, 58).toString();
        String eventsTable = Array.get(strings, 70).toString();
        String propertyKey = Array.get(strings, 109).toString();
        Preconditions.checkNotNull(record);
        Preconditions.checkNotEmpty(record.packageName);
        // Start time for the elapsed-time log at the end. nanoTime is used because it is not
        // affected by wall-clock changes.
        long nanoTime = System.nanoTime();
        this.app.getTaskExecutor().stop();
        checkInitialized();
        String appId = record.packageName;
        getEventHelper();
        if (!ProtoUtils.hasIdentity(entry, record)) {
            return;
        }
        if (!record.active) {
            createOrUpdateAppMetadata(record);
            return;
        }
        // Blocked names never store the event. If neither app flag is set and the name is not
        // strings[1], the event is reported with code 11. Otherwise, when the app's last bundle
        // and first open are both older than weekIntervalMs, a config fetch starts through
        // sendUpload.
        boolean blocked = getBundleHelper().getBoolean(appId, entry.name);
        String specialEventName = Array.get(strings, 1).toString();
        if (blocked) {
            LevelLogger warnLogger = this.app.getLogger().getWarnLogger();
            Object wrappedAppId = Logger2.wrapString(appId);
            String formattedName = this.app.getDatabaseManager().formatKey(entry.name);
            warnLogger.logWithTwoArgs(Array.get(strings, 110).toString(), wrappedAppId, formattedName);
            if (!getBundleHelper().isPrimaryFlagSet(appId) && !getBundleHelper().isSecondaryFlagSet(appId)) {
                if (!specialEventName.equals(entry.name)) {
                    BundleFetcher utils = this.app.getUtils();
                    CleanupListener cleanupListener = callback;
                    String eventName = entry.name;
                    utils.reportError(cleanupListener, appId, 11, Array.get(strings, 2).toString(), eventName, 0);
                    return;
                }
            } else {
                AppRecord appRecord = getStoreDb().findItem(appId);
                if (appRecord != null) {
                    long max = Math.max(appRecord.getLastBundleTime(), appRecord.getFirstOpenTime());
                    long abs = Math.abs(this.app.getClock().currentTimeMillis() - max);
                    this.app.getFlags();
                    if (abs > FlagRegistry.weekIntervalMs.getValue(null).longValue()) {
                        this.app.getLogger().getDebugLogger().logMessage(Array.get(strings, 111).toString());
                        sendUpload(appRecord);
                    }
                }
            }
            return;
        }
        TrimParamsFeature.load();
        // With paramTrimmingEnabled, the param count is cut to the app's batch limit before
        // anything is logged or stored.
        if (this.app.getFlags().getBooleanFlag(null, FlagRegistry.paramTrimmingEnabled)) {
            EventRecord2 trimmed = EventRecord2.fromEvent(entry);
            this.app.getUtils().limitParamCount(trimmed, this.app.getFlags().getBatchLimitFor(appId));
            event = trimmed.toEvent();
        }
        // Level 2 is Log.VERBOSE. The description is built only when that level is enabled, and
        // formatted only when shouldLog() is true.
        if (Log.isLoggable(this.app.getLogger().getLogTag(), 2)) {
            LevelLogger verboseLogger = this.app.getLogger().getVerboseLogger();
            SafeLogger safeLogger = this.app.getDatabaseManager();
            String description;
            if (event == null) {
                description = null;
            } else if (!safeLogger.shouldLog()) {
                description = event.toString();
            } else {
                StringBuilder builder = new StringBuilder()
                        .append(Array.get(strings, 112).toString()).append(event.tag)
                        .append(Array.get(strings, 113).toString()).append(safeLogger.formatKey(event.name))
                        .append(Array.get(strings, 114).toString());
                BundleWrapper payload = event.payload;
                description = builder.append(payload == null ? null
                        : !safeLogger.shouldLog() ? payload.toString() : safeLogger.formatBundle(payload.copyBundle()))
                        .toString();
            }
            verboseLogger.logWithArg(Array.get(strings, 115).toString(), description);
        }
        getStoreDb().beginTransaction();
        try {
            createOrUpdateAppMetadata(record);
            boolean equals = Array.get(strings, 116).toString().equals(event.name);
            String negativeValueEventName = Array.get(strings, 117).toString();
            // Three names carry a decimal value that is scaled by 1E06, and one of them is
            // negated. The name at strings[119] carries a long value that is used as is.
            boolean scaledValue = equals || Array.get(strings, 118).toString().equals(event.name)
                    || negativeValueEventName.equals(event.name);
            if (Array.get(strings, 119).toString().equals(event.name) || scaledValue) {
                String valueCode = event.payload.getString(Array.get(strings, 28).toString());
                String valueKey = Array.get(strings, 29).toString();
                long value;
                if (!scaledValue) {
                    value = event.payload.getLong(valueKey);
                } else {
                    // For example, 19.99 becomes 19990000. If the double reads as 0.0, the long
                    // stored under the same key is scaled instead, so 5 becomes 5000000.
                    double scaled = event.payload.getDouble(valueKey) * 1E06;
                    if (scaled == 0.0) {
                        double longValue = event.payload.getLong(valueKey);
                        scaled = longValue * 1E06;
                    }
                    // The bounds are the range of a long, so Math.round cannot overflow. A value
                    // outside them is logged, the transaction committed, and the event dropped.
                    if (scaled <= 9.223372036854776E18 && scaled >= -9.223372036854776E18) {
                        value = Math.round(scaled);
                        if (negativeValueEventName.equals(event.name)) {
                            value = -value;
                        }
                    } else {
                        this.app.getLogger().getWarnLogger().logWithTwoArgs(Array.get(strings, 120).toString(),
                                Logger2.wrapString(appId), scaled);
                        getStoreDb().setTransactionSuccessful();
                        return;
                    }
                }
                // The code is uppercased with Locale.US, so the result does not depend on the
                // device locale (a Turkish locale would otherwise change "i"). It must match the
                // pattern at strings[121]. The property name is the prefix at strings[122]
                // followed by the code.
                if (!TextUtils.isEmpty(valueCode)) {
                    String upperCase = valueCode.toUpperCase(Locale.US);
                    if (upperCase.matches(Array.get(strings, 121).toString())) {
                        String prefix = Array.get(strings, 122).toString();
                        String propertyName = upperCase.length() != 0 ? prefix.concat(upperCase) : new String(prefix);
                        app.analytics.internal.EventRecord stored = getStoreDb().findEntry(appId, propertyName);
                        Object storedValue;
                        app.analytics.internal.EventRecord updated;
                        // Adds onto a stored Long. For example, 1000000 plus 2500000 gives
                        // 3500000. A stored value of another type is replaced rather than added
                        // to.
                        if (stored != null && (storedValue = stored.value) instanceof Long) {
                            long previous = (Long) storedValue;
                            updated = new app.analytics.internal.EventRecord(appId, event.tag, propertyName, this.app.getClock().currentTimeMillis(),
                                    previous + value);
                        } else {
                            DatabaseSession store = getStoreDb();
                            // Before the first value for a new code, the statement at strings[123]
                            // runs with the app id bound twice and keepCount, which is threadCount
                            // minus one. A failure is only logged.
                            int keepCount = this.app.getFlags().getIntFlag(appId, FlagRegistry.threadCount) - 1;
                            Preconditions.checkNotEmpty(appId);
                            store.stop();
                            store.checkInitialized();
                            try {
                                SQLiteDatabase db = store.getDatabase();
                                String[] args = new String[3];
                                args[0] = appId;
                                args[1] = appId;
                                args[2] = String.valueOf(keepCount);
                                db.execSQL(Array.get(strings, 123).toString(), args);
                            } catch (SQLiteException e) {
                                store.appComponent.getLogger().getErrorLogger()
                                        .logWithTwoArgs(Array.get(strings, 124).toString(), Logger2.wrapString(appId), e);
                            }
                            updated = new app.analytics.internal.EventRecord(appId, event.tag, propertyName, this.app.getClock().currentTimeMillis(),
                                    value);
                        }
                        // A failed insert is logged with the value and reported with code 9, and
                        // event processing continues.
                        if (!getStoreDb().insertRecord(updated)) {
                            this.app.getLogger().getErrorLogger().logWithThreeArgs(Array.get(strings, 125).toString(),
                                    Logger2.wrapString(appId), this.app.getDatabaseManager().formatName(updated.event),
                                    updated.value);
                            this.app.getUtils().reportError(callback, appId, 9, null, null, 0);
                        }
                    }
                }
            }
            boolean isPublicParamName = BundleFetcher.isPublicParamName(event.name);
            boolean equals1 = specialEventName.equals(event.name);
            this.app.getUtils();
            BundleWrapper data = event.payload;
            // Counts the elements of all Parcelable array parameters.
            long arrayCount;
            if (data == null) {
                arrayCount = 0L;
            } else {
                KeyIterator it = new KeyIterator(data);
                arrayCount = 0L;
                while (it.hasNext()) {
                    Object parcelable = data.get(it.next());
                    if (parcelable instanceof Parcelable[]) {
                        arrayCount += (long) ((Parcelable[]) parcelable).length;
                    }
                }
            }
            SessionCounters counters = getStoreDb().upsertSessionTimes(getDaysSinceEpoch(), appId, arrayCount + 1L, true,
                    isPublicParamName, false, equals1, false);
            long lastTime = counters.count;
            this.app.getFlags();
            // Example with a limit of 100000: counts 100001, 101001 and 102001 each log once, and
            // other counts above the limit drop the event silently. The transaction is still
            // committed.
            long overEventLimit = lastTime - FlagRegistry.eventLimit.getValue(null).intValue();
            if (overEventLimit > 0L) {
                if (overEventLimit % 1000L == 1L) {
                    this.app.getLogger().getErrorLogger().logWithTwoArgs(Array.get(strings, 126).toString(),
                            Logger2.wrapString(appId), counters.count);
                }
                getStoreDb().setTransactionSuccessful();
                return;
            }
            // Names for which isPublicParamName is true also have counters.minimum capped by
            // maxRecordBytes. Overflow logs once per 1000 and reports code 16.
            if (isPublicParamName) {
                long sessionStart = counters.minimum;
                this.app.getFlags();
                long overRecordLimit = sessionStart - FlagRegistry.maxRecordBytes.getValue(null).intValue();
                if (overRecordLimit > 0L) {
                    if (overRecordLimit % 1000L == 1L) {
                        this.app.getLogger().getErrorLogger().logWithTwoArgs(Array.get(strings, 127).toString(),
                                Logger2.wrapString(appId), counters.minimum);
                    }
                    this.app.getUtils().reportError(callback, appId, 16, Array.get(strings, 2).toString(),
                            event.name, 0);
                    getStoreDb().setTransactionSuccessful();
                    return;
                }
            }
            // strings[1] events are capped by counters.total against uploadTimeoutMs clamped to
            // 0–1000000. Only the first overflow, where overTotal is 1, is logged.
            if (equals1) {
                long overTotal = counters.total - Math.max(0, Math.min(1000000,
                        this.app.getFlags().getIntFlag(record.packageName, FlagRegistry.uploadTimeoutMs)));
                if (overTotal > 0L) {
                    if (overTotal == 1L) {
                        this.app.getLogger().getErrorLogger().logWithTwoArgs(Array.get(strings, 128).toString(),
                                Logger2.wrapString(appId), counters.total);
                    }
                    getStoreDb().setTransactionSuccessful();
                    return;
                }
            }
            // Params are copied so the caller's bundle is not changed. The origin is added under
            // strings[129], and events from the current app id get the strings[50] and strings[23]
            // markers set to 1.
            Bundle bundle = event.payload.copyBundle();
            this.app.getUtils().putTypedValue(bundle, Array.get(strings, 129).toString(), event.tag);
            boolean matchesCurrentAppId = this.app.getUtils().matchesCurrentAppId(appId);
            String flagParamKey = Array.get(strings, 23).toString();
            if (matchesCurrentAppId) {
                BundleFetcher utils = this.app.getUtils();
                Long one = 1L;
                utils.putTypedValue(bundle, Array.get(strings, 50).toString(), one);
                this.app.getUtils().putTypedValue(bundle, flagParamKey, one);
            }
            // A strings[39] event carries the stored propertyKey value when it is a Long.
            if (Array.get(strings, 39).toString().equals(event.name)) {
                app.analytics.internal.EventRecord property = getStoreDb().findEntry(record.packageName, propertyKey);
                if (property != null && property.value instanceof Long) {
                    this.app.getUtils().putTypedValue(bundle, propertyKey, property.value);
                }
            }
            DatabaseSession store = getStoreDb();
            Preconditions.checkNotEmpty(appId);
            store.stop();
            store.checkInitialized();
            long deleted;
            try {
                SQLiteDatabase db = store.getDatabase();
                // The statement at strings[130] is bound to the app id and to maxLogBytes clamped
                // to 0–1000000. A failure counts as 0 rows deleted.
                String[] args = {appId,
                        String.valueOf(Math.max(0, Math.min(1000000,
                                store.appComponent.getFlags().getIntFlag(appId, FlagRegistry.maxLogBytes))))};
                deleted = db.delete(eventsTable, Array.get(strings, 130).toString(), args);
            } catch (SQLiteException e) {
                store.appComponent.getLogger().getErrorLogger()
                        .logWithTwoArgs(Array.get(strings, 131).toString(), Logger2.wrapString(appId), e);
                deleted = 0L;
            }
            if (deleted > 0L) {
                this.app.getLogger().getWarnLogger().logWithTwoArgs(Array.get(strings, 132).toString(),
                        Logger2.wrapString(appId), deleted);
            }
            AppEvent2 appEvent = new AppEvent2(this.app, event.tag, appId, event.name, event.timestamp, 0L, bundle);
            EventStats stats = getStoreDb().getEventStats(appId, appEvent.origin);
            EventStats eventStats;
            // First occurrence of this name: if the app already tracks at least the sample limit
            // of names and this is a public name, the event is reported with code 8 and not
            // stored. Otherwise new zeroed stats are created.
            if (stats == null) {
                if (getStoreDb().getLongFor(appId) >= this.app.getFlags().getSampleLimit(appId) && isPublicParamName) {
                    this.app.getLogger().getErrorLogger().logWithThreeArgs(Array.get(strings, 133).toString(),
                            Logger2.wrapString(appId), this.app.getDatabaseManager().formatKey(appEvent.origin),
                            this.app.getFlags().getSampleLimit(appId));
                    this.app.getUtils().reportError(callback, appId, 8, null, null, 0);
                    return;
                }
                eventStats = new EventStats(appId, appEvent.origin, 0L, 0L, 0L, appEvent.timestamp, 0L, null, null, null,
                        null);
            } else {
                // A known name has its timestamp adjusted from stats.sum, and the stats take the
                // adjusted timestamp.
                appEvent = appEvent.withTimestamp(this.app, stats.sum);
                eventStats = stats.withSum(appEvent.timestamp);
            }
            getStoreDb().insertPage(eventStats);
            this.app.getTaskExecutor().stop();
            checkInitialized();
            Preconditions.checkNotNull(appEvent);
            Preconditions.checkNotNull(record);
            Preconditions.checkNotEmpty(appEvent.name);
            Preconditions.checkArgument(appEvent.name.equals(record.packageName));
            // Builds the app bundle that the event row refers to by hash. Fields are filled from
            // the request, consent, device and locale data, and the stored user properties.
            ConfigBuilder3 gVar = ConfigProto.newBuilder();
            gVar.setFlagCount(1);
            gVar.setDefaultTag(Array.get(strings, 134).toString());
            if (!TextUtils.isEmpty(record.packageName)) {
                gVar.setAccountName(record.packageName);
            }
            if (!TextUtils.isEmpty(record.name)) {
                gVar.setPackageName(record.name);
            }
            if (!TextUtils.isEmpty(record.triggerEventName)) {
                gVar.setAppVersion(record.triggerEventName);
            }
            long creationTimestamp = record.creationTimestamp;
            // Integer.MIN_VALUE means the time is not set. Any other value is narrowed to int for
            // setPriority.
            if (creationTimestamp != -2147483648L) {
                gVar.setPriority((int) creationTimestamp);
            }
            gVar.setExpiry(record.triggerTimeout);
            if (!TextUtils.isEmpty(record.origin)) {
                gVar.setToken(record.origin);
            }
            ConsentFeature.load();
            if (this.app.getFlags().getBooleanFlag(null, FlagRegistry.consentEnabled)) {
                gVar.setScope(loadEntry(record.packageName).combine(ConsentSettings.parse(record.extraValue))
                        .toPolicyString());
            }
            RegionFeature.load();
            // With regionFallbackEnabled on for the package, the region comes from extraName and
            // the host falls back to payloadName only while the label and host are still empty.
            // With it off, the host is taken from payloadName when the label is empty.
            if (this.app.getFlags().getBooleanFlag(record.packageName, FlagRegistry.regionFallbackEnabled)) {
                if (TextUtils.isEmpty(gVar.getLabel()) && !TextUtils.isEmpty(record.extraName)) {
                    gVar.setRegion(record.extraName);
                }
                if (TextUtils.isEmpty(gVar.getLabel()) && TextUtils.isEmpty(gVar.getHost())
                        && !TextUtils.isEmpty(record.payloadName)) {
                    gVar.setHost(record.payloadName);
                }
            } else if (TextUtils.isEmpty(gVar.getLabel()) && !TextUtils.isEmpty(record.payloadName)) {
                gVar.setHost(record.payloadName);
            }
            long timeToLive = record.timeToLive;
            if (timeToLive != 0L) {
                gVar.setTtl(timeToLive);
            }
            gVar.setMinValue(record.expiryTimestamp);
            ProtoUtils helper = getEventHelper();
            // Collects non-zero integer values of settings whose keys start with strings[135], up
            // to sampleSizePercent of them. For example, with a cap of 3, the values "5", "0",
            // "x", "7", "9" yield 5, 7, 9 and a warning for "x". The result depends on the map's
            // iteration order. No matches gives null.
            Map<String, String> settings = FlagRegistry.loadSettings(helper.provider.app.getContext());
            List<Integer> ids;
            if (settings != null && settings.size() != 0) {
                ids = new ArrayList<>();
                int maxIds = FlagRegistry.sampleSizePercent.getValue(null).intValue();
                for (Map.Entry<String, String> setting : settings.entrySet()) {
                    if (!setting.getKey().startsWith(Array.get(strings, 135).toString())) {
                        continue;
                    }
                    try {
                        int parseInt = Integer.parseInt(setting.getValue());
                        if (parseInt == 0) {
                            continue;
                        }
                        ids.add(Integer.valueOf(parseInt));
                        if (ids.size() < maxIds) {
                            continue;
                        }
                        helper.appComponent.getLogger().getWarnLogger()
                                .logWithArg(Array.get(strings, 136).toString(), ids.size());
                    } catch (NumberFormatException e) {
                        helper.appComponent.getLogger().getWarnLogger()
                                .logWithArg(Array.get(strings, 137).toString(), e);
                        continue;
                    }
                    break;
                }
                if (ids.size() == 0) {
                    ids = null;
                }
            } else {
                ids = null;
            }
            if (ids != null) {
                gVar.addAllIds(ids);
            }
            ConsentSettings consent = loadEntry(record.packageName).combine(ConsentSettings.parse(record.extraValue));
            ConsentFeature.load();
            MetadataFlags flags = this.app.getFlags();
            Flag<Boolean> consentFlag = FlagRegistry.consentEnabled;
            // The ad id is added only when consent allows primary access, the id is non-empty and
            // the request's firstFlag is set. Its enabled state is added only when known.
            if (!flags.getBooleanFlag(null, consentFlag) || consent.isPrimaryAllowed()) {
                Pair<String, Boolean> adIdIfAllowed = this.appIdProvider.getAdIdIfAllowed(record.packageName, consent);
                if (!TextUtils.isEmpty(adIdIfAllowed.first) && record.firstFlag) {
                    gVar.setKey(adIdIfAllowed.first);
                    Boolean second = adIdIfAllowed.second;
                    if (second != null) {
                        gVar.setEnabled(second);
                    }
                }
            }
            this.app.getConnectionStore().checkStarted();
            gVar.setSubtitle(Build.MODEL);
            this.app.getConnectionStore().checkStarted();
            gVar.setValue(Build.VERSION.RELEASE);
            gVar.setRetryCount((int) this.app.getConnectionStore().getOffsetMinutes());
            gVar.setTitle(this.app.getConnectionStore().getLocaleTag());
            MetadataFlags flags1 = this.app.getFlags();
            Flag<Boolean> endTimeFlag = FlagRegistry.endTimeDisabled;
            if (!flags1.getBooleanFlag(null, endTimeFlag)) {
                gVar.setEndTime(record.timedOutTimestamp);
            }
            if (this.app.isCollectionAllowed()) {
                ConsentFeature.load();
                this.app.getFlags().getBooleanFlag(null, consentFlag);
                gVar.getName();
                if (!TextUtils.isEmpty(null)) {
                    gVar.setSummary(null);
                }
            }
            // A missing app record is created and saved here with zeroed counters, so the GmpAppId
            // and store name below are available.
            AppRecord appRecord = getStoreDb().findItem(record.packageName);
            if (appRecord == null) {
                appRecord = new AppRecord(this.app, record.packageName);
                ConsentFeature.load();
                appRecord.setGmpAppId(this.app.getFlags().getBooleanFlag(null, consentFlag)
                        ? getAppInstanceIdIfAllowed(consent) : generateRandomId());
                appRecord.setAppStore(record.timeToLiveEventName);
                appRecord.setToken(record.origin);
                ConsentFeature.load();
                if (!this.app.getFlags().getBooleanFlag(null, consentFlag) || consent.isPrimaryAllowed()) {
                    appRecord.setGoogleAppId(this.appIdProvider.hashAdId(record.packageName));
                }
                appRecord.setSessionCount(0L);
                appRecord.setLastEventTime(0L);
                appRecord.setEventCount(0L);
                appRecord.setInstallReferrer(record.triggerEventName);
                appRecord.setLastExperimentTime(record.creationTimestamp);
                appRecord.setExperimentId(record.name);
                appRecord.setInstallTime(record.triggerTimeout);
                appRecord.setLastDeepLinkTime(record.timeToLive);
                appRecord.setAppUpdated(record.active);
                if (!this.app.getFlags().getBooleanFlag(null, endTimeFlag)) {
                    appRecord.setLastMeasurementTime(record.timedOutTimestamp);
                }
                appRecord.setTimeZoneOffset(record.expiryTimestamp);
                getStoreDb().storeEvent(appRecord);
            }
            ConsentFeature.load();
            if ((!this.app.getFlags().getBooleanFlag(null, consentFlag) || consent.isSecondaryAllowed())
                    && !TextUtils.isEmpty(appRecord.getGmpAppId())) {
                gVar.setUrl(appRecord.getGmpAppId());
            }
            if (!TextUtils.isEmpty(appRecord.getAppStore())) {
                gVar.setDescription(appRecord.getAppStore());
            }
            List<app.analytics.internal.EventRecord> listEntries = getStoreDb().listEntries(record.packageName);
            for (int i = 0; i < listEntries.size(); i++) {
                NumericRecordBuilder item = CacheConfig.newBuilder();
                item.setLabel(listEntries.get(i).event);
                item.setCount(listEntries.get(i).timestamp);
                getEventHelper().setUserProperty(item, listEntries.get(i).value);
                gVar.addItemBuilder(item);
            }
            // Everything from here to the event insert is one block. A failure to serialize the
            // bundle jumps out past the event insert, so no event row is written without its
            // bundle.
            insert:
            {
                long hash;
                try {
                    // Keeps the IOException handler below valid for the compiler.
                    if (false) {
                        throw (IOException) null;
                    }
                    DatabaseSession bundleStore = getStoreDb();
                    ConfigProto proto = (ConfigProto) gVar.build();
                    bundleStore.stop();
                    bundleStore.checkInitialized();
                    Preconditions.checkNotNull(proto);
                    Preconditions.checkNotEmpty(proto.getAppId());
                    byte[] bytes = proto.toByteArray();
                    // The hash links the bundle row to the event row, which stores the same value
                    // in the hashColumn column below.
                    hash = bundleStore.provider.getEventHelper().computeHash(bytes);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(appIdColumn, proto.getAppId());
                    contentValues.put(hashColumn, Long.valueOf(hash));
                    contentValues.put(Array.get(strings, 138).toString(), bytes);
                    try {
                        // 4 is SQLiteDatabase.CONFLICT_IGNORE, so an insert that would break a
                        // constraint is skipped without an error.
                        bundleStore.getDatabase().insertWithOnConflict(Array.get(strings, 139).toString(),
                                null, contentValues, 4);
                    } catch (SQLiteException e) {
                        bundleStore.appComponent.getLogger().getErrorLogger()
                                .logWithTwoArgs(Array.get(strings, 145).toString(),
                                        Logger2.wrapString(proto.getAppId()), e);
                        // The SQLiteException is rethrown after logging, so it leaves handleEvent
                        // and the transaction rolls back.
                        throw e;
                    }
                } catch (IOException e) {
                    this.app.getLogger().getErrorLogger().logWithTwoArgs(Array.get(strings, 146).toString(),
                            Logger2.wrapString(gVar.getName()), e);
                    break insert;
                }
                DatabaseSession eventStore = getStoreDb();
                BundleWrapper params = appEvent.params;
                KeyIterator keys = new KeyIterator(params);
                boolean hasFlagParam = false;
                while (keys.hasNext()) {
                    if (flagParamKey.equals(keys.next())) {
                        hasFlagParam = true;
                        break;
                    }
                }
                int flagged;
                // The row is flagged when the params carry flagParamKey. Otherwise it is flagged
                // only when the override holds and today's maximum is still below
                // maxConcurrentJobs.
                if (hasFlagParam) {
                    flagged = 1;
                } else {
                    boolean hasBundleOverride = getBundleHelper().getBooleanOverride(appEvent.name, appEvent.origin);
                    SessionCounters sessionCounters = getStoreDb().createSession(getDaysSinceEpoch(), appEvent.name,
                            false, false, false, false, false);
                    if (!hasBundleOverride || sessionCounters.maximum >= this.app.getFlags().getIntFlag(appEvent.name,
                            FlagRegistry.maxConcurrentJobs)) {
                        flagged = 0;
                    } else {
                        flagged = 1;
                    }
                }
                eventStore.stop();
                eventStore.checkInitialized();
                Preconditions.checkNotNull(appEvent);
                Preconditions.checkNotEmpty(appEvent.name);
                byte[] eventBytes = eventStore.provider.getEventHelper().buildEventParams(appEvent).toByteArray();
                ContentValues eventValues = new ContentValues();
                eventValues.put(appIdColumn, appEvent.name);
                eventValues.put(Array.get(strings, 140).toString(), appEvent.origin);
                eventValues.put(Array.get(strings, 141).toString(), Long.valueOf(appEvent.timestamp));
                eventValues.put(hashColumn, Long.valueOf(hash));
                eventValues.put(Array.get(strings, 60).toString(), eventBytes);
                eventValues.put(Array.get(strings, 142).toString(), Integer.valueOf(flagged));
                try {
                    if (eventStore.getDatabase().insert(eventsTable, null, eventValues) == -1L) {
                        eventStore.appComponent.getLogger().getErrorLogger()
                                .logWithArg(Array.get(strings, 143).toString(), Logger2.wrapString(appEvent.name));
                    } else {
                        // A stored event ends any upload pause, so scheduleUpload below no longer
                        // waits out the hour.
                        this.currentTime = 0L;
                    }
                } catch (SQLiteException e) {
                    eventStore.appComponent.getLogger().getErrorLogger()
                            .logWithTwoArgs(Array.get(strings, 144).toString(), Logger2.wrapString(appEvent.name), e);
                }
            }
            getStoreDb().setTransactionSuccessful();
        } finally {
            getStoreDb().endTransaction();
        }
        scheduleUpload();
        LevelLogger verboseLogger = this.app.getLogger().getVerboseLogger();
        // Adding 500000 rounds the nanoseconds to the nearest millisecond. For example, 1499999 ns
        // gives 1 and 1500000 ns gives 2.
        Long elapsedMs = (System.nanoTime() - nanoTime + 500000L) / 1000000L;
        verboseLogger.logWithArg(Array.get(strings, 147).toString(), elapsedMs);
    }

    public final BundleFetcher getUtils() {
        return this.app.getUtils();
    }

    /**
     * 同意设置不允许时返回 null，否则生成随机 ID。
     *
     * @param consent
     * @return
     */
    public final String getAppInstanceIdIfAllowed(ConsentSettings consent) {
        ConsentFlags.initialize();
        // The consent check applies only while consentGateEnabled is on. With the gate off, an id
        // is always generated.
        if (this.app.getFlags().getBoolean(null, FlagRegistry.consentGateEnabled) && !consent.isSecondaryAllowed()) {
            return null;
        }

        return this.generateRandomId();
    }


    public final void checkInitialized() {
        // Throws IllegalStateException until initialized is true.
        if (initialized)
            return;
        throw new IllegalStateException(strings[148].toString());
    }
    @Deprecated
    public final String generateRandomId() {
        // 16 bytes from the SecureRandom, read as a non-negative BigInteger because the signum is
        // 1, and formatted with the pattern at strings[149] using Locale.US.
        byte[] bytes = new byte[16];
        app.getUtils().getSecureRandom().nextBytes(bytes);
        String s = String.format(Locale.US, strings[149].toString(), new BigInteger(1, bytes));
        return s;
    }

    /**
     * Requires a non-empty package name and only creates or refreshes the stored app metadata.
     */
    public final void queueBatch(AppEventRecord batch) {
        app.getTaskExecutor().stop();
        checkInitialized();
        Preconditions.checkNotEmpty(batch.packageName);
        createOrUpdateAppMetadata(batch);
    }



    /**
     * Sends stored bundles for the next app. It first runs up to maxBatchN rounds of
     * uploadEvents(String,long) to turn queued rows into bundles, then reads bundles within the
     * row and byte limits, applies consent, and hands one request to an UploadTask. When no app
     * has bundles, it starts a config fetch instead. hasPendingConsent holds deferred tasks back
     * until the finally block runs them.
     */
    public final void uploadEvents() {
        app.getTaskExecutor().stop();
        checkInitialized();
        hasPendingConsent = true;

        try {
            app.checkEnvironment();
            // null means unknown and is only warned about. true blocks sending and is logged as an
            // error. Only false continues.
            Boolean enabled = app.getSettings().isUploadBlocked();

            if (enabled == null) {
                LevelLogger logger = app.getLogger()
                        .getWarnLogger();
                String msg = strings[150].toString();
                logger.logMessage(msg);
            } else if (enabled) {
                LevelLogger logger = app.getLogger().getErrorLogger();
                String msg = strings[151].toString();
                logger.logMessage(msg);
            } else if (currentTime > 0L) {
                scheduleUpload();
            } else {
                app.getTaskExecutor().stop();
                // An upload is already in flight while pendingIds is set, so this pass only logs.
                if (pendingIds != null) {
                    LevelLogger logger = app.getLogger().getVerboseLogger();
                    String msg = strings[152].toString();
                    logger.logMessage(msg);
                } else if (!getNetworkHelper().isNetworkConnected()) {
                    LevelLogger logger =
                            app.getLogger().getVerboseLogger();
                    String msg = strings[153].toString();
                    logger.logMessage(msg);
                    scheduleUpload();
                } else {
                    long number = app.getClock().currentTimeMillis();
                    MetadataFlags metadataFlag = app.getFlags();
                    Flag<Integer> integerFlag = FlagRegistry.maxBatchRounds;
                    // Stops at the first round that finds no queued rows. Rows older than number
                    // minus the max event age fall outside the bound passed to readQueue.
                    int maxBatchN = metadataFlag.getInt(null, integerFlag);
                    app.getFlags();
                    long maxAge = MetadataFlags.getMaxEventAge();
                    long before = number - maxAge;


                    for (int i = 0; i < maxBatchN; i++) {

                        boolean result = uploadEvents(null, before);
                        if (!result) {
                            break;
                        }
                    }
                    long prevUploadTime = app.getPreferences().previousUploadTime.get();
                    if (prevUploadTime != 0L) {
                        LevelLogger verboseLogger = app.getLogger().getDebugLogger();
                        String msg = strings[154].toString();
                        long delta = Math.abs(number - prevUploadTime);
                        verboseLogger.logWithArg(msg, delta);
                    }
                    String nextToBeUploaded = getStoreDb()
                            .getFirstString();
                    if (!TextUtils.isEmpty(nextToBeUploaded)) {
                        long value;
                        // The bound is read once and cached in lastActivityTime, which is -1 when
                        // the query finds no row or fails.
                        if (lastActivityTime == -1L) {
                            Cursor cursor = null;
                            DatabaseSession dbs = getStoreDb();

                            try {
                                SQLiteDatabase db = dbs.getDatabase();
                                String[] params = null;
                                String sql = strings[155].toString();
                                cursor = db.rawQuery(sql, params);
                                if (cursor.moveToFirst()) {
                                    value = cursor.getLong(0);
                                } else
                                    value = -1L;
                            } catch (SQLiteException e) {
                                LevelLogger mLogger = dbs.appComponent.getLogger().getErrorLogger();
                                String msg = strings[156].toString();
                                mLogger.logWithArg(msg, e);
                                value = -1L;
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }

                            lastActivityTime = value;
                        }
                        // Both limits must be positive, or checkArgument throws.
                        int maxBulkN = app.getFlags().getInt(nextToBeUploaded, FlagRegistry.maxBatchSize);
                        int streamPerBatch = Math.max(0, app.getFlags().getInt(nextToBeUploaded, FlagRegistry.maxBatchBytes));
                        Cursor cursor = null;
                        List<Pair<ConfigProto, Long>> packet;
                        DatabaseSession dbs = getStoreDb();
                        dbs.stop();
                        dbs.checkInitialized();
                        Preconditions.checkArgument(maxBulkN > 0);
                        Preconditions.checkArgument(streamPerBatch > 0);
                        Preconditions.checkNotEmpty(nextToBeUploaded);
                        try {

                            SQLiteDatabase db = dbs.getDatabase();
                            String table = strings[63].toString();
                            String[] fields = new String[]
                                    {
                                            strings[157].toString(),
                                            strings[60].toString(),
                                            strings[62].toString()
                                    };
                            String where = strings[158].toString();
                            String order = strings[157].toString();
                            String[] condition = {nextToBeUploaded};

                            String[] limit = new String[1];
                            limit[0] = String.valueOf(maxBulkN);
                            // The query returns at most maxBulkN bundle rows for the app, ordered
                            // by the strings[157] column.
                            cursor = db.query(table, fields, where,
                                    condition, null,
                                    null,
                                    order,
                                    limit[0]);
                            if (!cursor.moveToFirst()) {
                                packet = Collections.emptyList();
                            } else {
                                packet = new ArrayList();
                                int streamSize = 0;

                                /**
                                 * eg:
                                 * 查询上传的数据
                                 */
                                do {
                                    long id = cursor.getLong(0);

                                    byte[] bytes;
                                    try {
                                        byte[] blob = cursor.getBlob(1);
                                        ProtoUtils component = dbs.provider.getEventHelper();
                                        // 解压 gzip 数据
                                        try {
                                            ByteArrayInputStream input = new ByteArrayInputStream(blob);
                                            GZIPInputStream gzipInput = new GZIPInputStream(input);
                                            ByteArrayOutputStream output = new ByteArrayOutputStream();
                                            byte[] buffer = new byte[1024];
                                            // Inflates the whole blob in 1024-byte chunks until
                                            // read returns 0 or less.
                                            while (true) {
                                                int read = gzipInput.read(buffer);
                                                if (read <= 0) {
                                                    gzipInput.close();
                                                    input.close();
                                                    bytes = output.toByteArray();
                                                    break;
                                                }
                                                output.write(buffer, 0, read);
                                            }
                                        } catch (IOException e) {
                                            LevelLogger logger =
                                                    component.appComponent.getLogger().getErrorLogger();
                                            String msg = strings[160].toString();
                                            logger.logWithArg(msg, e);
                                            throw e;
                                        }
                                    } catch (IOException e) {
                                        LevelLogger logger =
                                                dbs.appComponent.getLogger().getErrorLogger();
                                        String msg = strings[161].toString();
                                        Object wrappedAppId = Logger2.wrapString(nextToBeUploaded);
                                        logger.logWithTwoArgs(msg, wrappedAppId, e);
                                        continue;
                                    }

                                    // The first bundle is always taken, even if it is larger than
                                    // the cap, and a later one stops the loop if it would exceed
                                    // it. For example, with a cap of 1000 and sizes 600, 300, 200,
                                    // the first two are taken and the third stops the loop.
                                    if (!packet.isEmpty() && bytes.length + streamSize > streamPerBatch) {
                                        break;
                                    }

                                    ConfigBuilder3 bundleBuilder;
                                    try {
                                        bundleBuilder = ProtoUtils.mergeFromBytes(ConfigProto.newBuilder(), bytes);
                                    } catch (IOException e) {
                                        LevelLogger logger =
                                                dbs.appComponent.getLogger().getErrorLogger();
                                        String msg = strings[159].toString();
                                        Object wrappedAppId = Logger2.wrapString(nextToBeUploaded);
                                        logger.logWithTwoArgs(msg, wrappedAppId, e);
                                        continue;
                                    }
                                    // Column 2 can be null; only a present value is set as the
                                    // rank.
                                    if (!cursor.isNull(2)) {
                                        bundleBuilder.setRank(cursor.getInt(2));
                                    }

                                    streamSize += bytes.length;
                                    packet.add(Pair.create((ConfigProto) bundleBuilder.build(), id));
                                } while (cursor.moveToNext() && streamSize <= streamPerBatch);
                            }
                        } catch (SQLiteException e) {
                            LevelLogger logger =
                                    dbs.appComponent.getLogger().getErrorLogger();
                            String msg = strings[162].toString();
                            Object wrappedAppId = Logger2.wrapString(nextToBeUploaded);
                            logger.logWithTwoArgs(msg, wrappedAppId, e);
                            packet = Collections.emptyList();
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }

                        if (!packet.isEmpty()) {

                            boolean consentGiven;
                            String firstEventAppId;
                            ConsentFlags.initialize();
                            // Group trimming runs unless the consent gate is on and primary access
                            // is denied.
                            if (app.getFlags().getBoolean(null, FlagRegistry.consentGateEnabled) && !loadEntry(nextToBeUploaded).isPrimaryAllowed()) {
                                consentGiven = false;
                            } else {
                                consentGiven = true;
                            }

                            if (consentGiven) {
                                String groupId = null;
                                Iterator iterator = packet.iterator();

                                while (iterator.hasNext()) {
                                    Pair<ConfigProto, Long> item = (Pair) iterator.next();
                                    if (!TextUtils.isEmpty(((ConfigProto) item.first).getGroupId())) {
                                        groupId = ((ConfigProto) item.first).getGroupId();
                                        break;
                                    }
                                }

                                // The packet is cut at the first bundle whose non-empty group id
                                // differs from the first one found. Bundles with no group id stay.
                                // For example, groups A, "", A, B, A keep the first three.
                                if (groupId != null) {
                                    for (int i = 0; i < packet.size(); i++) {
                                        ConfigProto item = (ConfigProto) ((Pair) packet.get(i)).first;


                                        if (!TextUtils.isEmpty(item.getGroupId()) && !item
                                                .getGroupId()
                                                .equals(groupId)) {
                                            packet = packet.subList(0, i);
                                            break;
                                        }
                                    }
                                }
                            }

                            /**
                             * eg: 批量上传的数据消息
                             */
                            MessageBuilder2 batchBuilder = ItemListMessage.newBuilder();

                            int userMsgSize = packet.size();
                            List<Long> packIds = new ArrayList(packet.size());
                            // Ad personalization fields stay only when the app allows
                            // personalization and, under the consent gate, primary access is
                            // allowed.
                            boolean adPersonalizationSignalsConsentGiven =
                                    app.getFlags().isAdPersonalizationEnabled(nextToBeUploaded);
                            if (adPersonalizationSignalsConsentGiven) {
                                ConsentFlags.initialize();
                                if (app.getFlags().getBoolean(null, FlagRegistry.consentGateEnabled)) {
                                    adPersonalizationSignalsConsentGiven =
                                            loadEntry(nextToBeUploaded).isPrimaryAllowed();
                                } else {
                                    adPersonalizationSignalsConsentGiven = true;
                                }
                            }


                            ConsentFlags.initialize();
                            MetadataFlags flags = app.getFlags();
                            Flag<Boolean> consentGate = FlagRegistry.consentGateEnabled;
                            // Each of these is false only when the consent gate is on and the
                            // matching access is denied, and they decide which ids are cleared
                            // below.
                            boolean analyticsStorageConsentGiven =
                                    flags.getBoolean(null, consentGate) && !loadEntry(nextToBeUploaded)
                                            .isPrimaryAllowed() ? false : true;
                            ConsentFlags.initialize();
                            boolean adStorageConsentGiven =
                                    app.getFlags().getBoolean(null, consentGate) && !loadEntry(nextToBeUploaded)
                                            .isSecondaryAllowed() ? false : true;
                            int i = 0;

                            while (i < userMsgSize) {
                                ConfigBuilder3 bundleBuilder =
                                        ((ConfigProto) ((Pair) packet.get(i)).first).toBuilder();
                                Long id = (Long) ((Pair) packet.get(i)).second;
                                packIds.add(id);
                                app.getFlags().getVersionCode();

                                bundleBuilder.setVersion(37000L);
                                bundleBuilder.setUploadTimestamp(number);

                                app.checkEnvironment();
                                bundleBuilder.setDebug(false);
                                if (!adPersonalizationSignalsConsentGiven) {
                                    bundleBuilder.clearAdPersonalization();
                                }

                                ConsentFlags.initialize();
                                if (app.getFlags().getBoolean(null, FlagRegistry.consentGateEnabled)) {
                                    if (!analyticsStorageConsentGiven) {
                                        bundleBuilder.clearAnalyticsId();
                                        bundleBuilder.clearAnalyticsSession();
                                    }

                                    if (!adStorageConsentGiven) {
                                        bundleBuilder.clearAdStorageId();
                                    }
                                }

                                // The hash is computed before setHash, so it covers the bundle
                                // without its own hash field.
                                if (app.getFlags().getBoolean(nextToBeUploaded, FlagRegistry.bundleHashEnabled)) {
                                    byte[] bundleBytes = ((ConfigProto) bundleBuilder.build()).toByteArray();
                                    long hash =
                                            getEventHelper().computeHash(bundleBytes);
                                    bundleBuilder.setHash(hash);
                                }

                                batchBuilder.addItem(bundleBuilder);
                                ++i;
                            }

                            // The debug text is built only when verbose logging is enabled for the
                            // tag.
                            String firstSessionAppId = Log.isLoggable(app.getLogger().getLogTag(), 2) ?
                                    getEventHelper()
                                            .toDebugString((ItemListMessage) batchBuilder.build()) : null;
                            /**
                             * eg:值是上传user message数据
                             */
                            getEventHelper();
                            byte[] payload = ((ItemListMessage) batchBuilder.build()).toByteArray();

                            app.getFlags();
                            String uploadUrl = FlagRegistry.uploadUrl.getValue(null);


                            try {
                                // The URL is parsed before pendingIds and batchInProgress are set,
                                // so a malformed URL leaves no upload marked as in flight.
                                URL url = new URL(uploadUrl);
                                Preconditions.checkArgument(!packIds.isEmpty());
                                // If an earlier upload's ids are still pending, an error is logged
                                // and that earlier list is kept.
                                if (pendingIds != null) {
                                    LevelLogger logger =
                                            app.getLogger().getErrorLogger();
                                    String msg = strings[163].toString();
                                    logger.logMessage(msg);
                                } else {
                                    pendingIds = new ArrayList(packIds);
                                }

                                app.getPreferences().uploadAttemptTime.set(number);
                                firstEventAppId = strings[164].toString();
                                if (userMsgSize > 0) {
                                    firstEventAppId = batchBuilder.getItem(0).getAppId();
                                }
                                LevelLogger logger = app
                                        .getLogger()
                                        .getVerboseLogger();

                                String msg = strings[165].toString();
                                logger.logWithThreeArgs(msg, firstEventAppId, payload.length, firstSessionAppId);
                                // Cleared in the finally block of onUploadResult. Until then
                                // runPendingTasks holds tasks back.
                                batchInProgress = true;


                                /**
                                 * 将封装的数据实例和一个线程相关联，放入到任务执行器中。
                                 */
                                NetworkConnectionHelper helper1 = getNetworkHelper();
                                ResponseListener listener =
                                        new ResponseListener(this, nextToBeUploaded);
                                helper1.stop();
                                helper1.checkInitialized();
                                Preconditions.checkNotNull(url);
                                Preconditions.checkNotNull(payload);
                                Preconditions.checkNotNull(listener);
                                // The request runs on the executor. ResponseListener carries the
                                // app id so the result can be matched to this upload.
                                helper1.appComponent.getTaskExecutor().execute(
                                        new UploadTask(helper1, nextToBeUploaded, url, payload, null, listener));
                            } catch (MalformedURLException e) {
                                LevelLogger logger =
                                        app.getLogger().getErrorLogger();
                                String msg = strings[166].toString();
                                Object params = Logger2.wrapString(nextToBeUploaded);
                                String urlString = uploadUrl;

                                logger.logWithTwoArgs(msg, params
                                        , urlString);
                            }
                        }
                    } else {
                        // No app has bundles, so the cached bound is reset and the query at
                        // strings[167] picks an app, using the max-age cutoff, whose config is
                        // then fetched through sendUpload.
                        lastActivityTime = -1L;
                        DatabaseSession dbs = getStoreDb();
                        app.getFlags();
                        long cutoff = number - MetadataFlags.getMaxEventAge();
                        dbs.stop();
                        dbs.checkInitialized();
                        String appId = null;
                        Cursor cursor = null;
                        try {
                            SQLiteDatabase db = dbs.getDatabase();
                            String[] params = {String.valueOf(cutoff)};
                            cursor = db.rawQuery(strings[167].toString(), params);
                            if (!cursor.moveToFirst()) {
                                LevelLogger logger = dbs.appComponent.getLogger().getVerboseLogger();
                                String msg = strings[168].toString();
                                logger.logMessage(msg);
                            } else {
                                appId = cursor.getString(0);
                            }
                        } catch (SQLiteException e) {
                            LevelLogger logger = dbs.appComponent.getLogger().getErrorLogger();
                            String msg = strings[169].toString();
                            logger.logWithArg(msg, e);
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }

                        if (!TextUtils.isEmpty(appId)) {
                            AppRecord record = getStoreDb().findItem(appId);
                            if (record != null) {
                                sendUpload(record);
                            }
                        }
                    }

                }
            }
        } finally {
            // Runs on every exit, including exceptions, so deferred tasks are not left waiting
            // after the pass.
            hasPendingConsent = false;
            runPendingTasks();
        }
    }

    /**
     * Does nothing unless consentGateEnabled is on. The old settings are loaded before the new
     * ones are saved, so the comparison sees the previous state. A change deletes the app's stored
     * data through deleteAppData.
     */
    public final void storeConsentSettings(AppEventRecord consentSettings) {
        ConsentFlags.initialize();
        if (!app.getFlags().getBoolean(null, FlagRegistry.consentGateEnabled)) {
            return;
        }
        app.getTaskExecutor().stop();
        checkInitialized();
        Preconditions.checkNotEmpty(consentSettings.packageName);

        ConsentSettings newConsent = ConsentSettings.parse(consentSettings.extraValue);
        ConsentSettings oldConsent = loadEntry(consentSettings.packageName);
        LevelLogger logger = app.getLogger().getVerboseLogger();
        String errorMessage = strings[170].toString();
        String str = consentSettings.packageName;
        logger.logWithTwoArgs(errorMessage, str, newConsent);
        saveEntry(consentSettings.packageName, newConsent);

        boolean hasConsentChanged = newConsent.isDifferentFrom(oldConsent);
        if (hasConsentChanged) {
            deleteAppData(consentSettings);
        }
    }

    /**
     * Handles the result of a bundle upload. Statuses 200 and 204 with no error count as success:
     * the upload times are updated, the uploaded rows are deleted in one transaction, and if more
     * data is waiting the next upload starts right away. Any other result records the failure
     * time, plus the service-unavailable time for 503 and 429, before rescheduling.
     */
    public final void onUploadResult(int status, Throwable error, byte[] response, String url) {
        byte[] body = response;
        this.app.getTaskExecutor().stop();
        this.checkInitialized();
        try {
            if (response == null) {
                body = new byte[0];
            }
            // The in-flight ids are taken and the field cleared first, so the uploadEvents call
            // below can start a new upload.
            List<Long> uploadedIds = this.pendingIds;
            this.pendingIds = null;
            if ((status == 200 || status == 204) && error == null) {
                try {
                    this.app.getPreferences().lastSuccessfulUpload.set(this.app.getClock().currentTimeMillis());
                    this.app.getPreferences().lastFailedUpload.set(0L);
                    this.scheduleUpload();
                    this.app.getLogger().getVerboseLogger().logWithTwoArgs(Array.get(strings, 171).toString(), status, body.length);
                    this.getStoreDb().beginTransaction();
                    try {
                        for (Long id : uploadedIds) {
                            try {
                                DatabaseSession session = this.getStoreDb();
                                long rowId = id;
                                session.stop();
                                session.checkInitialized();
                                SQLiteDatabase db = session.getDatabase();
                                String[] args = {String.valueOf(rowId)};
                                try {
                                    // Each id must delete exactly one row. Any other count is
                                    // turned into an SQLiteException.
                                    if (db.delete(Array.get(strings, 63).toString(),
                                            Array.get(strings, 172).toString(), args) != 1) {
                                        throw new SQLiteException(Array.get(strings, 173).toString());
                                    }
                                } catch (SQLiteException e) {
                                    session.appComponent.getLogger().getErrorLogger()
                                            .logWithArg(Array.get(strings, 174).toString(), e);
                                    throw e;
                                }
                            } catch (SQLiteException e) {
                                // Rows listed in deletedIds may already be gone.
                                List<Long> allowedIds = this.deletedIds;
                                // A failed delete is tolerated only for ids listed in deletedIds.
                                // Any other failure leaves the loop before
                                // setTransactionSuccessful, so endTransaction rolls back every
                                // delete in this batch and the catch below records
                                // lastFailureTime.
                                if (allowedIds == null || !allowedIds.contains(id)) {
                                    throw e;
                                }
                            }
                        }
                        this.getStoreDb().setTransactionSuccessful();
                    } finally {
                        this.getStoreDb().endTransaction();
                    }
                    // Cleared whether or not any listed id was actually needed.
                    this.deletedIds = null;
                    // With a network and more data, the next upload starts immediately. Otherwise
                    // nextRetryTime is set to -1 and the scheduler decides.
                    if (this.getNetworkHelper().isNetworkConnected() && this.hasDataToUpload()) {
                        this.uploadEvents();
                    } else {
                        this.nextRetryTime = -1L;
                        this.scheduleUpload();
                    }
                    this.lastFailureTime = 0L;
                    return;
                } catch (SQLiteException e) {
                    this.app.getLogger().getErrorLogger().logWithArg(Array.get(strings, 175).toString(), e);
                    this.lastFailureTime = this.app.getClock().elapsedRealtime();
                    this.app.getLogger().getVerboseLogger().logWithArg(Array.get(strings, 176).toString(), this.lastFailureTime);
                    return;
                }
            }
            this.app.getLogger().getVerboseLogger().logWithTwoArgs(Array.get(strings, 177).toString(), status, error);
            this.app.getPreferences().lastFailedUpload.set(this.app.getClock().currentTimeMillis());
            if (status == 503 || status == 429) {
                this.app.getPreferences().lastServiceUnavailable.set(this.app.getClock().currentTimeMillis());
            }
            // On failure the uploaded ids are handed to deleteByIds before rescheduling.
            this.getStoreDb().deleteByIds(uploadedIds);
            this.scheduleUpload();
        } finally {
            // Runs on every exit, so the next network request is not blocked and deferred tasks
            // run.
            this.batchInProgress = false;
            this.runPendingTasks();
        }
    }

    /**
     * Does nothing unless toggleII is on. The cache is updated before the write, so loadEntry
     * returns the new settings even if the database write fails.
     */
    public final void saveEntry(String appId, ConsentSettings settings) {
        FeatureFlags5.initialize();
        MetadataFlags flags = this.app.getFlags();
        Flag<Boolean> flag = FlagRegistry.toggleII;
        if (flags.getBooleanFlag(null, flag)) {
            this.app.getTaskExecutor().stop();
            this.checkInitialized();
            this.cachedSettings.put(appId, settings);
            DatabaseSession session = this.getStoreDb();
            FeatureFlags5.initialize();
            if (session.appComponent.getFlags().getBooleanFlag(null, flag)) {
                Preconditions.checkNotNull(appId);
                Preconditions.checkNotNull(settings);
                session.stop();
                session.checkInitialized();
                ContentValues values = new ContentValues();
                values.put(Array.get(strings, 58).toString(), appId);
                String policy = settings.toPolicyString();
                values.put(Array.get(strings, 178).toString(), policy);
                try {
                    if (session.getDatabase().insertWithOnConflict(Array.get(strings, 179).toString(),
                            null, values, 5) == -1L) {
                        session.appComponent.getLogger().getErrorLogger()
                                .logWithArg(Array.get(strings, 180).toString(), Logger2.wrapString(appId));
                    }
                } catch (SQLiteException e) {
                    LevelLogger logger = session.appComponent.getLogger().getErrorLogger();
                    Object wrappedId = Logger2.wrapString(appId);
                    logger.logWithTwoArgs(Array.get(strings, 181).toString(), wrappedId, e);
                }
            }
        }
    }

    /**
     * Requests the app's config from the server. With no identifier the request is skipped and
     * onNetworkResponse is called with 204 directly. Otherwise a URL is built from the flag scheme
     * and authority, an id-based path and three query parameters, an etag header is added when a
     * stored config has a version, and the request is queued with batchInProgress set.
     */
    public final void sendUpload(AppRecord record) {
        this.app.getTaskExecutor().stop();
        ServiceHolder.flush();
        MetadataFlags flags = this.app.getFlags();
        String packageName = record.getPackageName();
        Flag<Boolean> flag = FlagRegistry.toggleJ0;
        if (flags.getBooleanFlag(packageName, flag)) {
            if (TextUtils.isEmpty(record.getFirebaseInstanceId()) && TextUtils.isEmpty(record.getOsVersion())
                    && TextUtils.isEmpty(record.getAdwordsId())) {
                this.onNetworkResponse(record.getPackageName(), 204, null, null, null);
                return;
            }
        } else if (TextUtils.isEmpty(record.getFirebaseInstanceId()) && TextUtils.isEmpty(record.getAdwordsId())) {
            this.onNetworkResponse(record.getPackageName(), 204, null, null, null);
            return;
        }
        MetadataFlags config = this.app.getFlags();
        Uri.Builder builder = new Uri.Builder();
        String id = record.getFirebaseInstanceId();
        // Chooses the path id: the Firebase instance id, otherwise the OS version then the ad
        // words id when toggleJ0 is on, and otherwise the ad words id.
        if (TextUtils.isEmpty(id)) {
            ServiceHolder.flush();
            if (config.appComponent.getFlags().getBooleanFlag(record.getPackageName(), flag)) {
                id = record.getOsVersion();
                if (TextUtils.isEmpty(id)) {
                    id = record.getAdwordsId();
                }
            } else {
                id = record.getAdwordsId();
            }
        }
        Flag<String> schemeFlag = FlagRegistry.configScheme;
        Map headers = null;
        Uri.Builder authorityBuilder = builder.scheme(schemeFlag.get(null))
                .encodedAuthority(FlagRegistry.configAuthority.get(null));
        String idText = String.valueOf(id);
        String pathPrefix = Array.get(strings, 182).toString();
        Uri.Builder pathBuilder = authorityBuilder.path(idText.length() != 0 ? pathPrefix.concat(idText) : new String(pathPrefix));
        String gmpAppId = record.getGmpAppId();
        Uri.Builder queryBuilder = pathBuilder.appendQueryParameter(Array.get(strings, 183).toString(), gmpAppId)
                .appendQueryParameter(Array.get(strings, 184).toString(),
                        Array.get(strings, 134).toString());
        config.getTimeoutMillis();
        String version = String.valueOf(37000L);
        queryBuilder.appendQueryParameter(Array.get(strings, 185).toString(), version);
        String uri = builder.build().toString();
        try {
            URL url = new URL(uri);
            this.app.getLogger().getVerboseLogger().logWithArg(Array.get(strings, 186).toString(), record.getPackageName());
            EventConfig eventConfig = this.getBundleHelper().getConfig(record.getPackageName());
            String etag = this.getBundleHelper().getVersion(record.getPackageName());
            // The stored version is sent under the header named at strings[187] only when a config
            // and a non-empty version both exist.
            if (eventConfig != null && !TextUtils.isEmpty(etag)) {
                headers = new ArrayMap<>();
                headers.put(Array.get(strings, 187).toString(), etag);
            }
            this.batchInProgress = true;
            NetworkConnectionHelper client = this.getNetworkHelper();
            String targetPackage = record.getPackageName();
            ResponseDelegate delegate = new ResponseDelegate(this);
            client.stop();
            client.checkInitialized();
            Preconditions.checkNotNull(url);
            Preconditions.checkNotNull(delegate);
            client.appComponent.getTaskExecutor().execute(new UploadTask(client, targetPackage, url, null, headers, delegate));
        } catch (MalformedURLException e) {
            LevelLogger logger = this.app.getLogger().getErrorLogger();
            Object wrappedId = Logger2.wrapString(record.getPackageName());
            logger.logWithTwoArgs(Array.get(strings, 188).toString(), wrappedId, uri);
        }
    }

    /**
     * With toggleII off, this always returns ConsentSettings.DEFAULT. Otherwise the cache is consulted
     * first. A miss reads the database and falls back to a fixed policy string when no row exists,
     * then caches and persists the parsed result through saveEntry.
     */
    public final ConsentSettings loadEntry(String appId) {
        ConsentSettings settings = ConsentSettings.DEFAULT;
        FeatureFlags5.initialize();
        MetadataFlags flags = this.app.getFlags();
        Flag<Boolean> flag = FlagRegistry.toggleII;
        Cursor cursor = null;
        if (flags.getBooleanFlag(null, flag)) {
            this.app.getTaskExecutor().stop();
            this.checkInitialized();
            settings = this.cachedSettings.get(appId);
            if (settings == null) {
                DatabaseSession session = this.getStoreDb();
                Preconditions.checkNotNull(appId);
                session.stop();
                session.checkInitialized();
                String[] args = {appId};
                SQLiteDatabase db = session.getDatabase();
                String query = Array.get(strings, 189).toString();
                boolean found;
                String policy = null;
                try {
                    cursor = db.rawQuery(query, args);
                    found = cursor.moveToFirst();
                    if (found) {
                        policy = cursor.getString(0);
                    }
                } catch (SQLiteException e) {
                    session.appComponent.getLogger().getErrorLogger().logWithTwoArgs(Array.get(strings, 191).toString(), query, e);
                    // A query failure is rethrown after logging, so the caller sees the
                    // SQLiteException.
                    throw e;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                if (!found) {
                    policy = Array.get(strings, 190).toString();
                }
                ConsentSettings loaded = ConsentSettings.parse(policy);
                // Saving the parsed result puts it in the cache, so later calls skip the database.
                this.saveEntry(appId, loaded);
                return loaded;
            }
        }
        return settings;
    }

    /**
     * Handles the config fetch result. 200, 204 and 304 with no error count as success, and 404 is
     * handled separately. A real failure stores the fetch failure time, resets the config version
     * and reschedules. Success or 404 stores the config, stamps the record and continues
     * uploading. The work runs in one transaction.
     */
    public final void onNetworkResponse(String appId, int status, Throwable error, byte[] response,
            Map<String, List<String>> headers) {
        byte[] body = response;
        this.app.getTaskExecutor().stop();
        this.checkInitialized();
        Preconditions.checkNotEmpty(appId);
        try {
            if (response == null) {
                body = new byte[0];
            }
            LevelLogger logger = this.app.getLogger().getVerboseLogger();
            Integer length = body.length;
            logger.logWithArg(Array.get(strings, 192).toString(), length);
            this.getStoreDb().beginTransaction();
            try {
                AppRecord record = this.getStoreDb().findItem(appId);
                boolean success = (status == 200 || status == 204 || status == 304) && error == null;
                // A response for an app without a stored record is only logged. The transaction
                // still commits.
                if (record == null) {
                    this.app.getLogger().getWarnLogger().logWithArg(Array.get(strings, 193).toString(), Logger2.wrapString(appId));
                } else if (!success && status != 404) {
                    record.setConfigFetchFailedTime(this.app.getClock().currentTimeMillis());
                    this.getStoreDb().storeEvent(record);
                    this.app.getLogger().getVerboseLogger().logWithTwoArgs(Array.get(strings, 194).toString(), status, error);
                    this.getBundleHelper().resetVersion(appId);
                    this.app.getPreferences().lastFailedUpload.set(this.app.getClock().currentTimeMillis());
                    if (status == 503 || status == 429) {
                        this.app.getPreferences().lastServiceUnavailable.set(this.app.getClock().currentTimeMillis());
                    }
                    this.scheduleUpload();
                } else {
                    List<String> etags;
                    if (headers != null) {
                        etags = headers.get(Array.get(strings, 195).toString());
                    } else {
                        etags = null;
                    }
                    String etag = etags != null && etags.size() > 0 ? etags.get(0) : null;
                    // 200 and 204 store the body with its etag. 404 and 304 keep an existing
                    // config and store an empty one only when none exists. A failed store returns
                    // before the record is stamped.
                    if (status != 404 && status != 304) {
                        if (!this.getBundleHelper().storeConfig(appId, body, etag)) {
                            return;
                        }
                    } else if (this.getBundleHelper().getConfig(appId) == null
                            && !this.getBundleHelper().storeConfig(appId, null, null)) {
                        return;
                    }
                    record.setFirstOpenTime(this.app.getClock().currentTimeMillis());
                    this.getStoreDb().storeEvent(record);
                    if (status == 404) {
                        this.app.getLogger().getWarnTracer().logWithArg(Array.get(strings, 196).toString(), appId);
                    } else {
                        this.app.getLogger().getVerboseLogger().logWithTwoArgs(Array.get(strings, 197).toString(), status, length);
                    }
                    // With a network and pending data the upload starts right away. Otherwise the
                    // scheduler decides.
                    if (this.getNetworkHelper().isNetworkConnected() && this.hasDataToUpload()) {
                        this.uploadEvents();
                    } else {
                        this.scheduleUpload();
                    }
                }
                this.getStoreDb().setTransactionSuccessful();
            } finally {
                this.getStoreDb().endTransaction();
            }
        } finally {
            // Runs on every exit, so sendUpload's batchInProgress never stays set.
            this.batchInProgress = false;
            this.runPendingTasks();
        }
    }

    /**
     * Day number with a random per-install shift. For example, now = 864000000 (ten days) and
     * offset = 43200001 give 907200001 / 86400000 = 10, while an hour later it is still 10. The
     * offset is stored in sampleRateKey, so the day boundary stays the same for this install.
     */
    public final long getDaysSinceEpoch() {
        long now = this.app.getClock().currentTimeMillis();
        AppPreferences preferences = this.app.getPreferences();
        preferences.ensureStarted();
        preferences.checkThread();
        long offset = preferences.sampleRateKey.get();
        if (offset == 0L) {
            // Random per-install offset within one day.
            offset = preferences.appComponent.getUtils().getRandom().nextInt(86400000) + 1L;
            preferences.sampleRateKey.set(offset);
        }
        return (now + offset) / 1000L / 60L / 60L / 24L;
    }

    /**
     * Creates the list on first use. The task runs only when runPendingTasks finds the runner
     * idle.
     */
    public final void addPendingTask(Runnable task) {
        this.app.getTaskExecutor().stop();
        if (this.pendingTasks == null) {
            this.pendingTasks = new ArrayList<>();
        }
        this.pendingTasks.add(task);
    }

    /**
     * Builds a request from the stored record and stores the event. It needs a record with a
     * non-empty app version. A package that cannot be found is accepted, with a warning unless the
     * event is named strings[20]. A version mismatch logs an error and drops the event. A missing
     * record is logged at debug level.
     */
    public final void processMessage(ParcelableEntry event, String appId) {
        AppRecord record = this.getStoreDb().findItem(appId);
        if (record != null && !TextUtils.isEmpty(record.getAppVersion())) {
            Boolean appStatus = this.matchesInstalledVersion(record);
            if (appStatus == null) {
                String eventName = event.name;
                if (!Array.get(strings, 20).toString().equals(eventName)) {
                    LevelLogger logger = this.app.getLogger().getWarnLogger();
                    Object wrappedId = Logger2.wrapString(appId);
                    logger.logWithArg(Array.get(strings, 198).toString(), wrappedId);
                }
            } else if (!appStatus) {
                LevelLogger logger = this.app.getLogger().getErrorLogger();
                Object wrappedId = Logger2.wrapString(appId);
                logger.logWithArg(Array.get(strings, 199).toString(), wrappedId);
                return;
            }
            String firebaseInstanceId = record.getFirebaseInstanceId();
            String appVersion = record.getAppVersion();
            long appVersionCode = record.getAppVersionCode();
            String appStore = record.getAppStore();
            long sdkVersion = record.getSdkVersion();
            long certificateHash = record.getCertificateHash();
            boolean measurementEnabled = record.isMeasurementEnabled();
            String instanceId = record.getInstanceId();
            long attributionTime = record.getAttributionTime();
            boolean adPersonalizationEnabled = record.isAdPersonalizationEnabled();
            String adwordsId = record.getAdwordsId();
            Boolean collectionFlag = record.getAnalyticsCollectionFlag();
            long configRevision = record.getConfigRevision();
            List<String> allowedEvents = record.getAllowedEvents();
            ServiceHolder.flush();
            String osVersion = this.app.getFlags().getBooleanFlag(record.getPackageName(), FlagRegistry.toggleJ0)
                    ? record.getOsVersion() : null;
            FeatureFlags5.initialize();
            String policy = this.app.getFlags().getBooleanFlag(null, FlagRegistry.toggleII)
                    ? this.loadEntry(appId).toPolicyString() : "";
            this.handleEvent(event, new AppEventRecord(appId, firebaseInstanceId, appVersion, appVersionCode, appStore,
                    sdkVersion, certificateHash, null, measurementEnabled, false, instanceId, attributionTime, 0L, 0,
                    adPersonalizationEnabled, false, adwordsId, collectionFlag, configRevision, allowedEvents,
                    osVersion, policy));
            return;
        }
        this.app.getLogger().getDebugLogger().logWithArg(Array.get(strings, 200).toString(), appId);
    }

    /**
     * Compares the 4-byte version number in the locked file with the app's current version code. A
     * stored version that is newer is logged as an error, and an equal one is left as is. An older
     * or missing one is replaced: the file is truncated, the new int written and forced to disk.
     * For example, stored 5 and current 7 writes 7. Runs at most once per instance.
     */
    public final void syncVersionFile() {
        this.app.getTaskExecutor().stop();
        this.checkInitialized();
        if (!this.firstRun) {
            this.firstRun = true;
            if (this.tryAcquireLock()) {
                FileChannel channel = this.fileChannel;
                this.app.getTaskExecutor().stop();
                String noChannelMessage = Array.get(strings, 201).toString();
                int storedVersion = 0;
                if (channel != null && channel.isOpen()) {
                    ByteBuffer buffer = ByteBuffer.allocate(4);
                    try {
                        channel.position(0L);
                        int read = channel.read(buffer);
                        // A short read leaves the stored version at 0, so the current version is
                        // written. -1 means an empty file and is not logged.
                        if (read != 4) {
                            if (read != -1) {
                                this.app.getLogger().getWarnLogger().logWithArg(Array.get(strings, 202).toString(), read);
                            }
                        } else {
                            ((Buffer) buffer).flip();
                            storedVersion = buffer.getInt();
                        }
                    } catch (IOException e) {
                        this.app.getLogger().getErrorLogger().logWithArg(Array.get(strings, 203).toString(), e);
                    }
                } else {
                    this.app.getLogger().getErrorLogger().logMessage(noChannelMessage);
                }
                int currentVersion = this.app.getAppInfoProvider().getAppVersionCode();
                this.app.getTaskExecutor().stop();
                if (storedVersion > currentVersion) {
                    this.app.getLogger().getErrorLogger()
                            .logWithTwoArgs(Array.get(strings, 204).toString(), storedVersion, currentVersion);
                    return;
                }
                if (storedVersion >= currentVersion) {
                    return;
                }
                FileChannel writeChannel = this.fileChannel;
                this.app.getTaskExecutor().stop();
                boolean written = false;
                if (writeChannel != null && writeChannel.isOpen()) {
                    ByteBuffer buffer = ByteBuffer.allocate(4);
                    buffer.putInt(currentVersion);
                    ((Buffer) buffer).flip();
                    try {
                        writeChannel.truncate(0L);
                        // On API 19 and below with toggleS0 on, the position is set back to 0
                        // after truncate before writing.
                        if (this.app.getFlags().getBooleanFlag(null, FlagRegistry.toggleS0) && Build.VERSION.SDK_INT <= 19) {
                            writeChannel.position(0L);
                        }
                        writeChannel.write(buffer);
                        writeChannel.force(true);
                        // The file must hold exactly the 4 bytes just written. Any other size is
                        // logged but still counts as written.
                        if (writeChannel.size() != 4L) {
                            this.app.getLogger().getErrorLogger()
                                    .logWithArg(Array.get(strings, 205).toString(), writeChannel.size());
                        }
                        written = true;
                    } catch (IOException e) {
                        this.app.getLogger().getErrorLogger().logWithArg(Array.get(strings, 207).toString(), e);
                    }
                } else {
                    this.app.getLogger().getErrorLogger().logMessage(noChannelMessage);
                }
                if (written) {
                    this.app.getLogger().getVerboseLogger()
                            .logWithTwoArgs(Array.get(strings, 206).toString(), storedVersion, currentVersion);
                } else {
                    this.app.getLogger().getErrorLogger()
                            .logWithTwoArgs(Array.get(strings, 208).toString(), storedVersion, currentVersion);
                }
            }
        }
    }

    /**
     * Tries to take an exclusive lock on a file in the app's files directory. When the flag is set,
     * a lock that is still valid is reused.
     */
    public final boolean tryAcquireLock() {
        app.getTaskExecutor().stop();
        boolean useFlag = app.getFlags().getBoolean(null, FlagRegistry.reuseFileLock);
        String msg = Array.get(strings, 209).toString();

        if (useFlag && fileLock != null && fileLock.isValid()) {
            app.getLogger().getVerboseLogger().logMessage(msg);
            return true;
        }

        database.appComponent.getFlags();
        File dir = app.getContext().getFilesDir();
        File lockFile = new File(dir, Array.get(strings, 210).toString());
        try {
            fileChannel = new RandomAccessFile(lockFile, Array.get(strings, 211).toString())
                    .getChannel();
            fileLock = fileChannel.tryLock();
            if (fileLock != null) {
                app.getLogger().getVerboseLogger().logMessage(msg);
                return true;
            }
            app.getLogger().getErrorLogger().logMessage(Array.get(strings, 212).toString());
        } catch (FileNotFoundException e) {
            app.getLogger().getErrorLogger().logWithArg(Array.get(strings, 215).toString(), e);
            return false;
        } catch (IOException e) {
            app.getLogger().getErrorLogger().logWithArg(Array.get(strings, 214).toString(), e);
            return false;
        } catch (OverlappingFileLockException e) {
            app.getLogger().getWarnLogger().logWithArg(Array.get(strings, 213).toString(), e);
        }
        return false;
    }

    /**
     * Deletes the rows of the given app from all tables and, when the app is enabled, calls
     * {@link #processEvent} for it.
     */
    public final void deleteAppData(final AppEventRecord info) {
        // The same condition string, bound to the app id, is used for every table below.
        final String where = Array.get(strings, 158).toString();
        // Ids of an upload in flight are copied, so onUploadResult treats their failed deletes as
        // acceptable once this removes those rows.
        if (pendingIds != null) {
            deletedIds = new ArrayList<>();
            deletedIds.addAll(pendingIds);
        }

        DatabaseSession store = getStoreDb();
        String app_id = info.packageName;
        Preconditions.checkNotEmpty(app_id);
        store.stop();
        store.checkInitialized();
        try {
            SQLiteDatabase db = store.getDatabase();
            String[] whereArgs = new String[] {app_id};
            // Sums the rows deleted from ten tables. A failure in any one of them is caught below
            // and logged, and the later deletes do not run.
            int rowsDeleted =
                    db.delete(Array.get(strings, 216).toString(), where, whereArgs)
                            + db.delete(Array.get(strings, 217).toString(), where, whereArgs)
                            + db.delete(Array.get(strings, 218).toString(), where, whereArgs)
                            + db.delete(Array.get(strings, 219).toString(), where, whereArgs)
                            + db.delete(Array.get(strings, 70).toString(), where, whereArgs)
                            + db.delete(Array.get(strings, 139).toString(), where, whereArgs)
                            + db.delete(Array.get(strings, 63).toString(), where, whereArgs)
                            + db.delete(Array.get(strings, 220).toString(), where, whereArgs)
                            + db.delete(Array.get(strings, 221).toString(), where, whereArgs)
                            + db.delete(Array.get(strings, 222).toString(), where, whereArgs);

            if (rowsDeleted > 0) {
                store.appComponent
                        .getLogger()
                        .getVerboseLogger()
                        .logWithTwoArgs(
                                Array.get(strings, 223).toString(), app_id, rowsDeleted);
            }
        } catch (SQLiteException e) {
            store.appComponent
                    .getLogger()
                    .getErrorLogger()
                    .logWithTwoArgs(
                            Array.get(strings, 224).toString(),
                            Logger2.wrapString(app_id),
                            e);
        }

        if (info.active) {
            processEvent(info);
        }
    }

    /**
     * Stores one user property. Inactive apps only get metadata refreshed. Active apps have the
     * name and value validated (errors are reported with the name cut to 24 characters), the value
     * normalized, and the property inserted in a transaction, reporting code 9 on failure. Setting
     * the property named strings[40] also increments the strings[109] counter first.
     */
    public final void storeEvent(ParcelableValue v, AppEventRecord info) {
        app.getTaskExecutor().stop();
        checkInitialized();

        if (!hasUsableIdentifiers(info)) {
            // Skip apps without usable identifiers.
            return;
        }

        if (info.active) {
            int errorCode = app.getUtils().validateUserPropertyName(v.name);
            if (errorCode != 0) {
                app.getFlags();
                app.getUtils()
                        .reportError(
                                callback,
                                info.packageName,
                                errorCode,
                                Array.get(strings, 2).toString(),
                                app.getUtils().truncate(v.name, 24, true),
                                v.name != null ? v.name.length() : 0);
                return;
            }

            errorCode = app.getUtils().validateValueLength(v.name, v.getValue());
            if (errorCode != 0) {
                app.getFlags();
                app.getUtils()
                        .reportError(
                                callback,
                                info.packageName,
                                errorCode,
                                Array.get(strings, 2).toString(),
                                app.getUtils().truncate(v.name, 24, true),
                                v.getValue() instanceof String || v.getValue() instanceof CharSequence ? String.valueOf(v.getValue()).length() : 0);
                return;
            }

            Object value = app.getUtils().normalizeValue(v.name, v.getValue());
            // A value that normalizes to null is dropped without reporting.
            if (value == null) {
                return;
            }

            String propertyName = Array.get(strings, 40).toString();
            if (propertyName.equals(v.name)) {
                long value1;
                String origin = v.origin;

                // Take the stored counter, or the batch count when no usable counter is stored.
                app.analytics.internal.EventRecord old = getStoreDb().findEntry(info.packageName, Array.get(strings, 109).toString());
                // The counter starts from the stored Long value. If that is missing or of another
                // type, it starts from the strings[39] stats count, and otherwise from 0. For
                // example, a stored 4 is written back as 5.
                if (old != null && old.value instanceof Long) {
                    value1 = (Long) old.value;
                } else {
                    if (old != null) {
                        app.getLogger()
                                .getWarnLogger()
                                .logWithArg(Array.get(strings, 225).toString(), old.value);
                    }
                    EventStats batch = getStoreDb().getEventStats(info.packageName, Array.get(strings, 39).toString());
                    if (batch != null) {
                        value1 = batch.count;
                        app.getLogger().getVerboseLogger().logWithArg(Array.get(strings, 226).toString(), value1);
                    } else {
                        value1 = 0;
                    }
                }

                storeEvent(
                        new ParcelableValue(
                                Array.get(strings, 109).toString(), v.timestamp, value1 + 1L, origin),
                        info);
            }

            app.analytics.internal.EventRecord event = new app.analytics.internal.EventRecord(info.packageName, v.origin, v.name, v.timestamp, value);
            app.getLogger()
                    .getVerboseLogger()
                    .logWithTwoArgs(
                            Array.get(strings, 227).toString(),
                            app.getStoreDb().formatName(event.name),
                            value);

            getStoreDb().beginTransaction();
            try {
                createOrUpdateAppMetadata(info);

                boolean stored = getStoreDb().insertRecord(event);

                // Marked successful before the result is checked, so the metadata update commits
                // even when the insert fails.
                getStoreDb().setTransactionSuccessful();
                if (!stored) {
                    app.getLogger().getErrorLogger().logWithTwoArgs(Array.get(strings, 228).toString(), app.getStoreDb().formatName(event.name), event.value);
                    app.getUtils().reportError(callback, info.packageName, 9, null, null, 0);
                }
            } finally {
                getStoreDb().endTransaction();
            }
            return;
        }

        createOrUpdateAppMetadata(info);
    }

    /**
     * Removes one user property. Inactive apps only get metadata refreshed. The property named
     * strings[9] with a known valueFlag is stored as 1 or 0 through storeEvent instead of being
     * removed.
     */
    public final void storeAttribute(ParcelableValue v, AppEventRecord info) {
        app.getTaskExecutor().stop();
        checkInitialized();

        if (!hasUsableIdentifiers(info)) {
            return;
        }

        if (!info.active) {
            createOrUpdateAppMetadata(info);
            return;
        }

        String kinesis = Array.get(strings, 9).toString();

        if (kinesis.equals(v.name)) {
            if (info.valueFlag != null) {
                // Stored as 1 or 0 through storeEvent instead of being deleted.
                app.getLogger().getDebugLogger().logMessage(Array.get(strings, 229).toString());
                ParcelableValue setting = new ParcelableValue(
                        kinesis,
                        app.getClock().currentTimeMillis(),
                        info.valueFlag ? 1L : 0L,
                        Array.get(strings, 75).toString());
                storeEvent(setting, info);
                return;
            }
        }

        app.getLogger().getDebugLogger().logWithArg(Array.get(strings, 230).toString(), app.getStoreDb().formatName(v.name));

        // The metadata update and the removal commit together.
        getStoreDb().beginTransaction();
        try {
            createOrUpdateAppMetadata(info);
            getStoreDb().deleteEntry(info.packageName, v.name);
            getStoreDb().setTransactionSuccessful();
            app.getLogger().getDebugLogger().logWithArg(Array.get(strings, 231).toString(), app.getStoreDb().formatName(v.name));
        } finally {
            getStoreDb().endTransaction();
        }
    }

    /**
     * Counterpart of incrementStopCount. initialize() logs a mismatch between the two counts.
     */
    public final void incrementStartCount() {
        ++eventCount;
    }

    public final void incrementStopCount() {
        ++currentVersion;
    }

    public final MeasurementManager getAppContext() {
        return app;
    }

    /**
     * Handles a request for an app. Inactive requests only update the stored app
     * metadata; active ones also sync the stored property, check for changed
     * identifiers and versions, and record the first-open or repeat-open events,
     * all inside one transaction.
     */
    public final void processEvent(AppEventRecord request) {
        String STR_1 = strings[232].toString();
        String STR_2 = strings[233].toString();
        String STR_3 = strings[234].toString();
        String STR_4 = strings[235].toString();
        String STR_5 = strings[158].toString();

        app.getTaskExecutor().stop();
        checkInitialized();
        Preconditions.checkNotNull(request);
        Preconditions.checkNotEmpty(request.packageName);

        if (!hasUsableIdentifiers(request)) {
            return;
        }

        // Reset the first open time when the stored record has no instance id
        // but the request carries an origin.
        AppRecord storedSession = getStoreDb().findItem(request.packageName);
        if (storedSession != null
                && TextUtils.isEmpty(storedSession.getFirebaseInstanceId())
                && !TextUtils.isEmpty(request.origin)) {
            storedSession.setFirstOpenTime(0L);
            getStoreDb().storeEvent(storedSession);
            getBundleHelper().removeConfig(request.packageName);
        }

        if (!request.active) {
            createOrUpdateAppMetadata(request);
            return;
        }

        // Prefer the provided timestamp; fall back to wall clock.
        long timestamp = request.triggerTimeoutMillis;
        if (timestamp == 0L) {
            timestamp = app.getClock().currentTimeMillis();
        }
        app.getConnectionStore().checkStarted();

        int type = request.priority;
        // Only 0 and 1 are known types. Any other value is logged and handled as 0.
        if (type != 0 && type != 1) {
            app.getLogger().getWarnLogger().logWithTwoArgs(
                    strings[236].toString(),
                    Logger2.wrapString(request.packageName),
                    type);
            type = 0;
        }

        getStoreDb().beginTransaction();
        try {
            // Check / sync the package-specific property
            app.analytics.internal.EventRecord storedRecord = getStoreDb().findEntry(request.packageName, strings[9].toString());
            // Syncs the strings[9] property only when it is absent or was set with origin
            // strings[75]. A known valueFlag is written as 1 or 0 only if it differs, and an
            // unknown one removes the stored property.
            if (storedRecord == null || strings[75].toString().equals(storedRecord.origin)) {
                Boolean isActive = request.valueFlag;
                if (isActive != null) {
                    ParcelableValue newValue = new ParcelableValue(strings[9].toString(),
                            timestamp,
                            isActive.booleanValue() != false ? 1L : 0L,
                            strings[75].toString());
                    if (storedRecord == null || !storedRecord.value.equals(newValue.getValue())) {
                        storeEvent(newValue, request);
                    }
                } else if (storedRecord != null) {
                    storeAttribute(new ParcelableValue(strings[9].toString(),
                            timestamp, (Object) null, strings[75].toString()), request);
                }
            }

            AppRecord currentSession = getStoreDb().findItem(request.packageName);
            if (currentSession != null) {
                // Identifiers changed: drop all stored data of the package
                if (app.getUtils().identifiersChanged(request.origin, currentSession.getFirebaseInstanceId(),
                        request.payloadName, currentSession.getAdwordsId())) {
                    app.getLogger().getWarnLogger().logWithArg(
                            strings[237].toString(),
                            Logger2.wrapString(currentSession.getPackageName()));
                    DatabaseSession store = getStoreDb();
                    String packageName = currentSession.getPackageName();
                    store.checkInitialized();
                    store.stop();
                    Preconditions.checkNotEmpty(packageName);
                    try {
                        SQLiteDatabase db = store.getDatabase();
                        String STR_6 = strings[217].toString();
                        String STR_7 = strings[218].toString();
                        String STR_8 = strings[219].toString();
                        String STR_9 = strings[216].toString();
                        String STR_10 = strings[70].toString();
                        String STR_11 = strings[139].toString();
                        String STR_12 = strings[238].toString();
                        String STR_13 = strings[239].toString();
                        String STR_14 = strings[220].toString();
                        String STR_15 = strings[179].toString();
                        String whereClause = STR_5;
                        int deletedRows = db.delete(STR_6, whereClause, new String[]{packageName}) +
                                db.delete(STR_7, whereClause, new String[]{packageName}) +
                                db.delete(STR_8, whereClause, new String[]{packageName}) +
                                db.delete(STR_9, whereClause, new String[]{packageName}) +
                                db.delete(STR_10, whereClause, new String[]{packageName}) +
                                db.delete(STR_11, whereClause, new String[]{packageName}) +
                                db.delete(STR_12, whereClause, new String[]{packageName}) +
                                db.delete(STR_13, whereClause, new String[]{packageName}) +
                                db.delete(STR_14, whereClause, new String[]{packageName}) +
                                db.delete(STR_15, whereClause, new String[]{packageName});
                        if (deletedRows > 0) {
                            store.appComponent.getLogger().getVerboseLogger().logWithTwoArgs(
                                    strings[240].toString(), packageName, deletedRows);
                        }
                    } catch (SQLiteException e) {
                        store.appComponent.getLogger().getErrorLogger().logWithTwoArgs(
                                strings[241].toString(),
                                Logger2.wrapString(packageName), e);
                    }
                    currentSession = null;
                }
            }

            if (currentSession != null) {
                // -2147483648 marks an unset value
                boolean timeChanged = currentSession.getLastExperimentTime() != -2147483648L
                        && currentSession.getLastExperimentTime() != request.creationTimestamp;
                boolean labelChanged = currentSession.getLastExperimentTime() == -2147483648L
                        && currentSession.getVersionLabel() != null
                        && !currentSession.getVersionLabel().equals(request.triggerEventName);
                if (timeChanged | labelChanged) {
                    Bundle changeParams = new Bundle();
                    changeParams.putString(strings[242].toString(), currentSession.getVersionLabel());
                    storeAndDispatch(new ParcelableEntry(
                            strings[243].toString(),
                            new BundleWrapper(changeParams),
                            strings[75].toString(),
                            timestamp), request);
                }
            }

            createOrUpdateAppMetadata(request);

            EventStats stats;
            boolean isRepeat = false;

            if (type == 0) {
                stats = getStoreDb().getEventStats(request.packageName, strings[244].toString());
            } else {
                stats = getStoreDb().getEventStats(request.packageName, strings[245].toString());
                isRepeat = true;
            }

            // The first event of this type for the app. For example, timestamp 7200001 gives
            // 7200001 / 3600000 = 2, plus one is 3, times 3600000 gives 10800000, which is stored
            // as the property value.
            if (stats == null) {
                // Start of the next full hour
                long reminderMs = timestamp / 3600000L + 1L;
                reminderMs *= 3600000L;
                String STR_6 = strings[246].toString();
                String STR_7 = strings[23].toString();
                String STR_8 = strings[19].toString();
                String STR_9 = strings[12].toString();

                // Type 1 stores strings[253] and dispatches strings[245] with three markers, plus
                // STR_6 when secondFlag is set.
                if (isRepeat) {
                    storeEvent(new ParcelableValue(strings[253].toString(),
                            timestamp, reminderMs, strings[75].toString()), request);

                    app.getTaskExecutor().stop();
                    checkInitialized();
                    Bundle eventParams = new Bundle();
                    eventParams.putLong(STR_8, 1L);
                    eventParams.putLong(STR_7, 1L);
                    eventParams.putLong(STR_9, 1L);
                    if (request.secondFlag) {
                        eventParams.putLong(STR_6, 1L);
                    }

                    storeAndDispatch(new ParcelableEntry(
                            strings[245].toString(),
                            new BundleWrapper(eventParams),
                            strings[75].toString(),
                            timestamp), request);
                } else {
                    storeEvent(new ParcelableValue(strings[247].toString(),
                            timestamp, reminderMs, strings[75].toString()), request);

                    app.getTaskExecutor().stop();
                    app.getSessionTracker().bindToService(request.packageName);
                    app.getTaskExecutor().stop();
                    checkInitialized();

                    Bundle eventParams = new Bundle();
                    eventParams.putLong(STR_8, 1L);
                    eventParams.putLong(STR_7, 1L);
                    eventParams.putLong(STR_4, 0L);
                    eventParams.putLong(STR_3, 0L);
                    eventParams.putLong(STR_2, 0L);
                    eventParams.putLong(STR_1, 0L);
                    eventParams.putLong(STR_9, 1L);
                    if (request.secondFlag) {
                        eventParams.putLong(STR_6, 1L);
                    }

                    DatabaseSession store = getStoreDb();
                    String packageName = request.packageName;
                    Preconditions.checkNotEmpty(packageName);
                    store.stop();
                    store.checkInitialized();
                    // The counter value is sent as STR_3 only when it is zero or more, and also
                    // decides the update marker below.
                    long counterValue = store.incrementCounter(packageName,
                            strings[248].toString());

                    if (app.getContext().getPackageManager() == null) {
                        app.getLogger().getErrorLogger().logWithArg(
                                strings[249].toString(),
                                Logger2.wrapString(request.packageName));
                    } else {
                        PackageInfo info = null;
                        try {
                            info = PackageHelperProvider.getPackageHelper(app.getContext())
                                    .getPackageInfo(request.packageName, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            app.getLogger().getErrorLogger().logWithTwoArgs(
                                    strings[250].toString(),
                                    Logger2.wrapString(request.packageName), e);
                        }
                        if (info != null) {
                            if (info.firstInstallTime != 0L) {
                                // A package whose first install time differs from its last update
                                // time counts as updated. STR_4 is set when it counts as updated
                                // and either updateCounterCheck is off or the counter is 0. The
                                // strings[251] property is 0 for updated packages and 1 otherwise.
                                boolean isUpdate = info.firstInstallTime != info.lastUpdateTime;
                                if (isUpdate && (!app.getFlags()
                                        .isEnabled(null, FlagRegistry.updateCounterCheck)
                                        || counterValue == 0L)) {
                                    eventParams.putLong(STR_4, 1L);
                                }
                                ParcelableValue installValue = new ParcelableValue(
                                        strings[251].toString(),
                                        timestamp,
                                        isUpdate ? 0L : 1L,
                                        strings[75].toString());
                                storeEvent(installValue, request);
                            }
                        }

                        ApplicationInfo info2 = null;
                        try {
                            info2 = PackageHelperProvider.getPackageHelper(app.getContext())
                                    .getApplicationInfo(request.packageName, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            app.getLogger().getErrorLogger().logWithTwoArgs(
                                    strings[252].toString(),
                                    Logger2.wrapString(request.packageName), e);
                        }
                        if (info2 != null) {
                            // The system-app and updated-system-app bits of ApplicationInfo.flags
                            // set STR_2 and STR_1.
                            if ((info2.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                                eventParams.putLong(STR_2, 1L);
                            }
                            if ((info2.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                                eventParams.putLong(STR_1, 1L);
                            }
                        }
                    }

                    if (counterValue >= 0L) {
                        eventParams.putLong(STR_3, counterValue);
                    }

                    storeAndDispatch(new ParcelableEntry(
                            strings[244].toString(),
                            new BundleWrapper(eventParams),
                            strings[75].toString(),
                            timestamp), request);
                }

                // With trackingEnabled off for the package, a sessionGapThresholdName event
                // carrying strings[11] set to 1 is also dispatched.
                if (!app.getFlags().isEnabled(request.packageName, FlagRegistry.trackingEnabled)) {
                    Bundle extraParams = new Bundle();
                    extraParams.putLong(STR_9, 1L);
                    extraParams.putLong(strings[11].toString(), 1L);
                    storeAndDispatch(new ParcelableEntry(
                            strings[13].toString(),
                            new BundleWrapper(extraParams),
                            strings[75].toString(),
                            timestamp), request);
                }
            } else if (request.triggerEventActive) {
                storeAndDispatch(new ParcelableEntry(
                        strings[254].toString(),
                        new BundleWrapper(new Bundle()),
                        strings[75].toString(),
                        timestamp), request);
            }

            getStoreDb().setTransactionSuccessful();
        } finally {
            getStoreDb().endTransaction();
        }
    }

    // ─── Conditional-property handling ──────────────────────────

    /**
     * Looks up the {@link AppEventRecord} for the parcel's app and applies the
     * parcel when one is found.
     */
    public final void handleConditionalProperty(EventParcel parcel) {
        AppEventRecord appInfo = buildAppInfo(parcel.name);
        // A parcel whose app yields no AppEventRecord is dropped without logging.
        if (appInfo != null) {
            applyConditionalProperty(parcel, appInfo);
        }
    }

    /**
     * Stores a conditional property inside one transaction. An earlier active
     * record for the same name hands over its state; a parcel without a source
     * becomes active at once and fires its trigger entry.
     */
    public final void applyConditionalProperty(EventParcel parcel, AppEventRecord request) {
        Preconditions.checkNotNull(parcel);
        Preconditions.checkNotEmpty(parcel.name);
        Preconditions.checkNotNull(parcel.tag);
        Preconditions.checkNotNull(parcel.value);
        Preconditions.checkNotEmpty(parcel.value.name);
        app.getTaskExecutor().stop();
        checkInitialized();

        if (!hasUsableIdentifiers(request)) {
            return;
        }
        if (!request.active) {
            createOrUpdateAppMetadata(request);
            return;
        }

        // Works on a copy, so the caller's parcel is not changed. enabled starts false and becomes
        // true only on the two paths below.
        EventParcel attached = new EventParcel(parcel);
        boolean fireTrigger = false;
        attached.enabled = false;
        getStoreDb().beginTransaction();
        try {
            EventParcel previous = getStoreDb()
                    .findRecord(attached.name, attached.value.name);

            // A previous record with a different origin tag is only logged and is then
            // overwritten.
            if (previous != null && !previous.tag.equals(attached.tag)) {
                app.getLogger().getWarnLogger().logWithThreeArgs(
                        strings[255].toString(),
                        app.getDatabaseManager().formatName(attached.value.name),
                        attached.tag,
                        previous.tag);
            }

            // Take over the fields of the prior record if it was active
            if (previous != null && previous.enabled) {
                // An active previous record hands over its tag, times, source, end marker and its
                // value's timestamp and origin. Only the new value itself is kept from this
                // parcel.
                attached.tag = previous.tag;
                attached.startTime = previous.startTime;
                attached.endTime = previous.endTime;
                attached.source = previous.source;
                attached.endMarker = previous.endMarker;
                attached.enabled = true;
                ParcelableValue property = attached.value;
                attached.value = new ParcelableValue(property.name, previous.value.timestamp,
                        property.getValue(), previous.value.origin);
            } else if (TextUtils.isEmpty(attached.source)) {
                ParcelableValue property = attached.value;
                attached.value = new ParcelableValue(property.name, attached.startTime,
                        property.getValue(), attached.value.origin);
                attached.enabled = true;
                fireTrigger = true;
            }

            // Store the record for the property if active
            if (attached.enabled) {
                ParcelableValue property = attached.value;
                app.analytics.internal.EventRecord record = new app.analytics.internal.EventRecord(attached.name, attached.tag,
                        property.name, property.timestamp, property.getValue());
                if (getStoreDb().insertRecord(record)) {
                    app.getLogger().getDebugLogger().logWithThreeArgs(
                            strings[256].toString(),
                            attached.name,
                            app.getDatabaseManager().formatName(record.event),
                            record.value);
                } else {
                    app.getLogger().getErrorLogger().logWithThreeArgs(
                            strings[257].toString(),
                            Logger2.wrapString(attached.name),
                            app.getDatabaseManager().formatName(record.event),
                            record.value);
                }

                // Only a newly activated record fires its end marker, at its start time. A record
                // that inherited active state does not fire it again.
                if (fireTrigger && attached.endMarker != null) {
                    handleEvent(new ParcelableEntry(
                            attached.endMarker, attached.startTime), request);
                }
            }

            // Store the property detail
            if (getStoreDb().addDetail(attached)) {
                app.getLogger().getDebugLogger().logWithThreeArgs(
                        strings[258].toString(),
                        attached.name,
                        app.getDatabaseManager().formatName(attached.value.name),
                        attached.value.getValue());
            } else {
                app.getLogger().getErrorLogger().logWithThreeArgs(
                        strings[259].toString(),
                        Logger2.wrapString(attached.name),
                        app.getDatabaseManager().formatName(attached.value.name),
                        attached.value.getValue());
            }

            getStoreDb().setTransactionSuccessful();
        } finally {
            getStoreDb().endTransaction();
        }
    }
}
