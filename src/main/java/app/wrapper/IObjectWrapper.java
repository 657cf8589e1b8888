/*
 * Declares a binder interface for passing an object over IPC. Stub is the base for local
 * implementations, and asInterface turns an IBinder into an IObjectWrapper.
 */
package app.wrapper;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

import ipc.binder.BinderStub;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/**
 * IObjectWrapper.java - Interface to be implemented by {@link IObjectWrapper.Stub},
 * {@link ObjectWrapperProxy}.
 */
public interface IObjectWrapper extends IInterface {

    /**
     * Abstract Stub class to be extended by {@link ObjectWrapper}.
     */
    abstract class Stub extends BinderStub implements IObjectWrapper {

        private static String[] lookupKeys = {StringDecoder.decode((new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092f210f1693872c8fc9aca88f356cbb2bc1dae51f0f59e505e87ac475823a4f282f"})[0])};

        /**
         * Constructor
         */
        public Stub() {
            // The descriptor here must match the one asInterface queries, or local lookups would
            // always fall back to a proxy.
            super(Array.get(lookupKeys, 0).toString());
        }

        @RecentlyNonNull
        public static IObjectWrapper asInterface(@RecentlyNonNull IBinder binder) {
            if (binder == null) {
                // A null binder yields null despite the non-null annotation.
                return null;
            }
            // Within the same process this returns the Stub itself, so no proxy wraps a local
            // object.
            IInterface iInterface = binder.queryLocalInterface(Array.get(lookupKeys, 0).toString());
            if (iInterface instanceof IObjectWrapper) {
                return (IObjectWrapper) iInterface;
            }
            return new ObjectWrapperProxy(binder);
        }

    }
}
