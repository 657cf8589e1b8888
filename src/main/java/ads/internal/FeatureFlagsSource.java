/*
 * Two separate boolean queries that implementations answer independently of each other.
 */
package ads.internal;

/** Whether a feature is there and supported. */
public interface FeatureFlagsSource {
    boolean isAvailable();

    boolean isSupported();
}
