/*
 * An empty final class, passed to NoOpReporter's constructor and ignored there.
 */
package app.bootstrap;

public final class Messages {

}
