package c.g.a.c.j.c;

public class h9<MessageType extends bc> implements lc<MessageType> {
  /**
   * ea.a() runs once when h9 loads; all instances share the result.
   */
  public static final ea a = ea.a();
}
