/*
 * Parcelable request that names a package, holds three flags and an application context.
 * writeToParcel emits fields 1 to 5 inside a header, and LoadRequestCreator reads them back by
 * field id before rebuilding the object through the constructor.
 */
package app.common;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;

import app.wrapper.IObjectWrapper;
import app.wrapper.ObjectWrapper;

public final class LoadRequest extends ParcelBase{
    
    public final String packageName;
    public final boolean allowDebug;
    public final boolean allowLocal;
    public final Context appContext;
    public final boolean forceLoad;

    public LoadRequest(String packageName, boolean allowDebug, boolean allowLocal, IBinder appContext, boolean forceLoad) {
        this.packageName = packageName;
        this.allowDebug = allowDebug;
        this.allowLocal = allowLocal;
        // The context arrives as a binder and is unwrapped through the object-wrapper interface,
        // so this one constructor serves both direct callers and unparcelling.
        this.appContext = (Context) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(appContext));
        this.forceLoad = forceLoad;
    }

    public static final Parcelable.Creator <LoadRequest> CREATOR = new LoadRequestCreator();

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the start position that finishHeader needs to close the object, so
        // every field must be written between these two calls.
        int start = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeString(dest, 1, this.packageName, false);
        ParcelWriter.writeBoolean(dest, 2, this.allowDebug);
        ParcelWriter.writeBoolean(dest, 3, this.allowLocal);
        // The context is written as a wrapped binder, the reverse of the unwrap the constructor
        // performs.
        ParcelWriter.writeBinder(dest, 4, (IBinder) ObjectWrapper.wrap(this.appContext), false);
        ParcelWriter.writeBoolean(dest, 5, this.forceLoad);
        ParcelWriter.finishHeader(dest, start);
    }
    private static String[] strings8;
}
