/*
 * Callable that queries the store database of the host's app context with the given key, prefix
 * and filter, and returns the result. checkInitialized runs before every query.
 */
package app.analytics.internal;

import java.util.concurrent.Callable;

public final class ConfigCallable implements Callable {

    public final EventService host;

    public final String key;

    public final String prefix;

    public final String filter;

    private static String[] strings;

    public ConfigCallable(EventService host, String key, String prefix, String filter) {
        this.host = host;
        this.key = key;
        this.prefix = prefix;
        this.filter = filter;
    }

    @Override
    public final Object call() {
        EventService.getAppContext(this.host).checkInitialized();
        return EventService.getAppContext(this.host).getStoreDb().queryEntries(this.key, this.prefix, this.filter);
    }
}
