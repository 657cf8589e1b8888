/*
 * Completes the pending task with the pack states that AssetPackServiceClient.extractPackStates
 * builds from the received bundles, after the base EventCallback has seen them.
 */
package app.oblanex.session;

import android.os.Bundle;

import java.util.List;

import app.tasks2.TaskCompletionSource;

public final class StringListCallback extends EventCallback<List<String>> {
    private static String[] names;
    public final AssetPackServiceClient owner;

    public StringListCallback(AssetPackServiceClient client, TaskCompletionSource completion) {
        super(client, completion);
        this.owner = client;
    }

    @Override
    public final void onBundlesReceived(List<Bundle> bundles) {
        super.onBundlesReceived(bundles);
        // The owning client is passed explicitly because extractPackStates is static.
        List states = AssetPackServiceClient.extractPackStates(this.owner, bundles);
        this.callback.trySetResult(states);
    }
}
