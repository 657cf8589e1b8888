/*
 * When run, passes the captured AssetPackState to the owner's notifyListeners; unlike
 * PackStateChangeTask, it carries no Bundle.
 */
package app.oblanex.session;

import com.google.android.play.core.assetpacks.AssetPackState;

public final class PackStateNotifier implements Runnable {
    public final AssetPackStateReceiver owner;
    public final AssetPackState state;

    public PackStateNotifier(AssetPackStateReceiver owner, AssetPackState state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void run() {
        this.owner.notifyListeners(this.state);
    }
}
