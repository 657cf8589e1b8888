/*
 * A ThrowableReporter with no members of its own; its constructor ignores the given Messages.
 */
package app.bootstrap;

public final class NoOpReporter implements ThrowableReporter{

    public NoOpReporter(Messages unused) {}
}
