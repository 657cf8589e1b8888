/*
 * Client-side proxy for the cast module's entry binder. Each method writes its arguments into a
 * request Parcel in a fixed order and runs transactForResult with a fixed code from 1 to 5. It
 * then reads a single strong binder from the reply and wraps it in the matching interface. The
 * argument order and the code of each call must match what the remote side reads. Each reply is
 * recycled only after its binder has been read.
 */
package cast.ui;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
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
import ipc.binder.ParcelUtils;

import java.util.Map;

/** Calls the cast module's entry in another process; the module answers with its binders. */
public final class PlayPauseClickListener extends RemoteProxy implements DatabaseSession {
    /**
     * Reuses the module descriptor from DynamiteBridge, so requests carry the same interface name
     * that the module side declares.
     */
    public static final String DESCRIPTOR = DynamiteBridge.MODULE_DESCRIPTOR;

    public PlayPauseClickListener(IBinder binder) {
        super(binder, DESCRIPTOR);
    }

    @Override
    public ServiceInterface createConnection(IObjectWrapper context, CastOptions options, IInterface mediaRouter,
                                             Map<String, IBinder> sessionProviders) {
        Parcel request = newRequest();
        ParcelUtils.writeStrongInterface(request, context);
        ParcelUtils.writeTypedObject(request, options);
        ParcelUtils.writeStrongInterface(request, mediaRouter);
        // The provider map travels as a Bundle of binders keyed by name; an empty map still sends
        // an empty Bundle.
        Bundle providers = new Bundle();
        for (Map.Entry<String, IBinder> entry : sessionProviders.entrySet()) {
            providers.putBinder(entry.getKey(), entry.getValue());
        }
        request.writeBundle(providers);
        // Code 1 creates the connection, and the reply's single binder is handed to
        // ServiceInterface.Stub.asInterface.
        Parcel reply = transactForResult(1, request);
        ServiceInterface result = ServiceInterface.Stub.asInterface(reply.readStrongBinder());
        // Recycling waits until the binder has been read; reading a recycled Parcel would not
        // return the reply's data.
        reply.recycle();
        return result;
    }

    @Override
    public TransformRequest createSession(CastOptions options, IObjectWrapper session, RequestOptions controller) {
        Parcel request = newRequest();
        ParcelUtils.writeTypedObject(request, options);
        ParcelUtils.writeStrongInterface(request, session);
        ParcelUtils.writeStrongInterface(request, controller);
        Parcel reply = transactForResult(2, request);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        // Unlike the other methods, this one checks for a null binder and returns null; otherwise
        // it wraps the binder directly in CallbackProxy.
        return binder == null ? null : new app.ads.client.CallbackProxy(binder);
    }

    @Override
    public ServiceCallbacks createServiceProxy(IObjectWrapper service, IObjectWrapper first, IObjectWrapper second) {
        Parcel request = newRequest();
        ParcelUtils.writeStrongInterface(request, service);
        ParcelUtils.writeStrongInterface(request, first);
        ParcelUtils.writeStrongInterface(request, second);
        Parcel reply = transactForResult(3, request);
        ServiceCallbacks result = ServiceCallbacks.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public ICastService createDataSource(String category, String sessionId, DataOptions session) {
        Parcel request = newRequest();
        // The two strings go first and the session interface last, the order the transaction with
        // code 4 expects.
        request.writeString(category);
        request.writeString(sessionId);
        ParcelUtils.writeStrongInterface(request, session);
        Parcel reply = transactForResult(4, request);
        ICastService result = ICastService.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public RemoteLoader createFrameReader(IObjectWrapper task, FrameCallback progress, int targetWidth,
                                          int targetHeight, boolean upscale, long maxBytes, int poolSize,
                                          int delayMs, int timeoutMs) {
        Parcel request = newRequest();
        ParcelUtils.writeStrongInterface(request, task);
        ParcelUtils.writeStrongInterface(request, progress);
        request.writeInt(targetWidth);
        request.writeInt(targetHeight);
        // The boolean is written through ParcelUtils. The pool size and timing values then follow
        // as ints, after the long byte limit, in the declared parameter order.
        ParcelUtils.writeBoolean(request, upscale);
        request.writeLong(maxBytes);
        request.writeInt(poolSize);
        request.writeInt(delayMs);
        request.writeInt(timeoutMs);
        Parcel reply = transactForResult(5, request);
        RemoteLoader result = RemoteLoader.RemoteLoaderStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
