/*
 * Captures a controller handle and a DeviceStatus when built, and once run forwards them to a
 * static CastClientImpl handler, so the status is processed on whichever thread executes the task.
 */
package cast.model;

import app.cast.media.DeviceStatus;

/**
 * A {@link Runnable} that hands a {@link DeviceStatus} to the controller.
 */
public final class ConnectTask implements Runnable {
    public final CastDeviceListener store;
    public final DeviceStatus request;

    public ConnectTask(CastDeviceListener controller, DeviceStatus request) {
        this.store = controller;
        this.request = request;
    }

    @Override
    public final void run() {
        CastDeviceListener controller = store;
        DeviceStatus config = request;
        CastClientImpl.handleDeviceStatus(controller.controller, config);
    }
}
