/*
 * Each call is a cross-process binder call and may throw RemoteException when the remote side is
 * gone or the transaction fails, so callers must handle that on every call. Most calls carry an
 * AppEventRecord that names the requesting app.
 */
package app.analytics.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * The measurement service's binder interface as the app's side calls it: MeasurementServiceProxy
 * sends each call under its transaction code, and AnalyticsServiceStub reads it on the service's
 * side.
 */
public interface PendingRequest extends IInterface {
    void uploadBatch(ParcelableEntry event, AppEventRecord requestInfo) throws RemoteException;

    void logEvent(ParcelableValue value, AppEventRecord requestInfo) throws RemoteException;

    void startApp(AppEventRecord requestInfo) throws RemoteException;

    /**
     * The only call that returns raw bytes, for an event and a string.
     */
    byte[] executeRaw(ParcelableEntry event, String value) throws RemoteException;

    void setSessionTimestamp(long timestamp, String firstValue, String secondValue, String thirdValue) throws RemoteException;

    String getAppInstanceId(AppEventRecord requestInfo) throws RemoteException;

    void clearCondition(EventParcel eventParcel, AppEventRecord requestInfo) throws RemoteException;

    void stopApp(AppEventRecord requestInfo) throws RemoteException;

    /**
     * Each query comes in two forms: one names the app through requestInfo, and the other through
     * a leading id string.
     */
    List<ParcelableValue> queryEventsFiltered(String packageName, String tag, boolean includeInternal, AppEventRecord requestInfo) throws RemoteException;

    List<ParcelableValue> queryEvents(String ignoredId, String packageName, String tag, boolean includeInternal) throws RemoteException;

    List<EventParcel> queryConditionsByName(String firstValue, String secondValue, AppEventRecord requestInfo) throws RemoteException;

    List<EventParcel> queryConditions(String ignoredId, String firstValue, String secondValue) throws RemoteException;

    void deleteAllData(AppEventRecord requestInfo) throws RemoteException;

    void logEventBundle(Bundle bundle, AppEventRecord requestInfo) throws RemoteException;

    /**
     * Like deleteAllData, it carries only requestInfo, so the app record alone selects what is
     * reset.
     */
    void resetAnalyticsData(AppEventRecord requestInfo) throws RemoteException;
}
