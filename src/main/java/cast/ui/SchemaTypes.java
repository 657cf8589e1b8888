/*
 * Holds the schema Element type; the private constructor stops SchemaTypes from being
 * instantiated.
 */
package cast.ui;

/** The types that the schema converters convert. */
public final class SchemaTypes {
    private SchemaTypes() {
    }

    /** An element of a schema; its callers name the type alone. */
    public static final class Element {
    }
}
