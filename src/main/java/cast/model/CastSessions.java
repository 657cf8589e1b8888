/*
 * Groups the nested types that a device connection reports through. SessionInfo is the Result that
 * a launch or join yields. SessionListener receives the receiver application's state changes.
 * DeviceSessionListener receives each namespace message together with the device that sent it. The
 * private constructor keeps the holder itself from being instantiated.
 */
package cast.model;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.Result;

/**
 * The device connection's results and listeners: the result of launching or joining a receiver
 * application, the listener of the application's state, and the listener of a namespace's
 * messages.
 */
public final class CastSessions {
    private CastSessions() {
    }

    /** The result of launching or joining a receiver application. */
    public interface SessionInfo extends Result {
        c.g.a.c.d.d_2 getAppMetadata();

        String getSessionName();

        String getSessionId();

        boolean isStopped();
    }

    /** Told of the receiver application's state; each method does nothing here. */
    public abstract static class SessionListener {
        /**
         * Every default body is empty, so a subclass overrides only the events it handles and
         * silently ignores the rest.
         */
        public void onActiveInputChanged(int state) {
        }

        public void onVolumeChanged(int statusCode) {
        }

        public void onApplicationMetadataChanged(c.g.a.c.d.d_2 metadata) {
        }

        public void onApplicationDisconnected() {
        }

        public void onApplicationStatusChanged(int state) {
        }

        public void onStandbyChanged() {
        }
    }

    /** Told of a message that the receiver sent on a namespace. */
    public interface DeviceSessionListener {
        void onDeviceSession(CastDevice device, String namespace, String message);
    }
}
