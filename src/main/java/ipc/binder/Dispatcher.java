package ipc.binder;

/**
 * The type DispatcherProvider holds; it declares no members.
 */
public interface Dispatcher {
}
