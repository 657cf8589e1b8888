/*
 * Looks up the session listener stored under a session id in the controller's map, then hands it
 * the device, the id and the message. This happens on whatever thread runs the task. When no
 * listener is stored under that id, the task only writes a debug entry with the id, using the
 * first decoded table entry as the message pattern, and nothing is thrown.
 */
package cast.model;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/**
 * Passes a string to the listener registered under the given key, or logs the key when no
 * listener is registered for it.
 */
public final class CallbackTask implements Runnable {
    private static String[] stringTable = {StringDecoder.decode((new String[]{
            "ScKit-e593672e025017cfa6c04522dba22a8c28ca531827aa57068a8193fce8b62ff1ddc44509cb507e475f8f4e4f905b1937"})[0])};
    public final CastDeviceListener store;
    public final String msg;
    public final String id;

    public CallbackTask(
            CastDeviceListener handler, String sessionId, String data) {
        this.store = handler;
        this.id = sessionId;
        this.msg = data;
    }

    @Override
    public final void run() {
        CastDeviceListener controller = store;
        String sid = id;
        String status = msg;
        CastSessions.DeviceSessionListener callback;
        // The read holds the map's own monitor, but the callback is invoked only after that lock
        // is released, so listener code never runs while the map is locked.
        synchronized (controller.controller.x) {
            callback = controller.controller.x.get(sid);
        }
        if (callback != null) {
            callback.onDeviceSession(CastClientImpl.getCastDevice(controller.controller),
                    sid, status);
        } else {
            CastClientImpl
                    .getLogger()
                    .debug( Array.get(stringTable, 0).toString(),
                            sid);
        }
    }
}
