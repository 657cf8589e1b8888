package app.analytics.internal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;
import ads.internal.CacheConfig;
import ads.internal.ConfigBuilder3;
import ads.internal.ConfigProto;
import ads.internal.EventConfig;
import ads.internal.EventParam;
import ads.internal.EventRecord;
import ads.internal.Init;
import ads.internal.ItemListBuilder2;
import ads.internal.MessageBuilderBase;
import ads.internal.NumericRecordBuilder;
import ads.internal.ValueBuilder2;
import app.service.connection.Preconditions;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns stored analytics entries into upload bundles. The lookup table supplies the event names,
 * parameter names and SQL text used below.
 */
public final class ServiceRunner implements AnalyticsSink {
    private static String[] lookupStrings;
    public DatabaseStore database;
    public ConnectivityReceiver callback2;
    public RestrictedStorageHelper listener;
    public List<Runnable> pendingTasks;
    public int eventCount;
    public FileLock fileLock;
    public List<Long> pendingIds;
    public List<Long> deletedIds;
    public final CleanupListener callback = new BatchCallback(this);
    public final MeasurementManager app;
    public long lastActivityTime;
    public final ProtoUtils eventHelper;
    public final NetworkConnectionHelper clientConfig;
    public final ConfigStore bundleHelper;
    public final Map<String, ConsentSettings> cachedSettings;

    /**
     * Reads entries from fromTime up to lastActivityTime and rewrites and filters their events. It
     * samples them, stores one compressed bundle and deletes the rows read. It returns false when
     * nothing was read and true otherwise.
     */
    public final boolean uploadEvents(String appId, long fromTime) {
        String mergedParamName = Array.get(lookupStrings, 8).toString();
        String propertyName = Array.get(lookupStrings, 9).toString();
        String mappedEventName = Array.get(lookupStrings, 10).toString();

        // All reads, writes and deletes share one transaction. endTransaction2 runs in finally on
        // every path. Success is marked only right before each return.
        getStoreDb().beginTransaction2();
        try {
            EventBatch batch = new EventBatch(this, null);
            getStoreDb().readEntries(null, fromTime, this.lastActivityTime, batch);
            List<EventRecord> events = batch.events;
            // An empty read still marks the transaction successful, and returns false to say
            // nothing was uploaded.
            if (events == null || events.isEmpty()) {
                getStoreDb().setTransactionSuccessful2();
                return false;
            }

            ConfigBuilder3 configBuilder = batch.session.toBuilder();
            configBuilder.clearTitle();
            boolean isSessionTrackingEnabled =
                    this.app.getFlags().isEnabled(batch.session.getAppId(), FeatureFlags.trackingEnabled);
            ItemListBuilder2 pendingSessionStart = null;
            ItemListBuilder2 pendingSessionEnd = null;
            int lastSessionEventIndex = -1;
            int firstSessionEventIndex = -1;
            long totalBytes = 0L;
            int droppedCount = 0;
            int belowLimit = 0;

            String sessionStartName = Array.get(lookupStrings, 11).toString();
            String sessionEndName = Array.get(lookupStrings, 12).toString();
            String sessionGapThresholdName = Array.get(lookupStrings, 13).toString();

            for (int i = 0; i < batch.events.size(); i++) {
                ItemListBuilder2 eventBuilder = batch.events.get(i).toBuilder();
                // Listed events are skipped entirely. They are never appended, so they do not
                // advance droppedCount, and batch.events keeps their original entry.
                boolean blacklisted = getBundleHelper().getBoolean(batch.session.getAppId(), eventBuilder.getName());
                String internalEventName = Array.get(lookupStrings, 1).toString();
                if (blacklisted) {
                    this.app.getLogger().getWarnLogger().logWithTwoArgs(
                            Array.get(lookupStrings, 14).toString(),
                            ApiLogger.wrapString(batch.session.getAppId()),
                            this.app.getDatabaseManager().formatEventName(eventBuilder.getName()));
                    // The internal error event is sent only when neither restriction applies and
                    // the event is not the internal event itself. This avoids reporting on its own
                    // reports.
                    if (!getBundleHelper().isUploadRestricted(batch.session.getAppId())
                            && !getBundleHelper().isTrackingRestricted(batch.session.getAppId())
                            && !internalEventName.equals(eventBuilder.getName())) {
                        this.app.getUtils().sendInternalEvent(callback, batch.session.getAppId(), 11,
                                Array.get(lookupStrings, 2).toString(), eventBuilder.getName(), 0);
                    }
                    continue;
                }

                Init.ensureLoaded();
                if (this.app.getFlags().isEnabled(batch.session.getAppId(), FeatureFlags.nameRemapEnabled)
                        && eventBuilder.getName().equals(ScKitStringTable.fromSecondary(mappedEventName))) {
                    eventBuilder.setName(mappedEventName);
                    this.app.getLogger().getVerboseLogger().logMessage(Array.get(lookupStrings, 15).toString());
                    // Level 5 is Log.WARN. The parameter scan only runs when that level is
                    // loggable for the tag.
                    if (Log.isLoggable(this.app.getLogger().getLogTag(), 5)) {
                        for (int j = 0; j < eventBuilder.getParamCount(); j++) {
                            if (Array.get(lookupStrings, 16).toString().equals(eventBuilder.getParam(j).getName())
                                    && !TextUtils.isEmpty(eventBuilder.getParam(j).getStringValue())
                                    && Array.get(lookupStrings, 17).toString()
                                    .equalsIgnoreCase(eventBuilder.getParam(j).getStringValue())) {
                                this.app.getLogger().getWarnTracer()
                                        .logMessage(Array.get(lookupStrings, 18).toString());
                            }
                        }
                    }
                }

                boolean whitelisted = getBundleHelper().getBooleanOverride(batch.session.getAppId(), eventBuilder.getName());
                String nameSource = Array.get(lookupStrings, 19).toString();

                // Events that are not whitelisted are still processed when their name is one of three known names.
                boolean isSpecialEvent = false;
                if (!whitelisted) {
                    getEventHelper();
                    String eventName = eventBuilder.getName();
                    Preconditions.checkNotEmpty(eventName);
                    int eventType = -1;
                    int hashCode = eventName.hashCode();
                    // String hashes are compared before equals() as a cheap pre-check. A new name
                    // needs both its String.hashCode() value and an equals() branch, or it falls
                    // through to -1.
                    if (hashCode == 94660) {
                        if (eventName.equals(Array.get(lookupStrings, 22).toString())) {
                            eventType = 0;
                        }
                    } else if (hashCode == 95025) {
                        if (eventName.equals(Array.get(lookupStrings, 21).toString())) {
                            eventType = 2;
                        }
                    } else if (hashCode == 95027) {
                        if (eventName.equals(Array.get(lookupStrings, 20).toString())) {
                            eventType = 1;
                        }
                    }
                    isSpecialEvent = eventType == 0 || eventType == 1 || eventType == 2;
                }

                if (whitelisted || isSpecialEvent) {
                    String nameMedium = Array.get(lookupStrings, 23).toString();
                    boolean hasUtmProperties = false;
                    boolean hasUtmSource = false;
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
                    // The source parameter is added only for listed events, but the medium
                    // parameter is added for special events too.
                    if (!hasUtmProperties && whitelisted) {
                        this.app.getLogger().getVerboseLogger().logWithArg(
                                Array.get(lookupStrings, 24).toString(),
                                this.app.getDatabaseManager().formatEventName(eventBuilder.getName()));
                        ValueBuilder2 paramBuilder = EventParam.newBuilder();
                        paramBuilder.setLabel(nameSource);
                        paramBuilder.setTimestamp(1L);
                        eventBuilder.addParam(paramBuilder);
                    }
                    if (!hasUtmSource) {
                        this.app.getLogger().getVerboseLogger().logWithArg(
                                Array.get(lookupStrings, 25).toString(),
                                this.app.getDatabaseManager().formatEventName(eventBuilder.getName()));
                        ValueBuilder2 paramBuilder = EventParam.newBuilder();
                        paramBuilder.setLabel(nameMedium);
                        paramBuilder.setTimestamp(1L);
                        eventBuilder.addParam(paramBuilder);
                    }
                    if (getStoreDb().getDailyCounts(getDaysSinceEpoch(), batch.session.getAppId(),
                            false, false, false, false, true).recordCount
                            > this.app.getFlags().getIntValue(batch.session.getAppId(), FeatureFlags.recordLimit)) {
                        // Over the daily record limit, the medium parameter is removed. Otherwise
                        // belowLimit becomes 1 and stays 1 for the rest of the batch; it is stored
                        // with the bundle row.
                        removeRecord(eventBuilder, nameMedium);
                    } else {
                        belowLimit = 1;
                    }
                    if (EventNames.isEligible(eventBuilder.getName()) && whitelisted
                            && getStoreDb().getDailyCounts(getDaysSinceEpoch(), batch.session.getAppId(),
                            false, false, true, false, false).flaggedCount
                            > this.app.getFlags().getIntValue(batch.session.getAppId(), FeatureFlags.flaggedLimit)) {
                        this.app.getLogger().getWarnLogger().logWithArg(
                                Array.get(lookupStrings, 26).toString(),
                                ApiLogger.wrapString(batch.session.getAppId()));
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
                        // When both parameters exist, the source copy is dropped. When only the
                        // source exists, it is renamed with value 10. When neither exists, an
                        // error is logged.
                        if (hasInternalParam && sourceParam != null) {
                            eventBuilder.removeParam(sourceParamIndex);
                        } else if (sourceParam != null) {
                            ValueBuilder2 renamedParam = (ValueBuilder2) sourceParam.clone();
                            renamedParam.setLabel(internalEventName);
                            renamedParam.setTimestamp(10L);
                            eventBuilder.setParam(sourceParamIndex, (EventParam) renamedParam.build());
                        } else {
                            this.app.getLogger().getErrorLogger().logWithArg(
                                    Array.get(lookupStrings, 27).toString(),
                                    ApiLogger.wrapString(batch.session.getAppId()));
                        }
                    }
                }

                if (whitelisted) {
                    String oldName = Array.get(lookupStrings, 28).toString();
                    String newName = Array.get(lookupStrings, 29).toString();
                    int firstIndex = -1;
                    int lastIndex = -1;

                    // Indices are taken from a snapshot of the parameter list. If a name appears
                    // more than once, the last match wins. The builder is not changed before
                    // removeParam, so the indices still line up.
                    List<EventParam> paramsCopy = new ArrayList<>(eventBuilder.getParamList());
                    for (int j = 0; j < paramsCopy.size(); j++) {
                        if (newName.equals(paramsCopy.get(j).getName())) {
                            firstIndex = j;
                        } else if (oldName.equals(paramsCopy.get(j).getName())) {
                            lastIndex = j;
                        }
                    }
                    if (firstIndex != -1) {
                        // A value that is neither long nor double is dropped. The source parameter
                        // is replaced by error record 18.
                        if (!paramsCopy.get(firstIndex).hasLongValue() && !paramsCopy.get(firstIndex).hasDoubleValue()) {
                            this.app.getLogger().getWarnTracer().logMessage(Array.get(lookupStrings, 30).toString());
                            eventBuilder.removeParam(firstIndex);
                            removeRecord(eventBuilder, nameSource);
                            addRecord(eventBuilder, 18, newName);
                        } else {
                            // The companion value must be a three-letter code.
                            boolean validCode = false;
                            if (lastIndex != -1) {
                                String code = paramsCopy.get(lastIndex).getStringValue();
                                // length() counts UTF-16 units, and the loop steps by code point.
                                // For example, "abc" passes, while "ab1" and "abcd" fail.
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
                                this.app.getLogger().getWarnTracer().logMessage(Array.get(lookupStrings, 31).toString());
                                eventBuilder.removeParam(firstIndex);
                                removeRecord(eventBuilder, nameSource);
                                addRecord(eventBuilder, 19, oldName);
                            }
                        }
                    }
                }

                // Pair up nearby session start and end events.
                if (sessionGapThresholdName.equals(eventBuilder.getName())) {
                    getEventHelper();
                    if (ProtoUtils.findParam((EventRecord) eventBuilder.build(), sessionStartName) == null) {
                        // A start and end pair up only when their timestamps are at most 1000 ms
                        // apart. The merged result replaces the earlier event at its stored index,
                        // and both pending slots are cleared.
                        if (pendingSessionEnd != null && Math.abs(pendingSessionEnd.getTimestamp() - eventBuilder.getTimestamp()) <= 1000L) {
                            // The pending end is cloned before merging, so a failed merge leaves
                            // the pending builder as it was and it can still be paired with a
                            // later event.
                            ItemListBuilder2 pendingEnd = (ItemListBuilder2) pendingSessionEnd.clone();
                            if (tryMergeSessions(eventBuilder, pendingEnd)) {
                                configBuilder.setFlagAt(lastSessionEventIndex, pendingEnd);
                                pendingSessionStart = null;
                                pendingSessionEnd = null;
                            } else {
                                pendingSessionStart = eventBuilder;
                                firstSessionEventIndex = droppedCount;
                            }
                        } else {
                            pendingSessionStart = eventBuilder;
                            firstSessionEventIndex = droppedCount;
                        }
                    }
                } else if (Array.get(lookupStrings, 32).toString().equals(eventBuilder.getName())) {
                    getEventHelper();
                    if (ProtoUtils.findParam((EventRecord) eventBuilder.build(), sessionEndName) == null) {
                        if (pendingSessionStart != null && Math.abs(pendingSessionStart.getTimestamp() - eventBuilder.getTimestamp()) <= 1000L) {
                            // The merge works on a clone of the pending start, so a failed merge
                            // does not change the builder that may still pair with a later event.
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
                } else if (this.app.getFlags().isEnabled(batch.session.getAppId(), FeatureFlags.extendedMergeEnabled)
                        && Array.get(lookupStrings, 33).toString().equals(eventBuilder.getName())) {
                    getEventHelper();
                    if (ProtoUtils.findParam((EventRecord) eventBuilder.build(), sessionEndName) == null
                            && pendingSessionStart != null
                            && Math.abs(pendingSessionStart.getTimestamp() - eventBuilder.getTimestamp()) <= 4000L) {
                        ItemListBuilder2 merged = (ItemListBuilder2) pendingSessionStart.clone();
                        mergeSessions(merged, eventBuilder);
                        // The merge must keep the start event's name. Otherwise the parameter
                        // lookups below would read from a different event.
                        Preconditions.checkArgument(sessionGapThresholdName.equals(merged.getName()));
                        getEventHelper();
                        EventParam utmSourceParam = ProtoUtils.findParam((EventRecord) merged.build(), mergedParamName);
                        getEventHelper();
                        EventParam utmMediumParam = ProtoUtils.findParam((EventRecord) merged.build(),
                                Array.get(lookupStrings, 34).toString());
                        getEventHelper();
                        EventParam utmCampaignParam = ProtoUtils.findParam((EventRecord) merged.build(),
                                Array.get(lookupStrings, 35).toString());
                        // A missing parameter is treated as an empty string, and empty values are
                        // never copied.
                        String utmSource = utmSourceParam != null ? utmSourceParam.getStringValue() : "";
                        if (!TextUtils.isEmpty(utmSource)) {
                            getEventHelper();
                            ProtoUtils.putParam(eventBuilder, mergedParamName, utmSource);
                        }
                        String utmMedium = utmMediumParam != null ? utmMediumParam.getStringValue() : "";
                        if (!TextUtils.isEmpty(utmMedium)) {
                            getEventHelper();
                            ProtoUtils.putParam(eventBuilder, Array.get(lookupStrings, 34).toString(), utmMedium);
                        }
                        if (utmCampaignParam != null) {
                            getEventHelper();
                            ProtoUtils.putParam(eventBuilder, Array.get(lookupStrings, 35).toString(),
                                    utmCampaignParam.getLongValue());
                        }
                        configBuilder.setFlagAt(firstSessionEventIndex, merged);
                        pendingSessionStart = null;
                    }
                }

                // With tracking disabled, values are summed here as they arrive, and a missing
                // value is logged. With tracking enabled, the loop after the events sums positive
                // values instead.
                if (!isSessionTrackingEnabled && sessionGapThresholdName.equals(eventBuilder.getName())) {
                    if (eventBuilder.getParamCount() == 0) {
                        this.app.getLogger().getWarnLogger().logWithArg(
                                Array.get(lookupStrings, 36).toString(),
                                ApiLogger.wrapString(batch.session.getAppId()));
                    } else {
                        getEventHelper();
                        Long eventValue = (Long) ProtoUtils.getParamValue((EventRecord) eventBuilder.build(), sessionEndName);
                        if (eventValue != null) {
                            totalBytes += eventValue;
                        } else {
                            this.app.getLogger().getWarnLogger().logWithArg(
                                    Array.get(lookupStrings, 37).toString(),
                                    ApiLogger.wrapString(batch.session.getAppId()));
                        }
                    }
                }
                // The rebuilt event replaces the read entry and is appended to the bundle in the
                // same order, so indices match droppedCount.
                batch.events.set(i, (EventRecord) eventBuilder.build());
                // droppedCount counts the events appended to configBuilder so far, so before the
                // increment it is the index this event gets there. The session pairing below
                // stores that index to overwrite the right entry later.
                droppedCount++;
                configBuilder.addFlag(eventBuilder);
            }

            if (isSessionTrackingEnabled) {
                // Walking the kept events backwards from the counter: when an entry is dropped,
                // both droppedCount and i are decremented, so the next pass reads position i again
                // and the loop ends one step earlier.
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
                        // Only long values count, and zero or negative values are ignored.
                        Long eventValue = eventParam.hasLongValue() ? eventParam.getLongValue() : null;
                        if (eventValue != null && eventValue > 0L) {
                            totalBytes += eventValue;
                        }
                    }
                }
            }
            recordEvent(configBuilder, totalBytes, false);

            String endEventName = Array.get(lookupStrings, 38).toString();
            for (EventRecord eventProto : configBuilder.getFlagList()) {
                // The entry is deleted at most once, however many events match.
                if (Array.get(lookupStrings, 39).toString().equals(eventProto.getName())) {
                    getStoreDb().deleteEntry(configBuilder.getName(), endEventName);
                    break;
                }
            }

            if (ProtoUtils.indexOfName(configBuilder, Array.get(lookupStrings, 40).toString()) >= 0) {
                recordEvent(configBuilder, totalBytes, true);
            } else {
                int eventsIndex = ProtoUtils.indexOfName(configBuilder, endEventName);
                if (eventsIndex >= 0) {
                    configBuilder.setVersion(eventsIndex);
                    this.app.getLogger().getErrorLogger().logWithArg(
                            Array.get(lookupStrings, 41).toString(),
                            ApiLogger.wrapString(batch.session.getAppId()));
                }
            }

            ProtoUtils helper = getEventHelper();
            helper.appComponent.getLogger().getVerboseLogger().logMessage(Array.get(lookupStrings, 42).toString());
            if (helper.serviceRunner.getBundleHelper().hasConfig(configBuilder.getName())) {
                SessionState appState = helper.serviceRunner.getStoreDb().findItem(configBuilder.getName());
                // The device value is attached only when sharing is enabled for the stored app
                // state and the device state reports it is available.
                if (appState != null && appState.isSharingEnabled() && helper.appComponent.getDeviceState().isAvailable()) {
                    helper.appComponent.getLogger().getDebugLogger().logMessage(Array.get(lookupStrings, 43).toString());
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

            // The bounds start at Long.MAX_VALUE and Long.MIN_VALUE before the scan. With no
            // events they stay at those values.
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
            configBuilder.clearDescription();
            configBuilder.clearFlags();
            configBuilder.addAllFlagValues(getSessionTracker().collectBatches(configBuilder.getName(),
                    configBuilder.getFlagList(), configBuilder.getItemList(), configBuilder.getSeed(),
                    configBuilder.getLastUpdated()));

            // Sample events according to the configured rates.
            if (this.app.getFlags().isSamplingEnabled(batch.session.getAppId())) {
                Map<String, EventStats> pageUpdates = new HashMap<>();
                List<EventRecord> flagList = new ArrayList<>();
                SecureRandom random = this.app.getUtils().getSecureRandom();
                for (int i = 0; i < configBuilder.getFlagCount(); i++) {
                    ItemListBuilder2 eventBuilder = configBuilder.getFlag(i).toBuilder();
                    String sampleRatePropertyName = Array.get(lookupStrings, 45).toString();
                    if (eventBuilder.getName().equals(Array.get(lookupStrings, 44).toString())) {
                        getEventHelper();
                        String experimentId = (String) ProtoUtils.getParamValue((EventRecord) eventBuilder.build(),
                                Array.get(lookupStrings, 46).toString());
                        // Stats are cached per key within the batch. Later events then see updates
                        // made by earlier ones, and the database is read once per key. Experiment
                        // ids and event names share this map.
                        EventStats eventStats = pageUpdates.get(experimentId);
                        if (eventStats == null) {
                            eventStats = getStoreDb().readRecord(batch.session.getAppId(), experimentId);
                            pageUpdates.put(experimentId, eventStats);
                        }
                        // This event is only emitted while maxTime is unset. It is still written
                        // back to the builder either way.
                        if (eventStats.maxTime == null) {
                            if (eventStats.lastTime > 1L) {
                                getEventHelper();
                                ProtoUtils.putParam(eventBuilder, sampleRatePropertyName, eventStats.lastTime);
                            }
                            Boolean enabled = eventStats.enabled;
                            if (enabled != null && enabled) {
                                getEventHelper();
                                ProtoUtils.putParam(eventBuilder, Array.get(lookupStrings, 47).toString(), 1L);
                            }
                            flagList.add((EventRecord) eventBuilder.build());
                        }
                        configBuilder.setFlagAt(i, eventBuilder);
                        continue;
                    }

                    ConfigStore settings = getBundleHelper();
                    String sessionAppId = batch.session.getAppId();
                    String queueItems = settings.getSetting(sessionAppId, Array.get(lookupStrings, 48).toString());
                    long logIndex;
                    if (!TextUtils.isEmpty(queueItems)) {
                        try {
                            logIndex = Long.parseLong(queueItems);
                        } catch (NumberFormatException e) {
                            settings.appComponent.getLogger().getWarnLogger().logWithTwoArgs(
                                    Array.get(lookupStrings, 49).toString(),
                                    ApiLogger.wrapString(sessionAppId), e);
                            logIndex = 0L;
                        }
                    } else {
                        logIndex = 0L;
                    }
                    // Day number for this event, offset by the configured value. An empty or
                    // non-numeric setting falls back to 0, and a parse failure is only logged.
                    long days = this.app.getUtils().toDaysSince(eventBuilder.getTimestamp(), logIndex);

                    // A matching parameter with value 1 forces a sample rate of 1.
                    EventRecord eventProto = (EventRecord) eventBuilder.build();
                    Long one = 1L;
                    String queueActions = Array.get(lookupStrings, 50).toString();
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
                    // Long.equals boxes the parameter value, so only a long value of exactly 1
                    // forces count 1. A string value never does.
                    if (matchedParam != null && one.equals(matchedParam.getLongValue())) {
                        count = 1;
                    } else {
                        count = getBundleHelper().getIntegerFlag(batch.session.getAppId(), eventBuilder.getName());
                    }

                    // A non-positive rate cannot feed nextInt, which throws for bounds of 0 or
                    // less. Such events are kept unsampled and a warning is logged.
                    if (count <= 0) {
                        this.app.getLogger().getWarnLogger().logWithTwoArgs(
                                Array.get(lookupStrings, 51).toString(),
                                eventBuilder.getName(), count);
                        flagList.add((EventRecord) eventBuilder.build());
                        configBuilder.setFlagAt(i, eventBuilder);
                        continue;
                    }

                    EventStats eventStats = pageUpdates.get(eventBuilder.getName());
                    if (eventStats == null) {
                        eventStats = getStoreDb().readRecord(batch.session.getAppId(), eventBuilder.getName());
                        if (eventStats == null) {
                            this.app.getLogger().getWarnLogger().logWithTwoArgs(
                                    Array.get(lookupStrings, 52).toString(),
                                    batch.session.getAppId(), eventBuilder.getName());
                            // With no stored stats, counters start at 1 and the range starts at
                            // this event's timestamp, so sampling still has a baseline.
                            eventStats = new EventStats(batch.session.getAppId(), eventBuilder.getName(), 1L, 1L, 1L,
                                    eventBuilder.getTimestamp(), 0L, null, null, null, null);
                        }
                    }
                    getEventHelper();
                    Long modifiedDaySeed = (Long) ProtoUtils.getParamValue((EventRecord) eventBuilder.build(),
                            Array.get(lookupStrings, 53).toString());
                    // Only the parameter's presence matters here. Its value is used later only
                    // when the event is dropped on the same day.
                    boolean experimentalFlag = modifiedDaySeed != null;

                    // A rate of 1 keeps every event. Stored extras are cleared only when the flag
                    // parameter is present and some extra is set.
                    if (count == 1) {
                        flagList.add((EventRecord) eventBuilder.build());
                        if (experimentalFlag && (eventStats.maxTime != null || eventStats.lastTime != null
                                || eventStats.enabled != null)) {
                            EventStats cleared = eventStats.withExtras(null, null, null);
                            pageUpdates.put(eventBuilder.getName(), cleared);
                        }
                        configBuilder.setFlagAt(i, eventBuilder);
                        continue;
                    }

                    // This keeps about one event in count. For example, with count 4 each event
                    // has a 25% chance. A kept event records count as its sample rate, so totals
                    // can be scaled back up.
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
                        long modifiedTimestamp;
                        Long minValue = eventStats.minValue;
                        if (minValue != null) {
                            modifiedTimestamp = minValue;
                        } else {
                            modifiedTimestamp = this.app.getUtils().toDaysSince(eventBuilder.getPreviousTimestamp(), logIndex);
                        }
                        // An event that loses the draw is still kept when its day differs from the
                        // stored day. This guarantees one sampled event per name per day. It is
                        // tagged with the flag parameter and the sample rate.
                        if (modifiedTimestamp != days) {
                            getEventHelper();
                            ProtoUtils.putParam(eventBuilder, Array.get(lookupStrings, 47).toString(), 1L);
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

                // The builder's events are replaced only when sampling left at least one event out
                // of flagList.
                if (flagList.size() < configBuilder.getFlagCount()) {
                    configBuilder.clearTitle();
                    configBuilder.addAllFlags(flagList);
                }

                // Each key's final stats are written once, after all events are processed.
                for (Map.Entry<String, EventStats> entry : pageUpdates.entrySet()) {
                    getStoreDb().insertPage(entry.getValue());
                }
            }

            String sessionAppId = batch.session.getAppId();
            SessionState sessionState = getStoreDb().findItem(sessionAppId);
            if (sessionState == null) {
                this.app.getLogger().getErrorLogger().logWithArg(
                        Array.get(lookupStrings, 54).toString(),
                        ApiLogger.wrapString(batch.session.getAppId()));
            } else if (configBuilder.getFlagCount() > 0) {
                // The previous values are read before nextSession and the setters overwrite them.
                // If the stored last event time is 0, the event count value is used for the
                // offset. For example, count 5 and time 0 give offset 5.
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
                // The session counter advances before the new level is read, so the bundle carries
                // the updated count.
                sessionState.nextSession();
                configBuilder.setLevel((int) sessionState.getSessionCount());
                sessionState.setLastEventTime(configBuilder.getSeed());
                sessionState.setEventCount(configBuilder.getLastUpdated());
                String appInstanceId = sessionState.takeAppInstanceId();
                if (appInstanceId != null) {
                    configBuilder.setLabel(appInstanceId);
                } else {
                    configBuilder.clearLabelValue();
                }
                getStoreDb().storeEvent(sessionState);
            }

            if (configBuilder.getFlagCount() > 0) {
                this.app.getContextConfig();
                EventConfig eventConfig = getBundleHelper().getConfig(batch.session.getAppId());
                // Priority order: configured start time first, then -1 when there is no secondary
                // id. Otherwise a warning is logged and no start time is set.
                if (eventConfig != null && eventConfig.hasStartTime()) {
                    configBuilder.setStartTime(eventConfig.getStartTime());
                } else if (TextUtils.isEmpty(batch.session.getSecondaryId())) {
                    configBuilder.setStartTime(-1L);
                } else {
                    this.app.getLogger().getWarnLogger().logWithArg(
                            Array.get(lookupStrings, 55).toString(),
                            ApiLogger.wrapString(batch.session.getAppId()));
                }

                // Store the finished bundle in compressed form.
                DatabaseStore store = getStoreDb();
                ConfigProto bundle = (ConfigProto) configBuilder.build();
                store.checkOnWorkerThread();
                store.checkInitialized();
                Preconditions.checkNotNull(bundle);
                Preconditions.checkNotEmpty(bundle.getAppId());
                Preconditions.checkState(bundle.hasTimestamp());
                store.prepareWrite();
                long now = store.appComponent.getClock().currentTimeMillis();
                long timestamp = bundle.getTimestamp();
                store.appComponent.getFlags();
                // Timestamps outside now ± tolerance only log a warning, and the bundle is still
                // stored. For example, with a tolerance of 100 and now 1000, 900 through 1100 are
                // accepted silently.
                if (timestamp >= now - AnalyticsConfig.getTimeTolerance()) {
                    long uploadTime = bundle.getTimestamp();
                    store.appComponent.getFlags();
                    if (uploadTime > AnalyticsConfig.getTimeTolerance() + now) {
                        store.appComponent.getLogger().getWarnLogger().logWithThreeArgs(
                                Array.get(lookupStrings, 56).toString(),
                                ApiLogger.wrapString(bundle.getAppId()), now, bundle.getTimestamp());
                    }
                } else {
                    store.appComponent.getLogger().getWarnLogger().logWithThreeArgs(
                            Array.get(lookupStrings, 56).toString(),
                            ApiLogger.wrapString(bundle.getAppId()), now, bundle.getTimestamp());
                }
                // Compression or insert failures are logged without throwing. The method continues
                // and still deletes the rows that were read.
                byte[] bundleBytes = bundle.toByteArray();
                try {
                    byte[] compressed = store.serviceRunner.getEventHelper().compress(bundleBytes);
                    store.appComponent.getLogger().getVerboseLogger().logWithArg(
                            Array.get(lookupStrings, 57).toString(), compressed.length);
                    ContentValues values = new ContentValues();
                    values.put(Array.get(lookupStrings, 58).toString(), bundle.getAppId());
                    values.put(Array.get(lookupStrings, 59).toString(), Long.valueOf(bundle.getTimestamp()));
                    values.put(Array.get(lookupStrings, 60).toString(), compressed);
                    values.put(Array.get(lookupStrings, 61).toString(), Integer.valueOf(belowLimit));
                    if (bundle.hasRetryCount()) {
                        values.put(Array.get(lookupStrings, 62).toString(), Integer.valueOf(bundle.getRetryCount()));
                    }
                    try {
                        // SQLiteDatabase.insert returns -1 when the row could not be written.
                        if (store.getWritableDatabase().insert(Array.get(lookupStrings, 63).toString(), null, values) == -1L) {
                            store.appComponent.getLogger().getErrorLogger().logWithArg(
                                    Array.get(lookupStrings, 64).toString(),
                                    ApiLogger.wrapString(bundle.getAppId()));
                        }
                    } catch (SQLiteException e) {
                        store.appComponent.getLogger().getErrorLogger().logWithTwoArgs(
                                Array.get(lookupStrings, 65).toString(),
                                ApiLogger.wrapString(bundle.getAppId()), e);
                    }
                } catch (IOException e) {
                    store.appComponent.getLogger().getErrorLogger().logWithTwoArgs(
                            Array.get(lookupStrings, 66).toString(),
                            ApiLogger.wrapString(bundle.getAppId()), e);
                }
            }

            // Delete the rows that were read for this batch.
            DatabaseStore store = getStoreDb();
            List<Long> timestamps = batch.timestamps;
            Preconditions.checkNotNull(timestamps);
            store.checkOnWorkerThread();
            store.checkInitialized();
            // The values are appended as longs, so the where clause holds only digits between the
            // lookup-table separators.
            StringBuilder builder = new StringBuilder(Array.get(lookupStrings, 67).toString());
            for (int i = 0; i < timestamps.size(); i++) {
                if (i != 0) {
                    builder.append(Array.get(lookupStrings, 68).toString());
                }
                builder.append(timestamps.get(i).longValue());
            }
            builder.append(Array.get(lookupStrings, 69).toString());
            int deleted = store.getWritableDatabase().delete(Array.get(lookupStrings, 70).toString(),
                    builder.toString(), null);
            // A count mismatch is only logged and does not abort the transaction.
            if (deleted != timestamps.size()) {
                store.appComponent.getLogger().getErrorLogger().logWithTwoArgs(
                        Array.get(lookupStrings, 71).toString(), deleted, timestamps.size());
            }

            DatabaseStore cleanupStore = getStoreDb();
            SQLiteDatabase writableDb = cleanupStore.getWritableDatabase();
            try {
                // The same app id is bound to both placeholders.
                writableDb.execSQL(Array.get(lookupStrings, 72).toString(),
                        new String[]{sessionAppId, sessionAppId});
            } catch (SQLiteException e) {
                cleanupStore.appComponent.getLogger().getErrorLogger().logWithTwoArgs(
                        Array.get(lookupStrings, 73).toString(),
                        ApiLogger.wrapString(sessionAppId), e);
            }

            getStoreDb().setTransactionSuccessful2();
            return true;
        } finally {
            getStoreDb().endTransaction2();
        }
    }
}
