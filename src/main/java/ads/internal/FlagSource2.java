/*
 * Read-only contract of five typed getters; each implementer chooses where every value comes from.
 */
package ads.internal;

/** Typed flags: a switch, two longs, a ratio and a label. */
public interface FlagSource2 {
    long getAltLongFlag();

    String getStringFlag();

    double getDoubleFlag();

    long getLongFlag();

    boolean getBoolFlag();
}
