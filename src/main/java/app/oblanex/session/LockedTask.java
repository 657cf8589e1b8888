/*
 * Generic callback whose call method returns one result of type T.
 */
package app.oblanex.session;

/**
 * One operation on the session manager's sessions, run while its lock is held.
 */
public interface LockedTask<T> {
    T call();
}
