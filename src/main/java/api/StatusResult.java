/*
 * Holds a single Status set at construction; the public final field and the getter return the same
 * reference.
 */
package api;

import com.google.android.gms.common.api.Status;

/**
 * Result that carries only a status.
 */
public class StatusResult {

    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return this.status;
    }
}
