package ads.internal;

public final class ConfigBuilder extends MessageBuilderBase<ConfigSettings, ConfigBuilder> implements MessageOrBuilder {
  private static String[] strings;

  public ConfigBuilder() {
    super(ConfigSettings.getDefaultInstance());
  }

  /**
   * The tag is ignored, so this behaves like the no-argument constructor.
   */
  public ConfigBuilder(BuilderTag tag) {
    super(ConfigSettings.getDefaultInstance());
  }

  public final boolean hasVersion() {
    return ((ConfigSettings) instance).hasVersion();
  }

  public final int getVersion() {
    return ((ConfigSettings) instance).getVersion();
  }

  public final String getName() {
    return ((ConfigSettings) instance).getName();
  }

  public final ConfigBuilder setName(String value) {
    // The first write after a build copies the instance and clears isBuilt, so later setters skip
    // the copy.
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    ConfigSettings.setName((ConfigSettings) instance, value);
    return this;
  }

  public final boolean hasSignature() {
    return ((ConfigSettings) instance).hasSignature();
  }

  public final boolean isSafe() {
    return ((ConfigSettings) instance).isSafe();
  }
}
