/*
 * A ModuleResult built as unsuccessful with null parts. getMessage runs the stored callable on
 * every read, with no caching, and wraps any exception it throws in a RuntimeException. The second
 * constructor argument is ignored.
 */
package app.common;

import java.util.concurrent.Callable;

/**
 * A failed result whose message is made by the callable only when it is read.
 */
final class RemoteServiceProxy extends ModuleResult {
    public final Callable<String> rpc;

    RemoteServiceProxy(Callable<String> rpc, Object unused) {
        super(false, null, null);
        this.rpc = rpc;
    }

    @Override
    public String getMessage() {
        try {
            return rpc.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
