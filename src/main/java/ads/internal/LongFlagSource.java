/*
 * getValue gives the flag as a primitive long, so there is no boxing and no null to handle.
 */
package ads.internal;

/** One long flag. */
public interface LongFlagSource {
    long getValue();
}
