/*
 * Declares a Converter for SchemaTypes.Element and adds no members.
 */
package cast.ui;

public final class SchemaAdapter implements Converter<SchemaTypes.Element> {
    private static String[] strings;
}
