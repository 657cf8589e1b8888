/*
 * Declares the calls through which the cast module builds its side of the framework from wrapped
 * Android objects and option values, handing back further interfaces. Every method can throw
 * RemoteException, so callers must handle a failed cross-process call.
 */
package cast.ui;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.ads.client.CastOptions;
import app.ads.client.DataOptions;
import app.ads.client.ICastService;
import app.ads.client.RequestOptions;
import app.ads.client.ServiceCallbacks;
import app.ads.client.ServiceInterface;
import app.ads.client.TransformRequest;
import app.wrapper.IObjectWrapper;
import cast.media.notification.FrameCallback;
import cast.media.notification.RemoteLoader;

import java.util.Map;

/**
 * The cast module's entry: it makes the module's side of the framework (the context, a session, a
 * cast session, a service's callbacks, a bitmap download).
 */
public interface DatabaseSession extends IInterface {
    /**
     * Session providers arrive as a map from String keys to raw binders, and the media router as
     * an untyped IInterface.
     */
    ServiceInterface createConnection(IObjectWrapper context, CastOptions options, IInterface mediaRouter,
                                      Map<String, IBinder> sessionProviders) throws RemoteException;

    TransformRequest createSession(CastOptions options, IObjectWrapper session, RequestOptions controller)
            throws RemoteException;

    ServiceCallbacks createServiceProxy(IObjectWrapper service, IObjectWrapper first, IObjectWrapper second)
            throws RemoteException;

    ICastService createDataSource(String category, String sessionId, DataOptions session) throws RemoteException;

    /**
     * The target size, byte cap, pool size and millisecond delays travel as plain primitives.
     */
    RemoteLoader createFrameReader(IObjectWrapper task, FrameCallback progress, int targetWidth, int targetHeight,
                                   boolean upscale, long maxBytes, int poolSize, int delayMs, int timeoutMs)
            throws RemoteException;
}
