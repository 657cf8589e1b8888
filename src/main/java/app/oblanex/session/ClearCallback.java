/*
 * Handles a service reply by atomically clearing the owning AssetPackServiceClient's finalized
 * flag and, when the reply asks for it, shutting that client down; the base EventCallback
 * processes the bundles first.
 */
package app.oblanex.session;

import android.os.Bundle;

import java.lang.reflect.Array;

import app.integrity.util.Logger2;
import app.tasks2.TaskCompletionSource;
import app.strings.StringDecoder;

public final class ClearCallback extends EventCallback<Void> {
    public final AssetPackServiceClient owner;
    private static String[] names;

    public ClearCallback(AssetPackServiceClient client, TaskCompletionSource completion) {
        super(client, completion);
        this.owner = client;
    }

    @Override
    public final void onExtrasDelivered(Bundle bundle, Bundle extras) {
        super.onExtrasDelivered(bundle, extras);
        // compareAndSet(true, false) tests and clears the flag in one atomic step, so the warning
        // is logged only when the flag was already false.
        if (!AssetPackServiceClient.getFinalizedFlag(this.owner).compareAndSet(true, false)) {
            Logger2 log = AssetPackServiceClient.getLogger();
            Object[] args = new Object[0];
            String message = Array.get(names, 0).toString();
            log.logWarning(message, args);
        }

        String key = Array.get(names, 1).toString();
        // Bundle.getBoolean returns false for a missing key, so shutdown runs only when the reply
        // explicitly carries true.
        boolean shouldShutdown = bundle.getBoolean(key);
        if (shouldShutdown) {
            this.owner.shutdown();
        }

    }

    static {
        String[] decoded = new String[]{StringDecoder.decode("ScKit-c39d005297860af28847ab11532190f5383400770eae386fae51544b1466b7e770f7c7902f83aa292462cd393853beda7cf41b734b71cc317c3a369c286f74df"), StringDecoder.decode("ScKit-884cf21edb4be546ed05bbcab0a6a2b9")};
        names = decoded;
    }
}
