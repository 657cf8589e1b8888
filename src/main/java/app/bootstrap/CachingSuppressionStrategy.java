package app.bootstrap;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/*
 * This strategy records suppressed exceptions in a SuppressedExceptions registry.
 */
public final class CachingSuppressionStrategy extends SuppressionStrategy {

    private static String[] strings = {StringDecoder.decode("ScKit-bc3bbf8ba2d49a6a3d419ce747fa0029275f82870a73dc76d24dd749aa1dd22e7cf41b734b71cc317c3a369c286f74df")};

    /**
     * Each strategy instance keeps its own registry.
     */
    public final SuppressedExceptions suppressed = new SuppressedExceptions();

    @Override public void suppress(Throwable thrown, Throwable suppressed) {
        // A throwable cannot suppress itself. The call is rejected with that throwable as the
        // cause.
        if (suppressed == thrown) throw new IllegalArgumentException(Array.get(strings, 0).toString(), suppressed);
        // use getOrCreateSuppressed as it will clean the cache before it adds to it
        this.suppressed.getOrCreateSuppressed(thrown, /* createIfAbsent */ true).add(suppressed);
    }
}
