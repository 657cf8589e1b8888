/*
 * Single-method boolean view; implementations decide how the value is obtained.
 */
package ads.internal;

/** A boolean flag view. */
public interface Flag {
    boolean get();
}
