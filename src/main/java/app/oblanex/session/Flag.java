package app.oblanex.session;

/**
 * Mutable boolean holder whose public value is read and written directly.
 */
public final class Flag {
    private static String[] strings;

    public boolean value;

    public Flag(boolean value) {
        this.value = value;
    }
}
