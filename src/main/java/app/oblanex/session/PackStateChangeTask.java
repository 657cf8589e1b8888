/*
 * Captures an extras Bundle and an AssetPackState so that, when run, they are handed together to
 * the owner's onStateUpdated on whichever thread executes it.
 */
package app.oblanex.session;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.AssetPackState;

public final class PackStateChangeTask implements Runnable {
    public final AssetPackStateReceiver owner;
    public final Bundle extras;
    public final AssetPackState state;

    public PackStateChangeTask(AssetPackStateReceiver owner, Bundle extras, AssetPackState state) {
        this.owner = owner;
        this.extras = extras;
        this.state = state;
    }

    @Override
    public final void run() {
        this.owner.onStateUpdated(this.extras, this.state);
    }
}
