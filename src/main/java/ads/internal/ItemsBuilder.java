/*
 * Builder over an EventConfig message. Reads go straight to the current instance. Each mutator
 * first calls copyOnWrite if isBuilt is set and then clears the flag, so the copy happens once
 * after each build and further mutations in a row skip it.
 */
package ads.internal;

import java.util.Collections;
import java.util.List;

public final class ItemsBuilder extends MessageBuilderBase<EventConfig, ItemsBuilder> implements MessageOrBuilder {
    private static String[] strings;

    public ItemsBuilder() {
        super(EventConfig.getDefaultInstance());
    }

    public final ItemsBuilder clearItems() {
        // The copy must come before the change, and isBuilt is cleared so the next mutator does
        // not copy again.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ((EventConfig) this.instance).clearItems((EventConfig) this.instance);
        return this;
    }

    public final int getItemCount() {
        return ((EventConfig) this.instance).getItemCount();
    }

    public final ConfigSettings getItem(int i) {
        return ((EventConfig) this.instance).getItem(i);
    }

    public final ItemsBuilder setItem(int i, ConfigBuilder item) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ((EventConfig) this.instance).setItem((EventConfig) this.instance, i, (ConfigSettings) item.build());
        return this;
    }

    public final List<ScanConfig> getItemsList() {
        // Callers get an unmodifiable view of getAudienceList, whose elements are ScanConfig,
        // while getItem returns ConfigSettings.
        return Collections.unmodifiableList(((EventConfig) this.instance).getAudienceList());
    }

    public ItemsBuilder(ProtoStrings protoStrings) {
        super(EventConfig.getDefaultInstance());
    }

    // The names the analytics engine reads and writes this message's fields by.
    public final ItemsBuilder setEnabled(boolean value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        // Follows the same copy-then-clear order as the other mutators before writing the field.
        EventConfig.setEnabled(instance, value);
        return this;
    }
}
