/*
 * Bundles the app id, session id, an optional controller, scan options and two flags into a
 * parcelable value. The builder turns a ChannelHolder into its binder. The constructor turns that
 * binder into an ImageProvider: the local object when it is in this process, or a proxy otherwise.
 * getController unwraps it back to the holder. writeToParcel stores the fields under tags 2 to 7,
 * and the controller goes out as its binder.
 */
package app.scan.options;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.lang.reflect.Array;

import app.cast.media.TaggedLogger;
import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import app.wrapper.ObjectWrapper;

import app.strings.StringDecoder;

public class ConnectionParams extends ParcelBase {
    /**
     * Filled by the static block: index 0 is the logger tag, 1 the descriptor passed to
     * queryLocalInterface, and 2 and 3 the arguments logged by getController.
     */
    private static String[] strings;
    public static final TaggedLogger LOGGER;
    public static final Parcelable.Creator<ConnectionParams> CREATOR;
    public final String appId;
    public final String sessionId;
    /**
     * Null when no binder was given, otherwise a local ImageProvider or a SessionInfoProxy
     * wrapping a remote binder.
     */
    public final ImageProvider controllerBinder;
    public final ScanOptions options;
    public final boolean forceRelaunch;
    public final boolean autoJoin;

    static {
        // The table is decoded before LOGGER is built because the logger tag is read from it.
        String[] encoded = {"ScKit-7c5d1b8a9e63d447df5ab203008693b67cf41b734b71cc317c3a369c286f74df",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745d1374dcebf751b51659617f1a55df4fb5b9cf806742d29861f617369d8410bef",
                "ScKit-6df662beee64bad8ed7be1d4c524041c48e93f7246243ee2cf7dd305886bf9a7",
                "ScKit-3898040575642d7f60a852a3d64d20abf5cfd91c62a0f955bb8a618be2b617bb"};
        // Decode the encoded string table.
        String[] decoded = new String[4];
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        strings = decoded;
        LOGGER = new TaggedLogger(Array.get(strings, 0).toString());
        CREATOR = new TrackInfoCreator();
    }

    public static final class Builder {
        private static String[] strings = {StringDecoder.decode((new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af7452898b3c9681f71b5194870168ea2190f611460a7a719526eb128559cfad500cd"})[0])};
        public String sessionId;
        public ChannelHolder controller;
        public String appId = Array.get(Builder.strings, 0).toString();
        public ScanOptions options = new ScanOptions.Builder().build();
        public boolean autoJoin = true;

        public final ConnectionParams build() {
            ChannelHolder channelHolder = this.controller;
            // A null controller gives a null binder and so no controller in the result; params
            // built this way always have forceRelaunch false.
            IBinder binder = channelHolder == null ? null : channelHolder.getBinder().asBinder();
            return new ConnectionParams(this.appId, this.sessionId, binder, this.options, false, this.autoJoin);
        }

        public final Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public final Builder setOptions(ScanOptions scanOptions) {
            this.options = scanOptions;
            return this;
        }
    }

    public ConnectionParams(String appId, String sessionId, IBinder iBinder, ScanOptions scanOptions, boolean forceRelaunch, boolean autoJoin) {
        ImageProvider imageProvider;
        this.appId = appId;
        this.sessionId = sessionId;
        if (iBinder == null) {
            imageProvider = null;
        } else {
            // queryLocalInterface returns the local object only when the binder lives in this
            // process under this descriptor; otherwise a proxy is made for remote calls.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(Array.get(strings, 1).toString());
            if (queryLocalInterface instanceof ImageProvider) {
                imageProvider = (ImageProvider) queryLocalInterface;
            } else {
                imageProvider = new SessionInfoProxy(iBinder);
            }
        }
        this.controllerBinder = imageProvider;
        this.options = scanOptions;
        this.forceRelaunch = forceRelaunch;
        this.autoJoin = autoJoin;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public ChannelHolder getController() {
        ImageProvider imageProvider = this.controllerBinder;
        if (imageProvider == null) {
            return null;
        }
        try {
            // Asks the provider for its wrapper and unwraps it to the holder; a RemoteException
            // from a proxy is logged at debug level and returns null.
            return (ChannelHolder) ObjectWrapper.unwrap(imageProvider.getWrapper());
        } catch (RemoteException e) {
            TaggedLogger taggedLogger = LOGGER;
            Object[] args = {Array.get(strings, 2).toString(), ImageProvider.class.getSimpleName()};
            taggedLogger.debugWithCause(e, Array.get(strings, 3).toString(), args);
            return null;
        }
    }

    public String getAppId() {
        return this.appId;
    }

    public boolean isAutoJoin() {
        return this.autoJoin;
    }

    public ScanOptions getOptions() {
        return this.options;
    }

    public final boolean isForceRelaunch() {
        return this.forceRelaunch;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each field is written as a tagged entry between beginHeader and finishHeader, so
        // changing a tag here means changing it wherever this parcel is read.
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 2, getAppId(), false);
        ParcelWriter.writeString(parcel, 3, getSessionId(), false);
        IInterface iInterface = this.controllerBinder;
        ParcelWriter.writeBinder(parcel, 4, iInterface == null ? null : iInterface.asBinder(), false);
        ParcelWriter.writeParcelable(parcel, 5, getOptions(), i, false);
        ParcelWriter.writeBoolean(parcel, 6, this.forceRelaunch);
        ParcelWriter.writeBoolean(parcel, 7, isAutoJoin());
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
