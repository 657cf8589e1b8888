/*
 * Defers a call to AssetPackStateReceiver.onBundleVerified with the captured extras, so the check
 * runs on whichever executor this runnable is queued on.
 */
package app.oblanex.session;

import android.os.Bundle;

public final class BundleRunnable implements Runnable {

    public final AssetPackStateReceiver receiver;
    public final Bundle extras;

    public BundleRunnable(AssetPackStateReceiver receiver, Bundle extras) {
        this.receiver = receiver;
        this.extras = extras;
    }

    @Override
    public void run() {
        receiver.onBundleVerified(extras);
    }
}
