/*
 * Runnable whose run does nothing, shared as the NO_OP default.
 */
package api.internal;

public final class NoOpRunnable implements Runnable {

    public static final Runnable NO_OP = new NoOpRunnable();

    @Override
    public final void run() {

    }
}
