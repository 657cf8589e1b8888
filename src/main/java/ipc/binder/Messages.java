/*
 * An empty final class, passed to NoOpDispatcher's constructor and ignored there.
 */
package ipc.binder;

public final class Messages {
}
