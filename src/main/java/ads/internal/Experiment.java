/*
 * Single-method interface; each implementation decides where its boolean answer comes from.
 */
package ads.internal;

/** One boolean flag. */
public interface Experiment {
    boolean isEnabled();
}
