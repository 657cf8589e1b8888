/*
 * Adds no fields or behaviour to StatusResult; the status passes straight to the superclass.
 */
package api;

import com.google.android.gms.common.api.Status;

/**
 * Status result whose status carries a resolution.
 */
public class ResolvableStatusResult extends StatusResult {

    public ResolvableStatusResult(Status status) {
        super(status);
    }
}
