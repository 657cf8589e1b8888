/*
 * Each wire type is bound at construction to the JavaType its values use, and several share one:
 * INT64, UINT64, FIXED64, SFIXED64 and SINT64 all map to LONG.
 */
package ads.internal;

/** A field's wire type and the Java type of its value. */
public enum FieldType {
    /**
     * Declaration order fixes ordinal(), so inserting a constant shifts all later ordinals.
     */
    FIRST(JavaType.DOUBLE), FLOAT(JavaType.FLOAT), INT64(JavaType.LONG), UINT64(JavaType.LONG), INT32(JavaType.FIRST),
    FIXED64(JavaType.LONG), FIXED32(JavaType.FIRST), BOOL(JavaType.BOOLEAN), STRING(JavaType.STRING), GROUP(JavaType.MESSAGE),
    MESSAGE(JavaType.MESSAGE), BYTES(JavaType.BYTE_STRING), UINT32(JavaType.FIRST), ENUM(JavaType.ENUM), SFIXED32(JavaType.FIRST),
    SFIXED64(JavaType.LONG), SINT32(JavaType.FIRST), SINT64(JavaType.LONG);

    public final JavaType javaType;

    FieldType(JavaType javaType) {
        this.javaType = javaType;
    }

    public final JavaType getJavaType() {
        return this.javaType;
    }
}
