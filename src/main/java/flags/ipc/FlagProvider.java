/*
 * Every getter takes a key, a value to fall back on and a source. Each call is a binder
 * transaction, so any of them can throw RemoteException when the remote side fails.
 */
package flags.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.IObjectWrapper;

/**
 * The flag service: FlagServiceStub serves it, FlagServiceProxy calls it. Transaction codes:
 * 1 init, 2 boolean, 3 int, 4 long, 5 string.
 */
public interface FlagProvider extends IInterface {

	void init(IObjectWrapper context) throws RemoteException;

	boolean getBooleanFlagValue(String key, boolean defaultValue, int source) throws RemoteException;

	int getIntFlagValue(String key, int defaultValue, int source) throws RemoteException;

	long getLongFlagValue(String key, long defaultValue, int source) throws RemoteException;

	String getStringFlagValue(String key, String defaultValue, int source) throws RemoteException;
}
