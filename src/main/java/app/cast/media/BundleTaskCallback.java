/*
 * Links a service callback to a Task. onResult passes the Bundle straight to the held
 * TaskCompletionSource, and ServiceRequest creates one of these for each request.
 */
package app.cast.media;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class BundleTaskCallback extends BundleCallbackBase {

    private static String[] decodedStrings;
    public final TaskCompletionSource<Bundle> task;

    public BundleTaskCallback(ApiClient client, TaskCompletionSource<Bundle> task) {
        this.task = task;
    }

    @Override
    public final void onResult(Bundle result) {
        task.setResult(result);
    }

}
