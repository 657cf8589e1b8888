/*
 * Collects per-ApiKey availability results and completes one task once the expected number of
 * results has arrived. Callers set pendingCount, both maps and resultTask before the first
 * recordResult call. Each call decrements the counter, and the task completes only when the
 * counter reaches exactly zero.
 */
package api.internal;

import androidx.collection.ArrayMap;

import java.util.Map;
import java.util.Set;

public final class AvailabilityAggregator {
    public boolean hasFailures;
    public ArrayMap<ApiKey<?>, String> errorMessages;

    public int pendingCount;
    public ArrayMap<ApiKey<?>, app.common.ApiStatus> results;
    public app.tasks.TaskCompletionSource<Map<ApiKey<?>, String>> resultTask;

    public final Set<ApiKey<?>> getClientKeys() {
        return this.results.keySet();
    }

    /**
     * If any status failed, the task fails with an AvailabilityException holding all statuses;
     * otherwise it succeeds with the message map. Example: with pendingCount 2, a success then a
     * failure takes it to 1 then 0 and sets the exception. A duplicate key overwrites its entry
     * but still decrements.
     */
    public final void recordResult(ApiKey<?> key, app.common.ApiStatus status, String errorMessage) {
        this.results.put(key, status);
        this.errorMessages.put(key, errorMessage);
        this.pendingCount--;
        if (!status.isSuccess()) {
            this.hasFailures = true;
        }
        if (this.pendingCount == 0) {
            if (this.hasFailures) {
                app.common.api.AvailabilityException exception =
                        new app.common.api.AvailabilityException(this.results);
                this.resultTask.setException(exception);
            } else {
                this.resultTask.setResult(this.errorMessages);
            }
        }
    }
}
