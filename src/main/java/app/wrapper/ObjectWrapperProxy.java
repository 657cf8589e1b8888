package app.wrapper;

import android.os.IBinder;

import ipc.binder.BinderProxy;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/**
 * ObjectWrapperProxy.java - class to create {@link IObjectWrapper} from an {@link IBinder}.
 */
public final class ObjectWrapperProxy extends BinderProxy implements IObjectWrapper {
    private static String[] lookupKeys = {StringDecoder.decode((new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092f210f1693872c8fc9aca88f356cbb2bc1dae51f0f59e505e87ac475823a4f282f"})[0])};

    /**
     * Constructor
     *
     * @param remote - Remote object.
     */
    public ObjectWrapperProxy(IBinder remote) {
        // Built from the same encoded descriptor as IObjectWrapper.Stub; the two must stay
        // identical for both sides to agree.
        super(remote, Array.get(lookupKeys, 0).toString());
    }
}
