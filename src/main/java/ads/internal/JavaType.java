/*
 * Reordering or inserting constants shifts the ordinals that code relying on this order reads.
 */
package ads.internal;

/** The Java type that holds a field's value, in the order that FieldSet's value check reads. */
public enum JavaType {
    FIRST, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE
}
