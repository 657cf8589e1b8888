/*
 * Adds to LifecycleCallback an ErrorDialogNotifier kept for subclasses and two abstract hooks for
 * unresolved and resolved connection failures; the fragment goes straight to the superclass
 * constructor, and the class does no work of its own.
 */
package api.internal;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import app.common.ApiStatus;
import app.common.ErrorDialogNotifier;

/**
 * Lifecycle callback on an activity for clients whose connection failed there: subclasses are told
 * when a failure stays unresolved and when it has been resolved.
 */
public abstract class LifecycleCallbackBase extends LifecycleCallback {

    public final ErrorDialogNotifier availability;

    public LifecycleCallbackBase(LifecycleFragment fragment, ErrorDialogNotifier availability) {
        super(fragment);
        this.availability = availability;
    }

    /** The failure with this status, for the client with this id, was not resolved. */
    public abstract void onConnectionError(ApiStatus status, int clientId);

    /** The failure was resolved, so the clients can go on. */
    public abstract void onErrorResolved();
}
