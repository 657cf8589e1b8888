/*
 * Chooses once, at class load, how one Throwable is recorded as suppressed in another, and routes
 * every suppress call through that choice. A version of 19 or above selects
 * EmptySuppressionStrategy; otherwise a system property picks NoOp or Caching, and any failure
 * while choosing falls back to NoOp with a logged message.
 */
package app.bootstrap;

import java.io.PrintStream;

import app.strings.StringDecoder;

public final class Checks {
  private static String[] lookup;
  public static final SuppressionStrategy SUPPRESSION_STRATEGY;

  public static void suppress(Throwable throwable, Throwable throwable2) {
    SUPPRESSION_STRATEGY.suppress(throwable, throwable2);
  }

  static {
    String[] encoded = { "ScKit-5ec56495fa3d0fcf1c93750613e73004dfce5270216019b7f2c26feb04747b04", "ScKit-3e55a1f2bc956667b60ef9b48e789350", "ScKit-8b3edcecc0e833ab6f7216cba578a23968f34bf098e72e0667affdd45a0136985104f71ae0947b5658fd415f312b4eb42081b5f06b907220041c14202e21096ef5a29f9e42f63935e85994b494bcc6a7975c1f4b5354902657dc8b99b2e13247", "ScKit-d8caec14a80c69bc2f520a724e5f44aa5b0de08b265c2018026b602fad3dee682195bfb5a8b4f6f2dc20f48c27c420757e2a77be197b1167ef9fa329ef5940b1d54d464aaea5bbf16d3fc09ac39ac83a", "ScKit-2f63f96fcf57c29cae785ebd4864584dc32224bbc4f3cf72131c93441fac497d4e571b28335dc5571b87e11f69253f30cdf05a64fb417767559a29bb59a898b3e408442339b4b3d18f879f4846d069f9022248336abed914cfa04d19c078b39b82e1951683c0d422565c2ce742d860f1", "ScKit-312af30ec182bbe9a1eba0d12c25ade529a61409a55f3805a5e099ca1dcebbac" };
    String[] decoded = new String[6];
    decoded[5] = StringDecoder.work(encoded[5]);
    decoded[3] = StringDecoder.work(encoded[3]);
    decoded[4] = StringDecoder.work(encoded[4]);
    decoded[1] = StringDecoder.work(encoded[1]);
    decoded[0] = StringDecoder.work(encoded[0]);
    decoded[2] = StringDecoder.work(encoded[2]);
    lookup = decoded;
    Integer sdkVersion = null;
    SuppressionStrategy strategy;
    try {
      // The platform version is read reflectively
      try {
        // A missing class or field, or a value that is not an Integer, is printed to standard
        // error and leaves sdkVersion null.
        sdkVersion = (Integer) Class.forName(lookup[0]).getField(lookup[1]).get(null);
      }
      catch (Exception e) {
        System.err.println(lookup[2]);
        e.printStackTrace(System.err);
      }
      // A version of exactly 19 takes this branch; a null or lower version falls through to the
      // property check.
      if (sdkVersion != null && sdkVersion.intValue() >= 19) {
        strategy = new EmptySuppressionStrategy();
      }
      else if (Boolean.getBoolean(lookup[3])) {
        strategy = new NoOpSuppressionStrategy();
      }
      else {
        strategy = new CachingSuppressionStrategy();
      }
    }
    catch (Throwable t) {
      PrintStream err = System.err;
      String name = NoOpSuppressionStrategy.class.getName();
      int length = name.length();
      // The 133 added to the class name length only presizes the builder for the two fixed
      // messages.
      err.println(new StringBuilder(length + 133).append(lookup[4]).append(name).append(lookup[5]).toString());
      t.printStackTrace(System.err);
      strategy = new NoOpSuppressionStrategy();
    }
    SUPPRESSION_STRATEGY = strategy;
    if (sdkVersion != null) {
      sdkVersion.intValue();
    }
  }
}
