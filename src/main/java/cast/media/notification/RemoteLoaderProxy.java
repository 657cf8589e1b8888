/*
 * Client-side proxy that sends loadBitmap to the remote loader as a binder transaction.
 */
package cast.media.notification;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.binder.ParcelUtils;
import cast.ui.RemoteProxy;

import app.strings.StringDecoder;

public final class RemoteLoaderProxy
extends RemoteProxy
implements RemoteLoader {
    private static final String DESCRIPTOR = StringDecoder.get("ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745fc580035ef0246a454d18345a38b84d251626ed4a6bf4d252e3eecc432ddc7a8079db0986f67f5cddec4d1349ba8e1a5");

    public RemoteLoaderProxy(IBinder iBinder) {
        super(iBinder, DESCRIPTOR);
    }

    @Override
    public final Bitmap loadBitmap(Uri uri) throws RemoteException {
        Parcel request = this.newRequest();
        ParcelUtils.writeTypedObject(request, uri);
        // Transaction code 1 selects loadBitmap. Any RemoteException propagates to the caller;
        // BitmapTask logs it and returns null.
        Parcel reply = this.transactForResult(1, request);
        Bitmap bitmap = ParcelUtils.readTypedObject(reply, Bitmap.CREATOR);
        // The reply is recycled only after the bitmap has been read from it.
        reply.recycle();
        return bitmap;
    }
}
