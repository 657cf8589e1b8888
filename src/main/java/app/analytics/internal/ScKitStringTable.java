/*
 * A static two-way name lookup over two parallel arrays: each direction calls
 * ResourceLookup.mapValue with the arrays swapped.
 */
package app.analytics.internal;

/**
 * The engine's event-name table: each short (internal) event name beside its long (public) one.
 * The entries are hidden names that no file of the first commit holds, so the table stands empty:
 * no event name is mapped either way, and each lookup gives null.
 */
public final class ScKitStringTable {
    public static final String[] primaryNames = {};
    public static final String[] secondaryNames = {};

    /** The short name for a long one. */
    public static String getMappedName(String name) {
        // Searches secondaryNames and answers from primaryNames.
        return ResourceLookup.mapValue(name, secondaryNames, primaryNames);
    }

    /**
     * The same lookup as getMappedName, from secondary to primary.
     */
    public static String fromSecondary(String name) {
        return ResourceLookup.mapValue(name, secondaryNames, primaryNames);
    }

    /** The long name for a short one. */
    public static String toSecondary(String name) {
        // Searches primaryNames and answers from secondaryNames.
        return ResourceLookup.mapValue(name, primaryNames, secondaryNames);
    }
}
