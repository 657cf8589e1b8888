/*
 * Every method returns void, so results can only come back through a BundleTransactable argument
 * that the caller passes in. Objects that need no parcel form travel as IObjectWrapper. Many calls
 * also end with a long argument. Changing a signature here changes what both sides of the binder
 * expect.
 */
package ads.internal;

import android.os.Bundle;
import android.os.IInterface;

import app.wrapper.IObjectWrapper;

/**
 * The measurement service's binder interface: MeasurementServiceStub dispatches its transaction
 * codes to these methods, and MeasurementProxy sends them.
 */
public interface IMeasurementService extends IInterface {
    void initialize(IObjectWrapper arg0, ConfigParcel arg1, long arg2);

    void logEvent(String arg0, String arg1, Bundle arg2, boolean arg3, boolean arg4, long arg5);

    /**
     * Unlike logEvent, this call passes a BundleTransactable that can receive a reply.
     */
    void logEventAndBundle(String arg0, String arg1, Bundle arg2, BundleTransactable arg3, long arg4);

    void setUserProperty(String arg0, String arg1, IObjectWrapper arg2, boolean arg3, long arg4);

    /**
     * Matching properties come back through arg3 rather than as a return value.
     */
    void getUserProperties(String arg0, String arg1, boolean arg2, BundleTransactable arg3);

    void getMaxUserProperties(String arg0, BundleTransactable arg1);

    void setUserId(String arg0, long arg1);

    void setConditionalUserProperty(Bundle arg0, long arg1);

    void clearConditionalUserProperty(String arg0, String arg1, Bundle arg2);

    void getConditionalUserProperties(String arg0, String arg1, BundleTransactable arg2);

    void setMeasurementEnabled(boolean arg0, long arg1);

    void resetAnalyticsData(long arg0);

    void setMinimumSessionDuration(long arg0);

    void setSessionTimeoutDuration(long arg0);

    void setCurrentScreen(IObjectWrapper arg0, String arg1, String arg2, long arg3);

    void getCurrentScreenName(BundleTransactable arg0);

    void getCurrentScreenClass(BundleTransactable arg0);

    void setInstanceIdProvider(AuxApi arg0);

    void getCachedAppInstanceId(BundleTransactable arg0);

    void getAppInstanceId(BundleTransactable arg0);

    void getGmpAppId(BundleTransactable arg0);

    void generateEventId(BundleTransactable arg0);

    void beginAdUnitExposure(String arg0, long arg1);

    void endAdUnitExposure(String arg0, long arg1);

    /**
     * Each activity lifecycle call takes the activity as an IObjectWrapper, followed by a long.
     */
    void onActivityStarted(IObjectWrapper arg0, long arg1);

    void onActivityStopped(IObjectWrapper arg0, long arg1);

    void onActivityCreated(IObjectWrapper arg0, Bundle arg1, long arg2);

    void onActivityDestroyed(IObjectWrapper arg0, long arg1);

    void onActivityPaused(IObjectWrapper arg0, long arg1);

    void onActivityResumed(IObjectWrapper arg0, long arg1);

    /**
     * The only lifecycle call that carries a BundleTransactable, for returning a Bundle.
     */
    void onActivitySaveInstanceState(IObjectWrapper arg0, BundleTransactable arg1, long arg2);

    void performAction(Bundle arg0, BundleTransactable arg1, long arg2);

    /**
     * Takes an int and a string plus three wrapped objects, and has no trailing long.
     */
    void logHealthData(int arg0, String arg1, IObjectWrapper arg2, IObjectWrapper arg3, IObjectWrapper arg4);

    void setEventInterceptor(RemoteEventService arg0);

    void registerOnMeasurementEventListener(RemoteEventService arg0);

    void unregisterOnMeasurementEventListener(RemoteEventService arg0);

    /**
     * Takes a raw, untyped Map.
     */
    void initForTests(java.util.Map arg0);

    void getTestFlag(BundleTransactable arg0, int arg1);

    void setDataCollectionEnabled(boolean arg0);

    void isDataCollectionEnabled(BundleTransactable arg0);

    void setDefaultEventParameters(Bundle arg0);

    void clearMeasurementEnabled(long arg0);

    void setConsent(Bundle arg0, long arg1);

    void setConsentThirdParty(Bundle arg0, long arg1);
}
