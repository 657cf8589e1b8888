package com.nst.supremekustomztvbox.miscelleneious;

import android.app.Application;
import android.os.Build;

import app.host.PlatformHost;

/**
 * The app's Application: it keeps itself so that code without a Context of its own can reach one.
 * Under Robolectric it also does the host's part (PlatformHost, in stubs/).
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
        ads.internal.Flag2.init(this);
        if ("robolectric".equals(Build.FINGERPRINT)) {
            PlatformHost.bringUp(this);
        }
        ads.internal.MeasurementService.getInstance(this, null, null, null, null);
        app.analytics.internal.MeasurementManager.getInstance(this, null, null);
    }
}
