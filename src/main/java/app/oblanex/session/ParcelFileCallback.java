/*
 * Completes the pending task with the ParcelFileDescriptor found in a delivered bundle, after the
 * base EventCallback has handled the delivery.
 */
package app.oblanex.session;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.lang.reflect.Array;

import app.tasks2.TaskCompletionSource;
import app.strings.StringDecoder;

public final class ParcelFileCallback extends EventCallback<ParcelFileDescriptor> {
    private static String[] keys = {StringDecoder.decode("ScKit-837ef43cd1af32dd45541749f55cf7b58dfdb46e8a90e1e2335f8bebbad0ef22")};


    public ParcelFileCallback(AssetPackServiceClient client, TaskCompletionSource completion) {
        super(client, completion);
    }


    @Override
    public final void onBundlesDelivered(Bundle bundle, Bundle extras) {
        super.onBundlesDelivered(bundle, extras);
        String key = Array.get(keys, 0).toString();
        // Bundle.getParcelable yields null when the key is absent, and the task is then completed
        // with a null descriptor.
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor)bundle.getParcelable(key);
        this.callback.trySetResult(descriptor);
    }
}
