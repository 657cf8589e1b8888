/*
 * Mutable holder for five public long fields, with no methods.
 */
package app.analytics.internal;

public final class SessionCounters {

    public long count;

    public long total;

    public long minimum;

    public long maximum;

    public long last;

    private static String[] strings;
}
