/*
 * Abstract unchecked base for task errors, built either from a message or from a wrapped cause.
 */
package app.tasks2;

public abstract class TaskException extends RuntimeException {

    private static String[] strings;

    public TaskException(String message) {
        super(message);
    }

    public TaskException(Throwable exception) {
        super(exception);
    }
}
