/*
 * Holds only a private static lookupKeys array and declares no methods.
 */
package ads.internal;

public final class LookupTable {
  private static String[] lookupKeys;
}
