/*
 * Carries one TextValue from the binder callback onto the session's handler thread, where run
 * hands it, with the session, to SessionManager.handleTextValue.
 */
package app.cast.media;

public final class MessageDispatchTask implements Runnable {

    // Runnable posted by SessionCallbacks.onTextValueReceived()

    private static String[] strings;

    public final SessionManager session;
    public final TextValue message;

    public MessageDispatchTask(SessionCallbacks callbacks, SessionManager session, TextValue message){
        this.session=session;
        this.message = message;
    }

    @Override
    public final void run() {
        SessionManager.handleTextValue(session, message);
    }
}
