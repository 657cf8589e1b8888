/*
 * Gathers event records into one batch, tracking their combined serialized size and one server
 * timestamp per event. addEvent accepts an event only if it falls in the same hour bucket as the
 * first stored event and keeps the total below a queue-limit flag. Its result tells the caller
 * whether more events may follow.
 */
package app.analytics.internal;

import java.util.ArrayList;
import java.util.List;

import ads.internal.ConfigProto;
import ads.internal.EventRecord;
import app.service.connection.Preconditions;

@SuppressWarnings("ALL")
public final class EventBatch {
    public final ServiceRunner owner;
    public ConfigProto session;
    public long totalSize;
    public List<Long> timestamps;
    public List<EventRecord> events;

    public EventBatch(ServiceRunner eventManager, ServiceJobTask task) {
        this.owner = eventManager;
    }

    public static final long toHours(EventRecord record) {
        // Truncating division by 3,600,000. For example, start times 7,200,000 and 10,799,999 both
        // give 2, so they share a batch.
        return record.getStartTime() / 1000 / 60 / 60;
    }

    public final boolean addEvent(long serverTimestamp, EventRecord event) {
        Preconditions.checkNotNull(event);

        if (this.events == null) {
            this.events = new ArrayList<>();
        }

        if (this.timestamps == null) {
            this.timestamps = new ArrayList<>();
        }

        if (this.events.size() > 0 && toHours(this.events.get(0)) != toHours(event)) {
            return false;
        } else {

            long numBytes = totalSize + event.getSerializedSize();

            owner.getSettingsStore();

            // A rejected event leaves the state unchanged. A negative limit clamps to 0, so every
            // event is rejected.
            if (numBytes >= Math.max(0, (FlagRegistry.queueLimit.getValue(null)).intValue())) {
                return false;
            } else {
                totalSize = numBytes;
                this.events.add(event);
                this.timestamps.add(serverTimestamp);

                int size = this.events.size();

                owner.getSettingsStore();

                // The event is already stored even when this returns false; false only means the
                // count reached the flag value (at least 1).
                return size < Math.max(1, FlagRegistry.retryDelayMs.getValue(null).intValue());
            }
        }
    }

    private static String[] eventBatchKeys;
}
