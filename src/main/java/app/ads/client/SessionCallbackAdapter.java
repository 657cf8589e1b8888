/*
 * Passes remote session lifecycle callbacks on to a typed Listener. Each callback override unwraps
 * the incoming IObjectWrapper and casts it to RemoteClient. It then calls the matching Listener
 * method only when the object is an instance of sessionClass and a listener is present; otherwise
 * the event is dropped silently. getWrappedListener returns the listener wrapped in an
 * ObjectWrapper, and getInterfaceVersion returns a fixed constant.
 */
package app.ads.client;

import app.wrapper.IObjectWrapper;
import app.wrapper.ObjectWrapper;

public final class SessionCallbackAdapter<T extends RemoteClient> extends CallbackStub {
    private static String[] strings;

    /**
     * Receives the forwarded session callbacks; may be null.
     */
    public final Listener<T> listener;
    /**
     * Runtime type token used both to filter and to cast session objects, because the generic type
     * T is erased and cannot be checked at runtime.
     */
    public final Class<T> sessionClass;

    /**
     * Neither argument is checked; a null sessionClass would cause a NullPointerException on the
     * first callback.
     */
    public SessionCallbackAdapter(Listener<T> listener, Class<T> sessionClass) {
        this.listener = listener;
        this.sessionClass = sessionClass;
    }

    @Override
    public final void onSessionResumed(IObjectWrapper wrapper, boolean wasSuspended) {
        // The cast to RemoteClient comes before the type filter, so an unwrapped object of an
        // unrelated type throws ClassCastException here instead of being skipped. A null result
        // passes the cast.
        RemoteClient sessionObject = (RemoteClient) ObjectWrapper.unwrap(wrapper);
        // isInstance returns false for null, so a null session is dropped. A RemoteClient of a
        // different subclass than sessionClass is also dropped, which lets several adapters share
        // one event source and each see only its own session type.
        if (sessionClass.isInstance(sessionObject) && listener != null) {
            // Every other override repeats this unwrap, filter and cast pattern, passing its extra
            // argument through unchanged.
            listener.onSessionResumed(this.sessionClass.cast(sessionObject), wasSuspended);
        }
    }

    @Override
    public final void onSessionStarting(IObjectWrapper wrapper) {
        RemoteClient sessionObject = (RemoteClient) ObjectWrapper.unwrap(wrapper);
        if (sessionClass.isInstance(sessionObject) && listener != null) {
            listener.onSessionStarting(this.sessionClass.cast(sessionObject));
        }
    }

    @Override
    public final void onSessionEnded(IObjectWrapper wrapper, int error) {
        RemoteClient sessionObject = (RemoteClient) ObjectWrapper.unwrap(wrapper);
        if (sessionClass.isInstance(sessionObject) && listener != null) {
            listener.onSessionEnded(this.sessionClass.cast(sessionObject), error);
        }
    }

    @Override
    public final void onSessionStarted(IObjectWrapper wrapper, String sessionId) {
        RemoteClient sessionObject = (RemoteClient) ObjectWrapper.unwrap(wrapper);
        if (sessionClass.isInstance(sessionObject) && listener != null) {
            listener.onSessionStarted(sessionClass.cast(sessionObject), sessionId);
        }
    }

    @Override
    public final void onSessionResuming(IObjectWrapper wrapper, String sessionId) {
        RemoteClient sessionObject = (RemoteClient) ObjectWrapper.unwrap(wrapper);
        if (sessionClass.isInstance(sessionObject) && listener != null) {
            listener.onSessionResuming(sessionClass.cast(sessionObject), sessionId);
        }
    }

    @Override
    public final void onSessionStartFailed(IObjectWrapper wrapper, int error) {
        RemoteClient sessionObject = (RemoteClient) ObjectWrapper.unwrap(wrapper);
        if (sessionClass.isInstance(sessionObject) && listener != null) {
            listener.onSessionStartFailed(sessionClass.cast(sessionObject), error);
        }
    }

    @Override
    public final void onSessionResumeFailed(IObjectWrapper wrapper, int error) {
        RemoteClient sessionObject = (RemoteClient) ObjectWrapper.unwrap(wrapper);
        if (sessionClass.isInstance(sessionObject) && listener != null) {
            listener.onSessionResumeFailed(sessionClass.cast(sessionObject), error);
        }
    }

    @Override
    public final void onSessionSuspended(IObjectWrapper wrapper, int reason) {
        RemoteClient sessionObject = (RemoteClient) ObjectWrapper.unwrap(wrapper);
        if (sessionClass.isInstance(sessionObject) && listener != null) {
            listener.onSessionSuspended(sessionClass.cast(sessionObject), reason);
        }
    }

    @Override
    public final void onSessionEnding(IObjectWrapper wrapper) {
        RemoteClient sessionObject = (RemoteClient) ObjectWrapper.unwrap(wrapper);
        if (sessionClass.isInstance(sessionObject) && listener != null) {
            listener.onSessionEnding(sessionClass.cast(sessionObject));
        }
    }

    @Override
    public final IObjectWrapper getWrappedListener() {
        // Hands back the same listener reference given to the constructor, wrapped for the caller.
        return ObjectWrapper.wrap(listener);
    }

    @Override
    public final int getInterfaceVersion() {
        return 12451009;
    }
}
