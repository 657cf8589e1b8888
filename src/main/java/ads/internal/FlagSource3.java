/*
 * Two boolean getters: the flag's current value and a mutability answer.
 */
package ads.internal;

/** A boolean flag and whether it may change. */
public interface FlagSource3 {
    boolean isEnabled();

    boolean canMutate();
}
