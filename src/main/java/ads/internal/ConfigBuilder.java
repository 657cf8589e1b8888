/*
 * Builds a ConfigSettings message starting from its default instance, reading through to the held
 * instance and copying it before the first write after a build.
 */
package ads.internal;

public final class ConfigBuilder extends MessageBuilderBase<ConfigSettings, ConfigBuilder> implements MessageOrBuilder {
  private static String[] strings;

  public ConfigBuilder() {
    super(ConfigSettings.getDefaultInstance());
  }

  public ConfigBuilder(StringHolder tag) {
    super(ConfigSettings.getDefaultInstance());
  }

  /**
   * Accessor names differ from the ConfigSettings members they read: version maps to level, name
   * to label, signature to enabled, and safe to verbose.
   */
  public final boolean hasVersion() {
    return ((ConfigSettings) instance).hasLevel();
  }

  public final int getVersion() {
    return ((ConfigSettings) instance).getLevel();
  }

  public final String getName() {
    return ((ConfigSettings) instance).getLabel();
  }

  public final ConfigBuilder setName(String value) {
    // copyOnWrite runs once per build; clearing isBuilt lets later setters write in place.
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    ConfigSettings.setLabel((ConfigSettings) instance, value);
    return this;
  }

  public final boolean hasSignature() {
    return ((ConfigSettings) instance).getEnabled();
  }

  public final boolean isSafe() {
    return ((ConfigSettings) instance).getVerbose();
  }
}
