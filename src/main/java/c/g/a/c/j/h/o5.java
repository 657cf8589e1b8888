package c.g.a.c.j.h;

/**
 * Helpers for ZigZag encoding.
 */
public class o5
{
  public o5(m5 ignored)
  {
  }

  /**
   * Reverses ZigZag encoding, for example 3 becomes -2 and 4 becomes 2.
   */
  public static long b(long x)
  {
    return (x >>> 1) ^ -(x & 1L);
  }

  /**
   * Same mapping for int, for example 1 becomes -1 and 2 becomes 1.
   */
  public static int a(int x)
  {
    return  (x >>> 1) ^ -(x & 1);
  }
}
