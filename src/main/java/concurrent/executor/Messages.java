/*
 * An empty final class, passed to DefaultExecutorFactory's constructor and ignored there.
 */
package concurrent.executor;

public final class Messages {
}
