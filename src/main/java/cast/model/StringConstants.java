/*
 * Final class whose only member is a private static string array.
 */
package cast.model;

public final class StringConstants
{
    private static String[] strings;
}
