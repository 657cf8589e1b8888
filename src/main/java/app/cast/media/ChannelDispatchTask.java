/*
 * Delivers one incoming channel message on the session's handler thread. run looks up the listener
 * registered under the key in the SessionManager's message-listener map, then hands it the device,
 * the key and the value. The map is read inside a synchronized block on that same map, but the
 * listener is called after the lock is released, so a slow listener does not hold up other code
 * that locks the map. A key with no registered listener is only logged.
 */
package app.cast.media;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

import cast.model.CastSessions;

public final class ChannelDispatchTask implements Runnable {

    // Runnable posted by SessionCallbacks.onMessageReceived()

    private static String []strings = new String[1];
    static {
        strings[0] = StringDecoder.decode("ScKit-e593672e025017cfa6c04522dba22a8c28ca531827aa57068a8193fce8b62ff1ddc44509cb507e475f8f4e4f905b1937");
    }

    public final SessionManager session;
    public final String key;
    public final String value;

    public ChannelDispatchTask(SessionCallbacks callbacks, SessionManager session, String key, String value){
        this.session=session;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        CastSessions.DeviceSessionListener
                listener;
        synchronized (SessionManager.getMessageListeners(session)){
            listener = (CastSessions.DeviceSessionListener)
                    SessionManager.getMessageListeners(session).get(key);
        }
            if(listener != null){
                listener.onDeviceSession(SessionManager.getDevice(session), key, value);
            }else{
                SessionManager.getLogger().debug(Array.get(strings, 0).toString(), key);
            }

    }
}
