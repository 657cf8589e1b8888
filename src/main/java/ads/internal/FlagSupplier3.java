/*
 * Two boolean getters: the switch's state and a support check.
 */
package ads.internal;

/** A switch and whether it is supported. */
public interface FlagSupplier3 {
    boolean isEnabled();

    boolean isSupported();
}
