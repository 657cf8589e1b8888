/*
 * Holds only a private static string array, with no methods or initializer.
 */
package app.cache.store;

public class StringTable {

	private static String lookupStrings[];
}
