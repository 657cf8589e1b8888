/*
 * Static factories that get a DatabaseSession from a dynamically loaded module and ask it to build
 * connections, sessions, service proxies, frame readers and data sources. Every factory first
 * calls f, which loads the module, instantiates its entry class and returns either the in-process
 * implementation or a binder proxy. The class keeps no session between calls, so each factory call
 * goes through f and loads again. Remote failures are logged through the shared logger with a
 * per-operation label and become a null return. Only createConnection lets a module-loading
 * ServiceException reach its caller.
 */
package cast.ui;

import android.app.Service;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.Map;

import app.strings.StringDecoder;

import app.ads.client.CastOptions;
import app.ads.client.DataOptions;
import app.ads.client.RequestOptions;
import app.ads.client.ServiceCallbacks;
import app.ads.client.ServiceException;
import app.ads.client.ServiceInterface;
import app.ads.client.TransformRequest;
import app.ads.client.ICastService;
import app.cast.media.TaggedLogger;
import app.wrapper.IObjectWrapper;
import app.wrapper.ObjectWrapper;
import cast.media.notification.FrameCallback;
import cast.media.notification.RemoteLoader;

public final class DynamiteBridge {
    /**
     * Decoded once during class initialisation and read only by index: 0 tags the logger, 2 is the
     * log message, 1 and 3 to 6 label each operation, 7 and 8 name the module and the class loaded
     * in f, and 9 is the interface descriptor. It must stay declared above MODULE_DESCRIPTOR and
     * logger, because static fields initialise in textual order and both read from it.
     */
    private static String[] strings = new String[] {
            StringDecoder.decode("ScKit-32c835bef4770141070ec8b9da838912143d99979e561a078024b87eb82ecfe7"),
            StringDecoder.decode("ScKit-8206cd19462dc5f05a51e8b3ef29a3b213b59a08c3fb717fa743769a943c5773"),
            StringDecoder.decode("ScKit-3898040575642d7f60a852a3d64d20abf5cfd91c62a0f955bb8a618be2b617bb"),
            StringDecoder.decode("ScKit-a76f00515ee174b5c67314cb0652c74b6c4259df561c0c6668f8b5a8b2f27b39"),
            StringDecoder.decode("ScKit-69e119789903a54aef36ac57b987f6b76c4259df561c0c6668f8b5a8b2f27b39"),
            StringDecoder.decode("ScKit-b6b33ba396dff000c47e00411e6c74176675f30f8d6dba4bac535cf7d7be692c"),
            StringDecoder.decode("ScKit-86f5ab87c1ba1dc1546ae1402303b4da"),
            StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745f06f23dec5991c92b4580877c60cbd05"),
            StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af7453ebd9e5c3393d977f7c997a7e61d72571be067f0543836fcf33bdb74128566dbcca932b421cad7878d861a79ceb37eb0"),
            StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745e4876c28ca2c889eabfdddf3caaedee732c835bef4770141070ec8b9da838912143d99979e561a078024b87eb82ecfe7")};
    /** The cast module's entry interface token (a hidden constant). */
    public static final String MODULE_DESCRIPTOR = strings[9];
    public static final TaggedLogger logger = new TaggedLogger(strings[0]);

    public static ServiceInterface createConnection(Context context,
                                         CastOptions castOptions,
                                         IInterface callbacks,
                                         Map<String, IBinder> config)
            throws ServiceException {
        // Called outside the try block, so a ServiceException from module loading propagates to
        // the caller instead of becoming null.
        DatabaseSession databaseSession = f(context);
        try {

            // The application context, not the given context, is wrapped and sent to the module;
            // only a RemoteException from this call is caught below.
            ServiceInterface create_res = databaseSession.createConnection(
                    ObjectWrapper.wrap(context.getApplicationContext()),
                    castOptions,
                    callbacks,
                    config);
            return create_res;
        } catch (RemoteException e) {
            logger.debugWithCause(e, strings[2], new Object[] {strings[3], DatabaseSession.class.getSimpleName()});
        }
        // Reached only after a RemoteException has been logged.
        return null;
    }

    public static TransformRequest createSession(
            Context context,
            CastOptions castOptions,
            IObjectWrapper threadManagerParam,
            RequestOptions requestOptions

    )
    {
        try {
            // Both loading failures and remote failures end here as a logged null.
            return f(context).createSession(castOptions,threadManagerParam,requestOptions);
        } catch (RemoteException | ServiceException e) {
            logger.debugWithCause(e, strings[2], new Object[] {strings[4], DatabaseSession.class.getSimpleName()});
            return null;
        }
    }

    public static ServiceCallbacks createServiceProxy(Service serv,
                                   IObjectWrapper param1,
                                   IObjectWrapper param2

    )
    {
        try {
            // The module is loaded with the service's application context, while the service
            // object itself is what gets wrapped and passed on.
            return f(serv.getApplicationContext()).createServiceProxy(ObjectWrapper.wrap(serv),param1,param2);
        } catch (RemoteException | ServiceException e) {
            logger.debugWithCause(e, strings[2], new Object[] {strings[5], DatabaseSession.class.getSimpleName()});
            return null;
        }
    }

    public static RemoteLoader createFrameReader(
            Context context,
            AsyncTask<Uri, Long, Bitmap> extractorTask,
            FrameCallback frameAvailableListener,
            int param4,
            int resizeWidth,
            boolean param6,
            long duration,
            int param8,
            int param9,
            int param10)
    {
        try {
            // The four trailing arguments are fixed constants: 1 << 21, which is 2,097,152, then
            // 5, 333 and 10000.
            return f(context.getApplicationContext()).createFrameReader(ObjectWrapper.wrap(extractorTask),
                    frameAvailableListener,
                    param4,
                    resizeWidth,
                    param6,
                    1 << 21,
                    5,
                    333,
                    10000);
        } catch (RemoteException | ServiceException e) {
            logger.debugWithCause(e, strings[2], new Object[] {strings[1], DatabaseSession.class.getSimpleName()});
        }
        return null;
    }

    public static ICastService createDataSource(Context context, String instanceId, String destinationPackage, DataOptions dataOptions) {
        try {
            return f(context).createDataSource(instanceId, destinationPackage, dataOptions);
        } catch (RemoteException | ServiceException e) {
            logger.debugWithCause(e, strings[2], new Object[] {strings[6], DatabaseSession.class.getSimpleName()});
            return null;
        }
    }

    // Loads the remote module and returns its local interface, or a proxy over the binder.
    public static DatabaseSession f(Context context) throws ServiceException {
        try {
            // PREFER_REMOTE makes the loader favour the installed remote module over a copy
            // bundled with the app; instantiate then creates the class named by strings[8] and
            // returns it as a binder.
            IBinder binder = DynamiteModule.load(context, DynamiteModule.PREFER_REMOTE, strings[7]).instantiate(strings[8]);
            if (binder == null) {
                // A null binder gives a null session rather than an exception.
                return null;
            }
            // queryLocalInterface returns an object only when the binder's implementation lives in
            // this process and is registered under this descriptor.
            IInterface queryLocalInterface = binder.queryLocalInterface(strings[9]);

            if(queryLocalInterface instanceof DatabaseSession){
                return (DatabaseSession)queryLocalInterface;
            }

            // Otherwise every call crosses the binder through the PlayPauseClickListener proxy.
            return new PlayPauseClickListener(binder);

        } catch (DynamiteModule.LoadingException e) {
            // Wrapping the loading failure leaves callers a single checked ServiceException type
            // to handle.
            throw new ServiceException(e);
        }
    }
}
