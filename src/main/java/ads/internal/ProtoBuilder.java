/*
 * Builder for ConfigMessage that starts from its default instance and can append a SessionInfo
 * built from a ScanInfoBuilder.
 */
package ads.internal;

public final class ProtoBuilder
    extends MessageBuilderBase<ConfigMessage, ProtoBuilder>
    implements MessageOrBuilder {
  private static String[] strings;

  public ProtoBuilder() {
    super(ConfigMessage.getDefaultInstance());
  }

  /**
   * The argument is ignored, and the builder starts from the same default instance as the
   * no-argument constructor.
   */
  public ProtoBuilder(@SuppressWarnings("unused") StringHolder $ignore) {
    super(ConfigMessage.getDefaultInstance());
  }

  public final ProtoBuilder mergeFrom(ScanInfoBuilder builder) {
    // After a build, the instance is copied first and isBuilt is cleared, so later appends skip
    // the copy.
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    ConfigMessage.addConfig((ConfigMessage) instance, (SessionInfo) builder.build());
    return this;
  }
}
