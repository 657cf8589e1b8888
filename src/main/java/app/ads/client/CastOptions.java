/*
 * Holds the framework's options in final fields, filling defaults for absent values in the
 * constructor. writeToParcel writes every field under a fixed field id, so another process can
 * rebuild the options through CREATOR.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import app.scan.options.ConnectionParams;
import cast.model.SessionOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The framework's options, as the app's options provider gives them: the receiver application, its
 * namespaces, its launch options, the media options and the volume step of the volume keys.
 */
public class CastOptions extends ParcelBase {
    /**
     * SessionStateCreator rebuilds instances from parcels, so it must read the same field ids that
     * writeToParcel writes.
     */
    public static final Parcelable.Creator<CastOptions> CREATOR = new SessionStateCreator();

    public final String appId;
    public final List<String> namespaces;
    public final boolean stopReceiverApplicationWhenEndingSession;
    public final SessionOptions launchOptions;
    public final boolean resumeSavedSession;
    public final ConnectionParams mediaOptions;
    public final boolean enableReconnectionService;
    public final double volumeIncrement;
    public final boolean enableIpv6Support;

    public CastOptions(String appId, List<String> namespaces, boolean stopReceiverApplicationWhenEndingSession,
                       SessionOptions launchOptions, boolean resumeSavedSession, ConnectionParams mediaOptions,
                       boolean enableReconnectionService, double volumeIncrement, boolean enableIpv6Support) {
        // A null appId is stored as an empty string, so getAppId and L never return null.
        this.appId = appId == null ? "" : appId;
        // The list is copied, so later changes to the caller's list do not reach these options; a
        // null list becomes a new empty one.
        this.namespaces = namespaces == null ? new ArrayList<>() : new ArrayList<>(namespaces);
        this.stopReceiverApplicationWhenEndingSession = stopReceiverApplicationWhenEndingSession;
        // A null launch options value is replaced by a new SessionOptions. mediaOptions is
        // different: it is kept as given and may stay null.
        this.launchOptions = launchOptions == null ? new SessionOptions() : launchOptions;
        this.resumeSavedSession = resumeSavedSession;
        this.mediaOptions = mediaOptions;
        this.enableReconnectionService = enableReconnectionService;
        // The increment is stored as passed, with no range check.
        this.volumeIncrement = volumeIncrement;
        this.enableIpv6Support = enableIpv6Support;
    }

    /**
     * Returns the same normalised field as L.
     */
    public String getAppId() {
        return appId;
    }

    /** The receiver application's id. */
    public String L() {
        return appId;
    }

    /** The namespaces that the session's receiver application supports. */
    public List<String> O() {
        // Callers get a read-only view over the copied list, not a further copy, so the view
        // reflects the field's current contents.
        return Collections.unmodifiableList(namespaces);
    }

    /** Whether a saved session is resumed. */
    public boolean M() {
        return resumeSavedSession;
    }

    public ConnectionParams getMediaOptions() {
        return mediaOptions;
    }

    /** The media options. */
    public ConnectionParams I() {
        return mediaOptions;
    }

    public SessionOptions getLaunchOptions() {
        return launchOptions;
    }

    public double getVolumeIncrement() {
        return volumeIncrement;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The position that beginHeader returns must reach finishHeader, so the header can be
        // completed after all fields are written. Each id from 2 to 10 tags one value, and the
        // reader matches values by these ids rather than by position.
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 2, appId, false);
        ParcelWriter.writeStringList(parcel, 3, namespaces, false);
        ParcelWriter.writeBoolean(parcel, 4, stopReceiverApplicationWhenEndingSession);
        ParcelWriter.writeParcelable(parcel, 5, launchOptions, flags, false);
        ParcelWriter.writeBoolean(parcel, 6, resumeSavedSession);
        ParcelWriter.writeParcelable(parcel, 7, mediaOptions, flags, false);
        ParcelWriter.writeBoolean(parcel, 8, enableReconnectionService);
        ParcelWriter.writeDouble(parcel, 9, volumeIncrement);
        ParcelWriter.writeBoolean(parcel, 10, enableIpv6Support);
        ParcelWriter.finishHeader(parcel, header);
    }
}
