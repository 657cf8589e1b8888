/*
 * Pairs a flag's value with a second boolean; implementations may answer them separately.
 */
package ads.internal;

/** One boolean flag and whether it is compiled in. */
public interface FeatureSource {
    boolean isEnabled();

    boolean get();
}
