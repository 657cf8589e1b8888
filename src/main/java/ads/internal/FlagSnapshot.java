/*
 * Read-only contract that exposes one boolean through a single no-argument getter.
 */
package ads.internal;

/** One boolean flag. */
public interface FlagSnapshot {
    boolean isEnabled();
}
