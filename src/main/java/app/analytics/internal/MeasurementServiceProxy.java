/*
 * Client side of a binder interface whose descriptor is the first string table entry. Each method
 * writes its arguments into a fresh request parcel in a fixed order and sends them under its own
 * transaction code. Methods returning void use transactOneWay and get no reply. The others use
 * transactWithReply, read the reply and then recycle it. The write order and the codes must match
 * what the receiving service reads, so reordering any write breaks that call.
 */
package app.analytics.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import ipc.binder.ParcelUtils;
import ads.internal.RemoteServiceProxy;
import app.strings.StringDecoder;

public final class MeasurementServiceProxy extends RemoteServiceProxy implements PendingRequest {
    private static String[] stringTable = {StringDecoder.decode((new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a13947f59eebcb37fc2d12f39fba428794dce5ddb87675f6262b2703b2b202fd9"})[0])};

    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, Array.get(stringTable, 0).toString());
    }

    @Override
    public final void uploadBatch(ParcelableEntry event, AppEventRecord requestInfo) {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtils.writeTypedObject(newRequestParcel, event);
        ParcelUtils.writeTypedObject(newRequestParcel, requestInfo);
        transactOneWay(1, newRequestParcel);
    }

    @Override
    public final void logEvent(ParcelableValue parcelableValue, AppEventRecord requestInfo) {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtils.writeTypedObject(newRequestParcel, parcelableValue);
        ParcelUtils.writeTypedObject(newRequestParcel, requestInfo);
        transactOneWay(2, newRequestParcel);
    }

    @Override
    public final void startApp(AppEventRecord requestInfo) {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtils.writeTypedObject(newRequestParcel, requestInfo);
        transactOneWay(4, newRequestParcel);
    }

    @Override
    public final byte[] executeRaw(ParcelableEntry event, String value) {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtils.writeTypedObject(newRequestParcel, event);
        newRequestParcel.writeString(value);
        Parcel transactWithReply = transactWithReply(9, newRequestParcel);
        byte[] createByteArray = transactWithReply.createByteArray();
        // The array is read before recycle, because a recycled reply goes back to the parcel pool
        // and must not be read again.
        transactWithReply.recycle();
        return createByteArray;
    }

    @Override
    public final void setSessionTimestamp(long timestamp, String firstValue, String secondValue, String thirdValue) {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeLong(timestamp);
        newRequestParcel.writeString(firstValue);
        newRequestParcel.writeString(secondValue);
        newRequestParcel.writeString(thirdValue);
        transactOneWay(10, newRequestParcel);
    }

    @Override
    public final String getAppInstanceId(AppEventRecord requestInfo) {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtils.writeTypedObject(newRequestParcel, requestInfo);
        Parcel transactWithReply = transactWithReply(11, newRequestParcel);
        String readString = transactWithReply.readString();
        transactWithReply.recycle();
        return readString;
    }

    @Override
    public final void clearCondition(EventParcel eventParcel, AppEventRecord requestInfo) {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtils.writeTypedObject(newRequestParcel, eventParcel);
        ParcelUtils.writeTypedObject(newRequestParcel, requestInfo);
        transactOneWay(12, newRequestParcel);
    }

    @Override
    public final void stopApp(AppEventRecord requestInfo) {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtils.writeTypedObject(newRequestParcel, requestInfo);
        transactOneWay(6, newRequestParcel);
    }

    @Override
    public final List<ParcelableValue> queryEventsFiltered(String packageName, String tag, boolean includeInternal, AppEventRecord requestInfo) {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(packageName);
        newRequestParcel.writeString(tag);
        ParcelUtils.writeBoolean(newRequestParcel, includeInternal);
        ParcelUtils.writeTypedObject(newRequestParcel, requestInfo);
        Parcel transactWithReply = transactWithReply(14, newRequestParcel);
        ArrayList createTypedArrayList = transactWithReply.createTypedArrayList(ParcelableValue.CREATOR);
        transactWithReply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List<ParcelableValue> queryEvents(String ignoredId, String packageName, String tag, boolean includeInternal) {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(null);
        newRequestParcel.writeString(packageName);
        newRequestParcel.writeString(tag);
        ParcelUtils.writeBoolean(newRequestParcel, includeInternal);
        Parcel transactWithReply = transactWithReply(15, newRequestParcel);
        ArrayList createTypedArrayList = transactWithReply.createTypedArrayList(ParcelableValue.CREATOR);
        transactWithReply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List<EventParcel> queryConditionsByName(String firstValue, String secondValue, AppEventRecord requestInfo) {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(firstValue);
        newRequestParcel.writeString(secondValue);
        ParcelUtils.writeTypedObject(newRequestParcel, requestInfo);
        Parcel transactWithReply = transactWithReply(16, newRequestParcel);
        ArrayList createTypedArrayList = transactWithReply.createTypedArrayList(EventParcel.CREATOR);
        transactWithReply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List<EventParcel> queryConditions(String ignoredId, String firstValue, String secondValue) {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(null);
        newRequestParcel.writeString(firstValue);
        newRequestParcel.writeString(secondValue);
        Parcel transactWithReply = transactWithReply(17, newRequestParcel);
        ArrayList createTypedArrayList = transactWithReply.createTypedArrayList(EventParcel.CREATOR);
        transactWithReply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void deleteAllData(AppEventRecord requestInfo) {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtils.writeTypedObject(newRequestParcel, requestInfo);
        transactOneWay(18, newRequestParcel);
    }

    @Override
    public final void logEventBundle(Bundle bundle, AppEventRecord requestInfo) {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtils.writeTypedObject(newRequestParcel, bundle);
        ParcelUtils.writeTypedObject(newRequestParcel, requestInfo);
        transactOneWay(19, newRequestParcel);
    }

    @Override
    public final void resetAnalyticsData(AppEventRecord requestInfo) {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtils.writeTypedObject(newRequestParcel, requestInfo);
        transactOneWay(20, newRequestParcel);
    }
}
