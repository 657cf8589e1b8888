package ads.internal;

public final class FieldAccessor extends FieldAccessor2 {
  private static String[] strings;

  @Override
  public final boolean accepts(MessageLite messageLite) {
    // Only MessageBase is accepted, because findEntry and dispose cast to it.
    return messageLite instanceof MessageBase;
  }

  @Override
  public final FieldSet findEntry(Object messageLite) {
    FieldSet extendableMessage2 = ((MessageBase)messageLite).unknownFields;
    throw null;
  }

  @Override
  public final void dispose(Object messageLite) {
    FieldSet extendableMessage2 = ((MessageBase)messageLite).unknownFields;
    throw null;
  }
}
