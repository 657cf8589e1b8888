/*
 * Builds one upload batch for a single event of one app, as bytes for the caller. call() first
 * checks a per-app flag and the event name. It then opens a database transaction, loads the app
 * record and fills a bundle builder with app fields, device data, consent-gated identifiers, user
 * properties, event parameters and running event statistics. Before committing, it writes the
 * updated stats and app record back to the store. The batch is serialized and passed to the
 * helper's gzip only after the transaction has ended. Log messages and key names come from a
 * static string table, filled once and read by index.
 */
package c.g.a.c.k.b;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import ads.internal.CacheConfig;
import ads.internal.ConfigBuilder3;
import ads.internal.ConfigMessage;
import ads.internal.ConfigProto;
import ads.internal.EventParam;
import ads.internal.FeatureFlags5;
import ads.internal.ItemListBuilder2;
import ads.internal.ItemListMessage;
import ads.internal.MessageBuilder2;
import ads.internal.NumericRecordBuilder;
import ads.internal.ProtoBuilder;
import ads.internal.ScanInfoBuilder;
import ads.internal.ServiceHolder;
import ads.internal.SessionInfo;
import ads.internal.ValueBuilder2;
import app.analytics.internal.AppEvent2;
import app.analytics.internal.AppRecord;
import app.analytics.internal.BundleFetcher;
import app.analytics.internal.ConsentSettings;
import app.analytics.internal.EventRecord;
import app.analytics.internal.EventRecord2;
import app.analytics.internal.EventService;
import app.analytics.internal.EventStats;
import app.analytics.internal.FlagRegistry;
import app.analytics.internal.KeyIterator;
import app.analytics.internal.Logger2;
import app.analytics.internal.MeasurementManager;
import app.analytics.internal.ParcelableEntry;
import app.analytics.internal.ProtoUtils;
import app.analytics.internal.RestrictedStorageHelper;
import app.service.connection.Preconditions;
import c.g.a.c.j.h.jb;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import app.strings.StringDecoder;

/**
 * Produces one of three results: the helper's gzip output on success; an empty array when the flag
 * is off, the app is missing or not updated, or hashing throws SecurityException; or null for an
 * unhandled event name or a serialization failure.
 */
public final class q5 implements Callable<byte[]> {
    /**
     * Sized for indices 0 to 19, all of which the static initializer fills before call() can run.
     */
    private static String[] decodedStrings = new String[20];
    public final ParcelableEntry a;
    public final String b;
    public final EventService c_4;

    /**
     * Only stores its arguments; the null check on the event and the emptiness check on the app id
     * happen later, inside call().
     */
    public q5(EventService owner, ParcelableEntry event, String appId) {
        this.c_4 = owner;
        this.a = event;
        this.b = appId;
    }

    @Override
    public final byte[] call() {
        // The key at index 0 is read once here and later put into the params twice: as a plain
        // long and, for the current app, through putTypedValue.
        String flagKey = Array.get(decodedStrings, 0).toString();
        EventService.getAppContext(this.c_4).checkInitialized();
        RestrictedStorageHelper component = EventService.getAppContext(this.c_4).getAdStorage();
        ParcelableEntry event = this.a;
        String appId = this.b;
        component.stop();
        MeasurementManager.ensureInstance();
        // These checks run after the store setup above but before any flag is read, so a null
        // event or empty app id fails before anything is logged or any transaction opens.
        Preconditions.checkNotNull(event);
        Preconditions.checkNotEmpty(appId);
        // With the flag off for this app id, the method returns an empty array before any
        // transaction is opened.
        if (!component.appComponent.getFlags().getBooleanFlag(appId, FlagRegistry.DEFAULT_REMOTE_CONFIG_URL_4)) {
            component.appComponent.getLogger().getDebugLogger().logWithArg(Array.get(decodedStrings, 1).toString(), appId);
            return new byte[0];
        } else if (Array.get(decodedStrings, 2).toString().equals(event.name) || Array.get(decodedStrings, 3).toString().equals(event.name)) {
            // Created outside the try so the serialization step after the finally can still build
            // from it.
            MessageBuilder2 batchBuilder = ItemListMessage.newBuilder();
            // The transaction begins before the try and ends in the finally, including after the
            // early empty-array returns inside the try. It is marked successful only when the whole
            // bundle has been built and storeEvent(app) has run.
            component.provider.getStoreDb().beginTransaction();
            try {
                // Read inside the transaction, so the record that is later updated and stored is
                // the one read here.
                AppRecord app = component.provider.getStoreDb().findItem(appId);
                if (app == null) {
                    component.appComponent.getLogger().getDebugLogger().logWithArg(Array.get(decodedStrings, 5).toString(), appId);
                    return new byte[0];
                } else if (!app.isAppUpdated()) {
                    component.appComponent.getLogger().getDebugLogger().logWithArg(Array.get(decodedStrings, 6).toString(), appId);
                    return new byte[0];
                }
                ConfigBuilder3 bundleBuilder = ConfigProto.newBuilder();
                bundleBuilder.setFlagCount(1);
                bundleBuilder.setDefaultTag(Array.get(decodedStrings, 7).toString());
                if (!TextUtils.isEmpty(app.getPackageName())) {
                    bundleBuilder.setAccountName(app.getPackageName());
                }
                if (!TextUtils.isEmpty(app.getExperimentId())) {
                    bundleBuilder.setPackageName(app.getExperimentId());
                }
                if (!TextUtils.isEmpty(app.getInstallReferrer())) {
                    bundleBuilder.setAppVersion(app.getInstallReferrer());
                }
                // The value equal to Integer.MIN_VALUE is skipped, and any other value is narrowed
                // to int. For example, 42 sets priority 42.
                if (app.getLastExperimentTime() != -2147483648L) {
                    bundleBuilder.setPriority((int) app.getLastExperimentTime());
                }
                bundleBuilder.setExpiry(app.getInstallTime());
                bundleBuilder.setMinValue(app.getTimeZoneOffset());
                ServiceHolder.flush();
                // With toggleJ0: the token first, then the region, then the host. Without it, the region is never
                // consulted.
                if (component.appComponent.getFlags().getBooleanFlag(app.getPackageName(), FlagRegistry.toggleJ0)) {
                    if (TextUtils.isEmpty(app.getFirebaseInstanceId())) {
                        if (!TextUtils.isEmpty(app.getOsVersion())) {
                            bundleBuilder.setRegion(app.getOsVersion());
                        } else if (!TextUtils.isEmpty(app.getAdwordsId())) {
                            bundleBuilder.setHost(app.getAdwordsId());
                        }
                    } else {
                        bundleBuilder.setToken(app.getFirebaseInstanceId());
                    }
                } else if (!TextUtils.isEmpty(app.getFirebaseInstanceId())) {
                    bundleBuilder.setToken(app.getFirebaseInstanceId());
                } else if (!TextUtils.isEmpty(app.getAdwordsId())) {
                    bundleBuilder.setHost(app.getAdwordsId());
                }
                // The settings gate three later fields: scope, key and url. Each of those gates
                // reads toggleII after a FeatureFlags5.initialize() call, as every toggleII read
                // in this method does.
                ConsentSettings settings = component.provider.loadEntry(appId);
                bundleBuilder.setTtl(app.getLastDeepLinkTime());
                if (component.appComponent.isCollectionAllowed() && component.appComponent.getFlags().isValidTokenAlt(bundleBuilder.getName())) {
                    FeatureFlags5.initialize();
                    if (component.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.toggleII)) {
                        if (settings.isPrimaryAllowed() && !TextUtils.isEmpty(null)) {
                            bundleBuilder.setSummary(null);
                        }
                    } else {
                        bundleBuilder.getName();
                        if (!TextUtils.isEmpty(null)) {
                            bundleBuilder.setSummary(null);
                        }
                    }
                }
                FeatureFlags5.initialize();
                if (component.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.toggleII)) {
                    // The scope string is written only when toggleII is on. With it off, the
                    // bundle carries no scope at all.
                    bundleBuilder.setScope(settings.toPolicyString());
                }
                FeatureFlags5.initialize();
                // The pair is fetched only when toggleII is off or primary use is allowed. Even then,
                // the key still requires app.isEnabled() and a non-empty first value.
                if (!component.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.toggleII) || settings.isPrimaryAllowed()) {
                    // pair.first is cast to String and hashed with the event timestamp.
                    // pair.second, when present, is cast to Boolean.
                    Pair pair = component.provider.getCallbackHolder().getAdIdIfAllowed(app.getPackageName(), settings);
                    if (app.isEnabled() && !TextUtils.isEmpty((CharSequence) pair.first)) {
                        try {
                            // A SecurityException from disabled drops the whole bundle. 139 applies
                            // the same rule to the second call.
                            bundleBuilder.setKey(RestrictedStorageHelper.disabled((String) pair.first, Long.toString(event.timestamp)));
                            Object second = pair.second;
                            // A null second leaves the enabled field unset rather than false.
                            if (second != null) {
                                bundleBuilder.setEnabled(((Boolean) second).booleanValue());
                            }
                        } catch (SecurityException e) {
                            component.appComponent.getLogger().getDebugLogger().logWithArg(Array.get(decodedStrings, 8).toString(), e.getMessage());
                            return new byte[0];
                        }
                    }
                }
                // checkStarted() is called before each of the two Build reads. The offset minutes
                // are then narrowed to int for the retry count.
                component.appComponent.getConnectionStore().checkStarted();
                bundleBuilder.setSubtitle(Build.MODEL);
                component.appComponent.getConnectionStore().checkStarted();
                bundleBuilder.setValue(Build.VERSION.RELEASE);
                bundleBuilder.setRetryCount((int) component.appComponent.getConnectionStore().getOffsetMinutes());
                bundleBuilder.setTitle(component.appComponent.getConnectionStore().getLocaleTag());
                try {
                    FeatureFlags5.initialize();
                    // The url is skipped only when toggleII is on and secondary use is not
                    // allowed. The GMP app id is hashed with the same event timestamp string as
                    // the key.
                    if (!component.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.toggleII) || settings.isSecondaryAllowed()) {
                        bundleBuilder.setUrl(RestrictedStorageHelper.disabled(app.getGmpAppId(), Long.toString(event.timestamp)));
                    }
                } catch (SecurityException e2) {
                    component.appComponent.getLogger().getDebugLogger().logWithArg(Array.get(decodedStrings, 19).toString(), e2.getMessage());
                    return new byte[0];
                }
                if (!TextUtils.isEmpty(app.getAppStore())) {
                    bundleBuilder.setDescription(app.getAppStore());
                }
                String packageName = app.getPackageName();
                // The list returned here is also mutated below: a created entry is appended, and
                // an entry can be removed and replaced. All later property messages come from this
                // list.
                List<EventRecord> properties = component.provider.getStoreDb().listEntries(packageName);
                Iterator<EventRecord> iterator = properties.iterator();
                EventRecord existing = null;
                // Stops at the first entry whose event matches index 9, so only that first match
                // is checked for a null value.
                while (iterator.hasNext()) {
                    EventRecord candidate = iterator.next();
                    if (Array.get(decodedStrings, 9).toString().equals(candidate.event)) {
                        existing = candidate;
                        break;
                    }
                }
                // The new entry goes into the in-memory list and is also stored (insertRecord). A found
                // entry whose e is null is not removed.
                if (existing == null || existing.value == null) {
                    // Timestamped with the clock at build time, not the event time, and given 0L
                    // as its last argument.
                    EventRecord created = new EventRecord(packageName, Array.get(decodedStrings, 10).toString(), Array.get(decodedStrings, 9).toString(), component.appComponent.getClock().currentTimeMillis(), 0L);
                    properties.add(created);
                    component.provider.getStoreDb().insertRecord(created);
                }
                ProtoUtils utils = component.provider.getEventHelper();
                utils.appComponent.getLogger().getVerboseLogger().logMessage(Array.get(decodedStrings, 11).toString());
                // Both conditions must hold, a matching account and then an enabled app with the
                // config on, before the extra entry is considered.
                if (utils.appComponent.getConnectionStore().hasMatchingAccount()) {
                    String currentPackage = app.getPackageName();
                    Preconditions.checkNotNull(currentPackage);
                    if (app.isEnabled() && utils.provider.getBundleHelper().isConfigEnabled(currentPackage)) {
                        utils.appComponent.getLogger().getDebugLogger().logMessage(Array.get(decodedStrings, 12).toString());
                        // Replace any earlier entry with this name by a fresh one
                        Iterator<EventRecord> propertyIterator = properties.iterator();
                        // Only the first entry with the index 13 name is removed. The loop breaks
                        // after one removal, so later duplicates would stay in the list.
                        while (propertyIterator.hasNext()) {
                            if (Array.get(decodedStrings, 13).toString().equals(propertyIterator.next().event)) {
                                propertyIterator.remove();
                                break;
                            }
                        }
                        // Unlike the entry at 158, this one has 1L as its last argument and is
                        // only added to the list, not stored through insertRecord.
                        properties.add(new EventRecord(currentPackage, Array.get(decodedStrings, 10).toString(), Array.get(decodedStrings, 13).toString(), utils.appComponent.getClock().currentTimeMillis(), 1L));
                    }
                }
                // One message per list entry, in list order. For example, three stored entries
                // with no index 9 match give four; if the index 13 branch then runs and finds no
                // earlier entry, there are five.
                CacheConfig[] propertyMessages = new CacheConfig[properties.size()];
                for (int i = 0; i < properties.size(); i++) {
                    NumericRecordBuilder propertyBuilder = CacheConfig.newBuilder();
                    propertyBuilder.setName(properties.get(i).event);
                    propertyBuilder.setCount(properties.get(i).timestamp);
                    component.provider.getEventHelper().setUserProperty(propertyBuilder, properties.get(i).value);
                    propertyMessages[i] = (CacheConfig) propertyBuilder.build();
                }
                bundleBuilder.addAllItems(Arrays.asList(propertyMessages));
                jb.a();
                Bundle params;
                // Both flags must be on to take the EventRecord2 path. Otherwise params come from
                // event.payload.copyBundle().
                if (component.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.ANALYTICS_WORKER_THREADS) && component.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.FEATURE_OFF_8)) {
                    EventRecord2 eventData = EventRecord2.fromEvent(event);
                    component.appComponent.getUtils().putDefaults(eventData.params, component.provider.getStoreDb().readBundle(appId));
                    component.appComponent.getUtils().limitParams(eventData, component.appComponent.getFlags().getBatchLimitFor(appId));
                    params = eventData.params;
                } else {
                    params = event.payload.copyBundle();
                }
                // Bundle put calls replace same-named keys, so these fixed values override
                // anything the payload carried under the index 14, 16 and flagKey names.
                params.putLong(Array.get(decodedStrings, 14).toString(), 1L);
                component.appComponent.getLogger().getDebugLogger().logMessage(Array.get(decodedStrings, 15).toString());
                params.putLong(flagKey, 1L);
                params.putString(Array.get(decodedStrings, 16).toString(), event.tag);
                // When the bundle name matches the current app id, the index 17 key and flagKey
                // are also written through putTypedValue with the value 1L.
                if (component.appComponent.getUtils().matchesCurrentAppId(bundleBuilder.getName())) {
                    BundleFetcher eventUtils = component.appComponent.getUtils();
                    Long one = 1L;
                    eventUtils.putTypedValue(params, Array.get(decodedStrings, 17).toString(), one);
                    component.appComponent.getUtils().putTypedValue(params, flagKey, one);
                }
                EventStats stored = component.provider.getStoreDb().getEventStats(appId, event.name);
                EventStats stats;
                long previousCount;
                // With no stored row, the stats start at zero with the event's timestamp and
                // previousCount 0. Otherwise previousCount is read from stored.maxValue3 before withSum
                // is applied.
                if (stored == null) {
                    stats = new EventStats(appId, event.name, 0L, 0L, 0L, event.timestamp, 0L, null, null, null, null);
                    previousCount = 0L;
                } else {
                    previousCount = stored.maxValue3;
                    stats = stored.withSum(event.timestamp);
                }
                // The stats are written before the event record is built. previousCount, taken
                // from the stored row before withSum, goes into the event rather than the new
                // stats.
                component.provider.getStoreDb().insertPage(stats);
                AppEvent2 eventRecord = new AppEvent2(component.appComponent, event.tag, appId, event.name, event.timestamp, previousCount, params);
                ItemListBuilder2 eventBuilder = ads.internal.EventRecord.newBuilder();
                // Start time, name and end time are copied from the AppEvent2 built just above,
                // not directly from the incoming event.
                eventBuilder.setStartTime(eventRecord.timestamp);
                eventBuilder.setName(eventRecord.origin);
                eventBuilder.setEndTime(eventRecord.previousTimestamp);
                KeyIterator keyIterator = new KeyIterator(eventRecord.params);
                // One EventParam per key of the params bundle, added in the iterator's order; the
                // value type is handled by setParamValue.
                while (keyIterator.hasNext()) {
                    String name = keyIterator.next();
                    ValueBuilder2 paramBuilder = EventParam.newBuilder();
                    paramBuilder.setLabel(name);
                    component.provider.getEventHelper().setParamValue(paramBuilder, eventRecord.params.get(name));
                    eventBuilder.addItemBuilder(paramBuilder);
                }
                bundleBuilder.addFlag(eventBuilder);
                ProtoBuilder listBuilder = ConfigMessage.newBuilder();
                ScanInfoBuilder entryBuilder = SessionInfo.newBuilder();
                // The source entry carries the new stats' count and the event name, so it reflects
                // the stats just written in this transaction.
                entryBuilder.setTimestamp(stats.count);
                entryBuilder.setName(event.name);
                listBuilder.mergeFrom(entryBuilder);
                bundleBuilder.setSource(listBuilder);
                // eventBuilder.getStartTime() is passed for both of the last two arguments.
                bundleBuilder.addAllFlagValues(component.provider.getUploadScheduler().collectBatches(app.getPackageName(), Collections.emptyList(), bundleBuilder.getItemList(), eventBuilder.getStartTime(), eventBuilder.getStartTime()));
                // Last-updated and interval are set only if the event builder reports hasFlag(),
                // and both take its start time.
                if (eventBuilder.hasFlag()) {
                    bundleBuilder.setLastUpdated(eventBuilder.getStartTime());
                    bundleBuilder.setInterval(eventBuilder.getStartTime());
                }
                // This holds the event count despite its name. It is copied to sizeBytes only when
                // nonzero.
                long previousTimestamp = app.getEventCount();
                if (previousTimestamp != 0L) {
                    bundleBuilder.setSizeBytes(previousTimestamp);
                }
                // A zero timestamp is treated as unset. For example, an event count of 1000 and a last
                // event time of 0 give 1000 for both fields. With both 0, neither field is set.
                long latestTimestamp = app.getLastEventTime();
                if (latestTimestamp != 0L) {
                    bundleBuilder.setOffset(latestTimestamp);
                } else if (previousTimestamp != 0L) {
                    bundleBuilder.setOffset(previousTimestamp);
                }
                // Incremented before it is read, so the bundle carries the new count. For example,
                // a stored count of 4 gives level 5.
                app.incrementSessionCount();
                // The session count is narrowed to int, which truncates values above MAX_VALUE.
                bundleBuilder.setLevel((int) app.getSessionCount());
                component.appComponent.getFlags().getVersionCode();
                bundleBuilder.setVersion(37000L);
                // The upload timestamp is taken from the clock at build time, after all other
                // fields are set.
                bundleBuilder.setUploadTimestamp(component.appComponent.getClock().currentTimeMillis());
                bundleBuilder.setDebug(true);
                batchBuilder.addItem(bundleBuilder);
                // Values read back from the builder are written into the app record, so the stored
                // record reflects this bundle.
                app.setLastEventTime(bundleBuilder.getSeed());
                app.setEventCount(bundleBuilder.getLastUpdated());
                // The app record and the stats written earlier are committed together only if this
                // point is reached. Any early return leaves the transaction without the success
                // mark.
                component.provider.getStoreDb().storeEvent(app);
                component.provider.getStoreDb().setTransactionSuccessful();
            } finally {
                // Runs on every exit from the try, including the empty-array returns and any
                // thrown exception.
                component.provider.getStoreDb().endTransaction();
            }
            try {
                // Serialization happens after the finally, so the transaction has ended. An IOException
                // here returns null rather than an empty array, even though the app record was
                // already written at 264.
                return component.provider.getEventHelper().gzip(((ItemListMessage) batchBuilder.build()).toByteArray());
            } catch (IOException e3) {
                // The app id is wrapped by Logger2 before logging, and the exception is passed
                // along for the error log.
                component.appComponent.getLogger().getErrorLogger().logWithTwoArgs(Array.get(decodedStrings, 18).toString(), Logger2.wrapString(appId), e3);
                return null;
            }
        } else {
            // No transaction was opened on this path. The log records both the app id and the
            // unhandled event name.
            component.appComponent.getLogger().getDebugLogger().logWithTwoArgs(Array.get(decodedStrings, 4).toString(), appId, this.a.name);
            return null;
        }
    }

    // Decodes the protected strings used by this class.
    static {
        // Each index from 0 to 19 is assigned exactly once here, so no slot that call() reads by
        // index is left null.
        decodedStrings[16] = StringDecoder.decode("ScKit-7a8359566581e0cf7742319886cd65bc");
        decodedStrings[7] = StringDecoder.decode("ScKit-43fadb51dbfde3d8b633e9686ef555fc");
        decodedStrings[11] = StringDecoder.decode("ScKit-005bf7a909d1729bd4f651b8cb5b18989a179c146fd4caf0ec18354849c2c8aa760c990851378d7a237609547861bc844ace304ae8f66214fa57191d668c9824");
        decodedStrings[10] = StringDecoder.decode("ScKit-cff46eea224d1710596c587fb13864bc");
        decodedStrings[2] = StringDecoder.decode("ScKit-c38502de5e432479fc21c71225a7cbba");
        decodedStrings[4] = StringDecoder.decode("ScKit-d29698f95c39cb5ace790aaebb38aa6450ecdb50949b8cc8fb76363e896e9f32ebcd17b60bfb90d1916d636b82d951963fdd3b805acaa124b74c70fddeee1440355b4db4fadd2a7f7e77532f4f7006bf");
        decodedStrings[5] = StringDecoder.decode("ScKit-b93943399bc8dd3471c5033a436d5ac249dd700bf1da55078ef2ba6981ee8bb9cea140c5f84cbd65e1a4b629608b9715");
        decodedStrings[0] = StringDecoder.decode("ScKit-c5bfcacaad83b9afe961fb6922e492e8");
        decodedStrings[19] = StringDecoder.decode("ScKit-db85ef3293be847d20385018430b0b1de177177ff53fa9f786eebfd6d09a41e4eb23857af36a30c842cc3f8574b4044d");
        decodedStrings[17] = StringDecoder.decode("ScKit-bff75f5fca2acc9eb850283c7c1249c9");
        decodedStrings[14] = StringDecoder.decode("ScKit-314e81b72dae8c904dea8e755fc69aed");
        decodedStrings[13] = StringDecoder.decode("ScKit-83f66cf5c586e8bc1b51fbda982f69a8");
        decodedStrings[3] = StringDecoder.decode("ScKit-f3d21378d970e80d7e6747a0db22710e");
        decodedStrings[1] = StringDecoder.decode("ScKit-586e0cb8d02bb2c2e272ba123b4828f2aa0c6ba56da99c6f7bbbef047a14ccf5a20ca1828caa02b37160f985f10a49c5");
        decodedStrings[15] = StringDecoder.decode("ScKit-5a5db8196f8cb3be059b740305b09ece3d30b1df82c2ce35b51b01b294c7b723cc67e7ac88a776bccd46223264d06420");
        decodedStrings[18] = StringDecoder.decode("ScKit-831bc263e8f0dadaa932c75162697325dd3ff7c76c6ec2005b211cfa89e91494ec81d74555f6674c2791d0479ccc134a7cf41b734b71cc317c3a369c286f74df");
        decodedStrings[8] = StringDecoder.decode("ScKit-dca5fa9007f66ec210515a100b3e820138c3c1f498bccda76312e883c190147a33f89f9d1bb00a37db414b6e8d6758be");
        decodedStrings[6] = StringDecoder.decode("ScKit-d998b5d936c4ac0432157c0c0b145644445b1ea7af2005d27d88beae369bf642dcccbb663189db79abe6c0a54989aa5b");
        decodedStrings[9] = StringDecoder.decode("ScKit-3fe5d34fe7628694740af6e26852ba43");
        decodedStrings[12] = StringDecoder.decode("ScKit-f0208118c956edba1c2433e2e25389accaa7b343050ed20bbfd2276e3fb1481e272d7a121a4432ca5ac8c67121983b032bfe77f6975157aa44e0c59ccafa0248");
    }
}
