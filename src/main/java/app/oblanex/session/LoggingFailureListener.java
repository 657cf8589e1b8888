/*
 * A single shared, stateless failure listener that passes any task exception to
 * ExtractionCoordinator.logFailure, which logs it as a warning.
 */
package app.oblanex.session;

import app.tasks2.OnFailureListener;

public final class LoggingFailureListener implements OnFailureListener {
    public static final OnFailureListener INSTANCE = new LoggingFailureListener();
    private static String[] encodedStrings;

    @Override
    public final void onFailure(Exception exc) {
        ExtractionCoordinator.logFailure(exc);
    }
}
