/*
 * Called once per state read, with that state as its only argument.
 */
package app.util.receiver;

/**
 * Told of each state that a StateBroadcastMonitor reads from its broadcasts.
 */
public interface StateListener<StateT> {

    void onStateUpdate(StateT state);
}
