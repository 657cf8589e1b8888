/*
 * Client side of a binder interface for measurement calls: each method gets a fresh request parcel
 * from RemoteServiceProxy, writes its inputs into it and passes it to transactOneWay with a fixed
 * transaction code. Every method returns void, so calls that expect data back pass a
 * BundleTransactable callback binder as their only return path. The order of writes inside each
 * parcel and the code numbers must match what the receiving side reads; changing either would make
 * it misread the call. Every code from 1 to 45 except 41 is used by exactly one method.
 */
package ads.internal;

import ipc.binder.ParcelUtils;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.lang.reflect.Array;

import app.strings.StringDecoder;
import app.wrapper.IObjectWrapper;

public final class MeasurementProxy extends RemoteServiceProxy implements IMeasurementService
{
    /**
     * One-element array holding the decoded interface descriptor; the static block fills it before
     * any constructor can run.
     */
    private static String[] lookupNames;
    
    @Override
    public final void beginAdUnitExposure(final String s, final long n) {
        // Writes the name first and the long second; endAdUnitExposure uses the same layout under
        // code 24 instead of 23.
        final Parcel requestParcel = this.newRequestParcel();
        requestParcel.writeString(s);
        requestParcel.writeLong(n);
        this.transactOneWay(23, requestParcel);
    }
    
    @Override
    public final void clearConditionalUserProperty(final String s, final String s2, final Bundle bundle) {
        // Strings go first and the bundle last; setConditionalUserProperty, the matching setter,
        // uses the neighbouring code 8.
        final Parcel requestParcel = this.newRequestParcel();
        requestParcel.writeString(s);
        requestParcel.writeString(s2);
        ParcelUtils.writeTypedObject(requestParcel, bundle);
        this.transactOneWay(9, requestParcel);
    }
    
    @Override
    public final void endAdUnitExposure(final String s, final long n) {
        final Parcel requestParcel = this.newRequestParcel();
        requestParcel.writeString(s);
        requestParcel.writeLong(n);
        this.transactOneWay(24, requestParcel);
    }
    
    @Override
    public final void generateEventId(final BundleTransactable bundleTransactable) {
        // Only the callback binder is sent, so any answer can reach the caller only through it.
        final Parcel requestParcel = this.newRequestParcel();
        ParcelUtils.writeStrongInterface(requestParcel, bundleTransactable);
        this.transactOneWay(22, requestParcel);
    }
    
    @Override
    public final void getCachedAppInstanceId(final BundleTransactable bundleTransactable) {
        final Parcel requestParcel = this.newRequestParcel();
        ParcelUtils.writeStrongInterface(requestParcel, bundleTransactable);
        this.transactOneWay(19, requestParcel);
    }
    
    @Override
    public final void getConditionalUserProperties(final String s, final String s2, final BundleTransactable bundleTransactable) {
        final Parcel requestParcel = this.newRequestParcel();
        requestParcel.writeString(s);
        requestParcel.writeString(s2);
        ParcelUtils.writeStrongInterface(requestParcel, bundleTransactable);
        this.transactOneWay(10, requestParcel);
    }
    
    @Override
    public final void getCurrentScreenClass(final BundleTransactable bundleTransactable) {
        final Parcel requestParcel = this.newRequestParcel();
        ParcelUtils.writeStrongInterface(requestParcel, bundleTransactable);
        this.transactOneWay(17, requestParcel);
    }
    
    @Override
    public final void getCurrentScreenName(final BundleTransactable bundleTransactable) {
        final Parcel requestParcel = this.newRequestParcel();
        ParcelUtils.writeStrongInterface(requestParcel, bundleTransactable);
        this.transactOneWay(16, requestParcel);
    }
    
    @Override
    public final void getGmpAppId(final BundleTransactable bundleTransactable) {
        final Parcel requestParcel = this.newRequestParcel();
        ParcelUtils.writeStrongInterface(requestParcel, bundleTransactable);
        this.transactOneWay(21, requestParcel);
    }
    
    @Override
    public final void getMaxUserProperties(final String s, final BundleTransactable bundleTransactable) {
        final Parcel requestParcel = this.newRequestParcel();
        requestParcel.writeString(s);
        // The string precedes the callback here; the receiver must read them in this order.
        ParcelUtils.writeStrongInterface(requestParcel, bundleTransactable);
        this.transactOneWay(6, requestParcel);
    }
    
    @Override
    public final void getUserProperties(final String s, final String s2, final boolean b, final BundleTransactable bundleTransactable) {
        final Parcel requestParcel = this.newRequestParcel();
        requestParcel.writeString(s);
        requestParcel.writeString(s2);
        // The boolean is written between the two strings and the callback, through
        // ParcelUtils.writeBoolean rather than a raw int.
        ParcelUtils.writeBoolean(requestParcel, b);
        ParcelUtils.writeStrongInterface(requestParcel, bundleTransactable);
        this.transactOneWay(5, requestParcel);
    }
    
    @Override
    public final void initialize(final IObjectWrapper objectWrapper, final ConfigParcel configParcel, final long n) {
        final Parcel requestParcel = this.newRequestParcel();
        // Sends wrapper, config parcel and long in that order under code 1, the lowest code this
        // proxy uses.
        ParcelUtils.writeStrongInterface(requestParcel, objectWrapper);
        ParcelUtils.writeTypedObject(requestParcel, configParcel);
        requestParcel.writeLong(n);
        this.transactOneWay(1, requestParcel);
    }
    
    @Override
    public final void logEvent(final String s, final String s2, final Bundle bundle, final boolean b, final boolean b2, final long n) {
        // Six values go in a fixed order; for example logEvent("a", "b", bundle, true, false, 5L)
        // writes "a", "b", the bundle, true, false and 5 under code 2.
        final Parcel requestParcel = this.newRequestParcel();
        requestParcel.writeString(s);
        requestParcel.writeString(s2);
        ParcelUtils.writeTypedObject(requestParcel, bundle);
        ParcelUtils.writeBoolean(requestParcel, b);
        ParcelUtils.writeBoolean(requestParcel, b2);
        requestParcel.writeLong(n);
        this.transactOneWay(2, requestParcel);
    }
    
    @Override
    public final void logHealthData(final int n, final String s, final IObjectWrapper objectWrapper, final IObjectWrapper objectWrapper2, final IObjectWrapper objectWrapper3) {
        final Parcel requestParcel = this.newRequestParcel();
        // The passed level is not used; a fixed value is sent
        requestParcel.writeInt(5);
        requestParcel.writeString(s);
        ParcelUtils.writeStrongInterface(requestParcel, objectWrapper);
        ParcelUtils.writeStrongInterface(requestParcel, objectWrapper2);
        ParcelUtils.writeStrongInterface(requestParcel, objectWrapper3);
        this.transactOneWay(33, requestParcel);
    }
    
    @Override
    public final void onActivityCreated(final IObjectWrapper objectWrapper, final Bundle bundle, final long n) {
        // The activity lifecycle calls use consecutive codes 25 to 31: started 25, stopped 26,
        // created 27, destroyed 28, paused 29, resumed 30, save-instance-state 31.
        final Parcel requestParcel = this.newRequestParcel();
        // Unlike the other lifecycle calls, a bundle sits between the wrapper and the long here.
        ParcelUtils.writeStrongInterface(requestParcel, objectWrapper);
        ParcelUtils.writeTypedObject(requestParcel, bundle);
        requestParcel.writeLong(n);
        this.transactOneWay(27, requestParcel);
    }
    
    @Override
    public final void onActivityDestroyed(final IObjectWrapper objectWrapper, final long n) {
        final Parcel requestParcel = this.newRequestParcel();
        ParcelUtils.writeStrongInterface(requestParcel, objectWrapper);
        requestParcel.writeLong(n);
        this.transactOneWay(28, requestParcel);
    }
    
    @Override
    public final void onActivityPaused(final IObjectWrapper objectWrapper, final long n) {
        final Parcel requestParcel = this.newRequestParcel();
        ParcelUtils.writeStrongInterface(requestParcel, objectWrapper);
        requestParcel.writeLong(n);
        this.transactOneWay(29, requestParcel);
    }
    
    @Override
    public final void onActivityResumed(final IObjectWrapper objectWrapper, final long n) {
        final Parcel requestParcel = this.newRequestParcel();
        ParcelUtils.writeStrongInterface(requestParcel, objectWrapper);
        requestParcel.writeLong(n);
        this.transactOneWay(30, requestParcel);
    }
    
    @Override
    public final void onActivitySaveInstanceState(final IObjectWrapper objectWrapper, final BundleTransactable bundleTransactable, final long n) {
        final Parcel requestParcel = this.newRequestParcel();
        ParcelUtils.writeStrongInterface(requestParcel, objectWrapper);
        // The callback goes between the wrapper and the long, so the receiver reads three values
        // here, not two.
        ParcelUtils.writeStrongInterface(requestParcel, bundleTransactable);
        requestParcel.writeLong(n);
        this.transactOneWay(31, requestParcel);
    }
    
    @Override
    public final void onActivityStarted(final IObjectWrapper objectWrapper, final long n) {
        final Parcel requestParcel = this.newRequestParcel();
        ParcelUtils.writeStrongInterface(requestParcel, objectWrapper);
        requestParcel.writeLong(n);
        this.transactOneWay(25, requestParcel);
    }
    
    @Override
    public final void onActivityStopped(final IObjectWrapper objectWrapper, final long n) {
        final Parcel requestParcel = this.newRequestParcel();
        ParcelUtils.writeStrongInterface(requestParcel, objectWrapper);
        requestParcel.writeLong(n);
        this.transactOneWay(26, requestParcel);
    }
    
    @Override
    public final void setConditionalUserProperty(final Bundle bundle, final long n) {
        final Parcel requestParcel = this.newRequestParcel();
        ParcelUtils.writeTypedObject(requestParcel, bundle);
        requestParcel.writeLong(n);
        this.transactOneWay(8, requestParcel);
    }
    
    @Override
    public final void setCurrentScreen(final IObjectWrapper objectWrapper, final String s, final String s2, final long n) {
        final Parcel requestParcel = this.newRequestParcel();
        // Wrapper first, then the two strings in parameter order, then the long, under code 15.
        ParcelUtils.writeStrongInterface(requestParcel, objectWrapper);
        requestParcel.writeString(s);
        requestParcel.writeString(s2);
        requestParcel.writeLong(n);
        this.transactOneWay(15, requestParcel);
    }
    
    @Override
    public final void setDataCollectionEnabled(final boolean b) {
        final Parcel requestParcel = this.newRequestParcel();
        // Sends only the boolean; isDataCollectionEnabled reads the setting back through a
        // callback under code 40.
        ParcelUtils.writeBoolean(requestParcel, b);
        this.transactOneWay(39, requestParcel);
    }
    
    @Override
    public final void setUserProperty(final String s, final String s2, final IObjectWrapper objectWrapper, final boolean b, final long n) {
        final Parcel requestParcel = this.newRequestParcel();
        // Order is name, value string, wrapper, boolean, then long; the receiver decodes them in
        // this sequence under code 4.
        requestParcel.writeString(s);
        requestParcel.writeString(s2);
        ParcelUtils.writeStrongInterface(requestParcel, objectWrapper);
        ParcelUtils.writeBoolean(requestParcel, b);
        requestParcel.writeLong(n);
        this.transactOneWay(4, requestParcel);
    }
    
    static {
        (MeasurementProxy.lookupNames = new String[1])[0] = StringDecoder.decode(new String[] { "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a663db8fbfa2a424bef56f23b4351ee25756171bc9fc8b57b6fbd524a3d3883fcbccd24224bde9fb0f89a2dc3704b0c93" }[0]);
    }
    
    public MeasurementProxy(final IBinder binder) {
        // Array.get returns the descriptor as Object, so toString turns it back into the String
        // the base constructor takes.
        super(binder, Array.get(MeasurementProxy.lookupNames, 0).toString());
    }

    @Override
    public final void logEventAndBundle(final String arg0, final String arg1, final Bundle arg2, final BundleTransactable arg3, final long arg4) {
        // Same leading layout as logEvent, but a callback replaces the two booleans and the code
        // is 3 instead of 2.
        final Parcel requestParcel = this.newRequestParcel();
        requestParcel.writeString(arg0);
        requestParcel.writeString(arg1);
        ParcelUtils.writeTypedObject(requestParcel, arg2);
        ParcelUtils.writeStrongInterface(requestParcel, arg3);
        requestParcel.writeLong(arg4);
        this.transactOneWay(3, requestParcel);
    }

    @Override
    public final void setUserId(final String arg0, final long arg1) {
        final Parcel requestParcel = this.newRequestParcel();
        requestParcel.writeString(arg0);
        requestParcel.writeLong(arg1);
        this.transactOneWay(7, requestParcel);
    }

    @Override
    public final void setMeasurementEnabled(final boolean arg0, final long arg1) {
        final Parcel requestParcel = this.newRequestParcel();
        // Boolean then long under code 11; clearMeasurementEnabled sends only a long under code
        // 43.
        ParcelUtils.writeBoolean(requestParcel, arg0);
        requestParcel.writeLong(arg1);
        this.transactOneWay(11, requestParcel);
    }

    @Override
    public final void resetAnalyticsData(final long arg0) {
        final Parcel requestParcel = this.newRequestParcel();
        // The next three calls each send a single long, under consecutive codes 12, 13 and 14.
        requestParcel.writeLong(arg0);
        this.transactOneWay(12, requestParcel);
    }

    @Override
    public final void setMinimumSessionDuration(final long arg0) {
        final Parcel requestParcel = this.newRequestParcel();
        requestParcel.writeLong(arg0);
        this.transactOneWay(13, requestParcel);
    }

    @Override
    public final void setSessionTimeoutDuration(final long arg0) {
        final Parcel requestParcel = this.newRequestParcel();
        requestParcel.writeLong(arg0);
        this.transactOneWay(14, requestParcel);
    }

    @Override
    public final void setInstanceIdProvider(final AuxApi arg0) {
        final Parcel requestParcel = this.newRequestParcel();
        // The binder written here is of the AuxApi type that AuxProxy implements on the client
        // side.
        ParcelUtils.writeStrongInterface(requestParcel, arg0);
        this.transactOneWay(18, requestParcel);
    }

    @Override
    public final void getAppInstanceId(final BundleTransactable arg0) {
        final Parcel requestParcel = this.newRequestParcel();
        ParcelUtils.writeStrongInterface(requestParcel, arg0);
        this.transactOneWay(20, requestParcel);
    }

    @Override
    public final void performAction(final Bundle arg0, final BundleTransactable arg1, final long arg2) {
        final Parcel requestParcel = this.newRequestParcel();
        ParcelUtils.writeTypedObject(requestParcel, arg0);
        ParcelUtils.writeStrongInterface(requestParcel, arg1);
        requestParcel.writeLong(arg2);
        this.transactOneWay(32, requestParcel);
    }

    @Override
    public final void setEventInterceptor(final RemoteEventService arg0) {
        final Parcel requestParcel = this.newRequestParcel();
        // Codes 34, 35 and 36 each carry a single RemoteEventService binder and nothing else.
        ParcelUtils.writeStrongInterface(requestParcel, arg0);
        this.transactOneWay(34, requestParcel);
    }

    @Override
    public final void registerOnMeasurementEventListener(final RemoteEventService arg0) {
        final Parcel requestParcel = this.newRequestParcel();
        ParcelUtils.writeStrongInterface(requestParcel, arg0);
        this.transactOneWay(35, requestParcel);
    }

    @Override
    public final void unregisterOnMeasurementEventListener(final RemoteEventService arg0) {
        final Parcel requestParcel = this.newRequestParcel();
        ParcelUtils.writeStrongInterface(requestParcel, arg0);
        this.transactOneWay(36, requestParcel);
    }

    @Override
    public final void initForTests(final java.util.Map arg0) {
        final Parcel requestParcel = this.newRequestParcel();
        // Uses Parcel.writeMap instead of ParcelUtils, so every key and value must be a type
        // Parcel.writeValue can marshal, or writeMap throws a RuntimeException.
        requestParcel.writeMap(arg0);
        this.transactOneWay(37, requestParcel);
    }

    @Override
    public final void getTestFlag(final BundleTransactable arg0, final int arg1) {
        final Parcel requestParcel = this.newRequestParcel();
        // The callback is written before the int here, the reverse of most methods, which put the
        // callback last.
        ParcelUtils.writeStrongInterface(requestParcel, arg0);
        requestParcel.writeInt(arg1);
        this.transactOneWay(38, requestParcel);
    }

    @Override
    public final void isDataCollectionEnabled(final BundleTransactable arg0) {
        final Parcel requestParcel = this.newRequestParcel();
        ParcelUtils.writeStrongInterface(requestParcel, arg0);
        this.transactOneWay(40, requestParcel);
    }

    @Override
    public final void setDefaultEventParameters(final Bundle arg0) {
        final Parcel requestParcel = this.newRequestParcel();
        // Sends only the bundle, with no trailing long, under code 42.
        ParcelUtils.writeTypedObject(requestParcel, arg0);
        this.transactOneWay(42, requestParcel);
    }

    @Override
    public final void clearMeasurementEnabled(final long arg0) {
        final Parcel requestParcel = this.newRequestParcel();
        requestParcel.writeLong(arg0);
        this.transactOneWay(43, requestParcel);
    }

    @Override
    public final void setConsent(final Bundle arg0, final long arg1) {
        final Parcel requestParcel = this.newRequestParcel();
        // Bundle then long; setConsentThirdParty uses the same layout under the next code, 45.
        ParcelUtils.writeTypedObject(requestParcel, arg0);
        requestParcel.writeLong(arg1);
        this.transactOneWay(44, requestParcel);
    }

    @Override
    public final void setConsentThirdParty(final Bundle arg0, final long arg1) {
        final Parcel requestParcel = this.newRequestParcel();
        ParcelUtils.writeTypedObject(requestParcel, arg0);
        requestParcel.writeLong(arg1);
        this.transactOneWay(45, requestParcel);
    }
}
