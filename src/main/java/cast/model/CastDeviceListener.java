/*
 * Receives callbacks about a Cast session and applies them to a CastClientImpl controller. Some
 * callbacks change the controller's state at once, on whatever thread delivers them: status codes,
 * media progress, active state, and the metadata and session id on connect. Others wrap their
 * arguments in a small task object and post it to the controller's handler, so that work runs on
 * the handler's thread in the order posted. A few only write to the controller's shared logger.
 */
package cast.model;

import app.cast.media.DeviceStatus;
import app.cast.media.SessionCallbackStub;
import app.cast.media.SessionResult;
import app.cast.media.TaggedLogger;
import app.cast.media.TextValue;

import com.google.android.gms.common.api.Status;

import app.strings.StringDecoder;

public final class CastDeviceListener extends SessionCallbackStub {
    public final CastClientImpl controller;
    private static final String[] strings = {StringDecoder.decode("ScKit-8e70dd65ac95d5b4cf9dd55226ee82175bc36a90899b676211eae5fb97b205e4"), StringDecoder.decode("ScKit-9d5a94d8012f826e799579112d247e73cc185f6640c74987c72cb0afeefd32157e7b3e1d4b27737bf827b0c085a17409d5ca16fd0377a163be2b2d6f2bb7ddaf"), StringDecoder.decode("ScKit-fdbe71d56464430d808448b2ce317e0692786e52dd979537819c975945e72c0076c1763bc1a7538cf6445121b1e5113b")};

    public CastDeviceListener(CastClientImpl controller) {
        this.controller = controller;
    }

    @Override
    public final void onApplicationConnected(c.g.a.c.d.d_2 applicationMetadata, String sessionId, String extra, boolean flag) {
        // Metadata and session id are stored before the result is delivered, so code reacting to
        // the result already sees the new session; status code 0 marks success.
        CastClientImpl.setApplicationMetadata(this.controller, applicationMetadata);
        CastClientImpl.setSessionId(this.controller, sessionId);
        CastClientImpl.deliverResult(this.controller, new SessionResult(new Status(0), applicationMetadata, sessionId, extra, flag));
    }

    @Override
    public final void onBinaryMessageReceived(String name, byte[] data) {
        TaggedLogger taggedLogger = CastClientImpl.getLogger();
        // Only the message name and the payload length are logged; the bytes go nowhere else, and
        // a null array would throw here.
        taggedLogger.debug(strings[1], name, Integer.valueOf(data.length));
    }

    @Override
    public final void onDeviceStatusReceived(DeviceStatus deviceStatus) {
        CastClientImpl.getHandler(this.controller).post(new ConnectTask(this, deviceStatus));
    }

    @Override
    public final void onApplicationDisconnected(int code) {
        // The code is stored even when nothing is posted; the eviction task is posted only while
        // the controller holds a pending callback.
        CastClientImpl.setStatusCode(this.controller, code);
        if (CastClientImpl.getPendingCallback(this.controller) != null) {
            CastClientImpl.getHandler(this.controller).post(new CacheEvictTask(this, code));
        }
    }

    @Override
    public final void onDisconnected(int code) {
        CastClientImpl.getHandler(this.controller).post(new ListenerFinishTask(this, code));
    }

    @Override
    public final void onStatusReceived(String name, double level, boolean flag) {
        CastClientImpl.getLogger().debug(strings[2], new Object[0]);
    }

    @Override
    public final void onRouteEvent(int code) {
        CastClientImpl.getHandler(this.controller).post(new ListenerNotifyTask(this, code));
    }

    @Override
    public final void onMessageReceived(String key, String value) {
        TaggedLogger taggedLogger = CastClientImpl.getLogger();
        taggedLogger.debug(strings[0], key, value);
        CastClientImpl.getHandler(this.controller).post(new CallbackTask(this, key, value));
    }

    @Override
    public final void onMessageFailed(String name, long progress, int code) {
        // Progress arrives here with a failure code, while onMessageSent reports progress with
        // code 0, so the controller learns both outcomes through one method.
        CastClientImpl.updateMediaProgress(this.controller, progress, code);
    }

    @Override
    public final void onApplicationConnectionFailed(int state) {
        CastClientImpl.setActiveState(this.controller, state);
    }

    @Override
    public final void onStatusResult(int code) {
        // onStatusResult, onStatusChanged and onApplicationDisconnected all store their code
        // through the same setter, so the latest of them wins.
        CastClientImpl.setStatusCode(this.controller, code);
    }

    @Override
    public final void onStatusChanged(int code) {
        CastClientImpl.setStatusCode(this.controller, code);
    }

    @Override
    public final void onTextValueReceived(TextValue textValue) {
        CastClientImpl.getHandler(this.controller).post(new ClientDispatchTask(this, textValue));
    }

    @Override
    public final void onDeviceEvent(int code) {
        CastClientImpl.getHandler(this.controller).post(new ListenerDispatchTask(this, code));
    }

    @Override
    public final void onMessageSent(String name, long progress) {
        CastClientImpl.updateMediaProgress(this.controller, progress, 0);
    }
}
