/*
 * Sends Bundles across a binder as one-way transactions. Each method fills a parcel from the base
 * class with typed Bundles and sends it under its own transaction code, so the receiver tells the
 * calls apart only by that code.
 */
package app.integrity.util;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import ipc.binder.ParcelUtils;

import app.strings.StringDecoder;

public final class BundleCallbackProxy extends RemoteProxy implements ServiceInterface {
    public BundleCallbackProxy(IBinder remote) {
        // The remote binder and a string decoded at runtime are handed to the base class, which
        // holds them for the transactions below.
        super(remote, StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f044fe4302f63f747e91040a69f4988230443efc72b19dd297d6fc5dad2207eb6dc9de69ff92c88fa7d35e439071e035b403bcd09d9b246c3202288def36831261bf4a8a8d54f479cb3e12ab184309e4e"));
    }
    @Override public final void reportBundle(Bundle bundle) {
        Parcel data = obtainParcel();
        ParcelUtils.writeTypedObject(data, bundle);
        transactOneWay(3, data);
    }
    /**
     * The two bundles are written in argument order, so the receiver must read them back in that
     * same order under code 2.
     */
    @Override public final void reportBundlePair(Bundle firstBundleData, Bundle secondBundleData) {
        Parcel data = obtainParcel();
        ParcelUtils.writeTypedObject(data, firstBundleData);
        ParcelUtils.writeTypedObject(data, secondBundleData);
        transactOneWay(2, data);
    }
    /**
     * Same single-Bundle layout as reportBundle; only code 4 instead of 3 tells the receiver which
     * call this is.
     */
    @Override public final void reportBundleOnly(Bundle bundle) {
        Parcel data = obtainParcel();
        ParcelUtils.writeTypedObject(data, bundle);
        transactOneWay(4, data);
    }
}
