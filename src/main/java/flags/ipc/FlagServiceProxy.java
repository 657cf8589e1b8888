/*
 * Client side of the flag service: each method marshals its arguments into a request parcel, sends
 * it over the wrapped binder with a fixed transaction code, and unpacks the typed value from the
 * reply. Codes 1 to 5 and the field order must stay in step with
 * FlagServiceStub.dispatchTransaction, because neither side tags its fields and any mismatch
 * misreads the bytes.
 */
package flags.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.IObjectWrapper;
import ipc.binder.BinderProxy;
import ipc.binder.ParcelUtils;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class FlagServiceProxy extends BinderProxy implements FlagProvider {
	/**
	 * Single decoded descriptor string, built from the same encoded literal as FlagServiceStub's,
	 * so both sides name the same binder interface.
	 */
	private static String[] joinNorth = { StringDecoder.decode((new String[] { "ScKit-ba3e8b5cd78f7610604f1094f21b092fc63512e22e24a8c21ae06c0434cfe520d4d5741f52dbcc7d509c1aa17808c644" })[0]) };

	public FlagServiceProxy(IBinder iBinder) {
		super(iBinder, Array.get(joinNorth, 0).toString());
	}

	// Each call writes the descriptor, then key, default and source in the order the stub reads
	// them, and reads the exception header before the value.
	@Override
	public void init(IObjectWrapper context) throws RemoteException {
		Parcel data = newRequestParcel();
		ParcelUtils.writeStrongInterface(data, context);
		// init returns nothing, so the reply is recycled straight away.
		transactForReply(1, data).recycle();
	}

	@Override
	public boolean getBooleanFlagValue(String key, boolean defaultValue, int source) throws RemoteException {
		Parcel data = newRequestParcel();
		data.writeString(key);
		// Booleans go through ParcelUtils on both ends, so the stub must read this field with
		// ParcelUtils.readBoolean.
		ParcelUtils.writeBoolean(data, defaultValue);
		data.writeInt(source);
		Parcel reply = transactForReply(2, data);
		// The value is copied out before recycle, because a parcel must not be read once it is
		// returned to the pool.
		boolean value = ParcelUtils.readBoolean(reply);
		reply.recycle();
		return value;
	}

	@Override
	public int getIntFlagValue(String key, int defaultValue, int source) throws RemoteException {
		Parcel data = newRequestParcel();
		data.writeString(key);
		data.writeInt(defaultValue);
		data.writeInt(source);
		Parcel reply = transactForReply(3, data);
		int value = reply.readInt();
		reply.recycle();
		return value;
	}

	@Override
	public long getLongFlagValue(String key, long defaultValue, int source) throws RemoteException {
		Parcel data = newRequestParcel();
		data.writeString(key);
		data.writeLong(defaultValue);
		data.writeInt(source);
		Parcel reply = transactForReply(4, data);
		long value = reply.readLong();
		reply.recycle();
		return value;
	}

	@Override
	public String getStringFlagValue(String key, String defaultValue, int source) throws RemoteException {
		Parcel data = newRequestParcel();
		data.writeString(key);
		data.writeString(defaultValue);
		data.writeInt(source);
		Parcel reply = transactForReply(5, data);
		String value = reply.readString();
		reply.recycle();
		return value;
	}
}
