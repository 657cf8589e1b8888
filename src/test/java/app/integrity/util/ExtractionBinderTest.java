/*
 * Sends a raw parcel to a ServiceStub2 subclass exactly as a remote caller would: interface token,
 * then typed request bundle, then callback binder. Transaction code 2 routes to
 * handleBundleRequest, whose answer travels through the callback proxy as a new one-way
 * transaction into the local Binder. That Binder records the callback code together with the
 * echoed pack name.
 */
package app.integrity.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.binder.ParcelUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The extraction-service stub is called as the store calls it (code 2: a request bundle and a
 * callback binder); the stub answers through BundleCallbackProxy, whose one-way transactions reach
 * the caller's callback binder.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtractionBinderTest {

    @Test
    public void requestAndCallbackCrossTheBinder() throws RemoteException {
        // Only the code-2 handler is exercised. It copies pack into the answer so the callback
        // side can prove which request it saw.
        ServiceStub2 service = new ServiceStub2() {
            @Override
            public void handleBundleRequest(Bundle request, ServiceInterface callback) {
                Bundle answer = new Bundle();
                answer.putString("pack", request.getString("pack"));
                callback.reportBundlePair(answer, new Bundle());
            }

            @Override
            public void handleCallbackRequest(ServiceInterface callback) {
                callback.reportBundle(new Bundle());
            }
        };
        // A proxy built on null is used only to read its descriptor, which the callback then
        // enforces.
        String callbackDescriptor = new BundleCallbackProxy(null).descriptor;
        List<String> received = new ArrayList<>();
        Binder callback = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws when the incoming token differs, so an entry is recorded
                // only when the proxy wrote this descriptor.
                data.enforceInterface(callbackDescriptor);
                // The recorded number is the callback transaction's own code. The expected "2:"
                // prefix means reportBundlePair sends with code 2.
                received.add(code + ":" + ParcelUtils.readTypedObject(data, Bundle.CREATOR).getString("pack"));
                return true;
            }
        };

        Bundle request = new Bundle();
        request.putString("pack", "level1");
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(service.getInterfaceDescriptor());
        ParcelUtils.writeTypedObject(data, request);
        // The write order must match the stub's read order: token, then bundle, then binder.
        data.writeStrongBinder(callback);
        // A local Binder's transact runs onTransact synchronously, so received is filled before
        // the assertion. The reply is null because a one-way call returns nothing.
        assertTrue(service.transact(2, data, null, Binder.FLAG_ONEWAY));
        data.recycle();
        assertEquals(List.of("2:level1"), received);
    }
}
