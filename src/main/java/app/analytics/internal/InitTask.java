/*
 * Callable that, on the service's app context, first syncs the version file and then returns the
 * store database's entries for the request's package name.
 */
package app.analytics.internal;

import java.util.concurrent.Callable;

public final class InitTask implements Callable {
    public final EventService owner;
    public final AppEventRecord request;

    public InitTask(EventService eventService, AppEventRecord appEventRecord) {
        this.owner = eventService;
        this.request = appEventRecord;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        EventService.getAppContext(this.owner).syncVersionFile();
        return EventService.getAppContext(this.owner).getStoreDb().listEntries(this.request.packageName);
    }
}
