/*
 * Two boolean getters: the switch's state and an availability check.
 */
package ads.internal;

/** A switch and whether its feature is there. */
public interface FlagSwitch {
    boolean isEnabled();

    boolean isAvailable();
}
