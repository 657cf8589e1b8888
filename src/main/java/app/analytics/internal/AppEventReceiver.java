/*
 * Takes named events with extras and runs each one as a BundleEventTask on the owner's task
 * executor, off the caller's thread.
 */
package app.analytics.internal;

import android.os.Bundle;
import android.text.TextUtils;

import app.strings.StringDecoder;

@SuppressWarnings("ALL")
public final class AppEventReceiver implements CleanupListener {
    public final ServiceRunner owner;

    public AppEventReceiver(ServiceRunner service) {
        this.owner = service;
    }

    @Override
    public final void onEvent(String name, Bundle extras) {
        // A null or empty name is logged as an error and dropped, and nothing is scheduled.
        if (TextUtils.isEmpty(name)) {
            ServiceRunner.getMeasurementCore(this.owner).getLogger().getErrorLogger().logMessage(appEventKeys[0]);
        } else {
            owner.getTaskExecutor().execute(new BundleEventTask(this, name, extras));
        }
    }

    private static String[] appEventKeys = {StringDecoder.decode(
            "ScKit-c327b01a9c8989e6fd1db8d133f1f9ba0b423f931ce648f3503b1ce3c669619dad0bfd28db27b94adc277831f7039bf5"
    )};

}
