/*
 * Builds a ScanConfig message that holds two indexed lists, Entry values and AnalyticsConfig
 * values, plus an int id. Each setter first checks isBuilt and, if it is set, calls copyOnWrite
 * and clears the flag, so an instance that was already built is copied before it changes. Getters
 * and counts read the current instance directly. The later group of methods only forwards to the
 * earlier ones, so the two sets of names always agree.
 */
package ads.internal;

import ads.internal.r7;

public final class ItemListBuilder
    extends MessageBuilderBase<
        ScanConfig, ItemListBuilder> implements r7 {
  private static String[] strings;

  public ItemListBuilder() {
    super(ScanConfig.getDefaultInstance());
  }

  /**
   * The marker argument is ignored, so this gives the same starting state as the no-argument
   * constructor.
   */
  public ItemListBuilder(StringHolder marker) {
    super(ScanConfig.getDefaultInstance());
  }

  public final Entry getItem(int index) {
    return ((ScanConfig) instance).getEntry(index);
  }
  public final ItemListBuilder setItem(int index, TextRecordBuilder valueBuilder) {
    // Copy the message before the first change after it was built.
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    // The built value is cast to Entry, so a builder that produces any other type throws
    // ClassCastException here, after the copy step has already run.
    ScanConfig.setEntry(
        (ScanConfig) instance, index, (Entry) valueBuilder.build());
    return this;
  }

  /**
   * Counts the entries that getItem reads.
   */
  public final int getItemCount() {
    return ((ScanConfig) instance).getEntriesCount();
  }

  public final AnalyticsConfig getOtherItem(int index) {
    return ((ScanConfig) instance).getItem(index);
  }
  public final ItemListBuilder setOtherItem(
      int index, MessageBuilder valueBuilder) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    // As in setItem, the built value is cast, here to AnalyticsConfig, so a builder of another
    // type fails only at this point.
    ScanConfig.setItem(
        (ScanConfig) instance, index, (AnalyticsConfig) valueBuilder.build());
    return this;
  }

  /**
   * Counts the items that getOtherItem reads.
   */
  public final int getOtherItemCount() {
    return ((ScanConfig) instance).getItemsCount();
  }

    // The names the analytics engine reads and writes this message's fields by.
    public final ItemListBuilder setId(int value) {
        // The same copy-before-change step as the list setters, needed because the id is written
        // straight into instance.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ScanConfig.setId(instance, value);
        return this;
    }
    /**
     * Each alias below returns exactly what its counterpart above returns and adds no checks of
     * its own.
     */
    public final int getEntryCount() {
        return getItemCount();
    }
    public final Entry getEntry(int index) {
        return getItem(index);
    }
    public final ItemListBuilder setEntry(int index, TextRecordBuilder value) {
        return setItem(index, value);
    }
    public final int getAnalyticsConfigCount() {
        return getOtherItemCount();
    }
    public final AnalyticsConfig getAnalyticsConfig(int index) {
        return getOtherItem(index);
    }
    public final ItemListBuilder setAnalyticsConfig(int index, MessageBuilder value) {
        return setOtherItem(index, value);
    }
}
