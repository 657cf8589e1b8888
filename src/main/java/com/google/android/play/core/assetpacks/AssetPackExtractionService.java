/*
 * onCreate passes the service to FileDigest's injectExtractionService, and onBind hands out field
 * b as the binder. The system calls onCreate before onBind, so b is whatever that injection left,
 * and null if it set nothing.
 */
package com.google.android.play.core.assetpacks;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.oblanex.session.ExtractionStarter;
import app.oblanex.session.FileDigest;

/**
 * The service that the store binds to start an extraction or clear the extracted data; its binder
 * is the graph's ExtractionStarter.
 */
public class AssetPackExtractionService extends Service {
    public ExtractionStarter b;

    @Override
    public void onCreate() {
        super.onCreate();
        // FileDigest is looked up with the application context, not the service's.
        FileDigest.getInstance(getApplicationContext()).injectExtractionService(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return b;
    }
}
