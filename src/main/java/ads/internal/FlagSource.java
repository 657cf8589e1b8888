/*
 * The same one-boolean contract as FlagSnapshot, declared as a separate type.
 */
package ads.internal;

/** One boolean flag. */
public interface FlagSource {
    boolean isEnabled();
}
