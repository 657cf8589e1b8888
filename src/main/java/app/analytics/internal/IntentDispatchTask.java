/*
 * Captures a result code, logger and intent so that ServiceDelegate.handleStopSelf can be called
 * with them later, on whatever thread runs this Runnable.
 */
package app.analytics.internal;

import android.content.Intent;

@SuppressWarnings("ALL")
public final class IntentDispatchTask implements Runnable {
    public final ServiceDelegate dispatcher;
    public final int resultCode;
    public final Logger2 callback;
    public final Intent intent;

    public IntentDispatchTask(ServiceDelegate serviceDelegate, int resultCode, Logger2 callback, Intent intent) {
        this.dispatcher = serviceDelegate;
        this.resultCode = resultCode;
        this.callback = callback;
        this.intent = intent;
    }

    @Override
    public final void run() {
        this.dispatcher.handleStopSelf(this.resultCode, this.callback, this.intent);
    }

    private static String[] intentDispatchKeys;
}
