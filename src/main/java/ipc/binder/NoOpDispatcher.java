/*
 * A Dispatcher with no members of its own; its constructor ignores the given Messages.
 */
package ipc.binder;

public final class NoOpDispatcher implements Dispatcher {
    public NoOpDispatcher(Messages unused) {}
}
