/*
 * Holds one receiver device's identity, network address, names and capability bits as final
 * fields, writes them to a parcel field by field, and recovers a device from a media route's
 * extras bundle. Identity for equals and hashCode rests on deviceId alone, so two instances with
 * different names or addresses but the same id count as the same device.
 */
package com.google.android.gms.cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.data.RecordItem;
import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;

import java.util.List;

/**
 * A receiver device as the media router's route describes it: its id, address, names, port, icons
 * and capabilities. A route carries it in its extras bundle.
 */
public class CastDevice extends ParcelBase {
    public static final Parcelable.Creator<CastDevice> CREATOR = new cast.model.CastDeviceCreator();
    /** The key under which a route's extras hold the device. */
    public static final String EXTRA_CAST_DEVICE = CastDevice.class.getName();

    public final String deviceId;
    public final String hostAddress;
    public final String friendlyName;
    public final String modelName;
    public final String deviceVersion;
    public final int servicePort;
    public final List<RecordItem> icons;
    /**
     * Bit flags; hasCapability tests a mask against them.
     */
    public final int capabilities;
    public final int status;
    public final String serviceInstanceName;
    public final String receiverMetricsId;
    public final int rcnEnabledStatus;
    public final String hotspotBssid;
    public final byte[] ipLowestTwoBytes;
    public final String cloudDeviceId;

    public CastDevice(String deviceId, String hostAddress, String friendlyName, String modelName,
                      String deviceVersion, int servicePort, List<RecordItem> icons,
                      int capabilities, int status, String serviceInstanceName,
                      String receiverMetricsId, int rcnEnabledStatus, String hotspotBssid,
                      byte[] ipLowestTwoBytes, String cloudDeviceId) {
        // Stores each argument as given, including the icons list and the byte array, with no
        // copies and no null checks.
        this.deviceId = deviceId;
        this.hostAddress = hostAddress;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.deviceVersion = deviceVersion;
        this.servicePort = servicePort;
        this.icons = icons;
        this.capabilities = capabilities;
        this.status = status;
        this.serviceInstanceName = serviceInstanceName;
        this.receiverMetricsId = receiverMetricsId;
        this.rcnEnabledStatus = rcnEnabledStatus;
        this.hotspotBssid = hotspotBssid;
        this.ipLowestTwoBytes = ipLowestTwoBytes;
        this.cloudDeviceId = cloudDeviceId;
    }

    /** The device in a route's extras, or null when they hold none. */
    public static CastDevice getFromBundle(Bundle extras) {
        if (extras == null) {
            return null;
        }
        // The bundle needs this class loader before getParcelable, or it can't build the
        // CastDevice class while unparceling; getParcelable gives null when the key is absent.
        extras.setClassLoader(CastDevice.class.getClassLoader());
        return extras.getParcelable(EXTRA_CAST_DEVICE);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    /** Whether the device's capabilities hold every bit of this one. */
    public boolean hasCapability(int capability) {
        // Example: capabilities 5 (binary 101) has capability 4 but not 6 (binary 110), since 6 &
        // 5 is 4; asking for 0 always gives true.
        return (capabilities & capability) == capability;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only when both carry the same non-null deviceId; every other field is ignored.
        return other instanceof CastDevice && deviceId != null
                && deviceId.equals(((CastDevice) other).deviceId);
    }

    @Override
    public int hashCode() {
        // Hashes only deviceId, with null as 0, in line with equals.
        return deviceId == null ? 0 : deviceId.hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginHeader's return value must be passed to finishHeader after the last field; the
        // numbers 2 to 16 tag each field in between.
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 2, deviceId, false);
        ParcelWriter.writeString(parcel, 3, hostAddress, false);
        ParcelWriter.writeString(parcel, 4, friendlyName, false);
        ParcelWriter.writeString(parcel, 5, modelName, false);
        ParcelWriter.writeString(parcel, 6, deviceVersion, false);
        ParcelWriter.writeInt(parcel, 7, servicePort);
        ParcelWriter.writeParcelableList(parcel, 8, icons, false);
        ParcelWriter.writeInt(parcel, 9, capabilities);
        ParcelWriter.writeInt(parcel, 10, status);
        ParcelWriter.writeString(parcel, 11, serviceInstanceName, false);
        ParcelWriter.writeString(parcel, 12, receiverMetricsId, false);
        ParcelWriter.writeInt(parcel, 13, rcnEnabledStatus);
        ParcelWriter.writeString(parcel, 14, hotspotBssid, false);
        ParcelWriter.writeByteArray(parcel, 15, ipLowestTwoBytes, false);
        ParcelWriter.writeString(parcel, 16, cloudDeviceId, false);
        ParcelWriter.finishHeader(parcel, header);
    }
}
