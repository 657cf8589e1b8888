/*
 * Evaluates an app's stored filter state against a list of events and a list of cached configs,
 * and produces one FlagValue for each filter id that is never rejected, writing each result back
 * to the database. collectBatches first resets the per-call fields (app id, time window,
 * skippedIds, pendingBatches). It then seeds one FilterStateBuilder per stored batch, after
 * optionally stripping removed ids and overriding timestamps. Next it runs each event through
 * RuleEvaluator and each config through FlagType for every matching filter id, merging passing
 * results through batchFor and recording rejected ids in skippedIds. isBitSet reads the builders
 * seeded earlier in the same call, so the seeding step must run before evaluation, and all of this
 * state lives in instance fields that each call overwrites.
 */
package app.analytics.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import app.service.connection.Preconditions;
import ads.internal.AnalyticsConfig;
import ads.internal.CacheConfig;
import ads.internal.Entry;
import ads.internal.EventRecord;
import ads.internal.ExperimentBatch;
import ads.internal.ExperimentBatchBuilder;
import ads.internal.FlagValue;
import ads.internal.ProviderSingleton;
import ads.internal.TimedValueMessage;
import ads.internal.VersionedValues;

import java.io.IOException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.strings.StringDecoder;
import androidx.collection.ArrayMap;

public final class EventFactory extends OneShotTask {
    /**
     * Lookup table filled once by the static block below; collectBatches reads table names, column
     * names, selections and log messages from it by index, for example index 12 is both the table
     * read for stored batches and the table written at the end.
     */
    private static String[] strings;
    public String appId;
    public Long endMillis;
    public Long startMillis;
    /**
     * Builders keyed by filter id: seeded from stored batches, extended on demand by batchFor, and
     * emptied of every skipped id just before results are built.
     */
    public Map<Integer, FilterStateBuilder> pendingBatches;
    /**
     * Filter ids rejected during this call; once an id is here, later events and configs only log
     * it and skip it, and its builder is removed before output.
     */
    public Set<Integer> skippedIds;

    // Decodes the table of encoded strings used for table names, columns and log messages.
    static {
        String[] encoded = {"ScKit-42b2d01bab54c8b0c29d3a0ddeb83ece", "ScKit-6056e3ea08ff10bb0754f89be629118f",
                "ScKit-91c16ac8682f30c76c1e3bd90996e5345a90e2dbfdb385507f2c9e2b6c329350",
                "ScKit-1c7db7b17e2ff6ed511490bec1e46cd3", "ScKit-29b925a111cd3e994e7b95423a40c4ba",
                "ScKit-faabca579be799c593fee25a14fdaf64f856bcee46916a8149aeb81db99e60910424eb468f98ab2030736388241a3a6a76e7aa8e4150e32bee53f91aa2059678",
                "ScKit-0e8b0617b4b88c9c3c4c5c928b4b4cc74fa9e6cdbc00a89d9cc59eef3cf02b2c",
                "ScKit-6cada575b7aa47da8ca7df6823899de3201a2d9681c80f1aaa500e781e31a07fda8d33670440d6e354c981a21b2a9c6d",
                "ScKit-10b9ae130886c8921f80f569251038d7", "ScKit-83a3d2e5454d9ecb84caa5ea24f0deaa",
                "ScKit-fc0516cd7b93e7c44c00a434ac8aac10", "ScKit-c818fd602acdadcfee87ee479ab837a9",
                "ScKit-f198258bd3d0c1d597b2e2d7ce51c9d416b210d2523175d9a2e3b7ba4399cb05",
                "ScKit-0e8b0617b4b88c9c3c4c5c928b4b4cc786130d4af36f4e9ab411e78790a4d499bfbce58251a122cc5dc868a8048ecbef3d4ae01d0ee97bbff2fb06b5826b310c",
                "ScKit-6cada575b7aa47da8ca7df6823899de34c7f89ce04c98a98bf07211c3ef47e47f2df3d44d0648113cd47f4a512e23b97",
                "ScKit-349f65814bb78ccb99d89cf6d779050902c3d2a419e22c62746576d5e738a66fb8e70d31258c36c42b4027c494546cfa7a1c779815df6dd7b1ec9b47fdfc73750de7f9739ba507ee5ceba3a4c91396a16561b51d4bcc144bd7ce11e666476072118e904110b92176720746a49a7e93488ece2d4e2f88a0c2cbe082dc9aead98544b689daf6a794927a9458d041cb48b2e98453dc04f8380d9aa35e5f68c4b15ff7e16cac70a7986e16c741cdf852f9a5b892f67d5ba8c5d5f5af8a426620ef4a",
                "ScKit-6cada575b7aa47da8ca7df6823899de38c592413bf3c130c1cc7d8bd67f4ca9a9a7daf2dfb71fde6ad1e9e6f9c3b2c49",
                "ScKit-780377f97c820aeb1ca50102a3e956aa6cc4014de486fc5dda1696b508447b2c06ca8c9ac0e5cc4d04813efc83affb687cf41b734b71cc317c3a369c286f74df",
                "ScKit-d7efcf625d07649220b75111072cd0ffebb1acb7b235ff49f3645d226a7b6df1",
                "ScKit-99371796a839c7a1693977702e3b06a0ffdb614dfd924ac94d306ca9938d73202e579bbf916a2e4f3ecb3e551c4630dbf2b1acb430e1f478489f172ee93876f302442cae8a65b5c06def66f56f87ffac",
                "ScKit-73c59113a988b44cea6e347ee1dfeb9afa390ed64d34af0b49de37059b197763",
                "ScKit-69a28f00ef0a86eb6847f467895fc4047cf41b734b71cc317c3a369c286f74df",
                "ScKit-5737dddd5b31e2168b384500a579fb8d4c447e4cb17e8ec4c24a599f285885c7",
                "ScKit-0e8b0617b4b88c9c3c4c5c928b4b4cc716f584a82c1c23b86048531d535127eb",
                "ScKit-287fdf7360b47d1da8b8e3104cc7f030b7b9a0329e2c78a5b3a0602b30b6cbaf057fdd077b1604ffd561f420a520cff3",
                "ScKit-501418221e8c007c6f0df3499eda2f06f4d75cb4ec62945b5b72ef42f357ad9e",
                "ScKit-5d2f7b22463b940e45c9ac32f6ceae6c7e060b243022e6b24a5e0f746328e854c681098b0724a5e90198dd88ac22a964",
                "ScKit-672540a1aae481646434ff9cbfc9f405",
                "ScKit-38b27c3e13cbb9c82764d24294ce82424f83ed78eeef4ad2b045447e3b9a6df07370c19b900d033df18be8833c85eaf4",
                "ScKit-9fc249a916a7955ef25c58d3293084645a0cc8e8124d68c09a02747cf5a34967380956ce9a800552247f6922a813883b"};
        // Sized to the 30 entries above; each index from 0 to 29 is assigned exactly once, so the
        // order of the calls below does not change the result.
        String[] decoded = new String[30];
        decoded[18] = StringDecoder.decode(encoded[18]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        decoded[22] = StringDecoder.decode(encoded[22]);
        decoded[26] = StringDecoder.decode(encoded[26]);
        decoded[20] = StringDecoder.decode(encoded[20]);
        decoded[13] = StringDecoder.decode(encoded[13]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[25] = StringDecoder.decode(encoded[25]);
        decoded[23] = StringDecoder.decode(encoded[23]);
        decoded[19] = StringDecoder.decode(encoded[19]);
        decoded[24] = StringDecoder.decode(encoded[24]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[29] = StringDecoder.decode(encoded[29]);
        decoded[28] = StringDecoder.decode(encoded[28]);
        decoded[11] = StringDecoder.decode(encoded[11]);
        decoded[16] = StringDecoder.decode(encoded[16]);
        decoded[10] = StringDecoder.decode(encoded[10]);
        decoded[21] = StringDecoder.decode(encoded[21]);
        decoded[12] = StringDecoder.decode(encoded[12]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[15] = StringDecoder.decode(encoded[15]);
        decoded[9] = StringDecoder.decode(encoded[9]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[27] = StringDecoder.decode(encoded[27]);
        decoded[17] = StringDecoder.decode(encoded[17]);
        decoded[14] = StringDecoder.decode(encoded[14]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        // Published only after every slot is filled, so no code in this class reads a partly
        // filled table.
        strings = decoded;
    }

    public EventFactory(ServiceRunner serviceRunner) {
        super(serviceRunner);
    }

    @Override
    public final boolean performInitialize() {
        // Always returns false and does no setup of its own.
        return false;
    }

    /**
     * Requires a non-empty appId and non-null events and configs; startMillis and endMillis may be
     * null, in which case the session timestamp override further down is skipped for every batch.
     */
    public final List<FlagValue> collectBatches(String appId, List<EventRecord> events, List<CacheConfig> configs, Long startMillis, Long endMillis) {
        // Blob column used both when reading stored batches and when writing the result rows.
        String dataColumn = strings[0].toString();
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(events);
        Preconditions.checkNotNull(configs);
        // Every per-call field is replaced here, so builders and skipped ids from an earlier call
        // never leak into this one.
        this.appId = appId;
        this.skippedIds = new HashSet<>();
        this.pendingBatches = new ArrayMap<>();
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        // Stops at the first event whose name matches the table entry; with an empty events list
        // the flag ends up false.
        Iterator<EventRecord> it = events.iterator();
        boolean hasRecordEvent;
        while (true) {
            if (!it.hasNext()) {
                hasRecordEvent = false;
                break;
            }
            EventRecord eventToLog = it.next();
            if (strings[1].toString().equals(eventToLog.getName())) {
                hasRecordEvent = true;
                break;
            }
        }
        // Each feature-flag lookup in this method is preceded by this prefetch call.
        ProviderSingleton.prefetch();
        boolean sessionTimestamps = appComponent.getConfig().isEnabled(this.appId, FlagRegistry.sessionTimestampsFlag);
        ProviderSingleton.prefetch();
        // The session filter load below and the timestamp override inside the batch loop both need
        // these two flags to be on together.
        boolean filterTimestamps = appComponent.getConfig().isEnabled(this.appId, FlagRegistry.filterTimestampsFlag);
        // When the matching event is present, one column is set to 0 for this app's rows; a
        // database error is only logged, and the rest of the method still runs.
        if (hasRecordEvent) {
            DatabaseSession dataStore = provider.getStoreDb();
            String resetAppId = this.appId;
            dataStore.checkInitialized();
            // Every database access in this method is preceded by checkInitialized and stop on the
            // session it uses.
            dataStore.stop();
            Preconditions.checkNotEmpty(resetAppId);
            ContentValues contentValues = new ContentValues();
            contentValues.put(strings[2].toString(), Integer.valueOf(0));
            try {
                dataStore.getDatabase().update(strings[3].toString(), contentValues, strings[4].toString(), new String[] {resetAppId});
            } catch (SQLiteException e) {
                dataStore.appComponent.getLogger().getErrorLogger().logWithTwoArgs(strings[5].toString(), Logger2.wrapString(resetAppId), e);
            }
        }
        // Starts empty so the later per-batch lookup never sees null when the flags are off or the
        // load fails.
        Map<Integer, List<Entry>> sessionFilters = Collections.emptyMap();
        String parseErrorLog = strings[6].toString();
        String queryErrorLog = strings[7].toString();
        String filterColumn = strings[8].toString();
        String idColumn = strings[9].toString();
        // Session filters are grouped by the integer in column 0, and only entries whose isValid()
        // returns true are kept.
        if (filterTimestamps && sessionTimestamps) {
            DatabaseSession sessionStore = provider.getStoreDb();
            String sessionAppId = this.appId;
            Preconditions.checkNotEmpty(sessionAppId);
            sessionFilters = new ArrayMap<>();
            SQLiteDatabase sessionDatabase = sessionStore.getDatabase();
            Cursor cursor = null;
            try {
                String[] columns = new String[] {idColumn, filterColumn};
                String[] selectionArgs = new String[] {sessionAppId};
                cursor = sessionDatabase.query(strings[10].toString(), columns, strings[11].toString(), selectionArgs, null, null, null);
                // A query that matches no rows leaves the map empty rather than null.
                if (!cursor.moveToFirst()) {
                    sessionFilters = Collections.emptyMap();
                } else {
                    do {
                        byte[] blob = cursor.getBlob(1);
                        Entry entry;
                        try {
                            entry = ProtoUtils.parseMessage(Entry.newBuilder(), blob).build();
                        } catch (IOException e) {
                            sessionStore.appComponent.getLogger().getErrorLogger().logWithTwoArgs(parseErrorLog, Logger2.wrapString(sessionAppId), e);
                            // Inside a do-while, continue jumps to the moveToNext() condition, so
                            // an unparsable row is logged and skipped without stalling or ending
                            // the loop.
                            continue;
                        }
                        if (entry.isValid()) {
                            Integer filterId = cursor.getInt(0);
                            List<Entry> filters = sessionFilters.get(filterId);
                            if (filters == null) {
                                filters = new ArrayList<>();
                                sessionFilters.put(filterId, filters);
                            }
                            filters.add(entry);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (SQLiteException e) {
                sessionStore.appComponent.getLogger().getErrorLogger().logWithTwoArgs(queryErrorLog, Logger2.wrapString(sessionAppId), e);
                sessionFilters = Collections.emptyMap();
            } finally {
                // The cursor is closed on every path, including the error path and the early
                // continue.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Loads each stored ExperimentBatch for this app, keyed by the id in column 0.
        DatabaseSession batchStore = provider.getStoreDb();
        String batchAppId = this.appId;
        batchStore.checkInitialized();
        batchStore.stop();
        Preconditions.checkNotEmpty(batchAppId);
        SQLiteDatabase batchDatabase = batchStore.getDatabase();
        Cursor batchCursor = null;
        Map<Integer, ExperimentBatch> storedBatches;
        try {
            String[] columns = new String[] {idColumn, dataColumn};
            String[] selectionArgs = new String[] {batchAppId};
            batchCursor = batchDatabase.query(strings[12].toString(), columns, strings[11].toString(), selectionArgs, null, null, null);
            // With no rows, the result is an empty map when the flag is on and null when it is
            // off; the check before the batch loop relies on this pairing.
            if (!batchCursor.moveToFirst()) {
                ProviderSingleton.prefetch();
                // Without the flag, a missing result is reported as null rather than empty.
                storedBatches = batchStore.appComponent.getConfig().isEnabled(batchAppId, FlagRegistry.emptyOnErrorFlag)
                        ? Collections.<Integer, ExperimentBatch>emptyMap() : null;
            } else {
                storedBatches = new ArrayMap<>();
                do {
                    int batchId = batchCursor.getInt(0);
                    byte[] blob = batchCursor.getBlob(1);
                    ExperimentBatch batch;
                    try {
                        batch = ProtoUtils.parseMessage(ExperimentBatch.newBuilder(), blob).build();
                    } catch (IOException e) {
                        // A batch that fails to parse is logged with its id and left out of the
                        // map; the remaining rows still load.
                        batchStore.appComponent.getLogger().getErrorLogger().logWithThreeArgs(strings[13].toString(), Logger2.wrapString(batchAppId), batchId, e);
                        continue;
                    }
                    storedBatches.put(batchId, batch);
                } while (batchCursor.moveToNext());
            }
        } catch (SQLiteException e) {
            // A query error applies the same flag rule as the no-rows case, discarding any partial
            // map.
            batchStore.appComponent.getLogger().getErrorLogger().logWithTwoArgs(strings[14].toString(), Logger2.wrapString(batchAppId), e);
            ProviderSingleton.prefetch();
            storedBatches = batchStore.appComponent.getConfig().isEnabled(batchAppId, FlagRegistry.emptyOnErrorFlag)
                    ? Collections.<Integer, ExperimentBatch>emptyMap() : null;
        } finally {
            if (batchCursor != null) {
                batchCursor.close();
            }
        }
        ProviderSingleton.prefetch();
        // The block runs only when stored batches exist: with the flag off and a null map the
        // first operand is false, so isEmpty is never reached; with the flag on, the load paths
        // above produce an empty map, never null.
        if ((appComponent.getConfig().isEnabled(this.appId, FlagRegistry.emptyOnErrorFlag) || storedBatches != null) && !storedBatches.isEmpty()) {
            // Copied before filtering so the loop below visits every stored id, even one that
            // filtering drops; that id then gets a null batch and empty bit sets.
            Set<Integer> keySet = new HashSet<>(storedBatches.keySet());
            Map<Integer, ExperimentBatch> filteredBatches;
            // Removed ids are stripped only when the matching event was found at the top;
            // otherwise the stored batches are used unchanged.
            if (hasRecordEvent) {
                String removalAppId = this.appId;
                Preconditions.checkNotEmpty(removalAppId);
                Preconditions.checkNotNull(storedBatches);
                filteredBatches = new ArrayMap<>();
                if (!storedBatches.isEmpty()) {
                    DatabaseSession removalStore = provider.getStoreDb();
                    removalStore.checkInitialized();
                    removalStore.stop();
                    Preconditions.checkNotEmpty(removalAppId);
                    Map<Integer, List<Integer>> removedIds = new ArrayMap<>();
                    SQLiteDatabase removalDatabase = removalStore.getDatabase();
                    Cursor removalCursor = null;
                    try {
                        // The raw query binds the app id twice and yields pairs of (batch id,
                        // removed id), which are grouped per batch id.
                        String[] selectionArgs = new String[] {removalAppId, removalAppId};
                        removalCursor = removalDatabase.rawQuery(strings[15].toString(), selectionArgs);
                        if (removalCursor.moveToFirst()) {
                            do {
                                Integer batchId = removalCursor.getInt(0);
                                List<Integer> ids = removedIds.get(batchId);
                                if (ids == null) {
                                    ids = new ArrayList<>();
                                    removedIds.put(batchId, ids);
                                }
                                ids.add(Integer.valueOf(removalCursor.getInt(1)));
                            } while (removalCursor.moveToNext());
                        } else {
                            removedIds = Collections.emptyMap();
                        }
                    } catch (SQLiteException e) {
                        removalStore.appComponent.getLogger().getErrorLogger().logWithTwoArgs(strings[16].toString(), Logger2.wrapString(removalAppId), e);
                        ProviderSingleton.prefetch();
                        // On a query error the flag decides between an empty map and null; the
                        // lookup below treats null as having no removed ids.
                        removedIds = removalStore.appComponent.getConfig().isEnabled(removalAppId, FlagRegistry.emptyOnErrorFlag)
                                ? Collections.<Integer, List<Integer>>emptyMap() : null;
                    } finally {
                        if (removalCursor != null) {
                            removalCursor.close();
                        }
                    }
                    // Strips the removed filter ids from each stored batch.
                    for (Integer batchId : storedBatches.keySet()) {
                        int intValue = batchId;
                        ExperimentBatch batch = storedBatches.get(batchId);
                        List<Integer> ids = removedIds == null ? null : removedIds.get(batchId);
                        if (ids != null && !ids.isEmpty()) {
                            // If clearing the removed ids leaves the first-id list empty, the
                            // batch is not put into filteredBatches at all. For example, if batch
                            // 7 has only id 3 set and 3 is removed, batch 7 is dropped and later
                            // seeds a builder with empty bit sets.
                            List<Long> firstIds = provider.getEventHelper().clearBits(batch.getFirstIdsList(), ids);
                            if (!firstIds.isEmpty()) {
                                ExperimentBatchBuilder builder = batch.toBuilder();
                                builder.clearFirstIds();
                                builder.addAllFirstIds(firstIds);
                                List<Long> secondIds = provider.getEventHelper().clearBits(batch.getSecondIdsList(), ids);
                                builder.clearSecondIds();
                                builder.addAllSecondIds(secondIds);
                                // Walks backwards so removing index i from the builder never
                                // shifts the indices still to be checked, keeping builder
                                // positions aligned with the unmodified batch.
                                for (int i = batch.getEntriesCount() - 1; i >= 0; i--) {
                                    if (ids.contains(batch.getEntry(i).getId())) {
                                        builder.removeEntry(i);
                                    }
                                }
                                for (int i = batch.getRecordsCount() - 1; i >= 0; i--) {
                                    if (ids.contains(batch.getRecord(i).getId())) {
                                        builder.removeRecord(i);
                                    }
                                }
                                filteredBatches.put(intValue, (ExperimentBatch) builder.build());
                            }
                        } else {
                            // Batches with no removed ids are carried over unchanged.
                            filteredBatches.put(batchId, batch);
                        }
                    }
                }
            } else {
                filteredBatches = storedBatches;
            }
            // Builds one FilterStateBuilder per stored batch id from the filtered data; entries
            // without a value are ignored, and a missing timestamp is kept as a null value.
            for (Integer batchId : keySet) {
                int intValue = batchId;
                ExperimentBatch batch = filteredBatches.get(intValue);
                BitSet secondBits = new BitSet();
                BitSet firstBits = new BitSet();
                Map<Integer, Long> timestamps = new ArrayMap<>();
                if (batch != null && batch.getEntriesCount() != 0) {
                    for (TimedValueMessage timedValueMessage : batch.getEntriesList()) {
                        if (timedValueMessage.hasValue()) {
                            timestamps.put(timedValueMessage.getId(), timedValueMessage.hasTimestamp() ? Long.valueOf(timedValueMessage.getTimestamp()) : null);
                        }
                    }
                }
                Map<Integer, Long> latestValues = new ArrayMap<>();
                if (batch != null && batch.getRecordsCount() != 0) {
                    for (VersionedValues versionedValues : batch.getRecordsList()) {
                        if (versionedValues.hasVersion() && versionedValues.getValuesCount() > 0) {
                            // Keeps only the last element of each record's values list, and only
                            // for records that have a version and at least one value.
                            latestValues.put(versionedValues.getId(), versionedValues.getValue(versionedValues.getValuesCount() - 1));
                        }
                    }
                }
                if (batch != null) {
                    // Treats the first-id list as 64-bit words, so two longs cover bits 0 to 127.
                    // A timestamp survives only when its id's bit is set in both lists: bit 5 set
                    // in both keeps id 5, while bit 5 set only in the first list, or in neither,
                    // drops it.
                    for (int i = 0; i < batch.getFirstIdsCount() * 64; i++) {
                        if (ProtoUtils.hasBit(batch.getFirstIdsList(), i)) {
                            appComponent.getLogger().getVerboseLogger().logWithTwoArgs(strings[17].toString(), Integer.valueOf(intValue), Integer.valueOf(i));
                            firstBits.set(i);
                            if (ProtoUtils.hasBit(batch.getSecondIdsList(), i)) {
                                secondBits.set(i);
                                continue;
                            }
                        }
                        timestamps.remove(Integer.valueOf(i));
                    }
                }
                // The builder receives the stored batch as read from the database, not the
                // filtered copy.
                ExperimentBatch storedBatch = storedBatches.get(intValue);
                if (filterTimestamps && sessionTimestamps) {
                    List<Entry> filters = sessionFilters.get(intValue);
                    // Needs both bounds. The override is endMillis in whole seconds, or
                    // startMillis in seconds when the entry is end-timed; for example, endMillis
                    // 5250 gives 5.
                    if (filters != null && this.endMillis != null && this.startMillis != null) {
                        for (Entry entry : filters) {
                            int filterId = entry.getId();
                            long timestamp = this.endMillis / 1000L;
                            if (entry.isEndTimed()) {
                                timestamp = this.startMillis / 1000L;
                            }
                            // Only ids already present are overwritten; a session filter never
                            // adds a new key to either map.
                            if (timestamps.containsKey(filterId)) {
                                timestamps.put(filterId, timestamp);
                            }
                            if (latestValues.containsKey(filterId)) {
                                latestValues.put(filterId, timestamp);
                            }
                        }
                    }
                }
                // Registered under the batch id so isBitSet and batchFor find it during event and
                // config evaluation.
                FilterStateBuilder batchBuilder = new FilterStateBuilder(this, this.appId, storedBatch, secondBits, firstBits, timestamps, latestValues, null);
                this.pendingBatches.put(intValue, batchBuilder);
            }
        }
        boolean isEmpty = events.isEmpty();
        String skippedLog = strings[18].toString();
        if (!isEmpty) {
            // Each event is first resolved through SessionCache; an event that resolves to null is
            // skipped entirely.
            SessionCache cacheState = new SessionCache(this, null);
            Map<String, Map<Integer, List<Entry>>> filtersByEvent = new ArrayMap<>();
            for (EventRecord cachedEvent : events) {
                EventRecord resolvedEvent = cacheState.resolveEntry(this.appId, cachedEvent);
                if (resolvedEvent != null) {
                    DatabaseSession eventStore = provider.getStoreDb();
                    String eventAppId = this.appId;
                    String resolvedName = resolvedEvent.getName();
                    // Stats are looked up under the original event's name. When none exist, a
                    // warning is logged and new stats start with the first three counters at 1 and
                    // the event's timestamp.
                    EventStats readRecord = eventStore.getEventStats(eventAppId, cachedEvent.getName());
                    EventStats eventBatch;
                    if (readRecord == null) {
                        LevelLogger warn = eventStore.appComponent.getLogger().getWarnLogger();
                        Object wrappedAppId = Logger2.wrapString(eventAppId);
                        String formattedName = eventStore.appComponent.getSerializer().formatEventName(resolvedName);
                        warn.logWithTwoArgs(strings[19].toString(), wrappedAppId, formattedName);
                        eventBatch = new EventStats(eventAppId, cachedEvent.getName(), 1L, 1L, 1L, cachedEvent.getTimestamp(), 0L, null, null, null, null);
                    } else {
                        // Existing stats are copied with the first three counters each raised by
                        // one; every other field is kept.
                        eventBatch = new EventStats(readRecord.name, readRecord.origin, readRecord.count + 1L, readRecord.sum + 1L, readRecord.maxValue2 + 1L, readRecord.maxValue3, readRecord.maxValue, readRecord.minValue, readRecord.maxTime, readRecord.lastTime, readRecord.flag);
                    }
                    // Stored before evaluation, so eventCount already includes this event: a
                    // stored count of 4 yields 5.
                    provider.getStoreDb().insertPage(eventBatch);
                    long eventCount = eventBatch.count;
                    String eventName = resolvedEvent.getName();
                    // Filters are loaded once per resolved event name and cached in
                    // filtersByEvent, so repeated events with the same name reuse the first
                    // lookup.
                    Map<Integer, List<Entry>> eventFilters = filtersByEvent.get(eventName);
                    if (eventFilters == null) {
                        DatabaseSession filterStore = provider.getStoreDb();
                        String filterAppId = this.appId;
                        filterStore.checkInitialized();
                        filterStore.stop();
                        Preconditions.checkNotEmpty(filterAppId);
                        Preconditions.checkNotEmpty(eventName);
                        eventFilters = new ArrayMap<>();
                        SQLiteDatabase filterDatabase = filterStore.getDatabase();
                        Cursor eventCursor = null;
                        try {
                            String[] columns = new String[] {idColumn, filterColumn};
                            String[] selectionArgs = new String[] {filterAppId, eventName};
                            // Selects filter rows by both app id and event name; unlike the
                            // session load, entries here are not screened with isValid().
                            eventCursor = filterDatabase.query(strings[10].toString(), columns,
                                    strings[20].toString(), selectionArgs, null, null, null);
                            if (!eventCursor.moveToFirst()) {
                                eventFilters = Collections.emptyMap();
                            } else {
                                do {
                                    byte[] blob = eventCursor.getBlob(1);
                                    Entry entry;
                                    try {
                                        entry = ProtoUtils.parseMessage(Entry.newBuilder(), blob).build();
                                    } catch (IOException e) {
                                        filterStore.appComponent.getLogger().getErrorLogger().logWithTwoArgs(parseErrorLog, Logger2.wrapString(filterAppId), e);
                                        continue;
                                    }
                                    Integer filterId = eventCursor.getInt(0);
                                    List<Entry> filters = eventFilters.get(filterId);
                                    if (filters == null) {
                                        filters = new ArrayList<>();
                                        eventFilters.put(filterId, filters);
                                    }
                                    filters.add(entry);
                                } while (eventCursor.moveToNext());
                            }
                        } catch (SQLiteException e) {
                            filterStore.appComponent.getLogger().getErrorLogger().logWithTwoArgs(queryErrorLog, Logger2.wrapString(filterAppId), e);
                            ProviderSingleton.prefetch();
                            eventFilters = filterStore.appComponent.getConfig().isEnabled(filterAppId, FlagRegistry.emptyOnErrorFlag)
                                    ? Collections.<Integer, List<Entry>>emptyMap() : null;
                        } finally {
                            if (eventCursor != null) {
                                eventCursor.close();
                            }
                        }
                        ProviderSingleton.prefetch();
                        // With the flag off, a null result from the error path is replaced by an
                        // empty map; with the flag on, the error path already gives an empty map,
                        // so eventFilters is never null below.
                        if (!appComponent.getConfig().isEnabled(this.appId, FlagRegistry.emptyOnErrorFlag) && eventFilters == null) {
                            eventFilters = new ArrayMap<>();
                        }
                        filtersByEvent.put(eventName, eventFilters);
                    }
                    for (Integer filterId : eventFilters.keySet()) {
                        int intValue = filterId;
                        if (this.skippedIds.contains(intValue)) {
                            appComponent.getLogger().getVerboseLogger().logWithArg(skippedLog, Integer.valueOf(intValue));
                            continue;
                        }
                        boolean passed = true;
                        // Entries run in order, and the first failure rejects the filter id and
                        // stops its loop. Entries that passed earlier have already merged into the
                        // builder, but that builder is discarded at the end because the id is now
                        // skipped.
                        for (Entry entry : eventFilters.get(intValue)) {
                            RuleEvaluator evaluator = new RuleEvaluator(this, this.appId, intValue, entry);
                            // The last argument reports whether the entry's id bit is set in this
                            // filter's builder, which is false when no builder exists yet.
                            passed = evaluator.evaluate(this.startMillis, this.endMillis, resolvedEvent, eventCount, eventBatch, isBitSet(intValue, entry.getId()));
                            if (!passed) {
                                this.skippedIds.add(intValue);
                                break;
                            }
                            // batchFor creates a builder on first use, so filters without a stored
                            // batch still gather state across events.
                            batchFor(intValue).merge(evaluator);
                        }
                        if (!passed) {
                            this.skippedIds.add(intValue);
                        }
                    }
                }
            }
        }
        // Configs follow the same pattern as events: filters are cached per path and evaluated in
        // order, and a failure rejects the filter id.
        if (!configs.isEmpty()) {
            Map<String, Map<Integer, List<AnalyticsConfig>>> filtersByPath = new ArrayMap<>();
            for (CacheConfig cacheConfig : configs) {
                String path = cacheConfig.getPath();
                Map<Integer, List<AnalyticsConfig>> pathFilters = filtersByPath.get(path);
                if (pathFilters == null) {
                    DatabaseSession configStore = provider.getStoreDb();
                    String configAppId = this.appId;
                    configStore.checkInitialized();
                    configStore.stop();
                    Preconditions.checkNotEmpty(configAppId);
                    Preconditions.checkNotEmpty(path);
                    pathFilters = new ArrayMap<>();
                    SQLiteDatabase configDatabase = configStore.getDatabase();
                    Cursor configCursor = null;
                    try {
                        String[] columns = new String[] {idColumn, filterColumn};
                        String[] selectionArgs = new String[] {configAppId, path};
                        // Selects filter rows by both app id and the config's path.
                        configCursor = configDatabase.query(strings[21].toString(), columns,
                                strings[22].toString(), selectionArgs, null, null, null);
                        if (!configCursor.moveToFirst()) {
                            pathFilters = Collections.emptyMap();
                        } else {
                            do {
                                byte[] blob = configCursor.getBlob(1);
                                AnalyticsConfig config;
                                try {
                                    config = ProtoUtils.parseMessage(AnalyticsConfig.newBuilder(), blob).build();
                                } catch (IOException e) {
                                    configStore.appComponent.getLogger().getErrorLogger().logWithTwoArgs(strings[23].toString(), Logger2.wrapString(configAppId), e);
                                    continue;
                                }
                                Integer filterId = configCursor.getInt(0);
                                List<AnalyticsConfig> filters = pathFilters.get(filterId);
                                if (filters == null) {
                                    filters = new ArrayList<>();
                                    pathFilters.put(filterId, filters);
                                }
                                filters.add(config);
                            } while (configCursor.moveToNext());
                        }
                    } catch (SQLiteException e) {
                        configStore.appComponent.getLogger().getErrorLogger().logWithTwoArgs(queryErrorLog, Logger2.wrapString(configAppId), e);
                        ProviderSingleton.prefetch();
                        pathFilters = configStore.appComponent.getConfig().isEnabled(configAppId, FlagRegistry.emptyOnErrorFlag)
                                ? Collections.<Integer, List<AnalyticsConfig>>emptyMap() : null;
                    } finally {
                        if (configCursor != null) {
                            configCursor.close();
                        }
                    }
                    ProviderSingleton.prefetch();
                    // As with event filters, this guarantees a non-null map for the loop below.
                    if (!appComponent.getConfig().isEnabled(this.appId, FlagRegistry.emptyOnErrorFlag) && pathFilters == null) {
                        pathFilters = new ArrayMap<>();
                    }
                    filtersByPath.put(path, pathFilters);
                }
                for (Integer filterId : pathFilters.keySet()) {
                    int intValue = filterId;
                    if (this.skippedIds.contains(intValue)) {
                        appComponent.getLogger().getVerboseLogger().logWithArg(skippedLog, Integer.valueOf(intValue));
                        continue;
                    }
                    Iterator<AnalyticsConfig> it2 = pathFilters.get(intValue).iterator();
                    boolean passed = true;
                    while (it2.hasNext()) {
                        AnalyticsConfig config = it2.next();
                        // The detailed log text is built only when the log tag is loggable at
                        // verbose level (2), avoiding the formatting cost otherwise.
                        if (Log.isLoggable(appComponent.getLogger().getLogTag(), 2)) {
                            LevelLogger verbose = appComponent.getLogger().getVerboseLogger();
                            Object count = config.hasCount() ? Integer.valueOf(config.getCount()) : null;
                            String formatLabel = appComponent.getSerializer().formatLabel(config.getLabel());
                            verbose.logWithThreeArgs(strings[24].toString(), Integer.valueOf(intValue), count, formatLabel);
                            appComponent.getLogger().getVerboseLogger().logWithArg(strings[25].toString(), provider.getEventHelper().filterToString(config));
                        }
                        // A config without a count, or with a count above 256, marks the whole filter as skipped.
                        if (!config.hasCount() || config.getCount() > 256) {
                            LevelLogger warn = appComponent.getLogger().getWarnLogger();
                            Object wrappedAppId = Logger2.wrapString(this.appId);
                            String countText = String.valueOf(config.hasCount() ? Integer.valueOf(config.getCount()) : null);
                            warn.logWithTwoArgs(strings[26].toString(), wrappedAppId, countText);
                            passed = false;
                            break;
                        }
                        FlagType flagType = new FlagType(this, this.appId, intValue, config);
                        // The bit checked is the one at the config's count, already known here to
                        // be between its minimum and 256.
                        passed = flagType.resolveFlag(this.startMillis, this.endMillis, cacheConfig, isBitSet(intValue, config.getCount()));
                        if (!passed) {
                            this.skippedIds.add(intValue);
                            break;
                        }
                        // Only configs that pass are merged; merged state from a filter that later
                        // fails is discarded with its id at the end.
                        batchFor(intValue).merge(flagType);
                    }
                    if (!passed) {
                        this.skippedIds.add(intValue);
                    }
                }
            }
        }
        List<FlagValue> results = new ArrayList<>();
        // The key set is a view of the map, so removeAll drops every skipped id's builder from
        // pendingBatches itself, not just from this set.
        Set<Integer> keySet2 = this.pendingBatches.keySet();
        keySet2.removeAll(this.skippedIds);
        for (Integer batchId : keySet2) {
            int intValue3 = batchId;
            // Each remaining builder is turned into a FlagValue for its id, added to the results
            // and then persisted.
            FlagValue flagValue2 = this.pendingBatches.get(intValue3).toProto(intValue3);
            results.add(flagValue2);
            DatabaseSession resultStore = provider.getStoreDb();
            String resultAppId = this.appId;
            ExperimentBatch message = flagValue2.getMessage();
            resultStore.checkInitialized();
            resultStore.stop();
            Preconditions.checkNotEmpty(resultAppId);
            Preconditions.checkNotNull(message);
            byte[] byteArray = message.toByteArray();
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put(strings[27].toString(), resultAppId);
            contentValues2.put(idColumn, Integer.valueOf(intValue3));
            contentValues2.put(dataColumn, byteArray);
            try {
                // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so an existing row with
                // the same key is replaced. A -1 return and a thrown error are both only logged,
                // and the FlagValue stays in the returned list either way.
                if (resultStore.getDatabase().insertWithOnConflict(strings[12].toString(), null, contentValues2, 5) == -1L) {
                    resultStore.appComponent.getLogger().getErrorLogger().logWithArg(strings[28].toString(), Logger2.wrapString(resultAppId));
                }
            } catch (SQLiteException e) {
                resultStore.appComponent.getLogger().getErrorLogger().logWithTwoArgs(strings[29].toString(), Logger2.wrapString(resultAppId), e);
            }
        }
        return results;
    }

    /**
     * Returns false when the filter has no builder yet; otherwise reads the given bit from that
     * builder's flag values.
     */
    public final boolean isBitSet(int filterId, int bit) {
        if (this.pendingBatches.get(filterId) == null) {
            return false;
        }
        return FilterStateBuilder.getFlagValues(this.pendingBatches.get(filterId)).get(bit);
    }

    /**
     * Returns the existing builder or creates one with no stored batch and registers it, so merges
     * for the same filter id accumulate in one builder across events and configs.
     */
    public final FilterStateBuilder batchFor(int filterId) {
        if (this.pendingBatches.containsKey(filterId)) {
            return this.pendingBatches.get(filterId);
        }
        FilterStateBuilder builder = new FilterStateBuilder(this, this.appId, null);
        this.pendingBatches.put(filterId, builder);
        return builder;
    }
}
