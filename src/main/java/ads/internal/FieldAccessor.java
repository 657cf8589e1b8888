/*
 * Serves GeneratedMessage instances: accepts tells whether a message qualifies, and the other two
 * methods reach its extensions FieldSet to return it or make it immutable, so other types must be
 * screened first or they fail the cast.
 */
package ads.internal;

public final class FieldAccessor extends FieldAccessor2 {
  private static String[] strings;

  @Override
  public final boolean accepts(MessageLite messageLite) {
    // Only GeneratedMessage is accepted, because findEntry and makeImmutable cast to it.
    return messageLite instanceof GeneratedMessage;
  }

  @Override
  public final FieldSet findEntry(Object messageLite) {
    FieldSet extendableMessage2 = ((GeneratedMessage)messageLite).extensions;
    return extendableMessage2;
  }

  @Override
  public final void makeImmutable(Object messageLite) {
    FieldSet extendableMessage2 = ((GeneratedMessage)messageLite).extensions;
    extendableMessage2.makeImmutable();
  }
}
