/*
 * Interface with three boolean getters; each implementation decides every answer.
 */
package ads.internal;

/** The ad feature flags. */
public interface AdFeatureSource {
    boolean isEnabled();

    boolean isFallbackEnabled();

    boolean get();
}
