package tracking.sdk.event.core.service.runtime;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.List;
import java.util.Map;

import app.strings.StringDecoder;

/**
 * Final, so it cannot be subclassed. It is the EventSink implementation whose state lives in the
 * public fields below, and every field can be read or written directly by other classes in the
 * program.
 */
public final class ServiceRunner implements EventSink {

    /**
     * Holds the decoded strings, indexed the same way as the encoded table in the static block. It
     * is written once during class initialization, and the JVM's class-init guarantees make it
     * visible to every thread that uses the class afterwards.
     */
    private static String[] strings;

    /**
     * Marked volatile so that a write of a new ServiceRunner from one thread is seen by reads on
     * other threads without extra locking. Volatile alone does not make a check-then-assign
     * sequence on this field atomic.
     */
    public static volatile ServiceRunner instance;

    /**
     * Final, so every constructor must assign it exactly once, and it cannot be replaced
     * afterwards. The same rule holds for eventHelper, clientConfig, app and cachedSettings.
     */
    public final DatabaseSession database;

    /**
     * Mutable and public, unlike the final collaborators above, so it can be replaced or cleared
     * after construction. Readers must allow for null.
     */
    public JobManager callback2;

    public BundleHelper bundleHelper;

    /**
     * Field initializers run before the constructor body. AppEventReceiver therefore receives this
     * instance while database, eventHelper, clientConfig, app and cachedSettings are still
     * unassigned. Any work it does with the instance inside its own constructor sees those fields
     * as null.
     */
    public final CleanupListener callback = new AppEventReceiver(this);

    public final DataUtil eventHelper;

    public final RequestClient clientConfig;

    public final AppContext app;

    /**
     * Only the map reference is final. Entries can still be added, replaced or removed, so callers
     * on different threads need whatever coordination the map itself does not provide.
     */
    public final Map<String, ConsentSettings> cachedSettings;

    /**
     * Not final and starts as null until assigned. Public, so code outside this class can swap it
     * at any time.
     */
    public IntervalScheduler uploader;

    public EventFactory attributeStore;

    /**
     * Not final and not initialized here, so it is null until something assigns it. Code that adds
     * or drains tasks must handle the null case or run only after assignment.
     */
    public List<Runnable> pendingTasks;

    /**
     * Plain boolean, not volatile. A change made on one thread is guaranteed visible on another
     * only through some other synchronization between them.
     */
    public boolean hasPendingConsent;

    /**
     * Plain boolean with the same visibility limits as hasPendingConsent. Setting and clearing it
     * from different threads needs outside coordination.
     */
    public boolean batchInProgress;

    /**
     * Plain boolean, so a true value written on one thread may not be seen by another without
     * synchronization. Code that checks it before using database or fileChannel relies on that
     * coordination.
     */
    public boolean closed;

    /**
     * Starts false by default, so only an explicit assignment marks a first run.
     */
    public boolean firstRun;

    /**
     * A long, so it holds epoch-millisecond-sized values without overflow. Subtracting another
     * long time from it gives a signed difference that can be negative if the clock moves back.
     */
    public long currentTime;

    /**
     * Defaults to 0 until assigned, so 0 cannot tell "not yet set" apart from a real value of 0.
     */
    public int currentVersion;

    /**
     * A Java int wraps from 2147483647 to -2147483648 on the next increment with no exception. Any
     * code comparing this count against a limit should allow for that.
     */
    public int eventCount;

    /**
     * A long that defaults to 0 until assigned. A difference computed against currentTime before
     * the first assignment comes out as large as currentTime itself.
     */
    public long lastActivityTime;

    /**
     * The explicit false matches the default for a boolean field. Any path that sets this to true
     * needs a matching path that clears it, or the flag stays set for the life of the instance.
     */
    public boolean databaseLocked = false;

    /**
     * The lock belongs to fileChannel. Closing that channel releases the lock with it, so the
     * channel must stay open for as long as the lock is meant to be held. Release the lock before
     * closing the channel, or drop the two together.
     */
    public FileLock fileLock;

    /**
     * Closing this channel also invalidates fileLock. After a close, both fields should be treated
     * as stale until they are reassigned.
     */
    public FileChannel fileChannel;

    public AdIdProvider appIdProvider;

    /**
     * Null until assigned, like deletedIds. Both hold boxed Long values, so comparing elements
     * with == checks object identity rather than the numeric id; use equals or unbox first.
     */
    public List<Long> pendingIds;

    /**
     * Starts as null. Boxed Long elements compare by identity under ==, so use equals when
     * matching ids against pendingIds.
     */
    public List<Long> deletedIds;

    public Stats listener;

    // Decoded string table, filled once when the class loads
    static {
        // This table needs at least 260 entries, because the decode lines below read every index
        // from 0 to 259. With a shorter table, class initialization throws
        // ArrayIndexOutOfBoundsException. The class then fails to load, and every later use of
        // ServiceRunner fails with NoClassDefFoundError.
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
        // Slots are 0 to 259. Entry i of the encoded table always goes to slot i of this array, so
        // entries must not be moved or dropped. Any slot not assigned below stays null, and any
        // code that reads it gets null.
        String[] decoded = new String[260];
        // These calls run in no numeric order, but each line pairs slot i with entry i. Reordering
        // the lines does not change which string lands in which slot. Keep that pairing when
        // adding or removing a line.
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
        // The shared table is assigned only after every decode call has returned. A decode that
        // throws aborts class initialization before this line runs, so the class never holds a
        // partly filled table.
        strings = decoded;
    }
}
