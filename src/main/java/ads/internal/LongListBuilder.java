/*
 * Builds a VersionedValues message and copies an already built instance before each write, the
 * same way the other message builders here do.
 */
package ads.internal;

import ads.internal.r7;

public final class LongListBuilder
    extends MessageBuilderBase<
        VersionedValues, LongListBuilder> implements r7 {
  private static String[] strings;

  public LongListBuilder() {
    super(VersionedValues.getDefaultInstance());
  }

  /**
   * The holder argument is ignored.
   */
  public LongListBuilder(StringHolder holder) {
    super(VersionedValues.getDefaultInstance());
  }
  
  /**
   * Calls setVersion, so this sets the message's version from value rather than adding a list
   * element.
   */
  public final LongListBuilder addValue(int value) {
    // Copy the message before the first change after it was built.
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    VersionedValues.setVersion((VersionedValues) instance, value);
    return this;
  }
  public final LongListBuilder addAllValues(Iterable<? extends Long> values) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    VersionedValues.addAllValues((VersionedValues) instance, values);
    return this;
  }
}
