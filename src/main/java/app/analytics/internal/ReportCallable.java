/*
 * Callable that queries the host app context's store database by the record's package name, prefix
 * and filter, and returns the result. checkInitialized runs before every query, and packageName is
 * the only field read from the record.
 */
package app.analytics.internal;

import java.util.concurrent.Callable;

public final class ReportCallable implements Callable {

    public final EventService host;

    public final String prefix;

    public final String filter;

    public final AppEventRecord record;

    private static String[] strings;

    public ReportCallable(EventService host, AppEventRecord record, String prefix, String filter) {
        this.host = host;
        this.record = record;
        this.prefix = prefix;
        this.filter = filter;
    }

    @Override
    public final Object call() {
        EventService.getAppContext(this.host).checkInitialized();
        return EventService.getAppContext(this.host).getStoreDb().queryByKeys(this.record.packageName, this.prefix, this.filter);
    }
}
