/*
 * Declares a Parser for TypeAdapter with no methods of its own.
 */
package ads.internal;

public final class SchemaHolder implements Parser<TypeAdapter> {
   private static String[] lookupStrings;
}
