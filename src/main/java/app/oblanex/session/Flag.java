/*
 * Holds one public boolean, ready, that callers set and read directly.
 */
package app.oblanex.session;

public final class Flag {
    private static String[] strings;

    public boolean ready;

    public Flag(boolean ready) {
        this.ready = ready;
    }
}
