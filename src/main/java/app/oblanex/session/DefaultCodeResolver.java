/*
 * CodeResolver whose resolve returns the given code unchanged and ignores the detail string; the
 * two shared instances differ only in the kind field, which resolve never reads.
 */
package app.oblanex.session;

public final class DefaultCodeResolver implements CodeResolver {

    public static final CodeResolver nullResolver = new DefaultCodeResolver(null);

    public static final CodeResolver defaultResolver = new DefaultCodeResolver();
    public final int kind;

    public DefaultCodeResolver() {
        kind = 0;
    }

    public DefaultCodeResolver(byte[] b) {
        kind = 1;
    }

    @Override
    public int resolve(int code, String detail) {
        return code;
    }
}
