/*
 * Builds an EventRecord message. Setters change the builder's instance through EventRecord's
 * static mutators, after a copy-on-write step when isBuilt is set, and getters read instance
 * directly. Each setter returns this so calls chain. A second group of aliases maps param and
 * timestamp names onto the item, start-time and end-time accessors, and removeParam rebuilds the
 * item list without one entry.
 */
package ads.internal;

import ads.internal.r7;

import java.util.Collections;
import java.util.List;

/**
 * Copy-on-write builder: every setter copies a shared message before changing it and clears
 * isBuilt, so later setters edit the copy directly.
 */
public final class ItemListBuilder2 extends MessageBuilderBase<EventRecord, ItemListBuilder2> implements r7 {
  /**
   * Starts from EventRecord's default instance.
   */
  public ItemListBuilder2() {
    super(EventRecord.getDefaultInstance());
  }

  /**
   * Calls build on the given ValueBuilder2 first, then stores the result at index in place of the
   * item already there.
   */
  public ItemListBuilder2 setItemBuilder(int index, ValueBuilder2 builder) {
    // Copy a shared message before changing it.
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventRecord.setItem(instance, index, builder.build());
    return this;
  }

  /**
   * Appends v to the end of the item list.
   */
  public ItemListBuilder2 addItem(EventParam v) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventRecord.addItem(instance, v);
    return this;
  }

  public ItemListBuilder2 addItemBuilder(ValueBuilder2 builder) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventRecord.addItem(instance, builder.build());
    return this;
  }

  /**
   * Appends every element of values in iteration order through EventRecord.addAllItems.
   */
  public ItemListBuilder2 addAllItems(Iterable<? extends EventParam> values) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventRecord.addAllItems(instance, values);
    return this;
  }

  public ItemListBuilder2 clearItems() {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventRecord.clearItems(instance);
    return this;
  }

  public ItemListBuilder2 setKind(int v) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventRecord.setKind(instance, v);
    return this;
  }

  public String getName() {
    return instance.getName();
  }

  public ItemListBuilder2 setName(String v) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventRecord.setName(instance, v);
    return this;
  }

  public boolean hasFlag() {
    return instance.hasFlag();
  }

  public long getStartTime() {
    return instance.getStartTime();
  }

  public ItemListBuilder2 setStartTime(long v) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventRecord.setStartTime(instance, v);
    return this;
  }

  public long getEndTime() {
    return instance.getEndTime();
  }

  public ItemListBuilder2 setEndTime(long v) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventRecord.setEndTime(instance, v);
    return this;
  }

  /**
   * Wraps the items as an unmodifiable list, so callers must go through the setters to change
   * them; writes through the returned list throw UnsupportedOperationException.
   */
  public List<EventParam> getItemsList() {
    return Collections.unmodifiableList(instance.getItemsList());
  }

  public int getItemsCount() {
    return instance.getItemsCount();
  }

  public EventParam getItem(int index) {
    return instance.getItem(index);
  }

  public ItemListBuilder2 setItem(int index, EventParam value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    EventRecord.setItem(instance, index, value);
    return this;
  }
  /**
   * Starts from the same default EventRecord as the no-argument constructor.
   */
  public ItemListBuilder2(StringHolder token) {
    super(EventRecord.getDefaultInstance());
  }
  private static String[] lookupKeys;

    // The names the analytics engine reads and writes this message's fields by.
    public final ItemListBuilder2 setCount(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        EventRecord.setCount(instance, value);
        return this;
    }
    public final int getParamCount() {
        return getItemsCount();
    }
    public final EventParam getParam(int index) {
        return getItem(index);
    }
    public final ItemListBuilder2 setParam(int index, EventParam value) {
        return setItem(index, value);
    }
    public final ItemListBuilder2 addParam(ValueBuilder2 value) {
        // Builds value first and appends the result through addItem, so the copy-on-write step
        // happens there.
        return addItem(value.build());
    }
    public final java.util.List<EventParam> getParamList() {
        return getItemsList();
    }
    public final long getTimestamp() {
        return getStartTime();
    }
    public final ItemListBuilder2 setTimestamp(long value) {
        return setStartTime(value);
    }
    /**
     * Returns the end time; no separate previous-timestamp value is read.
     */
    public final long getPreviousTimestamp() {
        return getEndTime();
    }
    /**
     * Copies the current items, drops the one at index, then clears the list and re-adds the rest,
     * so order is kept. For example, items [a, b, c] with index 1 become [a, c]. An out-of-range
     * index throws IndexOutOfBoundsException from ArrayList.remove before the builder is changed.
     */
    public final ItemListBuilder2 removeParam(int index) {
        java.util.List<EventParam> kept = new java.util.ArrayList<>(getItemsList());
        kept.remove(index);
        clearItems();
        return addAllItems(kept);
    }
}
