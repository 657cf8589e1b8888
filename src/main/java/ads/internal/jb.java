package ads.internal;

/**
 * A flag holder that the engine touches (jb.a) before it reads a flag, to make sure the holder's flag
 * set is loaded. No flag set for it stands in the first commit, so there is nothing to load; like
 * the holders that have one (FeatureFlags5.initialize), the touch answers true.
 */
public final class jb {
    public static boolean a() {
        return true;
    }
}
