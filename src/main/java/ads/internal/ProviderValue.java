/*
 * isEnabled takes no argument, so the answer rests on the flag alone.
 */
package ads.internal;

/** One boolean flag. */
public interface ProviderValue {
    boolean isEnabled();
}
