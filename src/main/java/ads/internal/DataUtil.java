/*
 * Pairs a cache lifetime with an on/off switch that implementers supply.
 */
package ads.internal;

/** The cache flags. */
public interface DataUtil {
    long getCacheTtl();

    boolean isCacheEnabled();
}
