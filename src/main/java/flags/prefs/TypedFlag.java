/*
 * Generic base for the typed flag readers; it adds no behavior itself.
 */
package flags.prefs;

public class TypedFlag<T> {
	private static String[] flagTokens;

}
