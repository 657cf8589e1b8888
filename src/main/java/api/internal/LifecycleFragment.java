/*
 * Keeps one headless framework fragment per Activity and fans its lifecycle events out to
 * callbacks registered under string keys. getFragment finds or creates the fragment and caches it
 * per Activity; each lifecycle override records a numeric stage and then forwards the event to
 * every callback. Saved state is split per key, so each callback restores only what it stored.
 */
package api.internal;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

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

public final class LifecycleFragment extends Fragment implements PlayPauseClickListener, com.google.android.gms.common.api.internal.LifecycleFragment {
    private static String[] strings;
    /**
     * Keys are weak, so a finished Activity can be collected, and the fragment is held only
     * through a WeakReference, which may clear at any time.
     */
    public static final WeakHashMap<Activity, WeakReference<LifecycleFragment>> fragments;
    public Bundle savedBundle;
    public final Map<String, LifecycleCallback> callbacks =
            Collections.synchronizedMap(new androidx.collection.ArrayMap<String, LifecycleCallback>());
    /**
     * Lifecycle stage: 0 before onCreate, 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed.
     * There is no pause handler, so the value stays 3 from resume until stop.
     */
    public int state = 0;

    // The fragment tag and the error messages are kept encoded and decoded once at class load.
    static {
        String[] encoded = {"ScKit-58120825e89833293f4b4e2148e247549d58f27cf41aea711720c0074bd84947",
                "ScKit-5cb8e94f6b55499e3e503909e0cbbe17dc78ec7eaeefe0d4dc15c6ad6997cb2a78cfd92ddcb9c262c4e29172b4fddf8d32d2e090de1a9cea64242441598407f99691c8993efc61e7b7f0cadf19fe13fc",
                "ScKit-aba25bae9731b5392856e0e3d9ed75ac9e464c33d60e326d73386aefb0d42c45",
                "ScKit-56c9284ef7fcc9cba1af1317dab7dad3e8b81c4d1cdb5139ee374c474caeeabc7cf41b734b71cc317c3a369c286f74df"};
        String[] decoded = new String[4];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        strings = decoded;
        fragments = new WeakHashMap<>();
    }

    /**
     * Returns the cached fragment while its reference is alive; otherwise looks it up by tag, adds
     * a new one when none is found or the found one is being removed, and refreshes the cache.
     */
    public static LifecycleFragment getFragment(Activity activity) {
        WeakReference weakReference;
        LifecycleFragment lifecycleFragment;
        String tag = Array.get(strings, 0).toString();
        WeakHashMap<Activity, WeakReference<LifecycleFragment>> weakHashMap = fragments;
        weakReference = weakHashMap.get(activity);
        if (weakReference != null && (lifecycleFragment = (LifecycleFragment) weakReference.get()) != null) {
            return lifecycleFragment;
        }
        LifecycleFragment lifecycleFragment2;
        try {
            // A fragment of another class under the same tag fails the cast and is reported as
            // IllegalStateException with the cause attached.
            lifecycleFragment2 = (LifecycleFragment) activity.getFragmentManager().findFragmentByTag(tag);
        } catch (ClassCastException e) {
            throw new IllegalStateException(Array.get(strings, 1).toString(), e);
        }
        if (lifecycleFragment2 == null || lifecycleFragment2.isRemoving()) {
            lifecycleFragment2 = new LifecycleFragment();
            // The commit is asynchronous, so a lookup by tag would not see this fragment yet; the
            // cache entry written next is what lets a repeat call return it.
            activity.getFragmentManager().beginTransaction().add(lifecycleFragment2, tag).commitAllowingStateLoss();
        }
        weakHashMap.put(activity, new WeakReference<>(lifecycleFragment2));
        return lifecycleFragment2;
    }

    public static int getState(LifecycleFragment lifecycleFragment) {
        return lifecycleFragment.state;
    }

    public static Bundle getSavedBundle(LifecycleFragment lifecycleFragment) {
        return lifecycleFragment.savedBundle;
    }

    /**
     * The stage is set before callbacks run, so isStarted already reports the new stage inside
     * each callback.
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
     * Stores the incoming bundle for later replay and gives each callback the sub-bundle under its
     * own key, or null on a fresh start.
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
     * Each callback writes into its own fresh Bundle, nested under the callback's key; onCreate
     * reads the same key back, so keys must stay stable across recreation.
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
     * Keys are unique: a second add under the same key throws IllegalArgumentException and keeps
     * the first callback.
     */
    @Override
    public final void addCallback(String key, LifecycleCallback lifecycleCallback) {
        if (this.callbacks.containsKey(key)) {
            // The capacity is only a sizing hint; String.valueOf turns a null key into the text
            // null.
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(key).length() + 59);
            stringBuilder.append(Array.get(strings, 2).toString());
            stringBuilder.append(key);
            stringBuilder.append(Array.get(strings, 3).toString());
            throw new IllegalArgumentException(stringBuilder.toString());
        }
        this.callbacks.put(key, lifecycleCallback);
        // Bring a late-added callback up to the fragment's current lifecycle state.
        if (this.state > 0) {
            new LooperHandler(Looper.getMainLooper()).post(new LifecycleCallbackRunner(this, lifecycleCallback, key));
        }
    }

    /**
     * Returns null when nothing is stored under the key, and throws ClassCastException when the
     * stored callback is not of the requested type.
     */
    @Override
    public final <T extends LifecycleCallback> T getCallback(String key, Class<T> type) {
        return type.cast(this.callbacks.get(key));
    }

    @Override
    public final <T extends LifecycleCallback> T getCallbackOrNull(String key, Class<T> type) {
        return getCallback(key, type);
    }

    @Override
    public final boolean isCreated() {
        return this.state > 0;
    }

    /**
     * Also true after stop and destroy, since stages 4 and 5 exceed 2.
     */
    @Override
    public final boolean isStarted() {
        return this.state >= 2;
    }

    @Override
    public final Activity getLifecycleActivity() {
        return getActivity();
    }
}
