/*
 * Abstract pair of a ScanSource and a ScanItemBase, read through two getters and made by a Builder
 * whose setters return the builder so calls can chain. ScanSource declares no constants, so null
 * is the only source that can be passed.
 */
package app.scan.model;

/** A source paired with an item ({@link ScanBinding}), and its builder. */
public abstract class ScanBindingBase {
    public abstract ScanSource getSource();

    public abstract ScanItemBase getItem();

    /** The kind of a binding's source; the first commit names no kind. */
    public enum ScanSource {
    }

    /** Sets the source and item of the next binding; build makes it. */
    public abstract static class Builder {
        public abstract Builder setSource(ScanSource source);

        public abstract Builder setItem(ScanItemBase item);

        public abstract ScanBindingBase build();
    }
}
