/*
 * Builder that edits an ExperimentBatch held in instance, starting from the default instance
 * whichever constructor runs; the StringHolder argument is discarded. Every mutator follows one
 * pattern: if isBuilt is set, copyOnWrite runs and the flag is cleared, then the matching static
 * ExperimentBatch method edits instance and the builder is returned for chaining. addAllValueBits
 * and addAllSetBits forward to the first and second id mutators.
 */
package ads.internal;

/**
 * Builder of ExperimentBatch.
 */
public final class ExperimentBatchBuilder extends MessageBuilderBase<ExperimentBatch, ExperimentBatchBuilder> implements r7 {
    public ExperimentBatchBuilder() {
        super(ExperimentBatch.getDefaultInstance());
    }

    public ExperimentBatchBuilder(StringHolder unused) {
        super(ExperimentBatch.getDefaultInstance());
    }

    public final ExperimentBatchBuilder addAllFirstIds(Iterable<? extends Long> values) {
        // Clearing isBuilt afterwards means later calls skip the copy until the flag is set again.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ExperimentBatch.addAllFirstIds(this.instance, values);
        return this;
    }

    /**
     * Replaces the first id list with a new empty one rather than clearing it in place.
     */
    public final ExperimentBatchBuilder clearFirstIds() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ExperimentBatch.clearFirstIds(this.instance);
        return this;
    }

    public final ExperimentBatchBuilder addAllSecondIds(Iterable<? extends Long> values) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ExperimentBatch.addAllSecondIds(this.instance, values);
        return this;
    }

    public final ExperimentBatchBuilder clearSecondIds() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ExperimentBatch.clearSecondIds(this.instance);
        return this;
    }

    /**
     * Appends TimedValueMessage entries to the zzf list through addAllEntries.
     */
    public final ExperimentBatchBuilder addAllTimestamps(Iterable<? extends TimedValueMessage> values) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ExperimentBatch.addAllEntries(this.instance, values);
        return this;
    }

    /**
     * Index rules follow ExperimentBatch.removeEntry; later entries shift down.
     */
    public final ExperimentBatchBuilder removeEntry(int index) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ExperimentBatch.removeEntry(this.instance, index);
        return this;
    }

    /**
     * Appends VersionedValues records to the zzg list through addAllRecords.
     */
    public final ExperimentBatchBuilder addAllTimestampLists(Iterable<? extends VersionedValues> values) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ExperimentBatch.addAllRecords(this.instance, values);
        return this;
    }

    public final ExperimentBatchBuilder removeRecord(int index) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ExperimentBatch.removeRecord(this.instance, index);
        return this;
    }

    // The names the analytics engine reads and writes this message's fields by.
    public final ExperimentBatchBuilder addAllValueBits(Iterable<? extends Long> values) {
        return addAllFirstIds(values);
    }
    public final ExperimentBatchBuilder addAllSetBits(Iterable<? extends Long> values) {
        return addAllSecondIds(values);
    }
}
