/*
 * Stateless decoders; the constructor ignores its argument.
 */
package ads.internal;

/**
 * Helpers for ZigZag encoding.
 */
public class ZigZag
{
  public ZigZag(StringHolder ignored)
  {
  }

  /**
   * Reverses ZigZag encoding, for example 3 becomes -2 and 4 becomes 2.
   */
  public static long decodeZigZag64(long x)
  {
    // Odd x makes -(x & 1) all ones and flips every bit of x >>> 1, so 3 becomes 1 flipped, which
    // is -2.
    return (x >>> 1) ^ -(x & 1L);
  }

  /**
   * Same mapping for int, for example 1 becomes -1 and 2 becomes 1.
   */
  public static int decodeZigZag32(int x)
  {
    return  (x >>> 1) ^ -(x & 1);
  }
}
