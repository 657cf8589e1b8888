/*
 * Server side of the flag service: a concrete subclass supplies the FlagProvider methods, and
 * dispatchTransaction unpacks each incoming parcel, calls the matching method and writes the
 * result. asInterface is the entry point for callers holding a raw IBinder, handing back either a
 * direct in-process object or a FlagServiceProxy.
 */
package flags.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.binder.ParcelUtils;
import app.binder.RemoteStub;
import app.wrapper.IObjectWrapper;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public abstract class FlagServiceStub extends RemoteStub implements FlagProvider {
	/**
	 * Descriptor under which the stub registers; asInterface queries the same string.
	 */
	private static String[] joinNorth = { StringDecoder.decode((new String[] { "ScKit-ba3e8b5cd78f7610604f1094f21b092fc63512e22e24a8c21ae06c0434cfe520d4d5741f52dbcc7d509c1aa17808c644" })[0]) };

	public FlagServiceStub() {
		super(Array.get(joinNorth, 0).toString());
	}

	public static FlagProvider asInterface(IBinder iBinder) {
		// A null binder yields null, so callers must check before use.
		if(iBinder == null)
			return null;

		IInterface localInterface = iBinder.queryLocalInterface(Array.get(joinNorth, 0).toString());
		// Same-process callers get the local object and skip parcel marshalling; a local interface
		// that is not a FlagProvider falls through to the proxy.
		if((localInterface != null) && (localInterface instanceof FlagProvider))
			return (FlagProvider)localInterface;

		return new FlagServiceProxy(iBinder);
	}

	// Transaction codes: 1 init, 2 boolean, 3 int, 4 long, 5 string flag value
	@Override
	public final boolean dispatchTransaction(int i, Parcel data, Parcel reply, int flags) throws RemoteException {
		int handled = 1;

		switch(i) {
		case 1: {
			this.init(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
			reply.writeNoException();
			break;
		}

		case 2: {
			String key = data.readString();
			// Fields are read in exactly the order FlagServiceProxy writes them: key, default,
			// source.
			boolean defaultValue = ParcelUtils.readBoolean(data);
			int source = data.readInt();
			boolean value = this.getBooleanFlagValue(key, defaultValue, source);
			// writeNoException goes after the call returns and before the value, so the proxy
			// reads the header first.
			reply.writeNoException();
			ParcelUtils.writeBoolean(reply, value);
			break;
		}

		case 3: {
			String key = data.readString();
			int defaultValue = data.readInt();
			int source = data.readInt();
			int value = this.getIntFlagValue(key, defaultValue, source);
			reply.writeNoException();
			reply.writeInt(value);
			break;
		}

		case 4: {
			String key = data.readString();
			long defaultValue = data.readLong();
			int source = data.readInt();
			long value = this.getLongFlagValue(key, defaultValue, source);
			reply.writeNoException();
			reply.writeLong(value);
			break;
		}

		case 5: {
			String key = data.readString();
			String defaultValue = data.readString();
			int source = data.readInt();
			String value = this.getStringFlagValue(key, defaultValue, source);
			reply.writeNoException();
			reply.writeString(value);
			break;
		}

		default: {
			// Unknown codes leave the reply untouched and make the method return false.
			handled = 0;
		}

		}

		return handled != 0;
	}

}
