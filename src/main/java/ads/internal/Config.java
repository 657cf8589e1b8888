/*
 * Interface with one boolean getter, isEnabled, answered by each implementation.
 */
package ads.internal;

/** One boolean flag. */
public interface Config {
    boolean isEnabled();
}
