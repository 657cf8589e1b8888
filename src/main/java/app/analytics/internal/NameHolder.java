/*
 * Holds one final name string; getName reads it from a given holder.
 */
package app.analytics.internal;

@SuppressWarnings("ALL")
public final class NameHolder {

    public final String name;

    public NameHolder(String str) {
        this.name = str;
    }

    public static String getName(NameHolder holder) {
        return holder.name;
    }

    private static String[] nameHolderKeys;
}
