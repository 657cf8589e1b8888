/*
 * Checks whether one of this app's broadcast receivers is enabled, and handles incoming
 * broadcasts. onReceive logs each intent's action. For one expected action it builds an explicit
 * intent aimed at a named class in this app and hands it to the delegate. The shared
 * MeasurementManager is fetched on every call rather than stored, so the delegate set at
 * construction is the only instance state.
 */
package app.analytics.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Array;

import app.service.connection.Preconditions;
import app.strings.StringDecoder;

public final class AppMeasurementReceiver {

    // Encoded strings, decoded once at class load.
    private static String[] messages = {
        StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a9cbe0c9bf97e5201f1ba43c0fdcb2504e7e1b5c4fc2b4ab1a9d2865ef6694886"),
        StringDecoder.decode("ScKit-84ff0304983275663b2e416ecdfe3d668e1bbf8b4dd58a233d0bfc6e170c00f87cf41b734b71cc317c3a369c286f74df"),
        StringDecoder.decode("ScKit-d7866550e185bf7cc4cb582f0fc76689b268805cf9bd3a5a42461884c26a7c81"),
        StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184ae483861544d3be6ed978edc02410f732"),
        StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a9cbe0c9bf97e5201f1ba43c0fdcb250478f2af9870acf81879e93f17a1bb76ee"),
        StringDecoder.decode("ScKit-366cd6b1dace72099f47fdc02a497e97ba90311118ac82df7a6df734b247afdb"),
        StringDecoder.decode("ScKit-6c965a961b87aa4b150cc7fa846a67bcbbf0266fa21e6a2bd71dbbe6666da26231a482dca5e5a033ae33b8f6ebe24623"),
        StringDecoder.decode("ScKit-1a61b744f28eef8ad1dd260465ef6188d98c9c02d6c28dd9d4fe6cef1e4fce6f4c48be82deeacb41309a0aa4c4d126cf")
    };
    /**
     * Receives every forwarded intent; it is assigned once and cannot be null, since the
     * constructor rejects null.
     */
    public final ReceiverDelegate delegate;

    /**
     * Gives true only when a package manager exists, the receiver named by the first message entry
     * resolves within the caller's own package, and it reports itself enabled. A missing package
     * manager, an unregistered component or a disabled one all give false.
     */
    public static boolean isReceiverEnabled(Context context) {
        ActivityInfo receiverInfo;
        Preconditions.checkNotNull(context);
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) return false;
            // Flag 0 asks for no extra metadata; an unregistered component throws
            // NameNotFoundException, which is swallowed below and falls through to false.
            receiverInfo = packageManager.getReceiverInfo(new ComponentName(context, Array.get(messages, 0).toString()), 0);
            if (receiverInfo != null && receiverInfo.enabled) return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * A null intent only logs a warning. Otherwise the action is logged and compared with two
     * constants: the first one forwards, the second only warns, and any other action does nothing
     * further.
     */
    public final void onReceive(Context context, Intent intent) {
        MeasurementManager appContext = MeasurementManager.getInstance(context, null, null);
        Logger2 logger = appContext.getLogger();
        if (intent == null) {
            logger.getWarnLogger().logMessage(Array.get(messages, 1).toString());
        } else {
            appContext.getContextConfig();
            String action = intent.getAction();
            logger.getVerboseLogger().logWithArg(Array.get(messages, 2).toString(), action);
            String expectedAction = Array.get(messages, 3).toString();
            // Calling equals on the constant means a null action never throws; it simply matches
            // neither branch.
            if (expectedAction.equals(action)) {
                // The forwarded intent carries only an explicit class in this app's package and
                // the same action; nothing else from the incoming intent is copied onto it.
                Intent forwardIntent = new Intent().setClassName(context, Array.get(messages, 4).toString());
                forwardIntent.setAction(expectedAction);
                logger.getVerboseLogger().logMessage(Array.get(messages, 5).toString());
                this.delegate.dispatch(context, forwardIntent);
            } else if (Array.get(messages, 6).toString().equals(action)) {
                logger.getWarnLogger().logMessage(Array.get(messages, 7).toString());
            }
        }
    }

    /**
     * Rejecting null here lets onReceive dispatch without its own check.
     */
    public AppMeasurementReceiver(ReceiverDelegate receiverDelegate) {
        Preconditions.checkNotNull(receiverDelegate);
        this.delegate = receiverDelegate;
    }
}
