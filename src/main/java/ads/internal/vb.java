package ads.internal;

/**
 * A flag holder whose flag set stands in no file of the first commit (its flag names and defaults
 * are nowhere to be had): each reader gives the default of the FlagRegistry flag that the engine's
 * supplier of it feeds, so the registry and its supplier agree.
 */
public final class vb {
    public static boolean b() {
        return false;
    }
}
