/*
 * Binder interface through which a remote caller obtains image data for media metadata: an image
 * from metadata plus an int, an image from metadata plus a SessionVersion, a wrapped object and an
 * int version. The nested stub unpacks each incoming transaction code, calls the matching abstract
 * method that a subclass implements, and writes a no-exception header followed by the result into
 * the reply. Codes 1 to 4 are handled and any other code is reported as unhandled.
 */
package app.scan.options;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.common.data.RecordItem;
import app.strings.StringDecoder;
import app.wrapper.IObjectWrapper;
import cast.model.Callbacks;
import ipc.binder.ParcelUtils;
import ipc.binder.BinderStub;

/**
 * Binder interface that provides images for media metadata.
 */
public interface ImageProvider extends IInterface {

    IObjectWrapper getWrapper() throws RemoteException;

    RecordItem getImage(Callbacks metadata,
                                 int maxWidthPxVal) throws RemoteException;

    RecordItem getImageForType(Callbacks metadata,
                                        SessionVersion customActionType) throws RemoteException;

    int getVersion() throws RemoteException;

    /**
     * Base class for {@link ImageProvider} implementations; dispatches incoming transactions.
     */
    abstract class ImageProviderStub extends BinderStub implements ImageProvider {

        /**
         * Holds the single decoded string that the constructor passes to BinderStub as this
         * interface's descriptor.
         */
        private static String[] strings = {StringDecoder.decode((new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745d1374dcebf751b51659617f1a55df4fb5b9cf806742d29861f617369d8410bef"})[0])};

        public ImageProviderStub() {
            super(strings[0].toString());
        }

        @Override
        public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 maps to getImage, 2 to getWrapper, 3 to getVersion and 4 to getImageForType.
            // Arguments are read from the data parcel in the order the sender wrote them, so for
            // code 4 the metadata comes before the SessionVersion.
            switch (code) {
                case 1: {
                    Callbacks metadata = ParcelUtils.readTypedObject(data,
                            Callbacks.CREATOR);
                    int maxWidth = data.readInt();
                    RecordItem result = getImage(metadata, maxWidth);
                    // The no-exception header must come before the payload, because the caller
                    // reads that header first and only then reads the result.
                    reply.writeNoException();
                    ParcelUtils.writeTypedObject(reply, result);
                    return true;
                }
                case 2: {
                    IObjectWrapper result = getWrapper();
                    reply.writeNoException();
                    // The wrapper is written as a strong binder interface rather than as a
                    // parcelable, so the receiver gets a live interface reference.
                    ParcelUtils.writeStrongInterface(reply, result);
                    return true;
                }
                case 3: {
                    int result = getVersion();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 4: {
                    Callbacks metadata = ParcelUtils.readTypedObject(data,
                            Callbacks.CREATOR);
                    SessionVersion customActionType = ParcelUtils.readTypedObject(data,
                            SessionVersion.CREATOR);
                    RecordItem result = getImageForType(metadata,
                            customActionType);
                    reply.writeNoException();
                    ParcelUtils.writeTypedObject(reply, result);
                    return true;
                }
            }
            // Returning false tells the base stub that this code was not handled here.
            return false;
        }
    }
}
