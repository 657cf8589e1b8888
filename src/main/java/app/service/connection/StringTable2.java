/*
 * Holds a single private static String array and declares no methods.
 */
package app.service.connection;

public final class StringTable2 {
    private static String[] lookupStrings;
}
