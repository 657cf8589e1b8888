/*
 * Declares a final class whose only member is a private static string array.
 */
package app.common;

public final class EmptyStrings {

    private static String[] decodedStrings;
}
