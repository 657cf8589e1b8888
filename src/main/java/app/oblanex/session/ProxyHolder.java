/*
 * ConnectionCallback that turns a bound service's IBinder into an interface through
 * ServiceStub.asInterface; the two shared instances differ only in kind, which fromBinder does not
 * read.
 */
package app.oblanex.session;

import android.os.IBinder;

import app.integrity.util.ConnectionCallback;
import app.integrity.util.ServiceStub;

public final class ProxyHolder implements ConnectionCallback {

    public static final ConnectionCallback nullProxy = new ProxyHolder(null);

    public static final ConnectionCallback defaultProxy = new ProxyHolder();
    public final int kind;

    public ProxyHolder() {
        kind = 0;
    }

    public ProxyHolder(byte[] b) {
        kind = 1;
    }

    @Override
    public Object fromBinder(IBinder binder) {
        return ServiceStub.asInterface(binder);
    }
}
