/*
 * Static merge steps shared by schemas; only unknown fields carry anything to merge.
 */
package ads.internal;

/** Merges that every schema shares. */
public final class SchemaHelper {
    private SchemaHelper() {
    }

    public static <T> void mergeUnknownFields(FieldSchema<?, ?> schema, T message, T other) {
        // other is only read; message ends up holding the merge of its own unknown-field set with
        // other's.
        schema.setUnknownFieldSet(message, schema.mergeUnknownFields(schema.getUnknownFieldSet(message), schema.getUnknownFieldSet(other)));
    }

    /** No extension can be registered here, so both extension sets are the shared empty one. */
    public static <T> void mergeExtensions(FieldAccessor2<?> schema, T message, T other) {
    }
}
