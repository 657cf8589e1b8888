/*
 * Declares a Parser of StringMatchType but adds no methods of its own.
 */
package ads.internal;

public final class KeyTable implements Parser<StringMatchType> {
    private static String[] keys;
}
