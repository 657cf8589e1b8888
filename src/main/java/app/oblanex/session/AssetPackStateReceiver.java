/*
 * Listens for broadcasts that match a single-action intent filter, turns the bundle extra into an
 * AssetPackState, and hands the follow-up work to other threads. onIntentReceived checks the
 * bundle and its one-element name list, builds the state, records any PendingIntent in
 * pendingIntentHandler, then queues PackStateChangeTask on the background executor and
 * BundleRunnable on the main executor. BundleRunnable calls back into onBundleVerified.
 * onStateUpdated and onBundleVerified each act only when a verifier check passes, then post the
 * state to the main-looper handler, shut down the notifier, or run the listener's queue.
 */
package app.oblanex.session;

import c.g.a.e.a.b.a1;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.List;
import java.util.concurrent.Executor;

import app.strings.StringDecoder;

import app.integrity.util.Logger2;
import app.integrity.util.Provider2;
import app.util.receiver.StateBroadcastMonitor;

public final class AssetPackStateReceiver extends StateBroadcastMonitor<AssetPackState> {

    /**
     * Filled once by the static initializer. By use, index 0 names the logger, 1 is the filter
     * action, 2 and 3 are bundle keys, 5 is the PendingIntent key, and 4, 6 and 7 are log
     * messages.
     */
    private static final String[] strings;

    // Decodes the obfuscated string constants used by this class.
    static {
        String[] encoded = {"ScKit-e34d7e56e9391e91680eb0f939aa799542a86abf5a90f4b2fb73e463eafa72577cf41b734b71cc317c3a369c286f74df",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f044fe4302f63f747e91040a69f498823f62fb9fbb971f05b654b506915cc30b9bb34fff4572f8d9729176c4da5670ef63650abb76664d5647c489e63f6920b4f",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f044fe4302f63f747e91040a69f498823f62fb9fbb971f05b654b506915cc30b98522625d2c503d2f2cd51c255c76e5d58d1f16fb0cbeb136b3d6d9dc89f9be4a",
                "ScKit-d0671dd08f08e6540fe447ef99d672b8",
                "ScKit-42a86abf5a90f4b2fb73e463eafa7257470ee43eddfda930e46f9a3f8f89c9c89c5abf7f714445acf088f1e046356c32",
                "ScKit-82c3d73cf6950df77cb0662fd8992f6cab0a58ac941d4b56a9ef689b7aae79c7",
                "ScKit-f399f8e5861050ae890a2d95d7c73b725a982f2a0c9f92fbe44b0ebf826c20f051f30ec0488db1687f6c3160212ba66f",
                "ScKit-f97d9e99d83ffac5627c531ac9a2f185ccd2509b626e59a32b95535c018ba02e56e5847dc40187f1145c1f701b868b89"};
        // Each slot is filled by its index, so the order of the decode calls does not matter; what
        // matters is that each call site reads the right index.
        String[] strArr = new String[8];
        strArr[1] = StringDecoder.decode(encoded[1]);
        strArr[2] = StringDecoder.decode(encoded[2]);
        strArr[7] = StringDecoder.decode(encoded[7]);
        strArr[6] = StringDecoder.decode(encoded[6]);
        strArr[4] = StringDecoder.decode(encoded[4]);
        strArr[0] = StringDecoder.decode(encoded[0]);
        strArr[3] = StringDecoder.decode(encoded[3]);
        strArr[5] = StringDecoder.decode(encoded[5]);
        strings = strArr;
    }

    /**
     * Its d and e checks gate onStateUpdated and onBundleVerified respectively.
     */
    public final a1 verifier;

    public final TaskRunner listener;

    public final Provider2<CacheResult> notifierProvider;

    public final ProgressTracker stateHelper;

    public final IntentHolder pendingIntentHandler;

    public final Provider2<Executor> mainExecutorProvider;

    public final Provider2<Executor> backgroundExecutorProvider;

    /**
     * Bound to the main looper, so PackStateNotifier runs on the main thread no matter which
     * thread calls postStateUpdate.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public AssetPackStateReceiver(Context context, a1 verifier, TaskRunner listener,
        Provider2<CacheResult> notifier, ProgressTracker stateHelper, IntentHolder pendingIntentHandler,
        Provider2<Executor> mainExecutor, Provider2<Executor> backgroundExecutor) {
        // The superclass gets the logger, the single-action filter and the context; this class
        // later reaches the logger through the inherited checker field.
        super(
                new Logger2(strings[0].toString()),
                new IntentFilter(strings[1].toString()),
                context);
        this.verifier = verifier;
        this.listener = listener;
        this.notifierProvider = notifier;
        this.stateHelper = stateHelper;
        this.pendingIntentHandler = pendingIntentHandler;
        this.mainExecutorProvider = mainExecutor;
        this.backgroundExecutorProvider = backgroundExecutor;
    }

    @Override
    public void onIntentReceived(Context context, Intent intent) {
        // If the bundle extra is missing, the strings[7] error is logged and nothing else happens.
        Bundle bundle = intent.getBundleExtra(strings[2].toString());

        if (bundle != null) {
            List<String> arrayList = bundle.getStringArrayList(strings[3].toString());

            // Exactly one pack name is required. A null list, an empty list, or two or more names
            // all fall through to the strings[6] error, and no task is queued.
            if (arrayList != null && arrayList.size() == 1) {
                // Builds the state for that single name using stateHelper and the null-constructed
                // resolver, whose resolve returns each code unchanged.
                AssetPackState state = AssetPackState.d(
                    bundle, arrayList.get(0), stateHelper, DefaultCodeResolver.nullResolver);
                Logger2 logger = checker;
                Object[] objs = {state};
                logger.logDebug(strings[4].toString(), objs);
                // The PendingIntent is optional; when it is absent, pendingIntentHandler keeps
                // whatever it held before.
                PendingIntent tmp = (PendingIntent) bundle.getParcelable(strings[5].toString());
                if (tmp != null) {
                    pendingIntentHandler.setIntent(tmp);
                }
                (backgroundExecutorProvider.get()).execute(new PackStateChangeTask(this, bundle, state));
                (mainExecutorProvider.get()).execute(new BundleRunnable(this, bundle));
                // The two tasks queued above run on separate executors, so their relative order is
                // not fixed, and this method returns without waiting for either.
                return;
            }
            checker.logError(strings[6].toString());
            return;
        }

        checker.logError(strings[7].toString());
    }

    /**
     * Nothing happens unless verifier.d accepts the extras. When it does, the state is posted to
     * the main thread and the notifier from notifierProvider is shut down.
     */
    public void onStateUpdated(Bundle extras, AssetPackState state) {
        if (verifier.d(extras)) {
            postStateUpdate(state);
            (notifierProvider.get()).shutdown();
        }
    }

    /**
     * Posts instead of running directly, so the caller returns at once and PackStateNotifier runs
     * later on the main looper.
     */
    public void postStateUpdate(AssetPackState state) {
        handler.post(new PackStateNotifier(this, state));
    }

    /**
     * Reached through BundleRunnable on the main executor; the listener's queue is processed only
     * when verifier.e accepts the extras.
     */
    public void onBundleVerified(Bundle extras) {
        if (verifier.e(extras)) {
            listener.processQueue();
        }
    }
}
