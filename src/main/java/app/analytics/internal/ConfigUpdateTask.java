/*
 * Runnable that, when run, passes the captured manager and snapshot to
 * MeasurementManager.initializeServices first, then calls onStartup with the snapshot's source.
 */
package app.analytics.internal;

public final class ConfigUpdateTask implements Runnable {
    public final MeasurementManager service;
    public final ConfigSnapshot config;

    public ConfigUpdateTask(MeasurementManager service, ConfigSnapshot config) {
        this.service = service;
        this.config = config;
    }

    @Override
    public final void run() {
        MeasurementManager.initializeServices(service, config);
        service.onStartup(config.source);
    }
}
