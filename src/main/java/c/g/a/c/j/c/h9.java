package c.g.a.c.j.c;

import ads.internal.ExtensionRegistry;
import ads.internal.MessageLite;
import ads.internal.Parser;

public class h9<MessageType extends MessageLite> implements Parser<MessageType> {
  /**
   * getEmptyRegistryLite() runs once when h9 loads; all instances share the result.
   */
  public static final ExtensionRegistry a = ExtensionRegistry.getEmptyRegistryLite();
}
