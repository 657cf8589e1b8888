/*
 * Builds a process-wide table of typed configuration flags once, when the class is first
 * initialized. The static block decodes 96 stored strings into DECODED_STRINGS by slot. It then
 * creates 91 flags through defineFlag. Each flag takes its key from one slot, and String flags
 * also take their default from a slot, and each is appended to FLAG_LIST in call order. The alias
 * fields at the end hand out the same Flag objects under the names other code reads, so several
 * names can share one flag. loadSettings uses the last decoded slot to look up the current
 * key-to-value map held by a content provider cache.
 */
package app.analytics.internal;

import android.content.Context;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ads.internal.ProviderFlagCache;
import ads.internal.UriCache;
import app.strings.StringDecoder;

public final class FlagRegistry {
    /**
     * Holds the decoded strings, one per slot from 0 to 95. Slots 0 to 94 supply flag keys and
     * string defaults, and slot 95 is read by loadSettings. The field is not final, so it is
     * assigned only after every slot has been filled, and it stays referenced after class
     * initialization because loadSettings reads it on every call.
     */
    private static String[] DECODED_STRINGS;
    /**
     * Receives every flag made by defineFlag, in the order the calls run. It is a synchronized
     * wrapper, so single adds and gets from several threads are serialized. Iterating it still
     * needs a synchronized block on the list itself.
     */
    public static final List<Flag<?>> FLAG_LIST;
    /**
     * A synchronized set created alongside FLAG_LIST in the static block.
     */
    public static final Set<Flag<?>> REGISTERED_FLAGS;
    /**
     * Each flag field is a blank final assigned exactly once in the static block. The order of
     * these declarations does not decide registration order; the order of the defineFlag calls
     * does.
     */
    public static final Flag<Long> POLLING_INTERVAL_MS;
    public static final Flag<Long> DAILY_DELIVERY_TIME_MS;
    public static final Flag<Long> HOURLY_DELIVERY_TIME_MS;
    public static final Flag<String> REMOTE_ENDPOINT_URL;
    public static final Flag<String> FALLBACK_ENDPOINT_URL;
    public static final Flag<Integer> BATCH_SIZE;
    public static final Flag<Integer> MAX_CHUNK_SIZE;
    public static final Flag<Integer> MAX_QUEUE_SIZE;
    public static final Flag<Integer> RETRY_DELAY_MS;
    public static final Flag<Integer> MAX_ANALYTICS_EVENTS_PER_DAY;
    public static final Flag<Integer> NETWORK_TIMEOUT_MS;
    public static final Flag<Integer> MAX_UPLOAD_LIMIT;
    public static final Flag<Integer> MAX_HITS_PER_SESSION;
    public static final Flag<Integer> MAX_ANALYTICS_JOBS;
    public static final Flag<Integer> ANALYTICS_PRODUCER_JOB_MAX_BYTES;
    public static final Flag<String> REMOTE_CONFIG_URL;
    public static final Flag<Long> REMOTE_CONFIG_INTERVAL_MS;
    public static final Flag<Long> ANALYTICS_REMOTE_CONFIG_TIMEOUT_MS;
    public static final Flag<Long> ANALYTICS_DEBOUNCED_PERSIST_MS;
    public static final Flag<Long> ANALYTICS_RETRY_DELAY_MS;
    public static final Flag<Long> ANALYTICS_ACTIVATION_PING_MS;
    public static final Flag<Long> ANALYTICS_DEBOUNCED_PERSIST;
    public static final Flag<Long> ANALYTICS_SESSION_WINDOW;
    public static final Flag<Long> REMOTE_CONFIG_PAGE_SIZE;
    public static final Flag<Long> REMOTE_CONFIG_MAX_PAGES;
    public static final Flag<Long> ANALYTICS_BATCH_SIZE;
    public static final Flag<Long> FALLBACK_VALIDATION_LIMIT;
    public static final Flag<Integer> KEEP_ALIVE_TIMEOUT_MS;
    public static final Flag<Long> REMOTE_CONFIG_SYNC_INTERVAL_MS;
    public static final Flag<Integer> REMOTE_CONFIG_DIFF_TIMEOUT_MS;
    /**
     * The generic type decides which literal the static block must pass: Integer fields take plain
     * int literals, Long fields take literals with an L suffix, and Boolean fields take
     * Boolean.TRUE or Boolean.FALSE.
     */
    public static final Flag<Integer> LATEST_REMOTE_CONFIG_URL;
    public static final Flag<Integer> SMALL_COUNT_LIMIT;
    public static final Flag<Integer> ANALYTICS_DEDUPLICATION_INTERVAL_MS;
    public static final Flag<Integer> FALLBACK_CONFIG_URL;
    public static final Flag<Long> SHORT_DELAY_MS;
    public static final Flag<Boolean> FEATURE_OFF_1;
    public static final Flag<String> STRING_SETTING;
    public static final Flag<Long> LATEST_REMOTE_CONFIG_URL_1;
    public static final Flag<Integer> REMOTE_CONFIG_TRANSFER_TIMEOUT_MS;
    /**
     * The only Double flag. Its default is written as -3.0 so that it autoboxes to Double and
     * matches Flag<Double>.
     */
    public static final Flag<Double> REMOTE_CONFIG_MAX_REDIRECTS;
    public static final Flag<Integer> REMOTE_CONFIG_MAX_RETRIES;
    public static final Flag<Integer> LATEST_REMOTE_CONFIG_URL_2;
    public static final Flag<Boolean> FEATURE_OFF_2;
    public static final Flag<Boolean> LATEST_REMOTE_CONFIG_URL_3;
    public static final Flag<Boolean> FEATURE_OFF_3;
    public static final Flag<Boolean> LATEST_REMOTE_CONFIG_URL_4;
    public static final Flag<Boolean> FEATURE_ON_1;
    public static final Flag<Boolean> LATEST_REMOTE_CONFIG_URL_5;
    public static final Flag<Boolean> FEATURE_ON_2;
    public static final Flag<Boolean> LATEST_REMOTE_CONFIG_URL_6;
    public static final Flag<Boolean> FEATURE_OFF_4;
    public static final Flag<Boolean> LATEST_REMOTE_CONFIG_URL_7;
    public static final Flag<Boolean> FEATURE_OFF_5;
    public static final Flag<Boolean> LATEST_REMOTE_CONFIG_URL_8;
    public static final Flag<Boolean> FEATURE_ON_3;
    public static final Flag<Boolean> LATEST_REMOTE_CONFIG_URL_9;
    public static final Flag<Boolean> FEATURE_OFF_6;
    public static final Flag<Boolean> LATEST_REMOTE_CONFIG_URL_10;
    public static final Flag<Boolean> FEATURE_OFF_7;
    public static final Flag<Boolean> REMOTE_CONFIG_CACHE_URI;
    public static final Flag<Boolean> ANALYTICS_WORKER_THREADS;
    public static final Flag<Boolean> FALLBACK_REMOTE_CONFIG_URL;
    public static final Flag<Boolean> FEATURE_OFF_8;
    public static final Flag<Boolean> ANALYTICS_HIT_POOL_SIZE;
    public static final Flag<Boolean> FALLBACK_CONFIG_URL_2;
    public static final Flag<Boolean> FEATURE_ON_4;
    public static final Flag<Boolean> LATEST_REMOTE_CONFIG_URL_11;
    public static final Flag<Boolean> FEATURE_OFF_9;
    public static final Flag<Boolean> DEFAULT_REMOTE_CONFIG_URL;
    public static final Flag<Boolean> FEATURE_OFF_10;
    public static final Flag<Boolean> LATEST_REMOTE_CONFIG_URL_LIST;
    public static final Flag<Boolean> FEATURE_ON_5;
    public static final Flag<Boolean> DEFAULT_REMOTE_CONFIG_URL_2;
    public static final Flag<Boolean> FEATURE_ON_6;
    public static final Flag<Boolean> FALLBACK_REMOTE_CONFIG_URL_2;
    public static final Flag<Boolean> FEATURE_ON_7;
    public static final Flag<Boolean> DEFAULT_REMOTE_CONFIG_URL_ALT;
    public static final Flag<Boolean> FALLBACK_REMOTE_CONFIG_URL_ALT;
    public static final Flag<Boolean> FEATURE_ON_8;
    public static final Flag<Boolean> LATEST_REMOTE_CONFIG_URL_LIST_2;
    /**
     * A Long flag placed among the Boolean ones. Its literal therefore needs the L suffix even
     * though its neighbours pass Boolean constants.
     */
    public static final Flag<Long> WEEKLY_INTERVAL_MS;
    public static final Flag<Boolean> DEFAULT_REMOTE_CONFIG_URL_3;
    public static final Flag<Boolean> FEATURE_ON_9;
    public static final Flag<Boolean> FALLBACK_REMOTE_CONFIG_URL_3;
    public static final Flag<Boolean> FEATURE_ON_10;
    /**
     * An Integer flag among the Boolean ones. Its default 203590 fits comfortably in an int.
     */
    public static final Flag<Integer> NUMERIC_THRESHOLD;
    public static final Flag<Boolean> ANALYTICS_STORAGE_PATH;
    public static final Flag<Boolean> FEATURE_ON_11;
    public static final Flag<Boolean> REMOTE_CONFIG_EMPTY_RESPONSE_THRESHOLD;
    public static final Flag<Boolean> FEATURE_OFF_11;
    public static final Flag<Boolean> DEFAULT_REMOTE_CONFIG_URL_4;

    static {
        // Holds 96 entries, indexed 0 to 95. Entry i is decoded into decoded[i] below, so
        // inserting or removing an entry shifts every later slot and changes which key each flag
        // below receives.
        String[] encoded = {"ScKit-85d41339872d47bcac09b8b30e62a6bb31b1c2e15ebe9b5578f7609a336c34d3",
                "ScKit-4be0f6d0d655caa0111e8ddf487ddd90ebd40ef4a7804d3a9c1a0de0b2efc5945513a0e7d075ea7633b2b6d53fe17ef6",
                "ScKit-1a7db8d288ca6e57eddc4af4fe9d90ff42f8e226b684745ae30289da1f44b264",
                "ScKit-1a7db8d288ca6e57eddc4af4fe9d90ff6143604e38f80391c983061ae86ab07e",
                "ScKit-6f23a29a82ecbacacfda935eda3e4ea4",
                "ScKit-1a7db8d288ca6e57eddc4af4fe9d90ff2fa55473e1c29fe40070cc1c53db24bb7cf41b734b71cc317c3a369c286f74df",
                "ScKit-abacf00b7dc4b842927bfcf01a372f4aa6690c19ebe18c54952868fa935349d2",
                "ScKit-1eadfa0470db6c05950968fb88269a32d0ebec1cb7c732f840f6d1a3a0cef6d2",
                "ScKit-1eadfa0470db6c05950968fb88269a325836523fb9dc4497cba6bf3aeca3fd7dd5b2a65a40515eb4ab9c403335ca1b69",
                "ScKit-1eadfa0470db6c05950968fb88269a32ecb1d8d87873970c6a5609ffb4e64d6f48ed999d051bbafdd642dc5e15b052a9",
                "ScKit-1eadfa0470db6c05950968fb88269a3249f73f9031405e4366c5db94ba09b8e20b8e302e11ff112ae92aed2c222870e0",
                "ScKit-1eadfa0470db6c05950968fb88269a3249f73f9031405e4366c5db94ba09b8e2ea8e15cd8d14c90043c8e1fdbb45a2f1",
                "ScKit-1eadfa0470db6c05950968fb88269a32ae783c6599d0a121bd0eead11feb6fcf55c720a129fdf1ae423f66547535b7b5",
                "ScKit-1eadfa0470db6c05950968fb88269a32f89ad7df8d0145c56e92782fff0b1e3c450c5fff758da8c7ac929b91cc35a7ee",
                "ScKit-1eadfa0470db6c05950968fb88269a32247a41051d4ccedcf5070731429ab518ad620f0fc136cde7a2b60ea153935236",
                "ScKit-1eadfa0470db6c05950968fb88269a323a76ccb95d7291e009d4522678ecb5b0797a8a119d56a14cf175767a8d0ce05a",
                "ScKit-a30347fd443084d59b4ad32db862fe108102faea87b44f0ce081f832d89763e71f5b1ac10065ad086a31220891960d94",
                "ScKit-1eadfa0470db6c05950968fb88269a320f0091dec082ef2f036deb460a71bf31",
                "ScKit-1d2219b78f6ab02c0e27287f78c90483fcb146ce7de53f6a10400dbffa44dbb0",
                "ScKit-1eadfa0470db6c05950968fb88269a32e1b1d476976fd200ccadc11bb30997f3eb23857af36a30c842cc3f8574b4044d",
                "ScKit-1eadfa0470db6c05950968fb88269a32de27636e87af16c8d1b8539dd11936a13abf011764b753c375b738c9a589f709",
                "ScKit-1eadfa0470db6c05950968fb88269a32ec5fa2bb4669da58534e56d5f5452375",
                "ScKit-1eadfa0470db6c05950968fb88269a32ed8012472fc820b61d21ccf02fde2d01df0af9dab4a4331659ba528181750a9b",
                "ScKit-1eadfa0470db6c05950968fb88269a328ec89fd15122f788b2ed597e3e11c14fe257490a390aa0b8ed02a5e6cd7bd84e",
                "ScKit-1eadfa0470db6c05950968fb88269a321a025016c61fa0c71a009cbae75cefff7cf41b734b71cc317c3a369c286f74df",
                "ScKit-97ec0aafe19bf30a349188c0bc213ba2fc1c501f46cc49cc5230b60b2340d4e364a10fc7f741cf4571c5a7d705eefc4c",
                "ScKit-1eadfa0470db6c05950968fb88269a321e5fc2fc393141a2a9c447726ec1a7a03f2e5240a0f25b3b10af3af4917495bd",
                "ScKit-1eadfa0470db6c05950968fb88269a327d80f82a23a76882e87d0b00f6432bb2114f87f1b90f9f8d9367357eedb04ae6b30d49a2b11749fd05d6e6271d56973e",
                "ScKit-1eadfa0470db6c05950968fb88269a32375778f1a5be58c02a27de81b96307422dada847e7a3d2c63f8101335aa4e0e8",
                "ScKit-1eadfa0470db6c05950968fb88269a32cc61ccafba925c7c6eea8bebee2ed72f",
                "ScKit-1eadfa0470db6c05950968fb88269a32fa19b902790e32cfa6ce5b8a9501bbfe",
                "ScKit-1eadfa0470db6c05950968fb88269a328092b1ff9a80eecc8117e38e74737fb8d5b2a65a40515eb4ab9c403335ca1b69",
                "ScKit-710e6339eb533007232f21e3e06a9602bbf0064ed1fcd9d6ddb44e2c552999f4f4bda517070695e2c76fe61ccb2896db",
                "ScKit-d32261588fb2b2b9242a425f5ae406fb1729789277fdceaf6275796e5fd7c1c0651c1f62576ef6c2cbfa16d64038d03b",
                "ScKit-1eadfa0470db6c05950968fb88269a325e86181c20065274eaeba0cf25640592f34d2034b888c822f8f16ecddae00cc4",
                "ScKit-1eadfa0470db6c05950968fb88269a328511985647749b34569c27b6d336929c6df7beeacb24040382dcae746bc12e39",
                "ScKit-1eadfa0470db6c05950968fb88269a32f89ad7df8d0145c56e92782fff0b1e3c4b3506baa385440c901863eb34f79e68",
                "ScKit-2fa19f8fcc8e65a6d71074d0fa364680f27a307b21a2d5a2d55094e3e4824d8e58cb0fa07c529d5f4ccdc6934ac60bb4514861be684054b6e926097b13dbbefc",
                "ScKit-9d5ad76af30c00334e3c6fbbf82c25934eeb784ed1e430c54242cc96d77b991d",
                "ScKit-9d5ad76af30c00334e3c6fbbf82c2593f3d20f94bbfaf4e92c30fa2613809776",
                "ScKit-989390a6406d6c9530003fd1c0666f98",
                "ScKit-9d5ad76af30c00334e3c6fbbf82c259309700f74a65beb08e909e0cd1a9443c3",
                "ScKit-9d5ad76af30c00334e3c6fbbf82c25931a59907a9017093ba0e9422ebb42b69f",
                "ScKit-9d5ad76af30c00334e3c6fbbf82c25930bc104b128af3c2de175e56c050a78b8",
                "ScKit-0e82ff8a45f7f5489bf5b775d302899d5046dd71cf7132cffaace993304e8c04",
                "ScKit-0fd0d23fd0bbe43411ee5b67ceaa9a22240f266c1c9c42b444f165de2cb648190cb37a8239ab197e78d265561ecc14d8",
                "ScKit-85788d564bfdbcfa5e02660ae6c8f29e9c25042d2b1f2ad521d5c9225190505e3dfdddb6bedbf339b49bb1478ccf93ac9c64094bd09744f59c4d1c4230c8536a",
                "ScKit-f6ac6cc159b865d334b8c9d71e6257f372113bde02c661fad2a146f7feedd2500c3b9e3acf2217347bacceb1438d6f659a097b041d7fcd2c4d978a3609f7e6d1",
                "ScKit-f6ac6cc159b865d334b8c9d71e6257f34b9a00e36ee5b032ed493b73f50823992e696e9b5dbeb2825bbbf0494824d8ba852fe8c126b46f2c02eaeba3ed35ce0c",
                "ScKit-448c901cf33409e268bb5848818555796bdfc579796e8af72b9adc613bc1f2616ca1faec20cc699b464abdb96b4eeec8",
                "ScKit-f6ac6cc159b865d334b8c9d71e6257f3a3f530be96b3e1f4c318fc2a56ba66da91bc55462261f9ae8069f67fa15c3673",
                "ScKit-ea2956fbc3ec277e7aa43d4dfac6e71206e976dc7074c8094b2d199fb504f7f2",
                "ScKit-01e1625c72c3aec47dfecd2c55c965066e776a235b16513e93ac45a58274c05f6bff9597e98aa1a68d2971742309d1ea",
                "ScKit-01e1625c72c3aec47dfecd2c55c96506c6b5ab132aa17c3d800a70f968c64497cc5ec777f8a5d07229331de7c20a6bb2f5b3adc1d15697bbcd805eaf19da3e86",
                "ScKit-d32261588fb2b2b9242a425f5ae406fbcd92aad9c8d11e67d42bdaad6232eb76207256b91c2d80acbf343bc3418ce73d6a4dc1b45d556fb0a2b3ee54b152a0c32f82c287d629e4cad4ef71cb227d9717",
                "ScKit-d32261588fb2b2b9242a425f5ae406fb180a887d145b613402a942bf6440e184da18ede821fc5ccadef12fc9d53529da0e65cb46f8b58ac3094b5328f3a2697a",
                "ScKit-d32261588fb2b2b9242a425f5ae406fbcd92aad9c8d11e67d42bdaad6232eb7691ba6176942e6ebeb5e51dea31d4fee5340f13e227ff1fdf55e31dde4104ce57514861be684054b6e926097b13dbbefc",
                "ScKit-01e1625c72c3aec47dfecd2c55c965064fd0ceac17449125adcba26f86260c2017f2beabcfe3f0b4abcc4b762c4b470ac42e39873482ecb062ccbd89473997ef",
                "ScKit-01e1625c72c3aec47dfecd2c55c9650620323796d221ed6ab303183808dbc64c5b24d2a5d10a920b4c091f927da87803b3f0b807cc31a18d26bd3302136507c9",
                "ScKit-01e1625c72c3aec47dfecd2c55c9650620323796d221ed6ab303183808dbc64c5b24d2a5d10a920b4c091f927da87803bce17e6b625f47f0646d49e9b7e6bd39",
                "ScKit-01e1625c72c3aec47dfecd2c55c9650620323796d221ed6ab303183808dbc64cf8341f2e80f39d00e529d3c0905b0fd82a6f2c45a3baa81fb447efc28ba39218",
                "ScKit-01e1625c72c3aec47dfecd2c55c965068836eebd1f725c855cb775769acf8986176d0393b674e7e984b5f0adf416aededf66f485f6f5c9724b6a4496eb1293f4",
                "ScKit-1eadfa0470db6c05950968fb88269a325cb38ab65240258c5419314b8f5caa9411fe011bf25a43600b8c599382302825",
                "ScKit-138897ce7320206ebdbaee42b1703917fb8ba70f50e7a7593fc6d6a948dab888",
                "ScKit-710e6339eb533007232f21e3e06a960265222b4f876da795197dc1dd5cc7562bb24af613a01274b7c1d6d80b8a4dd38310100d266bc9a6426d596cf8f5100f5f",
                "ScKit-62b39e9236f3972ce140d2cf2a16e06d6fabe359f9374c6d42c7d3fe826e9c004838c21566e2f6dec9b4aa481f291e7869886e3f0ef2266a80b03c0c9b83b7ea",
                "ScKit-710e6339eb533007232f21e3e06a960248e63521e9da56c00b587d5c19e460fd006e081116e55ed37a188e090bdf590e9e576d89ca477ac3f7750cca90e54bf3",
                "ScKit-f6ac6cc159b865d334b8c9d71e6257f376fed30be39ffa5d93b5bc68bf19e71a4db9233a1dbe59b0e55263a4a52a65019d1709630dcc1c1c8cc3b351b331bfbd",
                "ScKit-2fa19f8fcc8e65a6d71074d0fa36468073c7e9e70747a400317fb9221e14c7cfada93fbc982953734d6d2ba5d5267ef1",
                "ScKit-448c901cf33409e268bb5848818555799580c91e839a966f95a0afa6822b9240edebc519f013fa59f5316b938346f24faff2f18009d03916d6a11d88fa2ab4d8",
                "ScKit-448c901cf33409e268bb584881855579e87a08ffb9feaf55442d7e45cbabee0195b1260de09537df48a25560ea765d55330941eeee610caff8b18d5118c4a5b3",
                "ScKit-c1dd79fd77bdf9917c6186f56d1df289e2989b98e9ee6fc66929b68a9d62047c1ff1df823ccf2964e6886327d4360c1c9e576d89ca477ac3f7750cca90e54bf3",
                "ScKit-1eadfa0470db6c05950968fb88269a3295a29a88270356552637737ee3113d83b1e2299360f010438be4d3d7d7cfe7c0",
                "ScKit-01e1625c72c3aec47dfecd2c55c96506b6d18391662824a53d976c1b0995bbdf77a2d3b5018216179f10bce12f9985c39edb111eb387947bc84e3630ab9220af",
                "ScKit-01e1625c72c3aec47dfecd2c55c965066557e0af725afe79953aaf134119db4ad6d4dd1289452614241bddf61b24af960eb6d485be6ba379d7680045b4b311dc",
                "ScKit-01e1625c72c3aec47dfecd2c55c96506588371150f116134d25758361efe1d2381685afec8fb9772a0586e0b7adf754563a6783dd3bec9230eb5a91534033cbd",
                "ScKit-f6ac6cc159b865d334b8c9d71e6257f3ea5a702df15929f72c2c97e4b6e1ebce3d4b1cbe911066fca58854c50367dc7a7cf41b734b71cc317c3a369c286f74df",
                "ScKit-2fa19f8fcc8e65a6d71074d0fa364680b8e1fdafd8084fdae3623a30c9fd195da326530ffe311fafeb57ad1bbce0d222",
                "ScKit-448c901cf33409e268bb5848818555796b29b935161ca1525ca519f5a6c3f0b576397cab550e864dfc27fa468acf3bc2",
                "ScKit-3e2324ce7564caeb6e19402099ba4ca0c11c5f0a241a4caef84f418a1175428bace6672ac393ac6166dad032be3a03c7",
                "ScKit-448c901cf33409e268bb5848818555792448747563369480cc424f62fa7fb44d7cf41b734b71cc317c3a369c286f74df",
                "ScKit-2fa19f8fcc8e65a6d71074d0fa3646802ea67c9120905a2113f34d5fe33c55dd514861be684054b6e926097b13dbbefc",
                "ScKit-2fa19f8fcc8e65a6d71074d0fa3646802ea67c9120905a2113f34d5fe33c55ddbd3097b04d207fed41e6067eaa23f289",
                "ScKit-01e1625c72c3aec47dfecd2c55c965060296bdd47df887ba6c2132ac17bf89d2d5b2a65a40515eb4ab9c403335ca1b69",
                "ScKit-01e1625c72c3aec47dfecd2c55c965060296bdd47df887ba6c2132ac17bf89d29ce54cf8e8b80c9af801c398e7de2333",
                "ScKit-2fa19f8fcc8e65a6d71074d0fa36468041f87c5794e2cb09e26ca33e23ab688e7c17a7bb34be7f47ae9357dd6b1ee02339d1cd80b548cd76494b7a37827a7d5e",
                "ScKit-448c901cf33409e268bb5848818555791c1dc8b25607a63be21a732bd3e400b4e0d27c29e6f871864bfcb8de9a0a92fe",
                "ScKit-448c901cf33409e268bb58488185557909f10205018d36062982be3ea4267befc0015c2684a72a0d7458dc289a5e8e10",
                "ScKit-2fa19f8fcc8e65a6d71074d0fa364680a28b2ce836036c623c9b0a1cbc960a3d44433d72d6b363d4193e9e4a3d028629",
                "ScKit-2fa19f8fcc8e65a6d71074d0fa3646808d3cf94b94ac1011b8670651bb58f26fa328d806eebd5d54286a7a07ad885305e73115bb7bb043860479e17f94078c4d",
                "ScKit-448c901cf33409e268bb58488185557995c8a0acf936b37f0a695f2d817b94f37cf41b734b71cc317c3a369c286f74df",
                "ScKit-2fa19f8fcc8e65a6d71074d0fa364680342e77bc93211edff56953e46cfd051ff4d75cb4ec62945b5b72ef42f357ad9e",
                "ScKit-2fa19f8fcc8e65a6d71074d0fa3646803b407a8e74f6a356ac833a652fed8fd99584ab84d0803df6c845368bad1394d763b20491a416319698012fee038e70a2",
                "ScKit-2fa19f8fcc8e65a6d71074d0fa3646809e9a58f9e3bc04cb1eceb43d7fc17cac6f0b3670544f8e32c391bc2ede4b2ec6f356ca7d2930e8600ad960aa39817e2a",
                "ScKit-448c901cf33409e268bb584881855579f4cccc4b97d574b3ef303547e26d807ffb51a16e5a63d3cb7e4194075168c7b8",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524"};
        // Flag keys and string defaults are stored protected; decode them all once, the flags below read them by index.
        String[] decoded = new String[96];
        // Every index from 0 to 95 appears exactly once in the calls below, though not in
        // sequence. Each call reads encoded[i] and writes decoded[i], so the order of the calls
        // does not change which string ends up in which slot. If an index were left out, its slot
        // would stay null. The later toString on that slot would throw a NullPointerException,
        // class initialization would fail with ExceptionInInitializerError, and later uses of the
        // class would fail with NoClassDefFoundError.
        decoded[45] = StringDecoder.decode(encoded[45]);
        decoded[59] = StringDecoder.decode(encoded[59]);
        decoded[51] = StringDecoder.decode(encoded[51]);
        decoded[60] = StringDecoder.decode(encoded[60]);
        decoded[70] = StringDecoder.decode(encoded[70]);
        decoded[77] = StringDecoder.decode(encoded[77]);
        decoded[28] = StringDecoder.decode(encoded[28]);
        decoded[56] = StringDecoder.decode(encoded[56]);
        decoded[36] = StringDecoder.decode(encoded[36]);
        decoded[78] = StringDecoder.decode(encoded[78]);
        decoded[11] = StringDecoder.decode(encoded[11]);
        decoded[91] = StringDecoder.decode(encoded[91]);
        decoded[89] = StringDecoder.decode(encoded[89]);
        decoded[82] = StringDecoder.decode(encoded[82]);
        decoded[33] = StringDecoder.decode(encoded[33]);
        decoded[74] = StringDecoder.decode(encoded[74]);
        decoded[17] = StringDecoder.decode(encoded[17]);
        decoded[16] = StringDecoder.decode(encoded[16]);
        // Slot 94 becomes the key of the last flag defined, DEFAULT_REMOTE_CONFIG_URL_4.
        decoded[94] = StringDecoder.decode(encoded[94]);
        decoded[68] = StringDecoder.decode(encoded[68]);
        decoded[71] = StringDecoder.decode(encoded[71]);
        decoded[83] = StringDecoder.decode(encoded[83]);
        decoded[46] = StringDecoder.decode(encoded[46]);
        decoded[44] = StringDecoder.decode(encoded[44]);
        decoded[92] = StringDecoder.decode(encoded[92]);
        decoded[23] = StringDecoder.decode(encoded[23]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[39] = StringDecoder.decode(encoded[39]);
        decoded[72] = StringDecoder.decode(encoded[72]);
        decoded[32] = StringDecoder.decode(encoded[32]);
        decoded[90] = StringDecoder.decode(encoded[90]);
        decoded[20] = StringDecoder.decode(encoded[20]);
        decoded[27] = StringDecoder.decode(encoded[27]);
        decoded[26] = StringDecoder.decode(encoded[26]);
        decoded[47] = StringDecoder.decode(encoded[47]);
        decoded[73] = StringDecoder.decode(encoded[73]);
        decoded[29] = StringDecoder.decode(encoded[29]);
        decoded[9] = StringDecoder.decode(encoded[9]);
        decoded[43] = StringDecoder.decode(encoded[43]);
        decoded[61] = StringDecoder.decode(encoded[61]);
        decoded[69] = StringDecoder.decode(encoded[69]);
        decoded[62] = StringDecoder.decode(encoded[62]);
        decoded[63] = StringDecoder.decode(encoded[63]);
        decoded[55] = StringDecoder.decode(encoded[55]);
        decoded[21] = StringDecoder.decode(encoded[21]);
        decoded[85] = StringDecoder.decode(encoded[85]);
        decoded[37] = StringDecoder.decode(encoded[37]);
        // Slot 4 is read twice below, as both the default and the fallback of REMOTE_ENDPOINT_URL.
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[53] = StringDecoder.decode(encoded[53]);
        decoded[10] = StringDecoder.decode(encoded[10]);
        decoded[86] = StringDecoder.decode(encoded[86]);
        decoded[42] = StringDecoder.decode(encoded[42]);
        decoded[54] = StringDecoder.decode(encoded[54]);
        decoded[79] = StringDecoder.decode(encoded[79]);
        decoded[12] = StringDecoder.decode(encoded[12]);
        decoded[13] = StringDecoder.decode(encoded[13]);
        decoded[35] = StringDecoder.decode(encoded[35]);
        decoded[14] = StringDecoder.decode(encoded[14]);
        decoded[58] = StringDecoder.decode(encoded[58]);
        decoded[24] = StringDecoder.decode(encoded[24]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[48] = StringDecoder.decode(encoded[48]);
        decoded[88] = StringDecoder.decode(encoded[88]);
        decoded[84] = StringDecoder.decode(encoded[84]);
        // Slot 40 gives both the default and the fallback of STRING_SETTING. Slot 39 is that
        // flag's key.
        decoded[40] = StringDecoder.decode(encoded[40]);
        decoded[41] = StringDecoder.decode(encoded[41]);
        decoded[49] = StringDecoder.decode(encoded[49]);
        decoded[38] = StringDecoder.decode(encoded[38]);
        decoded[76] = StringDecoder.decode(encoded[76]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[93] = StringDecoder.decode(encoded[93]);
        decoded[81] = StringDecoder.decode(encoded[81]);
        decoded[22] = StringDecoder.decode(encoded[22]);
        decoded[31] = StringDecoder.decode(encoded[31]);
        decoded[34] = StringDecoder.decode(encoded[34]);
        decoded[30] = StringDecoder.decode(encoded[30]);
        // Slot 18 is both default and fallback for REMOTE_CONFIG_URL, whose key is slot 17.
        decoded[18] = StringDecoder.decode(encoded[18]);
        decoded[50] = StringDecoder.decode(encoded[50]);
        decoded[57] = StringDecoder.decode(encoded[57]);
        decoded[67] = StringDecoder.decode(encoded[67]);
        // Slot 95 is the only slot that no flag reads. loadSettings turns it into the content URI.
        decoded[95] = StringDecoder.decode(encoded[95]);
        decoded[15] = StringDecoder.decode(encoded[15]);
        decoded[80] = StringDecoder.decode(encoded[80]);
        // Slot 6 is read twice below, as both the default and the fallback of
        // FALLBACK_ENDPOINT_URL.
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[52] = StringDecoder.decode(encoded[52]);
        decoded[64] = StringDecoder.decode(encoded[64]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        // Slot 0 is the key of the first flag registered, POLLING_INTERVAL_MS.
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[19] = StringDecoder.decode(encoded[19]);
        decoded[66] = StringDecoder.decode(encoded[66]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[65] = StringDecoder.decode(encoded[65]);
        decoded[75] = StringDecoder.decode(encoded[75]);
        decoded[87] = StringDecoder.decode(encoded[87]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[25] = StringDecoder.decode(encoded[25]);
        // Published only after all 96 slots are written, so every Array.get below finds a filled
        // slot. Array.get on this String[] returns the same element as DECODED_STRINGS[i].
        DECODED_STRINGS = decoded;
        // Must be assigned before the first defineFlag call. defineFlag adds to this list, and a
        // null list would make that add throw during class initialization.
        FLAG_LIST = Collections.synchronizedList(new ArrayList<>());
        // Created here next to FLAG_LIST, before any flag is built.
        REGISTERED_FLAGS = Collections.synchronizedSet(new HashSet<>());
        // Each call below follows the pattern: key from a decoded slot, then a default value, then
        // a fallback value, then a value supplier. Here both values are 10000L, and the L suffix
        // makes V infer as Long to match Flag<Long>.
        POLLING_INTERVAL_MS = defineFlag(Array.get(DECODED_STRINGS, 0).toString(), 10000L, 10000L, ServiceFlagSupplier2.INSTANCE);
        // Default and fallback are both 86400000L, which is 24 × 3600000.
        DAILY_DELIVERY_TIME_MS = defineFlag(Array.get(DECODED_STRINGS, 1).toString(), 86400000L, 86400000L, PrimaryLongSupplier.INSTANCE);
        // This is the only flag whose default and fallback differ. The default is 86400000L and
        // the fallback is 3600000L, a ratio of 24 to 1. Which of the two Flag returns in a given
        // case depends on Flag, not on this call.
        HOURLY_DELIVERY_TIME_MS = defineFlag(Array.get(DECODED_STRINGS, 2).toString(), 86400000L, 3600000L, LongFlagSupplierB.INSTANCE);
        // For String flags, both values come from one slot, here slot 4, so default and fallback
        // are always equal. A null supplier is passed. What Flag does without a supplier is
        // decided inside Flag.
        REMOTE_ENDPOINT_URL = defineFlag(Array.get(DECODED_STRINGS, 3).toString(), Array.get(DECODED_STRINGS, 4).toString(), Array.get(DECODED_STRINGS, 4).toString(), null);
        // Same shape as the line above, with key slot 5, value slot 6, and no supplier.
        FALLBACK_ENDPOINT_URL = defineFlag(Array.get(DECODED_STRINGS, 5).toString(), Array.get(DECODED_STRINGS, 6).toString(), Array.get(DECODED_STRINGS, 6).toString(), null);
        // Integer flags start here. Plain int literals autobox to Integer, so V infers as Integer.
        BATCH_SIZE = defineFlag(Array.get(DECODED_STRINGS, 7).toString(), 100, 100, AppVersionSupplier.INSTANCE);
        // 65536 is 2^16. MAX_QUEUE_SIZE on the next line has the same value but a different key,
        // so the two can be overridden separately.
        MAX_CHUNK_SIZE = defineFlag(Array.get(DECODED_STRINGS, 8).toString(), 65536, 65536, ICacheSupplier.instance);
        MAX_QUEUE_SIZE = defineFlag(Array.get(DECODED_STRINGS, 9).toString(), 65536, 65536, Int64Provider.INSTANCE);
        RETRY_DELAY_MS = defineFlag(Array.get(DECODED_STRINGS, 10).toString(), 1000, 1000, IntFlagSupplier2.instance);
        // Default 100000, passed for both values.
        MAX_ANALYTICS_EVENTS_PER_DAY = defineFlag(Array.get(DECODED_STRINGS, 11).toString(), 100000, 100000, ValueSupplierOne.instance);
        NETWORK_TIMEOUT_MS = defineFlag(Array.get(DECODED_STRINGS, 12).toString(), 1000, 1000, QueueIntSupplier.instance);
        MAX_UPLOAD_LIMIT = defineFlag(Array.get(DECODED_STRINGS, 13).toString(), 50000, 50000, IntFlagSupplier3.INSTANCE);
        // Default 10000 for both values, the same number as POLLING_INTERVAL_MS but as an Integer
        // rather than a Long.
        MAX_HITS_PER_SESSION = defineFlag(Array.get(DECODED_STRINGS, 14).toString(), 10000, 10000, ProcessIntSupplier.instance);
        // Default 10 for both values.
        MAX_ANALYTICS_JOBS = defineFlag(Array.get(DECODED_STRINGS, 15).toString(), 10, 10, ConfigDefaultSupplier.INSTANCE);
        ANALYTICS_PRODUCER_JOB_MAX_BYTES = defineFlag(Array.get(DECODED_STRINGS, 16).toString(), 100000, 100000, ExperimentIntSupplier.INSTANCE);
        // A String flag with key slot 17 and value slot 18. Unlike the two String flags above, it
        // is given a supplier.
        REMOTE_CONFIG_URL = defineFlag(Array.get(DECODED_STRINGS, 17).toString(), Array.get(DECODED_STRINGS, 18).toString(), Array.get(DECODED_STRINGS, 18).toString(), LongFlagSupplierM.INSTANCE);
        // 43200000L is half of 86400000L.
        REMOTE_CONFIG_INTERVAL_MS = defineFlag(Array.get(DECODED_STRINGS, 19).toString(), 43200000L, 43200000L, LongFlagSupplierH.INSTANCE);
        // 3600000L, which is 24 times smaller than the daily value used for
        // DAILY_DELIVERY_TIME_MS.
        ANALYTICS_REMOTE_CONFIG_TIMEOUT_MS = defineFlag(Array.get(DECODED_STRINGS, 20).toString(), 3600000L, 3600000L, BaseLongSupplier.instance);
        ANALYTICS_DEBOUNCED_PERSIST_MS = defineFlag(Array.get(DECODED_STRINGS, 21).toString(), 3600000L, 3600000L, ConfigValueSupplier.INSTANCE);
        ANALYTICS_RETRY_DELAY_MS = defineFlag(Array.get(DECODED_STRINGS, 22).toString(), 10000L, 10000L, CountFlagSupplier.instance);
        ANALYTICS_ACTIVATION_PING_MS = defineFlag(Array.get(DECODED_STRINGS, 23).toString(), 1000L, 1000L, IntFlagCProvider.INSTANCE);
        // 500L here is a Long. ANALYTICS_DEDUPLICATION_INTERVAL_MS below uses the same number as
        // an Integer.
        ANALYTICS_DEBOUNCED_PERSIST = defineFlag(Array.get(DECODED_STRINGS, 24).toString(), 500L, 500L, IntFlagAProvider.INSTANCE);
        // 60000L is 60 × 1000. Three alias names further down read this one flag.
        ANALYTICS_SESSION_WINDOW = defineFlag(Array.get(DECODED_STRINGS, 25).toString(), 60000L, 60000L, IntConfigFlagSupplier.INSTANCE);
        REMOTE_CONFIG_PAGE_SIZE = defineFlag(Array.get(DECODED_STRINGS, 26).toString(), 86400000L, 86400000L, ValueFlagSupplier.instance);
        // 604800000L is 7 × 86400000L. WEEKLY_INTERVAL_MS uses the same value under its own key.
        REMOTE_CONFIG_MAX_PAGES = defineFlag(Array.get(DECODED_STRINGS, 27).toString(), 604800000L, 604800000L, LongFlagSupplier.instance);
        // Default 15000L for both values.
        ANALYTICS_BATCH_SIZE = defineFlag(Array.get(DECODED_STRINGS, 28).toString(), 15000L, 15000L, LongFlagSupplier3.INSTANCE);
        // 1800000L is half of 3600000L.
        FALLBACK_VALIDATION_LIMIT = defineFlag(Array.get(DECODED_STRINGS, 29).toString(), 1800000L, 1800000L, LongFlagSupplierA.INSTANCE);
        // Default 6 for both values.
        KEEP_ALIVE_TIMEOUT_MS = defineFlag(Array.get(DECODED_STRINGS, 30).toString(), 6, 6, DurationFlagSupplier.instance);
        // 2419200000L equals 28 × 86400000L, or 4 × 604800000L. It is larger than
        // Integer.MAX_VALUE (2147483647), so this flag has to stay a Long. Without the L suffix
        // the literal would not compile.
        REMOTE_CONFIG_SYNC_INTERVAL_MS = defineFlag(Array.get(DECODED_STRINGS, 31).toString(), 2419200000L, 2419200000L, LongFlagBProvider.INSTANCE);
        // Default 4 for both values.
        REMOTE_CONFIG_DIFF_TIMEOUT_MS = defineFlag(Array.get(DECODED_STRINGS, 32).toString(), 4, 4, DurationIntSupplier.instance);
        // Default 200 for both values.
        LATEST_REMOTE_CONFIG_URL = defineFlag(Array.get(DECODED_STRINGS, 33).toString(), 200, 200, IntFlagSupplier.instance);
        // This flag and the two after it have no supplier. Their defaults are 25, 500 and 25.
        SMALL_COUNT_LIMIT = defineFlag(Array.get(DECODED_STRINGS, 34).toString(), 25, 25, null);
        ANALYTICS_DEDUPLICATION_INTERVAL_MS = defineFlag(Array.get(DECODED_STRINGS, 35).toString(), 500, 500, null);
        FALLBACK_CONFIG_URL = defineFlag(Array.get(DECODED_STRINGS, 36).toString(), 25, 25, null);
        // Default 5000L for both values.
        SHORT_DELAY_MS = defineFlag(Array.get(DECODED_STRINGS, 37).toString(), 5000L, 5000L, ExperimentFlagsSupplier.INSTANCE);
        // Boolean flags start here, passed as Boolean.FALSE or Boolean.TRUE. Each boolean flag in
        // this block uses the same constant for its default and its fallback.
        FEATURE_OFF_1 = defineFlag(Array.get(DECODED_STRINGS, 38).toString(), Boolean.FALSE, Boolean.FALSE, FlagValueSupplier.INSTANCE);
        // The second String flag with a supplier. Its key is slot 39, and slot 40 gives both of
        // its values.
        STRING_SETTING = defineFlag(Array.get(DECODED_STRINGS, 39).toString(), Array.get(DECODED_STRINGS, 40).toString(), Array.get(DECODED_STRINGS, 40).toString(), ObjectFlagEProvider.INSTANCE);
        // Negative defaults start here: -1L as a Long, then -2 as an Integer, then -3.0 as a
        // Double. Each keeps the same value for default and fallback.
        LATEST_REMOTE_CONFIG_URL_1 = defineFlag(Array.get(DECODED_STRINGS, 41).toString(), -1L, -1L, ObjectFlagDProvider.INSTANCE);
        REMOTE_CONFIG_TRANSFER_TIMEOUT_MS = defineFlag(Array.get(DECODED_STRINGS, 42).toString(), -2, -2, MetricsLimitSupplier.INSTANCE);
        // -3.0 autoboxes to Double, which is the only way to satisfy Flag<Double> with a literal.
        REMOTE_CONFIG_MAX_REDIRECTS = defineFlag(Array.get(DECODED_STRINGS, 43).toString(), -3.0, -3.0, ConfigFlagSupplier3.instance);
        REMOTE_CONFIG_MAX_RETRIES = defineFlag(Array.get(DECODED_STRINGS, 44).toString(), 50, 50, IntFlagFProvider.INSTANCE);
        // Default 100 for both values.
        LATEST_REMOTE_CONFIG_URL_2 = defineFlag(Array.get(DECODED_STRINGS, 45).toString(), 100, 100, TimeSupplier.INSTANCE);
        FEATURE_OFF_2 = defineFlag(Array.get(DECODED_STRINGS, 46).toString(), Boolean.FALSE, Boolean.FALSE, AnalyticsConfigFlagSupplier.INSTANCE);
        LATEST_REMOTE_CONFIG_URL_3 = defineFlag(Array.get(DECODED_STRINGS, 47).toString(), Boolean.TRUE, Boolean.TRUE, PlatformFlagSupplier2.INSTANCE);
        FEATURE_OFF_3 = defineFlag(Array.get(DECODED_STRINGS, 48).toString(), Boolean.FALSE, Boolean.FALSE, ServiceFlagSupplier.instance);
        LATEST_REMOTE_CONFIG_URL_4 = defineFlag(Array.get(DECODED_STRINGS, 49).toString(), Boolean.TRUE, Boolean.TRUE, BundleSupplier.instance);
        FEATURE_ON_1 = defineFlag(Array.get(DECODED_STRINGS, 50).toString(), Boolean.TRUE, Boolean.TRUE, ConfigBundleSupplier.instance);
        // The only Boolean flag built with a null supplier. It is off by default.
        LATEST_REMOTE_CONFIG_URL_5 = defineFlag(Array.get(DECODED_STRINGS, 51).toString(), Boolean.FALSE, Boolean.FALSE, null);
        FEATURE_ON_2 = defineFlag(Array.get(DECODED_STRINGS, 52).toString(), Boolean.TRUE, Boolean.TRUE, ProviderLongSupplier.instance);
        LATEST_REMOTE_CONFIG_URL_6 = defineFlag(Array.get(DECODED_STRINGS, 53).toString(), Boolean.TRUE, Boolean.TRUE, ValueSupplierTwo.instance);
        FEATURE_OFF_4 = defineFlag(Array.get(DECODED_STRINGS, 54).toString(), Boolean.FALSE, Boolean.FALSE, ProviderFlagLongSupplier.instance);
        LATEST_REMOTE_CONFIG_URL_7 = defineFlag(Array.get(DECODED_STRINGS, 55).toString(), Boolean.FALSE, Boolean.FALSE, AltProviderLongSupplier.instance);
        FEATURE_OFF_5 = defineFlag(Array.get(DECODED_STRINGS, 56).toString(), Boolean.FALSE, Boolean.FALSE, SwitchFlagSupplier.INSTANCE);
        LATEST_REMOTE_CONFIG_URL_8 = defineFlag(Array.get(DECODED_STRINGS, 57).toString(), Boolean.TRUE, Boolean.TRUE, ConfigFlagSupplier2.INSTANCE);
        FEATURE_ON_3 = defineFlag(Array.get(DECODED_STRINGS, 58).toString(), Boolean.TRUE, Boolean.TRUE, FeatureOn3Supplier.INSTANCE);
        LATEST_REMOTE_CONFIG_URL_9 = defineFlag(Array.get(DECODED_STRINGS, 59).toString(), Boolean.FALSE, Boolean.FALSE, ExperimentGateSupplier.INSTANCE);
        FEATURE_OFF_6 = defineFlag(Array.get(DECODED_STRINGS, 60).toString(), Boolean.FALSE, Boolean.FALSE, DefaultSupplier.INSTANCE);
        LATEST_REMOTE_CONFIG_URL_10 = defineFlag(Array.get(DECODED_STRINGS, 61).toString(), Boolean.TRUE, Boolean.TRUE, ServiceProvider.INSTANCE);
        FEATURE_OFF_7 = defineFlag(Array.get(DECODED_STRINGS, 62).toString(), Boolean.FALSE, Boolean.FALSE, SettingsLongSupplier.instance);
        REMOTE_CONFIG_CACHE_URI = defineFlag(Array.get(DECODED_STRINGS, 63).toString(), Boolean.FALSE, Boolean.FALSE, ServiceValueSupplier.INSTANCE);
        ANALYTICS_WORKER_THREADS = defineFlag(Array.get(DECODED_STRINGS, 64).toString(), Boolean.FALSE, Boolean.FALSE, FlagSupplier2.INSTANCE);
        FALLBACK_REMOTE_CONFIG_URL = defineFlag(Array.get(DECODED_STRINGS, 65).toString(), Boolean.FALSE, Boolean.FALSE, ProviderSingletonSupplier.INSTANCE);
        FEATURE_OFF_8 = defineFlag(Array.get(DECODED_STRINGS, 66).toString(), Boolean.FALSE, Boolean.FALSE, JobConfigFlagSupplier.INSTANCE);
        ANALYTICS_HIT_POOL_SIZE = defineFlag(Array.get(DECODED_STRINGS, 67).toString(), Boolean.FALSE, Boolean.FALSE, KeyFlagSupplier.instance);
        FALLBACK_CONFIG_URL_2 = defineFlag(Array.get(DECODED_STRINGS, 68).toString(), Boolean.FALSE, Boolean.FALSE, FlagSupplier.instance);
        // This supplier and the next one come from a FACTORY field, not an INSTANCE or instance
        // field. All three spellings hold the supplier object passed to defineFlag.
        FEATURE_ON_4 = defineFlag(Array.get(DECODED_STRINGS, 69).toString(), Boolean.TRUE, Boolean.TRUE, ClientFlagProvider.FACTORY);
        LATEST_REMOTE_CONFIG_URL_11 = defineFlag(Array.get(DECODED_STRINGS, 70).toString(), Boolean.TRUE, Boolean.TRUE, LoggingFlagProvider.FACTORY);
        FEATURE_OFF_9 = defineFlag(Array.get(DECODED_STRINGS, 71).toString(), Boolean.FALSE, Boolean.FALSE, ConfigFlagSupplier.INSTANCE);
        DEFAULT_REMOTE_CONFIG_URL = defineFlag(Array.get(DECODED_STRINGS, 72).toString(), Boolean.FALSE, Boolean.FALSE, LongFlagProvider.INSTANCE);
        FEATURE_OFF_10 = defineFlag(Array.get(DECODED_STRINGS, 73).toString(), Boolean.FALSE, Boolean.FALSE, SecondaryFlagSupplier.INSTANCE);
        LATEST_REMOTE_CONFIG_URL_LIST = defineFlag(Array.get(DECODED_STRINGS, 74).toString(), Boolean.TRUE, Boolean.TRUE, LongFlagSupplier2.INSTANCE);
        FEATURE_ON_5 = defineFlag(Array.get(DECODED_STRINGS, 75).toString(), Boolean.TRUE, Boolean.TRUE, LongFlagSupplierB2.INSTANCE);
        DEFAULT_REMOTE_CONFIG_URL_2 = defineFlag(Array.get(DECODED_STRINGS, 76).toString(), Boolean.FALSE, Boolean.FALSE, ValueSupplierThree.instance);
        FEATURE_ON_6 = defineFlag(Array.get(DECODED_STRINGS, 77).toString(), Boolean.TRUE, Boolean.TRUE, LongFlagSupplierGb.INSTANCE);
        FALLBACK_REMOTE_CONFIG_URL_2 = defineFlag(Array.get(DECODED_STRINGS, 78).toString(), Boolean.TRUE, Boolean.TRUE, LongFlagSupplierC.INSTANCE);
        FEATURE_ON_7 = defineFlag(Array.get(DECODED_STRINGS, 79).toString(), Boolean.TRUE, Boolean.TRUE, NetworkFlagSupplier.instance);
        DEFAULT_REMOTE_CONFIG_URL_ALT = defineFlag(Array.get(DECODED_STRINGS, 80).toString(), Boolean.TRUE, Boolean.TRUE, PlatformFlagSupplier.INSTANCE);
        FALLBACK_REMOTE_CONFIG_URL_ALT = defineFlag(Array.get(DECODED_STRINGS, 81).toString(), Boolean.TRUE, Boolean.TRUE, SdkFlagSupplier.INSTANCE);
        FEATURE_ON_8 = defineFlag(Array.get(DECODED_STRINGS, 82).toString(), Boolean.TRUE, Boolean.TRUE, CounterSupplier.INSTANCE);
        LATEST_REMOTE_CONFIG_URL_LIST_2 = defineFlag(Array.get(DECODED_STRINGS, 83).toString(), Boolean.TRUE, Boolean.TRUE, IdentitySupplier.INSTANCE);
        // A Long flag among the Boolean ones, with 604800000L for both values.
        WEEKLY_INTERVAL_MS = defineFlag(Array.get(DECODED_STRINGS, 84).toString(), 604800000L, 604800000L, ConfigProvider.INSTANCE);
        DEFAULT_REMOTE_CONFIG_URL_3 = defineFlag(Array.get(DECODED_STRINGS, 85).toString(), Boolean.TRUE, Boolean.TRUE, SecondaryLongSupplier.instance);
        FEATURE_ON_9 = defineFlag(Array.get(DECODED_STRINGS, 86).toString(), Boolean.TRUE, Boolean.TRUE, FeatureFlagValueSupplier.INSTANCE);
        FALLBACK_REMOTE_CONFIG_URL_3 = defineFlag(Array.get(DECODED_STRINGS, 87).toString(), Boolean.TRUE, Boolean.TRUE, AppFlagProvider.INSTANCE);
        FEATURE_ON_10 = defineFlag(Array.get(DECODED_STRINGS, 88).toString(), Boolean.TRUE, Boolean.TRUE, FeatureFlagSupplier.INSTANCE);
        // Default 203590 for both values.
        NUMERIC_THRESHOLD = defineFlag(Array.get(DECODED_STRINGS, 89).toString(), 203590, 203590, RevisionFlagSupplier.instance);
        ANALYTICS_STORAGE_PATH = defineFlag(Array.get(DECODED_STRINGS, 90).toString(), Boolean.TRUE, Boolean.TRUE, ServiceFlagFactory.INSTANCE);
        FEATURE_ON_11 = defineFlag(Array.get(DECODED_STRINGS, 91).toString(), Boolean.TRUE, Boolean.TRUE, ServiceFlagProvider.FACTORY);
        REMOTE_CONFIG_EMPTY_RESPONSE_THRESHOLD = defineFlag(Array.get(DECODED_STRINGS, 92).toString(), Boolean.TRUE, Boolean.TRUE, TertiaryLongSupplier.INSTANCE);
        FEATURE_OFF_11 = defineFlag(Array.get(DECODED_STRINGS, 93).toString(), Boolean.FALSE, Boolean.FALSE, ClientFlagSupplier.INSTANCE);
        // The last flag, keyed by slot 94. It brings the total to 91 defineFlag calls, with slot
        // 95 left for loadSettings.
        DEFAULT_REMOTE_CONFIG_URL_4 = defineFlag(Array.get(DECODED_STRINGS, 94).toString(), Boolean.TRUE, Boolean.TRUE, UidFlagSupplier.INSTANCE);
    }

    /**
     * Returns the current key-to-value map for the flags. It gets this from a ProviderFlagCache
     * tied to the context's ContentResolver and to the URI built from slot 95.
     */
    public static Map<String, String> loadSettings(Context context) {
        // The context must be non-null, because getContentResolver is called on it directly.
        // UriCache.getUri turns the decoded slot-95 string into the URI that the cache instance is
        // looked up by.
        ProviderFlagCache cache = ProviderFlagCache.getInstance(context.getContentResolver(),
                UriCache.getUri(Array.get(DECODED_STRINGS, 95).toString()));
        // If the cache is null, the method returns Collections.emptyMap(). That map is immutable,
        // so a caller that tries to put into the result gets an UnsupportedOperationException. A
        // caller should read from the map, not write to it.
        return cache == null ? Collections.emptyMap() : cache.getFlags();
    }

    // Creates a flag and adds it to FLAG_LIST.
    public static <V> Flag<V> defineFlag(String key, V defaultValue, V fallbackValue, ValueSupplier<V> supplier) {
        // The fifth constructor argument is always null for flags made here.
        Flag<V> flag = new Flag<>(key, defaultValue, fallbackValue, supplier, null);
        // Appends through the synchronized wrapper. Nothing checks for an earlier flag with the
        // same key, so defining the same key twice leaves two entries. A later call after class
        // initialization also appends to this same list.
        FLAG_LIST.add(flag);
        return flag;
    }

    /**
     * Returns FLAG_LIST itself rather than a copy, typed as a raw List. Callers therefore see
     * every flag added later and can modify the shared list. Anyone iterating it must synchronize
     * on the returned list.
     */
    public static List getFlags() {
        return FLAG_LIST;
    }

    // The names the engine's files read these flags by. The first commit does not say which
    // registry flag each name is: they are paired by type and by what the default means (the
    // async test getters read the four test values in slots 35 to 39 in their order; switches
    // whose names say they skip or widen something take a flag that is off by default).
    public static final Flag<Long> pollIntervalMs = POLLING_INTERVAL_MS;
    /**
     * The same Flag object as pollIntervalMs. Both names read one key with a default of 10000L.
     */
    public static final Flag<Long> serviceFlag = POLLING_INTERVAL_MS;
    /**
     * This alias and STANDARD_INTERVAL both point at DAILY_DELIVERY_TIME_MS. They share its
     * 86400000L default and any override of its key.
     */
    public static final Flag<Long> PRUNE_INTERVAL = DAILY_DELIVERY_TIME_MS;
    public static final Flag<Long> STANDARD_INTERVAL = DAILY_DELIVERY_TIME_MS;
    /**
     * Both aliases here read the one flag whose default (86400000L) and fallback (3600000L)
     * differ.
     */
    public static final Flag<Long> hourlyIntervalMs = HOURLY_DELIVERY_TIME_MS;
    public static final Flag<Long> REALTIME_INTERVAL = HOURLY_DELIVERY_TIME_MS;
    /**
     * Reads ANALYTICS_REMOTE_CONFIG_TIMEOUT_MS, default 3600000L.
     */
    public static final Flag<Long> UPLOAD_INTERVAL = ANALYTICS_REMOTE_CONFIG_TIMEOUT_MS;
    public static final Flag<Long> CUSTOM_REALTIME_INTERVAL = ANALYTICS_RETRY_DELAY_MS;
    /**
     * Reads the 500L Long flag, not the 500 Integer flag that flushSize reads.
     */
    public static final Flag<Long> MIN_SCHEDULE_DELAY = ANALYTICS_DEBOUNCED_PERSIST;
    /**
     * RETRY_BACKOFF, minuteIntervalMs and connectTimeoutMs are all one flag with default 60000L.
     * Changing that flag's default changes what all three names return.
     */
    public static final Flag<Long> RETRY_BACKOFF = ANALYTICS_SESSION_WINDOW;
    public static final Flag<Long> minuteIntervalMs = ANALYTICS_SESSION_WINDOW;
    public static final Flag<Long> connectTimeoutMs = ANALYTICS_SESSION_WINDOW;
    /**
     * weekLongMs and weekIntervalMs both start at 604800000L, but they are separate flags with
     * separate keys. An override of one leaves the other at its default.
     */
    public static final Flag<Long> weekLongMs = REMOTE_CONFIG_MAX_PAGES;
    public static final Flag<Long> MIN_UPLOAD_GAP = ANALYTICS_BATCH_SIZE;
    public static final Flag<Long> sessionTimeoutMs = FALLBACK_VALIDATION_LIMIT;
    /**
     * Reads the 2419200000L flag, which must stay a Long.
     */
    public static final Flag<Long> monthIntervalMs = REMOTE_CONFIG_SYNC_INTERVAL_MS;
    /**
     * Reads the flag whose default and fallback are -1L.
     */
    public static final Flag<Long> sentinelId = LATEST_REMOTE_CONFIG_URL_1;
    public static final Flag<Long> weekIntervalMs = WEEKLY_INTERVAL_MS;
    /**
     * Integer aliases start here. Each one reads an Integer flag, so the generic types line up
     * without casts.
     */
    public static final Flag<Integer> maxBatchSize = BATCH_SIZE;
    public static final Flag<Integer> maxBatchBytes = MAX_CHUNK_SIZE;
    /**
     * The value matches maxBatchBytes (65536), but queueLimit is a separate flag with its own key.
     */
    public static final Flag<Integer> queueLimit = MAX_QUEUE_SIZE;
    /**
     * retryDelayMs and pageSize are the same flag, default 1000. Tuning one also changes the
     * other.
     */
    public static final Flag<Integer> retryDelayMs = RETRY_DELAY_MS;
    public static final Flag<Integer> pageSize = RETRY_DELAY_MS;
    public static final Flag<Integer> eventLimit = MAX_ANALYTICS_EVENTS_PER_DAY;
    public static final Flag<Integer> maxLogBytes = MAX_UPLOAD_LIMIT;
    public static final Flag<Integer> maxRecordBytes = MAX_HITS_PER_SESSION;
    public static final Flag<Integer> maxBatchRounds = MAX_ANALYTICS_JOBS;
    /**
     * Reads ANALYTICS_PRODUCER_JOB_MAX_BYTES, default 100000.
     */
    public static final Flag<Integer> uploadTimeoutMs = ANALYTICS_PRODUCER_JOB_MAX_BYTES;
    /**
     * Reads the flag with default 6.
     */
    public static final Flag<Integer> MAX_RETRY_STEPS = KEEP_ALIVE_TIMEOUT_MS;
    /**
     * Reads the flag with default 4.
     */
    public static final Flag<Integer> sampleSizePercent = REMOTE_CONFIG_DIFF_TIMEOUT_MS;
    public static final Flag<Integer> recordLimit = LATEST_REMOTE_CONFIG_URL;
    /**
     * threadCount and pageLimit both start at 25, but they come from different flags. threadCount
     * reads SMALL_COUNT_LIMIT, which has no supplier.
     */
    public static final Flag<Integer> threadCount = SMALL_COUNT_LIMIT;
    public static final Flag<Integer> flushSize = ANALYTICS_DEDUPLICATION_INTERVAL_MS;
    /**
     * pageLimit and previewLimit are one flag, default 25, built without a supplier.
     */
    public static final Flag<Integer> pageLimit = FALLBACK_CONFIG_URL;
    public static final Flag<Integer> previewLimit = FALLBACK_CONFIG_URL;
    /**
     * Reads the Integer flag whose default is -2.
     */
    public static final Flag<Integer> fallbackCode = REMOTE_CONFIG_TRANSFER_TIMEOUT_MS;
    /**
     * Reads the flag with default 50. maxConcurrentJobs on the next line reads the flag with
     * default 100.
     */
    public static final Flag<Integer> flaggedLimit = REMOTE_CONFIG_MAX_RETRIES;
    public static final Flag<Integer> maxConcurrentJobs = LATEST_REMOTE_CONFIG_URL_2;
    /**
     * Reads NUMERIC_THRESHOLD, default 203590.
     */
    public static final Flag<Integer> sampleCount = NUMERIC_THRESHOLD;
    /**
     * String aliases start here. uploadUrl and configScheme read the two String flags that have no
     * supplier. configAuthority and labelText read the two String flags that have one.
     */
    public static final Flag<String> uploadUrl = REMOTE_ENDPOINT_URL;
    public static final Flag<String> configScheme = FALLBACK_ENDPOINT_URL;
    public static final Flag<String> configAuthority = REMOTE_CONFIG_URL;
    public static final Flag<String> labelText = STRING_SETTING;
    /**
     * The only Double alias, default -3.0.
     */
    public static final Flag<Double> scoreThreshold = REMOTE_CONFIG_MAX_REDIRECTS;
    /**
     * Boolean aliases start here. Each one reads one of the Boolean flags defined above, and the
     * flag's default decides the alias's starting value.
     */
    public static final Flag<Boolean> debugEnabled = FEATURE_OFF_1;
    /**
     * skipMeasurementTime and MEASUREMENT_TIME_REMOVED share FEATURE_OFF_2, which is off by
     * default.
     */
    public static final Flag<Boolean> skipMeasurementTime = FEATURE_OFF_2;
    public static final Flag<Boolean> MEASUREMENT_TIME_REMOVED = FEATURE_OFF_2;
    public static final Flag<Boolean> skipReflectiveLookup = FEATURE_OFF_3;
    /**
     * Reads the only Boolean flag built with a null supplier. It is off by default.
     */
    public static final Flag<Boolean> skipLimitInDump = LATEST_REMOTE_CONFIG_URL_5;
    public static final Flag<Boolean> endTimeDisabled = FEATURE_OFF_4;
    /**
     * Reads LATEST_REMOTE_CONFIG_URL_7, which is off by default.
     */
    public static final Flag<Boolean> reuseFileLock = LATEST_REMOTE_CONFIG_URL_7;
    public static final Flag<Boolean> preferMaxTime = FEATURE_OFF_5;
    /**
     * Reads LATEST_REMOTE_CONFIG_URL_9, which is off by default.
     */
    public static final Flag<Boolean> keepOriginalItemName = LATEST_REMOTE_CONFIG_URL_9;
    public static final Flag<Boolean> alternateAppId = FEATURE_OFF_6;
    public static final Flag<Boolean> longParamValues = FEATURE_OFF_7;
    public static final Flag<Boolean> extendedValueLength = REMOTE_CONFIG_CACHE_URI;
    public static final Flag<Boolean> sortedParams = ANALYTICS_WORKER_THREADS;
    public static final Flag<Boolean> delegateErrorEvents = FALLBACK_REMOTE_CONFIG_URL;
    /**
     * Reads FEATURE_OFF_8, which is off by default.
     */
    public static final Flag<Boolean> regionFallbackEnabled = FEATURE_OFF_8;
    public static final Flag<Boolean> emptyOnErrorFlag = ANALYTICS_HIT_POOL_SIZE;
    public static final Flag<Boolean> cancelResetFlag = FALLBACK_CONFIG_URL_2;
    public static final Flag<Boolean> appIdSessionLookup = FEATURE_OFF_9;
    public static final Flag<Boolean> updateCounterCheck = DEFAULT_REMOTE_CONFIG_URL;
    public static final Flag<Boolean> versionLimitFlag = FEATURE_OFF_10;
    public static final Flag<Boolean> sampleLimitFlag = DEFAULT_REMOTE_CONFIG_URL_2;
    /**
     * Reads FEATURE_OFF_11, which is off by default. adsPersonalizationSignals on the next line
     * reads FEATURE_ON_11, which is on by default and is also read by filterDedupFlag.
     */
    public static final Flag<Boolean> bundleHashEnabled = FEATURE_OFF_11;
    public static final Flag<Boolean> adPersonalizationSignals = FEATURE_ON_11;
    /**
     * consentStateEnabled, consentEnabled and CONSENT_SETTINGS_FLAG are one flag that is on by
     * default. Disabling it affects every reader of all three names together.
     */
    public static final Flag<Boolean> consentStateEnabled = LATEST_REMOTE_CONFIG_URL_3;
    public static final Flag<Boolean> consentEnabled = LATEST_REMOTE_CONFIG_URL_3;
    public static final Flag<Boolean> CONSENT_SETTINGS_FLAG = LATEST_REMOTE_CONFIG_URL_3;
    /**
     * consentGateEnabled and consentCheck share LATEST_REMOTE_CONFIG_URL_4, which is on by
     * default.
     */
    public static final Flag<Boolean> consentGateEnabled = LATEST_REMOTE_CONFIG_URL_4;
    public static final Flag<Boolean> consentCheck = LATEST_REMOTE_CONFIG_URL_4;
    public static final Flag<Boolean> consentPersistence = FEATURE_ON_1;
    public static final Flag<Boolean> consentPriorityDispatch = FEATURE_ON_2;
    public static final Flag<Boolean> consentSettingsReporting = LATEST_REMOTE_CONFIG_URL_6;
    /**
     * Three alias names here read LATEST_REMOTE_CONFIG_URL_8, which is on by default.
     */
    public static final Flag<Boolean> osVersionEnabled = LATEST_REMOTE_CONFIG_URL_8;
    public static final Flag<Boolean> OS_VERSION_ENABLED = LATEST_REMOTE_CONFIG_URL_8;
    public static final Flag<Boolean> STORE_OS_VERSION = LATEST_REMOTE_CONFIG_URL_8;
    public static final Flag<Boolean> defaultEventParams = FEATURE_ON_3;
    public static final Flag<Boolean> defaultEventParamsFlag = FEATURE_ON_3;
    /**
     * filterTimestampFlag and filterTimestampsFlag are the same flag, despite the one-letter
     * difference in their names.
     */
    public static final Flag<Boolean> filterTimestampFlag = LATEST_REMOTE_CONFIG_URL_10;
    public static final Flag<Boolean> filterTimestampsFlag = LATEST_REMOTE_CONFIG_URL_10;
    public static final Flag<Boolean> sessionTimestampsFlag = FEATURE_ON_4;
    public static final Flag<Boolean> referrerEventEnabled = LATEST_REMOTE_CONFIG_URL_11;
    public static final Flag<Boolean> referrerParamsEnabled = LATEST_REMOTE_CONFIG_URL_LIST;
    /**
     * referrerPropertyEnabled and referrerNeedsMeasurement share FEATURE_ON_5, which is on by
     * default.
     */
    public static final Flag<Boolean> referrerPropertyEnabled = FEATURE_ON_5;
    public static final Flag<Boolean> referrerNeedsMeasurement = FEATURE_ON_5;
    public static final Flag<Boolean> deepLinkListenerEnabled = FEATURE_ON_6;
    /**
     * trackingEnabled and activeTimeFlag share FALLBACK_REMOTE_CONFIG_URL_2, which is on by
     * default.
     */
    public static final Flag<Boolean> trackingEnabled = FALLBACK_REMOTE_CONFIG_URL_2;
    public static final Flag<Boolean> activeTimeFlag = FALLBACK_REMOTE_CONFIG_URL_2;
    public static final Flag<Boolean> cacheEnabled = FEATURE_ON_7;
    /**
     * Three names read DEFAULT_REMOTE_CONFIG_URL_ALT, and the next three read
     * FALLBACK_REMOTE_CONFIG_URL_ALT. Both flags are on by default.
     */
    public static final Flag<Boolean> sessionTimerReset = DEFAULT_REMOTE_CONFIG_URL_ALT;
    public static final Flag<Boolean> sessionMarkerFlag = DEFAULT_REMOTE_CONFIG_URL_ALT;
    public static final Flag<Boolean> storedExtraEventFlag = DEFAULT_REMOTE_CONFIG_URL_ALT;
    public static final Flag<Boolean> startupServiceBind = FALLBACK_REMOTE_CONFIG_URL_ALT;
    public static final Flag<Boolean> deferredStartupTask = FALLBACK_REMOTE_CONFIG_URL_ALT;
    public static final Flag<Boolean> deferredRetryTask = FALLBACK_REMOTE_CONFIG_URL_ALT;
    /**
     * screenEventRouting and screenOriginProperty share FEATURE_ON_8. The next two names share
     * LATEST_REMOTE_CONFIG_URL_LIST_2.
     */
    public static final Flag<Boolean> screenEventRouting = FEATURE_ON_8;
    public static final Flag<Boolean> screenOriginProperty = FEATURE_ON_8;
    public static final Flag<Boolean> extendedEventNameCheck = LATEST_REMOTE_CONFIG_URL_LIST_2;
    public static final Flag<Boolean> nameRemapEnabled = LATEST_REMOTE_CONFIG_URL_LIST_2;
    /**
     * Three names read DEFAULT_REMOTE_CONFIG_URL_3, which is on by default.
     */
    public static final Flag<Boolean> eventParamPersistence = DEFAULT_REMOTE_CONFIG_URL_3;
    public static final Flag<Boolean> eventRecordFlag = DEFAULT_REMOTE_CONFIG_URL_3;
    public static final Flag<Boolean> createEventFlag = DEFAULT_REMOTE_CONFIG_URL_3;
    /**
     * Three names read FEATURE_ON_9, three more read FALLBACK_REMOTE_CONFIG_URL_3, and three more
     * read FEATURE_ON_10. All three flags are on by default.
     */
    public static final Flag<Boolean> INSTANCE_ID_FLAG = FEATURE_ON_9;
    public static final Flag<Boolean> adsIdentifierCollection = FEATURE_ON_9;
    public static final Flag<Boolean> resourcePackageLookup = FEATURE_ON_9;
    public static final Flag<Boolean> PARAM_LIMIT_FLAG = FALLBACK_REMOTE_CONFIG_URL_3;
    public static final Flag<Boolean> paramTrimmingEnabled = FALLBACK_REMOTE_CONFIG_URL_3;
    public static final Flag<Boolean> configurableLimitFlag = FALLBACK_REMOTE_CONFIG_URL_3;
    public static final Flag<Boolean> EVENT_TO_PROPERTY_FLAG = FEATURE_ON_10;
    public static final Flag<Boolean> alwaysUpdateAppRecord = FEATURE_ON_10;
    public static final Flag<Boolean> extendedMergeEnabled = FEATURE_ON_10;
    /**
     * Four names read ANALYTICS_STORAGE_PATH, a Boolean flag that is on by default.
     */
    public static final Flag<Boolean> uploadOnStartEnabled = ANALYTICS_STORAGE_PATH;
    public static final Flag<Boolean> batchUploadEnabled = ANALYTICS_STORAGE_PATH;
    public static final Flag<Boolean> appStartFlag = ANALYTICS_STORAGE_PATH;
    public static final Flag<Boolean> secondaryMetadataFlag = ANALYTICS_STORAGE_PATH;
    /**
     * Shares FEATURE_ON_11 with adPersonalizationSignals.
     */
    public static final Flag<Boolean> filterDedupFlag = FEATURE_ON_11;
    /**
     * The eight toggle names from here to the end all read REMOTE_CONFIG_EMPTY_RESPONSE_THRESHOLD,
     * which is on by default. Overriding that one key flips every one of them at once.
     */
    public static final Flag<Boolean> toggleV0 = REMOTE_CONFIG_EMPTY_RESPONSE_THRESHOLD;
    public static final Flag<Boolean> toggleU0 = REMOTE_CONFIG_EMPTY_RESPONSE_THRESHOLD;
    public static final Flag<Boolean> toggleM0 = REMOTE_CONFIG_EMPTY_RESPONSE_THRESHOLD;
    public static final Flag<Boolean> toggleR0 = REMOTE_CONFIG_EMPTY_RESPONSE_THRESHOLD;
    public static final Flag<Boolean> toggleS0 = REMOTE_CONFIG_EMPTY_RESPONSE_THRESHOLD;
    public static final Flag<Boolean> toggleJ0 = REMOTE_CONFIG_EMPTY_RESPONSE_THRESHOLD;
    public static final Flag<Boolean> toggleII = REMOTE_CONFIG_EMPTY_RESPONSE_THRESHOLD;
    public static final Flag<Boolean> toggleGG = REMOTE_CONFIG_EMPTY_RESPONSE_THRESHOLD;
}
