/*
 * Helpers for analytics protocol messages: checking event names and numeric strings, rendering
 * nested messages as indented multi-line debug text, packing and editing bit sets held as lists of
 * 64-bit words, parsing and unmarshalling bytes, converting Java values and Bundles to and from
 * parameter builders, and hashing or gzipping bytes. The text dumps share one scheme:
 * toDebugString, eventToString and filterToString open a block, then hand nested parts to
 * appendBatch, appendAudienceFilter, appendParams and appendFilterResult, which all write through
 * appendField and appendIndent. Every label and separator comes from the static strings table,
 * which the static initializer fills when the class loads. Instance methods reach the logger,
 * clock, config, name formatter and task executor through the inherited appComponent; the static
 * methods need no instance.
 */
package app.analytics.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ads.internal.AnalyticsConfig;
import ads.internal.CacheConfig;
import ads.internal.ClientAppInfo;
import ads.internal.ConfigBuilder3;
import ads.internal.ConfigProto;
import ads.internal.Entry;
import ads.internal.EventParam;
import ads.internal.EventRecord;
import ads.internal.ExperimentBatch;
import ads.internal.FlagValue;
import ads.internal.FlagsMessage;
import ads.internal.ItemListBuilder2;
import ads.internal.ItemListMessage;
import ads.internal.NumericRecordBuilder;
import ads.internal.AbstractBuilder;
import ads.internal.ExtensionRegistry;
import ads.internal.InvalidProtocolException;
import ads.internal.TimedValueMessage;
import ads.internal.ValueBuilder2;
import ads.internal.VersionedValues;
import ads.internal.StringListMessage;
import app.service.connection.Preconditions;
import android.os.BadParcelableException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import app.strings.StringDecoder;

/**
 * Only the instance methods depend on the OneShotTask base, through its appComponent. Static
 * helpers such as appendField, hasBit or bundlesToParams can be called without building an
 * instance.
 */
public final class ProtoUtils extends OneShotTask {
    /**
     * Encoded source of the label table. Entry k is decoded into strings[k] by the static
     * initializer, so the two arrays must stay aligned by index and have the same length.
     */
    private static String encodedStrings[] = new String[]{"ScKit-f4628466fb35d138aea0bc896a4bb8a5d069141bc5c6dffef9842483545cbabb9d92e46cdc80638766226ff940b080f1",
            "ScKit-d7a7e8633b2530f8dc463b9efe535368",
            "ScKit-45ba217f2bd32c1334950d175ada4346",
            "ScKit-486d45fd26270154c01643c7b41dd7fe",
            "ScKit-1113786dd3ebb2746c9717f0c147936e",
            "ScKit-6522fde45676edf7aa9f18f137a9883d",
            "ScKit-7cf0ed0635c7c2c147cf67a4ef0ea01f",
            "ScKit-b14da03c54e169b8267e06ef154b0f16",
            "ScKit-d68b473bdc7c42d09470a4fe849db278",
            "ScKit-923909f6642e0ec180e70fe9019087b9",
            "ScKit-d480a5048b0b15f641d252ed2937d25f7820b468026fdd6daa9532d3875ecaca",
            "ScKit-7b93aa73336cc23da886625164365c19",
            "ScKit-648160660e7a0ff57ff2f70dfad73762bc413ce0b3bb32188d6c0b943ced4536",
            "ScKit-d275964cce14508c4ab56938416c3142",
            "ScKit-4c503d16c80a3ecf783c44f93eef9a44",
            "ScKit-4af6afc70ddca76afc1200bd7e3ceb17",
            "ScKit-6aaa6f53b015828f093601ed297c3ac7",
            "ScKit-579bd68696c5f2852faf670422ed012b",
            "ScKit-c78111a0865c4ae5aed6f2034f9b68d97cf41b734b71cc317c3a369c286f74df",
            "ScKit-6b0427ab6b6db6b696a6ddc0d571b0dc5dd28728636077ef68e553f51643eb5b",
            "ScKit-a8a1e2ce45b99cff4ee6ccb12f21bc145dd28728636077ef68e553f51643eb5b",
            "ScKit-d64f593cbff0b04d749995caa11df37a12ba1f3992eec2b9e9b12847e2f2e18ca8b49c68a03c4c89a587b8b6adcca823",
            "ScKit-d12fcaa85a6df2f717d9fc9e6def88449ad30cf014b6bb670ca60b06c336471b4a592099b54c200a628d8771ab58a4e0",
            "ScKit-0261e00e9eb3db48741b6198679aa900900f1016544ebdc60cd2da8465868000348f94bd0128291dea50446229ced655",
            "ScKit-3cf991f66c05d42eff18215d40728371fbd329ea015b43e945332bf5de5007f6",
            "ScKit-8bc983dbe77708f2cc0cc4f4099ee142f5365e4ec21a3e3f16f0f2c5d808b11a",
            "ScKit-491ffae9eac4258f1914477bdf15ed65",
            "ScKit-5f958d8cdb78474451eda6e028919dcf",
            "ScKit-7da71ef45c5376cc0f508f4bcf467940",
            "ScKit-25bff1296ed9f4ebc8005cca68ad3065",
            "ScKit-719bd331ad9c1f9ef91f0f201e94822b",
            "ScKit-37a5ed36a54da2e7319e900ba0eae2f5",
            "ScKit-b591e970e611113e8e7090ddbff93314",
            "ScKit-a243690b4759ac93375fa51866a06960",
            "ScKit-827bc36109f081b72d46533ab7e59c9b",
            "ScKit-42ddd0f240a4d12b0daf710c237751eb",
            "ScKit-2ad1129cfd3ed37e30e857a4e14affe7",
            "ScKit-60b6d84fb7c8d590e11ae143375546bb",
            "ScKit-965248bba3a150054ef37dfe3047642d464f3c94b9b73b55d6631c59e481ad30",
            "ScKit-d7f4a3c605d31a8af4ac27ba3592f5b9",
            "ScKit-66447157944fa8717dc732d735a96246",
            "ScKit-671520a4b8dc5e55fd335c65b08c775275c8d7b9e824a1348fb9486e3ab3c14048e2527668f8bffa9d52d22b9ccb7800",
            "ScKit-671520a4b8dc5e55fd335c65b08c77524909839ce68fb94e5091d9a43f448bfaec7f280129c525cabd546d73204f8a37",
            "ScKit-2b60d844137361788b008aa53f414c21",
            "ScKit-cb72526b0507b9afda2f00ccd7887083",
            "ScKit-3429f11eba283aded5fbf390106d15677cf41b734b71cc317c3a369c286f74df",
            "ScKit-8ce66f495a55d5d4ff0f845eba08b85b",
            "ScKit-2ab60ec1d6396634e9d428d4d1cc2bc9",
            "ScKit-634e90bc3ab70cb6e3fc87912d64e7c571b503d9190a8dde51aecd2f1e32c63b",
            "ScKit-b8cbe8fd193592083b9f5765a67c07227cf41b734b71cc317c3a369c286f74df",
            "ScKit-3d170aff2270356a250f527d4b2d2ab9",
            "ScKit-9ca7d90dcc1c73572e4ef17a90bc7421",
            "ScKit-f10ad4d16b94964e16aac01cf7a6675d",
            "ScKit-672540a1aae481646434ff9cbfc9f405",
            "ScKit-0417a3e8c1c76978b19038d12372591f",
            "ScKit-161e7915fee49b3a21b2f576f32dbd6210100d266bc9a6426d596cf8f5100f5f",
            "ScKit-4838c21566e2f6dec9b4aa481f291e7869886e3f0ef2266a80b03c0c9b83b7ea",
            "ScKit-ebbb087949b7fa1c71d029b9a3662b74",
            "ScKit-9a898ee65d2e2c246352ef87621735b2",
            "ScKit-0070e22b4e74a0eb9d67205193164e368d5bc561ea1fbab4e81a41d28210418e",
            "ScKit-83cdb64ab2f22ca3c57dca327ecc4d18b0bfda1151fe4520df95a2946a7a5170",
            "ScKit-07c893664d7e8c00d72b30fb6598883acf3d17779f8c41f42f22a4f57fb33db2",
            "ScKit-6ac7f49f2e8a9dc9fbf97de5bdae353383cdb64ab2f22ca3c57dca327ecc4d18b0bfda1151fe4520df95a2946a7a5170",
            "ScKit-6ac7f49f2e8a9dc9fbf97de5bdae353307c893664d7e8c00d72b30fb6598883acf3d17779f8c41f42f22a4f57fb33db2",
            "ScKit-1a056273d7fe3a5e5ad31812801b1138",
            "ScKit-3c5c9a9a32ffe94655cbc6c51406e90769886e3f0ef2266a80b03c0c9b83b7ea",
            "ScKit-5ab846fcb5d79a0dcbeb807fab53fbf7",
            "ScKit-0ffaac530199788a55f989812dd022c321274a18a2915958deb1e2a917c94b92",
            "ScKit-27bae79757f3c976b90b33b67756df6a",
            "ScKit-42fca599ee2013a028b9abf8948341f7",
            "ScKit-1d9dab04078cec70e85256f32eb74e7e775d0d11cf179880b3b5b7a687f669aa",
            "ScKit-943e6fff4f4000364f20f2f257b2382900f0e2dd216bf1af894e5e7b36bf8f2e",
            "ScKit-2fb94cfa9c6c4d4747ca693b4ec04681205147d3e24fa074c6a0ec3c715874c0",
            "ScKit-b786acbdf630369788a89b5d99e0091b",
            "ScKit-07f925356847211b29bac7b3476f385f",
            "ScKit-069a711edf45280f3154741a71061399",
            "ScKit-4df055e444db776f24b1d4b0d05db1b1",
            "ScKit-929fb65da7f2eef290bc2a3601983732",
            "ScKit-54e8581bc0662c25a20f88a52ccc1ebb7cf41b734b71cc317c3a369c286f74df",
            "ScKit-f3bd778255fba6910958b03b122a48e4cf3d17779f8c41f42f22a4f57fb33db2",
            "ScKit-229ec6108f5ccff6d452684f529d4d8b27ef9668aa6c4353fd845d6ba605bcb5",
            "ScKit-83a3d2e5454d9ecb84caa5ea24f0deaa",
            "ScKit-b3e6630878e33c6aef807fec8f2c7e79",
            "ScKit-c9c426da0716e0825e6143964308e48f",
            "ScKit-5c0f9b01eae9c07089b19085f7ef5993",
            "ScKit-d3779874ec35e1734c4c770f52101af7",
            "ScKit-30dbbc2f6897d8778b21a90f38f9855f7cf41b734b71cc317c3a369c286f74df",
            "ScKit-666b559c57101855e661e4d5113a4ea3106777c552f8d38f920b4caa9effad70",
            "ScKit-5a90e2dbfdb385507f2c9e2b6c329350",
            "ScKit-c6fb695450f457d237233d2a4945d4f4",
            "ScKit-c6cdcce8a1d23e9010539b7fd4b90db37cf41b734b71cc317c3a369c286f74df",
            "ScKit-db00305d1e643bfaa5b7cc366f86ec4a",
            "ScKit-026ed3db0cb3fdac1cd6adf9a77b949d",
            "ScKit-668d42b008100583bd6facc39d5d1a7d",
            "ScKit-a9b98b98468188d0054267d07bd7419f824ccc6a4413bb04a46a107e5f320062",
            "ScKit-6da4597e8b5da47e768d4c65491ff3e4",
            "ScKit-f61cc0d4b9d6dfbb10e347d26f18802b",
            "ScKit-2b02eab3b0a2749787ccdb8601630f566522fde45676edf7aa9f18f137a9883d",
            "ScKit-8da16dcc73a59286c411eda2a60fc223"};
    /**
     * Decoded labels, separators and log messages, read by fixed index throughout the class.
     * Inserting or reordering an entry in encodedStrings shifts every label after it, so indexes
     * here and in the initializer must change together.
     */
    private static String[] strings = new String[99];

    /**
     * The ServiceRunner goes straight to OneShotTask; no state of its own is set up here.
     */
    public ProtoUtils(ServiceRunner appMetrics) {
        super(appMetrics);
    }

    @Override
    public final boolean performInitialize() {
        return false;
    }

    /**
     * The null check comes first so matches is never called on null. String.matches must match the
     * whole name against the pattern in strings[0], and a name longer than 310 characters is
     * rejected even when it matches.
     */
    public static boolean isValidName(String eventName) {
        return eventName != null && eventName.matches(strings[0]) && eventName.length() <= 310;
    }

    /**
     * Writes one block per non-null parameter at indent i + 1, with each field line one level
     * deeper again because appendField adds one. A null list writes nothing, and null entries are
     * skipped.
     */
    public final void appendParams(StringBuilder sb, int i, List<EventParam> list) {
        if (list != null) {
            int i2 = i + 1;
            for (EventParam eventParam : list) {
                if (eventParam != null) {
                    appendIndent(sb, i2);
                    sb.append(strings[26]);
                    // Absent fields become null here, and appendField writes no line for null, so
                    // only the values the parameter actually holds show up in the block.
                    String name = eventParam.hasName() ? appComponent.getNameFormatter().formatParamName(eventParam.getName()) : null;
                    appendField(sb, i2, strings[27], name);
                    String stringValue = eventParam.hasStringValue() ? eventParam.getStringValue() : null;
                    appendField(sb, i2, strings[28], stringValue);
                    Object obj = eventParam.hasLongValue() ? Long.valueOf(eventParam.getLongValue()) : null;
                    appendField(sb, i2, strings[29], obj);
                    Object doubleValue = eventParam.hasDoubleValue() ? Double.valueOf(eventParam.getDoubleValue()) : null;
                    appendField(sb, i2, strings[30], doubleValue);
                    // Nested parameters recurse with depth i2, so each level of nesting moves the
                    // block one indent further right. Example: a parameter holding parameters
                    // prints its children at i + 2 and their fields at i + 3.
                    if (eventParam.getParamCount() > 0) {
                        appendParams(sb, i2, eventParam.getParamList());
                    }
                    // The closing marker goes at the same indent as the header, so opener and
                    // closer line up.
                    appendIndent(sb, i2);
                    sb.append(strings[9]);
                }
            }
        }
    }

    /**
     * Writes a FlagsMessage block whose header is at indent i. Each optional field is printed only
     * when its has-flag is set, the config goes one level deeper, and the metadata is handed to
     * appendAudienceFilter at i + 1. A null message writes nothing.
     */
    public final void appendBatch(StringBuilder sb, int i, FlagsMessage flagsMessage) {
        if (flagsMessage != null) {
            appendIndent(sb, i);
            sb.append(strings[31]);
            if (flagsMessage.hasEnabledFlag()) {
                Object valueOf = Boolean.valueOf(flagsMessage.enabled());
                appendField(sb, i, strings[32], valueOf);
            }
            if (flagsMessage.hasName()) {
                String valueOf2 = appComponent.getNameFormatter().formatParamName(flagsMessage.getName());
                appendField(sb, i, strings[33], valueOf2);
            }
            if (flagsMessage.hasConfig()) {
                // The config block sits one level below the message header, and its own fields sit
                // one more level down through appendField.
                int i2 = i + 1;
                StringListMessage wordsField = flagsMessage.getConfig();
                // getConfig may still return null even when hasConfig is true, in which case no
                // block is written.
                if (wordsField != null) {
                    appendIndent(sb, i2);
                    sb.append(strings[34]);
                    sb.append(strings[5]);
                    if (wordsField.hasField1()) {
                        Object name = wordsField.getStatus().name();
                        appendField(sb, i2, strings[35], name);
                    }
                    if (wordsField.hasField2()) {
                        Object name = wordsField.getName();
                        appendField(sb, i2, strings[36], name);
                    }
                    if (wordsField.hasField4()) {
                        Object valueOf3 = Boolean.valueOf(wordsField.enabled());
                        appendField(sb, i2, strings[37], valueOf3);
                    }
                    // The item list is written only when it has items: a heading at i2 + 1, then
                    // each item on its own indented line followed by strings[39]. The list closer
                    // is appended without indentation.
                    if (wordsField.getItemCount() > 0) {
                        appendIndent(sb, i2 + 1);
                        sb.append(strings[38]);
                        for (String str : wordsField.getItemList()) {
                            appendIndent(sb, i2 + 2);
                            sb.append(str);
                            sb.append(strings[39]);
                        }
                        sb.append(strings[9]);
                    }
                    appendIndent(sb, i2);
                    sb.append(strings[9]);
                }
            }
            // Metadata uses a label taken from strings[40] and is indented one level below the
            // message header.
            if (flagsMessage.hasMetadata()) {
                appendAudienceFilter(sb, i + 1, strings[40], flagsMessage.getMetadata());
            }
            appendIndent(sb, i);
            sb.append(strings[9]);
        }
    }

    /**
     * Writes the label given by the caller, then the remaining ClientAppInfo fields, each only
     * when present, and a closer at indent i. The enum-valued level is printed by its name(). A
     * null info writes nothing.
     */
    public static final void appendAudienceFilter(StringBuilder sb, int i, String str, ClientAppInfo clientAppInfo) {
        if (clientAppInfo != null) {
            appendIndent(sb, i);
            sb.append(str);
            sb.append(strings[5]);
            if (clientAppInfo.hasLevel()) {
                Object name = clientAppInfo.getLevel().name();
                appendField(sb, i, strings[16], name);
            }
            if (clientAppInfo.hasFlag()) {
                Object flag = clientAppInfo.getFlag();
                appendField(sb, i, strings[17], flag);
            }
            if (clientAppInfo.hasAppId()) {
                Object appId = clientAppInfo.getAppId();
                appendField(sb, i, strings[18], appId);
            }
            if (clientAppInfo.hasAppVersion()) {
                Object appVersion = clientAppInfo.getAppVersion();
                appendField(sb, i, strings[19], appVersion);
            }
            if (clientAppInfo.hasPlatform()) {
                Object platform = clientAppInfo.getPlatform();
                appendField(sb, i, strings[20], platform);
            }
            appendIndent(sb, i);
            sb.append(strings[9]);
        }
    }

    // Bit i is stored in word i / 64 at position i % 64.
    public static boolean hasBit(List<Long> list, int i) {
        // Indexes at or past size * 64 cover no stored word and give false. Example: with two
        // words, i = 70 reads word 1 with mask 1L << 6, while i = 128 returns false without
        // reading.
        if (i < list.size() * 64) {
            return (((Long) list.get(i / 64)).longValue() & (1L << (i % 64))) != 0;
        } else {
            return false;
        }
    }

    /**
     * Packs a BitSet into 64-bit words in the layout hasBit reads, bit i going to word i / 64 at
     * position i % 64. BitSet.length() is one past the highest set bit, so the word count is a
     * rounded-up division and trailing zero words are never produced; an empty set gives an empty
     * list. Example: bits {0, 65} give length 66, so two words, 1 and 2.
     */
    public static List<Long> toLongList(BitSet bits) {
        int length = (bits.length() + 63) / 64;
        List<Long> arrayList = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            long j = 0;
            for (int i2 = 0; i2 < 64; i2++) {
                int i3 = (i * 64) + i2;
                // Stops inside the last word once past the highest set bit, since every later bit
                // is clear.
                if (i3 >= bits.length()) {
                    break;
                }
                if (bits.get(i3)) {
                    j |= 1L << i2;
                }
            }
            arrayList.add(Long.valueOf(j));
        }
        return arrayList;
    }

    // Uses the extension registry for parsing when one is available.
    public static <Builder extends AbstractBuilder<?, Builder>> Builder mergeFromBytes(Builder builder, byte[] bytes) throws InvalidProtocolException {
        // Hands the whole array, from offset 0 for bytes.length bytes, to the builder together
        // with the registry from getEmptyRegistryLite, and returns what the builder returns. A
        // null array throws NullPointerException on bytes.length, and InvalidProtocolException
        // from the builder passes through to the caller.
        return builder.mergeBytesWithRegistry(bytes, 0, bytes.length, ExtensionRegistry.getEmptyRegistryLite());
    }

    // The names some callers use for mergeFromBytes.
    public static <Builder extends AbstractBuilder<?, Builder>> Builder parseMessage(Builder builder, byte[] bytes) throws InvalidProtocolException {
        return mergeFromBytes(builder, bytes);
    }

    /**
     * Identical to parseMessage, so any change to mergeFromBytes affects all three methods.
     */
    public static <Builder extends AbstractBuilder<?, Builder>> Builder parseInto(Builder builder, byte[] bytes) throws InvalidProtocolException {
        return mergeFromBytes(builder, bytes);
    }

    /**
     * Rebuilds a Parcelable from raw Parcel bytes with the given creator. A null array returns
     * null without touching a Parcel. A BadParcelableException is logged and turned into null,
     * while other runtime exceptions still reach the caller after the finally block has run.
     */
    public final <T extends Parcelable> T unmarshall(byte[] bArr, Parcelable.Creator<T> creator) {
        if (bArr == null) {
            return null;
        }
        Parcel obtain = Parcel.obtain();
        try {
            obtain.unmarshall(bArr, 0, bArr.length);
            // unmarshall leaves the read position at the end of the data, so it is reset to 0;
            // without this the creator would read from the end and not see the content.
            obtain.setDataPosition(0);
            return creator.createFromParcel(obtain);
        } catch (BadParcelableException e) {
            appComponent.getLogger().getErrorLogger().logMessage(strings[21]);
            return null;
        } finally {
            // Returns the Parcel to the pool on every path, including both return statements, so
            // the Parcel must not be kept or used after this method.
            obtain.recycle();
        }
    }

    /**
     * Works on a copy of currentState, so the caller's list is not modified. Negative indexes and
     * indexes whose word is past the end are logged and skipped. Each valid bit is cleared with an
     * AND against the inverted mask. Example: state [5, 8] and bitsToClear {67} give word 1 and
     * mask 1L << 3, so word 1 becomes 0 and the result is [5].
     */
    public final List<Long> clearBits(List<Long> currentState, List<Integer> bitsToClear) {
        List arrayList = new ArrayList(currentState);
        for (Integer num : bitsToClear) {
            if (num.intValue() < 0) {
                appComponent.getLogger().getWarnLogger().logWithArg(strings[22], num);
            } else {
                int intValue = num.intValue() / 64;
                if (intValue >= arrayList.size()) {
                    appComponent.getLogger().getWarnLogger().logWithTwoArgs(strings[23], num, Integer.valueOf(arrayList.size()));
                } else {
                    arrayList.set(intValue, Long.valueOf(((Long) arrayList.get(intValue)).longValue() & (~(1L << (num.intValue() % 64)))));
                }
            }
        }
        // Drop trailing words that are all zero.
        int size = arrayList.size();
        // Walks back from the last word while it is zero; size ends one past the last non-zero
        // word. If every word is zero the result is an empty list.
        for (int size2 = arrayList.size() - 1; size2 >= 0 && ((Long) arrayList.get(size2)).longValue() == 0; size2--) {
            size = size2;
        }
        // subList returns a view backed by the local copy, not a separate list.
        return arrayList.subList(0, size);
    }

    public final boolean isExpired(long timestamp, long duration) {
        // A zero timestamp or a non-positive duration counts as expired right away. Math.abs makes
        // a timestamp that lies in the future expire the same way as one in the past. Example: now
        // 10000 and timestamp 4000 give a gap of 6000, so it is expired for duration 5000 but not
        // for 6000, because equality does not count.
        return timestamp == 0 || duration <= 0 || Math.abs(appComponent.getClock().currentTimeMillis() - timestamp) > duration;
    }

    public static final void appendIndent(StringBuilder sb, int i) {
        // Appends the indent unit from strings[1] once per level, so zero or a negative level adds
        // nothing.
        for (int i2 = 0; i2 < i; i2++) {
            sb.append(strings[1]);
        }
    }

    /**
     * Renders each non-null item as a block at indent 1, with its scalar fields at indent 2 and
     * its cache configs, flag values and event records as sub-blocks at indent 2. A null config
     * returns an empty string rather than the null marker used by eventToString and
     * filterToString.
     */
    public final String toDebugString(ItemListMessage config) {
        if (config == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(strings[43]);
        for (ConfigProto config2 : config.getItemList()) {
            if (config2 != null) {
                appendIndent(stringBuilder, 1);
                stringBuilder.append(strings[44]);
                // valueOf is reused for every optional field: the has-check turns an absent field
                // into null, which appendField then leaves out. String fields are passed directly,
                // so only a null string is omitted and an empty one is still printed with its
                // label.
                Object valueOf = config2.hasRetryCount() ? Integer.valueOf(config2.getRetryCount()) : null;
                appendField(stringBuilder, 1, strings[45], valueOf);
                appendField(stringBuilder, 1, strings[46], config2.getPackageName());
                valueOf = config2.hasExpiry() ? Long.valueOf(config2.getExpiry()) : null;
                appendField(stringBuilder, 1, strings[47], valueOf);
                valueOf = config2.hasTimeoutDefault() ? Long.valueOf(config2.getTimeoutDefault()) : null;
                appendField(stringBuilder, 1, strings[48], valueOf);
                valueOf = config2.hasSeed() ? Long.valueOf(config2.getSeed()) : null;
                appendField(stringBuilder, 1, strings[49], valueOf);
                valueOf = config2.hasTtl() ? Long.valueOf(config2.getTtl()) : null;
                appendField(stringBuilder, 1, strings[50], valueOf);
                appendField(stringBuilder, 1, strings[51], config2.getUrl());
                appendField(stringBuilder, 1, strings[52], config2.getAppVersion());
                appendField(stringBuilder, 1, strings[53], config2.getKey());
                appendField(stringBuilder, 1, strings[54], config2.getToken());
                valueOf = config2.hasLevel() ? Integer.valueOf(config2.getLevel()) : null;
                appendField(stringBuilder, 1, strings[55], valueOf);
                appendField(stringBuilder, 1, strings[56], config2.getHost());
                valueOf = config2.hasVersion() ? Long.valueOf(config2.getVersion()) : null;
                appendField(stringBuilder, 1, strings[57], valueOf);
                appendField(stringBuilder, 1, strings[58], config2.getSubtitle());
                valueOf = config2.hasSequence() ? Long.valueOf(config2.getSequence()) : null;
                appendField(stringBuilder, 1, strings[59], valueOf);
                valueOf = config2.hasSource() ? Long.valueOf(config2.getSource()) : null;
                appendField(stringBuilder, 1, strings[60], valueOf);
                valueOf = config2.hasWindow() ? Long.valueOf(config2.getWindow()) : null;
                appendField(stringBuilder, 1, strings[61], valueOf);
                valueOf = config2.hasRate() ? Long.valueOf(config2.getRate()) : null;
                appendField(stringBuilder, 1, strings[62], valueOf);
                valueOf = config2.hasOffset() ? Long.valueOf(config2.getOffset()) : null;
                appendField(stringBuilder, 1, strings[63], valueOf);
                appendField(stringBuilder, 1, strings[64], config2.getTitle());
                appendField(stringBuilder, 1, strings[65], config2.getDescription());
                appendField(stringBuilder, 1, strings[66], config2.getFooter());
                valueOf = config2.hasEnabled() ? Boolean.valueOf(config2.enabled()) : null;
                appendField(stringBuilder, 1, strings[67], valueOf);
                appendField(stringBuilder, 1, strings[68], config2.getStatus());
                appendField(stringBuilder, 1, strings[69], config2.getMode());
                appendField(stringBuilder, 1, strings[70], config2.getType());
                valueOf = config2.hasPriority() ? Integer.valueOf(config2.getPriority()) : null;
                appendField(stringBuilder, 1, strings[71], valueOf);
                valueOf = config2.hasCount() ? Integer.valueOf(config2.getCount()) : null;
                appendField(stringBuilder, 1, strings[72], valueOf);
                valueOf = config2.hasActive() ? Boolean.valueOf(config2.isActive()) : null;
                appendField(stringBuilder, 1, strings[73], valueOf);
                appendField(stringBuilder, 1, strings[74], config2.getLabel());
                // The limit is printed only when the skipLimitInDump feature is not enabled, the
                // field is present and the value is non-zero, so a limit of 0 never shows even
                // when it is set.
                if (!appComponent.getConfig().isFeatureEnabled(null, FlagRegistry.skipLimitInDump) && config2.hasLimit() && config2.getLimit() != 0L) {
                    valueOf = Long.valueOf(config2.getLimit());
                    appendField(stringBuilder, 1, strings[75], valueOf);
                }
                valueOf = config2.hasDepth() ? Integer.valueOf(config2.getDepth()) : null;
                appendField(stringBuilder, 1, strings[76], valueOf);
                if (config2.hasMessage()) {
                    appendField(stringBuilder, 1, strings[77], config2.getMessage());
                }
                List<CacheConfig> cacheConfigs = config2.getCacheConfigs();
                // The same label from strings[27] is reused for the cache config names and the
                // event record names below, and appendParams uses it for parameter names as well.
                Object obj = strings[27];
                if (cacheConfigs != null) {
                    for (CacheConfig cacheConfig : cacheConfigs) {
                        if (cacheConfig != null) {
                            appendIndent(stringBuilder, 2);
                            stringBuilder.append(strings[78]);
                            valueOf = cacheConfig.hasLastUpdated() ? Long.valueOf(cacheConfig.getLastUpdated()) : null;
                            appendField(stringBuilder, 2, strings[79], valueOf);
                            // Cache names pass through formatUserPropertyName, while event names
                            // further down use formatEventName, so each kind of name is shown in
                            // its own format.
                            appendField(stringBuilder, 2, (String) obj, appComponent.getNameFormatter().formatUserPropertyName(cacheConfig.getName()));
                            appendField(stringBuilder, 2, strings[28], cacheConfig.getPath());
                            valueOf = cacheConfig.hasLimit() ? Long.valueOf(cacheConfig.getLimit()) : null;
                            appendField(stringBuilder, 2, strings[29], valueOf);
                            Object valueOf2 = cacheConfig.hasWeight() ? Double.valueOf(cacheConfig.getWeight()) : null;
                            appendField(stringBuilder, 2, strings[30], valueOf2);
                            appendIndent(stringBuilder, 2);
                            stringBuilder.append(strings[9]);
                        }
                    }
                }
                List<FlagValue> flagValues = config2.getFlagValues();
                String key = config2.getKey();
                if (flagValues != null) {
                    for (FlagValue flagValue : flagValues) {
                        if (flagValue != null) {
                            appendIndent(stringBuilder, 2);
                            stringBuilder.append(strings[80]);
                            if (flagValue.hasIntValue()) {
                                Object valueOf2 = Integer.valueOf(flagValue.getIntValue());
                                appendField(stringBuilder, 2, strings[81], valueOf2);
                            }
                            if (flagValue.hasBoolValue()) {
                                Object valueOf2 = Boolean.valueOf(flagValue.getBoolValue());
                                appendField(stringBuilder, 2, strings[82], valueOf2);
                            }
                            ExperimentBatch batch = flagValue.getBatch();
                            // The main batch is always passed on and is skipped there only if it
                            // is null; the extra batch is printed only when hasExtraBatch is set.
                            appendFilterResult(stringBuilder, 2, strings[83], batch, key);
                            if (flagValue.hasExtraBatch()) {
                                ExperimentBatch extraBatch = flagValue.getExtraBatch();
                                appendFilterResult(stringBuilder, 2, strings[84], extraBatch, key);
                            }
                            appendIndent(stringBuilder, 2);
                            stringBuilder.append(strings[9]);
                        }
                    }
                }
                List<EventRecord> eventRecordsList = config2.getEventRecordsList();
                if (eventRecordsList != null) {
                    for (EventRecord eventRecord : eventRecordsList) {
                        if (eventRecord != null) {
                            appendIndent(stringBuilder, 2);
                            stringBuilder.append(strings[85]);
                            appendField(stringBuilder, 2, (String) obj, appComponent.getNameFormatter().formatEventName(eventRecord.getName()));
                            valueOf = eventRecord.hasTimestamp() ? Long.valueOf(eventRecord.getTimestamp()) : null;
                            appendField(stringBuilder, 2, strings[86], valueOf);
                            valueOf = eventRecord.hasPreviousTimestamp() ? Long.valueOf(eventRecord.getPreviousTimestamp()) : null;
                            appendField(stringBuilder, 2, strings[87], valueOf);
                            valueOf = eventRecord.hasCount() ? Integer.valueOf(eventRecord.getCount()) : null;
                            appendField(stringBuilder, 2, strings[88], valueOf);
                            // Parameters are passed depth 2, so appendParams writes their blocks
                            // at indent 3 beneath this record.
                            if (eventRecord.getParamsCount() != 0) {
                                appendParams(stringBuilder, 2, eventRecord.getParamsList());
                            }
                            appendIndent(stringBuilder, 2);
                            stringBuilder.append(strings[9]);
                        }
                    }
                }
                appendIndent(stringBuilder, 1);
                stringBuilder.append(strings[9]);
            }
        }
        // Closes the whole dump after every item has closed its own block.
        return stringBuilder.append(strings[9]).toString();
    }

    /**
     * Writes an experiment batch as a header plus up to four one-line lists: first ids, second
     * ids, value and timestamp pairs, and version records. The header is written at indent 3 and
     * the lists at indent 4. A null batch writes nothing.
     */
    public static final void appendFilterResult(StringBuilder sb, int i, String str, ExperimentBatch experimentBatch, String str2) {
        if (experimentBatch != null) {
            appendIndent(sb, 3);
            sb.append(str);
            sb.append(strings[5]);
            // Once the header label has been written, str is reused as the list separator from
            // strings[6].
            str = strings[6];
            if (experimentBatch.getFirstIdsCount() != 0) {
                appendIndent(sb, 4);
                sb.append(strings[7]);
                // The counter puts a separator before every element except the first. Example: ids
                // 1, 2, 3 print as 1, separator, 2, separator, 3.
                int i2 = 0;
                for (Long append : experimentBatch.getFirstIdsList()) {
                    int i3 = i2 + 1;
                    if (i2 != 0) {
                        sb.append(str);
                    }
                    sb.append(append);
                    i2 = i3;
                }
                // The two id lists end with a newline, while the entry and record lists end with
                // strings[9].
                sb.append('\n');
            }
            if (experimentBatch.getSecondIdsCount() != 0) {
                appendIndent(sb, 4);
                sb.append(strings[8]);
                int i4 = 0;
                for (Long append2 : experimentBatch.getSecondIdsList()) {
                    int i5 = i4 + 1;
                    if (i4 != 0) {
                        sb.append(str);
                    }
                    sb.append(append2);
                    i4 = i5;
                }
                sb.append('\n');
            }
            int i2 = experimentBatch.getEntriesCount();
            String str3 = strings[9];
            if (i2 != 0) {
                appendIndent(sb, 4);
                sb.append(strings[10]);
                i2 = 0;
                for (TimedValueMessage timedValueMessage : experimentBatch.getEntriesList()) {
                    int i6 = i2 + 1;
                    if (i2 != 0) {
                        sb.append(str);
                    }
                    // An absent value or timestamp becomes null, and StringBuilder.append(Object)
                    // writes the text null in its place, so each pair keeps its shape.
                    Object valueOf = timedValueMessage.hasValue() ? Integer.valueOf(timedValueMessage.getValue()) : null;
                    sb.append(valueOf);
                    sb.append(strings[11]);
                    valueOf = timedValueMessage.hasTimestamp() ? Long.valueOf(timedValueMessage.getTimestamp()) : null;
                    sb.append(valueOf);
                    i2 = i6;
                }
                sb.append(str3);
            }
            if (experimentBatch.getRecordsCount() != 0) {
                appendIndent(sb, 4);
                sb.append(strings[12]);
                i2 = 0;
                for (VersionedValues versionedValues : experimentBatch.getRecordsList()) {
                    int i7 = i2 + 1;
                    if (i2 != 0) {
                        sb.append(str);
                    }
                    // Each record prints its version, then strings[13], then its values joined by
                    // the same separator, and finally strings[14].
                    Object valueOf2 = versionedValues.hasVersion() ? Integer.valueOf(versionedValues.getVersion()) : null;
                    sb.append(valueOf2);
                    sb.append(strings[13]);
                    int i8 = 0;
                    for (Long longValue : versionedValues.getValuesList()) {
                        long longValue2 = longValue.longValue();
                        int i9 = i8 + 1;
                        if (i8 != 0) {
                            sb.append(str);
                        }
                        sb.append(longValue2);
                        i8 = i9;
                    }
                    sb.append(strings[14]);
                    i2 = i7;
                }
                sb.append(str3);
            }
            appendIndent(sb, 3);
            sb.append(str3);
        }
    }

    /**
     * Renders an Entry as a block: the id if present, then the name every time, then the flags,
     * the client info, and the parameter batches at indent 2. A null entry returns the marker in
     * strings[89].
     */
    public final String eventToString(Entry entry) {
        if (entry == null) {
            return strings[89];
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(strings[90]);
        if (entry.hasId()) {
            appendField(stringBuilder, 0, strings[91], Integer.valueOf(entry.getId()));
        }
        // The name is always printed; formatEventName controls how it looks.
        appendField(stringBuilder, 0, strings[92], appComponent.getNameFormatter().formatEventName(entry.getName()));
        String buildFlags = buildFlags(entry.isEnabled(), entry.isSilent(), entry.isPending());
        // A flags line is written only when at least one of the three booleans is set.
        if (!buildFlags.isEmpty()) {
            appendField(stringBuilder, 0, strings[93], buildFlags);
        }
        if (entry.hasClientInfo()) {
            appendAudienceFilter(stringBuilder, 1, strings[94], entry.getClientInfo());
        }
        if (entry.getParamCount() > 0) {
            // The parameter heading appears only when there is at least one batch to list below
            // it.
            stringBuilder.append(strings[95]);
            for (FlagsMessage appendBatch : entry.getParamList()) {
                appendBatch(stringBuilder, 2, appendBatch);
            }
        }
        appendIndent(stringBuilder, 1);
        stringBuilder.append(strings[96]);
        return stringBuilder.toString();
    }

    /**
     * Appends a fixed marker for each true flag in argument order and returns an empty string when
     * all three are false. Example: (true, false, true) gives strings[2] followed by strings[4].
     */
    public static final String buildFlags(boolean z, boolean z2, boolean z3) {
        StringBuilder stringBuilder = new StringBuilder();
        if (z) {
            stringBuilder.append(strings[2]);
        }
        if (z2) {
            stringBuilder.append(strings[3]);
        }
        if (z3) {
            stringBuilder.append(strings[4]);
        }
        return stringBuilder.toString();
    }

    /**
     * Renders an AnalyticsConfig in the same layout as eventToString: count, label formatted as a
     * user property name, flags, then the nested config through appendBatch at indent 1. A null
     * config returns the marker in strings[89].
     */
    public final String filterToString(AnalyticsConfig analyticsConfig) {
        if (analyticsConfig == null) {
            return strings[89];
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(strings[97]);
        if (analyticsConfig.hasCount()) {
            appendField(stringBuilder, 0, strings[91], Integer.valueOf(analyticsConfig.getCount()));
        }
        appendField(stringBuilder, 0, strings[98], appComponent.getNameFormatter().formatUserPropertyName(analyticsConfig.getLabel()));
        String buildFlags = buildFlags(analyticsConfig.isEnabled(), analyticsConfig.isOptedIn(), analyticsConfig.isDebug());
        if (!buildFlags.isEmpty()) {
            appendField(stringBuilder, 0, strings[93], buildFlags);
        }
        // appendBatch writes nothing for a null config, so no has-check is needed here.
        appendBatch(stringBuilder, 1, analyticsConfig.getConfig());
        stringBuilder.append(strings[9]);
        return stringBuilder.toString();
    }

    /**
     * Every dump relies on the fact that a null value writes no line at all; this is how absent
     * optional fields vanish. A written line is indented to i + 1 and shows label, separator from
     * strings[15], the value's toString, then a newline.
     */
    public static final void appendField(StringBuilder sb, int i, String str, Object obj) {
        if (obj != null) {
            appendIndent(sb, i + 1);
            sb.append(str);
            sb.append(strings[15]);
            sb.append(obj);
            sb.append('\n');
        }
    }

    /**
     * Linear scan that returns the first item whose name equals name, or -1 if none does. With
     * duplicate names only the first is found. A null name throws NullPointerException on the
     * first comparison.
     */
    public static int indexOfName(ConfigBuilder3 config, String name) {
        for (int i = 0; i < config.getItemCount(); i++) {
            if (name.equals(config.getItem(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Hashes key with the digest from BundleFetcher and turns the result into a long with
     * bytesToLong. Must be called on the worker thread, and a null key fails the precondition.
     * When no digest is available, the error is logged and 0 is returned, which callers cannot
     * distinguish from a hash that is 0.
     */
    public final long computeHash(byte[] key) {
        Preconditions.checkNotNull(key);
        appComponent.getTaskExecutor().stop();
        MessageDigest messageDigest = BundleFetcher.getMessageDigest();
        if (messageDigest == null) {
            appComponent.getLogger().getErrorLogger().logMessage(strings[24]);
            return 0;
        }
        return BundleFetcher.bytesToLong(messageDigest.digest(key));
    }

    /**
     * Compresses the whole buffer into one gzip stream held in memory. Any IOException is logged
     * with the exception and then rethrown unchanged.
     */
    public final byte[] gzip(byte[] buffer) throws IOException {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(buffer);
            // Closing the gzip stream finishes compression and writes the trailer; reading the
            // bytes before this line would give truncated output. The later close of the
            // ByteArrayOutputStream has no effect, so toByteArray still works afterward.
            gZIPOutputStream.close();
            byteArrayOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            appComponent.getLogger().getErrorLogger().logWithArg(strings[25], e);
            throw e;
        }
    }

    /**
     * Stores value by type: String as string value, Long as duration, Double as ratio. Count,
     * duration and ratio are cleared first, so a reused builder does not keep a numeric value from
     * an earlier call. A null value fails the precondition. Other types are logged and leave those
     * three fields cleared.
     */
    public final void setUserProperty(NumericRecordBuilder userProperty, Object value) {
        Preconditions.checkNotNull(value);
        userProperty.clearCount();
        userProperty.clearDuration();
        userProperty.clearRatio();
        if (value instanceof String) {
            userProperty.setStringValue((String) value);
        } else if (value instanceof Long) {
            userProperty.setDuration(((Long) value).longValue());
        } else if (value instanceof Double) {
            userProperty.setRatio(((Double) value).doubleValue());
        } else {
            appComponent.getLogger().getErrorLogger().logWithArg(strings[41], value);
        }
    }

    /**
     * Clears tag, all, score and items first, so a reused builder keeps no earlier value, then
     * stores a String as the tag, a Long with setTimestamp, a Double as the score, and a Bundle[]
     * as nested items. A null value fails the precondition. Any other type, including a boxed
     * Integer, which is not a Long, is logged and leaves the builder cleared.
     */
    public final void setParamValue(ValueBuilder2 valueBuilder, Object value) {
        Preconditions.checkNotNull(value);
        valueBuilder.clearTag();
        valueBuilder.clearAll();
        valueBuilder.clearScore();
        valueBuilder.clearItems();
        if (value instanceof String) {
            valueBuilder.setTag((String) value);
        } else if (value instanceof Long) {
            valueBuilder.setTimestamp(((Long) value).longValue());
        } else if (value instanceof Double) {
            valueBuilder.setScore(((Double) value).doubleValue());
        } else if (value instanceof Bundle[]) {
            valueBuilder.addAllItems(bundlesToParams((Bundle[]) value));
        } else {
            appComponent.getLogger().getErrorLogger().logWithArg(strings[42], value);
        }
    }

    /**
     * Builds an EventRecord with the end time taken from previousTimestamp and one parameter per
     * key in the event's params, added in the order the iterator returns them. A null value for a
     * key fails the precondition. A value of an unsupported type still adds a parameter that has
     * its label and no value, because setParamValue only logs it.
     */
    public final EventRecord buildEventParams(AppEvent2 appEvent2) {
        ItemListBuilder2 builder = EventRecord.newBuilder();
        builder.setEndTime(appEvent2.previousTimestamp);
        BundleWrapper bundleWrapper = appEvent2.params;
        KeyIterator it = new KeyIterator(bundleWrapper);
        while (it.hasNext()) {
            String str = it.next();
            ValueBuilder2 builder2 = EventParam.newBuilder();
            builder2.setLabel(str);
            Object obj = appEvent2.params.get(str);
            Preconditions.checkNotNull(obj);
            setParamValue(builder2, obj);
            builder.addItemBuilder(builder2);
        }
        return (EventRecord) builder.build();
    }

    /**
     * Each non-null bundle's Long, String and Double values are added as nested parameters of one
     * builder per bundle; other value types are skipped. A bundle is kept only when the builder
     * reports a positive count, so a bundle with no supported values adds nothing. Null bundles
     * are skipped, and an empty array gives an empty list.
     */
    public static List<EventParam> bundlesToParams(Bundle[] bundleArr) {
        List<EventParam> arrayList = new ArrayList<>();
        // A null array throws NullPointerException in the for-each; only its elements may be null.
        for (Bundle bundle : bundleArr) {
            if (bundle != null) {
                ValueBuilder2 builder = EventParam.newBuilder();
                for (String str : bundle.keySet()) {
                    ValueBuilder2 builder2 = EventParam.newBuilder();
                    builder2.setLabel(str);
                    Object obj = bundle.get(str);
                    if (obj instanceof Long) {
                        builder2.setTimestamp(((Long) obj).longValue());
                    } else if (obj instanceof String) {
                        builder2.setTag((String) obj);
                    } else if (obj instanceof Double) {
                        builder2.setScore(((Double) obj).doubleValue());
                    } else {
                        // Values of other types are skipped.
                        continue;
                    }
                    // Each supported value becomes its own labelled child parameter of the
                    // per-bundle builder.
                    builder.addAllItems(Collections.singletonList((EventParam) builder2.build()));
                }
                if (builder.getCount() > 0) {
                    arrayList.add((EventParam) builder.build());
                }
            }
        }
        return arrayList;
    }

    /**
     * Sets a named parameter: if a parameter with that name already exists, the first match is
     * replaced in place; otherwise a new one is appended. Example: items [a, b] and putParam with
     * name b and 5L replace index 1. An unsupported value type still writes a parameter that has
     * only the label, so it replaces any old value.
     */
    public static final void putParam(ItemListBuilder2 bundle, String str, Object obj) {
        List itemsList = bundle.getItemsList();
        int i = 0;
        while (i < itemsList.size()) {
            if (str.equals(((EventParam) itemsList.get(i)).getName())) {
                break;
            }
            i++;
        }
        // The search loop leaves i equal to the list size when no name matched; -1 marks that case
        // for the append branch below.
        if (i >= itemsList.size()) {
            i = -1;
        }
        ValueBuilder2 builder = EventParam.newBuilder();
        builder.setLabel(str);
        if (obj instanceof Long) {
            builder.setTimestamp(((Long) obj).longValue());
        } else if (obj instanceof String) {
            builder.setTag((String) obj);
        } else if (obj instanceof Double) {
            builder.setScore(((Double) obj).doubleValue());
        } else if (obj instanceof Bundle[]) {
            builder.addAllItems(bundlesToParams((Bundle[]) obj));
        }
        if (i >= 0) {
            bundle.setItemBuilder(i, builder);
        } else {
            bundle.addItemBuilder(builder);
        }
    }

    /**
     * Returns the value of the named parameter, checking string, then long, then double, then
     * nested parameters, so a parameter with several kinds set yields only the first. Nested
     * parameters become a Bundle[] in the shape bundlesToParams takes. Returns null when no
     * parameter has the name or when it holds none of these kinds.
     */
    public static final Object getParamValue(EventRecord eventRecord, String str) {
        EventParam eventParam = findParam(eventRecord, str);
        if (eventParam != null) {
            if (eventParam.hasStringValue()) {
                return eventParam.getStringValue();
            }
            if (eventParam.hasLongValue()) {
                return Long.valueOf(eventParam.getLongValue());
            }
            if (eventParam.hasDoubleValue()) {
                return Double.valueOf(eventParam.getDoubleValue());
            }
            if (eventParam.getParamCount() > 0) {
                List<EventParam> paramList = eventParam.getParamList();
                List<Bundle> arrayList = new ArrayList<>();
                for (EventParam eventParam2 : paramList) {
                    if (eventParam2 != null) {
                        Bundle bundle = new Bundle();
                        // Each grandchild becomes one Bundle entry of its own type, and a child
                        // that has no string, long or double value is left out. Bundle keys are
                        // unique, so if two grandchildren share a name the later one wins.
                        for (EventParam eventParam3 : eventParam2.getParamList()) {
                            if (eventParam3.hasStringValue()) {
                                bundle.putString(eventParam3.getName(), eventParam3.getStringValue());
                            } else if (eventParam3.hasLongValue()) {
                                bundle.putLong(eventParam3.getName(), eventParam3.getLongValue());
                            } else if (eventParam3.hasDoubleValue()) {
                                bundle.putDouble(eventParam3.getName(), eventParam3.getDoubleValue());
                            }
                        }
                        if (!bundle.isEmpty()) {
                            arrayList.add(bundle);
                        }
                    }
                }
                // If every bundle came out empty, the result is an empty array, not null.
                return (Bundle[]) arrayList.toArray(new Bundle[arrayList.size()]);
            }
        }
        return null;
    }

    public static final EventParam findParam(EventRecord eventRecord, String str) {
        // Returns the first parameter with an equal name, or null when none matches.
        for (EventParam eventParam : eventRecord.getParamsList()) {
            if (eventParam.getName().equals(str)) {
                return eventParam;
            }
        }
        return null;
    }

    public static final boolean hasIdentity(ParcelableEntry eventParcel, AppEventRecord eventRecord) {
        // Both arguments must be non-null. The result is true when payloadName or origin is
        // non-empty; TextUtils.isEmpty treats null and the empty string alike.
        Preconditions.checkNotNull(eventParcel);
        Preconditions.checkNotNull(eventRecord);
        return !TextUtils.isEmpty(eventRecord.payloadName) || !TextUtils.isEmpty(eventRecord.origin);
    }

    // Decode the string table once when the class is loaded.
    static {
        // Each line fills the slot with the same index from encodedStrings. The order of the lines
        // has no effect, because decoding never reads the strings table.
        strings[66] = StringDecoder.decode(encodedStrings[66]);
        strings[11] = StringDecoder.decode(encodedStrings[11]);
        strings[15] = StringDecoder.decode(encodedStrings[15]);
        strings[69] = StringDecoder.decode(encodedStrings[69]);
        strings[22] = StringDecoder.decode(encodedStrings[22]);
        strings[54] = StringDecoder.decode(encodedStrings[54]);
        strings[49] = StringDecoder.decode(encodedStrings[49]);
        strings[9] = StringDecoder.decode(encodedStrings[9]);
        strings[8] = StringDecoder.decode(encodedStrings[8]);
        strings[42] = StringDecoder.decode(encodedStrings[42]);
        strings[81] = StringDecoder.decode(encodedStrings[81]);
        strings[85] = StringDecoder.decode(encodedStrings[85]);
        strings[68] = StringDecoder.decode(encodedStrings[68]);
        strings[39] = StringDecoder.decode(encodedStrings[39]);
        strings[64] = StringDecoder.decode(encodedStrings[64]);
        strings[78] = StringDecoder.decode(encodedStrings[78]);
        strings[5] = StringDecoder.decode(encodedStrings[5]);
        strings[84] = StringDecoder.decode(encodedStrings[84]);
        strings[73] = StringDecoder.decode(encodedStrings[73]);
        strings[36] = StringDecoder.decode(encodedStrings[36]);
        strings[95] = StringDecoder.decode(encodedStrings[95]);
        strings[52] = StringDecoder.decode(encodedStrings[52]);
        strings[27] = StringDecoder.decode(encodedStrings[27]);
        strings[96] = StringDecoder.decode(encodedStrings[96]);
        strings[80] = StringDecoder.decode(encodedStrings[80]);
        strings[45] = StringDecoder.decode(encodedStrings[45]);
        strings[70] = StringDecoder.decode(encodedStrings[70]);
        strings[75] = StringDecoder.decode(encodedStrings[75]);
        strings[35] = StringDecoder.decode(encodedStrings[35]);
        strings[3] = StringDecoder.decode(encodedStrings[3]);
        strings[34] = StringDecoder.decode(encodedStrings[34]);
        strings[72] = StringDecoder.decode(encodedStrings[72]);
        strings[97] = StringDecoder.decode(encodedStrings[97]);
        strings[46] = StringDecoder.decode(encodedStrings[46]);
        strings[76] = StringDecoder.decode(encodedStrings[76]);
        strings[28] = StringDecoder.decode(encodedStrings[28]);
        strings[88] = StringDecoder.decode(encodedStrings[88]);
        strings[32] = StringDecoder.decode(encodedStrings[32]);
        strings[62] = StringDecoder.decode(encodedStrings[62]);
        strings[57] = StringDecoder.decode(encodedStrings[57]);
        strings[6] = StringDecoder.decode(encodedStrings[6]);
        strings[91] = StringDecoder.decode(encodedStrings[91]);
        strings[10] = StringDecoder.decode(encodedStrings[10]);
        strings[79] = StringDecoder.decode(encodedStrings[79]);
        strings[38] = StringDecoder.decode(encodedStrings[38]);
        strings[50] = StringDecoder.decode(encodedStrings[50]);
        strings[63] = StringDecoder.decode(encodedStrings[63]);
        strings[67] = StringDecoder.decode(encodedStrings[67]);
        strings[40] = StringDecoder.decode(encodedStrings[40]);
        strings[77] = StringDecoder.decode(encodedStrings[77]);
        strings[71] = StringDecoder.decode(encodedStrings[71]);
        strings[61] = StringDecoder.decode(encodedStrings[61]);
        strings[16] = StringDecoder.decode(encodedStrings[16]);
        strings[53] = StringDecoder.decode(encodedStrings[53]);
        strings[86] = StringDecoder.decode(encodedStrings[86]);
        strings[21] = StringDecoder.decode(encodedStrings[21]);
        strings[58] = StringDecoder.decode(encodedStrings[58]);
        strings[19] = StringDecoder.decode(encodedStrings[19]);
        strings[59] = StringDecoder.decode(encodedStrings[59]);
        strings[48] = StringDecoder.decode(encodedStrings[48]);
        strings[24] = StringDecoder.decode(encodedStrings[24]);
        strings[89] = StringDecoder.decode(encodedStrings[89]);
        strings[37] = StringDecoder.decode(encodedStrings[37]);
        strings[98] = StringDecoder.decode(encodedStrings[98]);
        strings[30] = StringDecoder.decode(encodedStrings[30]);
        strings[92] = StringDecoder.decode(encodedStrings[92]);
        strings[60] = StringDecoder.decode(encodedStrings[60]);
        strings[41] = StringDecoder.decode(encodedStrings[41]);
        strings[17] = StringDecoder.decode(encodedStrings[17]);
        strings[0] = StringDecoder.decode(encodedStrings[0]);
        strings[2] = StringDecoder.decode(encodedStrings[2]);
        strings[1] = StringDecoder.decode(encodedStrings[1]);
        strings[26] = StringDecoder.decode(encodedStrings[26]);
        strings[44] = StringDecoder.decode(encodedStrings[44]);
        strings[4] = StringDecoder.decode(encodedStrings[4]);
        strings[74] = StringDecoder.decode(encodedStrings[74]);
        strings[25] = StringDecoder.decode(encodedStrings[25]);
        strings[31] = StringDecoder.decode(encodedStrings[31]);
        strings[29] = StringDecoder.decode(encodedStrings[29]);
        strings[12] = StringDecoder.decode(encodedStrings[12]);
        strings[55] = StringDecoder.decode(encodedStrings[55]);
        strings[93] = StringDecoder.decode(encodedStrings[93]);
        strings[13] = StringDecoder.decode(encodedStrings[13]);
        strings[14] = StringDecoder.decode(encodedStrings[14]);
        strings[82] = StringDecoder.decode(encodedStrings[82]);
        strings[20] = StringDecoder.decode(encodedStrings[20]);
        strings[43] = StringDecoder.decode(encodedStrings[43]);
        strings[65] = StringDecoder.decode(encodedStrings[65]);
        strings[33] = StringDecoder.decode(encodedStrings[33]);
        strings[83] = StringDecoder.decode(encodedStrings[83]);
        strings[56] = StringDecoder.decode(encodedStrings[56]);
        strings[87] = StringDecoder.decode(encodedStrings[87]);
        strings[47] = StringDecoder.decode(encodedStrings[47]);
        strings[23] = StringDecoder.decode(encodedStrings[23]);
        strings[94] = StringDecoder.decode(encodedStrings[94]);
        strings[7] = StringDecoder.decode(encodedStrings[7]);
        strings[18] = StringDecoder.decode(encodedStrings[18]);
        strings[51] = StringDecoder.decode(encodedStrings[51]);
        strings[90] = StringDecoder.decode(encodedStrings[90]);
    }

    // A plain decimal number: an optional sign, digits, and an optional fraction after one point.
    public static boolean isNumeric(String value) {
        // Because matches requires the whole string to fit, inputs such as 1.2.3, 1. or .5 and
        // anything with spaces fail, and null returns false. There is no length limit, so a digit
        // string too long for any numeric type still passes.
        return value != null && value.matches("[+-]?[0-9]+(\\.[0-9]+)?");
    }
}
