/*
 * Callback contract with one no-argument method; the listener is not told which values changed.
 */
package ads.internal;

/** Told when a flag source's values change. */
public interface FlagListener {
    void onFlagsChanged();
}
