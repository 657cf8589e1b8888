package ads.internal;

import ads.internal.r7;

import java.util.Collections;
import java.util.List;

/**
 * Copy-on-write builder: every setter copies a shared message before changing it and clears
 * isShared, so later setters edit the copy directly.
 */
public final class ItemListBuilder2 extends MessageBuilderBase<EventRecord, ItemListBuilder2> implements r7 {
  public ItemListBuilder2() {
    super(EventRecord.getDefaultInstance());
  }

  public ItemListBuilder2 setItemBuilder(int index, ValueBuilder2 builder) {
    // Copy a shared message before changing it.
    if (isShared) {
      copyMessage();
      isShared = false;
    }
    EventRecord.setItem(message, index, builder.build());
    return this;
  }

  public ItemListBuilder2 addItem(EventParam v) {
    if (isShared) {
      copyMessage();
      isShared = false;
    }
    EventRecord.addItem(message, v);
    return this;
  }

  public ItemListBuilder2 addItemBuilder(ValueBuilder2 builder) {
    if (isShared) {
      copyMessage();
      isShared = false;
    }
    EventRecord.addItem(message, builder.build());
    return this;
  }

  public ItemListBuilder2 addAllItems(Iterable<? extends EventParam> values) {
    if (isShared) {
      copyMessage();
      isShared = false;
    }
    EventRecord.addAllItems(message, values);
    return this;
  }

  public ItemListBuilder2 clearItems() {
    if (isShared) {
      copyMessage();
      isShared = false;
    }
    EventRecord.clearItems(message);
    return this;
  }

  public ItemListBuilder2 setKind(int v) {
    if (isShared) {
      copyMessage();
      isShared = false;
    }
    EventRecord.setKind(message, v);
    return this;
  }

  /**
   * Getters read message without copying, because reading cannot disturb the shared instance.
   */
  public String getName() {
    return message.getName();
  }

  public ItemListBuilder2 setName(String v) {
    if (isShared) {
      copyMessage();
      isShared = false;
    }
    EventRecord.setName(message, v);
    return this;
  }

  public boolean hasFlag() {
    return message.hasFlag();
  }

  public long getStartTime() {
    return message.getStartTime();
  }

  public ItemListBuilder2 setStartTime(long v) {
    if (isShared) {
      copyMessage();
      isShared = false;
    }
    EventRecord.setStartTime(message, v);
    return this;
  }

  public long getEndTime() {
    return message.getEndTime();
  }

  public ItemListBuilder2 setEndTime(long v) {
    if (isShared) {
      copyMessage();
      isShared = false;
    }
    EventRecord.setEndTime(message, v);
    return this;
  }

  /**
   * Read-only view: callers cannot change items through it and must use the setters, which keep
   * the copy-before-write rule.
   */
  public List<EventParam> getItemsList() {
    return Collections.unmodifiableList(message.getItemsList());
  }

  public int getItemsCount() {
    return message.getItemsCount();
  }

  public EventParam getItem(int index) {
    return message.getItem(index);
  }

  public ItemListBuilder2 setItem(int index, EventParam value) {
    if (isShared) {
      copyMessage();
      isShared = false;
    }
    EventRecord.setItem(message, index, value);
    return this;
  }
  /**
   * Starts from the same default instance as the no-argument constructor.
   */
  public ItemListBuilder2(BuilderToken token) {
    super(EventRecord.getDefaultInstance());
  }
  private static String[] lookupKeys;
}
