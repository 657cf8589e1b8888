/*
 * One no-argument method; the runner decides when dispatch is called.
 */
package api.internal;

/**
 * Callbacks that a {@link CallbackRunner} hands on when it runs.
 */
public interface Callbacks {

    void dispatch();
}
