/*
 * Replays the lifecycle stages a SupportLifecycleFragment has already reached onto one callback
 * that joined late. Each check rereads the fragment's state, so the callback gets every stage up
 * to the current one in order: state 3 yields onCreate, onStart and onResume, and state 5 yields
 * all five.
 */
package api.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class LifecycleCallbackRunnable implements Runnable {
    private static String[] strings;
    public final SupportLifecycleFragment fragment;
    public final LifecycleCallback callback;
    public final String lifecycleKey;

    public LifecycleCallbackRunnable(SupportLifecycleFragment lifecycleFragment, LifecycleCallback lifecycleCallback, String key) {
        this.fragment = lifecycleFragment;
        this.callback = lifecycleCallback;
        this.lifecycleKey = key;
    }

    @Override
    public final void run() {
        if (SupportLifecycleFragment.getState(this.fragment) > 0) {
            LifecycleCallback lifecycleCallback = this.callback;
            Bundle savedBundle = SupportLifecycleFragment.getSavedBundle(this.fragment);
            // onCreate gets the sub-bundle saved under this callback's key, or null when the
            // fragment had no saved state or nothing was stored under that key.
            lifecycleCallback.onCreate(savedBundle != null ? savedBundle.getBundle(this.lifecycleKey) : null);
        }
        if (SupportLifecycleFragment.getState(this.fragment) >= 2) {
            this.callback.onStart();
        }
        if (SupportLifecycleFragment.getState(this.fragment) >= 3) {
            this.callback.onResume();
        }
        if (SupportLifecycleFragment.getState(this.fragment) >= 4) {
            this.callback.onStop();
        }
        if (SupportLifecycleFragment.getState(this.fragment) >= 5) {
            this.callback.onDestroy();
        }
    }
}
