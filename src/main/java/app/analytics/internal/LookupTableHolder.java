/*
 * Declares only a private static strings array, which nothing here assigns.
 */
package app.analytics.internal;

public final class LookupTableHolder {
    private static String[] strings;
}
