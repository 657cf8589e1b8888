/*
 * Lifecycle callback attached to an activity's LifecycleFragment; it keeps a set of ApiKey entries
 * and relays events to a GoogleApiManager. injectFragment reuses the callback already stored under
 * the decoded key, or creates one, which adds itself to the fragment. It then records the key and
 * registers the callback with the manager. On start and resume it registers again only while keys
 * are pending, and on stop it unregisters. Connection errors and resolved errors pass straight to
 * the manager.
 */
package api.internal;

import android.app.Activity;

import java.lang.reflect.Array;

import androidx.collection.ArraySet;

import app.common.ApiStatus;
import app.common.ErrorDialogNotifier;
import app.service.connection.Preconditions;
import app.strings.StringDecoder;

public final class GoogleApiFragment
        extends LifecycleCallbackBase {

    private static String[] STRINGS;

    /**
     * Keys added by injectFragment; as an ArraySet, adding the same key twice keeps one entry.
     */
    public final ArraySet<ApiKey<?>> pendingTasks =
            new ArraySet<>();

    public final GoogleApiManager apiManager;

    // Decodes the callback key and the null-check message.
    static {
        String[] encoded = {"ScKit-fad30aeb57ce8bd7764dab78595a57371965c08eed55092623dc542cb138b7c5",
                "ScKit-02ddfc45b44865b8d424c1a389eed9c8174dc5a976004106322179e03aacd65f"};
        STRINGS = new String[]{StringDecoder.decode(encoded[0]),
                StringDecoder.decode(encoded[1])};
    }

    public GoogleApiFragment(
            LifecycleFragment fragment,
            GoogleApiManager GoogleApiManager,
            ErrorDialogNotifier base) {
        super(fragment, base);
        this.apiManager = GoogleApiManager;
        // Adding itself under the same key that injectFragment looks up lets a later call find
        // this instance instead of creating another.
        this.mLifecycleFragment.addCallback(Array.get(STRINGS, 0).toString(), this);
    }

    public static void injectFragment(
            Activity activity,
            GoogleApiManager GoogleApiManager,
            ApiKey<?> p) {
        LifecycleFragment fragment =
                LifecycleFragment.getFragment(
                        activity);
        GoogleApiFragment GoogleApiFragment =
                fragment.getCallback(
                        Array.get(STRINGS, 0).toString(),
                        GoogleApiFragment.class);
        if (GoogleApiFragment == null) {
            GoogleApiFragment =
                    new GoogleApiFragment(
                            fragment, GoogleApiManager, ErrorDialogNotifier.getSharedInstance());
        }
        // A null key fails here with the second decoded message before it can be added to the set.
        Preconditions.checkNotNullMessage(p, Array.get(STRINGS, 1).toString());
        GoogleApiFragment.pendingTasks.add(p);
        GoogleApiManager.registerFragment(GoogleApiFragment);
    }

    @Override
    public final void onResume() {
        super.onResume();
        notifyManagerIfPending();
    }

    @Override
    public final void onStart() {
        super.onStart();
        notifyManagerIfPending();
    }

    public final void notifyManagerIfPending() {
        if (!pendingTasks.isEmpty()) {
            apiManager.registerFragment(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        apiManager.unregisterFragment(this);
    }

    @Override
    public final void onConnectionError(ApiStatus status, int i) {
        apiManager.reportConnectionError(status, i);
    }

    @Override
    public final void onErrorResolved() {
        apiManager.reportErrorResolved();
    }

    public final ArraySet<ApiKey<?>> getPendingTasks() {
        return pendingTasks;
    }
}
