/*
 * Argument exception whose message places a from bound and a to bound between two fixed decoded
 * strings.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class RangeException extends IllegalArgumentException {
  private static String[] decodedStrings;

  static {
    String[] encoded = { "ScKit-5dc3be911f1112cceef1ab7dbe2e59dfc6ac0c4afd02adeaf0416bbf06f5dd04",
        "ScKit-7e368f1e2ae35d67a3d26d29d712aee2" };
    String[] decoded = new String[2];
    decoded[1] = StringDecoder.decode(encoded[1]);
    decoded[0] = StringDecoder.decode(encoded[0]);
    decodedStrings = decoded;
  }

  public RangeException(int from, int to) {
    // The message is built as the first string, then from, then the second string, then to. For
    // from 5 and to 2, the 5 comes before the 2. The 54 is only the builder's starting capacity.
    super(new StringBuilder(54).append(Array.get(decodedStrings,0).toString()).append(from)
        .append(Array.get(decodedStrings,1).toString()).append(to).toString());
  }
}
