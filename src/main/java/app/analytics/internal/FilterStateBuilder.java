/*
 * Collects per-index filter results for one named event into two bit sets, a map of single values
 * and a map of value lists, then turns them into a FlagValue. A builder starts either from stored
 * state, with partial false and the given sets and map kept by reference, or empty, with partial
 * true. merge updates the state once per evaluation and toProto reads it out; toProto sorts the
 * lists in place, so it changes the state it reads.
 */
package app.analytics.internal;

import androidx.collection.ArrayMap;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ads.internal.ExperimentBatch;
import ads.internal.ExperimentBatchBuilder;
import ads.internal.ExperimentBuilder;
import ads.internal.FilterListFlags;
import ads.internal.FlagValue;
import ads.internal.LongListBuilder;
import ads.internal.TimedValueBuilder;
import ads.internal.TimedValueMessage;
import ads.internal.VersionedValues;

public final class FilterStateBuilder {
    private static String[] strings; public final EventFactory owner; public String name; public BitSet flagValues; public BitSet flagSet; public Map<Integer, Long> timestamps; public Map<Integer, List<Long>> timestampLists; public boolean partial; public ExperimentBatch metadata;


    public FilterStateBuilder(EventFactory eventFactory, String eventName, ExperimentBatch data, BitSet state, BitSet setFlags, Map timestampMap, Map otherTimestampMap, Object source) {
        // Each single value in otherTimestampMap becomes a one-element list so later merges can
        // append to it; keys and values are cast, so entries that are not Integer and Long fail
        // here with ClassCastException.
        this.owner = eventFactory; this.name = eventName; this.flagValues = state; this.flagSet = setFlags; this.timestamps = timestampMap; this.timestampLists = new ArrayMap(); for (Integer key : (Set<Integer>) otherTimestampMap.keySet()) { List list = new ArrayList(); list.add((Long) otherTimestampMap.get(key)); this.timestampLists.put(key, list); } this.partial = false; this.metadata = data;
    }
    /**
     * Starts empty, with no metadata, so toProto leaves the payload unset for builders made this
     * way.
     */
    public FilterStateBuilder(EventFactory eventFactory, String eventName, Object source) { this.owner = eventFactory; this.name = eventName; this.partial = true; this.flagValues = new BitSet(); this.flagSet = new BitSet(); this.timestamps = new ArrayMap(); this.timestampLists = new ArrayMap(); }

    public static BitSet getFlagValues(FilterStateBuilder builder) {
        BitSet values = builder.flagValues;
        return values;
    }

    public final void merge(RuleEvaluator2 evaluation) {
        // The evaluation's type is the bit and map index for every update below, and a null result
        // leaves the existing bit unchanged.
        int filterId = evaluation.getType();
        Boolean filterResult = evaluation.boolResult;
        if (filterResult != null) {
            flagSet.set(filterId, filterResult);
        }
        filterResult = evaluation.negatedResult;
        if (filterResult != null) {
            flagValues.set(filterId, filterResult);
        }
        if (evaluation.longMin != null) {
            Long l = timestamps.get(filterId);
            // Integer division by 1000 drops the remainder, and only a larger result replaces the
            // stored one: with 1699 stored, 1,698,500 gives 1698 and is dropped, while 1,700,200
            // gives 1700 and replaces it.
            long tsSeconds = evaluation.longMin / 1000L;
            if (l == null || tsSeconds > l) {
                timestamps.put(filterId, tsSeconds);
            }
        }
        if (evaluation.longMax != null) {
            List list = timestampLists.get(filterId);
            if (list == null) {
                list = new ArrayList();
                timestampLists.put(filterId, list);
            }
            // A strict evaluation discards earlier values, so only the one added below remains.
            if (evaluation.isStrict()) {
                list.clear();
            }
            FilterListFlags.prepare();
            MetadataFlags timeUtils = owner.appComponent.getTimeUtils();
            String s = name;
            Flag<Boolean> flag = FlagRegistry.filterDedupFlag;
            // With the flag on, a valid evaluation also clears the list, and the same flag, read
            // again after another prepare(), then makes adds skip duplicates; with the flag on and
            // list [5], an invalid 5000 leaves [5] and an invalid 7000 gives [5, 7].
            if (timeUtils.getBooleanFlag(s, flag) && evaluation.isValid()) {
                list.clear();
            }
            FilterListFlags.prepare();
            boolean b = owner.appComponent.getTimeUtils().getBooleanFlag(name, flag);
            long filterValueSeconds = evaluation.longMax / 1000L;
            if (b) {
                if (!list.contains(filterValueSeconds)) {
                    list.add(filterValueSeconds);
                }
            } else {
                list.add(filterValueSeconds);
            }
        }
    }

    public final FlagValue toProto(int priority) {
        ExperimentBuilder resultBuilder = FlagValue.newBuilder();
        resultBuilder.setPriority(priority);
        // enabled mirrors partial, so builders made from stored state are written out with enabled
        // false.
        resultBuilder.setEnabled(partial);
        if (metadata != null) {
            resultBuilder.setPayload(metadata);
        }
        ExperimentBatchBuilder NewBuilder = ExperimentBatch.newBuilder();
        NewBuilder.addAllValueBits(ProtoUtils.toLongList(flagValues));
        NewBuilder.addAllSetBits(ProtoUtils.toLongList(flagSet));
        Map map = timestamps;
        ArrayList list = null;
        if (map == null) {
            list = null;
        } else {
            list = new ArrayList(map.size());
            // Each index becomes one message holding the index and its single value, in the map's
            // key order.
            for (Integer i : timestamps.keySet()) {
                TimedValueBuilder entryBuilder = TimedValueMessage.newBuilder();
                entryBuilder.setIndex(i.intValue());
                entryBuilder.setTimestamp(timestamps.get(i));
                list.add((TimedValueMessage) entryBuilder.build());
            }
        }
        NewBuilder.addAllTimestamps(list);
        Map map2 = timestampLists;
        List l2 = null;
        if (map2 == null) {
            l2 = Collections.emptyList();
        } else {
            l2 = new ArrayList(map2.size());
            for (Integer i2 : timestampLists.keySet()) {
                // Each index gets its own message, given the index through addValue and its values
                // through addAllValues after sorting; for index 3 with list [9, 4], the stored
                // list itself becomes [4, 9].
                LongListBuilder valuesBuilder = VersionedValues.newBuilder();
                valuesBuilder.addValue(i2.intValue());
                List list2 = timestampLists.get(i2);
                if (list2 != null) {
                    Collections.sort(list2);
                    valuesBuilder.addAllValues(list2);
                }
                l2.add((VersionedValues) valuesBuilder.build());
            }
        }
        NewBuilder.addAllTimestampLists(l2);
        resultBuilder.setSource(NewBuilder);
        return (FlagValue) resultBuilder.build();
    }
}
