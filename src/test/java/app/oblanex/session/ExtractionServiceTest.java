/*
 * Gets the extraction service's binder, sends it two one-way requests that each carry an empty
 * bundle and a callback binder, and records the codes the callback receives. It then removes the
 * store package, rebuilds the graph and checks that a chunk request fails with error code -11 and
 * the message PackErrorMessages gives for that code.
 */
package app.oblanex.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.host.PlatformHost;
import app.integrity.util.BundleCallbackProxy;
import app.tasks2.Task;
import assetpack.errors.PackErrorMessages;
import ipc.binder.ParcelUtils;

/**
 * Job 6: the store binds the extraction service and asks it to start an extraction and to clear
 * the extracted data; and a request that can't reach the store fails with its error text.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtractionServiceTest {
    @Test
    public void storeRequestsAreRefusedWithoutTheStoresSignature() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoreHost.store();
        // onBind is called on the created service directly, so transact on the returned binder
        // runs in this process and reaches the service's onTransact.
        IBinder service = Robolectric.buildService(AssetPackExtractionService.class).create().get().onBind(new Intent());
        // The descriptor is taken from a BundleCallbackProxy so the fake callback expects the same
        // interface token that the service writes for its answers.
        String callbackDescriptor = new BundleCallbackProxy(null).descriptor;
        List<Integer> answers = new ArrayList<>();
        Binder callback = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws SecurityException on a token mismatch, so a call reaches
                // the answers list only if it carries the proxy's descriptor.
                data.enforceInterface(callbackDescriptor);
                answers.add(code);
                return true;
            }
        };
        for (int code : new int[] {2, 3}) {
            Parcel data = Parcel.obtain();
            // Each request is written in this order: interface token, typed bundle, callback
            // binder.
            data.writeInterfaceToken(service.getInterfaceDescriptor());
            ParcelUtils.writeTypedObject(data, new Bundle());
            data.writeStrongBinder(callback);
            // With FLAG_ONEWAY and a null reply parcel, the service's answer can arrive only
            // through the callback binder.
            service.transact(code, data, null, IBinder.FLAG_ONEWAY);
            data.recycle();
        }
        // The store's signature is checked by a digest whose algorithm is a hidden constant, so
        // both requests get the error answer (code 4).
        assertEquals(List.of(4, 4), answers);

        shadowOf(app.getPackageManager()).deletePackage(PlatformHost.STORE_PACKAGE);
        // Clearing the cached instance makes getInstance rebuild the graph now that the store
        // package is gone.
        FileDigest.instance = null;
        Task<?> chunk = ((AssetPackComponent) FileDigest.getInstance(app)).stateStore.get().getChunkDescriptor(7, "level1", "slice0", 0);
        // The returned task has already failed, so its exception is read without waiting.
        ServiceException error = (ServiceException) chunk.getException();
        assertEquals(-11, error.errorCode);
        assertEquals(PackErrorMessages.describeError(-11), error.getMessage());
        assertFalse(error.getMessage().isEmpty());
    }
}
