/*
 * Captures one Intent and a ShareTransferService so that sending the intent can be queued as a
 * Runnable; run just calls sendIntent with it.
 */
package app.oblanex.session;

import android.content.Intent;

public final class ExtractionIntentTask implements Runnable {
    private static String[] encodedStrings;
    public final Intent intent;
    public final ShareTransferService owner;

    public ExtractionIntentTask(ShareTransferService shareTransferService, Intent intent) {
        owner = shareTransferService;
        this.intent = intent;
    }

    @Override
    public final void run() {
        owner.sendIntent(intent);
    }
}
