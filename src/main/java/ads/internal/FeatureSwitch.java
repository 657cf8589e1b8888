/*
 * Single-method boolean switch with no state or default answer of its own.
 */
package ads.internal;

/** One boolean flag. */
public interface FeatureSwitch {
    boolean isEnabled();
}
