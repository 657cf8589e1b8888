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
  public ExperimentBuilder(BuilderAccess access) {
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
    if (copyOnWrite) { makeMutableCopy(); copyOnWrite = false; }
    FlagValue.setPriority((FlagValue)messageInstance, priority);
    return this;
  }

  /**
   * Sets the flag source.
   *
   * @param source the source.
   * @return this builder.
   */
  public final ExperimentBuilder setSource(ExperimentBatchBuilder source) {
    if (copyOnWrite) { makeMutableCopy(); copyOnWrite = false; }
    FlagValue.setSource((FlagValue)messageInstance, (ExperimentBatch)source.build());
    return this;
  }

  /**
   * Sets the flag payload.
   *
   * @param payload the payload.
   * @return this builder.
   */
  public final ExperimentBuilder setPayload(ExperimentBatch payload) {
    if (copyOnWrite) { makeMutableCopy(); copyOnWrite = false; }
    FlagValue.setPayload((FlagValue)messageInstance, payload);
    return this;
  }

  /**
   * Sets the flag enabled status.
   *
   * @param enabled the enabled status.
   * @return this builder.
   */
  public final ExperimentBuilder setEnabled(boolean enabled) {
    if (copyOnWrite) { makeMutableCopy(); copyOnWrite = false; }
    FlagValue.setEnabled((FlagValue)messageInstance, enabled);
    return this;
  }
}
