/*
 * Base for a provider that creates sessions on demand and exposes itself over Binder through an
 * inner LocalStub, whose calls route back to the outer instance's abstract createSession and
 * isAvailable. The constructor checks its arguments and stores the application context rather than
 * the context passed in.
 */
package app.ads.client;

import android.content.Context;
import android.os.IBinder;

import app.service.connection.Preconditions;
import app.wrapper.IObjectWrapper;

public abstract class CastClient {

    private static String[] DESCRIPTOR;

    public final LocalStub stubBinder;

    public CastClient(Context context, String appId) {
        this.stubBinder = new LocalStub();
        // Storing the application context keeps the client from holding on to a shorter-lived
        // caller context, such as an activity.
        this.appContext = Preconditions.checkNotNull(context).getApplicationContext();
        this.appId = Preconditions.checkNotEmpty(appId);
    }


    public final String getAppId() {
        return this.appId;
    }

    public final Context getAppContext() {
        return this.appContext;
    }

    public final IBinder getBinder() {
        return this.stubBinder;
    }

    public abstract RemoteClient createSession(String opt);

    public abstract boolean isAvailable();

    public final String appId;

    public final Context appContext;

    public final class LocalStub extends RemoteStubBase {

        @Override
        public final boolean isProviderAvailable() {
            return CastClient.this.isAvailable();
        }

        @Override
        public final int getProviderVersion() {
            return 12451009;
        }

        @Override
        public final IObjectWrapper createSessionWrapper(String opt) {
            // A null session maps to a null wrapper, which RemoteStubBase code 1 then writes as
            // the reply interface.
            RemoteClient session = createSession(opt);
            if (null == session) {
                return null;
            }
            return session.getView();
        }

        @Override
        public final String getProviderAppId() {
            return CastClient.this.getAppId();
        }
    }
}
