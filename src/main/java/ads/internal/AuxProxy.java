/*
 * Binder client proxy for AuxApi, the type MeasurementProxy.setInstanceIdProvider accepts; it adds
 * no methods and only hands the binder and a descriptor, decoded once at class load, to
 * RemoteServiceProxy.
 */
package ads.internal;

import android.os.IBinder;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class AuxProxy extends RemoteServiceProxy implements AuxApi
{
    static {
        (AuxProxy.lookupNames = new String[1])[0] = StringDecoder.decode(new String[] { "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a663db8fbfa2a424bef56f23b4351ee25f4993e228916fd7f7c1322ef3df60f83" }[0]);
    }
    
    public AuxProxy(final IBinder binder) {
        super(binder, Array.get(AuxProxy.lookupNames, 0).toString());
    }

    private static String[] lookupNames;
}
