/*
 * Unchecked wrapper that TaskImpl.getResult throws when the task ended with an exception.
 */
package app.tasks2;

public class RuntimeTaskException extends TaskException {

    private static String[] strings;

    public RuntimeTaskException(Throwable exception) {
        super(exception);
    }
}
