/*
 * Support-library counterpart of the per-Activity lifecycle fragment, keyed by FragmentActivity
 * and using the support fragment manager. getFragment finds, creates and caches the fragment; the
 * lifecycle overrides update the stage and forward each event to every registered callback.
 * Callbacks added after creation are caught up by a LifecycleCallbackRunnable, which reads this
 * class's stage and saved bundle through its static accessors.
 */
package api.internal;

import android.app.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import app.strings.StringDecoder;
import ipc.binder.LooperHandler;

public final class SupportLifecycleFragment extends Fragment implements PlayPauseClickListener {
    private static String[] strings;
    /**
     * Weak keys let a finished FragmentActivity be collected; the fragment is held through a
     * WeakReference and may already be cleared when read.
     */
    public static final WeakHashMap<androidx.fragment.app.FragmentActivity, WeakReference<SupportLifecycleFragment>> fragments;
    public Bundle savedBundle;
    public final Map<String, LifecycleCallback> callbacks = Collections.synchronizedMap(new androidx.collection.ArrayMap<>());
    /**
     * Stage read by LifecycleCallbackRunnable: 0 before onCreate, then 1 to 5 for create, start,
     * resume, stop and destroy; it stays 3 from resume until stop.
     */
    public int state = 0;

    // The fragment tag and the error messages are kept encoded and decoded once at class load.
    static {
        String[] encoded = {"ScKit-fbacdba8ad670818cebbd2f7c8ae3dcaf6c138c578d3bb59426efea38203503f",
                "ScKit-5cb8e94f6b55499e3e503909e0cbbe179f86afbce0ec74a129aa9bbba93c2b46133c138865abe77eb5c60c52946fc3ca9d5638c22bbacf7d6246df3aa2c6be4c3ae737efa3ecee0f2a65a23c4cd0e83efeb5cfec4578d4ee543ca5753a250331",
                "ScKit-aba25bae9731b5392856e0e3d9ed75ac9e464c33d60e326d73386aefb0d42c45",
                "ScKit-56c9284ef7fcc9cba1af1317dab7dad3e8b81c4d1cdb5139ee374c474caeeabc7cf41b734b71cc317c3a369c286f74df"};
        String[] decoded = new String[4];
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        strings = decoded;
        fragments = new WeakHashMap<>();
    }

    /**
     * Returns the live cached fragment, else looks it up by tag, creating and adding one when it
     * is missing or being removed, then caches the result.
     */
    public static SupportLifecycleFragment getFragment(androidx.fragment.app.FragmentActivity fragmentActivity) {
        WeakReference weakReference;
        SupportLifecycleFragment supportLifecycleFragment;
        String tag = Array.get(strings, 0).toString();
        WeakHashMap<androidx.fragment.app.FragmentActivity, WeakReference<SupportLifecycleFragment>> weakHashMap = fragments;
        weakReference = weakHashMap.get(fragmentActivity);
        if (!(weakReference == null || (supportLifecycleFragment = (SupportLifecycleFragment) weakReference.get()) == null)) {
            return supportLifecycleFragment;
        }
        SupportLifecycleFragment supportLifecycleFragment2;
        try {
            // A different class under the same tag fails the cast and is rethrown as
            // IllegalStateException.
            supportLifecycleFragment2 = (SupportLifecycleFragment) fragmentActivity.getSupportFragmentManager().findFragmentByTag(tag);
        } catch (ClassCastException e) {
            throw new IllegalStateException(Array.get(strings, 1).toString(), e);
        }
        if (supportLifecycleFragment2 == null || supportLifecycleFragment2.isRemoving()) {
            supportLifecycleFragment2 = new SupportLifecycleFragment();
            // The commit runs later, so findFragmentByTag cannot see the new fragment yet; caching
            // it below keeps a second call from adding another.
            fragmentActivity.getSupportFragmentManager().beginTransaction().add(supportLifecycleFragment2, tag).commitAllowingStateLoss();
        }
        weakHashMap.put(fragmentActivity, new WeakReference<>(supportLifecycleFragment2));
        return supportLifecycleFragment2;
    }

    public static int getState(SupportLifecycleFragment supportLifecycleFragment) {
        return supportLifecycleFragment.state;
    }

    public static Bundle getSavedBundle(SupportLifecycleFragment supportLifecycleFragment) {
        return supportLifecycleFragment.savedBundle;
    }

    /**
     * The stage is set before forwarding, so a replay posted from addCallback sees the newest
     * stage when it runs.
     */
    @Override
    public final void onStart() {
        super.onStart();
        this.state = 2;
        for (LifecycleCallback callback : this.callbacks.values()) {
            callback.onStart();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.state = 3;
        for (LifecycleCallback callback : this.callbacks.values()) {
            callback.onResume();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.state = 4;
        for (LifecycleCallback callback : this.callbacks.values()) {
            callback.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.state = 5;
        for (LifecycleCallback callback : this.callbacks.values()) {
            callback.onDestroy();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (LifecycleCallback callback : this.callbacks.values()) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Keeps the bundle so a late callback's replay can still find its sub-bundle; each present
     * callback gets the sub-bundle under its key, or null.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.state = 1;
        this.savedBundle = bundle;
        for (Map.Entry<String, LifecycleCallback> entry : this.callbacks.entrySet()) {
            entry.getValue().onCreate(bundle != null ? bundle.getBundle(entry.getKey()) : null);
        }
    }

    /**
     * Each callback fills a fresh Bundle stored under its key, matching the lookup in onCreate and
     * in the replay.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (bundle != null) {
            for (Map.Entry<String, LifecycleCallback> entry : this.callbacks.entrySet()) {
                Bundle bundle2 = new Bundle();
                entry.getValue().onSaveInstanceState(bundle2);
                bundle.putBundle(entry.getKey(), bundle2);
            }
        }
    }

    @Override
    public final void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        super.dump(prefix, fileDescriptor, printWriter, args);
        for (LifecycleCallback callback : this.callbacks.values()) {
            callback.dump(prefix, fileDescriptor, printWriter, args);
        }
    }

    /**
     * A duplicate key throws IllegalArgumentException; otherwise, once the fragment is created,
     * the new callback is replayed asynchronously on the main looper, after this method returns.
     */
    @Override
    public final void addCallback(String key, LifecycleCallback lifecycleCallback) {
        if (this.callbacks.containsKey(key)) {
            // A capacity hint only; a null key is counted as the text null.
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(key).length() + 59);
            stringBuilder.append(Array.get(strings, 2).toString());
            stringBuilder.append(key);
            stringBuilder.append(Array.get(strings, 3).toString());
            throw new IllegalArgumentException(stringBuilder.toString());
        }
        this.callbacks.put(key, lifecycleCallback);
        // Bring a late-added callback up to the fragment's current lifecycle state.
        if (this.state > 0) {
            new LooperHandler(Looper.getMainLooper()).post(new LifecycleCallbackRunnable(this, lifecycleCallback, key));
        }
    }

    /**
     * Yields null for an absent key and throws ClassCastException for a callback of another type.
     */
    @Override
    public final <T extends LifecycleCallback> T getCallback(String key, Class<T> type) {
        return type.cast(this.callbacks.get(key));
    }

    @Override
    public final Activity getLifecycleActivity() {
        return getActivity();
    }
}
