/*
 * Holds nothing: the constructor takes parse options and only reads a flag default into a local.
 */
package ads.internal;

public final class BuilderConfig {
  private static String[] strings;

  public BuilderConfig(ParseOptions options) {
    int partyId = Flag2.NO_VALUE;
  }
}
