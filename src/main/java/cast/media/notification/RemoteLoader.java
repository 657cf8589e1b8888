/*
 * Binder interface for asking another component to load a bitmap from a URI. asInterface returns
 * the local implementation when the binder lives in this process. Otherwise it wraps the binder in
 * a RemoteLoaderProxy that marshals each call.
 */
package cast.media.notification;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import ipc.binder.BinderStub;

import app.strings.StringDecoder;

public interface RemoteLoader
        extends IInterface {
    Bitmap loadBitmap(Uri uri) throws RemoteException;

    public static abstract class RemoteLoaderStub
            extends BinderStub
            implements RemoteLoader {
        /**
         * Decoded from the same encoded text as RemoteLoaderProxy's descriptor, so the local
         * lookup and the proxy use one interface name.
         */
        private static final String DESCRIPTOR = StringDecoder.get("ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745fc580035ef0246a454d18345a38b84d251626ed4a6bf4d252e3eecc432ddc7a8079db0986f67f5cddec4d1349ba8e1a5");

        /**
         * A null binder gives null, so callers must check the result before calling loadBitmap.
         */
        public static RemoteLoader asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof RemoteLoader) {
                return (RemoteLoader)iInterface;
            }
            return new RemoteLoaderProxy(iBinder);
        }

        protected RemoteLoaderStub() {
            super(DESCRIPTOR);
        }
    }
}
