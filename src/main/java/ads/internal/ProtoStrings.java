package ads.internal;

/**
 * Declares only a private static string array and no methods.
 */
public final class ProtoStrings {
  private static String[] strings;
}
