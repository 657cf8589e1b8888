/*
 * Replays a LifecycleFragment's lifecycle onto a newly added LifecycleCallback, calling onCreate,
 * onStart, onResume, onStop and onDestroy in order for each stage the owner's state number has
 * reached.
 */
package api.internal;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class LifecycleCallbackRunner implements Runnable {
    public final LifecycleFragment owner;
    public final LifecycleCallback callback;
    public final String bundleKey;

    public LifecycleCallbackRunner(LifecycleFragment activity, LifecycleCallback stopCallback, String callbackName) {
        this.owner = activity;
        this.callback = stopCallback;
        this.bundleKey = callbackName;
    }

    @Override
    public final void run() {
        if (LifecycleFragment.getState(this.owner) > 0) {
            // onCreate gets the sub-bundle saved under bundleKey, or null when there is no saved
            // bundle. For example, state 3 leads to onCreate, onStart and onResume only.
            this.callback.onCreate(LifecycleFragment.getSavedBundle(this.owner) != null ? LifecycleFragment.getSavedBundle(this.owner).getBundle(bundleKey) : null);
        }
        if (LifecycleFragment.getState(this.owner) >= 2) {
            this.callback.onStart();
        }
        if (LifecycleFragment.getState(this.owner) >= 3) {
            this.callback.onResume();
        }
        if (LifecycleFragment.getState(this.owner) >= 4) {
            this.callback.onStop();
        }
        if (LifecycleFragment.getState(this.owner) >= 5) {
            this.callback.onDestroy();
        }
    }
}
