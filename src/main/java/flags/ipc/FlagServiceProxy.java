package flags.ipc;

import android.os.IBinder;

import app.binder.RemoteInterface;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/**
 * Client side of FlagServiceStub, built over a remote binder.
 */
public final class FlagServiceProxy extends RemoteInterface implements FlagProvider {
	private static String[] joinNorth = { StringDecoder.decode((new String[] { "ScKit-ba3e8b5cd78f7610604f1094f21b092fc63512e22e24a8c21ae06c0434cfe520d4d5741f52dbcc7d509c1aa17808c644" })[0]) };

	public FlagServiceProxy(IBinder iBinder) {
		// This descriptor must equal the stub's, which is decoded from the same literal.
		super(iBinder, Array.get(joinNorth, 0).toString());
	}

}
