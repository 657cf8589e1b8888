/*
 * Three name arrays and one lookup: isEligible tests a name against the reserved array through
 * BundleFetcher.containsString.
 */
package app.analytics.internal;

/**
 * The event names that the engine treats apart: those an app may not log (reserved), the reserved
 * ones that the engine's own calls may (internalAllowed), those whose parameters may hold bundles
 * (containerEvents). The names are hidden constants that no file of the first commit holds, so the
 * lists stand empty: no name is reserved or set apart.
 */
public final class EventNames {
    public static final String[] reserved = {};
    public static final String[] internalAllowed = {};
    public static final String[] containerEvents = {};

    /** Events counted against the daily limit of flagged events. */
    public static boolean isEligible(String name) {
        // The check reads reserved, not a separate list, so any name added to reserved also
        // changes what this method reports.
        return BundleFetcher.containsString(name, reserved);
    }
}
