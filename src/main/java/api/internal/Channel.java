/*
 * Implementations choose the exception type; the status is their only input.
 */
package api.internal;

import com.google.android.gms.common.api.Status;

/**
 * Turns a failed status into the exception a task fails with.
 */
public interface Channel {

    Exception toException(Status status);
}
