/*
 * Generic over a MessageLite container and a value type; holds only a string array.
 */
package ads.internal;

public class ExtensionField<ContainingType extends MessageLite, Type> {
    private static String[] strings;
}
