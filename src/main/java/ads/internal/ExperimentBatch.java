/*
 * Message holding two long id lists, zza and zze, and two message lists, zzf of TimedValueMessage
 * and zzg of VersionedValues, which change only through static mutators that
 * ExperimentBatchBuilder calls on its instance. Each list starts as a shared empty list, and every
 * adding or removing mutator first swaps a non-modifiable list for a mutable copy, so writes only
 * ever go to a modifiable list. The static initializer decodes five schema strings and only then
 * creates and registers the default instance zzh, which dynamicMethod, the default getters and
 * newBuilder all return or start from.
 */
package ads.internal;

import java.lang.reflect.Array;
import java.util.List;

import app.strings.StringDecoder;

public final class ExperimentBatch extends GeneratedMessage<ExperimentBatch, ExperimentBatchBuilder> implements r7 {
    /**
     * Set once by the static block; dynamicMethod reads slot 4 as the info string and slots 0 to 3
     * as entries of the object array.
     */
    private static String[] decodedStrings;
    /**
     * First id list; clearFirstIds swaps in a new empty list instead of clearing this one.
     */
    private LongList2 zza;
    /**
     * Second id list, handled the same way as zza by addAllSecondIds and clearSecondIds.
     */
    private LongList2 zze;
    /**
     * Entries list; every write path here goes through ensureEntriesIsMutable first.
     */
    private ProtoList<TimedValueMessage> zzf;
    /**
     * Records list; every write path here goes through ensureRecordsIsMutable first.
     */
    private ProtoList<VersionedValues> zzg;
    /**
     * Shared default instance used by both default getters, case 5 of dynamicMethod and
     * newBuilder.
     */
    private static final ExperimentBatch zzh;

    /**
     * All four lists start from the shared empty lists. The mutators below copy them into mutable lists on
     * their first write.
     */
    public ExperimentBatch() {
        this.zza = GeneratedMessage.emptyLongList();
        this.zze = GeneratedMessage.emptyLongList();
        this.zzf = GeneratedMessage.emptyProtoList();
        this.zzg = GeneratedMessage.emptyProtoList();
    }

    public static ExperimentBatchBuilder newBuilder() {
        // Every new builder is created from zzh, so it begins with four empty lists.
        return (ExperimentBatchBuilder) ExperimentBatch.zzh.createBuilder();
    }

    public static ExperimentBatch getDefaultInstance() {
        return ExperimentBatch.zzh;
    }

    /**
     * Returns the same default instance as getDefaultInstance().
     */
    public static ExperimentBatch getDefaultInstanceCopy() {
        return ExperimentBatch.zzh;
    }

    /**
     * Copies zza into a mutable list only if it is not one already, then appends every value.
     * addAllSecondIds does the same for zze.
     */
    public static void addAllFirstIds(final ExperimentBatch message, final Iterable values) {
        // Read once so the modifiable check and the copy act on the same list.
        final LongList2 current = message.zza;
        if (!current.isModifiable()) {
            message.zza = GeneratedMessage.mutableLongCopy(current);
        }
        // Uses message.zza rather than current, because current may be the list that was just
        // replaced by its copy.
        GeneratedMessage.addAll(values, message.zza);
    }

    /**
     * Assigns a fresh list instead of clearing in place, so the previous list is left unchanged.
     */
    public static void clearFirstIds(final ExperimentBatch message) {
        message.zza = GeneratedMessage.emptyLongList();
    }

    public static void addAllSecondIds(final ExperimentBatch message, final Iterable values) {
        // Same copy-then-append steps as addAllFirstIds, applied to zze.
        final LongList2 current = message.zze;
        if (!current.isModifiable()) {
            message.zze = GeneratedMessage.mutableLongCopy(current);
        }
        GeneratedMessage.addAll(values, message.zze);
    }

    public static void clearSecondIds(final ExperimentBatch message) {
        message.zze = GeneratedMessage.emptyLongList();
    }

    public static void addAllEntries(final ExperimentBatch message, final Iterable values) {
        // Must come before addAll so the appends go to a modifiable list.
        message.ensureEntriesIsMutable();
        GeneratedMessage.addAll(values, message.zzf);
    }

    // Copies the list into a mutable one if it is not mutable yet.
    public final void ensureEntriesIsMutable() {
        final ProtoList<TimedValueMessage> current = this.zzf;
        // An already modifiable list is kept, so repeated calls copy at most once until the list
        // is replaced again.
        if (!current.isModifiable()) {
            this.zzf = GeneratedMessage.mutableCopy(current);
        }
    }

    /**
     * Returns the field itself. Once ensureEntriesIsMutable() replaces it with a copy, a list obtained earlier no
     * longer reflects later changes.
     */
    public final List<TimedValueMessage> getEntriesList() {
        return this.zzf;
    }

    public final int getEntriesCount() {
        return this.zzf.size();
    }

    public final TimedValueMessage getEntry(final int index) {
        // The index goes straight to the list; no range check is made here.
        return this.zzf.get(index);
    }

    /**
     * ensureEntriesIsMutable() must run first so that the removal acts on the mutable copy held in zzf.
     */
    public static void removeEntry(final ExperimentBatch message, final int index) {
        message.ensureEntriesIsMutable();
        // Later entries shift down: removing index 1 from [a, b, c] leaves [a, c].
        message.zzf.remove(index);
    }

    public static void addAllRecords(final ExperimentBatch message, final Iterable values) {
        // Same order as addAllEntries: make zzg modifiable, then append.
        message.ensureRecordsIsMutable();
        GeneratedMessage.addAll(values, message.zzg);
    }

    // Copies the list into a mutable one if it is not mutable yet.
    public final void ensureRecordsIsMutable() {
        final ProtoList<VersionedValues> current = this.zzg;
        if (!current.isModifiable()) {
            this.zzg = GeneratedMessage.mutableCopy(current);
        }
    }

    public final List<VersionedValues> getRecordsList() {
        return this.zzg;
    }

    public final int getRecordsCount() {
        return this.zzg.size();
    }

    public final VersionedValues getRecord(final int index) {
        return this.zzg.get(index);
    }

    public static void removeRecord(final ExperimentBatch message, final int index) {
        message.ensureRecordsIsMutable();
        // As in removeEntry, later records shift down by one.
        message.zzg.remove(index);
    }

    // Dispatches on (method - 1): 0 = initialized flag, 2 = message info, 3 = new instance,
    // 4 = new builder, 5 = default instance; everything else yields null.
    @Override
    public final Object dynamicMethod(final int method, final Object input, final Object extra) {
        // Subtracting 1 lines method up with the cases; for example method 4 reaches case 3 and
        // returns a fresh message.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // TimedValueMessage.class follows string 2 and VersionedValues.class follows string 3. These match the element
                // types of zzf and zzg, so keep each pairing together.
                return GeneratedMessage.newMessageInfo(ExperimentBatch.zzh, Array.get(decodedStrings, 4).toString(), new Object[] {
                        Array.get(decodedStrings, 0).toString(),
                        Array.get(decodedStrings, 1).toString(),
                        Array.get(decodedStrings, 2).toString(), TimedValueMessage.class,
                        Array.get(decodedStrings, 3).toString(), VersionedValues.class });
            }
            case 3: {
                // A fresh message gets the four shared empty lists from the constructor.
                return new ExperimentBatch();
            }
            case 4: {
                // That constructor ignores its StringHolder argument, so the null has no effect.
                return new ExperimentBatchBuilder(null);
            }
            case 5: {
                return ExperimentBatch.zzh;
            }
        }
        return null;
    }

    /**
     * Returns the live LongList2 typed as List<Long>, so reads give boxed Long values.
     */
    public final List<Long> getFirstIdsList() {
        return this.zza;
    }

    public final int getFirstIdsCount() {
        return this.zza.size();
    }

    /**
     * Same live view as getFirstIdsList, but over zze.
     */
    public final List<Long> getSecondIdsList() {
        return this.zze;
    }

    public final int getSecondIdsCount() {
        return this.zze.size();
    }

    static {
        // Index order here matches the slot numbers that dynamicMethod reads.
        final String[] encoded = {"ScKit-42df78d4710dc47e1cdc920927193c91", "ScKit-0b102254e3fdb16ce8ac4731c637b284",
                "ScKit-11af668fc9bb501faf865e054afefc3c", "ScKit-6197847f01a8f33c1f24fdd7ec6251fd",
                "ScKit-297b0a9c1f3c0b5048c44e3c42df82fcddf01fa608520261c5beca2eb7845dc3"};
        final String[] decoded = new String[5];
        // Slots are filled out of order, but all five are set before the array is stored in
        // decodedStrings.
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decodedStrings = decoded;
        // Built only after decoding finishes. newBuilder() makes builders from this instance.
        zzh = new ExperimentBatch();
        // Registering lets lookups by ExperimentBatch.class find zzh.
        GeneratedMessage.registerDefaultInstance(ExperimentBatch.class, ExperimentBatch.zzh);
    }
}
