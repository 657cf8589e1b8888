package ads.internal;

/**
 * Builder for FlagValue messages.
 */
public final class ExperimentBuilder extends MessageBuilderBase<FlagValue, ExperimentBuilder> implements MessageOrBuilder {
  /**
   * Starts from the shared default FlagValue; the first setter replaces it with a private copy
   * before writing.
   */
  public ExperimentBuilder() {
    super(FlagValue.getDefaultInstance());
  }

  /**
   * The access argument is not read; this builds the same state as the no-argument constructor.
   */
  public ExperimentBuilder(StringHolder access) {
    super(FlagValue.getDefaultInstance());
  }

  /**
   * Sets the flag priority.
   *
   * @param priority the priority.
   * @return this builder.
   */
  public final ExperimentBuilder setPriority(int priority) {
    // The first setter call copies the message once and clears the flag, so neither the default
    // instance nor an already built message is ever written to.
    if (isBuilt) { copyOnWrite(); isBuilt = false; }
    FlagValue.setPriority((FlagValue)instance, priority);
    return this;
  }

  /**
   * Sets the flag source.
   *
   * @param source the source.
   * @return this builder.
   */
  public final ExperimentBuilder setSource(ExperimentBatchBuilder source) {
    if (isBuilt) { copyOnWrite(); isBuilt = false; }
    FlagValue.setSource((FlagValue)instance, (ExperimentBatch)source.build());
    return this;
  }

  /**
   * Sets the flag payload.
   *
   * @param payload the payload.
   * @return this builder.
   */
  public final ExperimentBuilder setPayload(ExperimentBatch payload) {
    if (isBuilt) { copyOnWrite(); isBuilt = false; }
    FlagValue.setPayload((FlagValue)instance, payload);
    return this;
  }

  /**
   * Sets the flag enabled status.
   *
   * @param enabled the enabled status.
   * @return this builder.
   */
  public final ExperimentBuilder setEnabled(boolean enabled) {
    if (isBuilt) { copyOnWrite(); isBuilt = false; }
    FlagValue.setEnabled((FlagValue)instance, enabled);
    return this;
  }
}
