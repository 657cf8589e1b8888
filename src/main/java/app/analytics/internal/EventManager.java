/*
 * Records analytics events and user properties, keeps default event parameters, and tracks consent
 * and measurement-enabled state for one MeasurementManager, using its preferences, flags,
 * utilities, message store and task executor. Public entry points validate or copy their input on
 * the calling thread and hand it to task objects run by the task executor. Worker methods such as
 * logEventInternal, recordUserProperty, applySessionUpdate and runStartupTasks filter that data
 * against flags and preferences and add it to the message store. Consent updates share
 * currentSession and sessionPriority under lock. Enabling runs setMeasurementEnabled, then
 * startAppMeasurement, then runStartupTasks, and runStartupTasks clears isFirstRun so its startup
 * work is not repeated until resetAnalyticsData sets the field again.
 */
package app.analytics.internal;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import ads.internal.AdFlags;
import ads.internal.AdsInitializer;
import ads.internal.ConfigHolder;
import ads.internal.FeatureFlags5;
import ads.internal.FlagInitializer;
import ads.internal.FlagSupplier4;
import ads.internal.SettingsProvider;

import androidx.collection.ArrayMap;
import app.security.util.ListUtils;
import app.security.util.StringUtils;
import app.service.connection.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import app.strings.StringDecoder;

/**
 * Handles event logging, user properties, consent and measurement state for one MeasurementManager. Public
 * entry points check or copy input on the calling thread and queue the work; methods that open
 * with checkThread() perform it.
 */
public final class EventManager extends MeasurementTask {
    /**
     * Strings decoded once when the class loads and then read only by array index, as preference
     * keys, bundle keys, event and property names, and log messages. Every use depends on its
     * position, so inserting, removing or reordering an entry silently changes the meaning of
     * every later index.
     */
    private static String[] stringTable = {
            StringDecoder.decode("ScKit-689c5c83b70923e5ea7a862594ad1520e2505a105db0a5fcfb644f2f24006e4ed73906764415393182d6bd11402969aa2ab8017405b3ef03cb97b2c8c22b2095"),
            StringDecoder.decode("ScKit-95a969359bb7e89877080c4f62a243d17cf41b734b71cc317c3a369c286f74df"),
            StringDecoder.decode("ScKit-a32c68afa642c2ad561bc1b2a82ddbaf"),
            StringDecoder.decode("ScKit-8e85907cdb93070dccbcee79f028f3ad3e280d99ecf4fcc7403c1cccdee13d674fad92b2cd037634dae0f6209d4e39131394cf85b2b61f4aeb710709760fcd01"),
            StringDecoder.decode("ScKit-672540a1aae481646434ff9cbfc9f405"),
            StringDecoder.decode("ScKit-a9525d043e08e5191ffc1281ee1d19e7daa7561bb41d4aee8a4b4692f06f703c74227e24b7f32bc280f658bbefbc90e2ea7b34d5928877374478cfce2eef351bd01913a884ad9e2eb7e370935712ef97"),
            StringDecoder.decode("ScKit-fc85b0d4f8f7b1fff00b4c779ff4ead7"),
            StringDecoder.decode("ScKit-5f958d8cdb78474451eda6e028919dcf"),
            StringDecoder.decode("ScKit-f341dc03e852d2b19eb690837fbe80f1"),
            StringDecoder.decode("ScKit-2265e0d818748b5f99ada808d0f318263bd11c5b394cab2810c5684ff09ef45a"),
            StringDecoder.decode("ScKit-06ed874d3559a2b68cf023abfad2b168"),
            StringDecoder.decode("ScKit-5fc0ad90a039a899fe9e569ce99269205f958d8cdb78474451eda6e028919dcf"),
            StringDecoder.decode("ScKit-5fc0ad90a039a899fe9e569ce9926920b1e2b122424606dbdf791dc83b8c24d0"),
            StringDecoder.decode("ScKit-33e11d4f85e0b7f6fb223cb8e6f9594e5f958d8cdb78474451eda6e028919dcf"),
            StringDecoder.decode("ScKit-33e11d4f85e0b7f6fb223cb8e6f9594eb1e2b122424606dbdf791dc83b8c24d0"),
            StringDecoder.decode("ScKit-ad0ad075f851799c43d6245f00b76fb1"),
            StringDecoder.decode("ScKit-b5fd7d0b5a61334bd059327c468354793bd11c5b394cab2810c5684ff09ef45a"),
            StringDecoder.decode("ScKit-be76bf1bd4589e248616b92dc1961be1cac1977f46040b3fbaf37dc1a2cff63d"),
            StringDecoder.decode("ScKit-c45f8a874169e3027d2d53501c277dad1fbfb9ee356c72249746e689e5d3dbe7"),
            StringDecoder.decode("ScKit-a9c760547ff619022dc8d5df57e2e756a5d14ba1fbcee6cd2364c16ecc7357e339def53e48b6e5cfca3423e166bf745b9366640ed2e906967b3efb48a6c34dcf"),
            StringDecoder.decode("ScKit-16f338e4cc35b910d8430a927d8f0737c01946d68cec50fefa057abe4903ea2ff512ea938a0559a1014c8fb3955b788c"),
            StringDecoder.decode("ScKit-16f338e4cc35b910d8430a927d8f0737c01946d68cec50fefa057abe4903ea2f44e4d9ea559692027b7081095a0987c3"),
            StringDecoder.decode("ScKit-16f338e4cc35b910d8430a927d8f0737c01946d68cec50fefa057abe4903ea2fb5f191657d2f2b001faec58e7cf94084"),
            StringDecoder.decode("ScKit-16f338e4cc35b910d8430a927d8f0737c01946d68cec50fefa057abe4903ea2f9cb587ab5b62b90887ee4bc3e0dae5dc"),
            StringDecoder.decode("ScKit-52cf7944276b15f293790f593fcf1a180cf266a0a608865fb0cb6dd3d67d48f7ab682969b6093fcb9713766606be2f1842f187c5bed28e32ee86f600a9498945adefc73fafbfa948ee47f85f3aa2977a"),
            StringDecoder.decode("ScKit-52cf7944276b15f293790f593fcf1a180cf266a0a608865fb0cb6dd3d67d48f71e4d4519078368cad5abebe7283753b61adc9410e0c847cc6c8f24f0363edf7b"),
            StringDecoder.decode("ScKit-305a12898972676e637ae0584951b871bc67a4e2ec172100f2ac2ed416c8edbc"),
            StringDecoder.decode("ScKit-56d9716fee44824ce21c89cbec2ce7dc0d1d896a6d27ca94f725da9787478d6928d68703245194182f24d0257c9f16de522277496ebb48c28eab69b41a8b7f38"),
            StringDecoder.decode("ScKit-5785e3cf3ddfe2230fb91486830828cb6fd7a892bf49f7f4f2859e463cc628cbfdaf75c5403bb581c872f8829ff2c59c1adc9410e0c847cc6c8f24f0363edf7b"),
            StringDecoder.decode("ScKit-5785e3cf3ddfe2230fb91486830828cb6fd7a892bf49f7f4f2859e463cc628cb6a52770b51c9605731f1c050c0711387"),
            StringDecoder.decode("ScKit-553631968dbc22543186cba02cbf2539f1ac92cada5cd38819e030ff3cb698f4"),
            StringDecoder.decode("ScKit-56d9716fee44824ce21c89cbec2ce7dc394be02e64925e1e91ce23108b9c729ad9220593dd38be13cc46a343c66dfdec5331f439da3374dde0655b880765ea2a8c897730a3e8df1ca1f5c3eaabfda5fc"),
            StringDecoder.decode("ScKit-704f35d81c64ee7174336fafb1a5afe8"),
            StringDecoder.decode("ScKit-0c062c64db22f13f70845e2e2c6fe164cf38b8167f0fe06a22c2be2ee8f00fee39d1cd80b548cd76494b7a37827a7d5e"),
            StringDecoder.decode("ScKit-dc918a357d41ee951625161396ef2b7ea1061dda89da46e2265585f74e06ddfe05c0e71f52722ccf95d426017c6cb964d5b2a65a40515eb4ab9c403335ca1b69"),
            StringDecoder.decode("ScKit-dc918a357d41ee951625161396ef2b7ea1061dda89da46e2265585f74e06ddfe4573e4ece12874528ef6b349d4f90520"),
            StringDecoder.decode("ScKit-2fe380c6159573cfc777a94165cc471f"),
            StringDecoder.decode("ScKit-a8fe289a13d5440ab5b9f3d38e29c3bb4b2b10a4796032e9963da8da938efc5d07e2fc3d19d0c8b8729ca640d8a6b67f816bf9bda0514f5687ae6673e5b1a278bdbee70831d5158b69c7970b162ecddd"),
            StringDecoder.decode("ScKit-4f472b132661a40498f6980012c24cd6be2a9506255ca86cb7de931abff39aefa9229683f2a3267d7b6f864b9b837199"),
            StringDecoder.decode("ScKit-a4a255c53b50375a53749236faeb4fa0120faa682e7ee2ed5eb3276056f8e8db"),
            StringDecoder.decode("ScKit-72ea0210eaa505c23bc70186730438b7"),
            StringDecoder.decode("ScKit-f41369b14ccccb72896cc401535d9aa2"),
            StringDecoder.decode("ScKit-83f66cf5c586e8bc1b51fbda982f69a8"),
            StringDecoder.decode("ScKit-8057eb892a516bb68fb5f6dc21854032"),
            StringDecoder.decode("ScKit-85b811cbb64a7716815bfea0ac1415fd3beb7fc478dbdc2f162c20bccf37c5c5637151498062de5781e75535219b2dfedf1dce8316edc40b1627a36da1057ae86b7213516b1948967785dc0a1819bc06"),
            StringDecoder.decode("ScKit-ef54994e2f2b0d3868b7d51281bf2410465118a79b8337626b6bf85649f60416"),
            StringDecoder.decode("ScKit-d61fee0c5d4ccd882ced52cbc41c303cda144708e86372db989d86e27b7a76b4"),
            StringDecoder.decode("ScKit-d7fa260d5f22d91f18e194602dd1a6ba99db56230d4ab83d150eee7f3bfa9664"),
            StringDecoder.decode("ScKit-9f4f420e185a96d6eb889e58ec40a0b65dd28728636077ef68e553f51643eb5b"),
            StringDecoder.decode("ScKit-b00902011aa35b07e45ae50d990222da9366640ed2e906967b3efb48a6c34dcf"),
            StringDecoder.decode("ScKit-80b7222bb23978ac9e5807528357b54899db56230d4ab83d150eee7f3bfa9664"),
            StringDecoder.decode("ScKit-671520a4b8dc5e55fd335c65b08c77522855d65fede9ffdc6ce00e8a0c13edae7cf41b734b71cc317c3a369c286f74df"),
            StringDecoder.decode("ScKit-bc736ff2fcd42ed4c20349350ced54d5d6bb3cb44582f353bcce4f0b69712af47d22117444df88c708e7708f15a768ff"),
            StringDecoder.decode("ScKit-f1a9a148b0b76d82590be95b9ec9cb852855d65fede9ffdc6ce00e8a0c13edae514861be684054b6e926097b13dbbefc"),
            StringDecoder.decode("ScKit-beb59b3c73d7c2a36628f970c719ee437e316395707fc8fae639c2216170c1baec7bc19f838ff171deaf7237b315bef9a087ad0df38f1f44652777c443b9aa95"),
            StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f2b7e4264119d1c8248cee64ef644af2bd688d5414827150cea0b96731df52c92698cc6ca80b3eedd7a46026c98084ff7"),
            StringDecoder.decode("ScKit-e496f61d33cf82e650ca3edca5c0c250bd9d438e4a7f6f097bd2b95df5ebe350d1d38a34d923d07e3d1b6d5ac013109ef4d75cb4ec62945b5b72ef42f357ad9e"),
            StringDecoder.decode("ScKit-f59834ff8b00c5611a63aec32f9aefd3"),
            StringDecoder.decode("ScKit-d0a7ac4e202d0590c13db9eef11121ef31f9de95931457ebb661593f64f70c920f4fd00dc9c6b6b4582b2f20ec12dd3d932932f6778beea6ef738027818f576a"),
            StringDecoder.decode("ScKit-f23445db81d0bc4081075d82b6e288902cdf5eca08f54f27902c0731227c0bdf70d98111dbacab401c1b4deb796286d9a8897290c3311f0173b51e512a214ecb"),
            StringDecoder.decode("ScKit-1cac518858aa83a27bbd7306e957accc"),
            StringDecoder.decode("ScKit-8db33286f80a99ffd89a65790d3dca8f"),
            StringDecoder.decode("ScKit-cff46eea224d1710596c587fb13864bc"),
            StringDecoder.decode("ScKit-59120a6f7ed5ae1d61f00778ed02621e"),
            StringDecoder.decode("ScKit-c38502de5e432479fc21c71225a7cbba"),
            StringDecoder.decode("ScKit-02442cae8a65b5c06def66f56f87ffac"),
            StringDecoder.decode("ScKit-8c6af4ff4957e8f1dac1388f4e6fffdc59390a3c0e4096536ad62fe5f7915721be0653c9aa2e42f3cdbf8a3edfa0cc97658256dcd8012a683c5e4842e68f0146"),
            StringDecoder.decode("ScKit-886040fe8ec1fb6653a5751d03d21ffa"),
            StringDecoder.decode("ScKit-449be9dbc4d0481b39f9379c660edcb5"),
            StringDecoder.decode("ScKit-995ea244dc03c45619a5f53d047ca3e1"),
            StringDecoder.decode("ScKit-472e17790a74e4387f7c59c9a0d93abdafd617209febef0e5e3b49b47bf83d50cdb96e9cd07aa7aa8456b78cc939bc7f"),
            StringDecoder.decode("ScKit-b746d0361c229bfbf0e6100edbc2f4786193c453d80889b50216668ca4d817c608db32a8d5c82ed9043616872f580a6ec25bb95bf3ec78b9a68bb9587f5b1a6e"),
            StringDecoder.decode("ScKit-7a8359566581e0cf7742319886cd65bc"),
            StringDecoder.decode("ScKit-1daf4f93919730cde93233b60eb354ed"),
            StringDecoder.decode("ScKit-f55d81894ba6c99991e93349d3050f59"),
            StringDecoder.decode("ScKit-783cbd6e5192cc5444ce25d6fbbd3e96"),
            StringDecoder.decode("ScKit-81a7a0921e9b72872f7d308ea59f5919"),
            StringDecoder.decode("ScKit-bb863b79a7040aa7b4c2b0636072a911"),
            StringDecoder.decode("ScKit-2fbaaf291fd9b9c2d9a1dc9aeb9ee9d99bcad8536d06c0c3888a509d7bd569b5772f354b2461e78a8a234f6dfc2fdce216a99ecf6d4f12531351ad659cf4dfe7"),
            StringDecoder.decode("ScKit-58747c33cfd9d6a86d30b6e663f1dbc04776e5724889a7a700dc3c2b985ef32160da4ba89e9af78eb75792e80e1b95f35d36dfe0fbcaa41ce75bd62153688f2ec3c20cd603aa7759378c5dc8f08dd5c6"),
            StringDecoder.decode("ScKit-1641d1173c0780289ea53bc2e833461d"),
            StringDecoder.decode("ScKit-011a8401dcd4daac867f2e98f9a75624"),
            StringDecoder.decode("ScKit-755dca1d1e5c8dab492ac18c114d5213"),
            StringDecoder.decode("ScKit-3643cb50986c884f5a86e64403adda93"),
            StringDecoder.decode("ScKit-36a4f9226fe1b068333b7530b95181c4bba1fafae378e98e5a7caff6640b1ec361a9cebe9a18bbfad97867f9ec0ea19c6beb6b2ab954418eab2d1b2a603eca3c9d09fd15a0f9573b2b95e893b1eec770e89456b190a22181feb376761d900d1d"),
            StringDecoder.decode("ScKit-b93a85c98fa834e41359bf77a9211cd8"),
            StringDecoder.decode("ScKit-520efde9fd4a21e2058971d4462700cb760dff7e2c46bad2668a31d82f4811bf0a51abcd9b8cd767b900ca379dec76077cf41b734b71cc317c3a369c286f74df"),
            StringDecoder.decode("ScKit-39e07ead40cf1ef047b0debc3eae7f66"),
            StringDecoder.decode("ScKit-a9765302cc91074a2a038dcbd3d4b3af"),
            StringDecoder.decode("ScKit-9f8525979284120759a991fc9e7f6c2ede5262385e1d254e98e9848b6f175cc9"),
            StringDecoder.decode("ScKit-cffc7291ebc92638d3bbb08e422b1004"),
            StringDecoder.decode("ScKit-b9fa8d661d7b3354a2cf3bee618e0f426271161a790ff3a52b51525e04e9eaae9e663e01f05ee41c26f646e63f5a911f7da480f24f1f1bde4bab432e684303ab"),
            StringDecoder.decode("ScKit-0736dc9f6716df9df0f0de4f7a7aa40c4c82144555301955a2201ffc4f83fe7e"),
            StringDecoder.decode("ScKit-ea94ba8c0767425d0d6c7c2bb5f3eee0b116111d2aeacb9c9d9df9a900c755e7454b9b65d71652a619ea2ced28fed913"),
            StringDecoder.decode("ScKit-1c4432106f90013ab10b544afbaaf031e0e726a5d1af1c66ba4d7df49ee60b882c4b19996b5b5858c8114d0d097e2cb2"),
            StringDecoder.decode("ScKit-2598600117db04dcc587fed0f0598940e73115bb7bb043860479e17f94078c4d"),
            StringDecoder.decode("ScKit-52d05e0b13de2ef503d44d9b1ff9af3b"),
            StringDecoder.decode("ScKit-949b93cca47aebb9fd02cc73ef74106d"),
            StringDecoder.decode("ScKit-67d0d550bab87b8307dd44a545f58ad1d06b1181dcd3a1260637cb86332e7b51"),
            StringDecoder.decode("ScKit-a5c6eeea5c27624235149541ae24faa1e5335fd5e0b176fd7bbd16da94b6e5e8a8897290c3311f0173b51e512a214ecb"),
            StringDecoder.decode("ScKit-a5c6eeea5c27624235149541ae24faa118d52568a5c7f1bc4ff460a92680b790f9a03917eee4e22818a1bf93f1912abf")
    };
    /**
     * Activity callbacks that unregisterLifecycleCallbacks removes from the Application; while
     * this is null that method does nothing.
     */
    public ActivityLifecycleTracker lifecycleCallbacks;
    /**
     * Optional interceptor. When it is set, logEventInternal passes internal, non-reserved events
     * from other origins to it instead of storing them. setEventInterceptor allows only one
     * non-null interceptor at a time.
     */
    public EventInterceptor eventSink;
    /**
     * Set to true before the one-time reflective class lookup in logEventInternal, so a failed
     * lookup is not retried on later events.
     */
    public boolean dynamicLoaded;
    /**
     * A copy-on-write set, so logEventInternal can iterate the listeners while others register or
     * unregister. Its set semantics make a second registration of the same listener a logged
     * no-op.
     */
    public final Set<OnEventListener> eventListeners = new CopyOnWriteArraySet<>();
    /**
     * Monitor that keeps the compare-and-replace of currentSession and sessionPriority in
     * applyConsentSession atomic.
     */
    public final Object lock = new Object();
    /**
     * Starts as true so the first startAppMeasurement call with collection allowed runs the
     * startup work. runStartupTasks clears it, and resetAnalyticsData sets it to the opposite of
     * whether collection was allowed at reset time.
     */
    public boolean isFirstRun = true;
    /**
     * Handler passed to every sendInternalEvent call in this class when validation reports an
     * error code.
     */
    public final CleanupListener callbackHandler = new EventListenerAdapter(this);
    /**
     * Screen name held atomically. It is cleared on resetSession and whenever an accepted consent
     * update changes the settings.
     */
    public final AtomicReference<String> currentScreenName = new AtomicReference<>();
    /**
     * Current merged consent settings. Both parts start as null, and each accepted update is
     * merged into it through withDefaults.
     */
    public ConsentSettings currentSession = new ConsentSettings(null, null);
    /**
     * Priority of the last accepted consent update. An incoming priority is accepted only when
     * ConsentSettings.lessOrEqual(incoming, sessionPriority) holds.
     */
    public int sessionPriority = 100;
    /**
     * Id of the last consent update persisted by applySessionUpdate. Its starting value of -1
     * means any id of 0 or more passes the staleness check the first time.
     */
    public long lastSessionTime = -1L;
    /**
     * Priority stored together with lastSessionTime, and compared in the same staleness check.
     */
    public int lastSessionPriority = 100;
    /**
     * Supplies increasing ids (0, 1, 2, …) to accepted consent updates. Only accepted updates take
     * an id, so rejected ones leave no gaps.
     */
    public final AtomicLong sessionIdCounter = new AtomicLong(0L);
    public final ReferrerManager utils;

    /**
     * Both this task and its ReferrerManager are built on the same MeasurementManager.
     */
    public EventManager(MeasurementManager appComponent) {
        super(appComponent);
        utils = new ReferrerManager(appComponent);
    }

    /**
     * Static forwarder that takes the instance explicitly and calls setMeasurementEnabled with the
     * same arguments.
     */
    public static void setMeasurementEnabledSafe(EventManager eventManager, Boolean enabled, boolean persist) {
        eventManager.setMeasurementEnabled(enabled, persist);
    }

    /**
     * Persists a consent update unless it is stale. An update is stale when its id is at or below
     * lastSessionTime and lessOrEqual(lastSessionPriority, priority) holds. Persisting needs the
     * consent persistence flag and prefs.isSampled(priority). On success it writes the policy
     * string and priority, records the id and priority, passes dispatchActions to the message
     * store, and resets pending state when updateExclusion is set. Otherwise it only logs the
     * priority.
     */
    public static void applySessionUpdate(EventManager eventManager, ConsentSettings proposedSettings, int priority, long id, boolean dispatchActions, boolean updateExclusion) {
        eventManager.stop();
        eventManager.checkInitialized();
        // Example: after id 3 has been persisted, an update with id 2 is dropped here when the
        // stored priority compares as less than or equal to the new one; an update with id 4
        // always passes this check.
        if (id <= eventManager.lastSessionTime && ConsentSettings.lessOrEqual(eventManager.lastSessionPriority, priority)) {
            eventManager.appComponent.getLogger().getInfoLogger().logWithArg(stringTable[0].toString(), proposedSettings);
            return;
        }
        AppPreferences settings = eventManager.appComponent.getPreferences();
        FeatureFlags5.initialize();
        if (settings.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.consentPersistence)) {
            settings.ensureInitialized();
            if (settings.isSampled(priority)) {
                SharedPreferences.Editor edit = settings.getPreferences().edit();
                String policy = proposedSettings.toPolicyString();
                edit.putString(stringTable[1].toString(), policy);
                edit.putInt(stringTable[2].toString(), priority);
                edit.apply();
                // The id and priority are recorded only after the write is queued, so updates that
                // were rejected or not sampled never move lastSessionTime forward.
                eventManager.lastSessionTime = id;
                eventManager.lastSessionPriority = priority;
                eventManager.appComponent.getMessageStore().setMeasurementFlag(dispatchActions);
                if (updateExclusion) {
                    eventManager.appComponent.getMessageStore().resetPending(new AtomicReference<>());
                }
                return;
            }
        }
        // Reached when the persistence flag is off or isSampled rejects the priority; nothing is
        // stored.
        LevelLogger eventLogger = eventManager.appComponent.getLogger().getInfoLogger();
        Integer priorityObj = priority;
        eventLogger.logWithArg(stringTable[3].toString(), priorityObj);
    }

    /**
     * Static forwarder to startAppMeasurement.
     */
    public static void startAppMeasurementStep(EventManager eventManager) {
        eventManager.startAppMeasurement();
    }

    /**
     * Validates a conditional-property bundle and queues it. The name and the key at index 6 must
     * be non-empty and the value must be present. The name and value must pass the utility checks,
     * and the value must normalize to non-null. When the trigger key is set, the trigger duration
     * must lie in 1..15552000000 ms; the duration at index 15 must always lie in that range. The
     * first failing check logs a warning and returns. If every check passes, a
     * DeferredEventRunnable receives the copied bundle.
     */
    public final void validateUserProperties(Bundle properties, long timestamp) {
        Preconditions.checkNotNull(properties);
        // Works on a copy so the remove and put calls below never change the caller's bundle.
        Bundle fullName = new Bundle(properties);
        String excludedKey = stringTable[4].toString();
        // A non-empty value under the excluded key is logged as an error, but the key is removed
        // either way and processing continues.
        if (!TextUtils.isEmpty(fullName.getString(excludedKey))) {
            appComponent.getLogger().getErrorLogger().logMessage(stringTable[5].toString());
        }
        fullName.remove(excludedKey);
        Preconditions.checkNotNull(fullName);
        BundleValues.getTypedValue(fullName, excludedKey, String.class, null);
        String requiredKey = stringTable[6].toString();
        BundleValues.getTypedValue(fullName, requiredKey, String.class, null);
        String nameKey = stringTable[7].toString();
        BundleValues.getTypedValue(fullName, nameKey, String.class, null);
        String valueKey = stringTable[8].toString();
        BundleValues.getTypedValue(fullName, valueKey, Object.class, null);
        String triggerKey = stringTable[9].toString();
        BundleValues.getTypedValue(fullName, triggerKey, String.class, null);
        Long zero = 0L;
        String triggerDurationKey = stringTable[10].toString();
        BundleValues.getTypedValue(fullName, triggerDurationKey, Long.class, zero);
        BundleValues.getTypedValue(fullName, stringTable[11].toString(), String.class, null);
        BundleValues.getTypedValue(fullName, stringTable[12].toString(), Bundle.class, null);
        BundleValues.getTypedValue(fullName, stringTable[13].toString(), String.class, null);
        BundleValues.getTypedValue(fullName, stringTable[14].toString(), Bundle.class, null);
        String durationKey = stringTable[15].toString();
        BundleValues.getTypedValue(fullName, durationKey, Long.class, zero);
        BundleValues.getTypedValue(fullName, stringTable[16].toString(), String.class, null);
        BundleValues.getTypedValue(fullName, stringTable[17].toString(), Bundle.class, null);
        // Required fields are checked through Preconditions only after the typed reads above.
        Preconditions.checkNotEmpty(fullName.getString(nameKey));
        Preconditions.checkNotEmpty(fullName.getString(requiredKey));
        Preconditions.checkNotNull(fullName.get(valueKey));
        // Stamps the caller's timestamp into the copy under the same key queueEventLog uses for
        // its own time.
        fullName.putLong(stringTable[18].toString(), timestamp);
        String itemValue = fullName.getString(nameKey);
        Object propertyValue = fullName.get(valueKey);
        // Any non-zero code from the name check rejects the property; the warning shows the
        // formatted name.
        if (appComponent.getUtils().validateUserPropertyName(itemValue) != 0) {
            LevelLogger warnLogger = appComponent.getLogger().getWarnLogger();
            String formattedName = appComponent.getDatabaseManager().formatName(itemValue);
            warnLogger.logWithArg(stringTable[23].toString(), formattedName);
            return;
        }
        if (appComponent.getUtils().validateValueLength(itemValue, propertyValue) != 0) {
            LevelLogger warnLogger = appComponent.getLogger().getWarnLogger();
            String formattedName = appComponent.getDatabaseManager().formatName(itemValue);
            warnLogger.logWithTwoArgs(stringTable[22].toString(), formattedName, propertyValue);
            return;
        }
        // A value that passes the length check can still fail normalization; a null result drops
        // the property with a warning.
        Object normalizedValue = appComponent.getUtils().normalizeValue(itemValue, propertyValue);
        if (normalizedValue == null) {
            LevelLogger warnLogger = appComponent.getLogger().getWarnLogger();
            String formattedName = appComponent.getDatabaseManager().formatName(itemValue);
            warnLogger.logWithTwoArgs(stringTable[19].toString(), formattedName, propertyValue);
            return;
        }
        BundleValues.putValue(fullName, normalizedValue);
        long triggerDuration = fullName.getLong(triggerDurationKey);
        // The trigger duration is checked only when the trigger key holds a non-empty string. A
        // missing duration reads as 0 through Bundle.getLong, so a trigger with no duration is
        // rejected. Example: 86400000 (one day) passes, while 0 and 15552000001 are both logged
        // and dropped.
        if (!TextUtils.isEmpty(fullName.getString(triggerKey))) {
            appComponent.getFlags();
            // 15552000000 ms = 180 days
            if (triggerDuration > 15552000000L || triggerDuration < 1L) {
                LevelLogger warnLogger = appComponent.getLogger().getWarnLogger();
                String formattedName = appComponent.getDatabaseManager().formatName(itemValue);
                Long boxedDuration = triggerDuration;
                warnLogger.logWithTwoArgs(stringTable[20].toString(), formattedName, boxedDuration);
                return;
            }
        }
        // Unlike the trigger duration, this range check always applies. A bundle without this key
        // reads 0 and is rejected with a warning instead of being queued.
        long duration = fullName.getLong(durationKey);
        appComponent.getFlags();
        if (duration <= 15552000000L && duration >= 1L) {
            appComponent.getTaskExecutor().execute(new DeferredEventRunnable(this, fullName));
            return;
        }
        LevelLogger warnLogger = appComponent.getLogger().getWarnLogger();
        String formattedName = appComponent.getDatabaseManager().formatName(itemValue);
        Long boxedDuration = duration;
        warnLogger.logWithTwoArgs(stringTable[21].toString(), formattedName, boxedDuration);
    }

    /**
     * Builds a fresh bundle with the name under index 7 and the current time under index 18, then
     * queues it. The keys at 16 and 17 are added only when name is non-null, and value may be a
     * null bundle even then.
     */
    public final void queueEventLog(String componentName, String name, Bundle value) {
        long payload = appComponent.getClock().currentTimeMillis();
        Preconditions.checkNotEmpty(componentName);
        Bundle callback = new Bundle();
        callback.putString(stringTable[7].toString(), componentName);
        callback.putLong(stringTable[18].toString(), payload);
        if (name != null) {
            callback.putString(stringTable[16].toString(), name);
            callback.putBundle(stringTable[17].toString(), value);
        }
        appComponent.getTaskExecutor().execute(new DeferredEventTask2(this, callback));
    }

    /**
     * Blocks the caller until ReportTask fills the reference or 5000 ms pass. It returns an empty
     * list without querying when called on the task executor's own thread or on the main thread. A
     * null result after waiting is logged and also gives an empty list; otherwise the raw list is
     * converted with BundleFetcher.toBundleList.
     */
    public final ArrayList<Bundle> getConditionalUserProperties(String namespace, String landingPage) {
        ArrayList<Bundle> result;
        // Waiting on the executor from its own thread could not complete, so this case is refused
        // up front.
        if (appComponent.getTaskExecutor().isCurrentThread()) {
            appComponent.getLogger().getWarnLogger().logMessage(stringTable[24].toString());
            result = new ArrayList<>(0);
        } else {
            appComponent.getContextConfig();
            if (ThreadUtils.isMainThread()) {
                appComponent.getLogger().getWarnLogger().logMessage(stringTable[25].toString());
                result = new ArrayList<>(0);
            } else {
                AtomicReference atomicReference = new AtomicReference<>();
                TaskExecutor taskExecutor = appComponent.getTaskExecutor();
                ReportTask reportTask = new ReportTask(this, atomicReference, null, namespace, landingPage);
                taskExecutor.awaitResult(atomicReference, 5000L, stringTable[26].toString(), reportTask);
                List conditionalUserProperties = (List) atomicReference.get();
                if (conditionalUserProperties == null) {
                    appComponent.getLogger().getWarnLogger().logWithArg(stringTable[27].toString(), null);
                    result = new ArrayList<>();
                } else {
                    result = BundleFetcher.toBundleList(conditionalUserProperties);
                }
            }
        }
        return result;
    }

    /**
     * Same blocking pattern as getConditionalUserProperties, but with a ValueQueryRunnable and the
     * flag passed through. Every failure path, including a timeout that leaves the reference null,
     * returns Collections.emptyMap(). Successful results come back in a new ArrayMap.
     */
    public final Map<String, Object> getUserProperties(String namespace, String landingPage, boolean flag) {
        if (appComponent.getTaskExecutor().isCurrentThread()) {
            appComponent.getLogger().getWarnLogger().logMessage(stringTable[28].toString());
        } else {
            appComponent.getContextConfig();
            if (!ThreadUtils.isMainThread()) {
                AtomicReference atomicReference = new AtomicReference<>();
                TaskExecutor taskExecutor = appComponent.getTaskExecutor();
                ValueQueryRunnable valueQueryRunnable = new ValueQueryRunnable(this, atomicReference, null, namespace, landingPage, flag);
                taskExecutor.awaitResult(atomicReference, 5000L, stringTable[30].toString(), valueQueryRunnable);
                List arrayList = (List) atomicReference.get();
                if (arrayList != null) {
                    Map<String, Object> properties = new ArrayMap<>(arrayList.size());
                    // Entries whose getValue() is null are skipped, so the map can be smaller than
                    // the list. When names repeat, the later entry replaces the earlier one.
                    for (ParcelableValue property : (List<ParcelableValue>) arrayList) {
                        Object value = property.getValue();
                        if (value != null) {
                            properties.put(property.name, value);
                        }
                    }
                    return properties;
                }
                LevelLogger warnLogger = appComponent.getLogger().getWarnLogger();
                Boolean boxedFlag = flag;
                warnLogger.logWithArg(stringTable[31].toString(), boxedFlag);
            } else {
                appComponent.getLogger().getWarnLogger().logMessage(stringTable[29].toString());
            }
        }
        return Collections.emptyMap();
    }

    /**
     * Reads the current screen through peekCurrentScreen and returns null when there is none.
     */
    public final String getSessionAppId() {
        AppEvent currentScreen = appComponent.getTaskScheduler().peekCurrentScreen();
        if (currentScreen != null) {
            return currentScreen.appId;
        }
        return null;
    }

    /**
     * Same lookup as getSessionAppId, returning the screen's name instead of its app id.
     */
    public final String getSessionAppName() {
        AppEvent currentScreen = appComponent.getTaskScheduler().peekCurrentScreen();
        if (currentScreen != null) {
            return currentScreen.name;
        }
        return null;
    }

    /**
     * Returns the component's app id when it has one. Otherwise it reads a resource value, with
     * the app id session lookup flag choosing between the session-aware lookup and the legacy one.
     * An IllegalStateException from reading the flag or from either lookup is logged at warn level
     * and turns into null.
     */
    public final String getGmpAppId() {
        if (appComponent.getAppId() != null) {
            return appComponent.getAppId();
        }
        boolean flagSet;
        try {
            AdFlags.initialize();
            flagSet = appComponent.getFlags().getBooleanFlag(null, FlagRegistry.appIdSessionLookup);
        } catch (IllegalStateException e) {
            appComponent.getLogger().getWarnLogger().logWithArg(stringTable[33].toString(), e);
            return null;
        }
        String stringValue = stringTable[32].toString();
        try {
            if (flagSet) {
                return ResourceLookup.loadResourceValue(appComponent.getContext(), stringValue, appComponent.getSessionSource());
            }
            return ResourceLookup.legacyLookup(appComponent.getContext(), stringValue);
        } catch (IllegalStateException e) {
            appComponent.getLogger().getWarnLogger().logWithArg(stringTable[33].toString(), e);
            return null;
        }
    }

    /**
     * Updates the stored default event parameters, and does nothing while the default-params flag
     * is off. A null bundle replaces the store with an empty bundle. Otherwise each entry is
     * merged into the stored bundle. Non-String/Long/Double values and reserved-prefixed keys are
     * rejected, a null value deletes the key, and other values are stored only if they pass the
     * length check with limit 100. The result is trimmed to the batch limit, saved, and passed to
     * the message store.
     */
    public final void filterConsentParams(Bundle consentParams) {
        ConfigHolder.initConfig();
        if (!appComponent.getFlags().getBooleanFlag(null, FlagRegistry.defaultEventParams)) {
            return;
        }
        if (consentParams == null) {
            appComponent.getPreferences().configKey.setValue(new Bundle());
            return;
        }
        Bundle filteredBundle = appComponent.getPreferences().configKey.getValue();
        for (String param : consentParams.keySet()) {
            Object value = consentParams.get(param);
            // Only String, Long and Double values, or null, reach the branches below. A
            // bundle-like value is also reported with code 27 before the generic log.
            if (value != null && !(value instanceof String) && !(value instanceof Long) && !(value instanceof Double)) {
                if (appComponent.getUtils().isBundleLike(value)) {
                    appComponent.getUtils().sendInternalEvent(callbackHandler, null, 27, null, null, 0);
                }
                appComponent.getLogger().getInfoLogger().logWithTwoArgs(stringTable[34].toString(), param, value);
            } else if (BundleFetcher.startsWithReservedPrefix(param)) {
                appComponent.getLogger().getInfoLogger().logWithArg(stringTable[35].toString(), param);
            } else if (value == null) {
                // Null acts as a delete request, so callers can remove a single default without
                // resending the others.
                filteredBundle.remove(param);
            } else {
                BundleFetcher measurementUtils = appComponent.getUtils();
                appComponent.getFlags();
                if (measurementUtils.isValueValid(stringTable[36].toString(), param, 100, value)) {
                    appComponent.getUtils().putTypedValue(filteredBundle, param, value);
                }
            }
        }
        appComponent.getUtils();
        int batchLimit = appComponent.getFlags().getBatchLimit();
        // Example: with a batch limit of 25 and 27 stored keys, the two keys that sort last
        // alphabetically are removed. Code 26 is then reported once, however many keys were
        // removed.
        if (filteredBundle.size() > batchLimit) {
            // Keep only the first batchLimit keys in sorted order
            Iterator i = new TreeSet<>(filteredBundle.keySet()).iterator();
            int count = 0;
            while (i.hasNext()) {
                String key = (String) i.next();
                if (++count > batchLimit) {
                    filteredBundle.remove(key);
                }
            }
            appComponent.getUtils().sendInternalEvent(callbackHandler, null, 26, null, null, 0);
            appComponent.getLogger().getInfoLogger().logMessage(stringTable[37].toString());
        }
        // The trimmed bundle is both saved to preferences and handed to the message store, so the
        // two never see different sets.
        appComponent.getPreferences().configKey.setValue(filteredBundle);
        appComponent.getMessageStore().storeBundle(filteredBundle);
    }

    /**
     * Records the enabled state in preferences. When both the consent persistence flag and
     * persistValue are set, it also writes the value under the key at index 39, or removes that
     * key for null. It then calls startAppMeasurement, except when the flag is on, upload is
     * disabled and the request is to enable (null or true). In that case enabling waits for
     * consent, while false always proceeds so pending data can be flushed.
     */
    public final void setMeasurementEnabled(Boolean isEnabled, boolean persistValue) {
        stop();
        checkInitialized();
        appComponent.getLogger().getVerboseLogger().logWithArg(stringTable[38].toString(), isEnabled);
        appComponent.getPreferences().setAnalyticsEnabled(isEnabled);
        FeatureFlags5.initialize();
        MetadataFlags flags = appComponent.getFlags();
        Flag<Boolean> flag = FlagRegistry.consentPersistence;
        if (flags.getBooleanFlag(null, flag) && persistValue) {
            AppPreferences prefs = appComponent.getPreferences();
            FeatureFlags5.initialize();
            // The same flag is read again through the preferences' own component before the
            // SharedPreferences write.
            if (prefs.appComponent.getFlags().getBooleanFlag(null, flag)) {
                prefs.ensureInitialized();
                SharedPreferences.Editor editor = prefs.getPreferences().edit();
                String key = stringTable[39].toString();
                if (isEnabled != null) {
                    editor.putBoolean(key, isEnabled);
                } else {
                    editor.remove(key);
                }
                editor.apply();
            }
        }
        FeatureFlags5.initialize();
        // Example: flag on, upload disabled, isEnabled true → return with nothing started;
        // isEnabled false → startAppMeasurement runs and takes its flushPending branch.
        if (appComponent.getFlags().getBooleanFlag(null, flag) && !appComponent.isUploadEnabled() && (isEnabled == null || isEnabled)) {
            return;
        }
        startAppMeasurement();
    }

    /**
     * First replays any pending value saved by recordUserProperty as the property named at index
     * 42. The stored marker at index 40 means null; the marker at 43 means 1; any other stored
     * string means 0. Then, if collection is allowed and isFirstRun is still set, it runs
     * runStartupTasks and the flag-gated timer, service bind and deferred task. In every other
     * case it logs and flushes pending messages.
     */
    public final void startAppMeasurement() {
        stop();
        String pendingString = appComponent.getPreferences().pendingIdKey.getValue();
        if (pendingString != null) {
            // These markers are the ones recordUserProperty writes to pendingIdKey, so this branch
            // restores the exact value recorded earlier.
            if (stringTable[40].toString().equals(pendingString)) {
                long now = appComponent.getClock().currentTimeMillis();
                recordUserProperty(stringTable[41].toString(), stringTable[42].toString(), null, now);
            } else {
                Long pendingValue = stringTable[43].toString().equals(pendingString) ? 1L : 0L;
                long now = appComponent.getClock().currentTimeMillis();
                recordUserProperty(stringTable[41].toString(), stringTable[42].toString(), pendingValue, now);
            }
        }
        // runStartupTasks clears isFirstRun when upload is allowed, so a later call lands in the
        // flush branch instead of repeating startup.
        if (appComponent.isCollectionAllowed() && isFirstRun) {
            appComponent.getLogger().getVerboseLogger().logMessage(stringTable[44].toString());
            runStartupTasks();
            FlagInitializer.initialize();
            if (appComponent.getFlags().getBooleanFlag(null, FlagRegistry.sessionTimerReset)) {
                appComponent.getConfigManager().firstTimer.start();
            }
            AdsInitializer.initialize();
            if (appComponent.getFlags().getBooleanFlag(null, FlagRegistry.startupServiceBind)) {
                ServiceConnector serviceContext = appComponent.getSessionTracker();
                Preconditions.checkNotNull(serviceContext);
                // The service is bound only while the stored last sample time is not positive, for
                // example before any sample has been recorded.
                if (serviceContext.appComponent.getPreferences().lastSampleTime.getValue() <= 0L) {
                    serviceContext.bindToService(serviceContext.appComponent.getContext().getPackageName());
                }
            }
            if (appComponent.getFlags().getBooleanFlag(null, FlagRegistry.deferredStartupTask)) {
                appComponent.getTaskExecutor().execute(new DeferredTaskRunner(this));
            }
            return;
        }
        appComponent.getLogger().getVerboseLogger().logMessage(stringTable[45].toString());
        appComponent.getMessageStore().flushPending();
    }

    /**
     * Unregisters only when the application context is an Application and callbacks were set. The
     * field is left as it is, so a second call unregisters the same object again.
     */
    public final void unregisterLifecycleCallbacks() {
        if ((appComponent.getContext().getApplicationContext() instanceof Application) && lifecycleCallbacks != null) {
            ((Application) appComponent.getContext().getApplicationContext()).unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * Blocks for up to 15000 ms while BlockingResultTask fills the reference, then casts whatever
     * awaitResult returns. Unlike the property getters, it does not check for the executor or main
     * thread first.
     */
    public final Boolean isMeasurementEnabled() {
        AtomicReference atomicReference = new AtomicReference<>();
        TaskExecutor taskExecutor = appComponent.getTaskExecutor();
        BlockingResultTask blockingResultTask = new BlockingResultTask(this, atomicReference);
        return (Boolean) taskExecutor.awaitResult(atomicReference, 15000L, stringTable[46].toString(), blockingResultTask);
    }

    /**
     * Same blocking pattern with ResultSetter and a 15000 ms timeout; the returned object is cast
     * to String.
     */
    public final String getGmpAppIdAsync() {
        AtomicReference atomicReference = new AtomicReference<>();
        TaskExecutor taskExecutor = appComponent.getTaskExecutor();
        ResultSetter resultSetter = new ResultSetter(this, atomicReference);
        return (String) taskExecutor.awaitResult(atomicReference, 15000L, stringTable[47].toString(), resultSetter);
    }

    /**
     * Same blocking pattern with ValueFetchTask; the result is cast to Long.
     */
    public final Long getLongValueAsync() {
        AtomicReference atomicReference = new AtomicReference<>();
        TaskExecutor taskExecutor = appComponent.getTaskExecutor();
        ValueFetchTask valueFetchTask = new ValueFetchTask(this, atomicReference);
        return (Long) taskExecutor.awaitResult(atomicReference, 15000L, stringTable[48].toString(), valueFetchTask);
    }

    /**
     * Same blocking pattern with ValueFetchRunnable; the result is cast to Integer.
     */
    public final Integer getIntValueAsync() {
        AtomicReference atomicReference = new AtomicReference<>();
        TaskExecutor taskExecutor = appComponent.getTaskExecutor();
        ValueFetchRunnable valueFetchRunnable = new ValueFetchRunnable(this, atomicReference);
        return (Integer) taskExecutor.awaitResult(atomicReference, 15000L, stringTable[49].toString(), valueFetchRunnable);
    }

    /**
     * Same blocking pattern with AltValueFetchRunnable; the result is cast to Double.
     */
    public final Double getDoubleValueAsync() {
        AtomicReference atomicReference = new AtomicReference<>();
        TaskExecutor taskExecutor = appComponent.getTaskExecutor();
        AltValueFetchRunnable altValueFetchRunnable = new AltValueFetchRunnable(this, atomicReference);
        return (Double) taskExecutor.awaitResult(atomicReference, 15000L, stringTable[50].toString(), altValueFetchRunnable);
    }

    /**
     * Queues the consent flag on the executor. Null is passed through unchanged.
     */
    public final void setConsentAsync(Boolean isConsented) {
        checkInitialized();
        appComponent.getTaskExecutor().execute(new ConsentUpdateTask2(this, isConsented));
    }

    /**
     * Does nothing unless the consent persistence flag is on. When the bundle carries a policy
     * string, it is logged before the bundle is converted and applied with the given priority and
     * timestamp.
     */
    public final void logConsentBundle(Bundle consent, int priority, long timestamp) {
        FeatureFlags5.initialize();
        if (appComponent.getFlags().getBooleanFlag(null, FlagRegistry.consentPersistence)) {
            checkInitialized();
            String policyStr = ConsentSettings.readStringFromBundle(consent);
            if (policyStr != null) {
                appComponent.getLogger().getInfoLogger().logWithArg(stringTable[51].toString(), policyStr);
                appComponent.getLogger().getInfoLogger().logMessage(stringTable[52].toString());
            }
            applyConsentSession(ConsentSettings.fromBundle(consent), priority, timestamp);
        }
    }

    /**
     * Merges a consent update into the session when its priority is accepted, then dispatches it.
     * An update with neither part set is ignored, unless the priority-dispatch flag is on and
     * priority is 20. Rejected updates are logged with the settings as received. Accepted ones
     * take a session id, and the task type depends on the outcome. Changed settings clear the
     * screen name and go to DeferredDispatch with the timestamp. Unchanged settings at priority 40
     * or 20 under the flag go to ScheduledRun; all others go to DeferredTask.
     */
    public final void applyConsentSession(ConsentSettings consentSettings, int priority, long timestamp) {
        ConsentSettings settingsToSend = consentSettings;
        FeatureFlags5.initialize();
        if (!appComponent.getFlags().getBooleanFlag(null, FlagRegistry.consentPersistence)) {
            return;
        }
        checkInitialized();
        Flag<Boolean> flag = FlagRegistry.consentPriorityDispatch;
        boolean flagEnabled = appComponent.getFlags().getBooleanFlag(null, flag);
        // With the priority flag on, priority 20 settings are accepted even when empty
        if (!(flagEnabled && priority == 20) && consentSettings.getPrimary() == null && consentSettings.getSecondary() == null) {
            appComponent.getLogger().getInfoLogger().logMessage(stringTable[53].toString());
            return;
        }
        boolean settingsChanged;
        boolean secondaryGranted;
        boolean isValidUpdate;
        // The priority check, the change detection and the replacement must see the same
        // currentSession, or two concurrent updates could both be compared against the old value.
        synchronized (lock) {
            if (ConsentSettings.lessOrEqual(priority, sessionPriority)) {
                settingsChanged = consentSettings.isDifferentFrom(currentSession);
                // True only when the incoming settings allow the secondary part and the current
                // ones did not; it stays false if the part was already allowed.
                secondaryGranted = consentSettings.isSecondaryAllowed() && !currentSession.isSecondaryAllowed();
                // settingsToSend becomes the merged settings; the dispatched task receives these,
                // not the raw input.
                settingsToSend = consentSettings.withDefaults(currentSession);
                currentSession = settingsToSend;
                sessionPriority = priority;
                isValidUpdate = true;
            } else {
                settingsChanged = false;
                secondaryGranted = false;
                isValidUpdate = false;
            }
        }
        if (!isValidUpdate) {
            appComponent.getLogger().getInfoLogger().logWithArg(stringTable[54].toString(), settingsToSend);
            return;
        }
        // The id is taken outside the lock but only for accepted updates, so ids follow acceptance
        // order closely but not strictly.
        long sessionId = sessionIdCounter.getAndIncrement();
        if (settingsChanged) {
            currentScreenName.set(null);
            appComponent.getTaskExecutor().executeWithFlag(new DeferredDispatch(this, settingsToSend, timestamp, priority, sessionId, secondaryGranted));
        } else if (appComponent.getFlags().getBooleanFlag(null, flag) && (priority == 40 || priority == 20)) {
            appComponent.getTaskExecutor().executeWithFlag(new ScheduledRun(this, settingsToSend, priority, sessionId, secondaryGranted));
        } else {
            appComponent.getTaskExecutor().execute(new DeferredTask(this, settingsToSend, priority, sessionId, secondaryGranted));
        }
    }

    /**
     * Derives upload from consent: it is enabled when both consent parts are allowed or the
     * message store reports an opt-in. Nothing happens unless this differs from the current upload
     * state. On a change the upload flag is set. setMeasurementEnabled is then called with
     * persistValue false, except when enabling and the persisted key at index 39 holds false.
     * Example: consent grants both parts but that key is false, so upload is switched on and
     * setMeasurementEnabled is not called.
     */
    public final void updateMeasurementState(ConsentSettings consentSettings) {
        stop();
        boolean enableMeasurement = (consentSettings.isSecondaryAllowed() && consentSettings.isPrimaryAllowed()) || appComponent.getMessageStore().isOptedIn();
        if (enableMeasurement != appComponent.isUploadEnabled()) {
            appComponent.setUploadEnabled(enableMeasurement);
            AppPreferences prefs = appComponent.getPreferences();
            FeatureFlags5.initialize();
            Boolean isEnabled = null;
            if (prefs.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.consentPersistence)) {
                prefs.ensureInitialized();
                SharedPreferences sharedPreferences = prefs.getPreferences();
                String key = stringTable[39].toString();
                if (sharedPreferences.contains(key)) {
                    isEnabled = prefs.getPreferences().getBoolean(key, true);
                }
            }
            // Passing false for persistValue keeps a consent-driven change from overwriting the
            // value the app persisted itself.
            if (!enableMeasurement || isEnabled == null || isEnabled) {
                setMeasurementEnabled(enableMeasurement, false);
            }
        }
    }

    /**
     * Uses the current clock time and passes true for both isAppEvent and userProperty, so the
     * queued event is internal and has its name checked later.
     */
    public final void logEventWithDefaults(String name, String auto, Bundle event) {
        queueEventWithDefaults(name, auto, event, true, true, appComponent.getClock().currentTimeMillis());
    }

    /**
     * Logs straight away instead of queueing. The arguments land in logEventInternal as origin,
     * name, timestamp and bundle. Sanitizing is requested when no interceptor is set or the second
     * argument has the reserved prefix.
     */
    public final void logEventFromApp(String eventName, String eventParams, long origin, Bundle values) {
        stop();
        logEventInternal(eventName, eventParams, origin, values, true, eventSink == null || BundleFetcher.startsWithReservedPrefix(eventParams), false, null);
    }

    /**
     * Filters, enriches and stores one event. The event is dropped when collection is off, when it
     * is not on a non-null allow-list, when it fails name checks, when upload is off, or when its
     * persisted parameter repeats the stored one. An interceptor takes it when one applies.
     * Otherwise screen data, default parameters and engagement time are added, nested bundles
     * become arrays, and the event goes to the message store and the registered listeners.
     */
    public final void logEventInternal(String origin, String name, long timestamp, Bundle extraParams, boolean internal, boolean addSanitized, boolean ignoreUpdate, String gaParameters) {
        String eventClass = stringTable[55].toString();
        Preconditions.checkNotEmpty(origin);
        Preconditions.checkNotNull(extraParams);
        stop();
        checkInitialized();
        if (!appComponent.isCollectionAllowed()) {
            appComponent.getLogger().getVerboseLogger().logMessage(stringTable[86].toString());
            return;
        }
        // A null list allows every name, while an empty list blocks every event.
        List<String> allowedEvents = appComponent.getAppInfoProvider().getAllowedEventNames();
        if (allowedEvents != null && !allowedEvents.contains(name)) {
            appComponent.getLogger().getVerboseLogger().logWithTwoArgs(stringTable[56].toString(), name, origin);
            return;
        }
        // The class loader depends on isAnalyticsEnabled. A missing class is logged at info level
        // and a failed invoke at error level; either way the event continues.
        if (!dynamicLoaded) {
            dynamicLoaded = true;
            // Looks up a class by name and calls its static one-argument Context method once
            try {
                Class<?> analyticsClass = !appComponent.isAnalyticsEnabled() ? Class.forName(eventClass, true, appComponent.getContext().getClassLoader()) : Class.forName(eventClass);
                try {
                    analyticsClass.getDeclaredMethod(stringTable[57].toString(), new Class[]{Context.class}).invoke(null, appComponent.getContext());
                } catch (Exception e) {
                    appComponent.getLogger().getErrorLogger().logWithArg(stringTable[58].toString(), e);
                }
            } catch (ClassNotFoundException e2) {
                appComponent.getLogger().getInfoLogger().logMessage(stringTable[59].toString());
            }
        }
        // When the flag is on and the name matches, the passed source parameter is recorded as a
        // user property, even if its value is null.
        if (appComponent.getFlags().getBooleanFlag(null, FlagRegistry.screenOriginProperty) && stringTable[60].toString().equals(name)) {
            String passedSource = stringTable[61].toString();
            if (extraParams.containsKey(passedSource)) {
                appComponent.getContextConfig();
                String sourceValue = extraParams.getString(passedSource);
                long now = appComponent.getClock().currentTimeMillis();
                recordUserProperty(stringTable[62].toString(), stringTable[63].toString(), sourceValue, now);
            }
        }
        ConfigHolder.initConfig();
        if (appComponent.getFlags().getBooleanFlag(null, FlagRegistry.defaultEventParams)) {
            appComponent.getContextConfig();
            // Defaults saved by filterConsentParams are merged only into internal events with
            // non-reserved names.
            if (internal && BundleFetcher.isNotReservedName(name)) {
                appComponent.getUtils().copyMissingParams(extraParams, appComponent.getPreferences().configKey.getValue());
            }
        }
        // Extra name checks for events with ignoreUpdate set, except the name at index 64. An
        // invalid name or one longer than 40 gives code 2; a reserved prefix gives code 13. Any
        // non-zero code reports the name truncated to 40 characters, together with the original
        // length, and drops the event.
        if (ignoreUpdate) {
            appComponent.getContextConfig();
            if (!stringTable[64].toString().equals(name)) {
                BundleFetcher measurementUtils = appComponent.getUtils();
                SettingsProvider.initialize();
                boolean extendedCheck = appComponent.getFlags().getBooleanFlag(null, FlagRegistry.extendedEventNameCheck);
                String nameKind = stringTable[65].toString();
                // Starts at 13 so that a valid name failing only the prefix check keeps the
                // reserved-prefix code.
                int reason = 13;
                if (measurementUtils.isValidUserPropertyName(nameKind, name)) {
                    if (extendedCheck ? measurementUtils.isNotReservedPrefixed(nameKind, ScKitStringTable.primaryNames, ScKitStringTable.secondaryNames, name) : measurementUtils.isNotReservedPrefixed(nameKind, ScKitStringTable.primaryNames, null, name)) {
                        measurementUtils.appComponent.getFlags();
                        if (measurementUtils.isValidLength(nameKind, 40, name)) {
                            reason = 0;
                        } else {
                            reason = 2;
                        }
                    }
                } else {
                    reason = 2;
                }
                if (reason != 0) {
                    LevelLogger debugLogger = appComponent.getLogger().getDebugLogger();
                    String formattedName = appComponent.getDatabaseManager().formatEventName(name);
                    debugLogger.logWithArg(stringTable[66].toString(), formattedName);
                    BundleFetcher truncator = appComponent.getUtils();
                    appComponent.getFlags();
                    String truncatedName = truncator.truncate(name, 40, true);
                    int length = name != null ? name.length() : 0;
                    appComponent.getUtils().sendInternalEvent(callbackHandler, null, reason, stringTable[67].toString(), truncatedName, length);
                    return;
                }
            }
        }
        appComponent.getContextConfig();
        AppEvent currentScreen = appComponent.getTaskScheduler().getCurrentScreen(false);
        String screenKey = stringTable[68].toString();
        // The current screen is marked as dispatched only when the caller did not already supply a
        // screen parameter.
        if (currentScreen != null && !extraParams.containsKey(screenKey)) {
            currentScreen.dispatched = true;
        }
        ScreenTracker.putScreenExtras(currentScreen, extraParams, internal && ignoreUpdate);
        boolean isAppEvent = stringTable[69].toString().equals(origin);
        boolean passScreenViewParam = BundleFetcher.startsWithReservedPrefix(name);
        // Internal, non-reserved events go to the interceptor when one is set. An event whose
        // origin is the one at index 69 is not intercepted but continues with isAppEvent true,
        // which later keeps listeners from seeing it.
        if (internal && eventSink != null && !passScreenViewParam) {
            if (!isAppEvent) {
                LevelLogger verboseLogger = appComponent.getLogger().getVerboseLogger();
                String formattedName = appComponent.getDatabaseManager().formatEventName(name);
                String formattedBundle = appComponent.getDatabaseManager().formatBundle(extraParams);
                verboseLogger.logWithTwoArgs(stringTable[70].toString(), formattedName, formattedBundle);
                Preconditions.checkNotNull(eventSink);
                eventSink.intercept(origin, name, extraParams, timestamp);
                return;
            }
            isAppEvent = true;
        }
        // Dropped here without a log, after the interceptor has had its chance.
        if (!appComponent.isUploadAllowed()) {
            return;
        }
        BundleFetcher measurementUtils = appComponent.getUtils();
        SettingsProvider.initialize();
        // Every event gets this general name check, whatever ignoreUpdate is. Failures are
        // reported together with gaParameters, which the earlier check passes as null.
        int eventNameResult = measurementUtils.validateEventName(name, appComponent.getFlags().getBooleanFlag(null, FlagRegistry.extendedEventNameCheck));
        if (eventNameResult != 0) {
            LevelLogger debugLogger = appComponent.getLogger().getDebugLogger();
            String formattedName = appComponent.getDatabaseManager().formatEventName(name);
            debugLogger.logWithArg(stringTable[71].toString(), formattedName);
            BundleFetcher truncator = appComponent.getUtils();
            appComponent.getFlags();
            String truncatedName = truncator.truncate(name, 40, true);
            int length = name != null ? name.length() : 0;
            appComponent.getUtils().sendInternalEvent(callbackHandler, gaParameters, eventNameResult, stringTable[67].toString(), truncatedName, length);
            return;
        }
        // These four keys are passed to filterBundle as a list alongside the event parameters.
        String[] reservedKeys = new String[4];
        String originKey = reservedKeys[0] = stringTable[72].toString();
        String appIdKey = reservedKeys[1] = stringTable[73].toString();
        reservedKeys[2] = screenKey;
        String screenIdKey = reservedKeys[3] = stringTable[74].toString();
        List<String> wrapperStrings = ListUtils.asList(reservedKeys);
        Bundle sanitizedNewEvent = appComponent.getUtils().filterBundle(gaParameters, name, extraParams, wrapperStrings, ignoreUpdate);
        Preconditions.checkNotNull(sanitizedNewEvent);
        if (sanitizedNewEvent.containsKey(screenKey) && sanitizedNewEvent.containsKey(screenIdKey)) {
            String screenAppId = sanitizedNewEvent.getString(appIdKey);
            String screenName = sanitizedNewEvent.getString(screenKey);
            long screenId = sanitizedNewEvent.getLong(screenIdKey);
            new AppEvent(screenAppId, screenName, screenId);
        }
        appComponent.getContextConfig();
        AppEvent activeScreen = appComponent.getTaskScheduler().getCurrentScreen(false);
        String timedEventName = stringTable[75].toString();
        // For the timed event name, engagement time since the last stop is added only when it is
        // positive and a screen is active.
        if (activeScreen != null && timedEventName.equals(name)) {
            long elapsed = appComponent.getConfigManager().secondTimer.elapsedSinceLast();
            if (elapsed > 0L) {
                appComponent.getUtils().incrementCounter(sanitizedNewEvent, elapsed);
            }
        }
        FlagSupplier4.initialize();
        // With the persistence flag, the event named at index 77 from an origin other than the one
        // at 62 stores its parameter in policyKey. A blank value counts as null and other values
        // are trimmed. A value equal to the one stored drops the whole event. The timed event
        // instead gets the stored value copied in when it is non-empty. Example: "ab " is stored
        // as "ab", and a later "ab" drops that event.
        if (appComponent.getFlags().getBooleanFlag(null, FlagRegistry.eventParamPersistence)) {
            boolean fromApp = stringTable[62].toString().equals(origin);
            String persistedKey = stringTable[76].toString();
            if (!fromApp && stringTable[77].toString().equals(name)) {
                BundleFetcher component = appComponent.getUtils();
                String persistedValue = sanitizedNewEvent.getString(persistedKey);
                if (StringUtils.isBlank(persistedValue)) {
                    persistedValue = null;
                } else if (persistedValue != null) {
                    persistedValue = persistedValue.trim();
                }
                boolean unchanged = BundleFetcher.isEqual(persistedValue, component.appComponent.getPreferences().policyKey.getValue());
                MeasurementManager componentContext = component.appComponent;
                if (unchanged) {
                    componentContext.getLogger().getVerboseLogger().logMessage(stringTable[78].toString());
                    return;
                }
                componentContext.getPreferences().policyKey.setValue(persistedValue);
            } else if (timedEventName.equals(name)) {
                String storedValue = appComponent.getUtils().appComponent.getPreferences().policyKey.getValue();
                if (!TextUtils.isEmpty(storedValue)) {
                    sanitizedNewEvent.putString(persistedKey, storedValue);
                }
            }
        }
        List<Bundle> eventList = new ArrayList<>();
        eventList.add(sanitizedNewEvent);
        appComponent.getUtils().getSecureRandom().nextLong();
        // When a refresh is due, the earlier refresh time is positive and the enabled flag is set,
        // the three properties at indices 80–82 are cleared with null values before storing.
        if (appComponent.getPreferences().lastRefreshTime.getValue() > 0L && appComponent.getPreferences().isRefreshDue(timestamp) && appComponent.getPreferences().enabledFlag.getValue()) {
            appComponent.getLogger().getErrorTracer().logMessage(stringTable[79].toString());
            recordUserProperty(stringTable[62].toString(), stringTable[80].toString(), null, appComponent.getClock().currentTimeMillis());
            recordUserProperty(stringTable[62].toString(), stringTable[81].toString(), null, appComponent.getClock().currentTimeMillis());
            recordUserProperty(stringTable[62].toString(), stringTable[82].toString(), null, appComponent.getClock().currentTimeMillis());
        }
        // A value of exactly 1 under the key at index 83 restarts the first timer at this event's
        // timestamp.
        if (sanitizedNewEvent.getLong(stringTable[83].toString(), 0L) == 1L) {
            appComponent.getLogger().getErrorTracer().logMessage(stringTable[84].toString());
            appComponent.getConfigManager().firstTimer.startAt(timestamp, true);
        }
        // Store nested bundle values as Parcelable arrays
        List<String> keys = new ArrayList<>(sanitizedNewEvent.keySet());
        Collections.sort(keys);
        int size = keys.size();
        for (int i = 0; i < size; i++) {
            String str = keys.get(i);
            if (str != null) {
                appComponent.getUtils();
                Object filteredBundle = sanitizedNewEvent.get(str);
                Bundle[] bundleArray;
                if (filteredBundle instanceof Bundle) {
                    bundleArray = new Bundle[]{(Bundle) filteredBundle};
                } else if (filteredBundle instanceof Parcelable[]) {
                    Parcelable[] parcels = (Parcelable[]) filteredBundle;
                    bundleArray = (Bundle[]) Arrays.copyOf(parcels, parcels.length, Bundle[].class);
                } else if (!(filteredBundle instanceof ArrayList)) {
                    bundleArray = null;
                } else {
                    ArrayList arrayList = (ArrayList) filteredBundle;
                    bundleArray = (Bundle[]) arrayList.toArray(new Bundle[arrayList.size()]);
                }
                if (bundleArray != null) {
                    sanitizedNewEvent.putParcelableArray(str, bundleArray);
                }
            }
        }
        // The list holds only the sanitized event, so index 0 always uses the event's own name.
        // The name at index 85 would apply only to extra entries.
        for (int i2 = 0; i2 < eventList.size(); i2++) {
            Bundle eventBundle = eventList.get(i2);
            String eventId = i2 != 0 ? stringTable[85].toString() : name;
            eventBundle.putString(originKey, origin);
            // When addSanitized is set, the bundle sent to storage and to listeners is the one
            // sanitizeBundle returns.
            if (addSanitized) {
                eventBundle = appComponent.getUtils().sanitizeBundle(eventBundle);
            }
            ParcelableEntry entry = new ParcelableEntry(eventId, new BundleWrapper(eventBundle), origin, timestamp);
            appComponent.getMessageStore().addEvent(entry, gaParameters);
            // Each listener gets its own copy of the bundle, so one listener's changes cannot
            // reach another or the stored entry.
            if (!isAppEvent) {
                for (OnEventListener listener : eventListeners) {
                    listener.onEvent(origin, name, new Bundle(eventBundle), timestamp);
                }
            }
        }
        appComponent.getContextConfig();
        // The second timer is stopped only after the timed event has been stored, so its elapsed
        // time was read before the stop.
        if (appComponent.getTaskScheduler().getCurrentScreen(false) != null && timedEventName.equals(name)) {
            MeasurementHandler configManager = appComponent.getConfigManager();
            long elapsedRealtime = appComponent.getClock().elapsedRealtime();
            configManager.secondTimer.stopAt(true, true, elapsedRealtime);
        }
    }

    /**
     * Fills in the origin from index 41 and an empty bundle when they are missing. Under the
     * screen-routing flag, the event named at index 87 only updates the current screen. Every
     * other event is queued with internal set to userProperty and ignoreUpdate set to !isAppEvent.
     * Sanitizing is on unless userProperty is true, an interceptor exists and the name is not
     * reserved.
     */
    public final void queueEventWithDefaults(String origin, String name, Bundle event, boolean isAppEvent, boolean userProperty, long timestamp) {
        Bundle bundle = event;
        String resolvedOrigin = origin == null ? stringTable[41].toString() : origin;
        if (event == null) {
            bundle = new Bundle();
        }
        if (appComponent.getFlags().getBooleanFlag(null, FlagRegistry.screenEventRouting) && BundleFetcher.isEqual(name, stringTable[87].toString())) {
            appComponent.getTaskScheduler().setCurrentScreen(bundle, timestamp);
            return;
        }
        queueSanitizedEvent(resolvedOrigin, name, timestamp, bundle, userProperty, !userProperty || eventSink == null || BundleFetcher.startsWithReservedPrefix(name), !isAppEvent, null);
    }

    /**
     * Only bundles stored directly under a key, or directly inside an array or list value, are
     * copied; bundles nested deeper are not. The copied parameters are queued with the other
     * arguments unchanged.
     */
    public final void queueSanitizedEvent(String origin, String name, long timestamp, Bundle params, boolean internal, boolean addSanitized, boolean ignoreUpdate, String gaParameters) {
        // Copy nested bundles so later changes do not affect the caller's data
        Bundle copiedParams = new Bundle(params);
        for (String next : copiedParams.keySet()) {
            Object raw = copiedParams.get(next);
            if (raw instanceof Bundle) {
                copiedParams.putBundle(next, new Bundle((Bundle) raw));
                continue;
            }
            if (raw instanceof Parcelable[]) {
                Parcelable[] parcelables = (Parcelable[]) raw;
                for (int i = 0; i < parcelables.length; i++) {
                    Parcelable parcelable = parcelables[i];
                    if (parcelable instanceof Bundle) {
                        parcelables[i] = new Bundle((Bundle) parcelable);
                    }
                }
                continue;
            }
            if (raw instanceof List) {
                List list = (List) raw;
                for (int j = 0; j < list.size(); j++) {
                    Object obj = list.get(j);
                    if (obj instanceof Bundle) {
                        list.set(j, new Bundle((Bundle) obj));
                    }
                }
            }
        }
        appComponent.getTaskExecutor().execute(new DeferredEventTask(this, origin, name, timestamp, copiedParams, internal, addSanitized, ignoreUpdate, gaParameters));
    }

    /**
     * Stamps the current clock time and delegates to setUserPropertyInternal.
     */
    public final void setUserProperty(String origin, String name, Object value, boolean sanitize) {
        long timestamp = appComponent.getClock().currentTimeMillis();
        setUserPropertyInternal(origin, name, value, sanitize, timestamp);
    }

    /**
     * Checks the name and value, then queues the property. A null origin becomes the one at index
     * 41. With sanitize set, validateUserPropertyName decides; otherwise an invalid name or one
     * over 24 characters gives code 6 and a reserved prefix gives 15. A bad value is reported with
     * its string length, or 0 for non-text values. A non-null value that normalizes to null is
     * dropped without a report, while a null value is queued as null.
     */
    public final void setUserPropertyInternal(String origin, String name, Object event, boolean sanitize, long timestamp) {
        int secondaryReason;
        if (origin == null) {
            origin = stringTable[41].toString();
        }
        if (sanitize) {
            secondaryReason = appComponent.getUtils().validateUserPropertyName(name);
        } else {
            BundleFetcher measurementUtils = appComponent.getUtils();
            String nameKind = stringTable[88].toString();
            if (!measurementUtils.isValidUserPropertyName(nameKind, name)) {
                secondaryReason = 6;
            } else if (!measurementUtils.isNotReservedPrefixed(nameKind, LookupStrings.keys, null, name)) {
                secondaryReason = 15;
            } else {
                measurementUtils.appComponent.getFlags();
                if (measurementUtils.isValidLength(nameKind, 24, name)) {
                    secondaryReason = 0;
                } else {
                    secondaryReason = 6;
                }
            }
        }
        if (secondaryReason != 0) {
            BundleFetcher utils2 = appComponent.getUtils();
            appComponent.getFlags();
            String truncatedName = utils2.truncate(name, 24, true);
            int nameLength = 0;
            if (name != null) {
                nameLength = name.length();
            }
            // The report carries the name cut to 24 characters and the original length. Example: a
            // 30-character name is reported with length 30.
            appComponent.getUtils().sendInternalEvent(callbackHandler, null, secondaryReason, stringTable[67].toString(), truncatedName, nameLength);
            return;
        }
        if (event != null) {
            int valueReason = appComponent.getUtils().validateValueLength(name, event);
            if (valueReason != 0) {
                BundleFetcher utils3 = appComponent.getUtils();
                appComponent.getFlags();
                String truncatedName2 = utils3.truncate(name, 24, true);
                int valueLength = 0;
                if (event instanceof String) {
                    valueLength = String.valueOf(event).length();
                } else if (event instanceof CharSequence) {
                    valueLength = String.valueOf(event).length();
                }
                appComponent.getUtils().sendInternalEvent(callbackHandler, null, valueReason, stringTable[67].toString(), truncatedName2, valueLength);
                return;
            }
            Object normalizedEvent = appComponent.getUtils().normalizeValue(name, event);
            if (normalizedEvent != null) {
                queueUserProperty(origin, name, timestamp, normalizedEvent);
            }
            return;
        }
        queueUserProperty(origin, name, timestamp, null);
    }

    /**
     * Queues the already validated property; the runnable gets the arguments in a different order.
     */
    public final void queueUserProperty(String origin, String name, long timestamp, Object value) {
        appComponent.getTaskExecutor().execute(new UserPropertyRunnable(this, origin, name, value, timestamp));
    }

    /**
     * Stores a user property. For the name at index 89, a non-empty string is lowercased with
     * Locale.ENGLISH and compared with the value at index 90. The result is stored as 1L or 0L
     * under the name at index 42, and the matching marker goes into pendingIdKey. A null value
     * stores the marker at index 40 and a null value; other values are kept under their own name.
     * Preferences are updated before the collection and upload checks, so startAppMeasurement can
     * replay the value later.
     */
    public final void recordUserProperty(String origin, String name, Object value, long timestamp) {
        Object propertyValue = value;
        Preconditions.checkNotEmpty(origin);
        Preconditions.checkNotEmpty(name);
        stop();
        checkInitialized();
        boolean isPendingIdProperty = stringTable[89].toString().equals(name);
        String storedName = stringTable[42].toString();
        if (isPendingIdProperty) {
            if (value instanceof String && !TextUtils.isEmpty((String) value)) {
                // A fixed locale keeps the lowercasing and comparison the same whatever the device
                // language.
                String lowered = ((String) value).toLowerCase(Locale.ENGLISH);
                String pendingValue = stringTable[90].toString();
                Long flagValue = pendingValue.equals(lowered) ? 1L : 0L;
                propertyValue = flagValue;
                CachedPreference cachedPreference = appComponent.getPreferences().pendingIdKey;
                if (flagValue.longValue() == 1L) {
                    pendingValue = stringTable[43].toString();
                }
                cachedPreference.setValue(pendingValue);
            } else if (value != null) {
                storedName = name;
            } else {
                appComponent.getPreferences().pendingIdKey.setValue(stringTable[40].toString());
            }
        } else {
            storedName = name;
        }
        // Returning here still leaves the pendingIdKey marker written above.
        if (!appComponent.isCollectionAllowed()) {
            appComponent.getLogger().getErrorTracer().logMessage(stringTable[91].toString());
            return;
        }
        if (!appComponent.isUploadAllowed()) {
            return;
        }
        ParcelableValue conditionalUserProperty = new ParcelableValue(storedName, timestamp, propertyValue, origin);
        appComponent.getMessageStore().addUserProperty(conditionalUserProperty);
    }

    public final String getCurrentScreenName() {
        return currentScreenName.get();
    }

    public final void setCurrentScreenName(String screenName) {
        currentScreenName.set(screenName);
    }

    /**
     * The screen name is cleared on the calling thread before ResetTask is queued, so it reads as
     * null immediately.
     */
    public final void resetSession(long idleTime) {
        currentScreenName.set(null);
        appComponent.getTaskExecutor().execute(new ResetTask(this, idleTime));
    }

    /**
     * Resets timers and stored analytics state. The second timer is reset first. Then the given
     * millis value is saved as the sample count and a non-empty policy value is cleared. The
     * refresh time is zeroed under the timer flag, and the default enabled state is set unless the
     * manifest flag is zero. The override, version and default parameters are cleared, and
     * deferEvent also resets session data in the message store. isFirstRun is true afterwards only
     * if collection was disallowed at the start.
     */
    public final void resetAnalyticsData(long millis, boolean deferEvent) {
        stop();
        checkInitialized();
        appComponent.getLogger().getVerboseLogger().logMessage(stringTable[92].toString());
        MeasurementHandler configManager = appComponent.getConfigManager();
        configManager.checkInitialized();
        configManager.secondTimer.reset();
        // Read before any preference changes, so both setDefaultAnalyticsEnabled and isFirstRun
        // use the state as it was before the reset.
        boolean isEnableAllowed = appComponent.isCollectionAllowed();
        AppPreferences prefs = appComponent.getPreferences();
        prefs.sampleCountKey.setValue(millis);
        if (!TextUtils.isEmpty(prefs.appComponent.getPreferences().policyKey.getValue())) {
            prefs.policyKey.setValue(null);
        }
        FlagInitializer.initialize();
        Flag<Boolean> timerResetFlag = FlagRegistry.sessionTimerReset;
        if (prefs.appComponent.getFlags().getBooleanFlag(null, timerResetFlag)) {
            prefs.lastRefreshTime.setValue(0L);
        }
        if (!prefs.appComponent.getFlags().isManifestFlagZero()) {
            prefs.setDefaultAnalyticsEnabled(!isEnableAllowed);
        }
        prefs.overrideKey.setValue(null);
        prefs.versionKey.setValue(0L);
        prefs.configKey.setValue(null);
        if (deferEvent) {
            appComponent.getMessageStore().resetSessionData();
        }
        FlagInitializer.initialize();
        if (appComponent.getFlags().getBooleanFlag(null, timerResetFlag)) {
            appComponent.getConfigManager().firstTimer.start();
        }
        isFirstRun = !isEnableAllowed;
    }

    /**
     * Runs only when upload is allowed. A deferred retry task is queued when its flag is set and
     * the metadata value is true; a missing value counts as false. Then the message store session
     * starts and isFirstRun is cleared. The stored OS release is compared with
     * Build.VERSION.RELEASE, and a changed release triggers an event carrying the old value.
     */
    public final void runStartupTasks() {
        stop();
        checkInitialized();
        if (appComponent.isUploadAllowed()) {
            if (appComponent.getFlags().getBooleanFlag(null, FlagRegistry.deferredRetryTask)) {
                MetadataFlags flags = appComponent.getFlags();
                flags.appComponent.getContextConfig();
                Boolean deferRetryEnabled = flags.readBooleanMetadata(stringTable[93].toString());
                if (deferRetryEnabled != null && deferRetryEnabled) {
                    appComponent.getLogger().getVerboseLogger().logMessage(stringTable[94].toString());
                    appComponent.getTaskExecutor().execute(new RetryCounterTask(this));
                }
            }
            appComponent.getMessageStore().startSession();
            isFirstRun = false;
            AppPreferences prefs = appComponent.getPreferences();
            prefs.ensureInitialized();
            SharedPreferences prefs2 = prefs.getPreferences();
            String osVersionKey = stringTable[95].toString();
            // The old release is read before it is overwritten, so the comparison below still sees
            // it.
            String buildId = prefs2.getString(osVersionKey, null);
            prefs.appComponent.getConnectionStore().connect();
            String buildId2 = Build.VERSION.RELEASE;
            if (!TextUtils.isEmpty(buildId2) && !buildId2.equals(buildId)) {
                SharedPreferences.Editor editor = prefs.getPreferences().edit();
                editor.putString(osVersionKey, buildId2);
                editor.apply();
            }
            // Example: stored "12" and current "13" → "13" is saved and an event carries "12". If
            // nothing was stored, the release is saved and no event is logged.
            if (!TextUtils.isEmpty(buildId)) {
                appComponent.getConnectionStore().connect();
                if (!buildId.equals(buildId2)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(stringTable[96].toString(), buildId);
                    logEventWithDefaults(stringTable[62].toString(), stringTable[97].toString(), bundle);
                }
            }
        }
    }

    /**
     * Null always clears the interceptor, and setting the same instance again is allowed.
     * Replacing one non-null interceptor with a different one fails the state check with the
     * message at index 98.
     */
    public final void setEventInterceptor(EventInterceptor interceptor) {
        stop();
        checkInitialized();
        if (interceptor != null) {
            EventInterceptor current = eventSink;
            if (interceptor != current) {
                Preconditions.checkStateMessage(current == null, stringTable[98].toString());
            }
        }
        eventSink = interceptor;
    }

    /**
     * The listener must not be null. Adding one that is already registered changes nothing and
     * logs an error.
     */
    public final void registerEventListener(OnEventListener eventSink) {
        checkInitialized();
        Preconditions.checkNotNull(eventSink);
        if (!eventListeners.add(eventSink)) {
            appComponent.getLogger().getErrorLogger().logMessage(stringTable[99].toString());
        }
    }

    /**
     * Removing a listener that is not registered changes nothing and logs an error.
     */
    public final void unregisterEventListener(OnEventListener eventSink) {
        checkInitialized();
        Preconditions.checkNotNull(eventSink);
        if (!eventListeners.remove(eventSink)) {
            appComponent.getLogger().getErrorLogger().logMessage(stringTable[100].toString());
        }
    }

    /**
     * Returns 25 for every key; the key only has to be non-empty.
     */
    public final int getMaxUserPropertyLength(String key) {
        Preconditions.checkNotEmpty(key);
        appComponent.getFlags();
        return 25;
    }

    /**
     * Passes the bundle to validateUserProperties, stamped with the current clock time.
     */
    public final void logEventFromBundle(Bundle callbackBundle) {
        validateUserProperties(callbackBundle, appComponent.getClock().currentTimeMillis());
    }

    @Override
    public final boolean isReady() {
        // Always reports not ready.
        return false;
    }

    // The names some callers use for logEventFromApp and logEventWithDefaults.
    public final void logEvent(String origin, String name, long timestamp, Bundle params) {
        // Arguments are passed through in the same order to logEventFromApp.
        logEventFromApp(origin, name, timestamp, params);
    }

    public final void logEvent(String origin, String name, Bundle params) {
        // Delegates to logEventWithDefaults, which stamps the current time.
        logEventWithDefaults(origin, name, params);
    }
}
