/*
 * Runnable adapter that calls dispatch on its Callbacks object when run.
 */
package api.internal;

public final class CallbackRunner implements Runnable {

    public final Callbacks task;

    public CallbackRunner(Callbacks callbacks) {
        this.task = callbacks;
    }

    @Override
    public final void run() {
        this.task.dispatch();
    }
}
