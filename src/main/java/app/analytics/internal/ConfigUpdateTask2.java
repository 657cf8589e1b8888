/*
 * Updates the cached entry that the screen service keeps for one key, as a Runnable that can be
 * run later. A null name clears the entry. Otherwise an AppEvent is built from the origin, the
 * name and the timestamp, and stored under that key.
 */
package app.analytics.internal;

public final class ConfigUpdateTask2 implements Runnable {

    private static String[] lookupKeys;

    public final EventService service;
    public final String name;
    public final String key;
    public final String origin;
    public final long timestamp;

    /**
     * The screenClass argument becomes the key that run() uses for the cache entry.
     */
    public ConfigUpdateTask2(EventService service, String name, String screenClass, String origin, long timestamp) {
        this.service = service;
        this.name = name;
        this.key = screenClass;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        String current = this.name;
        // Passing null to setCachedName removes whatever was cached under this key rather than
        // storing an empty event.
        if (current == null) {
            EventService.getAppContext(this.service)
                       .getAppContext()
                       .getScreenService()
                       .setCachedName(this.key, null);
        } else {
            String args = this.origin;
            long start = this.timestamp;
            AppEvent info = new AppEvent(args, current, start);
            EventService.getAppContext(this.service)
                       .getAppContext()
                       .getScreenService()
                       .setCachedName(this.key, info);
        }
    }
}
