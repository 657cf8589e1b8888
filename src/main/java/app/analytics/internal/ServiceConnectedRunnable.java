/*
 * Carries a service connection and a component name to another thread, where run passes the
 * connection's owner and that name to ServiceUploader.onServiceDisconnected.
 */
package app.analytics.internal;

import android.content.ComponentName;

public final class ServiceConnectedRunnable implements Runnable {

    private static String[] strings; public final AppMeasurementServiceConnection owner; public final ComponentName componentName;
    public ServiceConnectedRunnable(AppMeasurementServiceConnection serviceConnection, ComponentName name) { this.owner = serviceConnection; this.componentName = name; }
    @Override
    public final void run() { ServiceUploader.onServiceDisconnected(this.owner.owner, this.componentName); } }
