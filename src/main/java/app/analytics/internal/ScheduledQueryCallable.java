/*
 * Queries stored entries for the record's package name, the app id and the origin, and returns the
 * query result as the callable's value.
 */
package app.analytics.internal;

import java.util.concurrent.Callable;

public final class ScheduledQueryCallable implements Callable {
    public final AppEventRecord entry;
    public final String origin;
    public final String appId;
    public final EventService appContext;

    public ScheduledQueryCallable(EventService service, AppEventRecord appEventRecord, String appId, String origin) {
        this.appContext = service;
        this.entry = appEventRecord;
        this.appId = appId;
        this.origin = origin;
    }

    @Override
    public final Object call() {
        // The initialization check runs before the store database is read, so a failure surfaces
        // before the query.
        EventService.getAppContext(this.appContext).checkInitialized();
        return EventService.getAppContext(this.appContext).getStoreDb().queryEntries(this.entry.packageName, this.appId, this.origin);
    }
}
