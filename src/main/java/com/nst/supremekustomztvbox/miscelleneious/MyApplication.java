/*
 * onCreate stores the instance before anything else, so getInstance returns null only before
 * Application.onCreate has run. Then it brings up Flag2, the host part under Robolectric,
 * MeasurementService and MeasurementManager, in that order.
 */
package com.nst.supremekustomztvbox.miscelleneious;

import android.app.Application;
import android.os.Build;

import ads.internal.Flag2;
import ads.internal.MeasurementService;
import app.analytics.internal.MeasurementManager;
import app.host.PlatformHost;

/**
 * The app's Application: it keeps itself so that code without a Context of its own can reach one.
 * Under Robolectric it also does the host's part (PlatformHost, in stubs/). It brings up the flags,
 * the measurement front-end and the analytics client core.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Flag2.init(this);
        // Robolectric reports this FINGERPRINT; on a device the check is false and PlatformHost is
        // skipped.
        if ("robolectric".equals(Build.FINGERPRINT)) {
            PlatformHost.bringUp(this);
        }
        // Both getInstance calls are made for their effect; their results are not kept.
        MeasurementService.getInstance(this, null, null, null, null);
        MeasurementManager.getInstance(this, null, null);
    }
}
