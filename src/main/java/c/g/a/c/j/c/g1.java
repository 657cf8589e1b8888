package c.g.a.c.j.c;

import app.strings.StringDecoder;

public final class g1 {
  private static String[] strings = {
    StringDecoder.decode(
        (new String[] {"ScKit-a4a3e02a5283d8ba422dba8972a5c20a2582a62774f373914bfc95a7bda6be35"})[0])
  };

  /**
   * Ensures that an {@code int} argument is non-negative.
   *
   * @param index the index
   * @param message the exception message
   * @return the index
   * @throws IllegalArgumentException if {@code index} is negative
   */
  public static int a(int index, String message) {
    // Zero passes; only negative values throw, with the message, strings[0] and the index joined.
    if (index < 0) {
      throw new IllegalArgumentException(message + strings[0] + index);
    }
    return index;
  }
}
