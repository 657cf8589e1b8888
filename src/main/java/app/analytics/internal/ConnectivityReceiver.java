/*
 * Watches network connectivity on behalf of a ServiceRunner by registering itself for a single
 * broadcast action, the first entry of the decoded string table. register() takes a snapshot of
 * the current connection state. onReceive compares each matching broadcast against that snapshot
 * and posts an EnableTask to the worker only when the state has flipped. unregister() clears both
 * the registered flag and the snapshot. Both register and unregister call checkInitialized and the
 * task executor's stop() before they touch any state, and onReceive also calls checkInitialized
 * first.
 */
package app.analytics.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.reflect.Array;

import app.service.connection.Preconditions;

import app.strings.StringDecoder;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public static final String TAG;
    /**
     * Decoded once in the static initializer; entry 0 is the broadcast action used both for the
     * IntentFilter and the match in onReceive, entries 1 to 5 are log message formats.
     */
    private static String[] strings;
    /**
     * Last connection state seen; onReceive compares against it, and unregister resets it to
     * false.
     */
    public boolean lastState;
    public final ServiceRunner service;
    /**
     * Guards register and unregister so the platform registration happens at most once per
     * register/unregister cycle.
     */
    public boolean registered;

    static {
        // Each decoded slot comes from the encoded entry at the same index, so the order of the
        // decode calls below does not matter.
        String[] encoded = {"ScKit-db186f8fd5f0917e11359226376830dd5b63579b11403fcf043e8ebcfc920da96388c24e16e8fc4f662263a976e0e147", "ScKit-7543c2fd58493e6abf1e854e3d72ab6042a6b7a4d44f41a0d27a865f50b33783aa0eb7f33563434ac6e29eed85d7a73f5f0f9968cbde238cae4ad85d4d4d3c55", "ScKit-5f9995c043fac2e7392f0506b99a0e0d54f4e00435c58a9fe39dcf4803616217129b016c2eee7553166a8653cb099604", "ScKit-1c43257799f7e9f25064eb576bad9e7dd665d3f75933bf3e80010348c348c95ab2b97f3997c7d55112c99da9527e48fa556b19ef406b577bcb3a95a7377ce365", "ScKit-89dbef0dd7a851e15fcb955de53bd5b6deadd598fc7786a4f54e97990b897b0765483325ae443b3f1dd98dac71b2ae51", "ScKit-89dbef0dd7a851e15fcb955de53bd5b6deadd598fc7786a4f54e97990b897b079cf95394b4a690d6dc819902a96f65317cf41b734b71cc317c3a369c286f74df"};
        String[] decoded = new String[6];
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        strings = decoded;
        TAG = ConnectivityReceiver.class.getName();
    }

    public ConnectivityReceiver(ServiceRunner serviceRunner) {
        Preconditions.checkNotNull(serviceRunner);
        this.service = serviceRunner;
    }

    /**
     * Static accessor that returns the runner, for code that holds only the receiver.
     */
    public static ServiceRunner getService(ConnectivityReceiver receiver) {
        return receiver.service;
    }

    public final void register() {
        this.service.checkInitialized();
        this.service.getTaskExecutor().stop();
        // Returning here keeps a second register call from registering twice and from overwriting
        // lastState.
        if (this.registered) {
            return;
        }
        this.service.getContext().registerReceiver(this, new IntentFilter(Array.get(strings, 0).toString()));
        // The snapshot is taken after registration, so the first matching broadcast is compared
        // against it.
        this.lastState = this.service.getNetworkHelper().isNetworkConnected();
        LevelLogger logger = this.service.getLogger().getVerboseLogger();
        Boolean state = this.lastState;
        logger.logWithArg(Array.get(strings, 1).toString(), state);
        this.registered = true;
    }

    public final void unregister() {
        this.service.checkInitialized();
        this.service.getTaskExecutor().stop();
        this.service.getTaskExecutor().stop();
        // Unregistering when not registered does nothing beyond the initial checks.
        if (this.registered) {
            this.service.getLogger().getVerboseLogger().logMessage(Array.get(strings, 2).toString());
            this.registered = false;
            // Reset so the next register starts from a fresh snapshot rather than a stale one.
            this.lastState = false;
            Context context = this.service.getContext();
            try {
                context.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                this.service.getLogger().getErrorLogger().logWithArg(Array.get(strings, 3).toString(), e);
            }
        }
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        this.service.checkInitialized();
        String action = intent.getAction();
        LevelLogger logger = this.service.getLogger().getVerboseLogger();
        logger.logWithArg(Array.get(strings, 4).toString(), action);
        if (Array.get(strings, 0).toString().equals(action)) {
            boolean connected = this.service.getNetworkHelper().isNetworkConnected();
            // Only transitions trigger work: if lastState is true and the broadcast still reports
            // connected, nothing happens; if it now reports false, lastState becomes false and
            // EnableTask(this, false) is posted.
            if (this.lastState != connected) {
                this.lastState = connected;
                this.service.getTaskExecutor().runOnWorker(new EnableTask(this, connected));
                return;
            }
            return;
        }
        // Any other action is logged as a warning and ignored.
        this.service.getLogger().getWarnLogger().logWithArg(Array.get(strings, 5).toString(), action);
    }
}
